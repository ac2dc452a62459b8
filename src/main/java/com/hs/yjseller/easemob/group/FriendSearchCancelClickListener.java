/*
 * Click listener that forwards every click to FriendSearchActivity_'s searchCancelClick, ignoring
 * which view was clicked.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;

class FriendSearchCancelClickListener implements View.OnClickListener {

    final FriendSearchActivity_ activity;

    FriendSearchCancelClickListener(FriendSearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchCancelClick();
    }
}
