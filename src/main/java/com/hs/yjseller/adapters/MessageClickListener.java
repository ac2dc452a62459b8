/*
 * Opens the target of a tapped message. The adapter sets the message index, and an image sub-item
 * index when there is one, before a click. A click first tries a segue and otherwise falls back to
 * a screen chosen by the message's content type.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MDMessageInfo;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.shopmamager.ShopManagerActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * 消息列表的点击事件监听器
 */
class MessageClickListener implements View.OnClickListener {

    /**
     * -1 means unset; while messageIndex is -1 a click does nothing, and itemIndex -1 means the
     * whole message was tapped.
     */
    private int messageIndex, itemIndex;
    final MDMessageAdapter adapter; // 外部类 Adapter

    MessageClickListener(MDMessageAdapter mdMessageAdapter) {
        adapter = mdMessageAdapter;
        messageIndex = -1;
        itemIndex = -1;
    }

    public void setMessageIndex(int position) {
        this.messageIndex = position;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View v) {

        // The adapter must have called setMessageIndex with a valid index into its list before the
        // click.
        if (messageIndex >= 0) {


            MDMessageInfo messageObj = adapter.list.get(messageIndex).getMessage();
            WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(adapter.context, null);
            // With an item index, the image sub-item's segue is passed as is. Without one, the
            // message's own segue is converted to JSON first.
            if (itemIndex >= 0) {  // 存在子项
                if (messageObj.getImg().get(itemIndex).getSegue() != null) {
                    webViewNativeMethodController.segueAppSpecifiedPage(messageObj.getImg().get(itemIndex).getSegue());
                    // Returning skips the content-type fallback once a segue has been followed.
                    return;
                }
            } else {
                if (messageObj.getSegue() != null) {
                    webViewNativeMethodController.segueAppSpecifiedPage(messageObj.getSegue().toJson());
                    return;
                }
            }

            MDMessageInfo mdMessageInfo = adapter.list.get(messageIndex).getMessage();
            String content_type = mdMessageInfo.getContent_type();
            // The types are distinct strings, so at most one branch runs. Unknown or empty types
            // do nothing. For example "goods5" with other set and on shelves opens the goods
            // manager, otherwise its no-shelves variant.
            if (!Util.isEmpty(content_type)) {
                if (content_type.equals("goods1")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (content_type.equals("goods2")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (content_type.equals("goods3")) {
                    ShopManagerActivity.startActivity(adapter.context);
                }
                if (content_type.equals("goods4")) {
                    VkerApplication.getApplication().goToMainActivityHomePage();
                }
                if (content_type.equals("goods5")) {
                    if (mdMessageInfo.getOther() != null && mdMessageInfo.getOther().isShelvesStatus()) {
                        GoodsManagerActivity.startActivity(adapter.context);
                    } else {
                        GoodsManagerActivity.startActivityNoShelves(adapter.context);
                    }
                }
            }


        }
    }
}
