/*
 * Opens the page of the PictureInfo given at construction. Each tap passes its segue to a new
 * WebViewNativeMethodController created on the detail activity, with null as the second argument.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class IndianaHelpClickListener implements View.OnClickListener {
    final IndGoodsDetailActivity activity;
    final PictureInfo info;

    IndianaHelpClickListener(IndGoodsDetailActivity activity, PictureInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(info.getSegue());
    }
}
