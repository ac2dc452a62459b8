/*
 * Starts GoodsMessageActivity_old_ from a Context, a platform Fragment or a support Fragment. When
 * a result is requested, it launches through the fragment it was built from, so the result comes
 * back to that fragment.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class GoodsMessageActivity_old_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsMessageActivity_old_$IntentBuilder_> {

	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public GoodsMessageActivity_old_$IntentBuilder_(Context context) {
		super(context, GoodsMessageActivity_old_.class);
	}

	public GoodsMessageActivity_old_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), GoodsMessageActivity_old_.class);
		fragment_ = fragment;
	}

	public GoodsMessageActivity_old_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), GoodsMessageActivity_old_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// Each constructor sets at most one fragment field, so this tries the support fragment
		// first, then the platform one, and otherwise takes the Context path.
		if (fragmentSupport_!= null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else {
			if (fragment_!= null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else {
				super.startForResult(requestCode);
			}
		}
	}

}
