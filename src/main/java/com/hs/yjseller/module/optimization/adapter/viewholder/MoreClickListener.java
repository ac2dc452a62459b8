package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** Tap on the "more" picture at the end of a horizontal goods component. */
class MoreClickListener implements View.OnClickListener {
    final HorizontalGoodsViewHolder holder;

    MoreClickListener(HorizontalGoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.moreInfo != null && holder.moreInfo.getSegue() != null) {
            new WebViewNativeMethodController(holder.context, null).segueAppSpecifiedPages(holder.moreInfo.getSegue());
        }
    }
}
