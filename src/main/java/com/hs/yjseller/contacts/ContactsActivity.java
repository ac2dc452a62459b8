/*
 * Contacts screen. initUI sets up the top bar, the list and a sidebar that jumps to letters, then
 * starts a background load of contacts. refreshUI receives the loaded list and rebuilds the
 * adapter data. The data holds a master section read from the local contacts database and a
 * partner section sorted by pinyin, each led by a title row. A search header above the list shows
 * the total count and a new-partner badge, driven by an unread-count broadcast receiver registered
 * here and unregistered in onDestroy. The view fields must be assigned by the subclass before
 * initUI runs.
 */
package com.hs.yjseller.contacts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ContactsModel;
import com.hs.yjseller.entities.ContactsObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.RefreshMessageHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.home.task.LoadContactsTaskTemp;
import com.hs.yjseller.homepage.PersonalHomeActivity;
import com.hs.yjseller.utils.CharacterParser;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.PinyinComparator;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.ConfirmDialog;
import com.hs.yjseller.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class ContactsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	TextView common_toplayout_right;
	
	TextView top_title;
	
	TextView common_toplayout_left;

	SideBar sidebar;
	
	TextView dialog;
	
	TextView contacts_no_data_txt;
	
	ListView main_listview;
	
	private ConfirmDialog clearMessageConfirm;

	private UnReadMsgCountReceiver newFriendsUnReadMsgReceiver;

	private View serachLayout;

	private TextView serach_hint_txt;
	
	private View rootView;
	
	private View totalNumbLayout;
	
	private View newNumbLayout;
	private TextView search_total_numb_txt;

	private TextView search_new_numb_txt;
	TextView search_new_numb_tip;

	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;

	private RefreshMessageHolder holder;

	private ContactsOperation contactsOperation;

	ContactsAdapter adapter;

	private BadgeView badgeView;
	private View searchRelay;

/**
 * Id of the contact-list load task; refreshUI matches it to pick the result.
 */
private final int LOAD_CONTACTS_LIST_REFRESH_TASK_ID = 1001;
/**
 * Set by initListView so a second initUI does not add the search header or adapter twice.
 */
private boolean isInited = false;


/**
 * Set when a master entry was found; passed on to the add-contacts screen.
 */
