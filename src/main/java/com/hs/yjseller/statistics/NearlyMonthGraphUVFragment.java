/*
 * Draws a line chart from the "nearly_a_month" / "uv" statistics of the user's shop, titled with
 * the sum of the values. AfterViews needs lineChart and graph_title already bound. It draws from
 * the uv JSON held by StatisticsHandler.getHandler() when present; otherwise it calls
 * StatisticsRestUsage.pv_uv. The success handler stores the reply in that holder through
 * setNearly_month_uv and then draws what getNearly_month_uv returns, so later view creations reuse
 * the stored reply.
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

public class NearlyMonthGraphUVFragment extends BaseFragment {
    TextView graph_title;
    LineChart lineChart;
    /**
     * Holds the sum of the values drawn by the latest updateData call. updateData sets it to zero
     * before adding, so each call totals only its own rows.
     */
    private double totalMoney = 0;
    private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new  IJsonHttpResponseHandler(false) {
        @Override
        public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
            // A reply that comes back after the fragment is detached is dropped, because drawing
            // needs getActivity() and getResources().
            if(isAdded()){
                final String web_response = response.toString();
                L.d("【StatisticsTodayFragment 今日客流量 Response】"+web_response);
                if(!TextUtils.isEmpty(web_response)){
                    // The reply is stored first and then read back, so this draw and any later
                    // AfterViews call use the same cached object.
                    StatisticsHandler.getHandler().setNearly_month_uv(response);
                    updateData(StatisticsHandler.getHandler().getNearly_month_uv());
                }
            }
        }
    };


    void AfterViews() {
        StatisticsHandler.getHandler().initLineChart(lineChart, true);
        if (StatisticsHandler.getHandler().getNearly_month_uv() != null) {
            L.d("【NearlyMonthGraph3Fragment turnover -> 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getNearly_month_uv());
        } else {
            L.d("【NearlyMonthGraph3Fragment turnover -> 数据更新 从 web 中提取数据】");
            GetStatisticObject getStatisticObject = new GetStatisticObject();
            getStatisticObject.setShop_id(user.shop_id);
            getStatisticObject.setData_type("nearly_a_month");
            getStatisticObject.setMethod_type("uv");
            StatisticsRestUsage.pv_uv(getActivity(), getStatisticObject, order_this_week_iJsonHttpResponseHandler);
        }
    }

    /**
     * Each parsed row becomes one point: its getX() label goes into xVals, and its static_num goes
     * into yVals at index i. With static_num values "4" and "6", the entries are (4,0) and (6,1),
     * and totalMoney is 10. With no rows, an empty set is drawn and the total is 0. A static_num
     * that cannot be parsed as a float throws NumberFormatException and ends the draw.
     */
    final void updateData(JSONObject response) {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.data.Entry> yVals = new ArrayList<com.github.mikephil.charting.data.Entry>();

        List<StatisticResultObject> list = StatisticHolder.getHolder().parse(response);
        totalMoney = 0;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                StatisticResultObject statisticResultObject = list.get(i);
                xVals.add(statisticResultObject.getX());
                totalMoney +=Float.parseFloat(statisticResultObject.getStatic_num());
                yVals.add(new com.github.mikephil.charting.data.Entry(Float.parseFloat(statisticResultObject.getStatic_num()), i));
            }
        }

        com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(yVals, "DataSet 1");
        StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);

        ArrayList<com.github.mikephil.charting.data.LineDataSet> dataSets = new ArrayList<com.github.mikephil.charting.data.LineDataSet>();
        dataSets.add(set1);

        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(xVals, dataSets);
        // set data
        lineChart.setData(data);
        StatisticsHandler.getHandler().show(lineChart);

        // The chart is updated without this check, but the title reads resources, which needs an
        // attached fragment.
        if(this.isAdded()){
            graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_month_graph_uvfragment_graph_title,TextUtils.decimalFormat(totalMoney)));
        }
    }
}
