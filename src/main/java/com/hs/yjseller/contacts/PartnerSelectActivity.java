/*
 * Lets the user pick partners from the contacts list and hands the picks back to the calling
 * screen. startActivityForResult copies the caller's selection into the intent. initUI restores
 * the partner entries of that selection into the adapter and the chosen-item strip, then loads the
 * sorted list through LoadContactsSortTask. The top-right confirm button returns a copy of the
 * adapter's selection map under the same key, while the empty-page button finishes without setting
 * a result. Paging, sidebar jumps and search are switched off: their hooks are empty, the sidebar
 * is hidden and no search adapter is given.
 */
package com.hs.yjseller.contacts;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.ContactsSelectAdapter;
import com.hs.yjseller.contacts.task.LoadContactsSortTask;
import com.hs.yjseller.entities.ContactsObjectV3;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks partners, most contributing first; the partners already selected on the calling picker
 * come checked, and the confirm button returns the selection under "map".
 */
public class PartnerSelectActivity extends BaseContactsActivity<ContactsObjectV3> {

	private static final String EXTRA_SELECTED_MAP_KEY = "map";
	private ContactsSelectAdapter adapter;

	public static void startActivityForResult(Activity activity, int requestCode, Map<String, ContactsObjectV3> selectedMap) {
		Intent intent = new Intent(activity, PartnerSelectActivity.class);
		// Copied into a HashMap, which is Serializable, so it can travel as an extra whatever Map
		// type the caller passes.
		intent.putExtra(EXTRA_SELECTED_MAP_KEY, new HashMap<String, ContactsObjectV3>(selectedMap));
		activity.startActivityForResult(intent, requestCode);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initUI() {
		super.initUI();
		sidebar.setVisibility(View.GONE);
		Map<String, ContactsObjectV3> selectedMap = (Map<String, ContactsObjectV3>) getIntent().getSerializableExtra(EXTRA_SELECTED_MAP_KEY);
		if (selectedMap != null) {
			for (ContactsObjectV3 c : selectedMap.values()) {
				// Only partner entries are restored, so other contacts in the passed map are
				// dropped and are also absent from the map this page returns.
				if (c.isPartner()) {
					adapter.getSelectedMap().put(c.getShopId(), c);
					addItem(c.getShopId(), c.getAvatar(), false);
				}
			}
		}
		// Called after the restore loop so the top-right button is updated with the preselected
		// partners already in place.
		updateRightBtn();
		refreshPartnerList();
	}

	@Override
	protected void refreshPartnerList() {
		// One load of PAGE_SIZE sorted contacts, tagged with task id 1001.
		execuTask(new LoadContactsSortTask(1001, true, PAGE_SIZE));
	}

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
	public void onClick(View v) {
		super.onClick(v);
		// The base class handles the click first; only the top-right confirm button returns the
		// selection.
		if (v == common_toplayout_right) {
			// Sent back under the same "map" key it arrived with, so the caller reads the result
			// the way it wrote the request.
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_MAP_KEY, (Serializable) new HashMap<String, ContactsObjectV3>(adapter.getSelectedMap())));
			finish();
		}
	}

	@Override
	protected void updateMasterView(ContactsObjectV3 master) {
	}

	@Override
	protected void updateRefreshView(List<ContactsObjectV3> list) {
		// A null or empty result shows the empty page built from the icon, tip and back button
		// below.
		updateNoDataView(list == null || list.size() == 0);
	}

	@Override
	protected ContactsBaseAdapter getAdapter() {
		if (adapter == null) {
			adapter = new ContactsSelectAdapter(this, ContactsBaseAdapter$Model.MODEL_PARTNER, PAGE_SIZE);
		}
		return adapter;
	}

	@Override
	protected ContactsBaseAdapter getSearchAdapter() {
		return null;
	}

	@Override
	protected View initHeaderView() {
		// An empty View is used as the header, so this page shows no header content.
		return new View(this);
	}

	@Override
	protected void emptyBtnClick() {
		finish();
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.icon_no_contacts;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "还没有合伙人哦~";
	}

	@Override
	protected Spanned getEmptyViewBtnTxt() {
		return Html.fromHtml("<font color='#000000'>返回</font>");
	}

	@Override
	protected int getEmptyViewBtnBackGround() {
		return -1;
	}

	@Override
	protected String getTitleViewTxt() {
		return "选择合伙人";
	}

	@Override
	protected String getTitleViewRightTxt() {
		return "确定";
	}
}
