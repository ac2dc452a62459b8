/*
 * Routes a tap on the chat's detail button to one of two detail screens, chosen by the
 * conversation row's buyer flag. Both are started for a result under the same chat-detail request
 * code, so the activity receives the answer either way. Only the buyer screen also gets the head
 * image, nickname, relation and aId.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The detail button of a single chat: buyer details for a buyer, supplier details otherwise.
 */
class DefaultUserDetailClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    DefaultUserDetailClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.refreshMessageObject.isBuyerType()) {
            SingleChatBuyerDetailInfoActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_CHAT_DETAIL, activity.toChatUsername,
                    activity.headImg, activity.nickname, activity.relationType, activity.aId, activity.refreshMessageObject);
        } else {
            SingleChatSupplerDetailInfoActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_CHAT_DETAIL, activity.toChatUsername,
                    activity.refreshMessageObject);
        }
    }
}
