package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

class GoodLibTipsAnimatorListener extends com.c.a.c_2 {

	final GoodLibFragment fragment;

	GoodLibTipsAnimatorListener(GoodLibFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * INVISIBLE keeps the tip's layout space, so the list does not shift.
	 */
	@Override
	public void b(com.c.a.a_2 animation) {
		fragment.tipsTxtView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The other callback shows the same tips view again.
	 */
	@Override
	public void a(com.c.a.a_2 animation) {
		fragment.tipsTxtView.setVisibility(View.VISIBLE);
	}

}
