/*
 * Keeps one shared StatisticsHandler, created lazily by getHandler or swapped by setHandler. It
 * stores thirty JSONObject slots named by period and metric and configures MPAndroidChart line
 * charts. The slots are public as well as exposed through plain getters and setters, and the class
 * itself never writes them, so a value stays until a caller sets it or replaces the instance.
 * initLineChart fixes chart options, initLineDataSet styles one data set and show starts the
 * animation. Both value formatters are built with a reference to this handler.
 */
package com.hs.yjseller.statistics;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.XLabels;
import com.hs.yjseller.R;

import org.json.JSONObject;

public class StatisticsHandler {
	

	/**
	 * Public, so callers can read or replace these directly as well as through the accessors. All
	 * thirty slots start null, which isEmpty reports as empty.
	 */
	public JSONObject this_week_orders;
	public JSONObject this_week_income;
	public JSONObject this_week_trades;
	public JSONObject this_month_orders;
	public JSONObject this_month_income;
	public JSONObject this_month_trades;
	public JSONObject this_year_orders;
	public JSONObject this_year_income;
	public JSONObject this_year_trades;

	/**
	 * Same layout as the this_* block above, one slot per period and metric under the nearly_
	 * prefix.
	 */
	public JSONObject nearly_week_orders;
	public JSONObject nearly_week_income;
	public JSONObject nearly_week_trades;
	public JSONObject nearly_month_orders;
	public JSONObject nearly_month_income;
	public JSONObject nearly_month_trades;
	public JSONObject nearly_year_orders;
	public JSONObject nearly_year_income;
	public JSONObject nearly_year_trades;

	/**
	 * The pv and uv slots cover the same three periods as the order, income and trade slots above.
	 */
	public JSONObject this_week_pv;
	public JSONObject this_week_uv;
	public JSONObject this_month_pv;
	public JSONObject this_month_uv;
	public JSONObject this_year_pv;
	public JSONObject this_year_uv;

	public JSONObject nearly_week_pv;
	public JSONObject nearly_week_uv;
	public JSONObject nearly_month_pv;
	public JSONObject nearly_month_uv;
	public JSONObject nearly_year_pv;
	public JSONObject nearly_year_uv;

	/**
	 * The single shared instance. It is null until the first getHandler call, or again after
	 * setHandler(null).
	 */
	private static StatisticsHandler handler;

	private StatisticsHandler() {
	}

	/**
	 * Builds the instance on the first call and returns that same object afterwards, unless
	 * setHandler has swapped it.
	 */
	public static StatisticsHandler getHandler() {
		if (handler == null) {
			handler = new StatisticsHandler();
		}
		return handler;
	}

	/**
	 * Replaces the shared instance for every later getHandler caller. Passing null makes the next
	 * getHandler build a fresh handler with all slots null.
	 */
	public static void setHandler(StatisticsHandler handler) {
		StatisticsHandler.handler = handler;
	}

	/**
	 * 初始化统计图
	 * 
	 * @param chart
	 */
	public void initLineChart(LineChart chart) {
		// Both overloads make the chart static: touch, drag and scale are off, and no legend,
		// description or Y labels are drawn. This one formats values with
		// MoneyValueFormatter.
		chart.setDrawYLabels(false);
		chart.setValueFormatter(new MoneyValueFormatter(this));
		// Text the chart draws in place of lines while it holds no data.
		chart.setNoDataText("没有数据");
		chart.setTouchEnabled(false);
		chart.setDrawVerticalGrid(false);
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setBorderColor(0xFFFF0000);
		chart.setDrawLegend(false);
		chart.setDescription("");
		chart.disableScroll();

		// Both overloads style the X labels identically: black text, adjusted spacing and no
		// centring between points.
		XLabels xl = chart.getXLabels();
		xl.setTextColor(Color.BLACK);
		xl.setAdjustXLabels(true);
		xl.setCenterXLabelText(false);
	}

