/*
 * Adds view binding to GoodStuffActivity. onCreate registers this activity on its own notifier,
 * then sets R.layout.activity_goodstudd. Every setContentView overload fires that notifier, which
 * leads to onViewChanged binding the fields and then running initUI and init. The static intent
 * methods return a GoodStuffActivity_$IntentBuilder_ for the given Context or fragment.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.calendarcard.CalendarCard;

public final class GoodStuffActivity_ extends GoodStuffActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        // The own notifier is installed only around init_ and super.onCreate, so the registration
        // in init_ lands on it before the previous notifier is put back.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        init_(savedInstanceState_);
        super.onCreate(savedInstanceState_);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after super.onCreate, so view binding and init run only after the base
        // class's onCreate finishes.
        setContentView(R.layout.activity_goodstudd);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    public static GoodStuffActivity_$IntentBuilder_ intent(Context context) {
        return new GoodStuffActivity_$IntentBuilder_(context);
    }

    public static GoodStuffActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new GoodStuffActivity_$IntentBuilder_(fragment);
    }

    public static GoodStuffActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GoodStuffActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is acted on only for the first key-down, not auto-repeats, and only while
        // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. The event still goes on to super.onKeyDown.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each view is looked up before initUI and init run, since both read these fields.
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        this.topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        this.arrowImgView = ((ImageView) hasViews.findViewById(R.id.arrowImgView));
        this.calendarCard = ((CalendarCard) hasViews.findViewById(R.id.CalendarCard));
        this.calendarLinLay = ((RelativeLayout) hasViews.findViewById(R.id.calendarLinLay));
        this.goodstaffGridView = ((GridView) hasViews.findViewById(R.id.goodstaffGridView));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        // initUI runs before init, so init's title and adapter are applied after the base setup.
        initUI();
        init();
    }
}
