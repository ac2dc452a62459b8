/*
 * Gson type token capturing NotificationCenter as its generic argument so getType() returns it for
 * deserialization; it also keeps the creating NotificationCenterController.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.webview.Model.Notification.NotificationCenter;

class NotificationCenterTypeToken extends TypeToken<NotificationCenter> {
    final NotificationCenterController controller;

    NotificationCenterTypeToken(NotificationCenterController controller) {
        super();
        this.controller = controller;
    }
}
