/*
 * Opens the app page given by the grid adapter's seeAllNum through WebViewNativeMethodController.
 * A click does nothing while seeAllNum is null.
 */
package com.hs.yjseller.module.earn.adapter;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class SeeAllClickListener implements View.OnClickListener{
    final GoodsPeriodsGridAdapter adapter;
    SeeAllClickListener(GoodsPeriodsGridAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        if(adapter.seeAllNum != null){
            WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context,null);
            controller.segueAppSpecifiedPages(adapter.seeAllNum);
        }
    }
}
