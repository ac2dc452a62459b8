/*
 * Shows a line chart of the past year's uv counts with their total in the title. AfterViews styles
 * the chart through the shared StatisticsHandler. It then takes cached JSON from that handler if
 * present, or otherwise fetches it with StatisticsRestUsage.pv_uv. Both paths end in updateData,
 * which parses the JSON through StatisticHolder, builds one data set, draws it and writes the
 * summed count into graph_title using its own title string resource.
 */
package com.hs.yjseller.statistics;

import android.widget.TextView;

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

public class NearlyYearGraphUVFragment extends BaseFragment {

    TextView graph_title;
    LineChart lineChart;



    /**
     * Sum of static_num over every point of the latest updateData call; the title shows it.
     */
    private double totalMoney = 0;
    /**
     * Drives the web request: it shows a progress dialog on start and dismisses it on finish,
     * sends a successful JSON body to updateData, and leaves failures to the parent handler.
     */
    private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
        @Override
        public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
            updateData(response);
        }

        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }

        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers, String msg, Throwable error) {
            super.onFailure(statusCode, headers, msg, error);
        }
    };

    void AfterViews(){
        StatisticsHandler.getHandler().initLineChart(lineChart, true);

        // A non-null cached result avoids the network request altogether.
        if(StatisticsHandler.getHandler().getNearly_year_uv()!=null){
            L.d("【NearlyYearGraph3Fragment uv -> 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getNearly_year_uv());
        }else{
            L.d("【NearlyYearGraph3Fragment uv -> 数据更新 从 web 中提取数据】");
            GetStatisticObject getStatisticObject = new GetStatisticObject();
            getStatisticObject.setShop_id(user.shop_id);
            getStatisticObject.setData_type("nearly_a_year");
            getStatisticObject.setMethod_type("uv");
            // The response comes back to updateData through the onSuccess method of
            // order_this_week_iJsonHttpResponseHandler.
            StatisticsRestUsage.pv_uv(getActivity(), getStatisticObject, order_this_week_iJsonHttpResponseHandler);
        }
    }

    final void updateData(JSONObject response){
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.data.Entry> yValues = new ArrayList<com.github.mikephil.charting.data.Entry>();
        List<StatisticResultObject> mStatisticResult = StatisticHolder.getHolder().parse(response);
        // Reset on each call so totals from earlier responses are not carried over.
        totalMoney = 0;
        // With an empty parse result, both lists stay empty, so the chart gets no points and the
        // title reports zero.
        if (mStatisticResult.size() > 0) {
            for (int i = 0; i < mStatisticResult.size(); i++) {
                StatisticResultObject statisticResultObject_each = mStatisticResult.get(i);
                xValues.add(statisticResultObject_each.getX());
                // Each static_num string is parsed as a float and added to the double total; for
                // example, "2", "4" and "0.5" give 6.5. A non-numeric value throws
                // NumberFormatException and stops the update before the chart is set.
                totalMoney = totalMoney + Float.parseFloat(statisticResultObject_each.getStatic_num());
                // Using i as the x index pairs each point with the label stored at the same
                // position in xValues.
                yValues.add(new com.github.mikephil.charting.data.Entry(Float.parseFloat(statisticResultObject_each.getStatic_num()), i));
            }
        }
        com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(yValues, "DataSet 1");
        // The data set is styled by the shared handler before it is placed in LineData.
        StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);
        ArrayList<com.github.mikephil.charting.data.LineDataSet> dataSets = new ArrayList<com.github.mikephil.charting.data.LineDataSet>();
        dataSets.add(set1); // add the datasets
        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(xValues, dataSets);
        lineChart.setData(data);
        StatisticsHandler.getHandler().show(lineChart);

        // getResources needs an attached fragment, so the title is only written while attached;
        // the chart is set regardless.
        if(isAdded()){
            graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_month_graph_uvfragment_graph_title,TextUtils.decimalFormat(totalMoney)));
        }
    }
}
