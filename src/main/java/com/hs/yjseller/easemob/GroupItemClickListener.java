/*
 * Handles a tap in the group list. The mode in activity.type decides whether the tapped group is
 * handed back to the caller or its chat is opened.
 */
package com.hs.yjseller.easemob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.hs.yjseller.entities.ChatGroup;

/**
 * A tapped group: when choosing one, it is handed back; otherwise its chat opens.
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupListActivity activity;

    GroupItemClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header and footer rows carry no group.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ChatGroup)) {
            return;
        }
        ChatGroup group = (ChatGroup) item;
        // Both choose modes return the tapped ChatGroup with RESULT_OK as an extra under
        // EXTRA_CHAT_GROUP_KEY, then close the list.
        if (activity.type == GroupListActivity.TYPE_CHOOSE || activity.type == GroupListActivity.TYPE_CHOOSE_FORWARD) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(GroupListActivity.EXTRA_CHAT_GROUP_KEY, group));
            activity.finish();
        } else {
            // Any other mode opens the group chat by its Easemob id and passes along the group's
            // conversation row.
            SingleChatActivity.goGroupChat(activity, group.getEasemobId(), null, group.getRefMsgObj(), null, null);
        }
    }
}
