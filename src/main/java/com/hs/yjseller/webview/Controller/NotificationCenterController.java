/*
 * Keeps per-user scheduled notifications in a JSON string stored through
 * NotificationCenterSimpleDB. The store is keyed by the signed-in user's wid, and each user holds
 * a list of MNotification groups, each with one notification type and a list of BaseNotification
 * entries. Every public method reloads and deserializes the whole store, so the object holds no
 * state besides the Context. Every write goes through opNotification, which takes the group of the
 * requested type out of the user's list, applies set, add or delete, appends the result, saves the
 * whole store and sends the ACTIVE_REFRESH_TIME broadcast.
 */
package com.hs.yjseller.webview.Controller;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.database.NotificationCenterSimpleDB;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Model.Notification.BaseNotification;
import com.hs.yjseller.webview.Model.Notification.MNotification;
import com.hs.yjseller.webview.Model.Notification.NotificationCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class NotificationCenterController implements Serializable {
    /**
     * Operation codes for opNotification; any other value leaves the extracted group unchanged but
     * still re-saves, broadcasts and returns true.
     */
    public static final int OP_TYPE_SET = 1;
    public static final int OP_TYPE_ADD = 2;
    public static final int OP_TYPE_DELETE = 3;
    public static final int OP_TYPE_GET = 4;
    /**
     * Used both for storage access and for sending the refresh broadcast.
     */
    private Context context = null;

    public NotificationCenterController(Context context) {
        this.context = context;
    }

    /**
     * An empty stored string yields a fresh, empty NotificationCenter, so first use needs no
     * setup.
     */
    private NotificationCenter getNotificationCenter() {
        NotificationCenter notificationCenter = null;
        String notificationCenterString = NotificationCenterSimpleDB.getNotificationCenter(context);
        if (!Util.isEmpty(notificationCenterString)) {
            notificationCenter = WebViewNativeHelperController.INSTANCE.jsonDeserialize(notificationCenterString, new NotificationCenterTypeToken(this));
        } else {
            notificationCenter = new NotificationCenter();
        }
        return notificationCenter;
    }

    /**
     * Replaces the whole stored JSON; anything not in the given center is lost.
     */
    private void setNotificationCenter(NotificationCenter notificationCenter) {
        NotificationCenterSimpleDB.setNotificationCenter(context, notificationCenter.toJson());
    }

    /**
     * The new empty map is not attached to the center here, which is why opNotification sets the
     * map back before saving.
     */
    private HashMap<String, ArrayList<MNotification>> getNotificationMap(NotificationCenter notificationCenter) {
        HashMap<String, ArrayList<MNotification>> mapNotificationCenter = notificationCenter.getMapNotificationCenter();
        if (mapNotificationCenter == null) {
            mapNotificationCenter = new HashMap<String, ArrayList<MNotification>>();
        }
        return mapNotificationCenter;
    }

    /**
     * A new empty list for the current wid only reaches storage if opNotification puts it into the
     * map.
     */
    private ArrayList<MNotification> getNotificationByUser(HashMap<String, ArrayList<MNotification>> mapNotificationCenter) {
        ArrayList<MNotification> listNotification = mapNotificationCenter.get(GlobalHolder.getHolder().getUser().wid);
        if (listNotification == null) {
            listNotification = new ArrayList<MNotification>();
        }
        return listNotification;
    }

    /**
     * Finds the first group whose type equals notificationType, removes it from the list and
     * returns it, or returns null when none matches. opNotification relies on the removal: it
     * appends the updated group back, so a type present once stays once. E.g. types [1,2,3] asked
     * for 2 leave [1,3] and return the type-2 group.
     */
    private MNotification getNotification(ArrayList<MNotification> listNotification, int notificationType) {
        MNotification tempNotification = null;
        if (listNotification != null && listNotification.size() > 0) {
            int j = -1;
            for (int i = 0; i < listNotification.size(); i++) {
                MNotification oriNotification = listNotification.get(i);
                if (listNotification.get(i).getNotificationType().intValue() == notificationType) {
                    j = i;
                    break;
                }
            }
            if (j >= 0) {
                tempNotification = listNotification.remove(j);
            }
        }
        return tempNotification;
    }

    /**
     * An empty string returns false; a parse failure gives null from jsonDeserialize, which the
     * other overload also turns into false.
     */
    public boolean opNotification(int type, String notificationObject) {
        boolean bResult = false;

        if (!Util.isEmpty(notificationObject)) {
            MNotification notification = WebViewNativeHelperController.INSTANCE.jsonDeserialize(notificationObject, new MNotificationTypeToken(this));
            bResult = opNotification(type, notification);
        }
        return bResult;
    }

    /**
     * Returns false without touching storage when the notification is null or no user is signed
     * in.
     */
    public boolean opNotification(int opType, MNotification newNotification) {
        boolean bResult = false;
        if (newNotification != null && GlobalHolder.getHolder().hasSignIn()) {
            NotificationCenter notificationCenter = getNotificationCenter();
            HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
            ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
            // The group is now out of listNotification, and every branch relies on the add after
            // the switch to put it back, so GET only moves an existing group to the end of the
            // list.
            MNotification tempNotification = getNotification(listNotification, newNotification.getNotificationType().intValue());
            switch (opType) {
                // GET leaves the group as it is, yet the store is still saved and the broadcast
                // still sent.
                case OP_TYPE_GET:
                    break;
                // SET discards any stored group of this type and keeps the new one whole.
                case OP_TYPE_SET:
                    tempNotification = newNotification;
                    break;
                // ADD appends the new entries to the stored group's entries, or stores the new
                // group as is when none existed.
                case OP_TYPE_ADD:
                    tempNotification = addNotification(tempNotification, newNotification);
                    break;
                // DELETE edits the stored group's entry list in place; the group is kept even if
                // its list ends up empty, and a missing group stays missing.
                case OP_TYPE_DELETE:
                    deleteNotification(tempNotification, newNotification);
                    break;
            }
            // Null only when no group of this type existed and the op was GET, DELETE or unknown,
            // so nothing is added.
            if (tempNotification != null) {
                listNotification.add(tempNotification);
            }
            // Needed when the list or map was newly created by the helpers, otherwise the change
            // would not reach the saved JSON.
            mapNotificationCenter.put(GlobalHolder.getHolder().getUser().wid, listNotification);
            notificationCenter.setMapNotificationCenter(mapNotificationCenter);
            setNotificationCenter(notificationCenter);
            // Sent after every save, including GET and unknown op codes.
            context.sendBroadcast(new Intent("com.hs.yjseller.ACTIVE_REFRESH_TIME"));
            bResult = true;
        }
        return bResult;
    }

    /**
     * The helper's removal only affects the freshly loaded copy, which is not saved here, so
     * stored data is unchanged.
     */
    public MNotification getNotification(int notificationType) {
        MNotification returnNotification = null;
        NotificationCenter notificationCenter = getNotificationCenter();
        HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
        ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
        returnNotification = getNotification(listNotification, notificationType);
        return returnNotification;
    }

    /**
     * Merges by appending: the stored group's list, created if null, gains every entry of the new
     * group, duplicates included. With no stored group the new group is returned unchanged.
     */
    private MNotification addNotification(MNotification oriNotification, MNotification newNotification) {
        MNotification retNotification = newNotification;
        if (oriNotification != null) {
            ArrayList<BaseNotification> resultNotification = oriNotification.getNotificationList();
            if (resultNotification == null) {
                resultNotification = new ArrayList<BaseNotification>();
            }
            resultNotification.addAll(newNotification.getNotificationList());
            oriNotification.setNotificationList(resultNotification);
            retNotification = oriNotification;
        }
        return retNotification;
    }

    /**
     * For each entry to delete, removes at most one stored entry: the first with the same start
     * timestamp whose tag is empty or equal to the delete entry's tag. E.g. stored
     * [(100,"a"),(100,"b")] with delete (100,"b") removes only the second; delete (100,"c")
     * removes nothing.
     */
    private void deleteNotification(MNotification oriNotification, MNotification deleteNotification) {
        if (oriNotification != null) {
            ArrayList<BaseNotification> resultNotificationList = oriNotification.getNotificationList();
            // No stored entries means nothing to remove; the group is left as it is.
            if (resultNotificationList == null || resultNotificationList.size() == 0) {
                return;
            } else {
                for (int i = 0; i < deleteNotification.getNotificationList().size(); i++) {
                    BaseNotification deleteNotificationOne = deleteNotification.getNotificationList().get(i);
                    for (int j = 0; j < resultNotificationList.size(); j++) {
                        BaseNotification onlyNotification = resultNotificationList.get(j);
                        if (deleteNotificationOne.getTimeStamp().getStartTimeStamp() == onlyNotification.getTimeStamp().getStartTimeStamp()) {
                            if (Util.isEmpty(onlyNotification.getNotifyTag()) || deleteNotificationOne.getNotifyTag().equals(onlyNotification.getNotifyTag())) {
                                // The break stops after one removal, which also keeps the index
                                // loop from skipping the entry that shifts into slot j.
                                resultNotificationList.remove(j);
                                break;
                            }
                        }
                    }
                }
                oriNotification.setNotificationList(resultNotificationList);
            }
        }
    }

    /**
     * True when any of the signed-in user's groups with a positive type holds an entry with
     * exactly this tag and start timestamp; false when signed out or nothing matches.
     */
    public boolean isExistNotification(String notifyTag, long startTime) {
        boolean returnValue = false;
        if (GlobalHolder.getHolder().hasSignIn()) {
            NotificationCenter notificationCenter = getNotificationCenter();

            HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
            ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
            if (listNotification != null && listNotification.size() > 0) {
                for (int i = 0; i < listNotification.size(); i++) {
                    MNotification oNot = listNotification.get(i);
                    if (oNot != null && oNot.getNotificationType() != null && oNot.getNotificationType() > 0) {
                        if (oNot.getNotificationList() != null) {
                            for (int j = 0; j < oNot.getNotificationList().size(); j++) {
                                BaseNotification oBase = oNot.getNotificationList().get(j);
                                if (oBase.getNotifyTag().equals(notifyTag) && oBase.getTimeStamp().getStartTimeStamp() == startTime) {
                                    returnValue = true;
                                    // Only leaves the inner loop; the outer loop keeps scanning,
                                    // but the result stays true.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * Collects, per group with a positive type, the entries whose start timestamp equals
     * startTime, returned as new MNotification objects holding only the type and the matches;
     * groups with no match are left out. E.g. type 1 [100,200] and type 2 [300] with startTime 100
     * give one type-1 group [100]. Nothing is written back.
     */
    public ArrayList<MNotification> getNotificationList(long startTime) {
        ArrayList<MNotification> returnNotification = new ArrayList<MNotification>();
        if (GlobalHolder.getHolder().hasSignIn()) {
            NotificationCenter notificationCenter = getNotificationCenter();

            HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
            ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
            if (listNotification != null && listNotification.size() > 0) {
                for (int i = 0; i < listNotification.size(); i++) {
                    MNotification oNot = listNotification.get(i);
                    ArrayList<BaseNotification> unRemoveBaseNotify = new ArrayList<BaseNotification>();
                    if (oNot != null && oNot.getNotificationType() != null && oNot.getNotificationType() > 0) {
                        if (oNot.getNotificationList() != null) {
                            for (int j = 0; j < oNot.getNotificationList().size(); j++) {
                                BaseNotification oBase = oNot.getNotificationList().get(j);
                                if (oBase.getTimeStamp().getStartTimeStamp() == startTime) {
                                    unRemoveBaseNotify.add(oBase);
                                }
                            }
                        }
                    }
                    if (unRemoveBaseNotify.size() > 0) {
                        MNotification temp = new MNotification();
                        temp.setNotificationType(oNot.getNotificationType());
                        temp.setNotificationList(unRemoveBaseNotify);
                        returnNotification.add(temp);
                    }
                }
            }
        }
        return returnNotification;
    }

    /**
     * Deletes every entry of the signed-in user whose start timestamp lies before now, issuing one
     * DELETE per group that has such entries.
     */
    public void clearOldNotification() {
        // Current time in whole seconds, so stored start timestamps are compared as seconds.
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        if (GlobalHolder.getHolder().hasSignIn()) {
            NotificationCenter notificationCenter = getNotificationCenter();

            HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
            ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
            if (listNotification != null && listNotification.size() > 0) {
                for (int i = 0; i < listNotification.size(); i++) {
                    MNotification oNot = listNotification.get(i);
                    ArrayList<BaseNotification> removeBaseNotify = new ArrayList<BaseNotification>();
                    if (oNot != null && oNot.getNotificationType() != null && oNot.getNotificationType() > 0) {
                        if (oNot.getNotificationList() != null) {
                            for (int j = 0; j < oNot.getNotificationList().size(); j++) {
                                BaseNotification oBase = oNot.getNotificationList().get(j);
                                if (oBase.getTimeStamp().getStartTimeStamp() < currentTime) {
                                    removeBaseNotify.add(oBase);
                                }
                            }
                        }
                    }
                    if (removeBaseNotify.size() > 0) {
                        MNotification temp = new MNotification();
                        temp.setNotificationType(oNot.getNotificationType());
                        temp.setNotificationList(removeBaseNotify);
                        // Each call reloads the store, saves it and broadcasts once, so n affected
                        // groups cost n saves and n broadcasts; the loop keeps reading the list
                        // loaded at the start, which these saves leave untouched.
                        this.opNotification(OP_TYPE_DELETE, temp);
                    }
                }
            }
        }
    }

    /**
     * Returns the earliest start timestamp strictly after now, in seconds, or 0 when there is none
     * or no user is signed in. E.g. now 1000 with starts 900, 1500, 1200 gives 1200: 900 is past,
     * and 1200 is below 1500.
     */
    public long getLastestNotification() {
        long timeStamp = 0;
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        if (GlobalHolder.getHolder().hasSignIn()) {
            NotificationCenter notificationCenter = getNotificationCenter();

            HashMap<String, ArrayList<MNotification>> mapNotificationCenter = getNotificationMap(notificationCenter);
            ArrayList<MNotification> listNotification = getNotificationByUser(mapNotificationCenter);
            if (listNotification != null && listNotification.size() > 0) {
                // Long.MAX_VALUE means nothing found yet and is turned into 0 before returning.
                long tempTime = Long.MAX_VALUE;
                for (int i = 0; i < listNotification.size(); i++) {
                    MNotification oNot = listNotification.get(i);
                    if (oNot != null && oNot.getNotificationType() != null && oNot.getNotificationType() > 0) {
                        if (oNot.getNotificationList() != null) {
                            for (int j = 0; j < oNot.getNotificationList().size(); j++) {
                                BaseNotification oBase = oNot.getNotificationList().get(j);
                                if (tempTime > oBase.getTimeStamp().getStartTimeStamp() && oBase.getTimeStamp().getStartTimeStamp() > currentTime) {
                                    tempTime = oBase.getTimeStamp().getStartTimeStamp();
                                }
                            }
                        }
                    }
                }
                timeStamp = tempTime;
            }
        }
        if (timeStamp == Long.MAX_VALUE) {
            timeStamp = 0;
        }
        return timeStamp;
    }
}
