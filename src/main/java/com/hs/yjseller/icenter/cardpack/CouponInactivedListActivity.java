/*
 * Lets the user pick which friends to text about activating a coupon. The numbers come either from
 * a segue's link info or from intent extras, split into current numbers, the first shown masked
 * beside its own checkbox, and other numbers listed through CouponInactivedNumberAdapter. The
 * adapter reports row changes through statusChange, and the select-all row and the send button
 * arrive at onClick. Sending passes the current numbers plus the checked others to PhoneUtil, and
 * onResume clears the selection after the user comes back.
 */
package com.hs.yjseller.icenter.cardpack;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CouponInactivedNumberAdapter;
import com.hs.yjseller.adapters.CouponInactivedNumberOnCheckboxClickListener;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;
import java.util.List;

public class CouponInactivedListActivity extends BaseActivity implements
		CouponInactivedNumberOnCheckboxClickListener {
	/**
	 * 单选框
	 */
	private ImageView iv_current_checkbox;

	private TextView tv_current_number;

	/**
	 * Numbers added to every send; onCreate clears the list when its first entry is null or empty,
	 * so counts then leave it out.
	 */
	private List<String> mCurrentNumber = null;

	private List<String> mOtherNumber = null;

	private String messageContext = null;

	/**
	 * Set when a send starts, so that onResume can reset the selection.
	 */
	private boolean isSendMessage = false;

	private TextView title = null;

	private MoreDropDownView moreDropDownView = null;

	private ListView lv_other_number = null;

	private Button btn_send_message = null;

	private ImageView iv_total_checkbox = null;

	private RelativeLayout select_all_click = null;

	/**
	 * Select-all state kept by setCheckbox, singleClick and totalClick; it decides the select-all
	 * icon there.
	 */
	private boolean bChecked = false;

	private int selectedCount = 0;

	private CouponInactivedNumberAdapter mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_inactived_dialog);
		// Needs segue link info holding at least two numbers and a non-empty message, or the
		// intent extras set by startActivity, or the activity finishes. For example,
		// ["a","b","c"] gives current ["a"] and others ["b","c"].
		if (segue != null && segue.getLinkInfo() != null) {
			List<String> iNumber = (ArrayList<String>) segue.getLinkInfo().get(
					"phonelist");
			messageContext = (String) segue.getLinkInfo().get("message");
			if (iNumber == null || iNumber.size() <= 1
					|| Util.isEmpty(messageContext)) {
				finish();
				return;
			} else {
				mCurrentNumber = new ArrayList<String>();
				mCurrentNumber.add(iNumber.get(0));
				// The first number is removed from the link-info list itself, and that same list
				// then serves as mOtherNumber.
				iNumber.remove(0);
				mOtherNumber = iNumber;
			}
		} else if (getIntent().getStringArrayListExtra("otherNumber") != null
				&& !Util.isEmpty(getIntent().getStringExtra("messageContext"))) {
			messageContext = getIntent().getStringExtra("messageContext");
			mCurrentNumber = getIntent().getStringArrayListExtra("currentNumber");
			// A missing current list becomes an empty one, so later size checks and addAll work.
			if (mCurrentNumber == null) {
				mCurrentNumber = new ArrayList<String>();
			}
			mOtherNumber = getIntent().getStringArrayListExtra("otherNumber");
		} else {
			finish();
			return;
		}
		title = (TextView) findViewById(R.id.tv_title);
		title.setText("联系好友激活");
		tv_current_number = (TextView) findViewById(R.id.tv_current_number);
		iv_current_checkbox = (ImageView) findViewById(R.id.iv_current_checkbox);
		btn_send_message = (Button) findViewById(R.id.btn_send_message);
		iv_total_checkbox = (ImageView) findViewById(R.id.iv_total_checkbox);
		lv_other_number = (ListView) findViewById(R.id.lv_other_number);
		select_all_click = (RelativeLayout) findViewById(R.id.select_all_click);
		moreDropDownView = (MoreDropDownView) findViewById(R.id.right_drop_button);
		moreDropDownView.setVisibility(View.GONE);

		// With no usable current number, its checkbox is hidden and the label has no count;
		// otherwise the first number is shown masked and the label starts at (1).
		if (mCurrentNumber == null || mCurrentNumber.size() <= 0
				|| mCurrentNumber.get(0) == null
				|| "".equals(mCurrentNumber.get(0))) {
			mCurrentNumber.clear();
			tv_current_number.setText("暂无联系方式");
			iv_current_checkbox.setVisibility(View.GONE);
			iv_current_checkbox.setImageResource(R.drawable.icon_check_normal);
			btn_send_message.setText("确定");
		} else {
			tv_current_number
					.setText(CouponInactivedNumberAdapter
							.hidePhoneNumber(mCurrentNumber.get(0)));
			iv_current_checkbox.setImageResource(R.drawable.icon_check_selected);
			btn_send_message.setText("确定" + "(1)");
		}
		initListView();
		setOnClickListener();
	}

	private void initListView() {
		mAdapter = new CouponInactivedNumberAdapter(this);
		lv_other_number.setAdapter(mAdapter);
		mAdapter.setList(mOtherNumber);
	}

	private void setOnClickListener() {
		// The activity listens to both views; onClick tells them apart by id.
		select_all_click.setOnClickListener(this);
		btn_send_message.setOnClickListener(this);
	}

	/**
	 * Adapter callback when a row checkbox changes; routed as a single-row change (changeCheck 0).
	 */
	@Override
	public void statusChange(boolean isCheck, boolean isSingle) {
		setCheckbox(isCheck, 0, isSingle);
	}

	/**
	 * With more than one row, an unchanged select-all state only refreshes the count; otherwise
	 * changeCheck 1 takes the select-all path and 0 the single-row path. With one row or none, the
	 * select-all path runs. The count is checked others plus current numbers, e.g. two checked
	 * rows with one current number gives (3).
	 */
	private void setCheckbox(boolean isCheck, int changeCheck, boolean isSingle) {
		ArrayList<Integer> checkedItems = mAdapter.getCheckedItems();
		if (mAdapter.getCount() > 1) {
			if (bChecked == isCheck) {
				btn_send_message.setText("确定" + "("
						+ (checkedItems.size() + mCurrentNumber.size()) + ")");
				return;
			}
			if (changeCheck == 1) {
				totalClick(isCheck, isSingle);
			} else if (changeCheck == 0) {
				singleClick(isCheck, isSingle, checkedItems.size());
			}
		} else {
			totalClick(isCheck, isSingle);
		}
		btn_send_message.setText("确定" + "("
				+ (checkedItems.size() + mCurrentNumber.size()) + ")");
		Drawable drawable;
		// Below API 21 the one-argument getDrawable is used, since the overload taking a theme
		// exists only from 21.
		if (Build.VERSION.SDK_INT < 21) {
			if (bChecked) {
				drawable = getResources().getDrawable(
						R.drawable.icon_check_selected);
			} else {
				drawable = getResources().getDrawable(
						R.drawable.icon_check_normal);
			}
		} else {
			if (bChecked) {
				drawable = getResources().getDrawable(
						R.drawable.icon_check_selected, null);
			} else {
				drawable = getResources().getDrawable(
						R.drawable.icon_check_normal, null);
			}
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		iv_total_checkbox.setImageDrawable(drawable);
	}

	/**
	 * While any row is still checked, the select-all state follows isCheck; with none checked it
	 * takes the opposite value.
	 */
	private void singleClick(boolean isCheck, boolean isSingle, int cnt) {
		if (cnt > 0)
			bChecked = isCheck;
		else {
			bChecked = !isCheck;
		}
	}

	/**
	 * Turns select-all on only when it is off and isCheck is true, checking rows through
	 * setCheck(-1, true); every other case clears the selection.
	 */
	private void totalClick(boolean isCheck, boolean isSingle) {
		if (!bChecked && isCheck) {
			bChecked = isCheck;
			mAdapter.setCheck(-1, true);
		} else {
			bChecked = false;
			clearSelected();
		}
	}

	/**
	 * Keeps the select-all tag and icon in step with the adapter: tag "1" when every row is
	 * checked, else "0", the value onClick reads. With no recipients at all, the label drops its
	 * count.
	 */
	public void changeBtnTxt() {
		if (mAdapter.getCount() == mAdapter.getCheckedNumList().size()) {
			select_all_click.setTag("1");
			iv_total_checkbox.setImageResource(R.drawable.icon_check_selected);
		} else {
			select_all_click.setTag("0");
			iv_total_checkbox.setImageResource(R.drawable.icon_check_normal);
		}

		int checkedCount = mAdapter.getCheckedNumList().size();
		int allCheckCnt = checkedCount + mCurrentNumber.size();
		if (allCheckCnt == 0) {
			btn_send_message.setText("确定");
		} else
			btn_send_message.setText("确定" + "(" + allCheckCnt + ")");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.select_all_click:
			// The tag toggles between "0" and "1" and decides whether this click checks or clears
			// every row.
			if ("0".equals(select_all_click.getTag().toString())) {
				select_all_click.setTag("1");
				iv_total_checkbox
						.setImageResource(R.drawable.icon_check_selected);
				mAdapter.setAllChecked();
			} else {
				select_all_click.setTag("0");
				iv_total_checkbox.setImageResource(R.drawable.icon_check_normal);
				mAdapter.clearAllChecked();
			}
			changeBtnTxt();
			break;

		case R.id.btn_send_message:
			// Sending needs at least one checked row or a non-empty current number.
			if (mAdapter.getCheckedNumList().size() == 0
					&& (mCurrentNumber == null || mCurrentNumber.size() == 0 || ""
							.equals(mCurrentNumber.get(0)))) {
				ToastUtil.showCenterForBusiness(this, "请至少选择一个好友联系!");
				return;
			}

			if ((mCurrentNumber != null && mCurrentNumber.size() > 0)
					|| (mOtherNumber != null && mOtherNumber.size() > 0)) {
				// Recipients are the current numbers first, then the checked others in adapter
				// order.
				List<String> iNumberArr = new ArrayList<String>();
				iNumberArr.addAll(mCurrentNumber);
				iNumberArr.addAll(mAdapter.getCheckedNumList());
				isSendMessage = true;
				PhoneUtil.sendSmsMutilPhone(this, iNumberArr, messageContext);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back after a send clears every checked row and resets the label; the current
		// numbers stay counted.
		if (isSendMessage) {
			isSendMessage = false;
			mAdapter.clearAllChecked();
			changeBtnTxt();
		}
	}

	/**
	 * Clears every row and the select-all state; the label is reset without a count.
	 */
	private void clearSelected() {
		bChecked = false;
		mAdapter.setCheck(-1, false);
		iv_total_checkbox.setImageResource(R.drawable.icon_check_normal);
		btn_send_message.setText("确定");
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Extras read by onCreate's intent branch; otherNumber must be non-null and messageContext
	 * non-empty or the activity finishes, while currentNumber may be null.
	 */
	public static void startActivity(Context context,
			ArrayList<String> currentNumber, ArrayList<String> otherNumber,
			String messageContext) {

		Intent intent = new Intent(context,
				CouponInactivedListActivity.class);
		intent.putStringArrayListExtra("currentNumber", currentNumber);
		intent.putStringArrayListExtra("otherNumber", otherNumber);
		intent.putExtra("messageContext", messageContext);
		context.startActivity(intent);
	}
}
