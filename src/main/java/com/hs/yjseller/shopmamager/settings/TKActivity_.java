/*
 * Runnable subclass that binds TKActivity to layout_tkactivity. onCreate installs this instance's
 * notifier while init_ registers the activity and loads string resources. setContentView then
 * triggers onViewChanged, which finds the top bar and WebView, wires the top-left click and calls
 * initUI followed by AfterViews. This order puts the WebView field in place before AfterViews
 * loads the page.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class TKActivity_ extends TKActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Fired by each setContentView overload to start view lookup and the AfterViews call.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Registers with the current notifier, which onCreate has set to this instance's. quxiao and
     * topLeftString both come from R.string.topLeftString.
     */
    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        chongshemima = resources.getString(R.string.chongshemima);
        topLeftString = resources.getString(R.string.topLeftString);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        StringWeike = resources.getString(R.string.StringWeike);
        topTitleString = resources.getString(R.string.topTitleString);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        StringHome = resources.getString(R.string.StringHome);
        quxiao = resources.getString(R.string.topLeftString);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        denglu = resources.getString(R.string.denglu);
        V_Dian = resources.getString(R.string.V_Dian);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringDiscover = resources.getString(R.string.StringDiscover);
        StringCenter = resources.getString(R.string.StringCenter);
        StringMessage = resources.getString(R.string.StringMessage);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        wangjimima = resources.getString(R.string.wangjimima);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        shangyibu = resources.getString(R.string.shangyibu);
    }

    public static TKActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new TKActivity_$IntentBuilder_(fragment);
    }

    public static TKActivity_$IntentBuilder_ intent(Context context)
    {
        return new TKActivity_$IntentBuilder_(context);
    }

    public static TKActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new TKActivity_$IntentBuilder_(fragment);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // during this call use this activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so AfterViews runs inside onCreate.
        setContentView(R.layout.layout_tkactivity);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press (repeat count 0) calls onBackPressed, and only while
        // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown runs regardless.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Views missing from the layout come back null; the listener below is attached only when
     * topLeft exists.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        webView = (WebView)hasviews.findViewById(com.hs.yjseller.R.id.webView);
        if (topLeft != null)
        {
            topLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    common_toplayout_left();
                }
            });
        }
        // AfterViews follows initUI and uses webView and topTitle, which are assigned above.
        initUI();
        AfterViews();
    }

    /**
     * Every overload notifies, so setting the content again reruns the binding and reloads the
     * page.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
