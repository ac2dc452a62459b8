/*
 * Shows the month's order chart. AfterViews sets up the line chart and draws from the month orders
 * JSON cached in StatisticsHandler. If nothing is cached, it requests orders for user.shop_id with
 * data type nearly_a_month, using the response handler built with this fragment. updateData turns
 * the parsed points into one line data set and writes their sum into the title.
 */
package com.hs.yjseller.statistics;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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

public class NearlyMonthGraph1Fragment extends BaseFragment{
	LineChart lineChart;
	TextView graph_title;
	/**
	 * Sum of the point values plotted by the last updateData.
	 */
	private double totalMoney=0f;
	void AfterViews(){
		StatisticsHandler.getHandler().initLineChart(lineChart, true);
        //本月订单
        if (StatisticsHandler.getHandler().getNearly_month_orders() != null) {
            L.d("【NearlyMonthGraph1Fragment orders -> 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getNearly_month_orders());
        }else{
            L.d("【NearlyMonthGraph1Fragment orders -> 数据更新 从 web 中提取数据】");
            GetStatisticObject object = new GetStatisticObject();
            object.setShop_id(user.shop_id);
            object.setData_type("nearly_a_month");
            StatisticsRestUsage.orders(getActivity(), object, order_this_week_iJsonHttpResponseHandler);
        }
	}
	
	/**
	 * Each item adds one x label and one entry (value, i): items with values 3 and 5 give (3,0)
	 * and (5,1) and a total of 8. An empty list draws an empty chart with total 0, and a
	 * non-numeric static_num throws NumberFormatException.
	 */
	final void updateData(JSONObject object){
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		List<StatisticResultObject> resultObjectList=StatisticHolder.getHolder().parse(object);
		this.totalMoney=0f;
		if(resultObjectList.size()>0){
			for(int i=0;i<resultObjectList.size();i++){
				StatisticResultObject item=resultObjectList.get(i);
				xVals.add(item.getX());
				this.totalMoney+=Float.parseFloat(item.getStatic_num());
				yVals.add(new Entry(Float.parseFloat(item.getStatic_num()), i));
			}
		}
		
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
		StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        lineChart.setData(data);
        StatisticsHandler.getHandler().show(lineChart);
        setGraphTitle();
	}
	
	private void setGraphTitle(){
		// Skipped when not attached, because getResources needs a host; the total is formatted
		// with TextUtils.decimalFormatInteger.
		if(isAdded()){
			String title = getResources().getString(R.string.statistics_nearly_month_tx_order, TextUtils.decimalFormatInteger(this.totalMoney));
			graph_title.setText(title);
		}
	}

	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new NearlyMonthGraph1ResponseHandler(this, false);
}