	/**
	 * This overload differs from the one above in only two ways: it uses LineChartValueFormatter
	 * built with backGroundRed, and it also calls setClickable(false).
	 */
	public void initLineChart(LineChart chart, boolean backGroundRed) {
		chart.setDrawYLabels(false);
		// The flag goes straight to the formatter; nothing else in this method depends on it.
		LineChartValueFormatter formatter = new LineChartValueFormatter(this,
				backGroundRed);

		chart.setClickable(false);
		chart.setValueFormatter(formatter);
		chart.setNoDataText("没有数据");
		chart.setTouchEnabled(false);
		chart.setDrawVerticalGrid(false);
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setBorderColor(0xFFFF0000);
		chart.setDrawLegend(false);
		chart.setDescription("");
		chart.disableScroll();

		XLabels xl = chart.getXLabels();
		xl.setTextColor(Color.BLACK);
		xl.setAdjustXLabels(true);
		xl.setCenterXLabelText(false);
	}

	/**
	 * 刷新统计图显示
	 * 
	 * @param chart
	 */
	public void show(LineChart chart) {
		// Only starts an animation of 1000 ms on each axis and sets no data, so whatever the chart
		// already holds is what animates in.
		chart.animateXY(1000, 1000);
	}


	/**
	 * 初始化数据集样式
	 * 
	 * @param ctx
	 *            上下文
	 * @param dataSet
	 *            要设置的数据集
	 */
	public void initLineDataSet(Context ctx, com.github.mikephil.charting.data.LineDataSet dataSet) {
		dataSet.setCircleSize(5f);
		// Cubic drawing joins points with a smoothed curve instead of straight segments.
		dataSet.setDrawCubic(true);
		// A null context skips both colour calls, leaving the library's default colours, while
		// circle size, cubic drawing and line width still apply.
		if (ctx != null) {
			dataSet.setCircleColor(ctx.getResources().getColor(R.color.red));
		}
		dataSet.setLineWidth(2f);
		if (ctx != null) {
			dataSet.setColor(ctx.getResources().getColor(R.color.red));
		}
	}

	/**
	 * Only null counts as empty. A JSONObject with no keys returns false.
	 */
	public boolean isEmpty(JSONObject jo) {
		return jo == null;
	}

	/**
	 * The accessors below only read or replace the matching field, with no copying or checks. A
	 * JSONObject returned here is the same object the handler holds, so changes to it are seen by
	 * every caller.
	 */
	public JSONObject getThis_week_orders() {
		return this_week_orders;
	}

	public void setThis_week_orders(JSONObject this_week_orders) {
		this.this_week_orders = this_week_orders;
	}

	public JSONObject getThis_week_income() {
		return this_week_income;
	}

	public void setThis_week_income(JSONObject this_week_income) {
		this.this_week_income = this_week_income;
	}

	public JSONObject getThis_week_trades() {
		return this_week_trades;
	}

	public void setThis_week_trades(JSONObject this_week_trades) {
		this.this_week_trades = this_week_trades;
	}

	public JSONObject getThis_month_orders() {
		return this_month_orders;
	}

	public void setThis_month_orders(JSONObject this_month_orders) {
		this.this_month_orders = this_month_orders;
	}

	public JSONObject getThis_month_income() {
		return this_month_income;
	}

	public void setThis_month_income(JSONObject this_month_income) {
		this.this_month_income = this_month_income;
	}

	public JSONObject getThis_month_trades() {
		return this_month_trades;
	}

	public void setThis_month_trades(JSONObject this_month_trades) {
		this.this_month_trades = this_month_trades;
	}

	public JSONObject getThis_year_orders() {
		return this_year_orders;
	}

	public void setThis_year_orders(JSONObject this_year_orders) {
		this.this_year_orders = this_year_orders;
	}

	public JSONObject getThis_year_income() {
		return this_year_income;
	}

	public void setThis_year_income(JSONObject this_year_income) {
		this.this_year_income = this_year_income;
	}

	public JSONObject getThis_year_trades() {
		return this_year_trades;
	}

	public void setThis_year_trades(JSONObject this_year_trades) {
		this.this_year_trades = this_year_trades;
	}

	/**
	 * The nearly_* accessors follow the same pattern as the this_* ones, each tied to exactly one
	 * field.
	 */
	public JSONObject getNearly_week_orders() {
		return nearly_week_orders;
	}

	public void setNearly_week_orders(JSONObject nearly_week_orders) {
		this.nearly_week_orders = nearly_week_orders;
	}

	public JSONObject getNearly_week_income() {
		return nearly_week_income;
	}

	public void setNearly_week_income(JSONObject nearly_week_income) {
		this.nearly_week_income = nearly_week_income;
	}

