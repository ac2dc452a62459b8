/*
 * Subclass of SoundSettingActivity that loads activity_sound_setting and binds its switches, image
 * views and layout rows. onCreate swaps in this object's notifier, registers the activity, runs
 * the parent's onCreate, restores the prior notifier, and then sets the layout. Setting content
 * fires the notifier. onViewChanged then assigns the fields, adds a back listener and three row
 * listeners for the didi, classic and sanquan layouts, and calls initUI then afterViews. No intent
 * extras are read.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SwitchButton;

public final class SoundSettingActivity_ extends SoundSettingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to replaceNotifier after super.onCreate, so init_ and
        // super.onCreate must stay between these two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Unlike the other settings screens above, there is no child-count check. The layout is
        // set even if the parent's onCreate already set content, which replaces that content and
        // runs onViewChanged again.
        setContentView(R.layout.activity_sound_setting);
    }

    /**
     * Registers on the notifier currently installed, which is onViewChangedNotifier_ while
     * onCreate has it swapped in.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The notifier fires after super so the lookups in onViewChanged see the freshly inflated
     * views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SoundSettingActivity_$IntentBuilder_ intent(Context context) {
        return new SoundSettingActivity_$IntentBuilder_(context);
    }

    public static SoundSettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SoundSettingActivity_$IntentBuilder_(fragment);
    }

    public static SoundSettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SoundSettingActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK 5, a first, non-repeated back press calls onBackPressed. super.onKeyDown runs in
     * every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields missing from the layout are left null. The switch and image fields get no listener
     * here; only the back view and the three row layouts do.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.wxySwitch = (SwitchButton) hasViews.findViewById(R.id.wxySwitch);
        // Several views are found by literal numeric id instead of an R.id name; they still end up
        // in the named fields.
        this.spxxSwitch = (SwitchButton) hasViews.findViewById(2131627861);
        this.ddxxSwitch = (SwitchButton) hasViews.findViewById(R.id.ddxxSwitch);
        this.classic = (ImageView) hasViews.findViewById(2131627871);
        this.zdtxSwitch = (SwitchButton) hasViews.findViewById(R.id.zdtxSwitch);
        this.txxxSwitch = (SwitchButton) hasViews.findViewById(R.id.txxxSwitch);
        this.sanquan = (ImageView) hasViews.findViewById(R.id.sanquan);
        this.imNotificationSwitchBtn = (SwitchButton) hasViews.findViewById(2131627866);
        this.didi = (ImageView) hasViews.findViewById(2131627868);
        this.yjwdxxSwitch = (SwitchButton) hasViews.findViewById(2131627857);
        // Back listener attached only when topLeft exists in the layout.
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new SoundSettingBackClickListener(this));
        }
        View didi_layout = hasViews.findViewById(2131627867);
        if (didi_layout != null) {
            didi_layout.setOnClickListener(new SoundSettingDidiClickListener(this));
        }
        View classic_layout = hasViews.findViewById(2131627870);
        if (classic_layout != null) {
            classic_layout.setOnClickListener(new SoundSettingClassicClickListener(this));
        }
        View sanquan_layout = hasViews.findViewById(R.id.sanquan_layout);
        if (sanquan_layout != null) {
            sanquan_layout.setOnClickListener(new SoundSettingSanquanClickListener(this));
        }
        // initUI and then afterViews run after all thirteen fields and the listeners are set, and
        // again after each later setContentView.
        initUI();
        afterViews();
    }
}
