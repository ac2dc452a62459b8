/*
 * Adds one delete item to each swipe menu, a red button with the bill icon, which
 * BillFragment.onMenuItemClick receives as index 0. The context passed to the constructor is used
 * to build the item and to convert its width.
 */
package com.hs.yjseller.fortune.billfragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuCreator;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuItem;

class BillSwipeMenuCreator implements SwipeMenuCreator{
	
	final BillFragment billFragment;
	private Context context;

	public BillSwipeMenuCreator(BillFragment billFragment,Context context) {
		this.billFragment = billFragment;
		this.context = context;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(context);
		item.setBackground(new ColorDrawable(Color.RED));
		item.setIcon(R.drawable.bill_swipe_menu_creator_item);
		// Converts 90 dp to pixels for the current screen density, so the button keeps the same
		// physical width on every screen.
		item.setWidth(DensityUtil.dp2px(context, 90.0f));
		menu.addMenuItem(item);
	}

}
