/*
 * Builds the Intent that opens BankTransitActivity_ from a Context, a platform Fragment or a
 * support Fragment. The fragment constructors keep the fragment, which must be attached because
 * its activity supplies the context.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class BankTransitActivity_$IntentBuilder_ extends
		org.androidannotations.api.builder.ActivityIntentBuilder<BankTransitActivity_$IntentBuilder_> {

	private Fragment fragment;
	private android.support.v4.app.Fragment fragmentSupport;

	public BankTransitActivity_$IntentBuilder_(Context context) {
		super(context, BankTransitActivity_.class);
	}

	public BankTransitActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), BankTransitActivity_.class);
		this.fragment = fragment;
	}

	public BankTransitActivity_$IntentBuilder_(
			android.support.v4.app.Fragment fragmentSupport) {
		super(fragmentSupport.getActivity(), BankTransitActivity_.class);
		this.fragmentSupport = fragmentSupport;
	}

	@Override
	public void startForResult(int requestCode) {
		// Launching through the stored fragment sends the result back to that fragment. The
		// support fragment wins if set, then the platform one, then the parent's default.
		if (fragmentSupport != null) {
			fragmentSupport.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
