package com.hs.yjseller.easemob.group;

import android.view.View;
import android.widget.AdapterView;
import com.hs.yjseller.entities.ChatGroupUser;

/**
 * A tapped member: picked for the mention, or its profile opens.
 */
class GroupUserActivityItemClick implements AdapterView.OnItemClickListener {
    final GroupUserActivity activity;

    GroupUserActivityItemClick(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The search bar header carries no member.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ChatGroupUser)) {
            return;
        }
        ChatGroupUser user = (ChatGroupUser) item;
        if (activity.modeType == GroupUserActivity.MODE_TYPE_SELECT) {
            activity.selectAtTipBack(user);
        } else if (activity.chatGroup != null) {
            // 102 is the request code onActivityResult handles as a changed member.
            PersonalInfoActivity.startActivityForResult(activity, 102, activity.chatGroup.getGroupName(), user);
        }
    }
}