private boolean isHasMaster = false;
	/**
	 * Opens ContactsOperation on a new thread so opening the database does not block the UI
	 * thread. contactsOperation must already be created.
	 */
	private void initSqlite() {
		Thread thread = new Thread(new Runnable() {

			public void run() {
				contactsOperation.open(ContactsActivity.this);
			}
		});
		thread.start();
	}

	@Override
	public void initUI() {
		// Created here because initListData reads the master group through it.
		contactsOperation = new ContactsOperation();
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		top_title.setText("通讯录");
		common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_back),null,null,null);
		common_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.seller_icon_setting),null,null,null);
		common_toplayout_left.setOnClickListener(this);
		common_toplayout_right.setOnClickListener(this);
		if (!isInited)
			initListView();
		
		sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no entry has that letter. The header count is added because ListView
				// positions include the search header.
				if (position != -1) {
					main_listview.setSelection(position + main_listview.getHeaderViewsCount());
				}
			}
		});
		sidebar.setTextView(dialog);
		// Runs after initListView so the adapter exists when refreshUI fills it.
		refreshPartnerList();
		initReceiver();
	}

	private void initReceiver() {
		// The returned receiver is kept so onDestroy can unregister it.
		newFriendsUnReadMsgReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(this, "com.wellatra.vker.TABHOST_NEW_FRIEND_MESSAGE_COUNT_UPDATE",
				null, false);
		newFriendsUnReadMsgReceiver.setOnUnReadMsgCountListener(new UnReadMsgCountReceiver.OnUnReadMsgCountListener() {

			@Override
			public void update(final int count) {
				if (count > 0) {
					serachLayout.findViewById(R.id.new_numb_txt).setVisibility(View.VISIBLE);
					serachLayout.findViewById(R.id.search_new_numb_tip).setVisibility(View.VISIBLE);
					// Posted so the badge margin is set after layout, when the tip height and the
					// right drawable's bounds are known. The margin offsets the badge by half that
					// drawable's height.
					serachLayout.post(new Runnable() {
						public void run() {
							badgeView.setBadgeMargin(0, serachLayout.findViewById(R.id.search_new_numb_tip).getHeight(), -serach_hint_txt.getCompoundDrawables()[2].getBounds().height() / 2, 0);
							badgeView.setText("" + count);
							// toggle() flips visibility, so it is called only while the badge is
							// hidden.
							if (badgeView.getVisibility() != View.VISIBLE) {
								badgeView.toggle();
							}
						}
					});
					serach_hint_txt.post(new Runnable() {
						public void run() {
							serach_hint_txt.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.arrow_red_right), null);
						}
					});
				} else {
					// A count of 0 clears the badge text, hides the badge and tip, and restores
					// the plain arrow.
					badgeView.setText("");
					badgeView.toggle(false, false);
					serachLayout.findViewById(R.id.new_numb_txt).setVisibility(View.GONE);
					serachLayout.findViewById(R.id.search_new_numb_tip).setVisibility(View.GONE);
					serach_hint_txt.post(new Runnable() {
						public void run() {
							serach_hint_txt.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.arrow_right), null);
						}
					});
				}
			}

		});
	}

	private void refreshPartnerList() {
		showProgressDialog();
		// The progress dialog is dismissed in refreshUI, whatever the task id or result.
		execuTask(new LoadContactsTaskTemp(LOAD_CONTACTS_LIST_REFRESH_TASK_ID));
	}

	public static void startActivity(Context mContext) {
		ContactsActivity_.intent(mContext).start();
	}

	// Upper-case pinyin of the name, or "#" when it does not start with a letter
	final String getSelling(String name) {
		// Example: a pinyin of "zhangsan" gives "ZHANGSAN", and a pinyin starting with "3" gives
		// "#". An empty name returns "#" without calling the parser.
		String sortString;
		if (Util.isEmpty(name)) {
			return "#";
		}
		String pinyin = characterParser.getSelling(name);
		sortString = pinyin.substring(0, 1).toUpperCase();
		if (sortString.matches("[A-Z]")) {
			return pinyin.toUpperCase();
		} else {
			return "#";
		}
	}

	/**
	 * Rebuilds the flat adapter list. Type 0 is a title row with sort letter "*", type 1 is the
	 * master and type 2 is a partner. Example: one master and three partners give six rows and a
	 * total of 4.
	 */
	private void initListData(List<ContactsObject> list) {
		L.wd("initListData start");
		adapter.getDataList().clear();

		int total_numb = 0;

		// The master comes from group id "1", and only its first entry is used.
		List<ContactsObject> list0 = contactsOperation.listAllByGroudpId("" + 1);
		if (list0!=null && list0.size()>0) {
			ContactsObject obj = list0.get(0);
			ContactsModel titleModel = new ContactsModel();
			titleModel.setName("师傅");
			titleModel.setSortLetters("*");
			titleModel.setType(0);
		
			ContactsModel model = new ContactsModel();
			model.setName(obj.getNickname());
			model.setShop_id(obj.getShop_id());
			model.setImgUrl(obj.getAvatar());
			model.setSortLetters(getSelling(obj.getNickname()));
			model.setPhone(obj.getContact_phone());
			model.setPartnerNumb(obj.getPartner_num());
			model.setType(1);
			
			adapter.getDataList().add(titleModel);
			adapter.getDataList().add(model);
			isHasMaster = true;
			total_numb = 1;
		}
		

		if (list != null && list.size() > 0) {
			ContactsModel titleModel = new ContactsModel();
			titleModel.setName("合伙人");
			titleModel.setSortLetters("*");
			titleModel.setType(0);
			adapter.getDataList().add(titleModel);
			List<ContactsModel> toadds = new ArrayList<ContactsModel>();
			for(int x =0; x < list.size(); x ++){
				ContactsObject object = list.get(x);
				ContactsModel model = new ContactsModel();
				model.setName(object.getNickname());
				model.setShop_id(object.getShop_id());
				model.setImgUrl(object.getAvatar());
				model.setSortLetters(getSelling(object.getNickname()));
				model.setPhone(object.getContact_phone());
				model.setContributionNumb(object.getShop_contribution());
				model.setPartnerNumb(object.getPartner_num());
				model.setType(2);
				toadds.add(model);
				total_numb ++;
			}
			
			
			// Only the partners are sorted, so the title rows stay in front of their sections.
			Collections.sort(toadds, pinyinComparator);
			adapter.getDataList().addAll(toadds);
		}
		adapter.notifyDataSetChanged();
		
		search_total_numb_txt.setText("总人数：" + total_numb + "人");
		
		// The empty-state text shows only when there is neither a master nor a partner.
		if (total_numb == 0) {
			contacts_no_data_txt.setVisibility(View.VISIBLE);
		}else {
			contacts_no_data_txt.setVisibility(View.GONE);
		}
		
		L.wd("initListData end");
	}

	private void initListView() {
		initTopView();
		adapter = new ContactsAdapter(this);
		main_listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		main_listview.setDivider(new ColorDrawable(Color.TRANSPARENT));
		main_listview.setCacheColorHint(Color.TRANSPARENT);
		// The header is added before setAdapter, because older Android versions reject
		// addHeaderView after an adapter is set.
		main_listview.addHeaderView(serachLayout);
		main_listview.setAdapter(adapter);
		main_listview.setOnItemClickListener(this);
		isInited = true;
	}
	
	private void initTopView() {
        serachLayout = getLayoutInflater().inflate(R.layout.top_view_search_contacts, null);
        searchRelay = serachLayout.findViewById(R.id.search_relay);
        serach_hint_txt =  (TextView) serachLayout.findViewById(R.id.serach_hint_txt);
        totalNumbLayout =  serachLayout.findViewById(R.id.total_numb_layout);
        newNumbLayout =  serachLayout.findViewById(R.id.new_numb_layout);
        search_total_numb_txt = (TextView) serachLayout.findViewById(R.id.search_total_numb_txt);
        search_new_numb_txt =  (TextView) serachLayout.findViewById(R.id.new_numb_txt);
        search_new_numb_tip =  (TextView) serachLayout.findViewById(R.id.search_new_numb_tip);
        
        badgeView = new BadgeView(this, search_new_numb_txt);
        badgeView.setBadgePosition(2);//设置badgeView要显示的位置
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        badgeView.setBackgroundResource(R.drawable.badge_ifaux);//设置badgeView的背景图片
        badgeView.setGravity(Gravity.CENTER);
        
        searchRelay.setOnClickListener(this);
        totalNumbLayout.setOnClickListener(this);
        newNumbLayout.setOnClickListener(this);
        
        serach_hint_txt.setText("昵称/萌店号");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == searchRelay.getId()) {// 查找
			// The search bar is hidden while the search screen is open; onResume shows it again.
			searchRelay.setVisibility(View.GONE);
			ContactsSearchLocalActivity.startActivity(this);
		} else if (v.getId() == totalNumbLayout.getId()) {// 总人数点击
			
		} else if (v.getId() == newNumbLayout.getId()) {// 合伙人新增数量
			
			// Resets the new-partner count in app state, deletes stored messages of type "7", and
			// broadcasts 0 so the receiver above clears the badge.
			VkerApplication.getInstance().contactsInfo.setNewPartnerNum(0);
			RefreshMessageOperation operation = new RefreshMessageOperation();
			operation.delByType("7");
			MessageReceiverUtil.sendUnReadNewFriendCountReceiver(this, 0);
			
			ContactsAddActivity.startActivity(this, isHasMaster);
		} else if (v.getId() == common_toplayout_left.getId()) {// 退出
			finish();
		} else if (v.getId() == common_toplayout_right.getId()) {// 设置
			ContactsSortActivity.startActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (newFriendsUnReadMsgReceiver != null) {
			UnReadMsgCountReceiver.unRegisterNewMsgReceiver(ContactsActivity.this, newFriendsUnReadMsgReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the search header
		if (position > 0 && position <= adapter.getDataList().size()) {
			// position - 1 maps a list position to a data index. Title rows (type 0) are ignored.
			final ContactsModel model = adapter.getDataList().get(position - 1);
			if (model != null) {
				if (model.getType()==0) {
					return;
				} 
				
				PersonalHomeActivity.startActivity(this, model.getShop_id());
				
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (searchRelay!=null) {
			searchRelay.setVisibility(View.VISIBLE);
		}
	}

	public void updateNewPartnerCount(){
	}
	
	@Override
	public void refreshUI(int task_id, MSG message) {
		switch (task_id) {
		case LOAD_CONTACTS_LIST_REFRESH_TASK_ID:
			// A failed load leaves the list unchanged, and the dialog is still dismissed below.
			if (message.getIsSuccess()) {
				List<ContactsObject> list = (List<ContactsObject>) message.getObj();
				initListData(list);
			}
			break;
		default:
			break;
		}
		dismissProgressDialog();
	}

}
