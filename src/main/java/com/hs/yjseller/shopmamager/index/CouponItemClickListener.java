package com.hs.yjseller.shopmamager.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.yjseller.CheckLoginTool;

/**
 * Coupon taps of the shop page. In a coupon row (adapter, holder) it passes the row's coupon id
 * to the adapter's listener; as that listener (activity) it takes the coupon after the login check.
 */
class CouponItemClickListener implements View.OnClickListener, ShopIndexCouponAdapter.OnItemClickListener {
    private ShopIndexCouponAdapter adapter;
    private RecyclerView.ViewHolder holder;
    private ShopHomeActivity activity;

    CouponItemClickListener(ShopIndexCouponAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    CouponItemClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.mItemClickListener.onItemClick(v, adapter.mDatas.get(position).getCouponInfo().getPid());
    }

    @Override
    public void onItemClick(View view, final String code) {
        CheckLoginTool.startActivity(activity, new Runnable() {
            @Override
            public void run() {
                activity.requestRecieveShopCoupon(activity.aid, code);
            }
        });
    }
}
