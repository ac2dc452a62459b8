/*
 * Popup activity listing the coupons from a CouponItemResp passed as the "data" extra, with a
 * title, a close button and an action button. At most ten coupons are shown; when more arrive, a
 * footer view is added below the list. The response, the footer view and lastItem are static, so
 * they outlive any single instance of this activity.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CouponItemAdapter;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.entities.CouponItemResp;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;

import java.util.List;

/**
 * 领取优惠券提醒
 */
public class RemindCouponDialog extends BasePopDialog {
    private ImageView iv_remind_close;
    private Button iv_remind_btn;
    private TextView iv_remind_title;
    ListView no_use_coupon;
    static CouponItemResp mCouponItemResp;
    private List<CouponItem> mCoupons;
    private String title;
    public Handler handler = new RemindCouponHandler(this);
    static View moreView;
    static int lastItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_remind_coupon);
        // The extra must be present; a null response fails on the very next line.
        mCouponItemResp = (CouponItemResp) getIntent().getSerializableExtra("data");
        mCoupons = mCouponItemResp.getCoupons();
        title = mCouponItemResp.getTitle();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the static footer only when it was inflated by this instance. A newer instance
        // keeps its own footer, while the static field stops holding a destroyed activity's
        // context.
        if (moreView != null && moreView.getContext() == this) {
            moreView = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Inflated without a parent; it joins the list only when there are more than ten coupons.
        moreView=LayoutInflater.from(RemindCouponDialog.this).inflate(R.layout.footer2, null);
        iv_remind_close = (ImageView) findViewById(R.id.iv_remind_close);
        iv_remind_btn = (Button) findViewById(R.id.iv_remind_btn);
        no_use_coupon = (ListView) findViewById(R.id.no_use_coupon);
        iv_remind_title = (TextView) findViewById(R.id.iv_remind_title);

        initClick();
        iv_remind_title.setText(title);
        // For example, with 12 coupons the footer is added and the first 10 are shown. subList
        // returns a view backed by the received list.
        if(mCoupons.size()>10){
            // The footer is added before setAdapter below, an order older Android ListView
            // versions require.
            no_use_coupon.addFooterView(moreView);
            mCoupons=mCoupons.subList(0,10);
        }
        CouponItemAdapter couponItemAdapter = new CouponItemAdapter(this);
        couponItemAdapter.setPackageName("home");
        couponItemAdapter.setList(mCoupons);
        couponItemAdapter.setBgColor(R.color.coupon_alert_bg);//设置背景色
        couponItemAdapter.setScaleRate(1.0F);//设置缩放比例
        no_use_coupon.setAdapter(couponItemAdapter);
        no_use_coupon.setOnScrollListener(new CouponScrollListener(this));
    }


    /**
     * 初始化监听
     */
    private void initClick() {
        iv_remind_close.setOnClickListener(new RemindCouponCloseClickListener(this));
        iv_remind_btn.setOnClickListener(new RemindCouponButtonClickListener(this));
    }
}
