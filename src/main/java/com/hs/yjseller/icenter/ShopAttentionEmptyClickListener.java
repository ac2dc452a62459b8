package com.hs.yjseller.icenter;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;

/** The empty view's link goes shopping on the buyer home. */
class ShopAttentionEmptyClickListener implements View.OnClickListener {
	final ShopAttentionActivity activity;

	ShopAttentionEmptyClickListener(ShopAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VkerApplication.getInstance().goToMainActivityShopping();
	}
}
