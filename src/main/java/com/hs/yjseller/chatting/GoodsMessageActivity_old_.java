/*
 * Adds view binding and launch helpers to GoodsMessageActivity_old. onCreate registers this
 * activity for view-change callbacks and sets the layout. Every setContentView variant then fires
 * onViewChanged, which looks up the title bar, buttons and list, wires the top-left click, and
 * runs initUI and then init. The static intent(...) factories return a builder that launches this
 * class.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class GoodsMessageActivity_old_ extends GoodsMessageActivity_old implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * This is a per-instance notifier; every setContentView overload pushes the current views
	 * through it to onViewChanged.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in before init_ so that the listener registration in init_ lands
		// on this instance's notifier. The previous notifier is put back after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set only after the notifier is restored, and this call is what triggers
		// onViewChanged and, with it, initUI and init.
		setContentView(R.layout.layout_goods_message_activity_old);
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
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static GoodsMessageActivity_old_$IntentBuilder_ intent(Context context) {
		return new GoodsMessageActivity_old_$IntentBuilder_(context);
	}

	public static GoodsMessageActivity_old_$IntentBuilder_ intent(Fragment fragment) {
		return new GoodsMessageActivity_old_$IntentBuilder_(fragment);
	}

	public static GoodsMessageActivity_old_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new GoodsMessageActivity_old_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first back-key press also calls onBackPressed, and the event still
		// goes on to the superclass.
		if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// Each view field of the parent class is filled from the current layout; an id absent from
		// the layout leaves its field null.
		topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
		topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
		topRight = ((TextView) hasViews.findViewById(R.id.topRight));
		rightBtn = ((Button) hasViews.findViewById(R.id.common_toplayout_right_btn));
		backBtn = ((Button) hasViews.findViewById(R.id.common_toplayout_left_btn));
		listView = ((ListView) hasViews.findViewById(R.id.listView_10));
		titleTxtView = ((TextView) hasViews.findViewById(R.id.topTitleLeft));
		if (topLeft != null) {
			topLeft.setOnClickListener(new GoodsMessageActivityOldTopLeftClickListener(this));
		}
		// initUI runs before init, and both run only after every view field above has been
		// assigned.
		initUI();
		init();
	}

}
