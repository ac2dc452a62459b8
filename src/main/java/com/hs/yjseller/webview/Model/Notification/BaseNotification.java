package com.hs.yjseller.webview.Model.Notification;

import com.hs.yjseller.entities.BaseEntities;

public class BaseNotification extends BaseEntities {
    private String timeStamp;
    private String notifyTag;
    private String message;
    private String segue;

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getNotifyTag() {
        return notifyTag;
    }

    public String getMessage() {
        return message;
    }

    public String getSegue() {
        return segue;
    }
}
