/*
 * Gson type token whose subclass captures MNotification as its generic argument, so getType()
 * yields that exact type; it also keeps the creating controller.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.webview.Model.Notification.MNotification;

class MNotificationTypeToken extends TypeToken<MNotification> {
    final NotificationCenterController controller;

    MNotificationTypeToken(NotificationCenterController controller) {
        super();
        this.controller = controller;
    }
}
