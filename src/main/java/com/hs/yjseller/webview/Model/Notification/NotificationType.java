/*
 * Integer codes for notification kinds; NONE (0) matches MNotification's default type.
 */
package com.hs.yjseller.webview.Model.Notification;

public class NotificationType {
    public static final int NONE = 0;
    public static final int ONE_BUY = 2;
    public static final int SECOND_KILL = 1;

    public NotificationType() {
        super();
    }
}
