/*
 * Draws this week's order statistics as a line chart, with their total in a title. AfterViews
 * prepares the chart. It then either renders the orders JSON already held by StatisticsHandler, or
 * requests it through StatisticsRestUsage.orders with data_type "this_week", passing a response
 * handler built with this fragment. updateData turns each parsed result into a point, sums the
 * values into totalMoney, and lets StatisticsHandler style and show the chart.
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

public class ThisWeekGraph1Fragment extends BaseFragment {
	LineChart lineChart;
	TextView graph_title;
	private double totalMoney = 0;
	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new ThisWeekGraph1ResponseHandler(
			this, false);

	void AfterViews() {

		StatisticsHandler.getHandler().initLineChart(lineChart, true);

		// A non-null copy in StatisticsHandler is used directly, and no request is sent.
		if (StatisticsHandler.getHandler().getThis_week_orders() != null) {
			L.d("【ThisWeekGraph1Fragment orders -> 数据更新 从 Handle 中提取数据】");
			updateData(StatisticsHandler.getHandler().getThis_week_orders());
		} else {
			L.d("【ThisWeekGraph1Fragment orders -> 数据更新 从 web 中提取数据】");
			GetStatisticObject getStatisticObject = new GetStatisticObject();
			getStatisticObject.setShop_id(user.shop_id);
			getStatisticObject.setData_type("this_week");
			StatisticsRestUsage.orders(getActivity(), getStatisticObject,
					order_this_week_iJsonHttpResponseHandler);
		}

	}

	/**
	 * Point i takes its y value from static_num parsed as a float and its label from getX, so
	 * labels and points share one order. For example, "4", "0", "6" give (4,0), (0,1), (6,2) and a
	 * total of 10. A non-numeric static_num throws NumberFormatException.
	 */
	final void updateData(JSONObject resObj) {
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		List<StatisticResultObject> statisticResultObjects = StatisticHolder
				.getHolder().parse(resObj);

		// Reset on each call so totals do not pile up across updates; an empty result keeps it at
		// 0.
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
		// The title is set only when attached, because getResources throws IllegalStateException
		// otherwise; the total is formatted through decimalFormatInteger.
		if (isAdded()) {
			graph_title.setText(getResources().getString(
					com.hs.yjseller.R.string.nearly_year_graph1_fragment_graph_title,
					TextUtils.decimalFormatInteger(totalMoney)));
		}

	}

}
