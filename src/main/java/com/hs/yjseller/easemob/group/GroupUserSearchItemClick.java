package com.hs.yjseller.easemob.group;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.ChatGroupUser;

/** A found member: picked for the mention, or its profile opens. */
class GroupUserSearchItemClick implements AdapterView.OnItemClickListener {
    final GroupUserSearchActivity activity;

    GroupUserSearchItemClick(GroupUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ChatGroupUser)) {
            return;
        }
        if (activity.modeType == GroupUserActivity.MODE_TYPE_SELECT) {
            activity.selectAtTipBack((ChatGroupUser) item);
        } else if (activity.chatGroup != null) {
            // 101 is the request code onActivityResult handles as a changed member.
            PersonalInfoActivity.startActivityForResult(activity, 101, activity.chatGroup.getGroupName(), (ChatGroupUser) item);
        }
    }
}
