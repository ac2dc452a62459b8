package com.hs.yjseller.module.treasure.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.module.treasure.IndGoodsDetailActivity;
import com.hs.yjseller.module.treasure.IndianaActivity;
import com.hs.yjseller.module.treasure.adapter.viewholder.LatestCountTimeHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A treasure segue opens the one-yuan treasure screen, its tabs named, on its home tab, which shows the latest draw,
 * the goods types and the server's open periods with their goods and counts; a period opens its goods detail; the goods
 * tab's search finds a goods' period; 最新揭晓 lists the draws, a draw to come counting down to its winner.
 */
public class TreasureHomeTest extends MarketingTestBase {

    @Test
    public void homeTabShowsThePeriods() throws Exception {
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        assertTrue(treasure instanceof IndianaActivity);
        // its tab bar names the treasure's tabs, not the main screen's
        assertTrue(idleUntil(() -> Arrays.asList("夺宝", "全部商品", "最新揭晓", "我的").equals(shownTexts(treasure.findViewById(R.id.main_tabview)))));
        IndianaFragment home = null;
        for (Fragment fragment : ((IndianaActivity) treasure).getSupportFragmentManager().getFragments()) {
            home = fragment instanceof IndianaFragment ? (IndianaFragment) fragment : home;
        }
        IndianaFragment page = home;
        List<JsonElement> periods = new ArrayList<>();
        server.list("treasures").forEach(period -> {
            if (!period.getAsJsonObject().has("winner")) {
                periods.add(period);
            }
        });
        assertTrue(idleUntil(() -> shownPeriods(page.mRobTreasureAdpter) == periods.size()));
        // its ⋮ (0x48 with no picture) stands whole in the title bar with its picture, and a finger's tap drops its menu
        // down, whose 分享 opens the share panel with the page's share the server gives (it did nothing)
        android.view.View menu = page.getView().findViewById(R.id.common_toplayout_menu);
        assertTrue(whole(menu) && ((android.widget.ImageView) menu).getDrawable() != null);
        com.hs.yjseller.icenter.address.AddressTest.touch(menu);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        com.hs.yjseller.contacts.CreateGroupTest.tapMenu(menu, treasure.getString(R.string.app_share));
        android.app.AlertDialog panel = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel != null && panel.isShowing());
        panel.dismiss();
        // the banner (type 1), the latest-draws notice (type 2) and the goods types (type 3) come before the periods
        assertEquals(3 + periods.size(), page.mRobTreasureAdpter.getItemCount());
        JsonObject first = periods.get(0).getAsJsonObject();
        JsonObject firstGoods = server.find("goods", "goods_id", first.get("goods_id").getAsString());
        String title = firstGoods.get("title").getAsString();
        RecyclerView.ViewHolder card = page.mRobTreasureAdpter.createViewHolder(new FrameLayout(treasure), page.mRobTreasureAdpter.getItemViewType(3));
        page.mRobTreasureAdpter.bindViewHolder(card, 3);
        List<String> texts = shownTexts(card.itemView);
        assertTrue(texts.contains(title));
        assertTrue(texts.contains("剩余" + (first.get("total").getAsInt() - first.get("joined").getAsInt()) + "人次"));

        // the notice tells the latest draw: the period drawn last, its goods
        JsonObject latest = null;
        for (JsonElement period : server.list("treasures")) {
            JsonObject winner = period.getAsJsonObject().getAsJsonObject("winner");
            if (winner != null && (latest == null || winner.get("time").getAsString().compareTo(latest.getAsJsonObject("winner").get("time").getAsString()) > 0)) {
                latest = period.getAsJsonObject();
            }
        }
        RecyclerView.ViewHolder notice = page.mRobTreasureAdpter.createViewHolder(new FrameLayout(treasure), 2);
        page.mRobTreasureAdpter.bindViewHolder(notice, 1);
        String told = ((TextView) notice.itemView.findViewById(R.id.item_action_text)).getText().toString();
        assertTrue(told.contains(server.find("goods", "goods_id", latest.get("goods_id").getAsString()).get("title").getAsString()));
        assertTrue(told.contains("第" + latest.get("period").getAsString() + "期"));

