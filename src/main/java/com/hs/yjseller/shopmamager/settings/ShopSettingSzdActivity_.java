/*
 * Adds view binding and launch helpers to ShopSettingSzdActivity. onCreate installs this
 * instance's notifier so that init_ registers the activity as its listener. Every setContentView
 * overload then fires onViewChanged, which stores the widgets in inherited fields, wires the
 * locate, back and save click listeners and calls initUI last. The static intent methods return a
 * builder for starting this screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.wheelview.WheelView;

public final class ShopSettingSzdActivity_ extends ShopSettingSzdActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so only registrations
        // made while this activity is created reach onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // If super.onCreate already called setContentView, onViewChanged has already run
            // through the override below. A content frame with 0 children means it has not, so the
            // default layout loads here and binding happens exactly once.
            setContentView(R.layout.shopmanager_setting_szd);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached, so findViewById in onViewChanged can
        // resolve. Every call re-runs the whole binding, including initUI.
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

    public static ShopSettingSzdActivity_$IntentBuilder_ intent(Context context) {
        return new ShopSettingSzdActivity_$IntentBuilder_(context);
    }

    public static ShopSettingSzdActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopSettingSzdActivity_$IntentBuilder_(fragment);
    }

    public static ShopSettingSzdActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopSettingSzdActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not dispatch onBackPressed itself, so the first,
        // non-repeated back press is sent to it here. super.onKeyDown is still returned.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        this.topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        // The common_toplayout_* fields alias the header views just looked up; they are not
        // separate widgets.
        this.common_toplayout_right = topRight;
        this.common_toplayout_left = topLeft;
        this.cityWheelView = ((WheelView) hasViews.findViewById(R.id.cityWheelView));
        // Looked up by a numeric id literal, not an R.id constant; findViewById gives null if the
        // layout lacks it.
        this.setting_dz_edit = ((EditText) hasViews.findViewById(2131627776));
        this.saveBtn = ((Button) hasViews.findViewById(R.id.saveBtn_2));
        this.setting_dz_txt = ((TextView) hasViews.findViewById(R.id.setting_dz_txt));
        this.provinceWheelView = ((WheelView) hasViews.findViewById(R.id.provinceWheelView));
        this.common_toplayout_title = topTitle;
        {
            View view = hasViews.findViewById(2131627777);
            // Each listener is attached only when its view exists, so a missing view is skipped
            // instead of throwing.
            if (view != null) {
                view.setOnClickListener(new ShopSettingSzdLocateListener(this));
            }
        }
        {
            View view = topLeft;
            if (view != null) {
                view.setOnClickListener(new ShopSettingSzdBackListener(this));
            }
        }
        {
            View view = saveBtn;
            if (view != null) {
                view.setOnClickListener(new ShopSettingSzdSaveListener(this));
            }
        }
        // Called last so initUI sees every bound field.
        initUI();
    }

}
