/*
 * Binds the reset-password screen to its layout. onCreate installs this activity's own view-change
 * notifier, registers the activity, runs the parent onCreate, restores the previous notifier and
 * sets the layout. Setting the layout fires onViewChanged, which binds only the three title-bar
 * texts, attaches no click handlers, and calls initUI and then AfterViews. The static intent
 * methods return the matching builder.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class ResetPasswordActivity_
		extends ResetPasswordActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with the current notifier, so the swap must happen before it. Restoring
		// the previous notifier afterwards leaves other registrations untouched.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Binding, initUI and AfterViews run from this call, after the parent onCreate has
		// returned.
		setContentView(R.layout.activity_reset_password);
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Firing after the layout is attached lets onViewChanged find views by id. Each later call
		// repeats the binding.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static ResetPasswordActivity_$IntentBuilder_ intent(Context context) {
		return new ResetPasswordActivity_$IntentBuilder_(context);
	}

	public static ResetPasswordActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new ResetPasswordActivity_$IntentBuilder_(fragment);
	}

	public static ResetPasswordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new ResetPasswordActivity_$IntentBuilder_(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Below SDK level 5, the first back-key press is mapped to onBackPressed by hand, and the
	    // event is still passed on to the parent.
	    if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5
	        && keyCode == KeyEvent.KEYCODE_BACK
	        && event.getRepeatCount() == 0) {
	        onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
		topRight = ((TextView) hasViews.findViewById(R.id.top_right));
		topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
		// Both hooks run only after the three fields are looked up, with initUI first.
		initUI();
		AfterViews();
	}

}
