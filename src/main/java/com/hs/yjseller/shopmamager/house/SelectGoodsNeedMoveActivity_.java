/*
 * Subclass that wires up what the base activity relies on: it loads string resources, copies the
 * "title" extra into title, finds the title-bar and list views, attaches the close and move click
 * handlers, then calls initUI. onCreate sets the order. Before super.onCreate, init_ registers
 * this activity with its own view-change notifier and reads the extras; setContentView afterwards
 * fires onViewChanged. Since initUI is called only from onViewChanged, the views it uses are
 * already looked up when it runs. The static intent methods return the builder used to launch it.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

public final class SelectGoodsNeedMoveActivity_
        extends SelectGoodsNeedMoveActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final static String TITLE_EXTRA = "title";
    /**
     * Notifier owned by this instance. The setContentView overrides call it, so onViewChanged runs
     * each time the content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while init_ runs, so the listener registration in
        // init_ goes to it. The previous notifier is restored once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_common_smlistview);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Copies string resources into fields inherited from the superclasses, before any view
        // exists.
        final Resources resources = this.getResources();
        shangyibu = resources.getString(R.string.shangyibu);
        topTitleString = resources.getString(R.string.topTitleString);
        StringDiscover = resources.getString(R.string.StringDiscover);
        StringXiugaijiage = resources.getString(R.string.StringXiugaijiage);
        V_Dian = resources.getString(R.string.V_Dian);
        StringWoyaoshoukuan = resources.getString(R.string.StringWoyaoshoukuan);
        StringHome = resources.getString(R.string.StringHome);
        StringWancheng = resources.getString(R.string.StringWancheng);
        StringDianpuguanli = resources.getString(R.string.StringDianpuguanli);
        StringKehuguanli = resources.getString(R.string.StringKehuguanli);
        StringTianjiashangpin = resources.getString(R.string.StringTianjiashangpin);
        denglu = resources.getString(R.string.denglu);
        topLeftString = resources.getString(R.string.quxiao);
        StringDianputongji = resources.getString(R.string.StringDianputongji);
        quxiao = resources.getString(R.string.quxiao);
        StringCenter = resources.getString(R.string.StringCenter);
        wangjimima = resources.getString(R.string.wangjimima);
        StringDingdanguanli = resources.getString(R.string.StringDingdanguanli);
        StringMessage = resources.getString(R.string.StringMessage);
        StringWeike = resources.getString(R.string.StringWeike);
        chongshemima = resources.getString(R.string.chongshemima);
        injectExtras_();
    }

    private void injectExtras_() {
        // With no extras or no "title" key, title is left unchanged.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that title follows the newly set Intent.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is mapped to onBackPressed here only on SDK versions below 5, and only for
        // its first, non-repeated press. The event still goes to the superclass afterwards.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views missing from the layout come back null; only closeBtn and rightBtn are checked
        // before use.
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.layout_title_top_progressbar));
        rightBtn = ((Button) hasViews.findViewById(R.id.layout_title_right_btn));
        layout_title_right_img = ((TextView) hasViews.findViewById(R.id.layout_title_right_img));
        closeBtn = ((Button) hasViews.findViewById(R.id.layout_title_top_closeBtn));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.topTextView));
        pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.com_swipelistview));
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeClick();
                }
            });
        }
        // The right title-bar button starts the move for the selected products.
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startStoresMoveClick();
                }
            });
        }
        // Runs last, so every view field above is set before initUI uses titleTxtView,
        // layout_title_right_img and pullToRefreshListView.
        initUI();
    }

    /**
     * Launch entry points; each returns a new builder tied to the given context or fragment.
     */
    public static SelectGoodsNeedMoveActivity_$IntentBuilder_ intent(Context context) {
        return new SelectGoodsNeedMoveActivity_$IntentBuilder_(context);
    }

    public static SelectGoodsNeedMoveActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SelectGoodsNeedMoveActivity_$IntentBuilder_(fragment);
    }

    public static SelectGoodsNeedMoveActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SelectGoodsNeedMoveActivity_$IntentBuilder_(fragment);
    }

}
