package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** J31, J32: with SellerHome among the server's tabs, the earn page shows the seller's earnings and notices and opens its screens; its manage-shop entry opens the shop hub, whose figures count today's and the last 30 days' paid orders and today's visitors, and whose grid opens each tool. */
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

        int[] entries = {R.id.home_head_today_income_value_cont_re_lay, R.id.home_head_income_value_cont_lin_lay, R.id.home_head_account_balance_value_cont_lin_lay,
                R.id.home_head_user_icon_view, R.id.home_head_search_txt_view, R.id.home_head_store_management_mate_mail_txt_view};
        List<String> opened = new ArrayList<>();
        for (int entry : entries) {
            page.findViewById(entry).performClick();
            opened.add(startedScreen());
        }
        assertEquals(Arrays.asList("WalletViewActivity", "FortuneMainActivity", "WalletBalanceActivity", "ShopManagerSettingActivity",
                "GFSearchResultActivity", "MdActivity"), opened);
    }

    @Test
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
        JsonArray grid = server.state.getAsJsonObject("pages").getAsJsonObject("SellerShop").getAsJsonArray("materialList")
                .get(0).getAsJsonObject().getAsJsonArray("materialList");
        GridView shown = (GridView) hub.findViewById(R.id.gridview_home_channel);
        assertTrue(idleUntil(() -> shown.getAdapter().getCount() == grid.size()));
        assertTrue(shownTexts(hub.findViewById(R.id.home_shop_title).getRootView()).contains(server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("title").getAsString()));
        for (int i = 0; i < grid.size(); i++) {
            JsonObject item = grid.get(i).getAsJsonObject();
            if (item.getAsJsonObject("segue").getAsJsonObject("segue").has("log")) {
                continue;
            }
            shown.getAdapter().getView(i, null, shown).findViewById(R.id.item_icon).performClick();
            assertEquals(item.getAsJsonObject("segue").get("dest").getAsString() + "Activity", startedScreen().replaceAll("_$", ""));
        }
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

    /** The simple name of the activity the app started last. */
    private static String startedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        return started[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
