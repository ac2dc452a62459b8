/*
 * Loads the group named by the groupId extra with GetChatGroupTask behind a progress dialog.
 * refreshUI then opens the join screen in a mode chosen from the result and posts
 * ExitCaptureRunnable to close the scan screens.
 */
package com.hs.yjseller.easemob.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.GetChatGroupTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;

/** Opened by a scanned group QR code (qid, ivid): loads the group, then shows it on the join screen and closes the scan screens. */
public class GetChatGroupActivity extends BaseActivity {
    private static final int GET_CHAT_GROUP_TASK_ID = 1001;

    /**
     * groupId chooses the group to load; inviteId is only passed on to the join screen.
     */
    public static void startActivity(Context context, String groupId, String inviteId) {
        context.startActivity(new Intent(context, GetChatGroupActivity.class).putExtra("groupId", groupId).putExtra("inviteId", inviteId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_chat_group);
        showProgressDialog();
        execuTask(new GetChatGroupTask(GET_CHAT_GROUP_TASK_ID, getIntent().getStringExtra("groupId")));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == GET_CHAT_GROUP_TASK_ID) {
            // A failed task gives a null group, which the mode choice below handles.
            ChatGroup group = msg.getIsSuccess() ? (ChatGroup) msg.getObj() : null;
            // Mode 2 for a failed load or null group, 0 when the group allows invites, otherwise
            // 3. For example, a loaded group with isAllowInvite false opens mode 3.
            JoinGroupChatActivity.startActivity(this, group == null ? 2 : group.isAllowInvite() ? 0 : 3, group, getIntent().getStringExtra("inviteId"));
            // The join screen is started before the scan screens are closed.
            runOnUiThread(new ExitCaptureRunnable(this));
        }
    }
}
