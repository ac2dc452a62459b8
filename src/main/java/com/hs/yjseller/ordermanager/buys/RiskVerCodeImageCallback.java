/*
 * When the custom image view reports that a bitmap was set on the verification-code image, asks
 * the activity to fetch its verification cookie.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.view.CustomImageViewAware;

class RiskVerCodeImageCallback implements CustomImageViewAware.OnSetImageBitmapCallBack {
	private final RiskVerCodeActivity activity;

	RiskVerCodeImageCallback(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetImageBitmapCallBack() {
		activity.getVerCookie();
	}
}
