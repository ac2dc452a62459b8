/*
 * Subclass of CyySettingActivity that wires its intent extras before the parent's onCreate and its
 * views after it. onCreate registers this object on a notifier, reads the "list" extra, runs the
 * parent's onCreate, and then inflates activity_cyy if no content is set yet. Every setContentView
 * overload fires the notifier. That calls onViewChanged, which looks up the views, attaches the
 * right-button listener and calls initUI. The static intent methods hand out the matching builder,
 * whose "list" key equals LIST_EXTRA.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

import java.util.List;

public final class CyySettingActivity_ extends CyySettingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Must equal the key the builder's list method writes; otherwise injectExtras_ finds nothing
     * and list keeps whatever value it had before.
     */
    public static final String LIST_EXTRA = "list";
    /**
     * Per-instance notifier. The setContentView overrides fire it so that registered listeners,
     * this activity included, receive onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to replaceNotifier after super.onCreate, so init_ and
        // super.onCreate must stay between these two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after that hand-back, only if the parent's onCreate has not set content
        // already, and it goes through the setContentView override below.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_cyy);
        }
    }

    /**
     * Registration goes to whichever notifier replaceNotifier has installed, which at this point
     * is onViewChangedNotifier_. Extras are injected here, so list is already set when the
     * parent's onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * super runs first so that findViewById in onViewChanged sees the new views; notifying before
     * it would bind nulls.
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
     * Static entry points. The fragment overloads read fragment.getActivity() when the builder is
     * created.
     */
    public static CyySettingActivity_$IntentBuilder_ intent(Context context) {
        return new CyySettingActivity_$IntentBuilder_(context);
    }

    public static CyySettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CyySettingActivity_$IntentBuilder_(fragment);
    }

    public static CyySettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CyySettingActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK 5, a first, non-repeated back key press is sent to onBackPressed. super.onKeyDown
     * still runs afterwards in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Views missing from the current layout come back null and are stored as null; only rightBtn's
     * listener is guarded. Each later setContentView rebinds these fields and calls initUI again.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        // Three views are found by literal numeric ids instead of R.id names; they still fill the
        // named fields.
        this.dragSortListView = (DragSortListView) hasViews.findViewById(2131624436);
        this.rightBtn = (Button) hasViews.findViewById(2131624448);
        this.backBtn = (Button) hasViews.findViewById(2131624108);
        this.titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
        this.arrowImgView = (ImageView) hasViews.findViewById(R.id.arrowImgView);
        if (this.rightBtn != null) {
            this.rightBtn.setOnClickListener(new CyySettingRightBtnClickListener(this));
        }
        initUI();
    }

    /**
     * Leaves list untouched when there is no extras bundle or no "list" key. The raw List cast
     * does not check element types, so a wrong element type fails only where an element is used.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey(LIST_EXTRA)) {
            this.list = (List) extras_.getSerializable(LIST_EXTRA);
        }
    }

    /**
     * Re-reads extras so list follows the new intent. Views are not rebound and initUI is not
     * called here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
