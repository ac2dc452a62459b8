/*
 * Draws the recent-week uv counts as a line chart and shows their sum in the title. AfterViews
 * prepares the chart through the shared StatisticsHandler, then either reuses the uv JSON cached
 * there or requests it with StatisticsRestUsage.pv_uv and method type "uv". The success handler
 * caches the response and passes it to updateData. Because the cache lives in the handler and not
 * in this fragment, only a view creation that finds the cache empty makes a request.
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

public class NearlyWeekGraphUVFragment extends BaseFragment {
	/**
	 * Holds the sum of the uv values from the latest updateData call, despite its name; it is
	 * formatted into the title.
	 */
	private double totalMoney = 0.0d;
    LineChart lineChart;
	TextView graph_title;

	void AfterViews() {
		// Like the pv chart, this one uses the two-argument initLineChart with true.
		StatisticsHandler.getHandler().initLineChart(lineChart, true);
		// A non-null cached object skips the request, so a recreated view redraws at once from the
		// last successful response.
		if (StatisticsHandler.getHandler().getNearly_week_uv()!=null){
			L.d("【NearlyWeekGraph3Fragment uv -> 数据更新 从 Handle 中提取数据】");
			updateData(StatisticsHandler.getHandler().getNearly_week_uv());
		}else {
			L.d("【NearlyWeekGraph3Fragment uv -> 数据更新 从 web 中提取数据】");
			GetStatisticObject object = new GetStatisticObject();
			object.setShop_id(user.shop_id);
			object.setData_type("nearly_a_week");
			// pv_uv serves both pv and uv, so the method type is what selects the uv series for
			// the "nearly_a_week" range.
			object.setMethod_type("uv");
			StatisticsRestUsage.pv_uv(getActivity(),object,order_this_week_iJsonHttpResponseHandler);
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
				// static_num values "6", "2" and "9" give points (6, 0), (2, 1) and (9, 2), and a
				// total of 17. A value that is not a float throws NumberFormatException before the
				// chart is touched.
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
			graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_month_graph_uvfragment_graph_title, TextUtils.decimalFormat(totalMoney)));
		}

	}

	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
			L.i("update uv week  data:" + responseString);
			// Cached before drawing, so later view creations read the uv data from the handler
			// instead of requesting it again.
			StatisticsHandler.getHandler().setNearly_week_uv(responseString);
			updateData(responseString);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

		}
	};
}
