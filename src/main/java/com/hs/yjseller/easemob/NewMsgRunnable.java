package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.Util;

/**
 * A message that arrived for this chat is added at the end of the list.
 */
class NewMsgRunnable implements Runnable {
    final SingleChatActivity activity;
    final EaseMessageObject easeMessageObject;

    NewMsgRunnable(SingleChatActivity activity, EaseMessageObject easeMessageObject) {
        this.activity = activity;
        this.easeMessageObject = easeMessageObject;
    }

    @Override
    public void run() {
        // The service also reports messages this screen sent (io_type "2"), before the screen lists them itself.
        if (!isOfChat(activity, easeMessageObject) || "2".equals(easeMessageObject.getIo_type())) {
            return;
        }
        for (EaseMessageObject item : activity.adapter.getDataList()) {
            if (item == easeMessageObject || (item.getEase_msg_id() != null && item.getEase_msg_id().equals(easeMessageObject.getEase_msg_id()))) {
                return;
            }
        }
        activity.adapter.getDataList().add(easeMessageObject);
        activity.adapter.notifyDataSetChanged();
        activity.movePositionToLast();
    }

    /**
     * A message is of the open chat when it comes from its user, or from a service of its supplier.
     */
    static boolean isOfChat(SingleChatActivity activity, EaseMessageObject message) {
        String chat = activity.toChatUsername;
        return chat != null && (chat.equals(message.getUser_id()) || chat.equals(message.getSupplierImucId())
                || (!Util.isEmpty(activity.supplyImucid) && activity.supplyImucid.equals(message.getSupplierImucId())));
    }
}
