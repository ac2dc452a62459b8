/*
 * Grid view that measures itself to the full height of all its rows instead of a bounded scrolling
 * height, so it can sit inside a scrolling parent.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewNoScroll extends GridView {

	public GridViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewNoScroll(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
		// bits store the mode; with AT_MOST the grid takes all the height its rows need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
