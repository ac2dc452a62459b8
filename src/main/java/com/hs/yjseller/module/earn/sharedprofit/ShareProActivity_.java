/*
 * Extends ShareProActivity to bind its views and click handlers through the AndroidAnnotations
 * view-change notifier. onCreate registers this activity on its own notifier in init_, runs the
 * base onCreate, and afterwards inflates the module layout only if no content is present yet. Each
 * setContentView overload fires the notifier, whose callback onViewChanged fills the list, header
 * and tip fields, attaches two click handlers and calls initUI. The static intent methods return
 * the builder that opens this screen.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.BackToTopImageView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class ShareProActivity_ extends ShareProActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * init_ registers this activity on this notifier; the three setContentView overloads fire it
     * after the base call sets the content.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // The value returned here is passed back to replaceNotifier as soon as super.onCreate returns, so the
        // swap covers only init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifer = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registering before the base onCreate means onViewChanged also runs if that onCreate sets
        // content itself.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // The layout is set last, after the base onCreate has finished, and only if the base
        // onCreate has not set content already, so the views it set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0)
        {
            setContentView(R.layout.module_shared_profit_activity);
        }
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Firing after the base call means the content already exists when onViewChanged looks up
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareProActivity_$IntentBuilder_ intent(Context context)
    {
        return new ShareProActivity_$IntentBuilder_(context);
    }

    public static ShareProActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ShareProActivity_$IntentBuilder_(fragment);
    }

    public static ShareProActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new ShareProActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK level 5, a first key-code-4 press with no repeat runs onBackPressed, and then the
     * base handler also receives the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
        {
            switch (keyCode)
            {
            case 4: 
                if (event.getRepeatCount() == 0)
                {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields are assigned in one pass with no null checks. A view absent from the layout leaves
     * its field null, and only the two clickable views are checked before use.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        sharedProfitReLay = (RelativeLayout)hasViews.findViewById(R.id.sharedProfitReLay);
        earnIconImgView = (ImageView)hasViews.findViewById(R.id.earnIconImgView);
        // Some views here are looked up by a raw numeric id rather than an R.id name.
        backTopImgView = (BackToTopImageView)hasViews.findViewById(2131625315);
        sharedProfitListView = (PullToRefreshListView)hasViews.findViewById(R.id.sharedProfitListView);
        mRootView = (RelativeLayout)hasViews.findViewById(2131625312);
        shareTaskTxtView = (TextView)hasViews.findViewById(2131625313);
        earnTipLinLay = (LinearLayout)hasViews.findViewById(R.id.earnTipLinLay);
        helpImgView = (ImageView)hasViews.findViewById(R.id.helpImgView);
        earnTipTxtView = (TextView)hasViews.findViewById(2131625748);
        // Each listener calls back into this activity, so clicks reach shareTaskClick and
        // startHelpWebActivity.
        if (shareTaskTxtView != null)
        {
            shareTaskTxtView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareProActivity_.this.shareTaskClick();
                }

            });
        }
        if (helpImgView != null)
        {
            helpImgView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareProActivity_.this.startHelpWebActivity();
                }

            });
        }
        // initUI runs once all fields and listeners above are in place.
        initUI();
    }

}
