/*
 * Lets the user edit their nickname in one group. The group arrives as a serializable extra. If it
 * is missing, onCreate shows a toast and closes at once; otherwise it fills the field with the
 * current nickname. Saving runs UpdateUserNickNameTask with the trimmed text behind a progress
 * dialog. refreshUI returns the group the task gave back and closes; a failed save leaves the
 * screen open.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.UpdateUserNickNameTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.view.ClearEditTextView;

/**
 * Edits the current user's nickname in a group (the layout of the group name screen); a saved
 * nickname returns the updated group under "chatGroup".
 */
public class UserGroupNickRemarkActivity extends BaseActivity implements View.OnClickListener {
    private static final String CHATGROUP = "chatGroup";
    /**
     * refreshUI uses this id to pick out the nickname update's reply.
     */
    private final int UPDATE_USER_NICK_TASK_ID = 1012;
    private ChatGroup chatGroup;
    private ClearEditTextView nickEditTxt;

    public static void startActivityForResult(Activity activity, int requestCode, ChatGroup group) {
        activity.startActivityForResult(new Intent(activity, UserGroupNickRemarkActivity.class).putExtra(CHATGROUP, group), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatGroup = (ChatGroup) getIntent().getSerializableExtra(CHATGROUP);
        // The check comes before setContentView, so a missing group never builds views that read
        // from it.
        if (chatGroup == null) {
            showToastMsgAndFinish("数据异常");
            return;
        }
        setContentView(R.layout.chat_group_name);
        ((TextView) findViewById(R.id.titleTxtView)).setText("我在本群的昵称");
        nickEditTxt = (ClearEditTextView) findViewById(R.id.et_group_name);
        nickEditTxt.setText(chatGroup.getDisplayUserGroupNickRemark());
        // The cursor goes to the end of the filled-in text, so typing adds to the current
        // nickname.
        nickEditTxt.setSelection(nickEditTxt.getText().length());
        nickEditTxt.requestFocus();
        Button rightBtn = (Button) findViewById(R.id.right_btn);
        rightBtn.setText("保存");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_btn) {
            showProgressDialog();
            // The text is trimmed, so an entry of only spaces is sent as an empty nickname.
            execuTask(new UpdateUserNickNameTask(UPDATE_USER_NICK_TASK_ID, chatGroup, nickEditTxt.getText().toString().trim()));
        } else if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The dialog is dismissed on any reply, success or not, before the task id is checked.
        dismissProgressDialog();
        if (taskId == UPDATE_USER_NICK_TASK_ID && msg.getIsSuccess()) {
            // The caller receives the group object the task returned, not the field text from this
            // screen.
            setResult(RESULT_OK, new Intent().putExtra(CHATGROUP, (ChatGroup) msg.getObj()));
            finish();
        }
    }
}
