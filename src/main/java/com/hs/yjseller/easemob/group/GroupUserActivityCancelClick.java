package com.hs.yjseller.easemob.group;

import android.view.View;

/**
 * "Cancel" while picking a member to mention: closes without a pick.
 */
class GroupUserActivityCancelClick implements View.OnClickListener {
    final GroupUserActivity activity;

    GroupUserActivityCancelClick(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
