/*
 * Subclass of KcySettingEditActivity that fills its initObject and key fields from intent extras
 * and binds its views. onCreate swaps in this object's notifier, registers itself and injects
 * extras, then runs the parent's onCreate. It then restores the previous notifier and inflates
 * activity_kcy_setting_edit when no content exists yet. Any setContentView call fires the
 * notifier, and onViewChanged looks up nine views, attaches back and save listeners to topLeft and
 * topRight, and calls initUI. setIntent re-reads the extras for a new intent.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.FrequentSentencesObject;

public final class KcySettingEditActivity_ extends KcySettingEditActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Shared with the builder's initObject method. The value is cast after getSerializable, so a
     * value of another type under this key throws ClassCastException.
     */
    public static final String INIT_OBJECT_EXTRA = "initObject";
    /**
     * The key string differs from the name of the field it fills. It must match what the builder's
     * key method writes.
     */
    public static final String KEY_EXTRA = "kcyOrCyy";
    /**
     * Per-instance notifier fired by every setContentView override below.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to replaceNotifier after super.onCreate, so init_ and
        // super.onCreate must stay between these two calls. Extras are therefore read before the
        // superclass onCreate body runs.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if super.onCreate has not set content already, so the views it set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_kcy_setting_edit);
        }
    }

    /**
     * Registers with whichever notifier replaceNotifier installed, which during onCreate is
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Views exist only after super.setContentView, so the notifier call must follow it for
     * onViewChanged to find them.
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

    /**
     * Static entry points. The fragment overloads read fragment.getActivity() at the moment the
     * builder is made.
     */
    public static KcySettingEditActivity_$IntentBuilder_ intent(Context context) {
        return new KcySettingEditActivity_$IntentBuilder_(context);
    }

    public static KcySettingEditActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new KcySettingEditActivity_$IntentBuilder_(fragment);
    }

    public static KcySettingEditActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new KcySettingEditActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK 5, only the first, non-repeated back event goes to onBackPressed. super.onKeyDown
     * still handles the key either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Several fields come from ids with other names, such as kcy_setting_txt_2, btn_left, tb_right
     * and tv_common_title. Keep these pairs aligned when editing the layout.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.kcy_setting_txt = (TextView) hasViews.findViewById(R.id.kcy_setting_txt_2);
        this.kcy_setting_numb = (TextView) hasViews.findViewById(R.id.kcy_setting_numb_2);
        this.kcy_setting_edit = (EditText) hasViews.findViewById(R.id.kcy_setting_edit_2);
        this.leftBtn = (TextView) hasViews.findViewById(R.id.btn_left);
        this.rightBtn = (TextView) hasViews.findViewById(R.id.tb_right);
        this.title = (TextView) hasViews.findViewById(R.id.tv_common_title);
        // Each listener is attached only when the layout has that id. initUI runs after all nine
        // fields are assigned, any of which may be null.
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new KcySettingEditBackClickListener(this));
        }
        if (this.topRight != null) {
            this.topRight.setOnClickListener(new KcySettingEditSaveClickListener(this));
        }
        initUI();
    }

    /**
     * Each key is checked on its own, so a missing key leaves its field at its earlier value while
     * the other field is still updated. A null bundle changes neither.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(INIT_OBJECT_EXTRA)) {
                this.initObject = (FrequentSentencesObject) extras_.getSerializable(INIT_OBJECT_EXTRA);
            }
            if (extras_.containsKey(KEY_EXTRA)) {
                this.key = extras_.getString(KEY_EXTRA);
            }
        }
    }

    /**
     * Only the extras are refreshed; views are not rebound and initUI is not called here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
