/*
 * Screen for renaming a chat group, opened for a result with the group passed as a serializable
 * extra. initData picks the starting text (blank when the group still has its default name),
 * initView puts it in the edit box, and the save button sends an UpdateGroupNameTask. refreshUI
 * takes the task's reply, keeps the returned list and finishes with RESULT_OK carrying that list.
 * Back navigation compares the trimmed text with the starting name to decide between leaving at
 * once and asking whether to save.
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
import com.hs.yjseller.easemob.group.task.UpdateGroupNameTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;

import java.util.ArrayList;

public class ChatGroupNameActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_RESULT_LIST_KEY = "resultList";
	public static final String CHATGROUP = "chatGroup";
	public static final String NEW_NAME = "newName";
	public static final String IS_DEFALUT_NAME = "isDefalutName";
	private Intent mIntent;
	private ChatGroup mChatGroup;
	private Button mBackBtn;
	@SuppressWarnings("rawtypes")
	private ArrayList resultList;
	private String mGroupName;
	private TextView mTitleTxtView;
	ClearEditTextView mEtGroupName;
	private Button mRightBtn;
	/**
	 * Set true once an update succeeds, after which back() shows no save dialog.
	 */
	private boolean isSaveNewName = false;
	private boolean isEdited = false;
	/**
	 * Request code that tags the update task so refreshUI can match its reply.
	 */
	private final int UPDATE_GROUP_NAME_TASK_ID = 1011;

	public static void startActivityForResult(Activity activity, int requestCode, ChatGroup group) {
		Intent intent = new Intent(activity, ChatGroupNameActivity.class);
		intent.putExtra(CHATGROUP, group);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initData sets mGroupName before initView writes it into the edit box, and
		// initView looks up the buttons and title view that initTitleBar configures.
		initData();
		initView();
		initTitleBar();
	}

	private void initData() {
		mIntent = this.getIntent();
		mIntent = this.getIntent();
		// A missing intent or group calls showToastMsgAndFinish and returns early, leaving
		// mGroupName null.
		if (mIntent == null) {
			showToastMsgAndFinish("\u6570\u636e\u5f02\u5e38");
			return;
		}
		mChatGroup = (ChatGroup) mIntent.getSerializableExtra(CHATGROUP);
		if (mChatGroup == null) {
			showToastMsgAndFinish("\u6570\u636e\u5f02\u5e38");
			return;
		}
		// A group with its default name starts from an empty box, so the default name is not
		// offered for editing.
		if (mChatGroup.isDefaultName()) {
			mGroupName = "";
		} else {
			mGroupName = mChatGroup.getGroupName();
		}
	}

	private void initView() {
		setContentView(R.layout.chat_group_name);
		mTitleTxtView = (TextView) findViewById(R.id.titleTxtView);
		mEtGroupName = (ClearEditTextView) findViewById(R.id.et_group_name);
		mBackBtn = (Button) findViewById(R.id.backBtn);
		mRightBtn = (Button) findViewById(R.id.right_btn);
		mEtGroupName.requestFocus();
		// Null and empty names both give an empty box; any other name is shown unchanged, and the
		// next line puts the cursor after it.
		mEtGroupName.setText(mGroupName == null ? "" : (!"".equals(mGroupName) ? mGroupName : ""));
		mEtGroupName.setSelection(mEtGroupName.getText().length());
		mEtGroupName.addTextChangedListener(new GroupNameLengthWatcher(this));
	}

	private void initTitleBar() {
		mTitleTxtView.setText("\u7fa4\u540d\u79f0");
		mRightBtn.setText("\u4fdd\u5b58");
		mRightBtn.setVisibility(View.VISIBLE);
		mRightBtn.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int requestCode, MSG msg) {
		super.refreshUI(requestCode, msg);
		switch (requestCode) {
		case UPDATE_GROUP_NAME_TASK_ID:// 更新群名称
			// On success the first list element replaces mChatGroup and the screen closes with the
			// list as its result; on failure the screen stays open. The progress dialog is
			// dismissed for every request code.
			if (msg.getIsSuccess()) {
				isSaveNewName = true;
				resultList = (ArrayList) msg.getObj();
				mChatGroup = (ChatGroup) resultList.get(0);
				backToDeTailActivity(true);
			} else {
				isSaveNewName = false;
			}
			break;
		default:
			break;
		}
		dismissProgressDialog();
	}

	private void back() {
		// Edited and not yet saved asks through a dialog; unedited closes without setting a
		// result, so the caller receives RESULT_CANCELED.
		if (isEdit()) {
			if (!isSaveNewName) {
				showDialog();
			}
		} else {
			backToDeTailActivity(false);
		}
	}

	private void showDialog() {
		D.showCustomHorizontal(this, null, "\u4fdd\u5b58\u672c\u6b21\u7f16\u8f91\uff1f", "\u4e0d\u4fdd\u5b58", "\u4fdd\u5b58", new GroupNameSaveDialogListener(this));
	}

	/**
	 * 回到详情界面
	 * 
	 * @param isChangeSuccess
	 *            名称是否修改成功
	 */
	final void backToDeTailActivity(boolean isChangeSuccess) {
		// Only a successful change sets RESULT_OK with the list; otherwise the activity finishes
		// without setting a result.
		if (isChangeSuccess) {
			Intent data = new Intent();
			data.putExtra(EXTRA_RESULT_LIST_KEY, resultList);
			this.setResult(Activity.RESULT_OK, data);
		}
		this.finish();
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			back();
			break;
		case R.id.right_btn:
			save();
			break;
		default:
			break;
		}
	}

	final void save() {
		// Blank or whitespace-only input still sends an update, with an empty name; unchanged text
		// closes without a request; changed text is sent trimmed. Example: with starting name "A",
		// the box text " A " trims to "A", counts as unedited, and the screen just closes.
		if (Util.isEmpty(mEtGroupName.getText().toString())
				|| !(mEtGroupName.getText().toString().trim().length() > 0)) {
			requestNet("");
		} else {
			if (!isEdit()) {
				backToDeTailActivity(false);
			} else {
				requestNet(mEtGroupName.getText().toString().trim());
			}
		}
	}

	private void requestNet(String newGroupName) {
		// The progress dialog shown here is dismissed in refreshUI when the task reports back.
		showProgressDialog();
		execuTask(new UpdateGroupNameTask(UPDATE_GROUP_NAME_TASK_ID, mChatGroup, newGroupName));
	}

	public boolean isEdit() {
		// Compares the trimmed box text with the starting name, so "Team " against "Team" counts
		// as unedited. If mGroupName is null, the previous isEdited value (initially false) is
		// returned unchanged.
		if (mGroupName != null) {
			if (mEtGroupName.getText().toString().trim().equals(mGroupName)) {
				isEdited = false;
			} else {
				isEdited = true;
			}
		}
		return isEdited;
	}
}
