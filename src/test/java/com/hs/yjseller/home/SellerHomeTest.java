package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.sharedprofit.ShareProActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** With SellerHome among the server's tabs, the earn page shows the seller's earnings with their labels, notices and tasks and opens its screens; its manage-shop entry opens the shop hub, whose figures count today's and the last 30 days' paid orders and today's visitors and open their statistics, and whose grid, scrolled into view, opens each tool; its 类目 turns the main screen to the category tab. */
public class SellerHomeTest extends AppTestBase {

    private JsonElement nav;

    @Before
    public void addSellerTab() {
        nav = server.state.get("homeBottomNav").deepCopy();
        JsonObject seller = new JsonObject();
        for (String[] field : new String[][]{{"tabContain", "SellerHome"}, {"title", "赚钱"}, {"priority", "0"}, {"log", "0"}}) {
            seller.addProperty(field[0], field[1]);
        }
        server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").add(seller);
    }

    @After
    public void restoreTabs() {
        server.state.add("homeBottomNav", nav);
    }

    @Test
    public void earnPageShowsTheSellersFiguresAndOpensItsScreens() {
        Activity main = sellerHome();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(user.get("wid").getAsString());
        View page = main.findViewById(R.id.main_container_id);
        List<String> expected = Arrays.asList(finance.get("today_income").getAsString(), finance.get("total_income").getAsString(),
                user.get("balance").getAsString(), server.state.getAsJsonObject("notices").getAsJsonArray("SellerHome").get(0).getAsJsonObject().get("text").getAsString(),
                server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(idleUntil(() -> shownTexts(page).containsAll(expected)));
        GridView channels = (GridView) page.findViewById(R.id.home_head_channel_grid_view);
        assertTrue(idleUntil(() -> channels.getAdapter().getCount() > 0));
        String label = ((TextView) channels.getAdapter().getView(0, null, channels).findViewById(R.id.item_label)).getText().toString();
        assertEquals(((MaterialInfo) channels.getAdapter().getItem(0)).getTitle(), label);
        assertFalse(label.isEmpty());

        int[] entries = {R.id.home_head_today_income_value_cont_re_lay, R.id.home_head_income_value_cont_lin_lay, R.id.home_head_account_balance_value_cont_lin_lay,
                R.id.home_head_user_icon_view, R.id.home_head_search_txt_view, R.id.home_head_store_management_mate_mail_txt_view};
        // the income entries have room and their figures' labels; the other entries their words
        String[][] labelled = {{"今日收益", finance.get("today_income").getAsString()}, {"累计收入", finance.get("total_income").getAsString()}, {"账户余额", user.get("balance").getAsString()}};
        for (int i = 0; i < labelled.length; i++) {
            assertTrue(shownTexts(page.findViewById(entries[i])).containsAll(Arrays.asList(labelled[i])));
        }
        for (int entry : new int[]{R.id.home_head_search_txt_view, R.id.home_head_store_management_mate_mail_txt_view, R.id.home_head_today_income_click_txt_view}) {
            assertFalse(((TextView) page.findViewById(entry)).getText().toString().isEmpty());
        }
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            assertTrue(page.findViewById(entry).getHeight() > 0);
            page.findViewById(entry).performClick();
            opened.add(startedScreen());
        }
        assertEquals(Arrays.asList("WalletViewActivity", "FortuneMainActivity", "WalletBalanceActivity", "ShopManagerSettingActivity",
                "GFSearchResultActivity", "MdActivity"), opened);
    }

