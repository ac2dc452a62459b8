package com.hs.yjseller.icenter.address;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;

class DeleteMenuItemClickListener implements OnMenuItemClickListener {
	final AddressManagerActivity activity;
	DeleteMenuItemClickListener(AddressManagerActivity activity){this.activity=activity;}
	/**
	 * index follows the order DeleteMenuCreator adds items. View type 0 has a single delete
	 * item, so its index is ignored.
	 */
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (menu.getViewType() == 0) {
			activity.deleteAddress(position);
		} else if (1 == menu.getViewType()) {
			switch (index) {
			case 0:
				activity.setDefault(position);
				break;
			case 1:
				activity.deleteAddress(position);
				break;
			}
		}
		return false;
	}
}
