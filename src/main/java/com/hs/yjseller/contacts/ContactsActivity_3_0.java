/*
 * Runs the contacts screen on top of BaseContactsActivity. A header holds search, group chat,
 * master, subscription and new-partner entries, and the list below it is filled by
 * ContactsAdapter_3_0. On each resume the screen registers for ContactsSyncService callbacks,
 * refreshes the master and group count, rebuilds the top-right menu and binds the sync service;
 * pause and destroy undo the binding. A successful sync triggers another top-view refresh. Header
 * taps are routed in onClick by view id, list taps open a profile, and a deletion reported back
 * under request code 101 removes the matching row by shop id.
 */
package com.hs.yjseller.contacts;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsAdapter_3_0;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.GroupListActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.home.message.MessageSearchActivity;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.subscription.SubscriberListActivity;
import com.hs.yjseller.utils.FastBlur;
import com.hs.yjseller.utils.ImageHelper;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactsActivity_3_0 extends BaseContactsActivity<ContactsObjectV3> implements AdapterView.OnItemClickListener,ContactsSyncService.SyncHandler, CaptureActivity.ResultCallBack {
	TextView search_new_numb_tip;
	private TextView search_new_numb_txt;
	private View searchRelay;
	private ContactsAdapter_3_0 adapter;
	private View layout_subscription;
	private TextView serach_hint_txt;
	private View search_layout_group_chat;
	private View search_layout_master;
	private TextView search_layout_master_item_name;
	private CircleImageView search_layout_master_item_img;
	private TextView search_layout_partner_title;
	private View newNumbLayout;
	/**
	 * Only used here to start a sync; unbindContactSyncService sets it back to null, and
	 * initContactSyncService binds only while it is null.
	 */
	public ContactsSyncService contactsSyncService;
	/**
	 * Matched in onActivityResult to pick out results that may report a deleted contact.
	 */
	private final int PERSONAL_INFO_REQUEST_CODE = 101;

	public static void startActivity(Context context) {
		// The intent targets ContactsActivity_3_0_, not this class, so callers should go through
		// this method.
		Intent in = new Intent(context, ContactsActivity_3_0_.class);
		context.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IStatistics.getInstance(this).pageStatistic("contacts","pv", "view");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The handler is registered on every resume and unregistered in onPause, so
		// onContactsSuccess only fires while the screen is in the foreground.
		ContactsSyncService.registerSyncHandler(this);
		if (searchRelay != null) {
			searchRelay.setVisibility(View.VISIBLE);
		}
		updateTopView();
		addMoreViewChild();
		// Sync starts here only if a service reference is already held; otherwise the bind on the
		// next line has to complete first.
		if(contactsSyncService!=null) contactsSyncService.startSync(this);
		initContactSyncService();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ContactsSyncService.unRegisterSyncHandler(this);
		unbindContactSyncService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is created in initReceiver, called from initUI, so the null check covers a
		// destroy that happens before initUI ran.
		if (newFriendsUnReadMsgReceiver != null) {
			UnReadMsgCountReceiver.unRegisterNewMsgReceiver(this, newFriendsUnReadMsgReceiver);
		}
		// Also called from onPause; the isServiceBound flag keeps this second call from unbinding
		// again.
		unbindContactSyncService();
	}

	@Override
	public void initUI() {
		super.initUI();
		// Routes list taps to onItemClick below.
		this.setMainListViewLintener(this);
		hideScrollView();
		initMoreView();
		initReceiver();
	}

	// 更新顶部view
	@Override
	protected void updateMasterView(ContactsObjectV3 masterObject) {

		// The inherited master field is read here, not the masterObject parameter, so it must
		// already be set when this runs.
		if (master != null) {
			search_layout_master.setVisibility(View.VISIBLE);
			search_layout_master_item_name.setText(master.getNameForUI());	
			ImageLoaderUtil.displayImage(this, master.getAvatar(), search_layout_master_item_img, getDisplayImageOptionsDefaultAvatar());
		} else {
			search_layout_master.setVisibility(View.GONE);
		}
		refreshPartnerList();
	}
	
	@Override
	protected void updateRefreshView(List<ContactsObjectV3> contactsList) {

		// The partner title is hidden for both a null and an empty list; the no-data view is
		// turned off in either case.
		if (contactsList == null || contactsList.size() == 0) {
			search_layout_partner_title.setVisibility(View.GONE);
		}else{
			search_layout_partner_title.setVisibility(View.VISIBLE);
		}
		updateNoDataView(false);
		
	}

	/**
	 * Synchronized, so a sync callback and onResume can't start the two tasks at the same time for
	 * this activity.
	 */
	private synchronized void updateTopView() {
		getGroupTitleCountTask();
		getMasterObjectTask();
	}

	/**
	 * Passes this activity to the connection object, which is reused for every bind and unbind.
	 */
	private ServiceConnection serviceConnection = new ContactsServiceConnection(this);
	/**
	 * Holds the result of bindService, so a failed bind is never unbound later.
	 */
	private boolean isServiceBound = false;
	private void initContactSyncService() {
		if (contactsSyncService == null) {
			Intent intent = new Intent(this, ContactsSyncService.class);
			// BIND_AUTO_CREATE creates the service if it isn't running.
			isServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}


	private void unbindContactSyncService() {

		// The bound flag makes this safe to call from both onPause and onDestroy without unbinding
		// twice. Clearing the field lets initContactSyncService bind again on the next resume.
		if (isServiceBound) {
			unbindService(serviceConnection);
			isServiceBound = false;
		}
		contactsSyncService = null;
	}

	private void initMoreView() {
		common_toplayout_right.setVisibility(View.GONE);
		moreDropDownView.setVisibility(View.VISIBLE);
		moreDropDownView.disabledBubbleTip();
		moreDropDownView.setIcon(R.drawable.toplayout_preson_menu);
		moreDropDownView.setOnItemClickListener(new MoreMenuItemClickListener(this));
	}

	private final String ADD_FRIEND = "添加好友";
	private final String SWEEP = "扫一扫";
	private void addMoreViewChild() {
		if (moreDropDownView != null) {
			// Clearing first keeps the two entries from piling up, since this runs on every
			// resume.
			moreDropDownView.clearMenu();
			moreDropDownView.addMenu(R.drawable.toplayout_menu_wechat_add, ADD_FRIEND);
			moreDropDownView.addMenu(R.drawable.toplayout_menu_qrcode_scan, SWEEP);
			moreDropDownView.setMenuTxtColor(R.color.menu_list_txt_color);
		}
	}

	private UnReadMsgCountReceiver newFriendsUnReadMsgReceiver;


	private void initReceiver() {
		// Listens for the given broadcast action on new-friend unread counts; the returned
		// receiver is kept so onDestroy can unregister it.
		newFriendsUnReadMsgReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(
				ContactsActivity_3_0.this, "com.wellatra.vker.TABHOST_NEW_FRIEND_MESSAGE_COUNT_UPDATE", null, false);
		newFriendsUnReadMsgReceiver.setOnUnReadMsgCountListener(new UnReadMsgCountListener(ContactsActivity_3_0.this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
		// Position 0 is the header from initHeaderView, so list rows start at 1. For example,
		// position 3 maps to data index 2. Positions above the data size are ignored.
		if (position > 0 && position <= adapter.getDataList().size()) {
			ContactsObjectV3 user = adapter.getDataList().get(position-1);
			if (user != null) {
				PersonalInfoActivity.startActivity(this, user.getShopId(), null);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == searchRelay.getId()) {
			// Builds two rectangles around the list for the blurred snapshot. For example, with
			// the list at y 100, a search bar 50 high, a list 800 high and 480 wide: the first
			// rect is (0,150,480,800) and the second is (0,100,480,850).
			int h = (int) main_listview.getY() + searchRelay.getHeight();
			int y = main_listview.getHeight();
			int w = main_listview.getWidth();
			int h2 = main_listview.getHeight() + searchRelay.getHeight();
			Bitmap bitmap = FastBlur.takeCurrBlurByFrame(this, new Rect(0, h, w, y),new Rect(0, (int) main_listview.getY(), w, h2));
			// The blurred frame is saved and its location passed to the search screen, which opens
			// with a top-in animation while this screen stays put.
			String url = ImageHelper.save(bitmap, "blur_image");
			MessageSearchActivity.startActivity(this,url);
			this.overridePendingTransition(R.anim.top_in, R.anim.stay);
		}else if(v.getId()==search_layout_group_chat.getId()){
			int type = 2;
			GroupListActivity.startActivity(this, type);
		}else if(v.getId()==newNumbLayout.getId()){
			// Opening the new-partner entry clears the count three ways: the in-memory count,
			// stored messages of type "7", and a broadcast of zero unread to receivers.
			VkerApplication.getInstance().contactsInfo.setNewPartnerNum(0);
			RefreshMessageOperation refreshMsgOperation = new RefreshMessageOperation();
			refreshMsgOperation.delByType("7");
			MessageReceiverUtil.sendUnReadNewFriendCountReceiver(this, 0);
			// Tells the add screen whether a master is present.
			ContactsAddActivity.startActivity(this, master != null);
		}else if(v.getId() == common_toplayout_right.getId()){
		}else if(v.getId()==search_layout_master.getId()){
			// The master row opens a profile only when a master object has been loaded.
			if (master != null) {
				PersonalInfoActivity.startActivity(this, master.getShopId(), null);
			}
		}else if(v.getId()==layout_subscription.getId()){
			// The visit is logged before the subscriber list opens.
			IStatistics.getInstance(this).pageStatistic("contacts", "gwh_enterance", "view");
			startActivity(new Intent(this,SubscriberListActivity.class));
		}
	}

	@Override
	public void onContactsSuccess() {
		// After a sync succeeds, the master and group count are fetched again.
		updateTopView();
	}

	@Override
	public void onContactsFailure() {
	}

	@Override
	public void onNewPartnerNumb(int numb) {
	}

	@Override
	public void onApplyPartnerStatistics(int numb) {
	}

	@Override
	protected ContactsBaseAdapter getAdapter() {

		// Created once and reused, so the field and the base class work on the same adapter
		// instance.
		if (adapter == null) {
			adapter = new ContactsAdapter_3_0(ContactsActivity_3_0.this,300);
		}
		return adapter;
	}

	@Override
	protected ContactsBaseAdapter getSearchAdapter() {
		return null;
	}

	@Override
	protected View initHeaderView() {
		LayoutInflater inflater = this.getLayoutInflater();
		// Inflated without a parent; the base class places the returned view.
		View headerView = inflater.inflate(R.layout.header_contacts_v3_0, null);
		searchRelay = headerView.findViewById(R.id.search_layout_search);
		serach_hint_txt = (TextView) headerView.findViewById(R.id.serach_hint_txt);
		search_layout_group_chat = headerView.findViewById(R.id.search_layout_group_chat);
		search_layout_master = headerView.findViewById(R.id.search_layout_master);
		layout_subscription = headerView.findViewById(R.id.layout_subscription);
		newNumbLayout = headerView.findViewById(R.id.search_title_layout);
		search_new_numb_txt = (TextView) headerView.findViewById(R.id.search_new_numb_txt);
		search_new_numb_tip = (TextView) headerView.findViewById(R.id.search_new_numb_tip);
		search_layout_master_item_name = (TextView) headerView.findViewById(R.id.search_layout_master_item_name);
		search_layout_master_item_img = (CircleImageView) headerView.findViewById(R.id.search_layout_master_item_img);
		search_layout_partner_title = (TextView) headerView.findViewById(R.id.search_layout_partner_title);
		
		// All five header views share this activity as listener, and onClick tells them apart by
		// id.
		layout_subscription.setOnClickListener(this);
		search_layout_master.setOnClickListener(this);
		searchRelay.setOnClickListener(this);
		search_layout_group_chat.setOnClickListener(this);
		newNumbLayout.setOnClickListener(this);
		
		serach_hint_txt.setText("手机号/萌店号/昵称");
		return headerView;
	}

	@Override
	protected void emptyBtnClick() {
		AddFriendActivity.startActivity(ContactsActivity_3_0.this);
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.icon_no_contacts;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "还没有联系人哦~";
	}

	@Override
	protected Spanned getEmptyViewBtnTxt() {
		// The button text is black so it shows on the white background from
		// getEmptyViewBtnBackGround.
		return Html.fromHtml("<font color='#000000'>添加好友</font>");
	}

	@Override
	protected int getEmptyViewBtnBackGround() {
		return Color.WHITE;
	}

	@Override
	protected String getTitleViewTxt() {
		return "通讯录";
	}

	@Override
	protected String getTitleViewRightTxt() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case PERSONAL_INFO_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						boolean isDelUser = data.getBooleanExtra("isDelUser", false);
						ContactsObjectV3 contactObj = (ContactsObjectV3) data.getSerializableExtra("contactObj");
						// Rows are removed only when the result marks a deletion and carries a
						// contact object.
						if (isDelUser && contactObj != null && adapter != null) {
							
							// The same index is used for getItem and getDataList, so the two must
							// address the same list.
							for (int i = 0; i < adapter.getCount(); i++) {
								ContactsObjectV3 preContactObj = adapter.getItem(i);
								if (preContactObj == null) {
									continue;
								}
								// Rows with an empty shop id are skipped, so a contact without a
								// shop id never matches.
								if (!Util.isEmpty(preContactObj.getShopId()) && preContactObj.getShopId().equals(contactObj.getShopId())) {
									adapter.getDataList().remove(i);
									// Only the first match is removed; the break stops the loop
									// before later indices shift.
									adapter.notifyDataSetChanged();
									break;
								}
							}
						
						}
					}
				}
				break;
		}
	}

	@Override
	public boolean result(String content) {
		// Scanned content is handed to ResultUtils, and its return value reports whether the
		// content was handled.
		boolean isResult = ResultUtils.processResult(this, content);
		return isResult;
	}

}
