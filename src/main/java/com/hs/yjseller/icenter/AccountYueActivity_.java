/*
 * Subclass of AccountYueActivity that wires its views. onCreate installs its own view-changed
 * notifier and registers itself, runs the parent's onCreate, restores the previous notifier and
 * then sets the account layout. Each setContentView overload fires the notifier, so onViewChanged
 * finds the top-bar views, attaches the back listener and calls initUI. The static intent methods
 * return the matching intent builder.
 */
package com.hs.yjseller.icenter;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class AccountYueActivity_ extends AccountYueActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and super.onCreate so that the registration in
        // init_ lands on this activity's notifier. The previous notifier is put back afterwards,
        // so code outside sees no change.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the old notifier is restored, but setContentView fires the instance
        // field onViewChangedNotifier_, so onViewChanged still runs.
        setContentView(R.layout.activity_account_yue);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountYueActivity_$IntentBuilder_ intent(Context context) {
        return new AccountYueActivity_$IntentBuilder_(context);
    }

    public static AccountYueActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AccountYueActivity_$IntentBuilder_(fragment);
    }

    public static AccountYueActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AccountYueActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, only the first, non-repeated back press calls
        // onBackPressed. super.onKeyDown runs in every case.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.common_toplayout_title));
        // topLeft is null when the layout lacks that id; initUI runs either way.
        if (topLeft!= null) {
            topLeft.setOnClickListener(new AccountYueBackClickListener(this));
        }
        initUI();
    }

}
