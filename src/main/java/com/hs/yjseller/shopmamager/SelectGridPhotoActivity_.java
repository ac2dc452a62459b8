/*
 * Subclass of SelectGridPhotoActivity that copies intent extras into its fields and binds its
 * views through AndroidAnnotations. init_ registers this activity with the notifier and fills
 * fields from the extras, both before the base onCreate runs, so the base code already sees those
 * values. photo_list is inflated only if the base onCreate set no content. The setContentView
 * overloads lead to onViewChanged, which finds six views and calls initUI. setIntent copies extras
 * again from the new intent.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

public final class SelectGridPhotoActivity_ extends SelectGridPhotoActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * These keys must match what SelectGridPhotoActivity_$IntentBuilder_ writes. Two of them, for
     * the response object and the template, hold strings that differ from their constant names.
     */
    public final static String SHOP_DECORATION_INFO_EXTRA = "shopDecorationInfo";
    public final static String SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA = "shopDecorationResponseObj";
    public final static String IS_SLIDESHOW_EXTRA = "isSlideshow";
    public final static String SHOP_DECORATION_TEMPLATE_EXTRA = "shopDecoration";
    public final static String ALBUMS_EXTRA = "albums";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to it after super.onCreate. Keep the pair around
        // init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.photo_list);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read inside init_, so they are in the fields before super.onCreate runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find the new views and call
        // initUI again.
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

    public static SelectGridPhotoActivity_$IntentBuilder_ intent(Context context) {
        // Returns a builder for this context. Set extras with its chainable setters before
        // launching.
        return new SelectGridPhotoActivity_$IntentBuilder_(context);
    }

    public static SelectGridPhotoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SelectGridPhotoActivity_$IntentBuilder_(fragment);
    }

    public static SelectGridPhotoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SelectGridPhotoActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back-key press calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown still receives it.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A missing id leaves the matching field null. No listeners are attached here, so nothing
        // below guards against that.
        topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        topRight = (TextView) hasViews.findViewById(R.id.topRight);
        photoGridView = (GridView) hasViews.findViewById(R.id.photoList);
        titleTxtView = (TextView) hasViews.findViewById(R.id.top_center_text_view);
        titleProgressBar = (ProgressBar) hasViews.findViewById(R.id.top_center_progressbar);
        // initUI runs after all six lookups, and again on every setContentView call.
        initUI();
    }

    private void injectExtras_() {
        // getExtras() returns null for an intent with no extras, and then every field keeps its
        // previous value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so a missing key keeps that field's current value
            // instead of clearing it. For example, an intent that carries only isSlideshow changes
            // isSlideshow and nothing else.
            if (extras_.containsKey(SHOP_DECORATION_INFO_EXTRA)) {
                // The result of getSerializable is cast to the entity type. A value of another
                // type stored under this key throws ClassCastException.
                shopDecorationInfo = ((ShopDecorationInfo) extras_.getSerializable(SHOP_DECORATION_INFO_EXTRA));
            }
            if (extras_.containsKey(SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA)) {
                shopDecorationTemplateResponseObj = ((ShopDecorationTemplateResponseObj) extras_.getSerializable(SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA));
            }
            if (extras_.containsKey(IS_SLIDESHOW_EXTRA)) {
                // getBoolean is reached only when the key exists, so an absent key does not reset
                // isSlideshow to false.
                isSlideshow = extras_.getBoolean(IS_SLIDESHOW_EXTRA);
            }
            if (extras_.containsKey(SHOP_DECORATION_TEMPLATE_EXTRA)) {
                shopDecorationTemplate = ((ShopDecorationTemplate) extras_.getSerializable(SHOP_DECORATION_TEMPLATE_EXTRA));
            }
            if (extras_.containsKey(ALBUMS_EXTRA)) {
                albums = ((Albums) extras_.getSerializable(ALBUMS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
