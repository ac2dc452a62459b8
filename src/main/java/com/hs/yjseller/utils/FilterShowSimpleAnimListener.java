package com.hs.yjseller.utils;

import android.view.View;

/** As FilterShowAnimListener, for the show without the slide. */
class FilterShowSimpleAnimListener extends FilterShowAnimListener {
	FilterShowSimpleAnimListener(OrderMenuFilterPopWindow popWindow, View mTopLayout) {
		super(popWindow, mTopLayout);
	}
}
