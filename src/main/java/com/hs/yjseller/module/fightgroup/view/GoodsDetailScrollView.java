/*
 * A ScrollView that reports each vertical scroll offset to an optional listener and stops
 * intercepting gestures that are mostly horizontal, so children receive them. The two-argument
 * constructor attaches a ScaleViewTouchListener that holds this view. scaleImageAnim animates a
 * view's height over 200 ms and adds an update listener that holds this view and the target.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class GoodsDetailScrollView extends ScrollView {

	/**
	 * Distances add up the absolute movement since the last ACTION_DOWN, which resets them.
	 */
	private float xDistance, yDistance, xLast, yLast;
	View scaleView;

	public GoodsDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTouchListener();
	}

	public GoodsDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setTouchListener() {
		setOnTouchListener(new ScaleViewTouchListener(this));
	}

	private OnScrollChangedListener onScrollChangedListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			// Only the new vertical offset is passed on; horizontal and old offsets are dropped.
			onScrollChangedListener.onScrollChanged(t);
		}
	}

	final void scaleImageAnim(View scaleView, int fromHeight, int toHeight) {
		// ObjectAnimator finds a setHeight(int) setter on the target by reflection, so the target
		// view must have one.
		ObjectAnimator anim = ObjectAnimator.ofInt(scaleView, "height", fromHeight, toHeight)
				.setDuration(200);
		anim.start();
		anim.addUpdateListener(new ScaleAnimatorUpdateListener(this, scaleView));
	}

	public void setScaleView(View scaleView) {
		this.scaleView = scaleView;
	}

	/**
	 * True only when scrolled to the very top.
	 */
	public boolean isReadyForPullDown() {
		return getScrollY() == 0;
	}

	public void setOnScrollChangedListener(
			OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

	public interface OnScrollChangedListener {
		public void onScrollChanged(int scrollY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 如果是按下的话，需要将两个距离都赋为0
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			// Path lengths add up, not net displacement. For example, moves of (+10, +2) then (−8,
			// +3) give xDistance 18 and yDistance 5, so the gesture is left to the child.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;
			// mostly horizontal movement: let the child handle it
			if (xDistance > yDistance) {
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Down, up and mostly vertical moves fall through to the normal ScrollView intercept
		// logic.
		return super.onInterceptTouchEvent(ev);
	}

}
