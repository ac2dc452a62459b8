package com.hs.yjseller.contacts;

import android.view.View;

import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.view.MoreDropDownView;

/**
 * The contacts page's "more" menu, matched by title: add a friend or scan a code (the scan result
 * comes back to the page, a CaptureActivity.ResultCallBack).
 */
class MoreMenuItemClickListener implements MoreDropDownView.onDropDownMenuItemClickListener {

	final ContactsActivity_3_0 activity;

	MoreMenuItemClickListener(ContactsActivity_3_0 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, String menuTitle) {
		if ("添加好友".equals(menuTitle)) {
			AddFriendActivity.startActivity(activity);
		} else if ("扫一扫".equals(menuTitle)) {
			CaptureActivity.startActivity(activity);
		}
	}
}
