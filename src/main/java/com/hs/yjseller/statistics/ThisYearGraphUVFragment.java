/*
 * Shows this year's visitor count trend as a line chart with the total in a title. AfterViews sets
 * up the chart through the shared StatisticsHandler, then either reuses the JSON response that
 * handler already holds or requests it from the server with the shop id, "this_year" and "uv". The
 * request's response goes to a StatisticUvResponseHandler built with this fragment. updateData
 * turns a response into chart points and labels, sums the counts, draws the chart and writes the
 * formatted sum into graph_title.
 */
package com.hs.yjseller.statistics;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;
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

/**
 * 访客数量走势
 */
public class ThisYearGraphUVFragment extends BaseFragment {
    LineChart lineChart;
    TextView graph_title;
    private double totalMoney = 0f;
    /**
     * Created with this fragment and false; it receives the response of the web request made in
     * AfterViews.
     */
    private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new StatisticUvResponseHandler(this, false);

    /**
     * Called by the generated subclass only after lineChart and graph_title have been bound, so
     * both are non-null here.
     */
    void AfterViews() {
        StatisticsHandler.getHandler().initLineChart(lineChart, true);
        // Handler 中没有数据时，从 web 端获取数据。

        if (StatisticsHandler.getHandler().getThis_year_uv() != null) {
            L.d("【ThisYearGraph3Fragment uv ->" + " 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getThis_year_uv());
        } else {
            L.d("【ThisYearGraph3Fragment uv ->" + " 数据更新 从 web 中提取数据】");
            GetStatisticObject getStatisticRequest = new GetStatisticObject();
            // The shop id comes from the user field inherited from BaseFragment.
            getStatisticRequest.setShop_id(user.shop_id);
            getStatisticRequest.setData_type("this_year");
            getStatisticRequest.setMethod_type("uv");
            StatisticsRestUsage.pv_uv(getActivity(), getStatisticRequest, order_this_week_iJsonHttpResponseHandler);
        }
    }

    /**
      * 设置折线图数据
      */
    final void updateData(JSONObject response) {

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        // get data from json
        List<StatisticResultObject> statisticResultList = StatisticHolder.getHolder().parse(response);
        // Reset before summing so that a second update does not add to the previous total.
        totalMoney = 0;
        if (statisticResultList.size() > 0) {

            for (int i = 0; i < statisticResultList.size(); i++) {
                StatisticResultObject statisticResultObject = statisticResultList.get(i);
                xVals.add(statisticResultObject.getX());
                // Each static_num must parse as a float, otherwise NumberFormatException stops the
                // update before the chart is set; for counts "3" and "5" the total becomes 8.
                totalMoney += Float.parseFloat(statisticResultObject.getStatic_num());
                // The second Entry argument is the x index, so point i lines up with label i in
                // xVals, giving entries (3, 0) and (5, 1) in the example.
                yVals.add(new Entry(Float.parseFloat(statisticResultObject.getStatic_num()), i));
            }
        }

        // create a dataset
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

        StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        lineChart.setData(data);

        StatisticsHandler.getHandler().show(lineChart);

        // The response can arrive after the fragment is detached, and getResources would then
        // throw IllegalStateException, so the title is only updated while added.
        if (isAdded()) {
            graph_title.setText(getResources().getString(R.string.graph_title, TextUtils.decimalFormat(totalMoney)));
        }

    }
}
