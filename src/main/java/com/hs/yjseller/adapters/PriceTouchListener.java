package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hs.yjseller.utils.Util;

/**
 * Drags the price label over the picture (kept inside the square image). The new {top, left} is written into
 * marginTop, the page's array in positionMap, so the page keeps the spot.
 */
class PriceTouchListener implements View.OnTouchListener {
	final MultiPicPagerAdapter adapter;
	final MultiPicPagerAdapter.ViewHolder holder;
	final int[] marginTop;

	PriceTouchListener(MultiPicPagerAdapter adapter, MultiPicPagerAdapter.ViewHolder holder, int[] marginTop) {
		this.adapter = adapter;
		this.holder = holder;
		this.marginTop = marginTop;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.priceLayout.getLayoutParams();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				adapter._xDelta = x - lp.leftMargin;
				adapter._yDelta = y - lp.topMargin;
				break;
			case MotionEvent.ACTION_MOVE:
				int size = Util.getScreenWidth((Activity) adapter.context);
				lp.leftMargin = Math.max(0, Math.min(size - v.getWidth(), x - adapter._xDelta));
				lp.topMargin = Math.max(0, Math.min(size - v.getHeight(), y - adapter._yDelta));
				holder.priceLayout.setLayoutParams(lp);
				marginTop[0] = lp.topMargin;
				marginTop[1] = lp.leftMargin;
				break;
		}
		return true;
	}
}
