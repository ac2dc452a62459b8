/*
 * Shows the month's turnover chart. AfterViews sets up the line chart with the one-argument
 * initLineChart and draws from the month trades JSON cached in StatisticsHandler. If nothing is
 * cached, it requests turnover for user.shop_id with data type nearly_a_month. updateData builds
 * one line data set from the parsed points and writes their sum into the title.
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

public class NearlyMonthGraph3Fragment extends BaseFragment{
	LineChart lineChart;
	TextView graph_title;
    /**
     * Sum of the values plotted by the last updateData; it is reset to zero at the start of each
     * call.
     */
    private double totalMoney = 0.0;
	void AfterViews(){
		StatisticsHandler.getHandler().initLineChart(lineChart);
        //本月成交额
        if (StatisticsHandler.getHandler().getNearly_month_trades() != null) {
            L.d("【NearlyMonthGraph3Fragment turnover -> 数据更新 从 Handle 中提取数据】");
            updateData(StatisticsHandler.getHandler().getNearly_month_trades());
        }else{
			L.d("【NearlyMonthGraph3Fragment turnover -> 数据更新 从 web 中提取数据】");
			GetStatisticObject object = new GetStatisticObject();
			object.setShop_id(user.shop_id);
			object.setData_type("nearly_a_month");
			StatisticsRestUsage.turnover(getActivity(), object, order_this_week_iJsonHttpResponseHandler);
        }
	}
	
	/**
	 * Each item adds an x label and an entry (value, i): values 100 and 40 give (100,0) and (40,1)
	 * and a total of 140. Values are parsed as float, an empty list draws an empty chart with
	 * total 0, and a non-numeric static_num throws NumberFormatException.
	 */
	final void updateData(JSONObject object){
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		List<StatisticResultObject> resultObjectList=StatisticHolder.getHolder().parse(object);
		this.totalMoney=0f;
        if(resultObjectList.size()>0){
            for(int i=0; i < resultObjectList.size();i++){
                StatisticResultObject item=resultObjectList.get(i);
                xVals.add(item.getX());
                this.totalMoney += Float.parseFloat(item.getStatic_num());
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
		// Runs only while attached, since getResources needs a host; the total uses
		// R.string.statistics_nearly_month_ls_order_rate and TextUtils.decimalFormat.
		if(isAdded()){
			String title = getResources().getString(R.string.statistics_nearly_month_ls_order_rate, TextUtils.decimalFormat(this.totalMoney));
			graph_title.setText(title);
		}
	}

	private IJsonHttpResponseHandler order_this_week_iJsonHttpResponseHandler = new NearlyMonthGraph3ResponseHandler(this, false);
}
