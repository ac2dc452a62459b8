/*
 * On a pay button tap, records a tap event for the current page, then asks the adapter to pay the
 * order at the position fixed when the listener was made.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class SetupCenterOrderPayClickListener implements View.OnClickListener {
	final SetupCenterOrderAdapter adapter;
	final int position;

	SetupCenterOrderPayClickListener(SetupCenterOrderAdapter adapter2, int index) {
		this.adapter = adapter2;
		this.position = index;
	}

	@Override
	public void onClick(View view) {
		IStatistics.getInstance(this.adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "zf_button", "tap");
		this.adapter.payOrder(this.position);
	}
}
