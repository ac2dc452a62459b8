/*
 * Extends RegisterActivity with setup, extra injection and view binding. Before the parent's
 * onCreate, init_ registers this activity with onViewChangedNotifier_, loads strings into
 * inherited fields and copies the phoneNum extra into mPhone. onCreate then sets the register_tel
 * layout if no content exists. Each setContentView call makes the notifier run onViewChanged,
 * which binds the phone, code and header views, attaches up to six click listeners and calls
 * initUI then initView. setIntent re-runs the extra injection so a replacement intent updates
 * mPhone.
 */
package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener {

    /**
     * Same key as the literal "phoneNum" used by the builder's mPhoneNum and by injectExtras_.
     */
    public static final String M_PHONE_NUM_EXTRA = "phoneNum";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier goes back to replaceNotifier once super.onCreate returns, bounding the swap to
        // init_ and the superclass's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Running init_ first means mPhone already holds the passed number when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Content set here still goes through the overridden setContentView, so onViewChanged
            // binds the views.
            setContentView(R.layout.register_tel);
        }
    }

    /**
     * Registration reaches onViewChangedNotifier_ only because onCreate has made it current before
     * calling this.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getResources();
        this.StringXiugaijiage = resources_.getString(R.string.StringXiugaijiage);
        this.quxiao = resources_.getString(R.string.topLeftString);
        this.StringTianjiashangpin = resources_.getString(R.string.StringTianjiashangpin);
        this.chongshemima = resources_.getString(R.string.chongshemima);
        this.StringDianputongji = resources_.getString(R.string.StringDianputongji);
        this.StringKehuguanli = resources_.getString(R.string.StringKehuguanli);
        this.shangyibu = resources_.getString(R.string.shangyibu);
        this.StringDiscover = resources_.getString(R.string.StringDiscover);
        this.topTitleString = resources_.getString(R.string.topTitleString);
        this.StringWoyaoshoukuan = resources_.getString(R.string.StringWoyaoshoukuan);
        this.V_Dian = resources_.getString(R.string.V_Dian);
        this.denglu = resources_.getString(R.string.denglu);
        this.StringDingdanguanli = resources_.getString(R.string.StringDingdanguanli);
        this.wangjimima = resources_.getString(R.string.wangjimima);
        this.StringMessage = resources_.getString(R.string.StringMessage);
        this.StringCenter = resources_.getString(R.string.StringCenter);
        this.StringWeike = resources_.getString(R.string.StringWeike);
        this.StringDianpuguanli = resources_.getString(R.string.StringDianpuguanli);
        this.StringWancheng = resources_.getString(R.string.StringWancheng);
        this.StringHome = resources_.getString(R.string.StringHome);
        this.topLeftString = resources_.getString(R.string.topLeftString);
        injectExtras_();
    }

    /**
     * With no extras or no phoneNum key, mPhone keeps its value; a key mapped to null sets mPhone
     * to null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("phoneNum")) {
            this.mPhone = extras_.getString("phoneNum");
        }
    }

    /**
     * Static factories for the builder; call mPhoneNum on it to pass the number.
     */
    public static RegisterActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterActivity_$IntentBuilder_(context);
    }

    public static RegisterActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterActivity_$IntentBuilder_(fragment);
    }

    public static RegisterActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Called after each setContentView. Ids absent from the layout leave fields null and skip
     * their listeners.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.topRight = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight);
        this.topLeft = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft);
        this.topTitle = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        this.register_policy = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.register_policy);
        this.get_valid_sms = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.get_valid_sms);
        this.register_secret = (TextView) hasViews.findViewById(com.hs.yjseller.R.id.register_secret);
        // The phone_number field is bound to the view with id register_phone_number, not an id of
        // the same name.
        this.phone_number = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.register_phone_number);
        this.valid_number = (EditText) hasViews.findViewById(com.hs.yjseller.R.id.valid_number);
        this.register_tel_next = (Button) hasViews.findViewById(com.hs.yjseller.R.id.register_tel_next);
        this.register_checkbox = (ImageView) hasViews.findViewById(com.hs.yjseller.R.id.register_checkbox);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new RegisterBackClickListener(this));
        }
        if (this.register_tel_next != null) {
            this.register_tel_next.setOnClickListener(new RegisterNextClickListener(this));
        }
        if (this.register_checkbox != null) {
            this.register_checkbox.setOnClickListener(new RegisterCheckboxClickListener(this));
        }
        if (this.register_secret != null) {
            this.register_secret.setOnClickListener(new RegisterSecretClickListener(this));
        }
        if (this.get_valid_sms != null) {
            this.get_valid_sms.setOnClickListener(new RegisterGetValidSmsClickListener(this));
        }
        if (this.register_policy != null) {
            this.register_policy.setOnClickListener(new RegisterPolicyClickListener(this));
        }
        // initUI then initView, once per content change.
        initUI();
        initView();
    }

    /**
     * Each overload installs content before notifying, so onViewChanged sees the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * After the intent is replaced, its extras are read again. A new intent with phoneNum set
     * updates mPhone, while one without the key leaves the old number in place.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A non-repeated back press (key code 4) calls onBackPressed only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is
        // below 5; super.onKeyDown still runs.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
