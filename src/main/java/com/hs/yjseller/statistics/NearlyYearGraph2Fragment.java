/*
 * Draws a year-long series as a line chart and shows the sum of its values in the title.
 * AfterViews prepares the chart. It then draws the series from
 * StatisticsHandler.getNearly_year_income, or, when that is null, calls StatisticsRestUsage.income
 * for data type nearly_a_year with a NearlyYearGraph2ResponseHandler built on this fragment.
 * updateData converts the parsed points into x labels and entries, puts them on the chart, and
 * writes the total into graph_title only while the fragment is attached.
 */
package com.hs.yjseller.statistics;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.GetStatisticObject;
import com.hs.yjseller.entities.StatisticResultObject;
import com.hs.yjseller.holders.StatisticHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.StatisticsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NearlyYearGraph2Fragment extends BaseFragment {


    /**
     * Holds the sum of the plotted values; it is zeroed at the start of each updateData so
     * repeated calls never stack totals.
     */
    private double totalMoney = 0;

    TextView graph_title;

    LineChart lineChart;

    private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new NearlyYearGraph2ResponseHandler(this, false);

    void AfterViews() {
        // 设置Graph的基本信息
        StatisticsHandler.getHandler().initLineChart(lineChart);
        // 获取数据更新图表
        if (StatisticsHandler.getHandler().getNearly_year_income() != null) {
            L.d("【NearlyYearGraph2Fragment income -> 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getNearly_year_income());
        } else {
            // When no series is held, a request is sent and this call draws nothing; data reaches
            // the chart only through a later updateData.
            L.d("【NearlyYearGraph2Fragment income -> 数据更新 从 web 中提取数据】");
            // 提取近一年时间区间数据
            GetStatisticObject getStatisticObject = new GetStatisticObject();
            getStatisticObject.setShop_id(user.shop_id);
            getStatisticObject.setData_type("nearly_a_year");
            // getActivity() supplies the request context, so this path expects the fragment to be
            // attached.
            StatisticsRestUsage.income(getActivity(), getStatisticObject, order_this_week_iJsonHttpResponseHandler);
        }
    }

    /**
     * 通过 JSONObject 数据更新折线
     */
    final void updateData(final JSONObject data) {
        // 更新图表
        ArrayList<String> xValsList = new ArrayList<String>();
        ArrayList<Entry> yValsList = new ArrayList<Entry>();

        // 解析成 StatisticResultObject
        List<StatisticResultObject> grapData = StatisticHolder.getHolder().parse(data);

        totalMoney = 0;

        // An empty list skips the loop, so the chart gets no points and the title shows a total of
        // 0.
        if (grapData.size() > 0) {
            for (int i = 0; i < grapData.size(); i++) {
                StatisticResultObject obj = grapData.get(i);
                // The x label at i pairs with the entry at x index i. For example, "10.5" and "20"
                // give (10.5, 0) and (20, 1) and a total of 30.5. Each value passes through float
                // before it is added to the double total, and a non-numeric value throws
                // NumberFormatException.
                xValsList.add(obj.getX());
                // 营业额累加
                totalMoney = totalMoney + (Float.parseFloat(obj.getStatic_num()));
                // 组织 yValsList
                yValsList.add(new Entry(Float.parseFloat(obj.getStatic_num()), i));
            }
        }

        LineDataSet set1 = new LineDataSet(yValsList, "DataSet 1");
        // 线的属性设置
        StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);

        // 设置数据 DataSet
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        LineData data_lineChart = new LineData(xValsList, dataSets);
        // set data
        lineChart.setData(data_lineChart);
        // 线图显示
        StatisticsHandler.getHandler().show(lineChart);
        // 设置Title
        if (isAdded()) {
            // This is skipped once the fragment is detached, because getResources then has no
            // context; the total is shown through TextUtils.decimalFormat.
            graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_week_graph2_fragment_graph_title, TextUtils.decimalFormat(totalMoney)));
        }

    }
}
