/*
 * Builds the Intent that opens AccountYueActivity_ from a Context, a platform Fragment or a
 * support Fragment. The fragment constructors take their context from the fragment's activity and
 * keep the fragment. That lets startForResult launch through it, so the result is delivered to
 * that fragment.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class AccountYueActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<AccountYueActivity_$IntentBuilder_> {

	private Fragment fragment;
	private android.support.v4.app.Fragment fragmentSupport;

	public AccountYueActivity_$IntentBuilder_(Context context) {
		super(context, AccountYueActivity_.class);
	}

	public AccountYueActivity_$IntentBuilder_(Fragment fragment) {
		// getActivity() must be non-null here, so the fragment has to be attached to an activity.
		super(fragment.getActivity(), AccountYueActivity_.class);
		this.fragment = fragment;
	}

	public AccountYueActivity_$IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
		super(fragmentSupport.getActivity(), AccountYueActivity_.class);
		this.fragmentSupport = fragmentSupport;
	}

	@Override
	public void startForResult(int requestCode) {
		// The support fragment is checked first, then the platform fragment, and only then the
		// parent's default launch.
		if (fragmentSupport != null) {
			fragmentSupport.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
		    super.startForResult(requestCode);
		}
	}
}
