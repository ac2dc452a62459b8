package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

class GoodLibTipsShowAnimatorListener extends com.c.a.c_2 {

	final GoodLibFragment fragment;

	GoodLibTipsShowAnimatorListener(GoodLibFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only makes the tips view visible and never hides it.
	 */
	@Override
	public void a(com.c.a.a_2 animation) {
		fragment.tipsTxtView.setVisibility(View.VISIBLE);
	}
}
