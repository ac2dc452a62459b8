/*
 * Subclass of BankTransitActivity that wires its views. onCreate installs and registers its own
 * view-changed notifier, runs the parent's onCreate, restores the previous notifier and then sets
 * the transit layout. Each setContentView overload fires the notifier, so onViewChanged finds the
 * three top-bar views and calls initUI. The static intent methods hand out the matching builder.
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

@Deprecated
public final class BankTransitActivity_ extends BankTransitActivity implements org.androidannotations.api.view.HasViews,
		org.androidannotations.api.view.OnViewChangedListener {

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this activity's notifier before init_ makes the registration land there. It
		// is restored after super.onCreate so code outside is unaffected.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// setContentView fires the instance notifier, so onViewChanged runs even though the
		// previous notifier was just restored.
		setContentView(R.layout.activity_bank_transit);
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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

	public static BankTransitActivity_$IntentBuilder_ intent(Context context) {
		return new BankTransitActivity_$IntentBuilder_(context);
	}

	public static BankTransitActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new BankTransitActivity_$IntentBuilder_(fragment);
	}

	public static BankTransitActivity_$IntentBuilder_ intent(
			android.support.v4.app.Fragment supportFragment) {
		return new BankTransitActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5 does a non-repeated back press call onBackPressed.
		// super.onKeyDown still runs every time.
		if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
				&& (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		topTitle = ((TextView) hasViews
				.findViewById(R.id.common_toplayout_title));
		topLeft = ((TextView) hasViews
				.findViewById(R.id.common_toplayout_left));
		topRight = ((TextView) hasViews
				.findViewById(R.id.common_toplayout_right));
		// initUI here starts the bank-card request, so a request goes out on every setContentView
		// call.
		initUI();
	}

}
