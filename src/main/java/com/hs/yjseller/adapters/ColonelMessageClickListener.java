/*
 * Opens the page a colonel message points to when its row or its image is clicked, and only
 * MDMessageObj items react. A click on an ImageView reads the segue from the MultiClickObject in
 * the view's tag. Any other view uses the message's own segue, converted to JSON. Either segue
 * goes to WebViewNativeMethodController, and when none is set the user's QR code page opens
 * instead.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.chatting.MultiClickObject;
import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.module.menghead.activity.MyQRCodeActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/**
 * 消息的点击监听器
 */
class ColonelMessageClickListener implements View.OnClickListener {
    final ColonelMessageAdapter adapter;
    int position;

    public ColonelMessageClickListener(ColonelMessageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Object o = adapter.getItem(position);
        if(o instanceof MDMessageObj){
            MDMessageObj messageObj = (MDMessageObj) o;
            if(view instanceof ImageView){
                MultiClickObject mco = (MultiClickObject) view.getTag();
                boolean flag = mco.getSegue() != null;
                if(flag){
                    new WebViewNativeMethodController(adapter.context,null)
                            .segueAppSpecifiedPage(mco.getSegue());
                }else{
                    // Casts the adapter's context to Activity, so the adapter must be built with
                    // an activity context.
                    MyQRCodeActivity.startActivity((Activity) adapter.context);
                }
            }else{
                GlobalPageSegue segue = messageObj.getMessage().getSegue();
                if(segue != null){
                    new WebViewNativeMethodController(adapter.context,null)
                            .segueAppSpecifiedPage(segue.toJson());
                }else{
                    MyQRCodeActivity.startActivity((Activity) adapter.context);
                }
            }
        }
    }
}
