/*
 * Shows a report screen with two summary sections, share profit and consignment earnings, both
 * filled from one server reply. onCreate binds the views, routes every clickable view to onClick
 * through initTab, then asks ReportChartRestUsage for chart info for the current user's wid. The
 * reply comes back to refreshUI under GET_REPORT_CHART_INFO_TASK_ID and is kept in resp. Each
 * section present in resp fills a header (text and icon) and three title/value rows. Clicking a
 * header icon opens that section's web link from resp, clicking a row opens StChartActivity with a
 * section key and the row's index, and the top bar either closes the screen or opens
 * FortuneListActivity.
 */
package com.hs.yjseller.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.reportChart.ReportChartIndexObject;
import com.hs.yjseller.entities.Model.reportChart.ReportChartInfoResponse;
import com.hs.yjseller.fortune.FortuneListActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.ReportChartRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.StChartActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.BaseWebViewActivity;

public class ReportChartActivity extends BaseActivity {
    /**
     * Sent with the request and matched in refreshUI's switch; replies with any other task id
     * reach only super.refreshUI.
     */
    private final static int GET_REPORT_CHART_INFO_TASK_ID = 1001;
    /**
     * Holds the last successful reply and is null until one arrives. Both fill methods and the two
     * action-icon clicks read it.
     */
    private ReportChartInfoResponse resp;
    /**
     * Views prefixed daixiao show getConsignmentEarn data and open "proxyEarn" charts. Views
     * prefixed share show getShareProfit data and open "shareEarn" charts. Each *Lay layout is a
     * clickable row wrapping one title/value pair.
     */
    private TextView daixiaoWeekIncome;
    private TextView daixiaoYesterdayOrderNum;
    private TextView daixiaoTodayVistorNum;
    private TextView sharePresentPrice;
    private TextView shareRunningTaskNum;
    private TextView shareWeekIncome;
    private RelativeLayout sharePresentPriceLay;
    private RelativeLayout shareRunningTaskNumLay;
    private RelativeLayout shareWeekIncomeLay;
    private RelativeLayout daixiaoWeekIncomeLay;
    private RelativeLayout daixiaoYesterdayOrderNumLay;
    private RelativeLayout daixiaoTodayVistorNumLay;
    private TextView shareActionText;
    private TextView daixiaoWeekIncomeTitle;
    private TextView sharePresentPriceTitle;
    private TextView daixiaoTodayVistorNumTiele;
    private TextView shareWeekIncomeTitle;
    private TextView daixiaoYesterdayOrderNumTiele;
    private ImageView daixiaoActionIcon;
    private TextView daixiaoActionText;
    private ImageView shareActionIcon;
    private TextView shareRunningTaskNumTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById returns null until
        // a content view exists.
        this.setContentView(R.layout.activity_report_chart);
        // topRight, topLeft and topTitle are not declared in this class, so they are fields
        // inherited from BaseActivity.
        topRight = (TextView) findViewById(R.id.top_view_right);
        topLeft = (TextView) findViewById(R.id.top_view_left);
        topTitle = (TextView) findViewById(R.id.top_view_title);
        daixiaoActionIcon = (ImageView) findViewById(R.id.daixiao_image_action);
        daixiaoYesterdayOrderNumLay = (RelativeLayout) findViewById(R.id.daixiao_yesterday_order_num_layout);
        sharePresentPriceTitle = (TextView) findViewById(R.id.share_present_price_title);
        shareWeekIncome = (TextView) findViewById(R.id.share_week_income);
        sharePresentPrice = (TextView) findViewById(R.id.share_present_price);
        daixiaoWeekIncomeTitle = (TextView) findViewById(R.id.daixiao_week_income_title);
        daixiaoTodayVistorNum = (TextView) findViewById(R.id.daixiao_today_vistor_num);
        shareActionIcon = (ImageView) findViewById(R.id.share_image_action);
        daixiaoYesterdayOrderNum = (TextView) findViewById(R.id.daixiao_yesterday_order_num);
        shareRunningTaskNum = (TextView) findViewById(R.id.share_running_task_num);
        shareWeekIncomeLay = (RelativeLayout) findViewById(R.id.share_week_income_layout);
        shareActionText = (TextView) findViewById(R.id.share_first_text);
        daixiaoTodayVistorNumTiele = (TextView) findViewById(R.id.daixiao_today_vistor_num_title);
        daixiaoWeekIncome = (TextView) findViewById(R.id.daixiao_week_income);
        shareRunningTaskNumLay = (RelativeLayout) findViewById(R.id.share_running_task_num_layout);
        daixiaoYesterdayOrderNumTiele = (TextView) findViewById(R.id.daixiao_yesterday_order_num_title);
        daixiaoActionText = (TextView) findViewById(R.id.daixiao_first_text);
        daixiaoWeekIncomeLay = (RelativeLayout) findViewById(R.id.daixiao_week_income_layout);
        shareRunningTaskNumTitle = (TextView) findViewById(R.id.share_running_task_num_title);
        daixiaoTodayVistorNumLay = (RelativeLayout) findViewById(R.id.daixiao_today_vistor_num_layout);
        sharePresentPriceLay = (RelativeLayout) findViewById(R.id.share_present_price_layout);
        shareWeekIncomeTitle = (TextView) findViewById(R.id.share_week_income_title);

