/*
 * Dials the number carried by a link tapped in the complaint detail text, then records a
 * "telephone" "tap" statistics event under the current page name.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.HtmlUtil;
import com.hs.yjseller.utils.PhoneUtil;

class ComplainPhoneClickListener implements HtmlUtil.AClick {
	private final BuyerComplainInfoDetailActivity activity;

	ComplainPhoneClickListener(BuyerComplainInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget, String url) {
		// Only taps on a TextView count, and the url string is passed to PhoneUtil.callPhone
		// unchanged.
		if (widget instanceof TextView) {
			PhoneUtil.callPhone(activity, url);
			IStatistics.getInstance(activity).pageStatistic(
					VkerApplication.getInstance().getPageName(), "telephone",
					"tap");
		}
	}
}
