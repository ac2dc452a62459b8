/*
 * Read-only notification record: a due time, a tag, a message and segue parameters. It has getters
 * only, so the values are filled from outside the class. TimeStamp wraps the start time as a long.
 */
package com.hs.yjseller.webview.Model.Notification;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

public class BaseNotification extends BaseEntities {
    private TimeStamp timeStamp;
    private String notifyTag;
    private String message;
    private BaseSegueParams segue;

    public TimeStamp getTimeStamp() {
        return timeStamp;
    }

    public String getNotifyTag() {
        return notifyTag;
    }

    public String getMessage() {
        return message;
    }

    public BaseSegueParams getSegue() {
        return segue;
    }

    /** When the notification is due, in seconds since the epoch. */
    public static class TimeStamp extends BaseEntities {
        /**
         * Stays 0 unless filled from outside, since nothing in the class sets it.
         */
        private long startTimeStamp;

        public long getStartTimeStamp() {
            return startTimeStamp;
        }
    }
}
