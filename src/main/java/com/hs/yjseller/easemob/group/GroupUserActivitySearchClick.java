package com.hs.yjseller.easemob.group;

import android.view.View;

/**
 * The search bar of the member list: searches the members.
 */
class GroupUserActivitySearchClick implements View.OnClickListener {
    final GroupUserActivity activity;

    GroupUserActivitySearchClick(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mode is the request code: onActivityResult reads 0 as a changed member, 1 as a pick.
        if (activity.chatGroup != null) {
            GroupUserSearchActivity.startActivityForResult(activity, activity.modeType, activity.chatGroup);
        }
    }
}
