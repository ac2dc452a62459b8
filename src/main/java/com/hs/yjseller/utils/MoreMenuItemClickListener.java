package com.hs.yjseller.utils;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.MenuInfo;

/** Closes the menu and hands the tapped entry's icon, name and position to the listener. */
class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
	final MoreMenuListPopWindow popWindow;

	MoreMenuItemClickListener(MoreMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popWindow.dismissPopWin();
		MenuInfo menuInfo = popWindow.moreMenuListAdapter.getItem(position);
		if (popWindow.onItemClickListener != null && menuInfo != null) {
			popWindow.onItemClickListener.onItemClick(menuInfo.getMenuIconResId(), menuInfo.getMenuName(), position);
		}
	}
}
