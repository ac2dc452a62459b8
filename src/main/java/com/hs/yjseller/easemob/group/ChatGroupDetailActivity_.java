/*
 * Subclass of ChatGroupDetailActivity that fills in its intent extra and view fields before the
 * base screen uses them. onCreate reads the refreshMessageObject extra, runs the base onCreate
 * with this activity's own view-change notifier installed, and then sets the layout. Each
 * setContentView variant fires that notifier, which calls onViewChanged to look up the title-bar,
 * grid and drop-down views and then run initUI. The static intent methods hand out the matching
 * builder for a Context or either kind of Fragment.
 */
package com.hs.yjseller.easemob.group;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.GridViewWithHealderAndFooter.GridViewWithHeaderAndFooter;
import com.hs.yjseller.view.MoreDropDownView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatGroupDetailActivity_ extends ChatGroupDetailActivity implements HasViews, OnViewChangedListener {

	public static final String REFRESH_MESSAGE_OBJECT_EXTRA = "refreshMessageObject";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installing this instance's notifier first makes the listener registration inside init_
		// land on it; the previous notifier is put back once the base onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Extras are injected before super.onCreate, so refreshMessageObject is already set when
		// the base class runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the previous notifier is restored, but the override below still
		// fires this activity's own notifier, so onViewChanged runs here.
		setContentView(R.layout.chat_group_detail);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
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

	public static ChatGroupDetailActivity_$IntentBuilder_ intent(Context context) {
		return new ChatGroupDetailActivity_$IntentBuilder_(context);
	}

	public static ChatGroupDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new ChatGroupDetailActivity_$IntentBuilder_(fragment);
	}

	public static ChatGroupDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new ChatGroupDetailActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below 5 the first back-key press (repeat count 0) is routed to
		// onBackPressed; the event is still passed on to the base handler afterwards.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		topRight = (TextView) hasViews.findViewById(R.id.top_right);
		topLeft = (TextView) hasViews.findViewById(R.id.top_left);
		topTitle = (TextView) hasViews.findViewById(R.id.top_title);
		headerAndFootGridView = (GridViewWithHeaderAndFooter) hasViews.findViewById(R.id.grid_view);
		titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
		moreDropDownView = (MoreDropDownView) hasViews.findViewById(R.id.more_drop_down_view);
		// initUI runs only after every view field above is assigned, so it can rely on them; a
		// view id missing from the layout leaves its field null.
		initUI();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		// With no extras, or no such key, refreshMessageObject keeps its current value.
		if (extras_!= null && extras_.containsKey(REFRESH_MESSAGE_OBJECT_EXTRA)) {
			refreshMessageObject = ((RefreshMessageObject) extras_.getSerializable(REFRESH_MESSAGE_OBJECT_EXTRA));
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// The extras are read again from the replacement intent so refreshMessageObject follows
		// it.
		super.setIntent(newIntent);
		injectExtras_();
	}

}
