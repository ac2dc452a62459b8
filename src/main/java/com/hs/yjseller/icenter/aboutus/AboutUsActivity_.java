/*
 * Extends AboutUsActivity to inflate the about-us layout, bind its title and version text views
 * into inherited fields, and give each clickable row found in the layout a listener built with
 * this activity. Setting any content view fires onViewChanged, which binds the views and then
 * calls initUI and afterViews. The static intent methods return the builder used to launch this
 * screen.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class AboutUsActivity_ extends AboutUsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed while init_ and the parent's onCreate run, so
        // registrations made then attach here. The previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored. Because setContentView is
        // overridden below, this call is what triggers onViewChanged.
        setContentView(R.layout.activity_about_us);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies only after the parent has attached the content, so the lookups in
     * onViewChanged find the new views.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutUsActivity_$IntentBuilder_ intent(Context context) {
        return new AboutUsActivity_$IntentBuilder_(context);
    }

    public static AboutUsActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AboutUsActivity_$IntentBuilder_(fragment);
    }

    public static AboutUsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AboutUsActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Before API level 5 the platform does not route the back key to onBackPressed, so the first,
     * non-repeated press is sent there by hand. The key still goes on to the parent.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * findViewById returns null for an id missing from the layout, so each listener is attached
     * only behind a null check. A view that is present must still be a TextView for the casts to
     * succeed.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        versioninfo = ((TextView) hasViews.findViewById(R.id.versioninfo));
        versionCheckResult = ((TextView) hasViews.findViewById(R.id.versioncheckresult));
        {
            View view = hasViews.findViewById(R.id.checkversion);
            if (view!= null) {
                view.setOnClickListener(new AboutUsCheckVersionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aboutus);
            if (view!= null) {
                view.setOnClickListener(new AboutUsClauseClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.feedback);
            if (view!= null) {
                view.setOnClickListener(new AboutUsFeedbackClickListener(this));
            }
        }
        // The field bound above is reused here instead of being looked up again.
        if (topLeft != null) {
            topLeft.setOnClickListener(new AboutUsBackClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.function);
            if (view!= null) {
                view.setOnClickListener(new AboutUsFunctionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.newfunction);
            if (view!= null) {
                view.setOnClickListener(new AboutUsNewFunctionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.newdetail);
            if (view!= null) {
                view.setOnClickListener(new AboutUsSecretPolicyClickListener(this));
            }
        }
        // These run last, once every field and listener is in place.
        initUI();
        afterViews();
    }

}
