/*
 * After the buyer row is laid out, sets the shop name's maximum width to whatever the row has left
 * after margins and the optional label.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.DensityUtil;

class OrderDetailShopNameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final BuyerOrderInfoDetailActivity activity;

	OrderDetailShopNameLayoutListener(BuyerOrderInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself first, so the width is computed once, when measured sizes exist.
		activity.buyerRelayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		int allWidth = activity.buyerRelayout.getMeasuredWidth();
		int leftWidth = DensityUtil.dp2px(activity, 15);
		int useWidth = leftWidth;
		float labelTextSize = activity.shopWithLabelView.getMeasureText();
		if (labelTextSize > 0) {
			useWidth = useWidth + (int) (DensityUtil.dp2px(activity, 10) + labelTextSize);
			leftWidth = DensityUtil.dp2px(activity, 50);
		}else{
			leftWidth = DensityUtil.dp2px(activity, 45);
		}
		// With a 1080 px row, 3x density and a 90 px label: used 45+30+90=165, left 150, so max
		// width 765. A zero or negative result becomes 1000.
		useWidth = allWidth - useWidth - leftWidth;
		if (useWidth <= 0) {
			useWidth = 1000;
		}
		activity.shopNameTxtView.setMaxWidth(useWidth);
	}
}
