/*
 * Opens the page described by the picture info's segue when the link is tapped, using a new
 * WebViewNativeMethodController built on the holder's goods list adapter context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class LinkMoreClickListener implements View.OnClickListener {
    final LinkMoreViewHolder holder;
    final PictureInfo info;

    LinkMoreClickListener(LinkMoreViewHolder holder, PictureInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A null info or a null segue leaves the tap without effect.
        if(null != info && null != info.getSegue()){
            WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(holder.couponGoodsListAdapter.mContext,null);
            webViewNativeMethodController.segueAppSpecifiedPages(info.getSegue());
        }
    }

}
