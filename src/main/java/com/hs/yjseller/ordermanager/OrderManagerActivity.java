/*
 * Shows the order lists as tabs. The names from VKConstants.ORDER_MANAGE_GUIDE_MENUS fill a
 * SlideGuideMenu. A tab click replaces the content area with a new OrderManagerFragment built from
 * that menu's type and the activeType extra. initUI shows the first tab by calling the click
 * listener itself, and the search bar opens SearchActivity for orders.
 */
package com.hs.yjseller.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.SearchActivity;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {

	/**
	 * Callers pass the activeType here, and it reaches every tab's fragment through the intent
	 * extra.
	 */
	public static void startActivity(Context context, int activeType) {
		Intent intent = new Intent(context, OrderManagerActivity.class)
				.putExtra(EXTRA_KEY_ACTIVE_TYPE, activeType);
		context.startActivity(intent);
	}

	private static final String EXTRA_KEY_ACTIVE_TYPE = "activeType";

	SlideGuideMenu orderSlideGuideMenu;

	/**
	 * Stays -1 until a tab has been shown; the check in onCreate reads it.
	 */
	int selectedIndex = -1;

	int activeType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_manager);
		initViewAndData();
		// OrderManagerActivity_ already ran initUI when the content above was set, which showed
		// the first tab; it runs here only when no tab is shown yet.
		if (selectedIndex < 0) {
			initUI();
		}
	}

	private void initViewAndData() {
		orderSlideGuideMenu = (SlideGuideMenu) findViewById(R.id.ordersGuideMenuSlider);
		// Falls back to 0 when the extra is absent, for example when the activity is started
		// without this factory.
		activeType = getIntent().getIntExtra(EXTRA_KEY_ACTIVE_TYPE, 0);

		((LinearLayout) findViewById(R.id.search_layout))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						searchClick();

					}
				});
	}

	@Override
	public void initUI() {
		IStatistics.getInstance(OrderManagerActivity.this)
				.pageStatistic("order_manage", "pv", "view");

		List<String> menuNameList = new ArrayList<String>();
		for (GuideMenuInfo menuInfo : VKConstants.ORDER_MANAGE_GUIDE_MENUS) {
			menuNameList.add(menuInfo.getMenuName());
		}
		orderSlideGuideMenu.setMenuNameList(menuNameList);
		orderSlideGuideMenu.loadMenu();
		orderSlideGuideMenu
				.setOnSlideGuideClick(new SlideGuideMenu.OnSlideGuideClick() {
					@Override
					public void onSlideGuideClick(int position) {
						selectedIndex = position;
						switchFragment(position);
					}
				});
		// Going through the listener, rather than calling switchFragment(0) directly, also sets
		// selectedIndex to 0.
		orderSlideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(0);
	}

	/**
	 * Builds a new fragment from the menu entry's type on every switch, so each tab switch starts
	 * from a fresh instance.
	 */
	final void switchFragment(int position) {
		if (position <= VKConstants.ORDER_MANAGE_GUIDE_MENUS.length) {
			replaceFragment(
					R.id.content,
					OrderManagerFragment.newInstance(
							VKConstants.ORDER_MANAGE_GUIDE_MENUS[position]
									.getType(), activeType), false, false);
		}
	}

	public void searchClick() {
		SearchActivity.startActivityOrder(this);
	}

}