	public JSONObject getNearly_week_trades() {
		return nearly_week_trades;
	}

	public void setNearly_week_trades(JSONObject nearly_week_trades) {
		this.nearly_week_trades = nearly_week_trades;
	}

	public JSONObject getNearly_month_orders() {
		return nearly_month_orders;
	}

	public void setNearly_month_orders(JSONObject nearly_month_orders) {
		this.nearly_month_orders = nearly_month_orders;
	}

	public JSONObject getNearly_month_income() {
		return nearly_month_income;
	}

	public void setNearly_month_income(JSONObject nearly_month_income) {
		this.nearly_month_income = nearly_month_income;
	}

	public JSONObject getNearly_month_trades() {
		return nearly_month_trades;
	}

	public void setNearly_month_trades(JSONObject nearly_month_trades) {
		this.nearly_month_trades = nearly_month_trades;
	}

	public JSONObject getNearly_year_orders() {
		return nearly_year_orders;
	}

	public void setNearly_year_orders(JSONObject nearly_year_orders) {
		this.nearly_year_orders = nearly_year_orders;
	}

	public JSONObject getNearly_year_income() {
		return nearly_year_income;
	}

	public void setNearly_year_income(JSONObject nearly_year_income) {
		this.nearly_year_income = nearly_year_income;
	}

	public JSONObject getNearly_year_trades() {
		return nearly_year_trades;
	}

	public void setNearly_year_trades(JSONObject nearly_year_trades) {
		this.nearly_year_trades = nearly_year_trades;
	}

	/**
	 * A null passed to any pv or uv setter is stored as it is, so isEmpty on that slot returns
	 * true again afterwards.
	 */
	public JSONObject getThis_week_pv() {
		return this_week_pv;
	}
 
	public void setThis_week_pv(JSONObject this_week_pv) {
		this.this_week_pv = this_week_pv;
	}

	public JSONObject getThis_week_uv() {
		return this_week_uv;
	}

	public void setThis_week_uv(JSONObject this_week_uv) {
		this.this_week_uv = this_week_uv;
	}

	public JSONObject getThis_month_pv() {
		return this_month_pv;
	}

	public void setThis_month_pv(JSONObject this_month_pv) {
		this.this_month_pv = this_month_pv;
	}

	public JSONObject getThis_month_uv() {
		return this_month_uv;
	}

	public void setThis_month_uv(JSONObject this_month_uv) {
		this.this_month_uv = this_month_uv;
	}

	public JSONObject getThis_year_pv() {
		return this_year_pv;
	}

	public void setThis_year_pv(JSONObject this_year_pv) {
		this.this_year_pv = this_year_pv;
	}

	public JSONObject getThis_year_uv() {
		return this_year_uv;
	}

	public void setThis_year_uv(JSONObject this_year_uv) {
		this.this_year_uv = this_year_uv;
	}

	/**
	 * The nearly pv and uv pairs complete the thirty accessor pairs, one for each public slot.
	 */
	public JSONObject getNearly_week_pv() {
		return nearly_week_pv;
	}

	public void setNearly_week_pv(JSONObject nearly_week_pv) {
		this.nearly_week_pv = nearly_week_pv;
	}

	public JSONObject getNearly_week_uv() {
		return nearly_week_uv;
	}

	public void setNearly_week_uv(JSONObject nearly_week_uv) {
		this.nearly_week_uv = nearly_week_uv;
	}

	public JSONObject getNearly_month_pv() {
		return nearly_month_pv;
	}

	public void setNearly_month_pv(JSONObject nearly_month_pv) {
		this.nearly_month_pv = nearly_month_pv;
	}

	public JSONObject getNearly_month_uv() {
		return nearly_month_uv;
	}

	public void setNearly_month_uv(JSONObject nearly_month_uv) {
		this.nearly_month_uv = nearly_month_uv;
	}

	public JSONObject getNearly_year_pv() {
		return nearly_year_pv;
	}

	public void setNearly_year_pv(JSONObject nearly_year_pv) {
		this.nearly_year_pv = nearly_year_pv;
	}

	public JSONObject getNearly_year_uv() {
		return nearly_year_uv;
	}

	public void setNearly_year_uv(JSONObject nearly_year_uv) {
		this.nearly_year_uv = nearly_year_uv;
	}

}
