/*
 * Shows the members of one chat group in a pull-to-refresh list, and either returns membership
 * changes to its caller or lets the user pick one member to mention. onCreate reads the group id
 * and mode from the intent, builds the header bar and list, then runs a SearchGroupUserTask. That
 * task's result reaches refreshUI as a three-item list: the group, the owner, and the other
 * members. In the default mode, members added or edited through child screens are collected in
 * chatGroupUpdateUserList and sent back with the member count when back() runs. In select mode,
 * the chosen member is sent back instead. The header buttons, the hardware back key and a picked
 * member all leave the screen through back().
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupUserListAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.SearchGroupUserTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupUserActivity extends BaseActivity {

	private TextView tv_title = null;
	private TextView common_toplayout_left;
	private TextView common_toplayout_right;
	private String easeGroupId;
	/**
	 * Holds members that were added or whose remark name changed while this screen is open. Each
	 * imucUid appears at most once, because an older entry is removed before a newer one is added.
	 * back() returns this list to the caller in the default mode.
	 */
	private List<ChatGroupUser> chatGroupUpdateUserList = new ArrayList<ChatGroupUser>();
	PullToRefreshListView listView;
	GroupUserListAdapter groupUserListAdapter;
	private SearchGroupUserTask searchGroupUserTask;
	/**
	 * This task id routes the member search result in refreshUI. The two request codes below
	 * identify child screens in onActivityResult, where request code 0 is handled the same way as
	 * the update code.
	 */
	private final int SEARCH_GROUP_USER_TASK_ID = 1011;
	private final int CHAT_GROUP_ADD_REQUEST_CODE = 101;
	private final int CHAT_GROUP_UPDATE_REQUEST_CODE = 102;
	ChatGroup chatGroup;
	View searchLayout;
	/**
	 * Set when a fresh task is created and cleared on its first successful result. Because of
	 * this, the list is cleared, the title set and the owner put on top only once per task, and
	 * later results from the same task are only appended.
	 */
	private boolean isFirstMark = false;

	public static final String CHAT_GROUP_USER_UPDATE_List_KEY = "chatGroupUpdateUserList";
	public static final String CHAT_GROUP_USER_COUNT_KEY = "chatGroupUserCount";
	private static final String GROUPID = "easeGroupId";
	public static final String MODE_TYPE = "modeType";
	public static final int MODE_TYPE_DEFAULT = 0;
	/**
	 * Equals 1. GroupUserSearchActivity stores its request code as its mode, so a request code of
	 * 1 also puts that screen in select mode.
	 */
	public static final int MODE_TYPE_SELECT = MODE_TYPE_DEFAULT + 1;
	int modeType = MODE_TYPE_DEFAULT;
	public static final String EXTRA_CHAT_GROUP_USER_KEY = "chatGroupUser";

	/**
	 * Opens the list in the default mode; the caller later receives the update list and count
	 * extras from back().
	 */
	public static void startActivityForResult(Activity activity, int requestCode, String groupId) {

		Intent intent = new Intent(activity, GroupUserActivity.class);
		intent.putExtra(GROUPID, groupId);

		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Opens the list in select mode with a zoom enter animation, which back() reverses when it
	 * closes.
	 */
	public static void selectAtGroupUserActivityForResult(Activity activity, String groupId, int requestCode) {

		Intent intent = new Intent(activity, GroupUserActivity.class);
		intent.putExtra(GROUPID, groupId);
		intent.putExtra(MODE_TYPE, MODE_TYPE_SELECT);

		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_still);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_user);

		easeGroupId = getIntent().getStringExtra(GROUPID);
		// A missing extra falls back to the default mode.
		modeType = getIntent().getIntExtra(MODE_TYPE, MODE_TYPE_DEFAULT);

		initUI();
		initListView();
		requestGroupUser();
	}

	@Override
	public void initUI() {
		tv_title = (TextView) findViewById(R.id.common_toplayout_label); //标题
		common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left); //返回键
		common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);//增加群用户按钮

		listView = (PullToRefreshListView) findViewById(R.id.common_listview);
		searchLayout = getLayoutInflater().inflate(R.layout.search_bar, null);

		// Default mode shows a return arrow, an add-member button and a count of 0 until the first
		// result arrives. Select mode replaces the arrow with cancel text and hides the add
		// button.
		if (modeType == MODE_TYPE_DEFAULT) {
			common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.icon_return_arrow),
					null, null, null);
			common_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
					R.drawable.ic_chat_room_add),
					null, null, null);

			common_toplayout_left.setOnClickListener(new GroupUserActivityLeftClick(this));
			common_toplayout_right.setOnClickListener(new GroupUserActivityRightClick(this));
			tv_title.setText("群成员（0）"); //初始化状态
		} else {
			common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(
					null, null, null, null);

			common_toplayout_left.setText("取消");

			common_toplayout_left.setOnClickListener(new GroupUserActivityCancelClick(this));

			common_toplayout_right.setVisibility(TextView.INVISIBLE);
			tv_title.setText("选择提醒的人");
		}
	}

	@Override
	public void refreshUI(int taskid, MSG msg) {
		super.refreshUI(taskid, msg);

		switch (taskid) {
		case SEARCH_GROUP_USER_TASK_ID:
			// The result object must be a list with the group at index 0, the owner at 1 and the
			// other members at 2; any of these entries may be null.
			if (msg.getIsSuccess()) {
				List<Object> objList = (List<Object>) msg.getObj();

				chatGroup = (ChatGroup) objList.get(0);

				ChatGroupUser owner = (ChatGroupUser) objList.get(1);

				List<ChatGroupUser> content = (List<ChatGroupUser>) objList.get(2);

				if (isFirstMark) {

					isFirstMark = false;

					// A null group on the first result ends the screen. Otherwise
					// initGroupMemberData empties the adapter before the owner is added, so the
					// owner is the first row of every fresh load.
					if (chatGroup != null) {
						initGroupMemberData();
					} else {
						showToastMsgAndFinish(null);
					}

					if (owner != null) {
						groupUserListAdapter.getDataList().add(owner);
					}
				}

				// Each successful result appends its members after the rows already shown.
				if (content != null && content.size() > 0) {
					groupUserListAdapter.getDataList().addAll(content);
				}

				groupUserListAdapter.notifyDataSetChanged();

			} else {
				//获取数据出错
				showToastMsgAndFinish(null);
			}

			// The refresh indicator is stopped on success and on failure alike.
			listView.onRefreshComplete();

			break;
		default:
			break;
		}
		// Runs for every task id, not only the member search.
		dismissProgressDialog();
	}

	/**
	 * 群成员数据初始化
	 */
	private void initGroupMemberData() {

		// Example: a group reporting 12 affiliations gets the default-mode title 群成员（12）.
		if (chatGroup != null) {
			groupUserListAdapter.setOwnerImucId(chatGroup.getOwnerImucId());
			groupUserListAdapter.getDataList().clear();

			if (modeType == MODE_TYPE_DEFAULT) {
				tv_title.setText("群成员（" + chatGroup.getAffiliationsCountInt() + "）");
			} else {
				tv_title.setText("选择提醒的人");
			}

		}

	}

	private ArrayList<EaseMessageObject> cmdTipEaseMsgObjList = new ArrayList<EaseMessageObject>();

	/**
	 * 群成员列表展示
	 */
	private void initListView() {
		groupUserListAdapter = new GroupUserListAdapter(this);
		//分隔线
		listView.getRefreshableView().setSelector(new ColorDrawable(0));
		listView.getRefreshableView().setDivider(new ColorDrawable(0));
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().addHeaderView(searchLayout);
		// Only a pull from the end of the list triggers the refresh listener; the search bar sits
		// above the members as a header row.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setAdapter(groupUserListAdapter);
		listView.setOnRefreshListener(new GroupUserActivityRefreshListener(this));
		listView.setOnItemClickListener(new GroupUserActivityItemClick(this));
		searchLayout.setOnClickListener(new GroupUserActivitySearchClick(this));
	}

	/**
	 * Returns the picked member under EXTRA_CHAT_GROUP_USER_KEY, then closes through back().
	 */
	final void selectAtTipBack(ChatGroupUser chatGroupUser) {

		setResult(RESULT_OK, new Intent().putExtra(EXTRA_CHAT_GROUP_USER_KEY, chatGroupUser));
		back();
	}

	final void back() {

		// Select mode simply closes with the zoom exit. The default mode reports the collected
		// updates and the group's member count as a string, which requires chatGroup to have been
		// loaded.
		if (modeType == MODE_TYPE_SELECT) {
			finish();
			overridePendingTransition(R.anim.zoom_still, R.anim.zoom_exit);
		} else {
			setResult(RESULT_OK,
						new Intent().putExtra(CHAT_GROUP_USER_UPDATE_List_KEY, (Serializable) chatGroupUpdateUserList)
								.putExtra(CHAT_GROUP_USER_COUNT_KEY, String.valueOf(chatGroup.getAffiliationsCountInt())));
			finish();
		}
	}

	@Override
	public void backClick(View view) {
		back();
	}

	/**
	 * 请求群成员信息
	 */
	final void requestGroupUser() {
		// The task is built once and reused on later calls. Clearing searchGroupUserTask first, as
		// onActivityResult does after members are added, forces a new task and a full reload with
		// the owner first.
		if (searchGroupUserTask == null) {
			isFirstMark = true;
			searchGroupUserTask = new SearchGroupUserTask(SEARCH_GROUP_USER_TASK_ID, easeGroupId, modeType);
		}

		execuTask(searchGroupUserTask);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret;

		// Consuming the back key press here sends it through back(), so the result is set before
		// the screen finishes.
		if (event.getAction() == KeyEvent.ACTION_DOWN
			&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			back();

			ret = true;
		} else
			ret = super.dispatchKeyEvent(event);

		return ret;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Adds the search bar header again whenever the list holds one header or none.
		if (listView.getRefreshableView().getHeaderViewsCount() <= 1) {
			listView.getRefreshableView().addHeaderView(searchLayout);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<ChatGroupUser> updateGroupUserList;
		switch (requestCode) {
		case CHAT_GROUP_ADD_REQUEST_CODE: //添加群成员

			if (resultCode == RESULT_OK) {
				if (data != null) {
					@SuppressWarnings("unchecked")
					List<Object> objList = (List<Object>) data.getSerializableExtra("resultList");

					// The add screen returns resultList with an optional EaseMessageObject at
					// index 0 and the list of new members at index 1; lists with fewer than two
					// items are ignored.
					if (objList != null && objList.size() >= 2) {

						if (objList.get(0) != null)
							cmdTipEaseMsgObjList.add((EaseMessageObject) objList.get(0));

						updateGroupUserList = (List<ChatGroupUser>) objList.get(1);
						if (updateGroupUserList == null || updateGroupUserList.size() == 0) {

						} else {

							// Example: a count of 10 plus 3 new members is stored as "13". When
							// the reload result arrives, refreshUI replaces chatGroup with the
							// fetched group.
							chatGroup.setAffiliationsCount(String.valueOf(chatGroup.getAffiliationsCountInt() + updateGroupUserList.size()));

							searchGroupUserTask = null;

							requestGroupUser();

							// For each new member, an existing entry with the same non-empty
							// imucUid is dropped, so the appended list keeps only the latest copy.
							// The inner loop breaks right after a removal, so the list is not
							// iterated further after it changes.
							if (chatGroupUpdateUserList != null && chatGroupUpdateUserList.size() > 0) {
								for (ChatGroupUser cgu : updateGroupUserList) {
									for (ChatGroupUser cguupd : chatGroupUpdateUserList) {
										if (!Util.isEmpty(cgu.getImucUid()) && cgu.getImucUid().equals(cguupd.getImucUid())) {
											chatGroupUpdateUserList.remove(cguupd);
											break;
										}
									}
								}
							}

							chatGroupUpdateUserList.addAll(updateGroupUserList);

						}
					}
				}
			}

			break;
		case 0: //查看修改群成员资料
		case CHAT_GROUP_UPDATE_REQUEST_CODE:
			// The contact screen returns the edited contact under the key userinfo; its remark
			// name is copied onto the list row whose imucUid matches.
			if (resultCode == RESULT_OK && data != null) {
				ContactsObjectV3 contact = (ContactsObjectV3) data.getExtras().getSerializable("userinfo");
				if (contact != null && groupUserListAdapter != null && groupUserListAdapter.getCount() != 0) {

					int count = groupUserListAdapter.getCount();

					ChatGroupUser cgu = null;

					// cgu is reset to null on each miss, so after the loop it is non-null only
					// when a matching row was found.
					for (int i = 0; i < count; i++) {
						cgu = groupUserListAdapter.getItem(i);
						if (cgu != null && !Util.isEmpty(cgu.getImucUid()) && cgu.getImucUid().equals(contact.getImucUid())) {
							break;
						} else {
							cgu = null;
						}
					}

					if (cgu != null) {

						cgu.setContactRemarkName(contact.getRemarkName());

						groupUserListAdapter.notifyDataSetChanged();

						// The edited member replaces any earlier entry with the same imucUid, so
						// editing one member twice leaves a single entry holding the latest remark
						// name.
						if (chatGroupUpdateUserList != null) {
							if (chatGroupUpdateUserList.size() == 0) {
								chatGroupUpdateUserList.add(cgu);
							} else {
								for (ChatGroupUser cguList : chatGroupUpdateUserList) {
									if (!Util.isEmpty(cguList.getImucUid()) && cguList.getImucUid().equals(cgu.getImucUid())) {
										chatGroupUpdateUserList.remove(cguList);
										break;
									}
								}
								chatGroupUpdateUserList.add(cgu);
							}
						}
					}
				}
			}
			break;
		case 1:
			// A result carrying EXTRA_CHAT_GROUP_USER_KEY, the extra that
			// GroupUserSearchActivity.selectAtTipBack sets, is passed straight back to this
			// screen's caller.
			if (resultCode == RESULT_OK && data != null) {
				ChatGroupUser chatGroupUser = (ChatGroupUser) data.getSerializableExtra(EXTRA_CHAT_GROUP_USER_KEY);
				if (chatGroupUser != null) {
					selectAtTipBack(chatGroupUser);
				}
			}
		default:
			break;
		}
	}
}
