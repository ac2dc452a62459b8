/*
 * Toggles an order card between showing all of its order lines and only the first. Each click
 * flips the order's show-other flag and has the adapter update the toggle text. It then either
 * reveals every gone RelativeLayout child of the detail layout or hides every visible one after
 * the first.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.entities.OrderInfo;

class ExpandToggleClickListener implements View.OnClickListener {

    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;
    private final TextView textView;
    private final LinearLayout layout;

    ExpandToggleClickListener(OrderAdapter adapter, OrderInfo orderInfo, TextView textView, LinearLayout layout) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The flag is set from text, so the flipped boolean is passed as "true" or "false".
        orderInfo.setShowOther(!orderInfo.isShowOther() + "");
        // With 4 order lines the adapter gets 3, the lines beyond the first; an empty detail list
        // gives -1.
        adapter.switchExpanCollapseTxtView(orderInfo.isShowOther(), textView, orderInfo.getOrder_details().size() - 1);

        if (orderInfo.isShowOther()) {
            int size = layout.getChildCount();
            for (int i = 0; i < size; i++) {
                View view = layout.getChildAt(i);
                if (view != null && (view instanceof RelativeLayout)) {
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            int size = layout.getChildCount();
            // Starting at index 1 keeps the first child visible when the card collapses.
            for (int i = 1; i < size; i++) {
                View v1 = layout.getChildAt(i);
                if (v1 != null && (v1 instanceof RelativeLayout)) {
                    if (v1.getVisibility() == View.VISIBLE) {
                        v1.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
