package com.hs.yjseller.home;

import android.view.View;

/** The hall header shown without the hall (wanghan only) opens the same page as the hall header. */
class HallHeaderOnlyWanghanClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HallHeaderOnlyWanghanClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new HallHeaderClickListener(fragment).onClick(v);
	}
}
