/*
 * A ScrollView that reports its vertical scroll offset to one optional listener whenever the
 * scroll position changes.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义 ScrollView
 * 
 */
public class CustomScrollView extends ScrollView {
	/**
	 * Holds at most one listener; setting another replaces it, and null turns callbacks off.
	 */
	private CustomScrollView$OnScrollListener onScrollListener;

	public CustomScrollView(Context context) {
		this(context, null);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 设置滚动接口
	 *
	 * @param onScrollListener
	 */
	public void setOnScrollListener(CustomScrollView$OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public CustomScrollView$OnScrollListener getOnScrollListener() {
		return onScrollListener;
	}

	/**
	 * 滚动的回调方法
	 *
	 * @param l
	 * @param t
	 * @param oldl
	 * @param oldt
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, then only the new top offset t is passed on; horizontal
		// offsets are dropped.
		super.onScrollChanged(l, t, oldl, oldt);
		// 回调
		if (onScrollListener != null) {
			onScrollListener.onScroll(t);
		}
	}

}
