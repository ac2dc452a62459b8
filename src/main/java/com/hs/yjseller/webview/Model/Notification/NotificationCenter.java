/*
 * Wraps a map from string keys to lists of MNotification groups, exposed through a getter and
 * setter.
 */
package com.hs.yjseller.webview.Model.Notification;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationCenter extends BaseObject {
    private HashMap<String, ArrayList<MNotification>> mapNotificationCenter;

    public NotificationCenter() {
        super();
        // The map starts null and is never created here; it stays null until
        // setMapNotificationCenter supplies one.
        this.mapNotificationCenter = null;
    }

    public HashMap<String, ArrayList<MNotification>> getMapNotificationCenter() {
        return this.mapNotificationCenter;
    }

    public void setMapNotificationCenter(HashMap<String, ArrayList<MNotification>> mapNotificationCenter) {
        this.mapNotificationCenter = mapNotificationCenter;
    }
}
