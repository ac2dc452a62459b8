/*
 * Starts MessageChattingActivity_ from a Context, a platform Fragment or a support Fragment. For a
 * result request, it launches through the fragment it was built from, so the result returns there.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;

public class MessageChattingActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<MessageChattingActivity_$IntentBuilder_> {

	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public MessageChattingActivity_$IntentBuilder_(Context context) {
		super(context, MessageChattingActivity_.class);
	}

	public MessageChattingActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MessageChattingActivity_.class);
		fragment_ = fragment;
	}

	public MessageChattingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), MessageChattingActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		// Each constructor sets at most one fragment field; the support fragment wins, then the
		// platform one, and otherwise the Context path is used.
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
