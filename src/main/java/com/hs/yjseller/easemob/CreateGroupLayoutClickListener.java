/*
 * Holds the buyer detail screen it was built with and passes each click on the create-group row to
 * that screen's method.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Create group": starts a group with this contact.
 */
class CreateGroupLayoutClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    CreateGroupLayoutClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createGroupClick();
    }
}
