/*
 * Long-press handler on a goods title: it passes the view's current text to D.showCopyDialog with
 * the adapter's context.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.TextView;
import com.hs.yjseller.utils.D;

/**
 * Offers to copy the goods title on a long press.
 */
class GoodsTitleLongClickListener implements View.OnLongClickListener {
    final SellerOrderAdapter adapter;
    final TextView titleTxtView;

    GoodsTitleLongClickListener(SellerOrderAdapter adapter, TextView titleTxtView) {
        this.adapter = adapter;
        this.titleTxtView = titleTxtView;
    }

    public boolean onLongClick(View v) {
        // The text is read at press time, so it matches whatever the row last bound.
        D.showCopyDialog(adapter.context, titleTxtView.getText().toString());
        // Returning false reports the long click as not consumed.
        return false;
    }
}
