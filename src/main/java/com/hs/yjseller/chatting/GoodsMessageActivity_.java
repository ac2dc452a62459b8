/*
 * Subclass of GoodsMessageActivity that binds its views after the layout is set. onCreate makes
 * this activity's notifier current and registers the activity on it. It then runs super.onCreate,
 * restores the previous notifier and sets the layout. Each setContentView overload fires the
 * notifier, which calls onViewChanged. onViewChanged looks up the title bar and list views, hooks
 * the top-left click to common_toplayout_left, then runs initUI and init. The static intent
 * factories return a builder for starting this activity.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class GoodsMessageActivity_ extends GoodsMessageActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	public void onCreate(Bundle savedInstanceState) {
		// The displaced notifier is kept and restored after super.onCreate. Only the registration
		// made in init_ lands on this activity's notifier.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after super.onCreate. It then triggers onViewChanged, which ends in
		// init, and init sends the first refresh request.
		setContentView(R.layout.layout_cash_message_activity2);
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// notifyViewChanged passes this activity to onViewChanged, so the fields are rebound
		// whenever the content view is replaced.
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public void setContentView(View view) {
		super.setContentView(view);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static GoodsMessageActivity_$IntentBuilder_ intent(Context context) {
		return new GoodsMessageActivity_$IntentBuilder_(context);
	}

	public static GoodsMessageActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new GoodsMessageActivity_$IntentBuilder_(fragment);
	}

	public static GoodsMessageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new GoodsMessageActivity_$IntentBuilder_(fragment);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK level 5 only, a first, non-repeated back press is forwarded to onBackPressed.
		// The key event always continues to super.
		if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * findViewById yields null for ids absent from the layout. Only topLeft is null-checked,
	 * before its listener is attached.
	 */
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		this.topRight = ((TextView) hasViews.findViewById(R.id.top_right));
		this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
		this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
		this.listView = ((PullToRefreshListView) hasViews
				.findViewById(R.id.listview));
		if (this.topLeft != null) {
			this.topLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					common_toplayout_left();
				}
			});
		}

		// init in GoodsMessageActivity uses topLeft, topTitle and listView, so it has to follow
		// these lookups.
		initUI();
		init();
	}
}
