package com.hs.yjseller.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.StChartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J79: the earnings report shows this week's consignment income from the server; its row opens the income chart, whose rows show the last 7 days' and today's income. */
public class ReportChartTest extends MarketingTestBase {

    @Test
    public void reportShowsWeekIncomeAndItsChart() {
        Activity main = signIn();
        JsonObject order = server.list("orders").get(2).getAsJsonObject().deepCopy();
        order.addProperty("order_create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.list("orders").add(order);
        String income = order.get("order_pay_balance").getAsString();

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ReportChartActivity.startActivity(main);
        Activity report = next();
        TextView weekIncome = (TextView) report.findViewById(R.id.daixiao_week_income);
        assertTrue(idleUntil(() -> income.equals(weekIncome.getText().toString())));
        assertEquals("本周收入", ((TextView) report.findViewById(R.id.daixiao_week_income_title)).getText().toString());

        report.findViewById(R.id.daixiao_week_income_layout).performClick();
        Activity chart = next();
        assertTrue(chart instanceof StChartActivity);
        assertEquals("收入统计", ((TextView) chart.findViewById(R.id.title)).getText().toString());
        assertTrue(idleUntil(() -> shownTexts(chart.findViewById(R.id.layoutInfo0)).size() == 4));
        assertEquals(java.util.Arrays.asList("近7日收入", income, "今日收入", income), shownTexts(chart.findViewById(R.id.layoutInfo0)));
    }
}
