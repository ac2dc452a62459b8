/*
 * Extends BuyerOrderSearchActivity to bind its search bar, result list and empty view, and to
 * attach the search and clear listeners. onCreate registers this activity on its own notifier
 * around the parent's onCreate and sets the layout only if the content is still empty. Each
 * setContentView overload fires onViewChanged, which binds the fields and then calls initUI. This
 * screen reads no launch extras and does not override setIntent.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class BuyerOrderSearchActivity_ extends BuyerOrderSearchActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Receives setContentView notifications for this activity once init_ has registered it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the registration in init_ target this instance.
        // Restoring the previous notifier afterwards leaves the static slot as it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if the parent's onCreate has not set it already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Skipped when the parent's onCreate already set content. onViewChanged would already
            // have run in that case.
            setContentView(R.layout.activity_buyer_order_search);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Only listener registration happens here, because no extras are injected for this screen.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification after the parent attaches the layout triggers the field binding in
        // onViewChanged. The other overloads repeat the same step.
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

    public static BuyerOrderSearchActivity_$IntentBuilder_ intent(Context context) {
        return new BuyerOrderSearchActivity_$IntentBuilder_(context);
    }

    public static BuyerOrderSearchActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new BuyerOrderSearchActivity_$IntentBuilder_(supportFragment);
    }

    public static BuyerOrderSearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BuyerOrderSearchActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is not routed to onBackPressed()
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Default key handling still runs after onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // These fields are bound without null checks, so an id missing from the layout leaves its
        // field null.
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.searchLinLay = (LinearLayout) hasViews.findViewById(R.id.searchLinLay);
        this.iconSearchImgView = (ImageView) hasViews.findViewById(R.id.iconSearchImgView);
        this.contentEditTxt = (EditText) hasViews.findViewById(R.id.contentEditTxt);
        // emptyRelay is stored as a plain View with no cast.
        this.emptyRelay = hasViews.findViewById(R.id.emptyRelay);
        this.topLinLay = (LinearLayout) hasViews.findViewById(R.id.topLinLay);
        this.searchTxtView = (TextView) hasViews.findViewById(R.id.searchTxtView);
        // Cast to PullToRefreshListView, so the layout must declare orderListView with that type.
        this.orderListView = (PullToRefreshListView) hasViews.findViewById(R.id.orderListView);
        this.clearImgBtn = (ImageView) hasViews.findViewById(R.id.clearImgBtn);
        // searchTxtView and clearImgBtn get listeners only when their fields are non-null after
        // the lookups above.
        if (this.searchTxtView != null) {
            this.searchTxtView.setOnClickListener(new au(this));
        }
        if (this.clearImgBtn != null) {
            this.clearImgBtn.setOnClickListener(new av(this));
        }
        // initUI runs last, after all fields and listeners are in place.
        initUI();
    }
}
