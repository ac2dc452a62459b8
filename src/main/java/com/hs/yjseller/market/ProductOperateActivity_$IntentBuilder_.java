/*
 * Builds the Intent that opens ProductOperateActivity_ with the two extras it reads back, and
 * starts it for a result from whatever it was built with. If it was built from a support fragment
 * or a platform fragment, that fragment launches it. Otherwise the base builder launches it from
 * the plain context. Each extra setter returns the builder, so calls can be chained before
 * starting.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProductOperateActivity_$IntentBuilder_ extends ActivityIntentBuilder<ProductOperateActivity_$IntentBuilder_>{

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;
	
	public ProductOperateActivity_$IntentBuilder_(Context context) {
		super(context, ProductOperateActivity_.class);
	}
	
	public ProductOperateActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), ProductOperateActivity_.class);
		this.fragment = fragment;
	}
	
	public ProductOperateActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), ProductOperateActivity_.class);
		this.supportFragment = fragment;
	}
	
	/**
	 * The support fragment is checked first. Launching through a fragment delivers the result to
	 * that fragment's onActivityResult.
	 */
	@Override
	public void startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
	
	/**
	 * The key strings used here must match the ones ProductOperateActivity_.injectExtras_ reads;
	 * an unmatched key leaves that field at its default.
	 */
	public ProductOperateActivity_$IntentBuilder_ isFromPersonalPage(boolean isFromPersonalPage) {
		return super.extra("isFromPersonalPage", isFromPersonalPage);
	}

	public ProductOperateActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct) {
		return super.extra("marketProduct", marketProduct);
	}

}
