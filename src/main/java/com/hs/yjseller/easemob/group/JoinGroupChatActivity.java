/*
 * Shows an invitation screen for joining a chat group, built from a mark, a serialized ChatGroup
 * and an invite id passed in the launching Intent. onCreate reads those extras, looks up the views
 * in initUI, then switchGroupView uses the mark to show either the group summary or a failure
 * message. Pressing the join button shows a progress dialog and runs QrCodeUserToGroupTask under
 * task id 1003. refreshUI receives its result and either opens the group chat or switches to a
 * failure view for known error codes.
 */
package com.hs.yjseller.easemob.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.easemob.group.task.QrCodeUserToGroupTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.ChatGroupUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GroupIconView;

public class JoinGroupChatActivity extends BaseActivity {

	private static final String MARK = "mark";
	private static final String CHATGROUP = "chatgroup";
	private static final String INVITEID = "inviteId";
	
	private TextView tv_title;
	private TextView common_toplayout_left;
	private TextView common_toplayout_right;
	
	private LinearLayout successLayout;
	private LinearLayout failLayout;
	private GroupIconView groupIconView;
	private TextView groupNameTxtView;
	private TextView groupMemberCountTxtView;
	private Button joinGroupBtn;
	private TextView failReasonTxtView;
	
	ChatGroup chatGroup;
	private int mark;
	private String inviteId;
	
	/**
	 * Packs the three values under the same keys onCreate reads back, so onCreate expects an
	 * Intent built this way with its extras present.
	 */
	public static void startActivity(Context ctx, int mark, ChatGroup chatGroup, String inviteId) {
		Intent intent = new Intent(ctx, JoinGroupChatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(MARK, mark);
		bundle.putSerializable(CHATGROUP, chatGroup);
		bundle.putString(INVITEID, inviteId);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_group_chat);
		
		// The extras must be read before initUI and switchGroupView run, since the view choice
		// depends on mark and the summary on chatGroup.
		mark = getIntent().getExtras().getInt(MARK);
		chatGroup = (ChatGroup) getIntent().getExtras().getSerializable(CHATGROUP);
		inviteId = getIntent().getExtras().getString(INVITEID);
		
		// initUI has to come first so that switchGroupView finds the layouts and text views
		// already looked up.
		initUI();
		switchGroupView(mark);
		
	}
	
	/**
	 * Ties the join request to its callback: refreshUI only acts on results carrying this id.
	 */
	private final int QR_CODE_USER_GROUP_TASK_ID = 1003;
	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case QR_CODE_USER_GROUP_TASK_ID:
			// A success without a ChatGroup payload only shows a toast and keeps this screen open.
			if (msg.getIsSuccess()) {
				ChatGroup data = (ChatGroup) msg.getObj();
				if (data != null) {
					// Closes the capture screen through the application, opens the group chat for
					// the returned group, then finishes this activity so it is not left in the
					// back stack.
					VkerApplication.getInstance().exitCaptureActivity();
					SingleChatActivity.goGroupChat(JoinGroupChatActivity.this, data.getEasemobId(), null, data.getRefMsgObj(), null, null);
					finish();
				} else {
					ToastUtil.showCenter(this, "获取群信息失败");
				}
			} else {
				// group is full
				if ("10001101".equals(msg.getCode())) {
					switchGroupView(1);
				}
				// group does not exist
				else if ("10000001".equals(msg.getCode())) {
					switchGroupView(2);
				}
				else {
					ToastUtil.showCenterForServer(this, msg);
				}
			}
			break;
		default:
			break;
		}
		// Runs for every task id, ending the progress dialog started by joinChatGroup.
		dismissProgressDialog();
	}

	@Override
	public void initUI() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
		common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);
		
		successLayout = (LinearLayout) findViewById(R.id.layout_join_group_chat_normal);
		failLayout = (LinearLayout) findViewById(R.id.layout_join_group_chat_error);
		groupIconView = (GroupIconView) findViewById(R.id.join_group_chat_icon);
		groupNameTxtView = (TextView) findViewById(R.id.join_group_chat_name);
		groupMemberCountTxtView = (TextView) findViewById(R.id.join_group_chat_count);
		joinGroupBtn = (Button) findViewById(R.id.join_group_chat_btn);
		failReasonTxtView = (TextView) findViewById(R.id.join_group_chat_fail);
		
		common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_back), null, null, null);
		common_toplayout_right.setVisibility(View.GONE);
		common_toplayout_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		tv_title.setText("加入群聊");
		joinGroupBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				joinChatGroup();
			}
		});
	}
	
	/**
	 * Values 0 to 3 are handled and any other value changes nothing. Mark 0 with a null chatGroup
	 * recurses into case 2, so a missing group shows the same message as a group that does not
	 * exist. Cases 1 to 3 differ only in the reason text.
	 */
	final void switchGroupView(int sts) {
		if (sts == 0) {
			if (chatGroup != null) {
				successLayout.setVisibility(View.VISIBLE);
				failLayout.setVisibility(View.GONE);
				// The icon is set only when head images exist; otherwise the GroupIconView keeps
				// its default content.
				if (!Util.isEmpty(ChatGroupUtil.getGroupHeadImgs(chatGroup))) {
					groupIconView.setData(ChatGroupUtil.getGroupHeadImgs(chatGroup));
				}
				groupNameTxtView.setText(ChatGroupUtil.getGroupName(chatGroup));
				// For a group with 12 members this shows "（共12人）", the count wrapped in full-width
				// parentheses.
				groupMemberCountTxtView.setText("（共" + chatGroup.getAffiliationsCountInt() + "人）");
			} else {
				switchGroupView(2);
			}
		} else if (sts == 1) {
			successLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			failReasonTxtView.setText("群聊人数已达上限，无法进入");
		} else if (sts == 2) {
			successLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			failReasonTxtView.setText("此群不存在");
		} else if (sts == 3) {
			successLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			failReasonTxtView.setText("群主已开启禁止群成员邀请好友的功能，\n您无法加入该合伙人群聊哦~");
		}
	}
	
	/**
	 * Sends the group id from chatGroup and the invite id from the Intent; the result comes back
	 * through refreshUI, which dismisses the dialog shown here.
	 */
	final void joinChatGroup() {
		showProgressDialog();
		execuTask(new QrCodeUserToGroupTask(QR_CODE_USER_GROUP_TASK_ID, chatGroup.getGroupId(), inviteId));
	}

}
