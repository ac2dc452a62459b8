/*
 * Shows one line chart of shop statistics for one metric over one time range. The five metrics are
 * income, order count, trading volume, visitor count and scanned count. The host picks the metric
 * and the time range through the two setters. When the activity is created, the fragment binds its
 * views, turns that pair into StatisticsRequestParams, sets up the chart through
 * StatisticsHandler, and sends the matching StatisticsRestUsage request tagged TASK_GET_DATA.
 * refreshUI receives the result list, and updateData plots one point per entry and writes the sum
 * of all values into the graph title.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.GetStatisticObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.StatisticResultObject;
import com.hs.yjseller.httpclient.StatisticsRestUsage;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseProjectFragment extends BaseFragment {
    LineChart lineChart;
    TextView graph_title;
    private View mRoot;
    /**
     * The default of 1 selects the "this_week" range when setCurrentTimeType is never called.
     * Values outside 1 to 6 leave the request parameters unset.
     */
    private int currentTimeType = 1;
    /**
     * The default of 0 is INDEX_SHOP_INCOME. This value picks the request endpoint, the chart
     * setup and the title format.
     */
    private int currentProjectType = 0;
    /**
     * Holds the sum of every y value from the last update and feeds the title of all five metrics,
     * not just income.
     */
    private double totalMoney = 0;
    /**
     * The five indices 0 to 4 select the metric here. BaseTimeFragment also uses them as the page
     * positions of its pager.
     */
    public static final int INDEX_SHOP_INCOME = 0;
    public static final int INDEX_SHOP_ORDER_COUNT = 1;
    public static final int INDEX_SHOP_TRADING_VOLUME = 2;
    public static final int INDEX_SHOP_VISITOR_COUNT = 3;
    public static final int INDEX_SHOP_SCANNED_COUNT = 4;

    /**
     * The number of metric pages. BaseTimeFragment loops from 0 up to this value to create one
     * page per index.
     */
    public static final int MAX_COUNT_SHOP = 5;

    /**
     * The tag sent with every request. refreshUI handles any response without checking its type
     * against this tag.
     */
    private static final int TASK_GET_DATA = 1001;

    /**
     * Takes effect only if set before onActivityCreated. The request is built once there, so a
     * later change does not fetch new data.
     */
    public void setCurrentTimeType(int currentTimeType) {
        this.currentTimeType = currentTimeType;
    }

    /**
     * Must also be set before onActivityCreated. The value is read again in updateData to choose
     * the title, so changing it later would label the old data with a different metric.
     */
    public void setCurrentFragmentType(int currentProjectType) {
        this.currentProjectType = currentProjectType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept so initViews can look up the chart and title after the activity is
        // created.
        mRoot = inflater.inflate(R.layout.fragment_phil_project, container, false);

        return mRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews has to run before getData, because getData passes lineChart to
        // StatisticsHandler and a null chart would be set up otherwise.
        initViews();
        getData();
    }

    private void initViews() {
        lineChart = (LineChart) this.mRoot.findViewById(R.id.chart_line);
        graph_title = (TextView) this.mRoot.findViewById(R.id.graph_title);
    }

    private void getData() {
        StatisticsRequestParams params = getHandlerData();
        // Income and trading volume use the plain initLineChart call. The other three metrics use
        // the overload with true.
        if (params.defaultChart) {
            StatisticsHandler.getHandler().initLineChart(lineChart);
        } else {
            StatisticsHandler.getHandler().initLineChart(lineChart, true);
        }
        getRespUsage(params);

    }

    // Time type: 1 this week, 2 this month, 3 this year, 4 last 7 days, 5 last 30 days, 6 last 365 days
    private StatisticsRequestParams getHandlerData() {
        // The time type picks the data type: 1 "this_week", 2 "this_month", 3 "this_year", 4
        // "nearly_a_week", 5 "nearly_a_month", 6 "nearly_a_year". Within one time type, all five
        // metrics get the same data type. Only the visitor and scanned metrics set a method type
        // ("uv" and "pv"), and only income and trading volume set defaultChart to true. For
        // example, time type 5 with INDEX_SHOP_VISITOR_COUNT gives "nearly_a_month", "uv" and
        // false. Unknown values leave whatever StatisticsRequestParams holds by default.
        StatisticsRequestParams params = new StatisticsRequestParams(this);
        switch (currentTimeType) {
            case 1:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("this_week");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("this_week");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("this_week");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("this_week");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("this_week");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("this_month");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("this_month");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("this_month");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("this_month");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("this_month");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("this_year");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("this_year");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("this_year");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("this_year");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("this_year");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("nearly_a_week");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("nearly_a_week");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("nearly_a_week");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("nearly_a_week");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("nearly_a_week");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("nearly_a_month");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("nearly_a_month");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("nearly_a_month");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("nearly_a_month");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("nearly_a_month");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                switch (currentProjectType) {
                    case INDEX_SHOP_INCOME:
                        params.setDataType("nearly_a_year");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_ORDER_COUNT:
                        params.setDataType("nearly_a_year");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_TRADING_VOLUME:
                        params.setDataType("nearly_a_year");
                        params.setDefaultChart(true);
                        break;
                    case INDEX_SHOP_VISITOR_COUNT:
                        params.setDataType("nearly_a_year");
                        params.setMethodType("uv");
                        params.setDefaultChart(false);
                        break;
                    case INDEX_SHOP_SCANNED_COUNT:
                        params.setDataType("nearly_a_year");
                        params.setMethodType("pv");
                        params.setDefaultChart(false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return params;
    }

    private void getRespUsage(StatisticsRequestParams params) {
        // The request carries the user's shop id and the data type chosen above. The metric then
        // decides which StatisticsRestUsage call sends it.
        GetStatisticObject so = new GetStatisticObject();
        so.setShop_id(user.shop_id);
        so.setData_type(params.getDataType());
        switch (currentProjectType) {
            case INDEX_SHOP_INCOME:
                StatisticsRestUsage.income(getActivity(), TASK_GET_DATA, getIdentification(), so);
                break;
            case INDEX_SHOP_ORDER_COUNT:
                StatisticsRestUsage.orders(getActivity(), TASK_GET_DATA, getIdentification(), so);
                break;
            case INDEX_SHOP_TRADING_VOLUME:
                StatisticsRestUsage.turnover(getActivity(), TASK_GET_DATA, getIdentification(), so);
                break;
            // The visitor case has no break and falls through into the scanned case. Both
            // therefore go to pv_uv and differ only in the method_type, "uv" or "pv", set in
            // getHandlerData.
            case INDEX_SHOP_VISITOR_COUNT:
                case INDEX_SHOP_SCANNED_COUNT:
                so.setMethod_type(params.methodType);
                StatisticsRestUsage.pv_uv(getActivity(), TASK_GET_DATA, getIdentification(), so);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        super.refreshUI(type, msg);
        // A failed result, a null list or an empty list leaves the chart as it was after setup.
        // The result object is cast on the assumption that it is an ArrayList of
        // StatisticResultObject.
        if(msg.getIsSuccess()){
            ArrayList<StatisticResultObject> list = (ArrayList<StatisticResultObject>) msg.getObj();
            if (list != null && list.size() > 0) {
                updateData(list);
            }
        }
    }

    /**
     * Each result becomes one x label (getX) and one Entry whose value comes from the static_num
     * string and whose x index is its position in the list. For example, [("Mon", "3.5"), ("Tue",
     * "2")] gives the labels ["Mon", "Tue"], the entries (3.5, 0) and (2, 1), and a total of 5.5.
     * static_num must be a string that Float.parseFloat accepts.
     */
    private void updateData(List<StatisticResultObject> list) {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // remember to reinitialize
        totalMoney = 0;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                StatisticResultObject so = list.get(i);
                xVals.add(so.getX());
                // Each value is parsed as a float before it is added to the double total, so the
                // float rounding of each value carries into the sum shown in the title.
                totalMoney += Float.parseFloat(so.getStatic_num());
                yVals.add(new Entry(Float.parseFloat(so.getStatic_num()), i));
            }
        }

        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

        // StatisticsHandler styles the data set before it is wrapped in LineData, so the styling
        // is in place when the chart receives the data.
        StatisticsHandler.getHandler().initLineDataSet(getActivity(), set1);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);
        // The labels and entries line up by position: label i sits under the entry with x index i.
        LineData data = new LineData(xVals, dataSets);
        lineChart.setData(data);

        // show runs after setData, so the chart draws the new data set.
        StatisticsHandler.getHandler().show(lineChart);
        // getResources needs the fragment to be attached, so the title is only updated while it is
        // added. The chart itself is updated either way.
        if (isAdded()) {
            switch (currentProjectType) {
                case INDEX_SHOP_INCOME:
                    graph_title.setText(getResources().getString(R.string.str_income_graph_title, TextUtils.decimalFormat(totalMoney)));
                    break;
                case INDEX_SHOP_ORDER_COUNT:
                    // Order and visitor counts are shown with integer formatting; the other totals
                    // use decimalFormat.
                    graph_title.setText(getResources().getString(R.string.str_order_graph_title, TextUtils.decimalFormatInteger(totalMoney)));
                    break;
                case INDEX_SHOP_TRADING_VOLUME:
                    graph_title.setText(getResources().getString(R.string.str_volume_graph_title, TextUtils.decimalFormat(totalMoney)));
                    break;
                case INDEX_SHOP_VISITOR_COUNT:
                    graph_title.setText(getResources().getString(R.string.str_visitor_graph_title, TextUtils.decimalFormatInteger(totalMoney)));
                    break;
                case INDEX_SHOP_SCANNED_COUNT:
                    graph_title.setText(getResources().getString(R.string.str_scanned_graph_title, TextUtils.decimalFormat(totalMoney)));
                    break;
                default:
                    break;
            }
        }
    }
}
