package com.hs.yjseller.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.fortune.FortuneListActivity;
import com.hs.yjseller.module.earn.sharedprofit.ShareTaskListActivity;
import com.hs.yjseller.module.earn.StChartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The earnings report shows this week's consignment and share income from the server; their rows open the income charts, whose rows show the last 7 days' and today's income on screen above their buttons, which open their screens; a tapped figure tells what it counts, and the title's drop-down switches reports. */
public class ReportChartTest extends MarketingTestBase {

    @Test
    public void reportShowsWeekIncomesAndTheirCharts() {
        Activity main = signIn();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject order = server.list("orders").get(2).getAsJsonObject().deepCopy();
        order.addProperty("order_create_time", now);
        server.list("orders").add(order);
        String income = order.get("order_pay_balance").getAsString();
        JsonObject task = server.list("shareTasks").get(0).getAsJsonObject();
        JsonObject earned = new JsonObject();
        earned.addProperty("amount", "8.80");
        earned.addProperty("time", now);
        task.getAsJsonArray("incomes").add(earned);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ReportChartActivity.startActivity(main);
        Activity report = next();
        TextView weekIncome = (TextView) report.findViewById(R.id.daixiao_week_income);
        assertTrue(idleUntil(() -> income.equals(weekIncome.getText().toString())));
        assertEquals("本周收入", ((TextView) report.findViewById(R.id.daixiao_week_income_title)).getText().toString());
        // the share half: this week's share income, the running tasks and their goods' prices, each cell its label over its value
        int[][] cells = {{R.id.share_week_income_layout, R.id.share_week_income_title, R.id.share_week_income},
                {R.id.share_running_task_num_layout, R.id.share_running_task_num_title, R.id.share_running_task_num},
                {R.id.share_present_price_layout, R.id.share_present_price_title, R.id.share_present_price}};
        List<String> shown = new ArrayList<>();
        for (int[] cell : cells) {
            shown.addAll(shownTexts(report.findViewById(cell[0])));
            assertTrue(report.findViewById(cell[1]).getBottom() <= report.findViewById(cell[2]).getTop());
        }
        assertEquals(Arrays.asList("本周收入", "8.80", "进行中任务", "1", "分享定价", task.get("price").getAsString()), shown);

        report.findViewById(R.id.daixiao_week_income_layout).performClick();
        Activity chart = next();
        assertTrue(chart instanceof StChartActivity);
        assertEquals("收入统计", ((TextView) chart.findViewById(R.id.title)).getText().toString());
        assertTrue(idleUntil(() -> shownTexts(chart.findViewById(R.id.layoutInfo0)).size() == 4));
        assertEquals(Arrays.asList("近7日收入", income, "今日收入", income), shownTexts(chart.findViewById(R.id.layoutInfo0)));
        figuresShowAndButtonOpens(chart, R.id.tvItem2, "查看帐单", FortuneListActivity.class);
        // tapping a figure shows what it counts under the figures; tapping it again closes that
        ViewGroup figures = (ViewGroup) chart.findViewById(R.id.layoutInfo0);
        TextView band = (TextView) chart.findViewById(R.id.tv_hilite_desc);
        figures.getChildAt(0).performClick();
        assertTrue(band.isShown());
        assertEquals("近7日（含今日）已付款订单的收入", band.getText().toString());
        // picking the shown report in the title's drop-down changes nothing
        pickReport(chart, "收入统计");
        assertEquals("收入统计", ((TextView) chart.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("近7日收入", income, "今日收入", income), shownTexts(figures));
        figures.getChildAt(0).performClick();
        assertTrue(!band.isShown());
        // picking another shows that report: its title, figures and button
        pickReport(chart, "订单统计");
        assertEquals("订单统计", ((TextView) chart.findViewById(R.id.title)).getText().toString());
        List<String> orders = shownTexts(figures);
        assertEquals(Arrays.asList("近7日订单", "今日订单"), Arrays.asList(orders.get(0), orders.get(2)));
        assertTrue(Integer.parseInt(orders.get(3)) >= 1);
        assertEquals("查看订单明细", ((TextView) chart.findViewById(R.id.tvItem0)).getText().toString());
        assertTrue(chart.findViewById(R.id.tvItem0).isShown() && !chart.findViewById(R.id.tvItem2).isShown());
        figures.getChildAt(figures.getChildCount() - 1).performClick();
        assertEquals("今日新下的订单数", band.getText().toString());

        report.findViewById(R.id.share_week_income_layout).performClick();
        Activity shareChart = next();
        assertEquals("分享收入统计", ((TextView) shareChart.findViewById(R.id.title)).getText().toString());
        assertTrue(idleUntil(() -> Arrays.asList("近7日收入", "8.80", "今日收入", "8.80").equals(shownTexts(shareChart.findViewById(R.id.layoutInfo0)))));
        figuresShowAndButtonOpens(shareChart, R.id.tvItem1, "查看分享任务", ShareTaskListActivity.class);
    }

    /** Opens the title's drop-down of reports and picks that one. */
    private static void pickReport(Activity chart, String report) {
        chart.findViewById(R.id.title).performClick();
        ListView list = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (report.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
    }

    /** The chart's figures and the button under them lie whole on screen, the button 48dp high with its word, and tapping it opens its screen. */
    private static void figuresShowAndButtonOpens(Activity chart, int button, String word, Class<?> screen) {
        ViewGroup figures = (ViewGroup) chart.findViewById(R.id.layoutInfo0);
        assertTrue(idleUntil(() -> wholeOnScreen(figures.getChildAt(0)) && wholeOnScreen(figures.getChildAt(figures.getChildCount() - 1))));
        TextView tap = (TextView) chart.findViewById(button);
        assertEquals(word, tap.getText().toString());
        assertTrue(wholeOnScreen(tap) && tap.getHeight() >= 48 * chart.getResources().getDisplayMetrics().density);
        tap.performClick();
        assertTrue(screen.isInstance(next()));
    }

    private static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }
}
