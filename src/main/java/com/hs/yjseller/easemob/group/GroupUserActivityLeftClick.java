package com.hs.yjseller.easemob.group;

import android.view.View;

/**
 * The back arrow of the member list: returns the member changes.
 */
class GroupUserActivityLeftClick implements View.OnClickListener {
    final GroupUserActivity activity;

    GroupUserActivityLeftClick(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
