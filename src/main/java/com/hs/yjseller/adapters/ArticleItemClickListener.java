/*
 * Opens the segue of the article at the stored position through the web view's native-method
 * controller.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** A tap on an article row opens the page its segue names. */
class ArticleItemClickListener implements View.OnClickListener {
    final ArticleListAdapter adapter;
    int position;

    ArticleItemClickListener(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called on each bind, so a recycled row's listener points at its current item.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, so the tap uses the list as it is then.
        MaterialInfo item = adapter.dataList.get(position);
        new WebViewNativeMethodController(adapter.activity, null).segueAppSpecifiedPages(item.getSegue());
    }
}
