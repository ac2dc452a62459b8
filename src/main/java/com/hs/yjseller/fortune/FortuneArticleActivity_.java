/*
 * Completes FortuneArticleActivity at runtime: onCreate loads string resources into inherited
 * fields and sets the activity_vdian_use_help layout, and the views are then found and wired
 * before initUI and afterView run. The steps are linked by onViewChangedNotifier_: init_ registers
 * the activity with it, and each setContentView override calls notifyViewChanged on it, which
 * calls back onViewChanged. The static intent methods return a builder that launches this activity
 * from a Context or either kind of Fragment.
 */
package com.hs.yjseller.fortune;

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

public final class FortuneArticleActivity_ extends FortuneArticleActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The value saved here is passed back to org.androidannotations.api.view.OnViewChangedNotifier.a right after super.onCreate, so the
        // swap covers only init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run while onViewChangedNotifier_ is the current notifier, because the static
        // registration inside init_ attaches the listener to the current one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored; the overrides below notify
        // onViewChangedNotifier_ directly, so onViewChanged still fires here.
        setContentView(R.layout.activity_vdian_use_help);
    }

    /**
     * Touches no views, because no layout is set yet; it only registers for the view callback and
     * copies strings.
     */
    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        topLeftString = resources.getString(R.string.topLeftString);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringHome = resources.getString(R.string.StringHome);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        chongshemima = resources.getString(R.string.chongshemima);
        denglu = resources.getString(R.string.denglu);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        V_Dian = resources.getString(R.string.V_Dian);
        StringDiscover = resources.getString(R.string.StringDiscover);
        shangyibu = resources.getString(R.string.shangyibu);
        StringWeike = resources.getString(R.string.StringWeike);
        StringMessage = resources.getString(R.string.StringMessage);
        wangjimima = resources.getString(R.string.wangjimima);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        topTitleString = resources.getString(R.string.topTitleString);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        quxiao = resources.getString(R.string.topLeftString);
        StringCenter = resources.getString(R.string.StringCenter);
    }

    /**
     * Each intent overload wraps its argument in a new builder, which then launches the activity
     * through start or startForResult.
     */
    public static FortuneArticleActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new FortuneArticleActivity_$IntentBuilder_(fragment);
    }

    public static FortuneArticleActivity_$IntentBuilder_ intent(Context context)
    {
        return new FortuneArticleActivity_$IntentBuilder_(context);
    }

    public static FortuneArticleActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new FortuneArticleActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Sends a first, non-repeated back press to onBackPressed only below SDK level 5, since
        // later platforms handle back themselves; the key still goes on to the base handler.
        if(org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        // findViewById gives null for ids absent from the current layout, which the null checks
        // below allow for.
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        webView = (WebView)hasviews.findViewById(com.hs.yjseller.R.id.webView);
        if(topLeft != null)
            topLeft.setOnClickListener(new FortuneArticleBackClickListener(this));
        if(topRight != null)
            topRight.setOnClickListener(new FortuneArticleShareClickListener(this));
        // Runs only after all four view fields are assigned, so initUI and afterView can use them;
        // this happens once per setContentView call.
        initUI();
        afterView();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifies after the base call, so the new content's views can be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Created during field initialization, before onCreate installs it as the current notifier.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

}
