package com.hs.yjseller.user;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.a.a.b.a_2;
import org.a.a.b.b_2;
import org.a.a.b.c;

/**
 * Screen wiring for ModifyPasswordActivty: string fields, the old and new password inputs,
 * listeners and a back-key rule.
 */
public final class ModifyPasswordActivty_ extends ModifyPasswordActivty implements a_2, b_2 {

    private final c onViewChangedNotifier_ = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so the swap covers only
        // init_ and the superclass's onCreate.
        c previousNotifier = c.a(this.onViewChangedNotifier_);
        // Runs before super.onCreate so the string fields are already filled when it runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // Called after the restore; every setContentView overload passes this to
        // onViewChangedNotifier_ once the layout is set.
        setContentView(2130903332);
    }

    private void init_(Bundle savedInstanceState) {
        c.a((b_2) this);
        Resources resources_ = getResources();
        this.chongshemima = resources_.getString(2131493131);
        this.shangyibu = resources_.getString(2131493495);
        this.quxiao = resources_.getString(2131493452);
        this.StringWancheng = resources_.getString(2131493575);
        this.StringHome = resources_.getString(2131493521);
        this.StringDingdanguanli = resources_.getString(2131493197);
        this.topTitleString = resources_.getString(2131493688);
        this.StringDianputongji = resources_.getString(2131493191);
        this.StringTianjiashangpin = resources_.getString(2131493549);
        this.StringWeike = resources_.getString(2131493581);
        this.StringKehuguanli = resources_.getString(2131493327);
        this.StringCenter = resources_.getString(2131493592);
        this.StringXiugaijiage = resources_.getString(2131493625);
        this.wangjimima = resources_.getString(2131493577);
        this.denglu = resources_.getString(2131493172);
        this.StringWoyaoshoukuan = resources_.getString(2131493598);
        this.StringDianpuguanli = resources_.getString(2131493182);
        this.StringMessage = resources_.getString(2131493615);
        this.StringDiscover = resources_.getString(2131493236);
        // Same resource id as quxiao.
        this.topLeftString = resources_.getString(2131493452);
        this.V_Dian = resources_.getString(2131493568);
    }

    public static ModifyPasswordActivty_$IntentBuilder_ intent(Context context) {
        return new ModifyPasswordActivty_$IntentBuilder_(context);
    }

    public static ModifyPasswordActivty_$IntentBuilder_ intent(Fragment fragment) {
        return new ModifyPasswordActivty_$IntentBuilder_(fragment);
    }

    public static ModifyPasswordActivty_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyPasswordActivty_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        this.topLeft = (TextView) hasViews.findViewById(2131362599);
        this.topRight = (TextView) hasViews.findViewById(2131362600);
        this.topTitle = (TextView) hasViews.findViewById(2131362598);
        this.newPwd = (EditText) hasViews.findViewById(2131363032);
        this.oldPwd = (EditText) hasViews.findViewById(2131363031);
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new w(this));
        }
        View updatePassword = hasViews.findViewById(2131363033);
        if (updatePassword != null) {
            updatePassword.setOnClickListener(new x(this));
        }
        initUI();
        AfterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First back press only (key code 4), and only while org.a.a.a_2.a() is below 5;
        // super.onKeyDown runs in every case.
        if (org.a.a.a_2.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
