/*
 * Does the setup for PreviewActivity. In onCreate it loads string resources into inherited fields,
 * copies intent extras into fields, and then sets the activity_preview layout. Setting the layout
 * fires the notifier, which calls onViewChanged to look up views, attach click listeners and call
 * initUI, so initUI sees both the extras and the views. The static intent methods return a builder
 * that writes the same extra keys read here.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreviewActivity_
        extends PreviewActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the strings PreviewActivity_$IntentBuilder_ writes. If only one side
     * changes, injectExtras_ silently skips that extra.
     */
    public static final String IS_HIDDEN_SHARE_BTN_EXTRA = "isHiddenShareBtn";
    public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
    public static final String SHARE_IMAGE_PATH_EXTRA = "shareImagePath";
    public static final String SHARE_IMAGE_URL_EXTRA = "shareImageUrl";
    public static final String SHARE_MESSAGE_EXTRA = "shareMessage";
    public static final String SHOP_EXTRA = "shop";
    public static final String TITLE_EXTRA = "title";
    public static final String URL_EXTRA = "url";
    /**
     * Collects the listeners registered while this activity's onCreate runs, and is notified each
     * time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library keeps one current notifier. Swapping this activity's notifier in before
        // init_ and super.onCreate makes every registerOnViewChangedListener call during them land
        // here. The previous notifier is restored afterward, so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This must come after the notifier swap and super.onCreate, because it triggers
        // onViewChanged, which calls initUI with the extras already injected.
        setContentView(R.layout.activity_preview);
    }

    /**
     * Runs before super.onCreate, so the superclass's onCreate already sees the string fields and
     * the extras.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        // Two fields, topLeftString and quxiao, both read R.string.cancel.
        StringHome = resources_.getString(R.string.home);
        topTitleString = resources_.getString(R.string.ordermamager);
        V_Dian = resources_.getString(R.string.shangshang);
        shangyibu = resources_.getString(R.string.shanghuxinzhi);
        StringWeike = resources_.getString(R.string.weike);
        StringDiscover = resources_.getString(R.string.discover);
        StringDianpuguanli = resources_.getString(R.string.dianpuguanli);
        StringMessage = resources_.getString(R.string.message);
        denglu = resources_.getString(R.string.denglu);
        StringTianjiashangpin = resources_.getString(R.string.tianjiashangpin);
        topLeftString = resources_.getString(R.string.cancel);
        StringKehuguanli = resources_.getString(R.string.kehuguanli);
        chongshemima = resources_.getString(R.string.chongshemima);
        StringWoyaoshoukuan = resources_.getString(R.string.woyaoshoukuan);
        quxiao = resources_.getString(R.string.cancel);
        StringDianputongji = resources_.getString(R.string.dianputongji);
        StringXiugaijiage = resources_.getString(R.string.xiugaijiage);
        StringWancheng = resources_.getString(R.string.wancheng);
        StringCenter = resources_.getString(R.string.center);
        wangjimima = resources_.getString(R.string.wangjimima);
        StringDingdanguanli = resources_.getString(R.string.dingdanguanli);
        injectExtras_();
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras, and then every field keeps its
        // prior value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked before it is read, so an absent key leaves the field's default
            // instead of writing null or false. For example, an intent carrying only "url" changes
            // url and nothing else.
            if (extras_.containsKey(SHOP_EXTRA)) {
                shop = ((Shop) extras_.getSerializable(SHOP_EXTRA));
            }
            if (extras_.containsKey(SHARE_IMAGE_PATH_EXTRA)) {
                shareImagePath = extras_.getString(SHARE_IMAGE_PATH_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(IS_HIDDEN_SHARE_BTN_EXTRA)) {
                isHiddenShareBtn = extras_.getBoolean(IS_HIDDEN_SHARE_BTN_EXTRA);
            }
            if (extras_.containsKey(MARKET_PRODUCT_EXTRA)) {
                marketProduct = ((MarketProduct) extras_.getSerializable(MARKET_PRODUCT_EXTRA));
            }
            if (extras_.containsKey(SHARE_MESSAGE_EXTRA)) {
                shareMessage = extras_.getString(SHARE_MESSAGE_EXTRA);
            }
            if (extras_.containsKey(SHARE_IMAGE_URL_EXTRA)) {
                shareImageUrl = extras_.getString(SHARE_IMAGE_URL_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent and overwrites only the fields whose keys are
        // present. Views are not re-bound and initUI is not re-run by this call.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this activity. findViewById returns null for ids absent from the current
        // layout, which is why the null checks come before the listeners are set.
        topRight = ((TextView) hasViews.findViewById(R.id.btn_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.text_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.btn_left));
        shareTxtView = ((TextView)hasViews.findViewById(R.id.preview_share_btn));
        titleTxtView = ((TextView)hasViews.findViewById(R.id.preview_title_txt));
        titleProgressBar = ((ProgressBar)hasViews.findViewById(R.id.preview_progressbar));
        webView = ((WebView)hasViews.findViewById(R.id.preview_webView));
        closeTxtView = ((TextView)hasViews.findViewById(R.id.preview_close_btn));
        settingTxtView = ((TextView)hasViews.findViewById(R.id.preview_setting_btn));
        if (settingTxtView!= null) {
            settingTxtView.setOnClickListener(new bq(this));
        }
        if (closeTxtView!= null) {
            closeTxtView.setOnClickListener(new br(this));
        }
        if (shareTxtView!= null) {
            shareTxtView.setOnClickListener(new bs(this));
        }
        // Runs after every view field is assigned, so initUI can use them.
        initUI();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the superclass sets the view, so any setContentView call
        // re-binds the views and calls initUI again.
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
    public static PreviewActivity_$IntentBuilder_ intent(Context context) {
        return new PreviewActivity_$IntentBuilder_(context);
    }

    public static PreviewActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new PreviewActivity_$IntentBuilder_(fragment);
    }

    public static PreviewActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PreviewActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not route the back key to onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first key-down of a press triggers onBackPressed; auto-repeat events
                // while the key is held are ignored. super.onKeyDown still runs in every case.
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
