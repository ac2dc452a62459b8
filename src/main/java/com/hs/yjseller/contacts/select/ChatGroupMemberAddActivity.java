/*
 * Lets the user pick contacts to invite into an existing chat group and hands the invited list
 * back to the caller. The group comes in as an Intent extra, and its id is passed to the master
 * lookup and to every contact page load. Pages of at most 300 rows are tracked through the shared
 * fields firstItemNum, currentValue, slideItemNum and isLoading. Task results arrive in refreshUI
 * by task id, and a successful invite ends the screen with RESULT_OK. The master row in the header
 * is toggled separately from the rows of the list adapter.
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
import com.hs.yjseller.adapters.ChatGroupAddAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.ContactsSearchLocalAdapter;
import com.hs.yjseller.contacts.BaseContactsActivity;
import com.hs.yjseller.contacts.task.LoadContactsMasterTask;
import com.hs.yjseller.contacts.task.LoadGroupContactsTask;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.group.task.InviteUsersToGroupTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupMemberAddActivity extends BaseContactsActivity<ContactsObjectV3> {

	/**
	 * Task id used to match the invite result in refreshUI; it must differ from the load ids
	 * 1001–1007 used by this screen.
	 */
	private final int INVITE_USERS_GROUP_TASK_ID = 2002;
	private View search_layout_master;
	private TextView search_layout_master_item_name;
	private CircleImageView search_layout_master_item_img;
	private ImageView search_layout_master_item_selecte;

	/**
	 * Read from the Intent in initUI; the load tasks and the invite request all dereference it.
	 */
	private ChatGroup chatGroup = null;

	/**
	 * 扩展参数
	 */
	public final static String EXTRA_RESULT_LIST_KEY = "resultList";

	/**
	 * 选择类型
	 */
	public enum SelectType {
		ADD, DEL;
	}

	/**
	 * The group is put into the Intent under "chatGroup", the same key that initUI reads back.
	 */
	public static void startActivityForResult(Activity activity, int REQ_INFO_CODE, ChatGroup chatGroup) {
		Intent intent = new Intent(activity, ChatGroupMemberAddActivity.class);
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
		// chatGroup is read before super.initUI(), so it is already set if the base setup reaches
		// refreshPartnerList or getMasterObjectTask.
		chatGroup = (ChatGroup) this.getIntent().getSerializableExtra("chatGroup");
		super.initUI();
		updateTopView();
	}

	@Override
	protected void updateMasterView(ContactsObjectV3 obj) {
		// When the master has a group id, the fixed-selection map is reset so that it holds only
		// the master.
		if (master != null) {
			if(!Util.isEmpty(master.getGroupId())){
				adapter.getFixedSelectedMap().clear();//只允许groupMaster作为主人选项，所以重置FixedSelectedMap
				adapter.getFixedSelectedMap().put(master.getShopId(), master);
			}
			// The master's icon reflects only whether the master is in the fixed map, not the
			// normal selected map.
			search_layout_master_item_selecte.setImageResource(adapter.getFixedSelectedMap().containsKey(master.getShopId()) ?
					R.drawable.contacts_select_activity_icon_3 : R.drawable.img_label_disable_selected);
			search_layout_master.setVisibility(View.VISIBLE);
			this.search_layout_master_item_selecte.setVisibility(View.VISIBLE);
			this.search_layout_master_item_name.setText(master.getGroupNameForUI());
			ImageLoaderUtil.displayImage(this, master.getAvatar(), this.search_layout_master_item_img, getDisplayImageOptionsDefaultAvatar());
		} else {
			search_layout_master.setVisibility(View.GONE);
		}
		// The contact list is reloaded after every master update, whether or not a master was
		// found.
		refreshPartnerList();
	}

	@Override
	protected void updateRefreshView(List<ContactsObjectV3> lists) {
		updateNoDataView(false);
	}

	/** 更新下拉刷新框 */
	private synchronized void updateTopView() {
		// With no group, neither the title-count task nor the master task runs.
		if (chatGroup != null) {
			getGroupTitleCountTask();
			getMasterObjectTask();
		}
	}

	@Override
	protected void getMasterObjectTask() {
		execuTask(new LoadContactsMasterTask(1006, chatGroup.getGroupId()));
	}

	@Override
	protected void refreshPartnerList() {
		// Always reloads from offset 0 with 300 rows, discarding any scrolled window.
		firstItemNum = 0;//第一条数据的位置
		currentValue = 300;//数据个数
		execuTask(new LoadGroupContactsTask(1001, firstItemNum, currentValue,chatGroup.getGroupId()));
	}

	@Override
	protected void frontPartnerList() {
		// Nothing happens at the top of the data (offset 0) or while another load is in progress.
		if (firstItemNum == 0 || isLoading) {
			return;
		}
		isLoading = true;
		//Get Front 100
		if (firstItemNum < 100) {
			currentValue = firstItemNum;
		} else {
			currentValue = 100;
		}
		execuTask(new LoadGroupContactsTask(1002, firstItemNum - currentValue, currentValue,chatGroup.getGroupId()));
	}

	@Override
	protected void nextPartnerList(int lastValueOffsetNum) {
		// For example, with firstItemNum 150 and offset 300, lastItemNum is 450; with itemCount
		// 1000, 100 rows are fetched from 450, and with itemCount 520, only 70.
		int lastItemNum = this.firstItemNum + lastValueOffsetNum;
		if (lastItemNum == this.itemCount || isLoading) {
			return;
		}
		isLoading = true;
		//Get Next 100
		if (lastItemNum + 100 > this.itemCount) {
			currentValue = this.itemCount - lastItemNum;
		} else {
			currentValue = 100;
		}
		execuTask(new LoadGroupContactsTask(1003, lastItemNum, currentValue,chatGroup.getGroupId()));
	}

	@Override
	protected void slidePartnerList(char c) {
		// The guard flag is checked and set in one step, so a second slide before the load
		// finishes is ignored.
		if (!isLoading) {
			isLoading = true;
		} else {
			return;
		}
		// The load window is chosen from the counts around letter c. With fNum 120 and nNum 100
		// (total 220), the load starts at 0 and slides to row 120. With 500 and 100, it starts at
		// 300 and slides to row 200. With 500 and 400, it starts at 500 and slides to row 0.
		int fNum = getGroupTitleFrontCount(c);
		int nNum = getGroupTitleNextCount(c);
		if (fNum + nNum <= 300) {
			//There is no need to refresh
			firstItemNum = 0;
			currentValue = 300;
			slideItemNum = fNum;
		} else {
			if (nNum < 300) {
				//There have most 300 Item BTN
				firstItemNum = fNum + nNum - 300;
				currentValue = 300;
				slideItemNum = 300 - nNum;
			} else {
				firstItemNum = fNum;
				currentValue = 300;
				slideItemNum = 0;
			}
		}
		execuTask(new LoadGroupContactsTask(1004, firstItemNum, currentValue,chatGroup.getGroupId()));
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		// The screen finishes only when the invite returns a non-empty list; in every case the
		// progress dialog is dismissed.
		case INVITE_USERS_GROUP_TASK_ID:
			if (msg.getIsSuccess()) {
				ArrayList<?> resultList = (ArrayList<?>) msg.getObj();
				if (resultList != null && resultList.size() != 0) {
					ToastUtil.showOK(this, null);
					setResult(Activity.RESULT_OK, new Intent().putExtra(ChatGroupMemberAddActivity.EXTRA_RESULT_LIST_KEY, resultList));
					finish();
				}
			}
			dismissProgressDialog();
			break;
		}
	}

	/**
	 * The progress dialog shown here is dismissed when refreshUI receives this task id.
	 */
	private void requestInviteUsersToGroup(List<ContactsObjectV3> contactsObjectV3List) {
		showProgressDialog();
		execuTask(new InviteUsersToGroupTask(INVITE_USERS_GROUP_TASK_ID,chatGroup,contactsObjectV3List));
	}

	private void okClick() {
		// With no newly added contacts, the confirm button sends nothing.
		if (adapter.getAddObjectList().size() == 0) {
			return;
		} else {
			requestInviteUsersToGroup(adapter.getAddObjectList());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == common_toplayout_right.getId()) {
			//OK
			okClick();
		} else if (v.getId() == search_layout_master.getId()) {
			// A master that has a group id sits in the fixed map, so tapping its row cannot toggle
			// it.
			if (master == null||!Util.isEmpty(master.getGroupId())) {
				return;
			}
			if (adapter.getSelectedMap().containsKey(master.getShopId())) {
				adapter.getSelectedMap().remove(master.getShopId());
				removeItem(master.getShopId(), true);
			} else {
				adapter.getSelectedMap().put(master.getShopId(), master);
				addItem(master.getShopId(), master.getAvatar(), true);
			}
			// After a toggle, the icon shows the master's current membership in the selected map.
			this.search_layout_master_item_selecte.setImageResource(adapter.getSelectedMap().containsKey(master.getShopId()) ?
					R.drawable.img_label_selected : R.drawable.img_label_disable_selected);
		}
	}

	@Override
	protected void updateHeaderView(String shopId, boolean isEable) {
		// When isEable is true, the master row shows the disabled icon; only a shop id equal to
		// the master's changes it.
		if (master != null) {
			if (master.getShopId().equals(shopId)) {
				this.search_layout_master_item_selecte.setImageResource(isEable ? R.drawable.img_label_disable_selected : R.drawable.img_label_selected);
			}
		}
	}

	@Override
	protected void updateHeaderViewFromSearch(ContactsObjectV3 obj, boolean isEable) {
		if (master != null) {
			if (master.getShopId().equals(obj.getShopId())) {
				this.search_layout_master_item_selecte.setImageResource(isEable ? R.drawable.img_label_disable_selected : R.drawable.img_label_selected);
			}
		}
	}

	@Override
	protected ContactsBaseAdapter getAdapter() {
		// The adapter is created once and then reused; 300 matches the page size used by the load
		// tasks.
		if (adapter == null) {
			adapter = new ChatGroupAddAdapter(this, 300);
		}
		return adapter;
	}

	private ChatGroupAddAdapter adapter;

	@Override
	protected ContactsBaseAdapter getSearchAdapter() {
		// Each call builds a new local search adapter in friend mode.
		return new ContactsSearchLocalAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND);
	}

	@Override
	protected View initHeaderView() {
		// The master row's click listener is this activity, so taps on it arrive in onClick.
		View header_view = this.getLayoutInflater().inflate(R.layout.search_contacts_adapter_item, null);
		search_layout_master = header_view.findViewById(R.id.search_layout_master);
		search_layout_master_item_name = (TextView) header_view.findViewById(R.id.search_layout_master_item_name);
		search_layout_master_item_img = (CircleImageView) header_view.findViewById(R.id.search_layout_master_item_img);
		search_layout_master_item_selecte = (ImageView) header_view.findViewById(R.id.search_layout_master_item_selecte);
		search_layout_master.setOnClickListener(this);
		return header_view;
	}

	@Override
	protected void emptyBtnClick() {
		// The empty-state button opens the add-friend screen.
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
		return "选择联系人";
	}

	@Override
	protected String getTitleViewRightTxt() {
		return getResources().getString(R.string.ok);
	}


}
