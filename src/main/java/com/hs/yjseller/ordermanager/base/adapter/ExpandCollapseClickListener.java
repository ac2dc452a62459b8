/*
 * Toggles whether an order row shows all of its detail lines, by changing the visibility of the
 * RelativeLayout children in the row's layout.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.entities.OrderInfo;

class ExpandCollapseClickListener implements View.OnClickListener {

	final OrderInfo info;
	final SellerOrderAdapter adapter;
	final TextView textView;
	final LinearLayout layout;
	
	ExpandCollapseClickListener(SellerOrderAdapter adapter,
			OrderInfo info, TextView textView, LinearLayout layout) {
		this.adapter = adapter;
		this.info = info;
		this.textView = textView;
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
			// The flag is stored as a string, so the negated boolean is turned into text. The
			// label is then given one less than the number of details; for example, 4 details give
			// 3.
			info.setShowOther(!info.isShowOther() + "");
			adapter.switchExpanCollapseTxtView(info.isShowOther(), textView, info.getOrder_details().size() - 1);
			if (info.isShowOther()) {
				// Expanding shows every hidden RelativeLayout child.
				for (int m = 0; m < layout.getChildCount(); m++) {
					View view = layout.getChildAt(m);
					if (view != null) {
						if (view instanceof RelativeLayout && view.getVisibility() == View.GONE) {
							view.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				// Collapsing starts at index 1, so the first child stays visible and only the
				// later RelativeLayout children are hidden. Children of other types are never
				// changed.
				for (int m = 1; m < layout.getChildCount(); m++) {
					View view = layout.getChildAt(m);
					if (view != null) {
						if (view instanceof RelativeLayout && view.getVisibility() == View.VISIBLE) {
							view.setVisibility(View.GONE);
						}
					}
				}
			}
	}

}
