/*
 * Builds the Intent that opens UpdateViewsActivity_ and starts it for a result from whichever
 * caller created the builder: a support-library Fragment, a platform Fragment, or a plain Context.
 */
package com.hs.yjseller;

import android.app.Fragment;
import android.content.Context;

public class UpdateViewsActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<UpdateViewsActivity_$IntentBuilder_> {
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public UpdateViewsActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), UpdateViewsActivity_.class);
		this.fragment_ = fragment;
	}

	public UpdateViewsActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), UpdateViewsActivity_.class);
		this.fragmentSupport_ = fragment;
	}

	public UpdateViewsActivity_$IntentBuilder_(Context context) {
		super(context, UpdateViewsActivity_.class);
	}

	/**
	 * The support Fragment is checked first, then the platform Fragment. Each constructor sets at
	 * most one of them, so super.startForResult runs only for a builder made from a Context.
	 * Starting through a fragment delivers the result to that fragment.
	 */
	public void startForResult(int requestCode) {
		if (this.fragmentSupport_ != null) {
			this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
		} else if (this.fragment_ != null) {
			this.fragment_.startActivityForResult(this.intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
