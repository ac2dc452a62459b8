/*
 * Shows a coupon pop-up from a CouponItemResp: an HTML title, the coupons in a list with a footer
 * row, a close button and a button that opens the coupon manager. IndexCouponLayoutRunnable is
 * posted with the coupon count. Page view, close and enter events are reported to IStatistics.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CouponListAdapter;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.entities.CouponItemResp;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;
import com.hs.yjseller.istatistics.IStatistics;

import java.util.List;

public class IndexCouponDialog extends BasePopDialog {
	private ImageView ivClose;
	private Button iv_remind_btn;
	private TextView iv_remind_title;
	private String title;
	private List<CouponItem> mCoupons;
	private static CouponItemResp mCouponItemResp;
	ListView no_use_coupon;
	static View moreView;
	RelativeLayout couponReLay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_index_coupon_dialog);
		Intent i = getIntent();
		// Kept in a static field. The "data" extra must hold a CouponItemResp with a non-null
		// coupon list, or size() in initViewSize throws.
		mCouponItemResp = (CouponItemResp) i.getSerializableExtra("data");
		mCoupons = mCouponItemResp.getCoupons();
		title = mCouponItemResp.getTitle();
		initView();
		IStatistics.getInstance(this).pageStatistic("home", "pv", "view");
	}

	@Override
	protected void onDestroy() {
		// moreView is static and holds this activity as its context. It is cleared only when it
		// belongs to this instance, so a footer inflated by a newer instance survives.
		if (moreView != null && moreView.getContext() == this) {
			moreView = null;
		}
		super.onDestroy();
	}

	private void initView() {
		moreView = LayoutInflater.from(this).inflate(R.layout.item_coupon_more_title, null);
		couponReLay = (RelativeLayout) findViewById(R.id.coupon_layout);
		ivClose = (ImageView) findViewById(R.id.iv_remind_close);
		iv_remind_btn = (Button) findViewById(R.id.iv_remind_btn);
		no_use_coupon = (ListView) findViewById(R.id.no_use_coupon);
		iv_remind_title = (TextView) findViewById(R.id.iv_remind_title);
		ivClose.setOnClickListener(this);
		iv_remind_btn.setOnClickListener(this);
		initViewSize();
		initViewData();
	}

	private void initViewData() {

		CouponListAdapter mCouponListAdapter = new CouponListAdapter(this);
		iv_remind_title.setText(Html.fromHtml(title));
		// The footer is added before setAdapter, which older ListView versions require.
		no_use_coupon.addFooterView(moreView);
		mCouponListAdapter.setPageName("home");
		mCouponListAdapter.setList(mCoupons);
		mCouponListAdapter.notifyDataSetChanged();
		no_use_coupon.setAdapter(mCouponListAdapter);
	}

	private void initViewSize() {

		int size = mCoupons.size();
		// Posted to couponReLay so IndexCouponLayoutRunnable runs later on the UI thread rather
		// than during onCreate.
		couponReLay.post(new IndexCouponLayoutRunnable(this, size));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_remind_close:
			IStatistics.getInstance(this).pageStatistic("home", "close", "tap");
			finish();
			break;
		case R.id.iv_remind_btn:
			// Opens the coupon manager without finishing this dialog.
			startActivity(new Intent(this, CouponsManagerActivity_.class).putExtra("getPn", "MDCoupons"));
			IStatistics.getInstance(this).pageStatistic("home", "enter", "tap");
			break;
		default:
			break;
		}
	}
}
