/*
 * Runnable subclass that wires ShopSettingPhoneStepOneActivity to its layout. onCreate installs
 * this activity's view notifier, and init_ registers the activity with it and loads string
 * resources into inherited fields. setContentView then fires the notifier, and onViewChanged looks
 * up the views, attaches click handlers and calls initUI and afterViews. The parent's methods
 * therefore run only after the layout is set. The static intent methods return the matching
 * IntentBuilder.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.PhoneView;

public final class ShopSettingPhoneStepOneActivity_ extends ShopSettingPhoneStepOneActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier; setContentView fires it to start view binding.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * registerOnViewChangedListener adds this activity to whichever notifier is current, which
     * onCreate has just made onViewChangedNotifier_. Both quxiao and topLeftString read
     * R.string.topLeftString.
     */
    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        StringCenter = resources.getString(R.string.StringCenter);
        shangyibu = resources.getString(R.string.shangyibu);
        StringWeike = resources.getString(R.string.StringWeike);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        quxiao = resources.getString(R.string.topLeftString);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        StringHome = resources.getString(R.string.StringHome);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        StringMessage = resources.getString(R.string.StringMessage);
        V_Dian = resources.getString(R.string.V_Dian);
        chongshemima = resources.getString(R.string.chongshemima);
        wangjimima = resources.getString(R.string.wangjimima);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringDiscover = resources.getString(R.string.StringDiscover);
        topTitleString = resources.getString(R.string.topTitleString);
        denglu = resources.getString(R.string.denglu);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        topLeftString = resources.getString(R.string.topLeftString);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
    }

    public static ShopSettingPhoneStepOneActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ShopSettingPhoneStepOneActivity_$IntentBuilder_(fragment);
    }

    public static ShopSettingPhoneStepOneActivity_$IntentBuilder_ intent(Context context)
    {
        return new ShopSettingPhoneStepOneActivity_$IntentBuilder_(context);
    }

    public static ShopSettingPhoneStepOneActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new ShopSettingPhoneStepOneActivity_$IntentBuilder_(fragment);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping in this notifier before init_ makes the registration land on this instance. The
        // previous notifier is restored after super.onCreate so later registrations are
        // unaffected.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs the overridden setContentView, which calls onViewChanged and from there afterViews.
        setContentView(R.layout.activity_shop_setting_phone_step_one);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press (repeat count 0) calls onBackPressed, and only while
        // org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown still runs in every case.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * findViewById returns null for an id missing from the layout. Click listeners are attached
     * only to views that were found; the fields are assigned either way.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        topRight = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topRight);
        topLeft = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topLeft);
        topTitle = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.topTitle);
        lxdh_one_info_2 = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_one_info_2);
        lxdh_one_phoneview = (PhoneView)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_one_phoneview);
        lxdh_send_captcha = (Button)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_send_captcha);
        lxdh_captcha = (EditText)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_captcha);
        lxdh_one_info = (TextView)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_one_info);
        lxdh_one_edit = (EditText)hasviews.findViewById(com.hs.yjseller.R.id.lxdh_one_edit);
        // The save view is not kept in a field; only its click to save() is wired.
        View view = hasviews.findViewById(com.hs.yjseller.R.id.save);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    save();
                }
            });
        }
        if (lxdh_send_captcha != null)
        {
            lxdh_send_captcha.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    lxdh_send_captcha();
                }
            });
        }
        if (topLeft != null)
        {
            topLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    close();
                }
            });
        }
        // initUI runs before afterViews, and afterViews runs only after every field above is
        // assigned.
        initUI();
        afterViews();
    }

    /**
     * Every setContentView overload notifies, so calling any of them again repeats the whole
     * binding, including afterViews, which adds another text watcher.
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
