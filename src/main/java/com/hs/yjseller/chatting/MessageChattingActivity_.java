/*
 * Adds view binding and launch helpers to MessageChattingActivity. onCreate registers for
 * view-change callbacks and sets the layout. Each setContentView variant then fires onViewChanged,
 * which finds the title views, buttons and list, wires the top-left click, and runs initUI and
 * then init. The static intent(...) factories return a builder that launches this class.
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

public final class MessageChattingActivity_ extends MessageChattingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * Per-instance notifier that every setContentView overload uses to call onViewChanged.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installing this notifier before init_ makes the registration in init_ attach to it. The
		// earlier notifier is put back after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This call triggers onViewChanged, so init and its button sizing run only once the layout
		// exists.
		setContentView(R.layout.activity_message_chatting);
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

	public static MessageChattingActivity_$IntentBuilder_ intent(Context context) {
		return new MessageChattingActivity_$IntentBuilder_(context);
	}

	public static MessageChattingActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new MessageChattingActivity_$IntentBuilder_(fragment);
	}

	public static MessageChattingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new MessageChattingActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5, a first back-key press also calls onBackPressed; the key is then
		// passed to the superclass.
		if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
		topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
		topRight = ((TextView) hasViews.findViewById(R.id.topRight));
		listView = ((ListView) hasViews.findViewById(R.id.listView_5));
		// backBtn and rightBtn have to be assigned before init, because initTitleLayout reads and
		// resizes both.
		rightBtn = ((Button) hasViews.findViewById(R.id.common_toplayout_right_btn));
		backBtn = ((Button) hasViews.findViewById(R.id.common_toplayout_left_btn));
		titleTxtView = ((TextView) hasViews.findViewById(R.id.topTitleLeft));
		if (topLeft != null) {
			topLeft.setOnClickListener(new MessageChattingActivityTopLeftClickListener(this));
		}
		// initUI runs before init, and both run only after every view field above is set.
		initUI();
		init();
	}

}
