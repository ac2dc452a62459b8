/*
 * Hosts the buyer's order list, which can be narrowed two ways: a tab menu built from
 * VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS picks an order status, and a drop-down panel of buttons
 * picks an order group and business type. Either choice ends by replacing the fragment in
 * R.id.fragment_holder with a new BuyerOrderListFragment. onCreate runs initView, which finds the
 * views and reads the requested start tab, and then initUI. initUI may let segue's pid override
 * that tab, then builds the button data, the title listeners and the menu. showPopupView and
 * dismissPopupView animate the panel, and the back key closes an open panel instead of leaving the
 * screen.
 */
package com.hs.yjseller.ordermanager.buys;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.UIComponent.MenuView;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderListActivity extends BaseActivity {
	protected LinearLayout titleLinLay;
	protected LinearLayout linear_popup_background;
	protected ImageView iv_arrow;
	protected MenuView mMenuView;
	protected LinearLayout bottomBtnLinLay;
	protected int defaultTabIndex;
	/**
	 * Starts at -1, meaning no tab, and initMenuView sets it to defaultTabIndex; after a search,
	 * onActivityResult rebuilds the fragment for this index, and switchFragment does nothing for
	 * -1.
	 */
	int selectedIndex = -1;
	/**
	 * While true, both the back key handler and bottomClick skip starting another dismiss
	 * animation.
	 */
	boolean isHidding = false;
	private List<BottomButtonInfo> bottomBtnObjList;

	private static final String EXTRA_DEFAULT_TAB_INDEX_KEY = "defaultTabIndex";

	private static final int ORDER_SEARCH_REQUEST_CODE = 100;
	/**
	 * Tab positions come from the VKConstants guide menus and are used as indexes into
	 * BUYER_ORDER_LIST_GUIDE_MENUS.
	 */
	public static final int ALL_ORDER_GUIDE_MENU_INDEX = VKConstants.ALL_ORDER_GUIDE_MENU
			.getPosition();
	public static final int PENDING_PAYMENT_GUIDE_MENU_INDEX = VKConstants.PENDING_PAYMENT_GUIDE_MENU
			.getPosition();
	public static final int TO_BE_SHIPPED_GUIDE_MENU_INDEX = VKConstants.TO_BE_SHIPPED_GUIDE_MENU
			.getPosition();
	public static final int INBOUND_GUIDE_MENU_INDEX = VKConstants.INBOUND_GUIDE_MENU
			.getPosition();
	public static final int TO_BE_EVALUATED_GUIDE_MENU_INDEX = VKConstants.TO_BE_EVALUATED_GUIDE_MENU
			.getPosition();

	/**
	 * An index outside the menu range falls back to the all-orders tab, e.g. both -1 and
	 * BUYER_ORDER_LIST_GUIDE_MENUS.length become ALL_ORDER_GUIDE_MENU_INDEX, so this entry point
	 * never passes an index that switchFragment would ignore.
	 */
	public static void startActivity(Context context, int defaultTabIndex) {
		if (defaultTabIndex < 0
				|| defaultTabIndex >= VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS.length) {
			defaultTabIndex = ALL_ORDER_GUIDE_MENU_INDEX;
		}
		context.startActivity(new Intent(context, BuyerOrderListActivity.class)
				.putExtra(EXTRA_DEFAULT_TAB_INDEX_KEY, defaultTabIndex));
	}

	/**
	 * No extra is put here, so initView reads its default of 0 for defaultTabIndex.
	 */
	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, BuyerOrderListActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyer_order_list_layout);
		initView();
		initUI();
	}

	public void initView() {
		mMenuView = (MenuView) findViewById(R.id.menu_view);
		titleLinLay = (LinearLayout) findViewById(R.id.title_linLay);
		bottomBtnLinLay = (LinearLayout) findViewById(R.id.bottom_btn_linLay);
		linear_popup_background = (LinearLayout) findViewById(R.id.bottomPopupView);
		iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
		Intent intent = getIntent();
		// The fallback is the literal 0, not ALL_ORDER_GUIDE_MENU_INDEX.
		defaultTabIndex = intent.getIntExtra(EXTRA_DEFAULT_TAB_INDEX_KEY, 0);
		findViewById(R.id.iv_search).setOnClickListener(
				new SearchClickListener(this));
	}

	@Override
	public void initUI() {
		// segue is inherited from BaseActivity. A numeric pid within the menu range overrides the
		// intent's tab; a non-numeric pid throws NumberFormatException, which is caught and
		// printed, so the intent's tab stays.
		if (segue != null) {
			if (!Util.isEmpty(segue.getPid())) {
				try {
					int pid = Integer.parseInt(segue.getPid());
					if (pid >= 0
							&& pid < VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS.length) {
						defaultTabIndex = pid;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Order matters: initData must fill bottomBtnObjList before showPopupView can use it, and
		// initMenuView comes last because it may load the first fragment.
		initData();
		initTitleView();
		initMenuView();
	}
	
	
	/**
	 * 全部  :all
	 * 抽奖团		:onegroup
	 * 秒杀团		:seckillgroup
	 * 超级团		:supergroup
	 * 海淘团		:Overseasgroup
	 * 普通订单		:normal
	 * 普通团		:normalgroup
	 * 试用团 		:trialgroup 
	 */
	private void initData() {
		// Each entry holds a label, background, text color, selected flag, group type and business
		// type; bottomClick passes the last two to BuyerOrderListFragment.newInstance. The first
		// entry starts with the solid background and light text, but its selected flag is false,
		// so the first tap on it still runs the restyling loop.
		bottomBtnObjList = new ArrayList<BottomButtonInfo>();
		bottomBtnObjList.add(new BottomButtonInfo(this, "全部", R.drawable.bg_shape_rect_red_solid_15dp,  R.color.fff7f7f7, false, null, null).setStatisticName("all"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "抽奖团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "1", "1").setStatisticName("onegroup"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "秒杀团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "2", "1").setStatisticName("seckillgroup"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "超级团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "3", "1").setStatisticName("supergroup"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "海淘团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "4", "1").setStatisticName("Overseasgroup"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "普通订单", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, null, "0").setStatisticName("normal"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "普通团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "0", "1").setStatisticName("normalgroup"));
		bottomBtnObjList.add(new BottomButtonInfo(this, "试用团", R.drawable.bg_shape_rect_red_hollow_15dp,  R.color.ff333333, false, "5", "1").setStatisticName("trialgroup "));
	}
	
	private void addPopupItems(List<BottomButtonInfo> datas) {
		int paddingixels = getResources().getDimensionPixelOffset(R.dimen.out_padding_15dp);
		// Each button's minimum width is a quarter of the screen width after removing 66 px and
		// both side paddings; with a 1080 px screen and 45 px padding, (1080 - 66 - 90) / 4 = 231.
		int buttonMinWidth = (Util.getScreenWidth(this) - 66
				- 2 * paddingixels) / 4;
		int textSize = DensityUtil.dp2px(this, 14f);
		if (datas != null) {
			// showPopupView calls this each time the panel opens, so the old rows are cleared and
			// the buttons are rebuilt with the current styles.
			bottomBtnLinLay.removeAllViews();
			int buttonColumn = getButtonColumn();
			// Rows = ceil(size / columns): 8 entries in 4 columns give 2 rows, and 9 entries would
			// give 3, with one button in the last row.
			int rowCount = (int) Math.ceil(datas.size() / (1.0f * buttonColumn));
			for (int i = 0; i < rowCount; i++) {
				int from = i * buttonColumn;
				int to = from + buttonColumn;
				if (from >= datas.size()) {
					continue;
				} else {
					// Clamps the end of the last row to the list size so subList stays in range.
					if (to >= datas.size()) {
						to = datas.size();
					}
				}
				List<BottomButtonInfo> subList = datas.subList(from, to);
				if (subList == null || subList.size() == 0) {
					continue;
				}
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				linearLayout.setWeightSum(buttonColumn);
				LayoutParams layoutParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if (i != 0) {
					// Each row after the first gets a 30 px top margin.
					layoutParams.topMargin = 30;
				}
				bottomBtnLinLay.addView(linearLayout, layoutParams);
				for (int j = 0, len = subList.size(); j < len; j++) {
					BottomButtonInfo bottomButtonInfo = subList.get(j);
					final Button btn = new Button(this);
					btn.setGravity(Gravity.CENTER);
					btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					btn.setMinWidth(buttonMinWidth);
					btn.setHeight(DensityUtil.dp2px(this, 27f));
					// A text color resource of -1 falls back to plain black.
					if (bottomButtonInfo.textColorRes == -1) {
						btn.setTextColor(Color.BLACK);
					} else {
						btn.setTextColor(getResources().getColorStateList(
								bottomButtonInfo.textColorRes));
					}
					btn.setBackgroundResource(bottomButtonInfo.backgroundRes);
					btn.setText(bottomButtonInfo.text);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							buttonMinWidth, DensityUtil.dpTopx(this, 27f));
					params.rightMargin = 22;
					btn.setLayoutParams(params);
					linearLayout.addView(btn);
					// The listener gets the absolute index j + from into datas, not the column
					// within the row.
					btn.setOnClickListener(new BottomButtonClickListener(this, j
							+ from, datas));
				}
			}
		}
	}

	private void initTitleView() {
		linear_popup_background.setOnClickListener(new PopupBackgroundClickListener(this));
		titleLinLay.setOnClickListener(new TitleClickListener(this));
	}

	/**
	 * Slides the panel up by its measured height, fades the backdrop out and rotates the arrow
	 * back to 0, all together over 300 ms; DismissAnimatorListener is attached to the set with
	 * this activity.
	 */
	final void dismissPopupView() {
		AnimatorSet mAnimatorSet = new AnimatorSet();
		mAnimatorSet.playTogether(
		ObjectAnimator.ofFloat(bottomBtnLinLay, "translationY", 0, -bottomBtnLinLay.getMeasuredHeight()),
				ObjectAnimator.ofFloat(linear_popup_background, "alpha", 1, 0),
				ObjectAnimator.ofFloat(iv_arrow, "rotation", -180, 0));
		mAnimatorSet.setDuration(300);
		mAnimatorSet.addListener(new DismissAnimatorListener(this));
		mAnimatorSet.start();
	}

	final void showPopupView() {
		// Buttons are rebuilt before animating so they show the styling from the latest
		// bottomClick; each animation runs the reverse of its counterpart in dismissPopupView.
		addPopupItems(bottomBtnObjList);
		AnimatorSet mAnimatorSet = new AnimatorSet();
		mAnimatorSet.playTogether(
		ObjectAnimator.ofFloat(bottomBtnLinLay, "translationY", -bottomBtnLinLay.getMeasuredHeight(), 0),
				ObjectAnimator.ofFloat(linear_popup_background, "alpha", 0, 1),
				ObjectAnimator.ofFloat(iv_arrow, "rotation", 0, -180));
		mAnimatorSet.setDuration(300);
		mAnimatorSet.addListener(new ShowAnimatorListener(this));
		mAnimatorSet.start();

	}

	private void initMenuView() {
		List<String> dataList = new ArrayList<>();
		for (GuideMenuInfo guideMenu : VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS) {
			dataList.add(guideMenu.getMenuName());
		}
		// The menu gets one text item per guide menu, each sized from 35 dp converted to pixels.
		mMenuView.setDataOnlyTxt2(dataList, dataList.size(), Util.dpToPx(
				getResources(), 35f));
		mMenuView.setOnItemClickListener(new MenuItemClickListener(this));
		// Only the all-orders tab loads its fragment here; for any other tab this method only
		// calls scrollToItemView and loads no fragment itself.
		selectedIndex = defaultTabIndex;
		if (defaultTabIndex == ALL_ORDER_GUIDE_MENU_INDEX) {
			switchFragment(defaultTabIndex);
		} else {
			mMenuView.scrollToItemView(defaultTabIndex);
		}
	}

	final void switchFragment(int index) {
		// An out-of-range index, including -1, does nothing. The fragment gets only the tab's
		// status string, so no group or business filter applies.
		if (index >= 0
				&& index < VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS.length) {
			replaceFragment(R.id.fragment_holder, BuyerOrderListFragment
					.newInstance(VKConstants.BUYER_ORDER_LIST_GUIDE_MENUS[index]
							.getTypeStr()), false, false);
		}
	}

	public void searchClick() {
		startActivityForResult(new Intent(this, BuyerOrderSearchActivity.class),
				ORDER_SEARCH_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 201 from the search screen reloads the current tab.
		if (requestCode == ORDER_SEARCH_REQUEST_CODE
				&& resultCode == 201) {
			switchFragment(selectedIndex);
		}
	}

	public void addAppraiseVoucherOk() {
		// Moves the menu back to the all-orders tab.
		mMenuView.scrollToItemView(ALL_ORDER_GUIDE_MENU_INDEX);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean dealDown = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// A back press while the panel is visible is always consumed, even when a dismiss
				// is already running, so the activity is not closed in mid-animation.
				if (bottomBtnLinLay.getVisibility() == View.VISIBLE) {
					if (!isHidding) {
						dismissPopupView();
					}
					dealDown = true;
				}
			}
		}
		if (dealDown) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	protected int getButtonColumn(){
		// Overriding this changes the row split and each row's weightSum, but buttonMinWidth in
		// addPopupItems still divides by 4.
		return 4;
	}

	public void bottomClick(int position, List<BottomButtonInfo> bottomBtnObjList) {
		// The tap is logged with the entry's statisticName under the current page name before
		// anything else happens.
		IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), bottomBtnObjList.get(position).statisticName, "tap");
		// Tapping the already-selected entry skips restyling. Otherwise that entry alone gets the
		// solid style and every other entry the hollow one, and the new styles appear when
		// showPopupView next rebuilds the buttons.
		if(!bottomBtnObjList.get(position).selected){
			bottomBtnObjList.get(position).selected = true;
			bottomBtnObjList.get(position).backgroundRes = R.drawable.bg_shape_rect_red_solid_15dp;
			bottomBtnObjList.get(position).textColorRes = R.color.fff7f7f7;
			for(int i = 0; i < bottomBtnObjList.size(); i++){
				if(i != position){
					bottomBtnObjList.get(i).selected = false;
					bottomBtnObjList.get(i).backgroundRes =  R.drawable.bg_shape_rect_red_hollow_15dp;
					bottomBtnObjList.get(i).textColorRes = R.color.ff333333;
				}
			}
		}
		if (!isHidding) {
			dismissPopupView();
		}
		// Resets the tab to index 0 and scrolls the menu there. It then loads a fragment with a
		// null status plus the entry's group and business types, so the filter covers orders of
		// every status.
		defaultTabIndex = 0;
		mMenuView.scrollToItemView(defaultTabIndex);
		replaceFragment(
				R.id.fragment_holder,
				BuyerOrderListFragment.newInstance(null, bottomBtnObjList.get(position).orderGroupType, bottomBtnObjList.get(position).orderBizType),
						false, false);
	}
}
