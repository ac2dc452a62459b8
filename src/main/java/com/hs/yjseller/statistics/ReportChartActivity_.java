/*
 * Connects ReportChartActivity to its layout through the AndroidAnnotations notifier. onCreate
 * registers this activity as a view-change listener and sets the report chart layout if the parent
 * set no content. Every setContentView overload then fires the notifier. Its onViewChanged looks
 * up the title bar, the share and daixiao labels and layouts, then runs initUI. The static intent
 * methods return a ReportChartActivity_$IntentBuilder_ for starting this activity from a Context
 * or from either kind of fragment.
 */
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
import com.hs.yjseller.R;

public final class ReportChartActivity_ extends ReportChartActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is installed only around init_ and super.onCreate, so the
        // registration in init_ attaches to it; the previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set here only if super.onCreate has not set it already; then the binding runs
        // on a fully created activity.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_report_chart);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the lookups in onViewChanged see the new
        // hierarchy; each later call binds all fields again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The notification is the same as in the layout-id overload, so fields are bound however
        // content is supplied.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        // This overload notifies in the same way, so a plain view also triggers field binding.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each static entry point returns a new builder tied to the given Context or fragment.
     */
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
                (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each field gets the view with that id in the current content; an id missing from the
        // layout leaves the field null.
        this.topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        this.topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        this.sharePresentPriceTitle = ((TextView) hasViews.findViewById(R.id.sharePresentPriceTitle));
        this.daixiaoTodayVistorNumLay = ((RelativeLayout) hasViews.findViewById(R.id.daixiaoTodayVistorNumLay));
        this.sharePresentPriceLay = ((RelativeLayout) hasViews.findViewById(R.id.sharePresentPriceLay));
        this.daixiaoWeekIncome = ((TextView) hasViews.findViewById(R.id.daixiaoWeekIncome));
        this.daixiaoWeekIncomeTitle = ((TextView) hasViews.findViewById(R.id.daixiaoWeekIncomeTitle));
        // This lookup and a few others use a numeric literal instead of an R.id name; they must
        // stay in step with the layout, or the result is null or a failed cast.
        this.shareWeekIncome = ((TextView) hasViews.findViewById(2131625455));
        this.daixiaoTodayVistorNum = ((TextView) hasViews.findViewById(R.id.daixiaoTodayVistorNum));
        this.shareActionText = ((TextView) hasViews.findViewById(R.id.shareActionText));
        this.shareRunningTaskNumLay = ((RelativeLayout) hasViews.findViewById(R.id.shareRunningTaskNumLay));
        this.shareActionIcon = ((ImageView) hasViews.findViewById(R.id.shareActionIcon));
        this.daixiaoWeekIncomeLay = ((RelativeLayout) hasViews.findViewById(R.id.daixiaoWeekIncomeLay));
        this.daixiaoTodayVistorNumTiele = ((TextView) hasViews.findViewById(R.id.daixiaoTodayVistorNumTiele));
        this.daixiaoYesterdayOrderNum = ((TextView) hasViews.findViewById(R.id.daixiaoYesterdayOrderNum));
        this.shareRunningTaskNum = ((TextView) hasViews.findViewById(R.id.shareRunningTaskNum));
        this.shareWeekIncomeLay = ((RelativeLayout) hasViews.findViewById(R.id.shareWeekIncomeLay));
        this.daixiaoActionIcon = ((ImageView) hasViews.findViewById(2131625464));
        this.daixiaoYesterdayOrderNumTiele = ((TextView) hasViews.findViewById(2131625472));
        this.shareRunningTaskNumTitle = ((TextView) hasViews.findViewById(R.id.shareRunningTaskNumTitle));
        this.daixiaoActionText = ((TextView) hasViews.findViewById(R.id.daixiaoActionText));
        this.daixiaoYesterdayOrderNumLay = ((RelativeLayout) hasViews.findViewById(R.id.daixiaoYesterdayOrderNumLay));
        this.shareWeekIncomeTitle = ((TextView) hasViews.findViewById(R.id.shareWeekIncomeTitle));
        this.sharePresentPrice = ((TextView) hasViews.findViewById(R.id.sharePresentPrice));
        // initUI runs last, after every field above is assigned, so it can use any of them.
        initUI();
    }
}
