/*
 * Draws this month's uv statistics as a single line chart and writes their total into a title.
 * AfterViews prepares the chart. It then either renders JSON already held by StatisticsHandler, or
 * asks StatisticsRestUsage.pv_uv for it with data_type "this_month" and method_type "uv", passing
 * a response handler built with this fragment. updateData parses the JSON into points and sums
 * their values into totalMoney. It then hands the chart and data set to StatisticsHandler for
 * styling and display.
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

public class ThisMonthGraphUVFragment extends BaseFragment {
	LineChart lineChart;
	TextView graph_title;
	private double totalMoney = 0;
	/**
	 * Response handler for the web request. It is built once per fragment instance, from this
	 * fragment and false.
	 */
	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new ThisMonthUvResponseHandler(
			this, false);

	/**
	 * Expects lineChart and graph_title to be bound already; ThisMonthGraphUVFragment_ calls it
	 * from onViewChanged right after binding them. When StatisticsHandler holds a non-null copy,
	 * that copy is drawn and no request is sent.
	 */
	void AfterViews() {

		StatisticsHandler.getHandler().initLineChart(lineChart, true);

		if (StatisticsHandler.getHandler().getThis_month_uv() != null) {
			L.d("【ThisMonthGraph3Fragment uv -> 数据更新 从 Handle 中提取数据】");
			updateData(StatisticsHandler.getHandler().getThis_month_uv());
		} else {
			L.d("【ThisMonthGraph3Fragment uv -> 数据更新 从 web 中提取数据】");
			GetStatisticObject getStatisticObject = new GetStatisticObject();
			// user is inherited, since this class declares no such field; the request is scoped to
			// its shop_id.
			getStatisticObject.setShop_id(user.shop_id);
			getStatisticObject.setData_type("this_month");
			getStatisticObject.setMethod_type("uv");
			StatisticsRestUsage.pv_uv(getActivity(), getStatisticObject,
					order_this_week_iJsonHttpResponseHandler);
		}

	}

	

	/**
	 * Rebuilds the chart on each call. Result i becomes a point with x index i and y value
	 * static_num parsed as a float, and getX of the same result becomes label i, so labels and
	 * points stay aligned. For example, static_num "3", "5", "2" gives entries (3,0), (5,1), (2,2)
	 * and totalMoney 10. A non-numeric static_num makes Float.parseFloat throw
	 * NumberFormatException.
	 */
	final void updateData(JSONObject resObj) {
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		List<StatisticResultObject> statisticResultObjects = StatisticHolder
				.getHolder().parse(resObj);
		// Reset so that a second call does not add onto the previous total. An empty list leaves
		// it at 0 and gives the chart no points.
		totalMoney = 0;
		if (statisticResultObjects.size() > 0) {
			for (int i = 0; i < statisticResultObjects.size(); i++) {
				StatisticResultObject resultObject = statisticResultObjects
						.get(i);
				xVals.add(resultObject.getX());
				totalMoney += Float.parseFloat(resultObject.getStatic_num());
				yVals1.add(new Entry(Float.parseFloat(resultObject
						.getStatic_num()), i));
			}
		}

		// create a dataset
		LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");

		StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		LineData data = new LineData(xVals, dataSets);
		lineChart.setData(data);
		StatisticsHandler.getHandler().show(lineChart);
		
		// The chart is updated either way, but the title needs getResources, which throws
		// IllegalStateException when the fragment is not attached, so the title is skipped then.
		if(isAdded()){
			graph_title.setText(getResources().getString(com.hs.yjseller.R.string.nearly_month_graph_uvfragment_graph_title,
				TextUtils.decimalFormat(totalMoney)));
		}

	}

}
