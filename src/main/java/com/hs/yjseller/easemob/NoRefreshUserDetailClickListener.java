/*
 * Opens the chat detail screen from the chat's own fields, passing null for the last argument.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The detail button of a chat opened without a conversation row.
 */
class NoRefreshUserDetailClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    NoRefreshUserDetailClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started for REQUEST_CODE_CHAT_DETAIL, so the chat screen's result handling receives what
        // the detail screen returns.
        SingleChatBuyerDetailInfoActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_CHAT_DETAIL, activity.toChatUsername,
                activity.headImg, activity.nickname, activity.relationType, activity.aId, null);
    }
}
