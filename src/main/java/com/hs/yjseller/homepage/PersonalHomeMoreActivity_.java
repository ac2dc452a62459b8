/*
 * Adds view binding and intent-extra injection to PersonalHomeMoreActivity. onCreate installs this
 * activity's notifier, registers it as listener and copies the four extras into the parent's
 * fields, all before the parent's onCreate runs. It then sets activity_personal_home_more
 * unconditionally. That setContentView fires onViewChanged, which binds the title bar, back button
 * and grid fields and calls initUI. setIntent re-runs the extra copy for a replacement intent.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;

public final class PersonalHomeMoreActivity_ extends PersonalHomeMoreActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * These keys must match the ones the builder writes; a mismatch leaves the fields unset
     * without any error.
     */
    public final static String CATEGORY_ID_EXTRA = "categoryId";
    public final static String TOTAL_NUM_EXTRA = "totalNum";
    public final static String SHOP_ID_EXTRA = "shopId";
    public final static String CATEGORY_NAME_EXTRA = "categoryName";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // There is no check for existing content here, so content set by the parent's onCreate is
        // replaced and onViewChanged runs again for the new layout.
        setContentView(R.layout.activity_personal_home_more);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs inside the notifier swap and before super.onCreate, so the four fields are filled
        // by the time the parent's onCreate executes.
        injectExtras_();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PersonalHomeMoreActivity_$IntentBuilder_ intent(Context context) {
        return new PersonalHomeMoreActivity_$IntentBuilder_(context);
    }

    public static PersonalHomeMoreActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new PersonalHomeMoreActivity_$IntentBuilder_(supportFragment);
    }

    public static PersonalHomeMoreActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PersonalHomeMoreActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5) && ((keyCode == KeyEvent.KEYCODE_BACK))) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only binds fields and calls initUI; backBtn is assigned but given no click handler in this
     * method.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        backBtn = ((Button) hasViews.findViewById(2131624108));
        goodsMoreGridView = ((PullToRefreshHeaderGridView) hasViews.findViewById(2131625127));
        initUI();
    }

    private void injectExtras_() {
        // Each key is checked on its own, so a missing key leaves that field unchanged while the
        // others update; with no extras at all nothing changes.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOP_ID_EXTRA)) {
                shopId = ((String) extras_.getString(SHOP_ID_EXTRA));
            }
            if (extras_.containsKey(CATEGORY_NAME_EXTRA)) {
                categoryName = ((String) extras_.getString(CATEGORY_NAME_EXTRA));
            }
            if (extras_.containsKey(CATEGORY_ID_EXTRA)) {
                categoryId = ((String) extras_.getString(CATEGORY_ID_EXTRA));
            }
            if (extras_.containsKey(TOTAL_NUM_EXTRA)) {
                totalNum = ((String) extras_.getString(TOTAL_NUM_EXTRA));
            }
        }
    }

    /**
     * Re-runs the copy so the four fields follow the new intent; views are not rebuilt and initUI
     * is not called again.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
