/*
 * Reads a serialized MDMessageObj from a bundle and, when its inner message carries a segue, hands
 * the segue as JSON to WebViewNativeMethodController to open that page.
 */
package com.hs.yjseller.chatting;

import android.app.Activity;
import android.os.Bundle;

import com.hs.yjseller.entities.MDMessageObj;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Opens the page a message points to; the bundle carries the message under "MDMessageObj".
 */
class ChatUtil {

    static void jumpPageToChat(Activity activity, Bundle b) {
        MDMessageObj messageObj = (MDMessageObj) b.getSerializable("MDMessageObj");
        // A missing entry, a message with no inner message, or one with no segue all lead to no
        // navigation; the bundle itself must not be null.
        GlobalPageSegue segue = messageObj == null || messageObj.getMessage() == null ? null : messageObj.getMessage().getSegue();
        if (segue != null) {
            // The segue goes to the controller as JSON, and the controller's second argument is
            // null here.
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPage(segue.toJson());
        }
    }
}
