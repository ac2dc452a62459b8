/*
 * Builds the swipe menu for each followed-shop row, with one item that
 * ShopAttentionMenuItemClickListener matches as index 0.
 */
package com.hs.yjseller.icenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;

/** Each followed shop's swipe menu: one red "取消关注" item, index 0. */
class ShopAttentionMenuCreator implements SwipeMenuCreator {
	final ShopAttentionActivity activity;

	ShopAttentionMenuCreator(ShopAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
		// The background is a solid red made from these RGB values.
		item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		// A width of 90 dp is turned into pixels for the screen's density.
		item.setWidth(Util.dpToPx(activity.getResources(), 90));
		item.setTitle("取消关注");
		item.setTitleSize(15);
		// White title text on the red background.
		item.setTitleColor(Color.WHITE);
		// Adding only this one item keeps "取消关注" at index 0 for the click listener.
		menu.addMenuItem(item);
	}
}
