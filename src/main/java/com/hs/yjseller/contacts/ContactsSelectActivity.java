/*
 * Lets the user pick contacts to start a chat. A header offers a group list, face-to-face, partner
 * selection and the user's master, and the list below holds friends through the
 * ContactsSelectAdapter from getAdapter. Selection lives in the adapter's selected map, keyed by
 * shop id, plus a fixed map keyed by imuc uid for a contact passed in from a single chat, which
 * cannot be deselected. The confirm button gathers both sets and opens a one-to-one consult when
 * exactly one contact results, or creates a group otherwise. The partner picker returns its choice
 * through onActivityResult, and the remaining overrides supply texts, icons and adapters to the
 * base activity.
 */
package com.hs.yjseller.contacts;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.ContactsSearchLocalAdapter;
import com.hs.yjseller.adapters.ContactsSelectAdapter;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.ConsultGroupTransitActivity;
import com.hs.yjseller.easemob.FaceToFaceActivity;
import com.hs.yjseller.easemob.GroupListActivity;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsSelectActivity extends
		BaseContactsActivity<ContactsObjectV3> {

	/**
	 * Request code that onActivityResult matches to read the map returned by the partner picker.
	 */
	private final int PARTNER_SELECT_REQUEST_CODE = 101;
	private static final String EXTRA_SELECT_CONTACTS_OBJECTV3_KEY = "selectContactsObjectV3";
	private static final String EXTRA_IS_FROM_SINGLE_CHAT_KEY = "isFromSingleChat";
	// 头部view
	private View search_layout_now;
	private View search_layout_master;
	private View search_layout_face;
	private View search_layout_partner;
	private TextView search_layout_partner_title;
	private CircleImageView search_layout_master_item_img;
	private TextView search_layout_master_item_name;
	private ImageView search_layout_master_item_selecte;
	private ContactsSelectAdapter adapter;
	// 是否来自单聊
	private boolean isFromSingleChat = false;
	// 来自单聊传过来的一起拉入会话的联系人
	private ContactsObjectV3 contactsObjectV3;

	/**
	 * 不带任何参数启动
	 * 
	 * @param context
	 */
	public static void startActivity(Context context) {
		Intent mIntent = new Intent(context, ContactsSelectActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * 从单聊来启动
	 * 
	 * @param context
	 * @param contactsObjectV3
	 */
	public static void startActivityFromSingleChat(Context context,
			ContactsObjectV3 contactsObjectV3) {
		Intent intent = new Intent(context, ContactsSelectActivity.class);
		// The contact travels as a Serializable extra, and initUI reads it back with
		// getSerializableExtra.
		intent.putExtra(EXTRA_SELECT_CONTACTS_OBJECTV3_KEY, contactsObjectV3);
		intent.putExtra(EXTRA_IS_FROM_SINGLE_CHAT_KEY, true);
		context.startActivity(intent);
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
		// 初始化数据
		contactsObjectV3 = (ContactsObjectV3) getIntent()
				.getSerializableExtra(
						ContactsSelectActivity.EXTRA_SELECT_CONTACTS_OBJECTV3_KEY);
		// Both extras are read before super.initUI() so the fields are already set for any
		// overridden hook it calls, such as initHeaderView, which hides rows when isFromSingleChat
		// is true.
		isFromSingleChat = getIntent().getBooleanExtra(
				EXTRA_IS_FROM_SINGLE_CHAT_KEY, false);
		super.initUI();
		initToptitle();
		// The passed contact is pinned only when it has an imuc uid; without one, nothing is
		// fixed.
		if (contactsObjectV3 != null
				&& !Util.isEmpty(contactsObjectV3.getImucUid())) {
			adapter.setFixedSelectMap(contactsObjectV3.getImucUid(),
					contactsObjectV3);
		}
		updateTopView();
	}

	@Override
	protected void updateMasterView(ContactsObjectV3 masterEntity) {
		// The check reads the master field, not the masterEntity argument. The indicator shows
		// icon_3 only when the pinned contact is the master, marking it as fixed.
		if (master != null) {
			search_layout_master.setVisibility(View.VISIBLE);
			search_layout_master_item_selecte.setVisibility(View.VISIBLE);
			search_layout_master_item_selecte
					.setImageResource(contactsObjectV3 == null
							|| Util.isEmpty(contactsObjectV3.getImucUid())
							|| !contactsObjectV3.getImucUid().equals(
									master.getImucUid()) ? R.drawable.contacts_select_activity_icon
							: R.drawable.contacts_select_activity_icon_3);
			search_layout_master_item_name.setText(master.getNameForUI());
			ImageLoaderUtil.displayImage(this, master.getAvatar(),
					search_layout_master_item_img,
					getDisplayImageOptionsDefaultAvatar());
		} else {
			search_layout_master.setVisibility(View.GONE);
		}
		// The partner list is refreshed whether or not a master exists.
		refreshPartnerList();
	}

	@Override
	protected void updateRefreshView(List<ContactsObjectV3> beans) {
		if (beans == null || beans.size() == 0) {
			search_layout_partner_title.setVisibility(View.GONE);
		} else {
			search_layout_partner_title.setVisibility(View.GONE);
		}
		updateNoDataView(false);
	}

	private synchronized void updateTopView() {
		getGroupTitleCountTask();
		getMasterObjectTask();
	}

	private void initToptitle() {
		common_toplayout_left.setText("取消");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == search_layout_now.getId()) {
			GroupListActivity.startActivity(this, 1);
		} else if (v.getId() == search_layout_face.getId()) {
			FaceToFaceActivity.startActivity(this);
		} else if (v.getId() == search_layout_partner.getId()) {
			PartnerSelectActivity.startActivityForResult(this,
					PARTNER_SELECT_REQUEST_CODE, adapter.getSelectedMap());
		}
		// 右上角的确定点击
		else if (v.getId() == common_toplayout_right.getId()) {
			// Nothing happens unless at least one contact is in the selected map; the fixed
			// contact alone does not trigger confirm.
			if (adapter.getSelectedMap().size() != 0) {
				ArrayList<ContactsObjectV3> list = new ArrayList<ContactsObjectV3>();
				// 如果是来自单聊
				if (isFromSingleChat) {
					// Fixed contacts go into the list first, skipping any with an empty imuc uid
					// or with the user's own uid.
					for (ContactsObjectV3 c : adapter.getFixedSelectedMap()
							.values()) {
						// 去除自己
						if (!Util.isEmpty(c.getImucUid())
								&& !c.getImucUid().equals(
										EasemobHolder.getInstance()
												.getImucUid())) {
							list.add(c);
						}
					}
				}
				list.addAll(adapter.getSelectedMap().values());
				// 如果只有一个联系人 启动单聊
				if (list.size() == 1) {
					ContactsObjectV3 item = list.get(0);
					// The type checks run in this order and the first match wins; if none match,
					// no consult opens, but the page still closes.
					if (item.isMySelf()) {
						ConsultTransitActivity.startActivityMySelf(this);
					} else if (item.isFriend()) {
						ConsultTransitActivity.startActivityMDer(this,
								item.getShopId());
					} else if (item.isMaster()) {
						ConsultTransitActivity.startActivityMaster(this,
								item.getShopId());
					} else if (item.isPartner()) {
						ConsultTransitActivity.startActivityPartner(this,
								item.getShopId());
					}
					// 延迟关闭当前页面
					common_toplayout_right.postDelayed(
							new Runnable() {
								@Override
								public void run() {
									finish();
								}
							},
							700L);
				} else {
					ConsultGroupTransitActivity.startActivityCreateGroup(this,
							list);
				}
			}
		} else if (v.getId() == search_layout_master.getId() && master != null) {
			// 已固定选中的联系人不能取消
			if (contactsObjectV3 != null
					&& !Util.isEmpty(contactsObjectV3.getImucUid())
					&& contactsObjectV3.getImucUid().equals(master.getImucUid())) {
				// Taps on a pinned master are ignored, so it stays selected.
				return;
			}
			// Toggles the master in the selected map by shop id and mirrors the change with
			// removeItem or addItem. The indicator is then set from the map's new state.
			if (adapter.getSelectedMap().containsKey(master.getShopId())) {
				adapter.getSelectedMap().remove(master.getShopId());
				removeItem(master.getShopId(), true);
			} else {
				adapter.getSelectedMap().put(master.getShopId(), master);
				addItem(master.getShopId(), master.getAvatar(), true);
			}
			search_layout_master_item_selecte
					.setImageResource(adapter.getSelectedMap().containsKey(
							master.getShopId()) ? R.drawable.contacts_select_activity_icon_2
							: R.drawable.contacts_select_activity_icon);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case PARTNER_SELECT_REQUEST_CODE:
			// A cancelled picker or missing data leaves the selection unchanged; otherwise the
			// returned map is handed to the adapter.
			if (resultCode == RESULT_OK && data != null) {
				@SuppressWarnings("unchecked")
				Map<String, ContactsObjectV3> map = (Map<String, ContactsObjectV3>) data
						.getSerializableExtra("map");
				adapter.refreshSelectdMap(map);
			}
			break;
		}
	}

	@Override
	protected void updateHeaderView(String itemId, boolean isSelected) {
		// Only the master row in the header has its own indicator, so updates for other ids are
		// ignored.
		if (master != null && master.getShopId().equals(itemId)) {
			search_layout_master_item_selecte
					.setImageResource(isSelected ? R.drawable.contacts_select_activity_icon
							: R.drawable.contacts_select_activity_icon_2);
		}
	}

	@Override
	protected void updateHeaderViewFromSearch(ContactsObjectV3 item,
			boolean isSelected) {
		// Same matching as updateHeaderView, but using the shop id of an item picked from search.
		if (master != null && master.getShopId().equals(item.getShopId())) {
			search_layout_master_item_selecte
					.setImageResource(isSelected ? R.drawable.contacts_select_activity_icon
							: R.drawable.contacts_select_activity_icon_2);
		}
	}

	@Override
	protected ContactsBaseAdapter getAdapter() {
		// Created once on first request, so every caller gets the same instance and shares its
		// selected and fixed maps.
		if (adapter == null) {
			adapter = new ContactsSelectAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND, 300);
		}
		return adapter;
	}

	@Override
	protected ContactsBaseAdapter getSearchAdapter() {
		// A new search adapter is returned on every call.
		return new ContactsSearchLocalAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND);
	}

	@Override
	protected View initHeaderView() {
		// Inflated with a null root, so the layout params of the XML root are not applied here.
		View view = getLayoutInflater().inflate(
				R.layout.activity_contacts_select, null);
		search_layout_now = view.findViewById(R.id.search_layout_now);
		search_layout_master = view.findViewById(R.id.search_layout_master);
		search_layout_face = view.findViewById(R.id.search_layout_face);
		search_layout_partner = view.findViewById(R.id.search_layout_partner);
		search_layout_master_item_name = (TextView) view
				.findViewById(R.id.content_contacts_item_layout_name);
		search_layout_master_item_img = (CircleImageView) view
				.findViewById(R.id.content_contacts_item_layout_img);
		search_layout_master_item_selecte = (ImageView) view
				.findViewById(R.id.content_contacts_item_layout_selected);
		search_layout_partner_title = (TextView) view
				.findViewById(R.id.search_layout_partner_title);
		// The partner title starts hidden, and updateRefreshView keeps it hidden.
		search_layout_partner_title.setVisibility(View.GONE);

		search_layout_master.setOnClickListener(this);
		search_layout_now.setOnClickListener(this);
		search_layout_face.setOnClickListener(this);
		search_layout_partner.setOnClickListener(this);

		// 如果来自单聊则 隐藏这3个布局
		if (isFromSingleChat) {
			// From a single chat only the master row stays available, because the group list,
			// face-to-face and partner picker rows are hidden.
			search_layout_now.setVisibility(View.GONE);
			search_layout_face.setVisibility(View.GONE);
			search_layout_partner.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	protected void emptyBtnClick() {
		AddFriendActivity.startActivity(this);
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.contacts_select_activity_icon_4;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "还没有联系人哦~";
	}

	@Override
	protected Spanned getEmptyViewBtnTxt() {
		return Html.fromHtml("<font color=\'#000000\'>添加好友</font>");
	}

	@Override
	protected int getEmptyViewBtnBackGround() {
		return -1;
	}

	@Override
	protected String getTitleViewTxt() {
		return "选择联系人";
	}

	@Override
	protected String getTitleViewRightTxt() {
		return "确定";
	}
}
