/*
 * Subclasses VkerEntryActivity to fill its string fields from resources, show activity_vker_entry,
 * bind the top bar and five buttons, and supply intent builders. onCreate makes this instance's
 * notifier current while init_ registers the listener and super.onCreate runs, restores the
 * previous notifier, then calls setContentView, whose overrides fire onViewChanged. onViewChanged
 * binds the views, attaches listeners, then runs initUI and afterViews. afterViews may move on and
 * finish the screen at once for a user who is already signed in.
 */
package com.hs.yjseller;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@Deprecated
public final class VkerEntryActivity_ extends VkerEntryActivity implements
		org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
	/**
	 * Owned by this activity; init_ registers the listener on it, and each setContentView overload
	 * triggers it.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	/**
	 * Must run while onViewChangedNotifier_ is current so the registration lands on it. The
	 * strings are set before super.onCreate.
	 */
	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources = getResources();
		StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
		denglu = resources.getString(R.string.denglu);
		StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
		topTitleString = resources.getString(R.string.topTitleString);
		StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
		StringHome = resources.getString(R.string.StringHome);
		StringDianputongji = resources.getString(R.string.StringDianputongji);
		StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
		StringWeike = resources.getString(R.string.StringWeike);
		StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
		StringMessage = resources.getString(R.string.StringMessage);
		wangjimima = resources.getString(R.string.wangjimima);
		StringWancheng = resources.getString(R.string.StringWancheng);
		StringDiscover = resources.getString(R.string.StringDiscover);
		StringKehuguanli = resources.getString(R.string.StringKehuguanli);
		topLeftString = resources.getString(R.string.topLeftString);
		StringCenter = resources.getString(R.string.StringCenter);
		chongshemima = resources.getString(R.string.chongshemima);
		// quxiao takes R.string.topLeftString, so it equals topLeftString.
		quxiao = resources.getString(R.string.topLeftString);
		V_Dian = resources.getString(R.string.V_Dian);
		shangyibu = resources.getString(R.string.shangyibu);
	}

	public static VkerEntryActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new VkerEntryActivity_$IntentBuilder_(fragment);
	}

	public static VkerEntryActivity_$IntentBuilder_ intent(Context context) {
		return new VkerEntryActivity_$IntentBuilder_(context);
	}

	public static VkerEntryActivity_$IntentBuilder_ intent(
			android.support.v4.app.Fragment fragment) {
		return new VkerEntryActivity_$IntentBuilder_(fragment);
	}

	public void onCreate(Bundle savedInstanceState) {
		// Keeps the previous notifier so it can be restored after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		this.init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the previous notifier is restored; the overrides still notify this
		// activity's own notifier.
		setContentView(R.layout.activity_vker_entry);
	}

	/**
	 * Key code 4 is KeyEvent.KEYCODE_BACK. Only a first press calls onBackPressed, and only while
	 * org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown always runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Top-bar ids here are top_left, top_title and top_right. Each of the five buttons gets its
	 * listener, built with this activity, only if its id is found in the layout.
	 */
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
		this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
		this.topRight = ((TextView) hasViews.findViewById(R.id.top_right));
		View view = hasViews.findViewById(R.id.login);
		if (view != null) {
			view.setOnClickListener(new aq(this));
		}
		view = hasViews.findViewById(R.id.login_via_qq);
		if (view != null) {
			view.setOnClickListener(new ar(this));
		}
		view = hasViews.findViewById(R.id.login_via_weibo);
		if (view != null) {
			view.setOnClickListener(new as(this));
		}
		view = hasViews.findViewById(R.id.login_via_weixin);
		if (view != null) {
			view.setOnClickListener(new at(this));
		}
		view = hasViews.findViewById(R.id.register);
		if (view != null) {
			view.setOnClickListener(new au(this));
		}
		// initUI runs before afterViews, and afterViews may call nextPage and finish.
		initUI();
		afterViews();
	}

	/**
	 * super runs first so the hierarchy exists before onViewChanged looks views up.
	 */
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public void setContentView(View view) {
		super.setContentView(view);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}
}
