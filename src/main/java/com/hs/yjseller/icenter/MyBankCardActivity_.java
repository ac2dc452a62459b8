/*
 * Binds the bank card screen to its layout. onCreate swaps in this activity's own view-change
 * notifier, registers the activity with it, runs the parent onCreate, restores the previous
 * notifier and then sets the layout. Setting the layout fires onViewChanged, which binds the title
 * bar, progress bar, replace button, title text and card list, routes the replace button to
 * replaceBankCardClick, and calls initUI. The static intent methods return the matching builder.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.RefreshLoadMoreListView;

@Deprecated
public final class MyBankCardActivity_
		extends MyBankCardActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with the current notifier, so this swap must come before it. Putting the
		// previous notifier back afterwards stops later registrations from landing here.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Binding and initUI run from this call through onViewChanged, after the parent onCreate
		// has finished.
		setContentView(R.layout.activity_mybankcard);
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The layout has to be attached before the notifier fires so that findViewById can reach
		// the views. Any later call to one of these overloads binds again and calls initUI again.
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

	public static MyBankCardActivity_$IntentBuilder_ intent(Context context) {
		return new MyBankCardActivity_$IntentBuilder_(context);
	}

	public static MyBankCardActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new MyBankCardActivity_$IntentBuilder_(fragment);
	}

	public static MyBankCardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new MyBankCardActivity_$IntentBuilder_(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Below SDK level 5, the first press of the back key is sent to onBackPressed by hand. The
	    // event is then still passed to the parent.
	    if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5
	        && keyCode == KeyEvent.KEYCODE_BACK
	        && event.getRepeatCount() == 0) {
	        onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
		topRight = ((TextView) hasViews.findViewById(R.id.top_right));
		topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
		titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.title_progress_bar));
		replaceBtn = ((Button) hasViews.findViewById(R.id.replaceBtn));
		titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
		myBankCardListView = ((RefreshLoadMoreListView) hasViews.findViewById(R.id.myBankCardListView));
		// A layout without replaceBtn gets no click handler and the field stays null.
		if (replaceBtn != null) {
			replaceBtn.setOnClickListener(new MyBankCardActivity_.MyBankCardActivity_InnerSubButton0());
		}
		// initUI uses the progress bar, replace button, title text and list, so it runs only after
		// they are looked up.
		initUI();
	}

	private class MyBankCardActivity_InnerSubButton0
			implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			replaceBankCardClick();
		}
	}

}
