/*
 * Routes a tap on a V2 goods message, whose MDMessageInfo comes from the adapter's list entry at
 * the group position. With a child position set, that child image's segue is used. Without one,
 * the message's own segue is converted with toJson. Either segue is handed to
 * WebViewNativeMethodController. When there is no segue, the content type picks a native screen
 * instead.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.ShopManagerActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class GoodsMessageV2ClickListener implements View.OnClickListener {

    final GoodsMessageAdapterV2 adapter;
    /**
     * -1 marks an unset position. Clicks are ignored until a non-negative group position is set,
     * and a child position of -1 targets the message rather than one of its images.
     */
    private int groupPosition = -1;
    private int childPosition = -1;

    GoodsMessageV2ClickListener(GoodsMessageAdapterV2 adapter) {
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
            MDMessageInfo msgInfo = adapter.list.get(groupPosition).getMessage();
            WebViewNativeMethodController webViewController = new WebViewNativeMethodController(adapter.context, null);
            if (childPosition >= 0) {
                if (msgInfo.getImg().get(childPosition).getSegue() != null) {
                    webViewController.segueAppSpecifiedPage(msgInfo.getImg().get(childPosition).getSegue());
                    return;
                }
            } else {
                if (msgInfo.getSegue() != null) {
                    // Unlike the child case, the message segue is an object, so it is serialized
                    // to JSON before being passed on.
                    webViewController.segueAppSpecifiedPage(msgInfo.getSegue().toJson());
                    return;
                }
            }
            MDMessageInfo goodsMessageObject = adapter.list.get(groupPosition).getMessage();
            String cont_type = goodsMessageObject.getContent_type();
            // goods1 to goods3 open ShopManagerActivity, goods4 calls goToMainActivityHomePage and
            // goods5 opens GoodsManagerActivity. Other or empty types do nothing.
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
                    // A null getOther() result is handled like a false shelves status, so
                    // startActivityNoShelves is used.
                    if (goodsMessageObject.getOther() != null && goodsMessageObject.getOther().isShelvesStatus()) {
                        GoodsManagerActivity.startActivity(adapter.context);
                    } else {
                        GoodsManagerActivity.startActivityNoShelves(adapter.context);
                    }
                }
            }
        }
    }
}
