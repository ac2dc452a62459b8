/*
 * In onCreate the shop extra is read before the base onCreate runs, and the layout is set after
 * it. setContentView then fires this activity's notifier, so onViewChanged binds the views and
 * calls initUI once they are all assigned.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Shop;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the shop extra and binds the views and the add-picture click of SlideshowManagerActivity.
 * Intents target it.
 */
public final class SlideshowManagerActivity_ extends SlideshowManagerActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this activity; it calls onViewChanged when told the views changed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the registration below goes to it,
        // keeping the previous one to put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle extras = getIntent().getExtras();
        // Without the extra, shop keeps its default value.
        if (extras != null && extras.containsKey(EXTRA_SHOP_KEY)) {
            shop = (Shop) extras.getSerializable(EXTRA_SHOP_KEY);
        }
        // Runs with shop already set, so it is in place before the base onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_slideshow_manager);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens here, after the layout is inflated, so findViewById can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SlideshowManagerActivity_$IntentBuilder_ intent(Context context) {
        return new SlideshowManagerActivity_$IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
        topReLay = (RelativeLayout) hasViews.findViewById(R.id.topReLay);
        numSheetsTxtView = (TextView) hasViews.findViewById(R.id.numSheetsTxtView);
        slideShowGridView = (GridView) hasViews.findViewById(R.id.slideShowGridView);
        View goAddImg = hasViews.findViewById(R.id.goAddImg);
        // A layout without the add-picture view gets no click handler instead of failing.
        if (goAddImg != null) {
            goAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAddImgClick();
                }
            });
        }
        // Called last so initUI sees every bound field.
        initUI();
    }
}