    /** On a phone's screen, where the list shows a row and the next. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void earnPageListsTheTasksAndItsHeaderOpensTheirChannels() {
        Activity main = sellerHome();
        List<String> tasks = new ArrayList<>();
        for (JsonElement task : server.list("shareTasks")) {
            if (task.getAsJsonObject().get("taskStatus").getAsInt() == 1) {
                tasks.add(task.getAsJsonObject().get("title").getAsString());
            }
        }
        List<String> expected = new ArrayList<>(tasks);
        for (JsonElement goods : server.list("goods")) {
            if ("1".equals(goods.getAsJsonObject().get("shelves").getAsString())) {
                expected.add(goods.getAsJsonObject().get("title").getAsString());
            }
        }
        // the running share tasks, then the goods to sell for commission
        ListView rows = ((PullToRefreshListView) main.findViewById(R.id.earn_money_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> expected.equals(rowTexts(rows, R.id.tv_count))));

        // today's task line leads to the share tasks
        TextView todayTask = main.findViewById(R.id.home_head_today_income_content_txt_view);
        assertTrue(idleUntil(() -> todayTask.getText().toString().startsWith("今日任务还可赚")));
        // its white first words stand on a band dark enough to read them
        View band = todayTask;
        while (band.getBackground() == null) {
            band = (View) band.getParent();
        }
        int colour = ((ColorDrawable) band.getBackground()).getColor();
        assertTrue(Color.red(colour) + Color.green(colour) + Color.blue(colour) < 3 * 200);
        main.findViewById(R.id.home_head_today_income_click_txt_view).performClick();
        assertEquals("ShareTaskListActivity", startedScreen());

        // scrolled just past a section's first row, the floating header opens its channel: the share hub, which lists the tasks, or the high-commission channel
        View header = main.findViewById(R.id.home_head_view_re_lay);
        assertTrue(idleUntil(() -> scrolledTo(rows, rows.getHeaderViewsCount(), header, "分享赚")));
        header.performClick();
        Activity hub = next();
        assertTrue(hub instanceof ShareProActivity);
        ListView hubRows = ((PullToRefreshListView) hub.findViewById(R.id.comm_listview)).getRefreshableView();
        assertTrue(idleUntil(() -> tasks.equals(rowTexts(hubRows, R.id.tv_sub_title))));
        assertTrue(idleUntil(() -> scrolledTo(rows, rows.getHeaderViewsCount() + tasks.size(), header, "代销赚")));
        header.performClick();
        assertEquals("ChannelActivity", startedScreen());
    }

    /** On a small phone's screen. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void shopHubGridOpensEachTool() {
        // a paid order and two visitors today, a paid order 60 days ago: the hub's figures count today and the last 30 days
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (long daysAgo : new long[]{0, 60}) {
            JsonObject paid = server.list("orders").get(1).getAsJsonObject().deepCopy();
            paid.addProperty("order_create_time", time.format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
            paid.addProperty("order_pay_balance", "45.50");
            server.list("orders").add(paid);
        }
        for (String visitor : new String[]{"v8", "v8", "v9"}) {
            JsonObject visit = new JsonObject();
            visit.addProperty("shop_id", "20001");
            visit.addProperty("visitor", visitor);
            visit.addProperty("time", time.format(new Date()));
            server.list("shopVisits").add(visit);
        }
        Activity main = sellerHome();
        main.findViewById(R.id.home_head_store_management_mate_mail_txt_view).performClick();
        Activity hub = next();
        assertTrue(hub instanceof MdActivity);
        int[] figures = {R.id.home_label_income_number, R.id.home_month_income, R.id.home_month_sales, R.id.home_daily_visit};
        assertTrue(idleUntil(() -> Arrays.asList("45.50", "45.50", "1", "2").equals(texts(hub, figures))));
        // each summary figure stands in its labelled entry, which opens its statistics; the add-goods entry has room
        int[] entries = {R.id.layout_home_month_income, R.id.layout_home_month_sales, R.id.layout_home_daily_visit};
        String[] labels = {"30天收入", "最近30天销量", "日访客"};
        for (int i = 0; i < entries.length; i++) {
            View entry = hub.findViewById(entries[i]);
            assertTrue(entry == hub.findViewById(figures[i + 1]).getParent() && shownTexts(entry).contains(labels[i]) && entry.getHeight() > 0);
            entry.performClick();
            assertEquals("StatisticsMainActivity_", startedScreen());
        }
        assertTrue(hub.findViewById(R.id.home_add_goods).getHeight() > 0);
        JsonArray grid = server.state.getAsJsonObject("pages").getAsJsonObject("SellerShop").getAsJsonArray("materialList")
                .get(0).getAsJsonObject().getAsJsonArray("materialList");
        GridView shown = (GridView) hub.findViewById(R.id.gridview_home_channel);
        assertTrue(idleUntil(() -> shown.getAdapter().getCount() == grid.size()));
        // below the fold of a small phone, the page scrolls the grid into view
        ViewParent page = shown.getParent();
        while (page != null && !(page instanceof ScrollView)) {
            page = page.getParent();
        }
        assertTrue(page instanceof ScrollView);
        ((ScrollView) page).scrollTo(0, shown.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.getGlobalVisibleRect(new Rect()));
        assertTrue(shownTexts(hub.findViewById(R.id.home_shop_title).getRootView()).contains(server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("title").getAsString()));
        for (int i = 0; i < grid.size(); i++) {
            JsonObject item = grid.get(i).getAsJsonObject();
            if (item.getAsJsonObject("segue").getAsJsonObject("segue").has("log")) {
                continue;
            }
            shown.getAdapter().getView(i, null, shown).findViewById(R.id.item_icon).performClick();
            assertEquals(item.getAsJsonObject("segue").get("dest").getAsString() + "Activity", startedScreen().replaceAll("_$", ""));
        }
        // 类目 closes the hub and turns the main screen to its category tab
        View category = hub.findViewById(R.id.rl_home_header_category);
        assertTrue(category.getHeight() > 0);
        category.performClick();
        VDNewMainActivity home = (VDNewMainActivity) main;
        assertTrue(idleUntil(() -> hub.isFinishing() && "CategoryBrandHome".equals(home.currentTabContain)
                && home.mFragmentClassMap.get("CategoryBrandHome") instanceof TabHostFragment && home.mFragmentClassMap.get("CategoryBrandHome").isVisible()));
    }

    private static List<String> texts(Activity screen, int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Signs in and shows the SellerHome tab; returns the main screen. */
    private static Activity sellerHome() {
        Activity main = signIn();
        tapTab(main, "tabContain", "SellerHome");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Scrolls the list just past the top of that row; whether the floating header then shows that section's name. */
    private static boolean scrolledTo(ListView rows, int row, View header, String section) {
        rows.setSelectionFromTop(row, -1);
        return header.getVisibility() == View.VISIBLE && shownTexts(header).contains(section);
    }

    /** The text of the view of that id in each row of the list. */
    private static List<String> rowTexts(ListView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = rows.getHeaderViewsCount(); rows.getAdapter() != null && i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            texts.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The simple name of the activity the app started last. */
    private static String startedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        return started[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
