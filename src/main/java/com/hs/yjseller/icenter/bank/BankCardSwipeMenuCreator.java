/*
 * Every menu, whatever its view type, receives the same single item. It has a red background and a
 * width of 65 dp converted to pixels through the activity's dp2px. Its white title is set at size
 * 13. So the delete item is always at index 0 of the menu.
 */
package com.hs.yjseller.icenter.bank;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;

/**
 * Gives each bank card row a single delete item.
 */
class BankCardSwipeMenuCreator implements SwipeMenuCreator {
	final BankCardManagerActivity activity;
	BankCardSwipeMenuCreator(BankCardManagerActivity activity){this.activity=activity;}
	public void create(SwipeMenu menu) {
		// The item is built with the application context, not the activity itself.
		SwipeMenuItem swipeMenuItem = new SwipeMenuItem(activity.getApplicationContext());
		swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		swipeMenuItem.setWidth(activity.dp2px(65));
		swipeMenuItem.setTitle("删除");
		swipeMenuItem.setTitleColor(Color.WHITE);
		swipeMenuItem.setTitleSize(13);
		menu.addMenuItem(swipeMenuItem);
	}
}
