/*
 * Holds one notification group: a type code and a list of BaseNotification entries, with plain
 * getters and setters.
 */
package com.hs.yjseller.webview.Model.Notification;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.ArrayList;

public class MNotification extends BaseObject {
    private ArrayList<BaseNotification> notificationList;
    private Integer notificationType;

    public MNotification() {
        super();
        // The type starts at 0, equal to NotificationType.NONE, and the list starts null, so
        // readers must check for null before iterating.
        this.notificationType = Integer.valueOf(0);
        this.notificationList = null;
    }

    public ArrayList<BaseNotification> getNotificationList() {
        return this.notificationList;
    }

    public Integer getNotificationType() {
        return this.notificationType;
    }

    public void setNotificationList(ArrayList<BaseNotification> notificationList) {
        this.notificationList = notificationList;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }
}
