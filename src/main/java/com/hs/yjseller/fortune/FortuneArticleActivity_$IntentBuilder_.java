/*
 * Builds an intent that opens FortuneArticleActivity_ from a Context, a platform Fragment or a
 * support Fragment. When started for a result, it goes through whichever fragment created the
 * builder, so the result comes back to that fragment's onActivityResult.
 */
package com.hs.yjseller.fortune;

import android.app.Fragment;
import android.content.Context;

public class FortuneArticleActivity_$IntentBuilder_ extends
	org.androidannotations.api.builder.ActivityIntentBuilder<FortuneArticleActivity_$IntentBuilder_> {
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public FortuneArticleActivity_$IntentBuilder_(Context context) {
		super(context, FortuneArticleActivity_.class);
	}

	public FortuneArticleActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), FortuneArticleActivity_.class);
		fragment_ = fragment;
	}

	public FortuneArticleActivity_$IntentBuilder_(
			android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), FortuneArticleActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// The support fragment is checked first, then the platform one; a builder made from a
		// Context has neither and uses the base start.
		if (fragmentSupport_ != null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else if (fragment_ != null) {
			fragment_.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}
}
