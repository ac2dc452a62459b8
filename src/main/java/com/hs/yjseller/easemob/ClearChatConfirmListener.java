/*
 * One dialog listener serves both detail screens. Each constructor sets one activity and leaves
 * the other null, and a positive click asks the one that is set to clear its history.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/**
 * Confirms clearing the chat history of a buyer or supplier chat.
 */
class ClearChatConfirmListener implements DialogInterface.OnClickListener {
    final SingleChatBuyerDetailInfoActivity buyerActivity;
    final SingleChatSupplerDetailInfoActivity supplierActivity;

    ClearChatConfirmListener(SingleChatBuyerDetailInfoActivity activity) {
        this.buyerActivity = activity;
        this.supplierActivity = null;
    }

    ClearChatConfirmListener(SingleChatSupplerDetailInfoActivity activity) {
        this.buyerActivity = null;
        this.supplierActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one, such as cancel, does nothing.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        if (buyerActivity != null) {
            buyerActivity.requestClearChatHistory();
        } else {
            supplierActivity.requestClearChatHistory();
        }
    }
}
