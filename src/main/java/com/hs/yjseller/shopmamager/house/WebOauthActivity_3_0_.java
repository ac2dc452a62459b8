/*
 * Does the setup for WebOauthActivity_3_0. onCreate loads string resources into inherited fields,
 * copies intent extras, and then sets the activity_preview layout. Setting the layout fires the
 * notifier. onViewChanged then looks up the title bar, web view, progress bar and empty-state
 * views, attaches a click listener to the refresh button, and calls initUI last. The static intent
 * methods return the matching builder.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebOauthActivity_3_0_
        extends WebOauthActivity_3_0
        implements HasViews, OnViewChangedListener
{

    // Has its own key, separate from IS_HIDDEN_SHARE_BTN_EXTRA
    public static final String IS_GET_USER_ID_COMPLETE_EXTRA = "isGetUserIdComplete";
    /**
     * Each key must equal the string the builder writes. A mismatch makes injectExtras_ skip that
     * value and leave the field at its default.
     */
    public static final String IS_HIDDEN_SHARE_BTN_EXTRA = "isHiddenShareBtn";
    public static final String SHELVES_EXTRA = "shelves";
    public static final String SHOP_KEYWORD_EXTRA = "shop_keyword";
    public static final String TITLE_EXTRA = "title";
    public static final String TYPE_EXTRA = "type";
    public static final String URL_EXTRA = "url";
    public static final String USERID_KEYWORD_EXTRA = "userid_keyword";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes listener registrations during init_ and
        // super.onCreate go to it. The previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the extras are in place when onViewChanged runs initUI.
        setContentView(R.layout.activity_preview);
    }

    /**
     * Runs before super.onCreate, so the superclass's onCreate already sees these fields.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        StringDianpuguanli = resources_.getString(R.string.dianpuguanli);
        // topLeftString and quxiao both load R.string.cancel.
        topLeftString = resources_.getString(R.string.cancel);
        StringDingdanguanli = resources_.getString(R.string.dingdanguanli);
        StringWeike = resources_.getString(R.string.weike);
        StringWancheng = resources_.getString(R.string.wancheng);
        StringMessage = resources_.getString(R.string.message);
        shangyibu = resources_.getString(R.string.shanghuxinzhi);
        StringKehuguanli = resources_.getString(R.string.kehuguanli);
        denglu = resources_.getString(R.string.denglu);
        topTitleString = resources_.getString(R.string.ordermamager);
        StringDianputongji = resources_.getString(R.string.dianputongji);
        StringXiugaijiage = resources_.getString(R.string.xiugaijiage);
        StringHome = resources_.getString(R.string.home);
        chongshemima = resources_.getString(R.string.chongshemima);
        StringCenter = resources_.getString(R.string.center);
        StringWoyaoshoukuan = resources_.getString(R.string.woyaoshoukuan);
        wangjimima = resources_.getString(R.string.wangjimima);
        StringDiscover = resources_.getString(R.string.discover);
        V_Dian = resources_.getString(R.string.shangshang);
        StringTianjiashangpin = resources_.getString(R.string.tianjiashangpin);
        quxiao = resources_.getString(R.string.cancel);
        injectExtras_();
    }

    private void injectExtras_() {
        // When there are no extras, every field is left unchanged.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(USERID_KEYWORD_EXTRA)) {
                userid_keyword = extras_.getString(USERID_KEYWORD_EXTRA);
            }
            if (extras_.containsKey(SHOP_KEYWORD_EXTRA)) {
                shop_keyword = extras_.getString(SHOP_KEYWORD_EXTRA);
            }
            // getInt is reached only when the key exists, so a missing "type" keeps the field's
            // current value instead of becoming 0.
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_HIDDEN_SHARE_BTN_EXTRA)) {
                isHiddenShareBtn = extras_.getBoolean(IS_HIDDEN_SHARE_BTN_EXTRA);
            }
            if (extras_.containsKey(SHELVES_EXTRA)) {
                shelves = extras_.getString(SHELVES_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(IS_GET_USER_ID_COMPLETE_EXTRA)) {
                // The same rule holds for booleans: an absent key keeps the current value rather
                // than false.
                isGetUserIdComplete = extras_.getBoolean(IS_GET_USER_ID_COMPLETE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Values from the new intent overwrite old ones only for keys it contains. Views are not
        // re-bound and initUI is not called here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.text_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.btn_left));
        topRight = ((TextView) hasViews.findViewById(R.id.btn_right));
        titleProgressBar = ((ProgressBar)hasViews.findViewById(R.id.preview_progressbar));
        webView = ((WebView)hasViews.findViewById(R.id.preview_webView));
        // These are plain casts of lookups, so a missing id yields a null field. The refresh
        // button alone gets a listener, so it alone is null-checked.
        topReLay = ((RelativeLayout)hasViews.findViewById(R.id.layout_login_title));
        emptyReLay = ((RelativeLayout)hasViews.findViewById(R.id.empty_default_layout));
        closeBtn = ((Button)hasViews.findViewById(R.id.login_close_btn));
        titleTxtView = ((TextView)hasViews.findViewById(R.id.preview_title_txt));
        View view_emptyRefreshBtn = hasViews.findViewById(R.id.empty_refresh_btn);
        if (view_emptyRefreshBtn!= null) {
            view_emptyRefreshBtn.setOnClickListener(new WebOauthEmptyRefreshClickListener(this));
        }
        // Called after every view field is assigned.
        initUI();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after the superclass sets the view, so each setContentView call
        // re-binds the views and runs initUI again.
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

    /**
     * Entry points for callers: set extras on the returned builder, then start the activity.
     */
    public static WebOauthActivity_3_0_$IntentBuilder_ intent(Context context) {
        return new WebOauthActivity_3_0_$IntentBuilder_(context);
    }

    public static WebOauthActivity_3_0_$IntentBuilder_ intent(Fragment fragment) {
        return new WebOauthActivity_3_0_$IntentBuilder_(fragment);
    }

    public static WebOauthActivity_3_0_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WebOauthActivity_3_0_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not route the back key to onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first key-down of a press calls onBackPressed; repeats while the key is
                // held are ignored, and super.onKeyDown runs in every case.
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
