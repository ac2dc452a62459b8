package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;

/**
 * Shows a send result ("2" sent, "4" failed) on the message in the list.
 */
class ChangeSendStatusRunnable implements Runnable {
    final SingleChatActivity activity;
    final EaseMessageObject easeMessageObject;
    final String status;

    ChangeSendStatusRunnable(SingleChatActivity activity, EaseMessageObject easeMessageObject, String status) {
        this.activity = activity;
        this.easeMessageObject = easeMessageObject;
        this.status = status;
    }

    @Override
    public void run() {
        // The item in the list may be another object of the same message (a resend).
        for (EaseMessageObject item : activity.adapter.getDataList()) {
            if (item == easeMessageObject || (item.getEase_msg_id() != null && item.getEase_msg_id().equals(easeMessageObject.getEase_msg_id()))) {
                item.setStatus(status);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
