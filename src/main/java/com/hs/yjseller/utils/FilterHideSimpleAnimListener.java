package com.hs.yjseller.utils;

import android.view.View;

/** As FilterHideAnimListener, for the hide without the slide. */
class FilterHideSimpleAnimListener extends FilterHideAnimListener {
	FilterHideSimpleAnimListener(OrderMenuFilterPopWindow popWindow, View mTopLayout) {
		super(popWindow, mTopLayout);
	}
}
