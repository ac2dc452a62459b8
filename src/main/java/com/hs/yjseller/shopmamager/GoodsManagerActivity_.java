/*
 * Extends GoodsManagerActivity to bind its views, its click handlers and the
 * defaultSlideMenuPosition extra. onCreate puts in this activity's notifier, registers the
 * activity with it and injects extras before the superclass onCreate runs. It then puts the
 * previous notifier back and sets the layout. Each setContentView override fires the notifier,
 * which calls onViewChanged to look up the views and run initUI. The static intent methods return
 * the builder that starts this activity.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsManagerActivity_ extends GoodsManagerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. It is the notifier that calls onViewChanged after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final String DEFAULT_SLIDE_MENU_POSITION_EXTRA = "defaultSlideMenuPosition";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping in this instance's notifier makes the registration inside init_ go to it.
        // Putting the previous one back afterwards leaves the shared notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so defaultSlideMenuPosition is already set
        // while the superclass creates.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is put back. This call fires onViewChanged, so views are bound
        // and initUI runs here.
        setContentView(R.layout.activity_goods_manager);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams)
    {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    public static GoodsManagerActivity_$IntentBuilder_ intent(Context context)
    {
        return new GoodsManagerActivity_$IntentBuilder_(context);
    }

    public static GoodsManagerActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new GoodsManagerActivity_$IntentBuilder_(fragment);
    }

    public static GoodsManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new GoodsManagerActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before API level 5 the back key does not trigger onBackPressed()
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A view missing from the layout comes back as null. Only the two click targets below are
        // null-checked.
        topRight = (TextView)hasViews.findViewById(R.id.topRight_2);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft_2);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle_2);
        topReLay = (RelativeLayout)hasViews.findViewById(R.id.topReLay);
        orderTxtView = (TextView)hasViews.findViewById(R.id.orderTxtView);
        goodsSortMenuLayoutTemp = (GoodsSortMenuLayout)hasViews.findViewById(R.id.goodsSortMenuLayoutTemp);
        menuLinLay = hasViews.findViewById(R.id.menuLinLay);
        pullToRefreshListView = (PullToRefreshSwipeMenuListView)hasViews.findViewById(R.id.pullToRefreshListView);
        tipsTxtView = (TextView)hasViews.findViewById(R.id.tipsTxtView);
        // Each listener is attached only when a view with that id exists.
        View view = hasViews.findViewById(0x7f0e0232);
        if(view != null)
            view.setOnClickListener(new GoodsManagerRightBtnClickListener(this));
        view = hasViews.findViewById(0x7f0e01ff);
        if(view != null)
            view.setOnClickListener(new GoodsManagerActionClickListener(this));
        // initUI runs only after every field above has been assigned.
        initUI();
    }

    private void injectExtras_()
    {
        android.os.Bundle extras_ = getIntent().getExtras();
        // Without the key the field keeps its current value.
        if(extras_ != null && extras_.containsKey("defaultSlideMenuPosition"))
            defaultSlideMenuPosition = extras_.getInt("defaultSlideMenuPosition");
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        // Re-injects so a replacing intent can override defaultSlideMenuPosition. If the new
        // intent lacks the key, the old value stays.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
