/*
 * Subclass of ShopDecorationV1_2Activity that binds its views through AndroidAnnotations. onCreate
 * makes this activity's notifier current, registers the activity, runs the base onCreate, restores
 * the previous notifier and then always sets shop_decoration_1_2. Each setContentView overload
 * leads to onViewChanged, which looks up four inherited view fields, passes new br(this) to
 * setOnClickListener on new_template_address if that view exists, and calls initUI.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

public final class ShopDecorationV1_2Activity_ extends ShopDecorationV1_2Activity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to it after super.onCreate. The pair must enclose
        // only init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set with no check for existing content, so this layout replaces whatever the base
        // onCreate set and triggers onViewChanged.
        setContentView(R.layout.shop_decoration_1_2);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration happens while this activity's notifier is current, which is why init_ sits
        // between the two replaceNotifier calls.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged see the views that were just
        // added.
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

    /**
     * Returns a builder bound to this context, ready to start or startForResult.
     */
    public static ShopDecorationV1_2Activity_$IntentBuilder_ intent(Context context) {
        return new ShopDecorationV1_2Activity_$IntentBuilder_(context);
    }

    public static ShopDecorationV1_2Activity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopDecorationV1_2Activity_$IntentBuilder_(fragment);
    }

    public static ShopDecorationV1_2Activity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopDecorationV1_2Activity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back-key press calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. The event also reaches super.onKeyDown.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        topRight = (TextView) hasViews.findViewById(R.id.topRight);
        // The cast requires the view under types_info_view to be a SlideGuideMenu. A view of
        // another type there throws ClassCastException.
        slideGuideMenu = (SlideGuideMenu) hasViews.findViewById(R.id.types_info_view);
        {
            View view = hasViews.findViewById(R.id.new_template_address);
            // The listener is set only when new_template_address exists in the current layout. No
            // field keeps this view.
            if (view != null) {
                view.setOnClickListener(new br(this));
            }
        }
        // initUI runs after the four fields are set, and again on each setContentView call.
        initUI();
    }

}
