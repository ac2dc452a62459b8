/*
 * Three static starters put different extras on the intent, and onCreate picks its path by whether
 * a contacts list is present. With one, it asks the server to create a group, and without one, it
 * runs a task to join a shop's training group. Both answers arrive in refreshUI, which stores a
 * newly created group locally and then either returns the group to the caller or opens its chat.
 * The screen then finishes in every case.
 */
package com.hs.yjseller.easemob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.easemob.group.task.BusinessTrainingJoinGroupTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A waiting screen that makes a group chat: a new group of the chosen contacts, or the training
 * group of a shop; then it opens the group chat (or hands the group back to the caller).
 */
public class ConsultGroupTransitActivity extends BaseActivity {
    /**
     * These task ids tell refreshUI which request answered; only the create answer stores the
     * group and leaves the create-group flow.
     */
    private static final int CREATE_GROUP_TASK_ID = 1001;
    private static final int JOIN_GROUP_TASK_ID = 1002;

    public static void startActivityCreateGroup(Context context, ArrayList<ContactsObjectV3> contacts) {
        context.startActivity(new Intent(context, ConsultGroupTransitActivity.class).putExtra("contacts", contacts));
    }

    public static void startActivityForResultCreateGroup(Activity activity, int requestCode, ArrayList<ContactsObjectV3> contacts) {
        activity.startActivityForResult(new Intent(activity, ConsultGroupTransitActivity.class).putExtra("contacts", contacts).putExtra("forResult", true), requestCode);
    }

    public static void startActivityBusinessTrainingGroup(Context context, String imucId, int groupType) {
        context.startActivity(new Intent(context, ConsultGroupTransitActivity.class).putExtra("imucId", imucId).putExtra("groupType", groupType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_group_transit);
        // A missing contacts extra gives null, which selects the join path.
        ArrayList<ContactsObjectV3> contacts = (ArrayList<ContactsObjectV3>) getIntent().getSerializableExtra("contacts");
        if (contacts == null) {
            // groupType falls back to 0 when the caller did not supply it.
            execuTask(new BusinessTrainingJoinGroupTask(JOIN_GROUP_TASK_ID, getIntent().getStringExtra("imucId"), getIntent().getIntExtra("groupType", 0)));
            return;
        }
        List<String> imucIds = new ArrayList<String>();
        StringBuilder name = new StringBuilder();
        for (ContactsObjectV3 contact : contacts) {
            imucIds.add(contact.getImucUid());
            // Names are joined with "、", and the separator is skipped before the first name; for
            // example, contacts A and B give "A、B".
            name.append(name.length() == 0 ? "" : "、").append(contact.getName());
        }
        // The current user is added last, so the creator is a member of the new group as well.
        imucIds.add(EasemobHolder.getInstance().getImucUid());
        EasemobRestUsage.createGroup(this, CREATE_GROUP_TASK_ID, getIdentification(), name.toString(), "", imucIds, 1);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // A failed answer is treated like a null group, so both cases lead to the failure toast.
        ChatGroup group = msg.getIsSuccess() ? (ChatGroup) msg.getObj() : null;
        if (group != null && taskId == CREATE_GROUP_TASK_ID) {
            new ChatGroupOperation().addOrUpdateBatchChatGroup(Arrays.asList(group));
        }
        if (group == null) {
            ToastUtil.show(this, "创建群聊失败");
        } else if (getIntent().getBooleanExtra("forResult", false)) {
            setResult(RESULT_OK, new Intent().putExtra("chatGroup", group));
        } else {
            SingleChatActivity.goGroupChat(this, group.getEasemobId(), null, group.getRefMsgObj(), null, null);
            if (taskId == CREATE_GROUP_TASK_ID) {
                VkerApplication.getInstance().exitCreateGroup();
            }
        }
        // Every path, failure included, closes this waiting screen.
        finish();
    }
}
