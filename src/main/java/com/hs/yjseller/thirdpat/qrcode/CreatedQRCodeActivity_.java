/*
 * Subclass of CreatedQRCodeActivity that supplies its lifecycle wiring: it loads string resources
 * into inherited fields, sets the layout, finds the views and attaches the top-bar listeners. The
 * flow is onCreate, then setContentView, which notifies onViewChanged, which binds the views and
 * finally runs initUI and AfterViews. The static intent methods return a builder for starting this
 * screen.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public final class CreatedQRCodeActivity_
    extends CreatedQRCodeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-activity notifier that setContentView uses to call back onViewChanged, with this
     * activity as the source of views.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers this activity on the currently installed notifier, which during onCreate is
        // onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        initResources_();
    }

    /**
     * Fills string fields declared higher in the class chain. It runs before super.onCreate, so
     * they are already set when the base onCreate executes.
     */
    private void initResources_() {
        Resources resources_ = this.getResources();
        StringKehuguanli = resources_.getString(R.string.menu_kehuguanli);
        StringCenter = resources_.getString(R.string.menu_center);
        StringMessage = resources_.getString(R.string.menu_message);
        StringWeike = resources_.getString(R.string.menu_weike);
        StringTianjiashangpin = resources_.getString(R.string.menu_tianjiashangpin);
        topLeftString = resources_.getString(R.string.cancel);
        V_Dian = resources_.getString(R.string.menu_dian);
        StringDingdanguanli = resources_.getString(R.string.menu_dingdanguanli);
        StringWancheng = resources_.getString(R.string.wancheng);
        chongshemima = resources_.getString(R.string.chongshemima);
        denglu = resources_.getString(R.string.denglu);
        StringHome = resources_.getString(R.string.menu_home);
        StringDianpuguanli = resources_.getString(R.string.menu_dianpuguangli);
        StringDianputongji = resources_.getString(R.string.menu_dianputongji);
        StringXiugaijiage = resources_.getString(R.string.menu_xgj);
        topTitleString = resources_.getString(R.string.main_title);
        StringDiscover = resources_.getString(R.string.menu_discover);
        StringWoyaoshoukuan = resources_.getString(R.string.menu_woyaoshoukuan);
        wangjimima = resources_.getString(R.string.forget_psw);
        quxiao = resources_.getString(R.string.cancel);
        shangyibu = resources_.getString(R.string.prev_step);
    }

    /**
     * Each intent overload wraps its argument in a new builder. The fragment forms let results
     * return to that fragment.
     */
    public static CreatedQRCodeActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CreatedQRCodeActivity_$IntentBuilder_(fragment);
    }

    public static CreatedQRCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CreatedQRCodeActivity_$IntentBuilder_(supportFragment);
    }

    public static CreatedQRCodeActivity_$IntentBuilder_ intent(Context context) {
        return new CreatedQRCodeActivity_$IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier while init_ and super.onCreate run, then restores the
        // previous one. This makes the registration in init_ land on onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so notifyViewChanged fires and the views are bound only after
        // the superclass onCreate has finished.
        setContentView(R.layout.activity_create_qrcode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5 is the back key turned into onBackPressed here; newer platforms
        // do that themselves.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() <android.os.Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id, so the click listeners are
        // attached only when the top views exist.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        create_qrcode_subtitle = ((TextView) hasViews.findViewById(R.id.create_qrcode_subtitle));
        create_qrcode_smallicon = ((ImageView) hasViews.findViewById(R.id.create_qrcode_smallicon));
        imageView = ((ImageView) hasViews.findViewById(R.id.iv_qrcode));
        create_qrcode_linearlayout = ((LinearLayout) hasViews.findViewById(R.id.create_qrcode_linearlayout));
        create_qrcode_title = ((TextView) hasViews.findViewById(R.id.create_qrcode_title));
        if (topRight!= null) {
            topRight.setOnClickListener(new CreatedQRCodeSaveClickListener(this));
        }
        if (topLeft!= null) {
            topLeft.setOnClickListener(new CreatedQRCodeCloseClickListener(this));
        }
        // initUI and AfterViews run last because AfterViews fills in the views just found.
        initUI();
        AfterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the layout is in place, so onViewChanged
        // runs again whenever the content view is replaced.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
