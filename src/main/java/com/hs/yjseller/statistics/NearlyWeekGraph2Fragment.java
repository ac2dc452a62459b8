/*
 * Draws the recent-week income as a line chart and shows the week's total in the title. AfterViews
 * prepares the chart through the shared StatisticsHandler, then either reuses the JSON cached
 * there or requests it with StatisticsRestUsage.income. The success handler caches the response
 * and passes it to updateData. Because the cache lives in the handler and not in this fragment,
 * only a view creation that finds the cache empty makes a request.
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

import org.apache.http.Header;
import org.json.JSONObject;

public class NearlyWeekGraph2Fragment extends BaseFragment {
	/**
	 * Sum of the parsed static_num values from the latest updateData call, formatted into the
	 * title.
	 */
	private double totalMoney = 0.0d;
    LineChart lineChart;
	TextView graph_title;

	void AfterViews() {
		StatisticsHandler.getHandler().initLineChart(lineChart);
		// A non-null cached object skips the request, so a recreated view redraws at once from the
		// last successful response.
		if (StatisticsHandler.getHandler().getNearly_week_income()!=null){
			L.d("【NearlyWeekGraph2Fragment income -> 数据更新 从 Handle 中提取数据】");
			updateData(StatisticsHandler.getHandler().getNearly_week_income());
		}else {
			L.d("【NearlyWeekGraph2Fragment income -> 数据更新 从 web 中提取数据】");
			// Asks for the "nearly_a_week" range of the user's shop; the reply is handled by the
			// handler field below, not here.
			GetStatisticObject object = new GetStatisticObject();
			object.setShop_id(user.shop_id);
			object.setData_type("nearly_a_week");
			StatisticsRestUsage.income(getActivity(),object,order_this_week_iJsonHttpResponseHandler);
		}
	}

	final void updateData(JSONObject jsonObject) {
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		List<StatisticResultObject> resultObjects = StatisticHolder.getHolder().parse(jsonObject);
		// Reset so that a second call does not add to the previous total.
		totalMoney = 0.0d;
		if (resultObjects.size()>0){
			for (int i = 0; i < resultObjects.size(); i++) {
				StatisticResultObject resultObject = resultObjects.get(i);
				xVals.add(resultObject.getX());
				// Each result gives one x label and one point whose x index is its list position:
				// static_num values "12.5", "7" and "0" give points (12.5, 0), (7, 1) and (0, 2),
				// and totalMoney 19.5. A value that is not a float throws NumberFormatException
				// before the chart is touched.
				double money = Float.parseFloat(resultObject.getStatic_num());
				totalMoney += money;
				yVals.add(new Entry(Float.parseFloat(resultObject.getStatic_num()), i));
			}
		}
		// With no results, both lists stay empty, the chart gets an empty data set, and the title
		// shows a zero total.
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
		StatisticsHandler.getHandler().initLineDataSet(getActivity(),set1);

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		LineData lineData = new LineData(xVals, dataSets);
		lineChart.setData(lineData);
		StatisticsHandler.getHandler().show(lineChart);
		// The response can arrive after the fragment has left its activity, and getResources needs
		// an attached fragment; the chart is still updated either way.
		if (isAdded()){
			graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_week_graph2_fragment_graph_title, TextUtils.decimalFormat(totalMoney)));
		}

	}

	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
			L.i("update income week  data:" + responseString);
			// Cached before drawing, so later view creations read it from the handler instead of
			// requesting it again.
			StatisticsHandler.getHandler().setNearly_week_income(responseString);
			updateData(responseString);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

		}
	};
}
