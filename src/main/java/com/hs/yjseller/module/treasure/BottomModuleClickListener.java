/*
 * Opens the page of the bottom module's GoodsInfo. A tap passes that info's segue, fixed at
 * construction, to a new WebViewNativeMethodController bound to the detail activity, with null as
 * its second argument.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

class BottomModuleClickListener implements View.OnClickListener {
    final IndGoodsDetailActivity activity;
    final GoodsInfo info;

    BottomModuleClickListener(IndGoodsDetailActivity activity, GoodsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(info.getSegue());
    }
}
