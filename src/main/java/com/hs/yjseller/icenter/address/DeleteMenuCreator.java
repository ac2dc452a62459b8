package com.hs.yjseller.icenter.address;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;

/**
 * Builds each row's swipe menu by view type. Type 0 gets only a delete item, type 1 gets
 * set-default then delete, and any other type gets no items.
 */
class DeleteMenuCreator implements SwipeMenuCreator {
	final AddressManagerActivity activity;
	DeleteMenuCreator(AddressManagerActivity activity){this.activity=activity;}
	public void create(SwipeMenu menu) {
		// create "delete" item
		switch (menu.getViewType()) {
		case 0:
			SwipeMenuItem swipeMenuItem = new SwipeMenuItem(activity.getApplicationContext());
			swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
			swipeMenuItem.setWidth(activity.dp2px(65));
			swipeMenuItem.setTitle("删除");
			swipeMenuItem.setTitleColor(Color.WHITE);
			swipeMenuItem.setTitleSize(13);
			menu.addMenuItem(swipeMenuItem);
			break;
		// The order items are added here fixes the index the click listener receives: set default
		// is 0 and delete is 1.
		case 1:
			// create "set default" item
			swipeMenuItem = new SwipeMenuItem(activity.getApplicationContext());
			swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(248, 248, 248)));
			swipeMenuItem.setWidth(activity.dp2px(65));
			swipeMenuItem.setTitle("设为默认");
			swipeMenuItem.setTitleSize(13);
			swipeMenuItem.setTitleColor(Color.parseColor("#666666"));
			menu.addMenuItem(swipeMenuItem);

			// create "delete" item
			swipeMenuItem = new SwipeMenuItem(activity.getApplicationContext());
			swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
			swipeMenuItem.setWidth(activity.dp2px(65));
			swipeMenuItem.setTitle("删除");
			swipeMenuItem.setTitleColor(Color.WHITE);
			swipeMenuItem.setTitleSize(13);
			menu.addMenuItem(swipeMenuItem);
			break;
		}
	}
}