        // a goods type's picture opens the treasure goods of that type (the first period's goods' category)
        RecyclerView.ViewHolder types = page.mRobTreasureAdpter.createViewHolder(new FrameLayout(treasure), 3);
        page.mRobTreasureAdpter.bindViewHolder(types, 2);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        types.itemView.findViewById(R.id.iv_one).performClick();
        Intent typeOpened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IndianaActivity.class.getName(), typeOpened.getComponent().getClassName());
        BaseSegueParams typeSegue = (BaseSegueParams) typeOpened.getSerializableExtra("segue");
        assertEquals("1", typeSegue.getPid());
        assertEquals(firstGoods.get("category_id").getAsString(), typeSegue.getCat().getIds().get(0));

        card.itemView.performClick();
        Activity detail = next();
        assertTrue(detail instanceof IndGoodsDetailActivity);
        TextView periodsShown = (TextView) detail.findViewById(R.id.tv_ind_goods_periods);
        assertTrue(idleUntil(() -> ("第" + first.get("period").getAsString() + "期").equals(periodsShown.getText().toString())));
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_ind_goods_ad_title)).getText().toString());

        // the screen is singleTask, so the host hands it the type's segue: it turns to its goods tab, on that type's goods
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, typeOpened.resolveActivityInfo(treasure.getPackageManager(), 0).launchMode);
        new Instrumentation().callActivityOnNewIntent(treasure, typeOpened);
        String other = server.find("goods", "goods_id", periods.get(1).getAsJsonObject().get("goods_id").getAsString()).get("title").getAsString();
        assertTrue(idleUntil(() -> shownTexts(treasure.findViewById(R.id.main_fragment_body)).contains(title)));
        assertTrue(shownTexts(treasure.findViewById(R.id.main_fragment_body)).contains(typeSegue.getCat().getName().get(0)));
        assertFalse(shownTexts(treasure.findViewById(R.id.main_fragment_body)).contains(other));

        // the goods tab's search finds the open period of a goods by a word of its title
        treasure.findViewById(R.id.common_toplayout_menu).performClick();
        Activity search = next();
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(title.substring(0, 2));
        search.findViewById(R.id.searchCancelBtn).performClick();
        assertTrue(idleUntil(() -> {
            GridView found = ((PullToRefreshStaggeredGridView) search.findViewById(R.id.dataListGridView)).getRefreshableView();
            return shownTexts(found.getAdapter().getView(0, null, found)).contains(title);
        }));
        // a short result asks its first page and at most one more (pageNum counts the pages answered), not page after page by itself
        long settled = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > settled);
        java.lang.reflect.Field pageNum = com.hs.yjseller.module.search.AbstractSearchResultFragment.class.getDeclaredField("pageNum");
        pageNum.setAccessible(true);
        for (Fragment fragment : ((android.support.v4.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            assertTrue(!(fragment instanceof IndSearchFragment) || (int) pageNum.get(fragment) <= 3);
        }

        // 最新揭晓 lists the drawn periods, the latest first; one whose draw time is still to come counts down, and at
        // the end of its countdown the row is asked again and shows the winner's lucky number
        String number = "幸运号码：" + latest.getAsJsonObject("winner").get("number").getAsString();
        String drawnTitle = server.find("goods", "goods_id", latest.get("goods_id").getAsString()).get("title").getAsString();
        latest.getAsJsonObject("winner").addProperty("time", LocalDateTime.now().plusSeconds(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        treasure.findViewById(R.id.main_tab_message).performClick();
        assertTrue(idleUntil(() -> rows(treasure.findViewById(R.id.main_fragment_body)).get(0) instanceof LatestCountTimeHolder));
        Thread.sleep(2500);
        assertTrue(idleUntil(() -> shownTexts(rows(treasure.findViewById(R.id.main_fragment_body)).get(0).itemView).contains(drawnTitle)
                && shownTexts(rows(treasure.findViewById(R.id.main_fragment_body)).get(0).itemView).toString().contains(number)));
    }

    @Test
    public void aStoredNavigationOfTwoTabsStillSwitchesToEveryTab() throws Exception {
        Activity main = signIn();
        // the stored navigation holds two tabs only, as the treasure's server names them
        JsonArray two = new JsonArray();
        String[] titles = {"夺宝", "全部商品"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject tab = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").get(i).getAsJsonObject().deepCopy();
            tab.addProperty("title", titles[i]);
            two.add(tab);
        }
        JsonObject nav = new JsonObject();
        nav.add("navList", two);
        GlobalSimpleDB.saveHomeBottomNavData(main, new Gson().fromJson(nav, HomeBottomNav.class));
        Activity treasure = segue(main, "IndianaActivity", new BaseSegueParams());
        assertTrue(idleUntil(() -> Arrays.asList("夺宝", "全部商品", "最新揭晓", "我的").equals(shownTexts(treasure.findViewById(R.id.main_tabview)))));
        treasure.findViewById(R.id.main_tab_message).performClick();
        assertTrue(treasure.findViewById(R.id.main_tab_message).isSelected());
        assertTrue(idleUntil(() -> ((IndianaActivity) treasure).getSupportFragmentManager().findFragmentById(R.id.main_fragment_body) instanceof LastPublishFragment));
    }

    @Test
    public void aDrawTwelveMinutesAwayCountsDownItsTwelveMinutes() throws Exception {
        JsonObject drawn = null;
        for (JsonElement period : server.list("treasures")) {
            drawn = period.getAsJsonObject().has("winner") ? period.getAsJsonObject() : drawn;
        }
        drawn.getAsJsonObject("winner").addProperty("time", LocalDateTime.now().plusMinutes(12).plusSeconds(40).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Activity treasure = segue(signIn(), "IndianaActivity", new BaseSegueParams());
        treasure.findViewById(R.id.main_tab_message).performClick();
        assertTrue(idleUntil(() -> rows(treasure.findViewById(R.id.main_fragment_body)).get(0) instanceof LatestCountTimeHolder));
        TextView left = (TextView) rows(treasure.findViewById(R.id.main_fragment_body)).get(0).itemView.findViewById(R.id.tv_time);
        assertTrue(idleUntil(() -> left.getText().toString().matches("12:[0-5][0-9]:")));
    }

    @Test
    public void aFailedHomeIsAskedAgainLaterNotAtOnce() {
        Activity main = signIn();
        server.state.add("treasures", new JsonPrimitive(0)); // the home's route fails
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        segue(main, "IndianaActivity", new BaseSegueParams());
        // replies land while the clock stands: it asked at once again on each failure, its loading shown each time
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(shown + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() == shown + 2));
    }

    private static int shownPeriods(com.hs.yjseller.module.treasure.adapter.RobTreasureAdpter adapter) {
        int shown = 0;
        for (Object item : adapter.getmInfoLists()) {
            shown += item instanceof PictureInfo ? 1 : 0;
        }
        return shown;
    }
}