        // initTab calls setText and setOnClickListener on the views bound above, so it has to run
        // after every lookup.
        initTab();
        requestChartInfo();
        // Records a page-view event each time onCreate runs.
        IStatistics.getInstance(this).pageStatistic("report", "pv", "view");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void requestChartInfo() {
        // The request carries only the wid of the user held by GlobalHolder. Passing this as the
        // last argument is what lets the reply come back through refreshUI.
        ReportChartIndexObject obj = new ReportChartIndexObject();
        obj.setWid(GlobalHolder.getHolder().getUser().wid);
        ReportChartRestUsage.getChartInfo(GET_REPORT_CHART_INFO_TASK_ID, getIdentification(), obj, this);
    }

    /**
     * init top bar
     */
    private void initTab() {
        topTitle.setText("报表");
        // The left button gets the top_bar_shape drawable on its left side; no text is set for it
        // here.
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.top_bar_shape), null, null, null);
        topLeft.setOnClickListener(this);

        topRight.setText("账单");
        topRight.setOnClickListener(this);

        // Only views registered here reach onClick; the value TextViews themselves get no
        // listener, so taps land on their row layouts.
        shareActionIcon.setOnClickListener(this);
        shareWeekIncomeLay.setOnClickListener(this);
        shareRunningTaskNumLay.setOnClickListener(this);
        sharePresentPriceLay.setOnClickListener(this);

        daixiaoActionIcon.setOnClickListener(this);
        daixiaoWeekIncomeLay.setOnClickListener(this);
        daixiaoYesterdayOrderNumLay.setOnClickListener(this);
        daixiaoTodayVistorNumLay.setOnClickListener(this);
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GET_REPORT_CHART_INFO_TASK_ID:
                // A failed reply leaves resp and every view as they were.
                if (msg.getIsSuccess()) {
                    // On success resp is replaced even when the object is null, and in that case
                    // nothing is filled and the action icons stay inert.
                    resp = (ReportChartInfoResponse) msg.getObj();
                    if (resp != null) {
                        // The two sections are checked separately, so a reply may fill only one of
                        // them while the other keeps its layout defaults.
                        if (resp.getShareProfit() != null) {
                            addDataToShareChart();
                        }

                        if (resp.getConsignmentEarn() != null) {
                            addDataToDaixiaoChart();
                        }
                    }
                }
                break;
        }
    }

    private void addDataToDaixiaoChart() {
        // Requires a non-null action item and action, and an info list with at least three
        // entries. Entries 0, 1 and 2 fill the week-income, yesterday-order and today-visitor
        // rows, the same indexes onClick passes to StChartActivity for those rows.
        daixiaoActionText.setText(resp.getConsignmentEarn().getActionItem().getText());
        ImageLoaderUtil.display(this, resp.getConsignmentEarn().getActionItem().getAction().getIconUrl(), daixiaoActionIcon);
        daixiaoWeekIncomeTitle.setText(resp.getConsignmentEarn().getInfoList().get(0).getTitle());
        daixiaoWeekIncome.setText(resp.getConsignmentEarn().getInfoList().get(0).getSubtitle());
        daixiaoYesterdayOrderNumTiele.setText(resp.getConsignmentEarn().getInfoList().get(1).getTitle());
        daixiaoYesterdayOrderNum.setText(resp.getConsignmentEarn().getInfoList().get(1).getSubtitle());
        daixiaoTodayVistorNumTiele.setText(resp.getConsignmentEarn().getInfoList().get(2).getTitle());
        daixiaoTodayVistorNum.setText(resp.getConsignmentEarn().getInfoList().get(2).getSubtitle());
    }

    private void addDataToShareChart() {
        // Same shape as the consignment section: entry 0 fills week income, 1 the running-task
        // count and 2 the present price, matching the indexes used in onClick.
        shareActionText.setText(resp.getShareProfit().getActionItem().getText());
        ImageLoaderUtil.display(this, resp.getShareProfit().getActionItem().getAction().getIconUrl(), shareActionIcon);
        shareWeekIncomeTitle.setText(resp.getShareProfit().getInfoList().get(0).getTitle());
        shareWeekIncome.setText(resp.getShareProfit().getInfoList().get(0).getSubtitle());

        shareRunningTaskNumTitle.setText(resp.getShareProfit().getInfoList().get(1).getTitle());
        shareRunningTaskNum.setText(resp.getShareProfit().getInfoList().get(1).getSubtitle());

        sharePresentPriceTitle.setText(resp.getShareProfit().getInfoList().get(2).getTitle());
        sharePresentPrice.setText(resp.getShareProfit().getInfoList().get(2).getSubtitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the two action-icon cases assign and launch this intent.
        Intent intent = null;
        switch (v.getId()) {

            case R.id.top_view_left:
                finish();
                break;
            case R.id.top_view_right:
                FortuneListActivity.startActivity(this);
                break;
            // Both action icons read resp, so they do nothing until a successful reply has carried
            // the matching section.
            case R.id.share_image_action:
                if (resp == null || resp.getShareProfit() == null) {
                    break;
                }
                intent = new Intent(this, BaseWebViewActivity.class);
                // The URL is read through actionItem, action, segue, segue and web in turn, so
                // every link in that chain must be non-null.
                intent.putExtra("url", resp.getShareProfit().getActionItem().getAction().getSegue().getSegue().getWeb().getUrl());
                startActivity(intent);
                break;

            case R.id.share_week_income_layout:
                // The index is the row's position in the share section's info list. For example,
                // tapping the running-task row passes 1, the entry whose title and subtitle filled
                // shareRunningTaskNumTitle and shareRunningTaskNum.
                StChartActivity.startActivity(this, "shareEarn", 0);
                break;
            case R.id.share_running_task_num_layout:
                StChartActivity.startActivity(this, "shareEarn", 1);
                break;
            case R.id.share_present_price_layout:
                StChartActivity.startActivity(this, "shareEarn", 2);
                break;

            case R.id.daixiao_image_action:
                if (resp == null || resp.getConsignmentEarn() == null) {
                    break;
                }
                intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("url", resp.getConsignmentEarn().getActionItem().getAction().getSegue().getSegue().getWeb().getUrl());
                startActivity(intent);
                break;

            case R.id.daixiao_week_income_layout:
                // The consignment rows use the key "proxyEarn", with indexes 0 to 2 matching the
                // entries that addDataToDaixiaoChart placed in each row.
                StChartActivity.startActivity(this, "proxyEarn", 0);
                break;
            case R.id.daixiao_yesterday_order_num_layout:
                StChartActivity.startActivity(this, "proxyEarn", 1);
                break;
            case R.id.daixiao_today_vistor_num_layout:
                StChartActivity.startActivity(this, "proxyEarn", 2);
                break;


        }
    }

    /**
     * Starts the screen with no extras, since it reads the user from GlobalHolder itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReportChartActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller's onActivityResult receives requestCode once this screen finishes.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ReportChartActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
