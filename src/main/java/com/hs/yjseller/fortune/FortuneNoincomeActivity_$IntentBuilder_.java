/*
 * Builds an intent that opens FortuneNoincomeActivity_ from a Context, a platform Fragment or a
 * support Fragment. When started for a result, it goes through whichever fragment created the
 * builder, so the result comes back to that fragment's onActivityResult.
 */
package com.hs.yjseller.fortune;

import android.app.Fragment;
import android.content.Context;

public class FortuneNoincomeActivity_$IntentBuilder_ extends
	org.androidannotations.api.builder.ActivityIntentBuilder<FortuneNoincomeActivity_$IntentBuilder_> {
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public FortuneNoincomeActivity_$IntentBuilder_(Context context) {
		super(context, FortuneNoincomeActivity_.class);
	}

	public FortuneNoincomeActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), FortuneNoincomeActivity_.class);
		fragment_ = fragment;
	}

	public FortuneNoincomeActivity_$IntentBuilder_(
			android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), FortuneNoincomeActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// The support fragment takes priority over the platform one; with neither, as after the
		// Context constructor, the base builder starts the activity.
		if (fragmentSupport_ != null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else if (fragment_ != null) {
			fragment_.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
