package com.hs.yjseller.statistics;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds its views each time content is set, then calls initUI.
 */
public final class ReportChartActivity_ extends ReportChartActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is passed back before setContentView. The setContentView
        // overrides then notify onViewChangedNotifier_ directly.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set only after super.onCreate, so the binding runs on a fully created
        // activity.
        setContentView(2130903337);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies only after super has set the content, so the lookups find the new
     * views.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportChartActivity_$IntentBuilder_ intent(Context context) {
        return new ReportChartActivity_$IntentBuilder_(context);
    }

    public static ReportChartActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ReportChartActivity_$IntentBuilder_(fragment);
    }

    public static ReportChartActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ReportChartActivity_$IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4 with no repeat, and only when org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, onBackPressed
        // runs first. super.onKeyDown runs in every case.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) &&
                (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // initUI runs last, after every field below has been assigned. A missing id leaves its
        // field null, and a view of another type makes the cast throw.
        this.topTitle = ((TextView) hasViews.findViewById(2131626291));
        this.topLeft = ((TextView) hasViews.findViewById(2131626292));
        this.topRight = ((TextView) hasViews.findViewById(2131626293));
        this.sharePresentPriceTitle = ((TextView) hasViews.findViewById(2131625462));
        this.daixiaoTodayVistorNumLay = ((RelativeLayout) hasViews.findViewById(2131625474));
        this.sharePresentPriceLay = ((RelativeLayout) hasViews.findViewById(2131625460));
        this.daixiaoWeekIncome = ((TextView) hasViews.findViewById(2131625469));
        this.daixiaoWeekIncomeTitle = ((TextView) hasViews.findViewById(2131625468));
        this.shareWeekIncome = ((TextView) hasViews.findViewById(2131625455));
        this.daixiaoTodayVistorNum = ((TextView) hasViews.findViewById(2131625477));
        this.shareActionText = ((TextView) hasViews.findViewById(2131625451));
        this.shareRunningTaskNumLay = ((RelativeLayout) hasViews.findViewById(2131625456));
        this.shareActionIcon = ((ImageView) hasViews.findViewById(2131625450));
        this.daixiaoWeekIncomeLay = ((RelativeLayout) hasViews.findViewById(2131625466));
        this.daixiaoTodayVistorNumTiele = ((TextView) hasViews.findViewById(2131625476));
        this.daixiaoYesterdayOrderNum = ((TextView) hasViews.findViewById(2131625473));
        this.shareRunningTaskNum = ((TextView) hasViews.findViewById(2131625459));
        this.shareWeekIncomeLay = ((RelativeLayout) hasViews.findViewById(2131625452));
        this.daixiaoActionIcon = ((ImageView) hasViews.findViewById(2131625464));
        this.daixiaoYesterdayOrderNumTiele = ((TextView) hasViews.findViewById(2131625472));
        this.shareRunningTaskNumTitle = ((TextView) hasViews.findViewById(2131625458));
        this.daixiaoActionText = ((TextView) hasViews.findViewById(2131625465));
        this.daixiaoYesterdayOrderNumLay = ((RelativeLayout) hasViews.findViewById(2131625470));
        this.shareWeekIncomeTitle = ((TextView) hasViews.findViewById(2131625454));
        this.sharePresentPrice = ((TextView) hasViews.findViewById(2131625463));
        initUI();
    }
}
