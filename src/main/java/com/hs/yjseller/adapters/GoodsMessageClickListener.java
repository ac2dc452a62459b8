/*
 * Handles taps on a goods message entry, identified by a group position and an optional child
 * position set beforehand. If the tapped child content has a segue, that segue is handed to
 * WebViewNativeMethodController. If no child is set, the whole message's segue is used instead.
 * Otherwise the message's content type picks a native screen to open.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.GoodsMessageObject;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.ShopManagerActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class GoodsMessageClickListener implements View.OnClickListener {

    final GoodsMessageAdapter adapter;
    /**
     * Both positions start at -1, meaning unset. A negative group position makes a click do
     * nothing, and a negative child position means the message itself was tapped.
     */
    private int groupPosition = -1;
    private int childPosition = -1;

    GoodsMessageClickListener(GoodsMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        if (groupPosition >= 0) {
            GoodsMessageObject obj = adapter.list.get(groupPosition);
            WebViewNativeMethodController webViewController = new WebViewNativeMethodController(adapter.context, null);
            if (childPosition >= 0) {
                // If the child has no segue, control falls through to the content-type routing
                // below instead of returning.
                if (obj.getContentObjects().get(childPosition).getSegue() != null) {
                    webViewController.segueAppSpecifiedPage(obj.getContentObjects().get(childPosition).getSegue());
                    return;
                }
            } else {
                if (obj.getSegue() != null) {
                    webViewController.segueAppSpecifiedPage(obj.getSegue());
                    return;
                }
            }

            GoodsMessageObject goodsMessageObject = adapter.list.get(groupPosition);
            String cont_type = goodsMessageObject.getContent_type();
            // Types goods1 to goods3 open ShopManagerActivity, goods4 calls
            // goToMainActivityHomePage and goods5 opens GoodsManagerActivity. An empty or unknown
            // type does nothing.
            if (!Util.isEmpty(cont_type)) {
                if (cont_type.equals("goods1")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (cont_type.equals("goods2")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (cont_type.equals("goods3")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (cont_type.equals("goods4")) {
                    VkerApplication.getApplication().goToMainActivityHomePage();
                }
                if (cont_type.equals("goods5")) {
                    // For goods5, startActivity is chosen when isShelvesStatus is true; otherwise
                    // startActivityNoShelves is chosen.
                    if (goodsMessageObject.isShelvesStatus()) {
                        GoodsManagerActivity.startActivity(adapter.context);
                    } else {
                        GoodsManagerActivity.startActivityNoShelves(adapter.context);
                    }
                }
            }
        }
    }
}
