/*
 * Lets the group owner pick members to remove from a chat group and hands the removed list back to
 * the caller. The group comes in as an Intent extra. A master lookup runs first, and it triggers a
 * single load of all group users. Paging and letter sliding are disabled, and searching goes
 * through a separate task keyed by the group's Easemob id. Confirming opens a dialog whose
 * listener calls requestDelUsersFromGroup. A successful delete ends the screen with RESULT_OK.
 * Selection everywhere is keyed by the user's ImucUid.
 */
package com.hs.yjseller.contacts.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ChatGroupDelAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.GroupUserSearchLocalAdapter;
import com.hs.yjseller.contacts.BaseContactsActivity;
import com.hs.yjseller.contacts.task.LoadChatGroupMasterTask;
import com.hs.yjseller.contacts.task.LoadGroupUsersTask;
import com.hs.yjseller.contacts.task.SimilarFromGroupUserTask;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.group.task.DelUsersFromGroupTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupMemberDelActivity extends BaseContactsActivity<ChatGroupUser> {

	/**
	 * Task id used to match the delete result in refreshUI.
	 */
	private final int DEL_USERS_GROUP_TASK_ID = 2003;

	private View search_layout_master;
	private View search_contacts_adapter_item_empty;
	private TextView search_layout_master_item_name;
	private CircleImageView search_layout_master_item_img;
	private ImageView search_layout_master_item_selecte;

	private ChatGroup chatGroup = null;

	/**
	 * 扩展参数
	 */
	public final static String EXTRA_RESULT_LIST_KEY = "resultList";

	/**
	 * The group is put into the Intent under "chatGroup", the same key that initUI reads back.
	 */
	public static void startActivityForResult(Activity activity, int REQ_INFO_CODE, ChatGroup chatGroup) {
		Intent intent = new Intent(activity, ChatGroupMemberDelActivity.class);
		intent.putExtra("chatGroup", chatGroup);
		activity.startActivityForResult(intent, REQ_INFO_CODE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initUI() {
		// Here chatGroup is read after super.initUI(). The sidebar is made unclickable because
		// slidePartnerList does nothing on this screen.
		super.initUI();
		chatGroup = (ChatGroup) this.getIntent().getSerializableExtra("chatGroup");
		sidebar.setClickable(false);
		updateTopView();
	}

	@Override
	protected void updateMasterView(ChatGroupUser obj) {
		if (master != null) {
			// The master's icon shows whether the master's ImucUid is in the selected map.
			this.search_layout_master_item_selecte.setImageResource(adapter.getSelectedMap().containsKey(master.getImucUid()) ?
					R.drawable.img_label_selected : R.drawable.img_label_disable_selected);
			search_layout_master.setVisibility(View.VISIBLE);
			this.search_layout_master_item_selecte.setVisibility(View.VISIBLE);
			this.search_layout_master_item_name.setText(master.getGroupNameForUI());
			ImageLoaderUtil.displayImage(this, master.getHeadImgUrl(), this.search_layout_master_item_img, getDisplayImageOptionsDefaultAvatar());
		} else {
			search_layout_master.setVisibility(View.GONE);
		}
		// The member list is reloaded after every master update, with or without a master.
		refreshPartnerList();
	}

	@Override
	protected void updateRefreshView(List<ChatGroupUser> lists) {
		// The header's empty-item view is hidden when the list is null or empty and shown
		// otherwise.
		if (lists == null || lists.size() == 0) {
			search_contacts_adapter_item_empty.setVisibility(View.GONE);
		} else {
			search_contacts_adapter_item_empty.setVisibility(View.VISIBLE);
		}
		updateNoDataView(false);
	}

	/** 更新下拉刷新框 */
	private synchronized void updateTopView() {
		// With no group, no master lookup runs, and so the list is never loaded.
		if (chatGroup != null) {
			getMasterObjectTask();
		}
	}

	@Override
	protected void getMasterObjectTask() {
		// The master lookup takes both the group id and the owner's ImucId.
		execuTask(new LoadChatGroupMasterTask(1006, chatGroup.getGroupId(), chatGroup.getOwnerImucId()));
	}

	@Override
	protected void refreshPartnerList() {
		firstItemNum = 0;//第一条数据的位置
		currentValue = 300;//数据个数
		// The window fields are set as on the add screen, but the task takes no offset or count
		// and receives a null final argument.
		execuTask(new LoadGroupUsersTask(1001, chatGroup.getGroupId(), chatGroup.getOwnerImucId(), null));
	}

	/**
	 * The paging hooks below are empty because the whole member list is loaded at once.
	 */
	@Override
	protected void frontPartnerList() {
	}

	@Override
	protected void nextPartnerList(int lastValueOffsetNum) {
	}

	@Override
	protected void slidePartnerList(char c) {
	}

	@Override
	protected void searchPartnerList(String searchKey) {
		// Searches among the group's users by the group's Easemob id, not its group id.
		execuTask(new SimilarFromGroupUserTask(1007, chatGroup.getEasemobId(), searchKey));
	}

	/**
	 * This method is package-private so that DelConfirmListener can call it after the user
	 * confirms.
	 */
	final void requestDelUsersFromGroup(List<ChatGroupUser> chatGroupUserList) {
		showProgressDialog();
		execuTask(new DelUsersFromGroupTask(DEL_USERS_GROUP_TASK_ID, chatGroup, chatGroupUserList));
	}
	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		// The screen finishes only on a non-empty result list; the progress dialog is dismissed in
		// every case.
		case DEL_USERS_GROUP_TASK_ID:
			if (msg.getIsSuccess()) {
				ArrayList<?> resultList = (ArrayList<?>) msg.getObj();
				if (resultList != null && resultList.size() != 0) {
					ToastUtil.showOK(this, null);
					setResult(Activity.RESULT_OK, new Intent().putExtra(ChatGroupMemberDelActivity.EXTRA_RESULT_LIST_KEY, resultList));
					finish();
				}
			}
			dismissProgressDialog();
			break;
		}
	}

	/**
	 * This field is package-private so that DelConfirmListener can read the selected map;
	 * getAdapter creates it.
	 */
	ChatGroupDelAdapter adapter;

	private void okClick() {
		//提示是否删除
		if(adapter.getSelectedMap().size() == 0) {
			return;
		} else {
			D.showCustomHorizontal(this, "","确定要删除"+adapter.getDelUserNameList()+"?", getString(R.string.cancel), getString(R.string.ok), new DelConfirmListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == common_toplayout_right.getId()) {
			//OK
			okClick();
		} else if (v.getId() == search_layout_master.getId()) {
			// Tapping the master row toggles the master in the selected map and in the selected
			// strip, keyed by ImucUid.
			if (master == null) {
				return;
			}
			if (adapter.getSelectedMap().containsKey(master.getImucUid())) {
				adapter.getSelectedMap().remove(master.getImucUid());
				removeItem(master.getImucUid(), true);
			} else {
				adapter.getSelectedMap().put(master.getImucUid(), master);
				addItem(master.getImucUid(), master.getHeadImgUrl(), true);
			}
			this.search_layout_master_item_selecte.setImageResource(adapter.getSelectedMap().containsKey(master.getImucUid()) ?
					R.drawable.img_label_selected : R.drawable.img_label_disable_selected);
		}
	}

	@Override
	protected void updateHeaderView(String shopId, boolean isEable) {
		if (this.master != null) {
			// The shopId parameter is compared with the master's ImucUid, because this screen keys
			// users by ImucUid.
			if (this.master.getImucUid().equals(shopId)) {
				this.search_layout_master_item_selecte.setImageResource(isEable ? R.drawable.img_label_disable_selected : R.drawable.img_label_selected);
			}
		}
	}

	@Override
	protected void updateHeaderViewFromSearch(ChatGroupUser obj, boolean isEable) {
		if (master != null) {
			if (master.getImucUid().equals(obj.getImucUid())) {
				this.search_layout_master_item_selecte.setImageResource(isEable ? R.drawable.img_label_disable_selected : R.drawable.img_label_selected);
			}
		}
	}

	@Override
	protected ContactsBaseAdapter getAdapter() {
		if (adapter == null) {
			// The adapter is created once and reused, with the same 300 figure as the add screen.
			adapter = new ChatGroupDelAdapter(this, 300);
		}
		return adapter;
	}

	@Override
	protected ContactsBaseAdapter getSearchAdapter() {
		// Each call builds a new search adapter for group users in friend mode.
		return new GroupUserSearchLocalAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND);
	}

	@Override
	protected View initHeaderView() {
		View header_view = this.getLayoutInflater().inflate(R.layout.search_contacts_adapter_item, null);
		search_layout_master = header_view.findViewById(R.id.search_layout_master);
		search_layout_master_item_name = (TextView) header_view.findViewById(R.id.search_layout_master_item_name);
		search_layout_master_item_img = (CircleImageView) header_view.findViewById(R.id.search_layout_master_item_img);
		search_layout_master_item_selecte = (ImageView) header_view.findViewById(R.id.search_layout_master_item_selecte);
		// The empty-item view exists only on this screen's header; updateRefreshView toggles it.
		search_contacts_adapter_item_empty = header_view.findViewById(R.id.search_contacts_adapter_item_empty);
		search_layout_master.setOnClickListener(this);
		return header_view;
	}

	@Override
	protected void emptyBtnClick() {
		// The empty-state button opens the add-friend screen, as it does on the add screen.
		AddFriendActivity.startActivity(this);
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.img_firend_default_bg;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "还没有联系人哦~";
	}

	@Override
	protected Spanned getEmptyViewBtnTxt() {
		return Html.fromHtml("<font color='#000000'>添加好友</font>");
	}

	@Override
	protected int getEmptyViewBtnBackGround() {
		return Color.WHITE;
	}

	@Override
	protected String getTitleViewTxt() {
		return "删除成员";
	}

	@Override
	protected String getTitleViewRightTxt() {
		return getResources().getString(R.string.member_delete);
	}

}
