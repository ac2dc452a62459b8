/*
 * Shows bill lists in one screen: a title drop-down picks which list is shown, and a right-hand
 * button opens a time-range filter. Static start methods pack the list index, time filter, bill
 * type and two flags into the Intent; onCreate reads them, binds the views and requests the
 * bill-list configuration. When that request succeeds, refreshUI stores the bill-type and time
 * configurations. initBillConfigList then drops one entry if asked, selects the matching bill type
 * and time range, and loads the matching fragment. The drop-down panel is shown and hidden with
 * 300 ms animations, and the back key closes it first.
 */
package com.hs.yjseller.fortune;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillFilterAdapter;
import com.hs.yjseller.adapters.BillTypeListviewAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.BasicExhibitDataConfig;
import com.hs.yjseller.entities.BillConfig;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.fortune.billfragments.BillFlowWithdrawalFragment;
import com.hs.yjseller.fortune.billfragments.BillFragment;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class FortuneListActivity extends BaseFragmentActivity {
	
	/**
	 * VIEW_OF_* values are compared with each bill-type config entry's getType(), so they must
	 * match the type numbers in the fetched configuration. VIEW_OF_CASH_FLOW_LIST also selects a
	 * different fragment class.
	 */
	public static final int VIEW_OF_ALL_BILL_LIST = 0;// 所有账单的fragment
	public static final int VIEW_OF_HOUSTON_LIST = 1;
	public static final int VIEW_OF_OUT_BILL_LIST = 2;// 提现账单的fragment
	public static final int VIEW_OF_UN_ENSURE_BILL_LIST = 3;// 未到账的账单的fragment
	public static final int VIEW_OF_MTZ_LIST = 4;
	public static final int VIEW_OF_KDZD_LIST = 5;
	public static final int VIEW_OF_CASH_FLOW_LIST = 6;
	/**
	 * DATE_OF_* values are time-filter types matched against timeConfig entries. DATE_OF_ALL is
	 * the default when no filter extra is passed.
	 */
	public static final int DATE_OF_TODAY = 1;// 今天
	private static final String EXTRA_FRAGMENT_INDEX_KEY = "fragmentIndex";
	private static final String EXTRA_FRAGMENT_BILL_TYPE = "billType";
	private static final String EXTRA_FRAGMENT_INDEX_FILTER = "filterWhich";
	public static final int DATE_OF_THIS_MONTH = 3;// 本月
	public static final int DATE_OF_ALL = 99;// 所有时间段
	/**
	 * Task id that routes the bill-config reply to the matching case in refreshUI.
	 */
	private final int FINANCE_BILL_LIST_CONFIG_TASK_ID = 2001;
	/**
	 * When this equals JUSTSHOW, the arrow is hidden and taps on the title or arrow no longer open
	 * the bill-type panel.
	 */
	private String justShow;
	LinearLayout popuplayout, popuplayout_grey;
	private ListView billTypeList;
	TextView fortunelist_toplayout_right;
	private ImageView popupArrow;
	BillTypeListviewAdapter billTypeListviewAdapter;
	TextView title;
	private ImageView fortunelist_toplayout_left;
	/**
	 * Starts as the extra's value; initBillType then replaces it with the type of whichever config
	 * entry it selects.
	 */
	int fragmentIndex = VIEW_OF_ALL_BILL_LIST;
	/**
	 * Used only as the Intent extra key under which the boolean flag is stored, not as a value.
	 */
	private static final String IS_COME_MDFR = "false";
	int filterType = DATE_OF_ALL;
	PopupWindow popupWindow = null;
	List<BasicExhibitDataConfig> billTypeConfig = null;
	List<BasicExhibitDataConfig> timeConfig = null;
	/**
	 * Read as a guard: while true, taps on the grey mask and the back key do not start another
	 * hide animation.
	 */
	boolean isHidding = false;
	private static final String JUSTSHOW = "justShow";
	private boolean isComeMd = false;
	/**
	 * Sent both to the config request and to BillFragment. It stays 0 without an extra, because
	 * getExtra passes the current value as the default.
	 */
	private int billType = 0;

	/**
	 * Opens the default all-bills list and only sets the flag that later removes the
	 * VIEW_OF_MTZ_LIST entry from the choices.
	 */
	public static void startActivity(Context context, boolean isComeMdfr) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(IS_COME_MDFR, isComeMdfr);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, int billType) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_BILL_TYPE, billType);
		context.startActivity(intent);
	}

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		context.startActivity(intent);
	}

	public static void startActivityCashFlowFragment(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_CASH_FLOW_LIST);
		context.startActivity(intent);
	}

	/**
	 * Puts JUSTSHOW when true and a null string when false, so only the true case locks the
	 * bill-type panel.
	 */
	public static void startActivityCashFlowFragment(Context context, boolean justShow) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_CASH_FLOW_LIST);
		intent.putExtra(JUSTSHOW, justShow ? JUSTSHOW : null);
		context.startActivity(intent);
	}

	/**
	 * Only text exactly equal to JUSTSHOW locks the panel; any other text, or null, leaves it
	 * usable.
	 */
	public static void startActivityCashFlowFragment(Context context, String justShowText) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_CASH_FLOW_LIST);
		intent.putExtra(JUSTSHOW, justShowText);
		context.startActivity(intent);
	}

	public static void startActivityUnEnsureBill(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_UN_ENSURE_BILL_LIST);
		context.startActivity(intent);
	}

	public static void startActivityUnEnsureBill(Context context, boolean isComeMdfr) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_UN_ENSURE_BILL_LIST);
		intent.putExtra(IS_COME_MDFR, isComeMdfr);
		context.startActivity(intent);
	}

	public static void startActivityHoustonBill(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_HOUSTON_LIST);
		context.startActivity(intent);
	}

	public static void startActivityZYSRBill(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_MTZ_LIST);
		context.startActivity(intent);
	}

	public static void startActivityZYSRBill(Context context, boolean isComeMdfr) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_MTZ_LIST);
		intent.putExtra(IS_COME_MDFR, isComeMdfr);
		context.startActivity(intent);
	}

	public static void startActivityDXSRBill(Context context) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_KDZD_LIST);
		context.startActivity(intent);
	}

	public static void startActivityDXSRBill(Context context, boolean isComeMdfr) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_KDZD_LIST);
		intent.putExtra(IS_COME_MDFR, isComeMdfr);
		context.startActivity(intent);
	}

	/**
	 * isFragmentIndex is a VIEW_OF_* value, not a boolean; paramType is a DATE_OF_* time-filter
	 * type.
	 */
	public static void startActivityForFilter(Context context, int paramType, int isFragmentIndex) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_FILTER, paramType);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, isFragmentIndex);
		context.startActivity(intent);
	}

	/**
	 * Sets only the time filter and the flag, so the list index falls back to
	 * VIEW_OF_ALL_BILL_LIST.
	 */
	public static void startActivityForFilter(Context context, int paramType, boolean isComeMdfr) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_FILTER, paramType);
		intent.putExtra(IS_COME_MDFR, isComeMdfr);
		context.startActivity(intent);
	}

	public static void startActivityForAll(Context context, int isFragmentIndex, int timeType, int billType) {
		Intent intent = new Intent(context, FortuneListActivity.class);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_KEY, isFragmentIndex);
		intent.putExtra(EXTRA_FRAGMENT_INDEX_FILTER, timeType);
		intent.putExtra(EXTRA_FRAGMENT_BILL_TYPE, billType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fortunelist_main_layout);
		// Extras are read first so that justShow is known for the arrow check below and billType
		// is set before the config request.
		getExtra();
		popuplayout = (LinearLayout) findViewById(R.id.popuplayout);
		fortunelist_toplayout_right = (TextView) findViewById(R.id.fortunelist_toplayout_right);
		popuplayout_grey = (LinearLayout) findViewById(R.id.popuplayout_grey);
		popupArrow = (ImageView) findViewById(R.id.popupArrow);
		fortunelist_toplayout_left = (ImageView) findViewById(R.id.fortunelist_toplayout_left);
		title = (TextView) findViewById(R.id.titlename);
		billTypeList = (ListView) findViewById(R.id.billTypeList);
		fortunelist_toplayout_left.setOnClickListener(this);
		popuplayout_grey.setOnClickListener(this);
		title.setOnClickListener(this);
		popupArrow.setOnClickListener(this);
		if (JUSTSHOW.equals(justShow)) {
			popupArrow.setVisibility(View.GONE);
		}
		// The request is asynchronous. The title, time button and fragment are set up only in
		// refreshUI after a successful reply, and a failed reply leaves them unset.
		getBillCogfig(String.valueOf(billType));
	}

	private void getExtra() {
		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras fall back to the all-bills list, the all-time filter and the current
			// billType of 0.
			fragmentIndex = intent.getIntExtra(EXTRA_FRAGMENT_INDEX_KEY, VIEW_OF_ALL_BILL_LIST);
			filterType = intent.getIntExtra(EXTRA_FRAGMENT_INDEX_FILTER, DATE_OF_ALL);
			billType = intent.getIntExtra(EXTRA_FRAGMENT_BILL_TYPE, billType);
			justShow = intent.getStringExtra(JUSTSHOW);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fortunelist_toplayout_left:
			finish();
			break;
		case R.id.popuplayout_grey:
			if (!isHidding) {
				dismissPopupLayout();
			}
			break;
		case R.id.popupArrow:
		// Title and arrow both toggle the panel by its current visibility, unless justShow locks
		// it.
		case R.id.titlename:
			if (!JUSTSHOW.equals(justShow)) {
				if (popuplayout.getVisibility() == View.VISIBLE) {
					dismissPopupLayout();
				} else {
					showPopupListView();
				}
			}
			break;
		}
	}

	private void getBillCogfig(String billTypeText) {
		FinanceRestUsage.getBillListConfig(FINANCE_BILL_LIST_CONFIG_TASK_ID, getIdentification(), billTypeText, this);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case FINANCE_BILL_LIST_CONFIG_TASK_ID:
			// Only a successful reply is handled. msg.getObj() must be a BillConfig, or the cast
			// throws ClassCastException.
			if (msg.getIsSuccess()) {
				BillConfig resp = (BillConfig) msg.getObj();
				billTypeConfig = resp.getBillTypeConfig();
				timeConfig = resp.getTimeConfig();
				initBillConfigList();
			}
			break;
		default:
			break;
		}
	}

	private void initBillConfigList() {
		// The VIEW_OF_MTZ_LIST entry is removed before initBillType selects from and displays the
		// list, so that entry can be neither chosen nor shown.
		isComeFromMDFR();
		initBillType();
		initTimeType();
	}

	private void initTimeType() {
		fortunelist_toplayout_right.setVisibility(View.VISIBLE);
		// 未匹配到时默认选中最后一项
		int choise = timeConfig.size() - 1;
		// Example: with entry types 1, 3, 99 and filterType 99, choise becomes 2. With filterType
		// 7 nothing matches, choise stays 2 and filterType is reset to 99. An empty list gives
		// index -1, and get throws.
		for (int i = 0; i < timeConfig.size(); i++) {
			if (filterType == timeConfig.get(i).getType()) {
				choise = i;
			}
		}
		fortunelist_toplayout_right.setText(timeConfig.get(choise).getTitle());
		// Writing the chosen type back keeps filterType equal to a real option even when the extra
		// matched nothing.
		filterType = timeConfig.get(choise).getType();
		fortunelist_toplayout_right.setOnClickListener(new TimeFilterClickListener(this));
	}

	private void initBillType() {
		billTypeListviewAdapter = new BillTypeListviewAdapter(this);
		billTypeList.setAdapter(billTypeListviewAdapter);
		// Falls back to the first entry when fragmentIndex matches none, e.g. VIEW_OF_MTZ_LIST
		// after isComeFromMDFR removed it; fragmentIndex then becomes the first entry's type. If
		// several entries match, the last one wins, and an empty list makes get(0) throw.
		int choise = 0;
		for (int i = 0; i < billTypeConfig.size(); i++) {
			if (billTypeConfig.get(i).getType() == fragmentIndex) {
				choise = i;
			}
		}
		BasicExhibitDataConfig dataConfig = billTypeConfig.get(choise);
		title.setText(dataConfig.getTitle());
		fragmentIndex = dataConfig.getType();
		// Marks the selected row in the panel so it agrees with the title text.
		billTypeListviewAdapter.setArrowItemPosition(choise);
		billTypeListviewAdapter.addListAndNotifyDataSetChanged(billTypeConfig);
		switchView();
		billTypeList.setOnItemClickListener(new BillTypeItemClickListener(this));
	}

	private void isComeFromMDFR() {
		// Reads the flag stored under the IS_COME_MDFR key and defaults to false when it is
		// absent.
		boolean isComeMDFR = getIntent().getBooleanExtra(IS_COME_MDFR, false);
		if (isComeMDFR) {
			for (int i = 0; i < billTypeConfig.size(); i++) {
				if (billTypeConfig.get(i).getType() == VIEW_OF_MTZ_LIST) {
					billTypeConfig.remove(i);
					// Only the first VIEW_OF_MTZ_LIST entry is removed, and the loop stops before
					// the indices shifted by remove are visited.
					break;
				}
			}
		}
	}

	/**
	 * Switches the time button between two looks: true gives the first text color with the
	 * choise_time_show_black icon on its left, false gives the other color with choise_time_show.
	 */
	final void switchButtonBackground(boolean blackBg) {
		if (blackBg) {
			fortunelist_toplayout_right.setTextColor(0xFFFF534C);
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.choise_time_show_black);
			fortunelist_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		} else {
			fortunelist_toplayout_right.setTextColor(0xFF333333);
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.choise_time_show);
			fortunelist_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/**
	 * Builds a new time-filter popup on each call: a list backed by timeConfig, whose picks go to
	 * TimeFilterSelectCallback, in a 90 dp wide, content-high, focusable window. timeConfig is
	 * filled only after a successful config reply.
	 */
	final void initPopupWindow(View v) {
		View convertView = LayoutInflater.from(this).inflate(R.layout.db_detail_bill_top_popup, null);
		ListView billFilterType = (ListView) convertView.findViewById(R.id.billFilterType);
		BillFilterAdapter adapter = new BillFilterAdapter(this);// 账单的过滤类型列表
		adapter.setiBillFilterCallBack(new TimeFilterSelectCallback(this));
		adapter.setList(timeConfig);
		billFilterType.setAdapter(adapter);
		popupWindow = new PopupWindow(convertView, Util.dpToPx(getResources(), 90.0F),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new TimeFilterOutsideTouchListener(this));
		// PopupWindow needs a background drawable, even one without a bitmap, before older
		// platform versions let it react to outside touches.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popupWindow.setOnDismissListener(new TimeFilterDismissListener(this));
	}

	private void switchFragment() {
		// The cash-flow list uses its own fragment, which takes only the time filter; every other
		// type goes to BillFragment with type, filter and bill type.
		if (fragmentIndex == VIEW_OF_CASH_FLOW_LIST) {
			replaceFragment(R.id.billFragmentHolder, BillFlowWithdrawalFragment.newInstance(filterType), false, false);
		} else {
			replaceFragment(R.id.billFragmentHolder,
					BillFragment.newInstance(fragmentIndex, filterType, billType), false, false);
		}
	}

	final void switchView() {
		// Replaces the list first, then starts hiding the panel.
		switchFragment();
		dismissPopupLayout();
	}

	private void showPopupListView() {
		// 下拉面板、遮罩淡入、箭头旋转同时播放
		com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
		// Slides the panel in from one full measured height above its place. If the panel has not
		// been measured yet, getMeasuredHeight() is 0 and it appears without sliding.
		set.playTogether(ObjectAnimator.ofFloat(popuplayout, "translationY", new float[]{-popuplayout.getMeasuredHeight(), 0.0F}),
				ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{0.0F, 1.0F}),
				ObjectAnimator.ofFloat(popupArrow, "rotation", new float[]{0.0F, 180.0F}));
		set.setDuration(300L);
		set.addListener(new BillTypeShowAnimatorListener(this));
		set.start();
	}

	private void dismissPopupLayout() {
		com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
		// Reverse of showPopupListView: it slides the panel up by its measured height, fades the
		// mask out and turns the arrow from -180 back to 0 degrees.
		set.playTogether(ObjectAnimator.ofFloat(popuplayout, "translationY", new float[]{0.0F, -popuplayout.getMeasuredHeight()}),
				ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{1.0F, 0.0F}),
				ObjectAnimator.ofFloat(popupArrow, "rotation", new float[]{-180.0F, 0.0F}));
		set.setDuration(300L);
		set.addListener(new DismissAnimatorListener(this));
		set.start();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only back key-down with the panel visible is taken here. Returning true consumes the
		// event even while a hide is already running, so the panel closes before the activity is
		// left.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& popuplayout.getVisibility() == View.VISIBLE) {
			if (!isHidding) {
				dismissPopupLayout();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
