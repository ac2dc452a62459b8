/*
 * Layout listener that caps a cart shop title's width to the room left in its title row. That room
 * is what remains after the button, checkbox, arrow, label view, coupon text and a 15dp right
 * margin take their widths plus padding.
 */
package com.hs.yjseller.adapters;

import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.DensityUtil;

class TitleWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FragmentShopCarAdapter adapter;
    final FragmentShopCarAdapter.ViewHolder holder;

    TitleWidthLayoutListener(FragmentShopCarAdapter adapter, FragmentShopCarAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed on the first call, so the cap is computed once per registration rather than on
        // every later layout.
        holder.rl_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width1 = holder.tv_btn.getMeasuredWidth() + DensityUtil.dp2px(adapter.context, 10);
        int width2 = holder.iv_checkbox.getMeasuredWidth() + DensityUtil.dp2px(adapter.context, 15);
        int right = DensityUtil.dp2px(adapter.context, 15);
        int width3 = holder.iv_arrow.getMeasuredWidth() + DensityUtil.dp2px(adapter.context, 12);

        float width4 = holder.shopWithLabelView.getMeasuredWidth();
        // A zero-width label or empty coupon text gets no padding added, so absent parts reserve
        // no space.
        if (width4 != 0) {
            width4 += DensityUtil.dp2px(adapter.context, 12);
        }
        float width5 = holder.get_coupon.getPaint().measureText(holder.get_coupon.getText().toString());
        if (width5 != 0) {
            width5 += DensityUtil.dp2px(adapter.context, 20);
        }
        int actualTvWidth = (int) (holder.rl_title.getMeasuredWidth() - width2 - width1 - width4 - width5 - width3 - right);
        // If the other parts fill the row, for example 320px in a 300px row giving -20, the title
        // falls back to 120dp instead of a zero or negative max width.
        if (actualTvWidth <= 0) {
            actualTvWidth = DensityUtil.dp2px(adapter.context, 120);
        }
        holder.tv_shop_title.setMaxWidth(actualTvWidth);
    }
}
