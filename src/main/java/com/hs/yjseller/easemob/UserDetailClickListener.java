/*
 * Click handler that opens the buyer detail screen for a result under REQUEST_CODE_CHAT_DETAIL. It
 * passes along the chat activity's partner user name, avatar, nickname, relation type, aId and
 * refresh message object.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The detail button of a shared-shop consult: opens the chat partner's details.
 */
class UserDetailClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    UserDetailClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SingleChatBuyerDetailInfoActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_CHAT_DETAIL, activity.toChatUsername,
                activity.headImg, activity.nickname, activity.relationType, activity.aId, activity.refreshMessageObject);
    }
}
