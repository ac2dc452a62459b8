/*
 * Builds the launch intent for the reset-password screen and picks which component starts it for a
 * result. The caller is a Context, a platform Fragment or a support Fragment, and a fragment's
 * activity supplies the context for the intent.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;

public class ResetPasswordActivity_$IntentBuilder_
		extends org.androidannotations.api.builder.ActivityIntentBuilder<ResetPasswordActivity_$IntentBuilder_> {

	/**
	 * Only the platform-fragment constructor sets this; otherwise it stays null.
	 */
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public ResetPasswordActivity_$IntentBuilder_(Context context) {
		super(context, ResetPasswordActivity_.class);
	}

	public ResetPasswordActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), ResetPasswordActivity_.class);
		fragment_ = fragment;
	}

	public ResetPasswordActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), ResetPasswordActivity_.class);
		fragmentSupport_ = fragment;
	}

	/**
	 * Checks the support fragment first, then the platform fragment, so the result is delivered to
	 * that fragment. Without either, the base builder starts it from the context.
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
