package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.Util;

/**
 * A service command for this chat: the chat takes the updated conversation row and shows the command's notice.
 */
class CmdMsgRunnable implements Runnable {
    final SingleChatActivity activity;
    final EaseMessageObject easeMessageObject;
    final RefreshMessageObject refreshMessageObject;

    CmdMsgRunnable(SingleChatActivity activity, EaseMessageObject easeMessageObject, RefreshMessageObject refreshMessageObject) {
        this.activity = activity;
        this.easeMessageObject = easeMessageObject;
        this.refreshMessageObject = refreshMessageObject;
    }

    @Override
    public void run() {
        if (!NewMsgRunnable.isOfChat(activity, easeMessageObject)) {
            return;
        }
        // A service command (transfer, queue end, service end) changes who answers: the chat follows the updated row.
        if (refreshMessageObject != null) {
            activity.refreshMessageObject = refreshMessageObject;
            activity.lineQueueId = refreshMessageObject.getLineQueueId();
            activity.supplyImucid = refreshMessageObject.getSupplierImucId();
            if (!Util.isEmpty(refreshMessageObject.getImucIdOrCusServiceImucId())) {
                activity.resetImucid(refreshMessageObject.getImucIdOrCusServiceImucId());
            }
        }
        activity.adapter.getDataList().add(easeMessageObject);
        activity.adapter.notifyDataSetChanged();
        activity.movePositionToLast();
    }
}
