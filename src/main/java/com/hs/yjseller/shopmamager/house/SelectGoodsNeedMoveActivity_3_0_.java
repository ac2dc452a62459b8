/*
 * Extends SelectGoodsNeedMoveActivity_3_0 so that intent extras fill its shop_id, isFromStart,
 * title and shelves fields, and the list screen's views and two button handlers are bound before
 * initUI. onCreate installs this activity's notifier and runs init_, which registers the listener
 * and copies the extras. Only then does the parent's onCreate run, so it already sees those
 * fields. Setting content fires the notifier, which leads to onViewChanged. setIntent copies the
 * extras again so that a new intent updates the fields. The four key constants are shared with the
 * intent builder.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectGoodsNeedMoveActivity_3_0_ extends SelectGoodsNeedMoveActivity_3_0
        implements HasViews, OnViewChangedListener {

    /**
     * These keys must match the strings SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ writes; a
     * mismatch leaves the field at its default and raises no error.
     */
    public final static String SHOP_ID_EXTRA = "shop_id";
    public final static String IS_FROM_START_EXTRA = "fromStart";
    public final static String TITLE_EXTRA = "title";
    public final static String SHELVES_EXTRA = "shelves";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's notifier, then the previous one is restored
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The extras were injected in init_, so the parent's onCreate can already read shop_id and
        // the other fields.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if super.onCreate has not set content already, so the views
        // the parent's onCreate set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.ac_select_goods_list_control);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the layout is attached so that lookups find its views; every
        // call rebinds the fields and reruns initUI.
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

    public static SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ intent(Context context) {
        return new SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(context);
    }

    public static SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ intent(Fragment fragment) {
        return new SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(fragment);
    }

    public static SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A view absent from the layout leaves its field null. Only rightBtn and closeBtn are checked
     * for null before a listener is set, and initUI runs last, after all fields are assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        this.topLeft = ((TextView) hasViews.findViewById(R.id.close_img_txt_view));
        this.topRight = ((TextView) hasViews.findViewById(R.id.layout_title_right));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_view));
        this.pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.listView));
        this.titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        this.rightBtn = ((Button) hasViews.findViewById(R.id.right_btn));
        this.layout_title_right_img = ((TextView) hasViews.findViewById(R.id.layout_title_right_img));
        this.closeBtn = ((Button) hasViews.findViewById(R.id.close_btn));
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new g(this));
        }
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new h(this));
        }
        initUI();
    }

    private void injectExtras_() {
        // getExtras returns null for an intent without extras, hence the guard; in that case every
        // field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Only keys that are present overwrite a field. For example, extras holding just
            // shop_id "12" set shop_id to "12" and leave isFromStart, title and shelves unchanged.
            if (extras_.containsKey(SHOP_ID_EXTRA)) {
                shop_id = extras_.getString(SHOP_ID_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_START_EXTRA)) {
                // Bundle.getBoolean yields false if the stored value is not a boolean.
                isFromStart = extras_.getBoolean(IS_FROM_START_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(SHELVES_EXTRA)) {
                shelves = extras_.getString(SHELVES_EXTRA);
            }
        }
    }

    /**
     * The fields are reloaded from the new intent; a key missing from it keeps the old value
     * rather than clearing it. initUI is not rerun here.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
