/*
 * Sits on top of GoodsDetailShelvesDialog and fills its fields before the base code runs. It
 * copies launch extras into the fields and sets R.layout.dialog_goods_shelves only when the base
 * onCreate set no content. It also binds views, attaches click listeners and then runs initUI.
 * Extras are injected in init_ before super.onCreate, so the base onCreate already sees them, and
 * setIntent injects them again from a new Intent. Every setContentView overload fires the notifier
 * registered in onCreate, which leads to onViewChanged.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;

public final class GoodsDetailShelvesDialog_ extends GoodsDetailShelvesDialog implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * These key strings match the ones GoodsDetailShelvesDialog_$IntentBuilder_ writes.
     */
    public static final String IS_IM_SHARE_SHELVES_EXTRA = "isIMShareShelves";
    public static final String TOPIC_EXTRA = "topic";
    public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
    public static final String IS_IM_SHARE_EXTRA = "isIMShare";
	public static final String MODE_OPERATION_EXTRA = "modeOperation";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
	public static final String OTHER_SHOP_EXTRA = "otherShop";

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // Runs before super.onCreate: registers this activity on its own notifier and copies the
        // extras into fields.
        init_(savedInstanceState_);
        super.onCreate(savedInstanceState_);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.dialog_goods_shelves);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    public static GoodsDetailShelvesDialog_$IntentBuilder_ intent(Context context) {
        return new GoodsDetailShelvesDialog_$IntentBuilder_(context);
    }

    public static GoodsDetailShelvesDialog_$IntentBuilder_ intent(Fragment fragment) {
        return new GoodsDetailShelvesDialog_$IntentBuilder_(fragment);
    }

    public static GoodsDetailShelvesDialog_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GoodsDetailShelvesDialog_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is acted on only for the first key-down and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5.
        // The event still goes on to super.onKeyDown.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        this.topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        // The app's R.id.content, which is a different resource id from android.R.id.content
        // checked in onCreate.
        this.bgView = hasViews.findViewById(R.id.content);
        this.shelvesBtn = ((Button) hasViews.findViewById(R.id.shelvesBtn));
        this.bottomLinLay = ((LinearLayout) hasViews.findViewById(R.id.bottomLinLay));
        View clickView = hasViews.findViewById(R.id.clickView);
        // Each listener is attached only if its view exists in the layout, so a layout without
        // clickView or shareShelf does not fail here.
        if (clickView != null) {
            // Each listener gets this activity as its constructor argument.
            clickView.setOnClickListener(new q(this));
        }
        View view_shareShelf = hasViews.findViewById(R.id.shareShelf);
        if (view_shareShelf != null) {
            view_shareShelf.setOnClickListener(new r(this));
        }
        if (shelvesBtn != null) {
            shelvesBtn.setOnClickListener(new s(this));
        }
        // Runs last, after all fields and listeners are set.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // An Intent with no extras leaves every field at its current value.
        if (extras_!= null) {
            // containsKey guards each read so a missing key never overwrites a field with null or
            // false.
            if (extras_.containsKey(TOPIC_EXTRA)) {
                topic = extras_.getString(TOPIC_EXTRA);
            }
            if (extras_.containsKey(MARKET_PRODUCT_EXTRA)) {
                // A value of another type under this key makes the cast throw ClassCastException.
                marketProduct = ((MarketProduct) extras_.getSerializable(MARKET_PRODUCT_EXTRA));
            }
            if (extras_.containsKey(OTHER_SHOP_EXTRA)) {
            	otherShop = ((Shop) extras_.getSerializable(OTHER_SHOP_EXTRA));
            }
            if (extras_.containsKey(MODE_OPERATION_EXTRA)) {
            	modeOperation = ((GoodsDetailShelvesDialog.ModeOperation) extras_.getSerializable(MODE_OPERATION_EXTRA));
            }
            if (extras_.containsKey(IS_IM_SHARE_SHELVES_EXTRA)) {
                isIMShareShelves = extras_.getBoolean(IS_IM_SHARE_SHELVES_EXTRA);
            }
            if (extras_.containsKey(IS_IM_SHARE_EXTRA)) {
                isIMShare = extras_.getBoolean(IS_IM_SHARE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects from the new Intent; keys it lacks leave the values from the earlier one.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
