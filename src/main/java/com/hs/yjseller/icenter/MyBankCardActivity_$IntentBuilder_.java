/*
 * Builds the launch intent for the bank card screen and picks which component starts it for a
 * result. The caller may be a Context, a platform Fragment or a support Fragment, and a fragment's
 * activity provides the intent's context.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class MyBankCardActivity_$IntentBuilder_
		extends org.androidannotations.api.builder.ActivityIntentBuilder<MyBankCardActivity_$IntentBuilder_> {

	/**
	 * Set only by the platform-fragment constructor and null otherwise.
	 */
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public MyBankCardActivity_$IntentBuilder_(Context context) {
		super(context, MyBankCardActivity_.class);
	}

	public MyBankCardActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), MyBankCardActivity_.class);
		fragment_ = fragment;
	}

	public MyBankCardActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), MyBankCardActivity_.class);
		fragmentSupport_ = fragment;
	}

	/**
	 * Prefers the support fragment, then the platform fragment, so the result goes back to that
	 * fragment. With neither set, the base builder starts it from the context.
	 */
	@Override
	public void startForResult(int requestCode) {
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
