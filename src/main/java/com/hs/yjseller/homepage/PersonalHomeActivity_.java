/*
 * Adds view binding, click wiring and intent-extra injection to PersonalHomeActivity. onCreate
 * installs this activity's notifier, registers it as listener and copies the shopId extra into the
 * parent's field, all before the parent's onCreate runs, so the parent can read shopId there. It
 * then sets activity_personal_home if the parent has not set content. Every setContentView
 * triggers onViewChanged, which binds views, attaches three click handlers and calls initUI.
 * setIntent re-reads the extras, so a replacement intent updates shopId.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonalHomeActivity_ extends PersonalHomeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Extra key shared with the builder's shopId method, which writes it, and injectExtras_, which
     * reads it.
     */
    public final static String SHOP_ID_EXTRA = "shopId";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore above, and only if the parent's onCreate has not set content
        // already; then onViewChanged and initUI follow the parent's onCreate.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_personal_home);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Running here, inside the notifier swap and before super.onCreate, means shopId is
        // already set when the parent's onCreate executes.
        injectExtras_();
    }

    /**
     * Calls the platform method first so the new views can be found, then notifies, which runs
     * onViewChanged.
     */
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

    public static PersonalHomeActivity_$IntentBuilder_ intent(Context context) {
        return new PersonalHomeActivity_$IntentBuilder_(context);
    }

    public static PersonalHomeActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new PersonalHomeActivity_$IntentBuilder_(supportFragment);
    }

    public static PersonalHomeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new PersonalHomeActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key only while SdkVersionHelper.getSdkInt() is below 5, and only on the first press;
        // super.onKeyDown runs regardless.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5) && ((keyCode == KeyEvent.KEYCODE_BACK))) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebinds every field on each content change. An id missing from the layout leaves its field
     * null, and the click handlers below are attached only to views that were found.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        headerTmpReLay = ((RelativeLayout) hasViews.findViewById(2131625120));
        sellGoodsNumTmpLinLay = ((LinearLayout) hasViews.findViewById(R.id.sellGoodsNumTmpLinLay));
        chatImgView = ((ImageView) hasViews.findViewById(2131625126));
        bgTmpImgView = ((ImageView) hasViews.findViewById(2131625121));
        pullToRefreshHeaderGridView = ((PullToRefreshHeaderGridView) hasViews.findViewById(R.id.pullToRefreshHeaderGridView_2));
        bgImgView = ((ImageView) hasViews.findViewById(R.id.bgImgView));
        headerTmpImgView = ((CircleImageView) hasViews.findViewById(2131625122));
        sellGoodsNumTmpTxtView = ((TextView) hasViews.findViewById(2131625124));
        bottomLinLay = ((LinearLayout) hasViews.findViewById(2131624456));
        // A tap on the bottom layout forwards to bottomLayoutClick; the step is skipped when the
        // layout has no such view.
        if (bottomLinLay!= null) {
            bottomLinLay.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PersonalHomeActivity_.this.bottomLayoutClick();
                }

            }
            );
        }
        // Same pattern for the chat image, forwarding to chatClick.
        if (chatImgView!= null) {
            chatImgView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PersonalHomeActivity_.this.chatClick();
                }

            }
            );
        }
        {
            // This view is not kept in a field; it is looked up only to attach the handler that
            // calls headerClick.
            View view = hasViews.findViewById(2131625055);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        PersonalHomeActivity_.this.headerClick();
                    }

                }
                );
            }
        }
        // initUI comes after the bindings and listeners so it works with the views in place.
        initUI();
    }

    private void injectExtras_() {
        // getIntent() returns the launch intent when this is called from init_, or the replacement
        // when called from setIntent.
        Bundle extras_ = this.getIntent().getExtras();
        // No extras, or no shopId key, leaves shopId at the value it already had rather than
        // clearing it; a key present with a null value sets it to null.
        if (extras_!= null) {
            if (extras_.containsKey(SHOP_ID_EXTRA)) {
                shopId = ((String) extras_.getString(SHOP_ID_EXTRA));
            }
        }
    }

    /**
     * Keeps shopId in step with the intent passed here; the platform's setIntent alone would not
     * touch the field.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
