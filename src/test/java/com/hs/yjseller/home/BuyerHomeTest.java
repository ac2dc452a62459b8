package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder;
import com.hs.yjseller.module.optimization.ComponentFragment;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The buyer home shows the server's channels, 推荐 first; a goods card of the recommend page shows its seller count and commission and opens that goods' detail. */
public class BuyerHomeTest extends AppTestBase {

    @Test
    public void channelsShowAndAGoodsCardOpensItsDetail() {
        VDNewMainActivity main = (VDNewMainActivity) startTo("VDNewMainActivity");
        JsonObject home = server.state.getAsJsonObject("pages").getAsJsonObject("AppBuyerHome");
        List<String> channels = new ArrayList<>();
        for (JsonElement channel : home.getAsJsonObject("navChannel").getAsJsonArray("materialList")) {
            channels.add(channel.getAsJsonObject().get("title").getAsString());
        }
        BuyerFragment buyer = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            buyer = fragment instanceof BuyerFragment ? (BuyerFragment) fragment : buyer;
        }
        BuyerFragment page = buyer;
        assertTrue(idleUntil(() -> page.fragments.size() == channels.size()));
        assertEquals(channels, shownTexts(page.getView().findViewById(R.id.menu_view_layout)));
        // the home list reaches down to the page's bottom (the lucky bag, the notice and the channel strip stood under it)
        int[] pager = new int[2], root = new int[2];
        page.viewPager.getLocationInWindow(pager);
        page.getView().getLocationInWindow(root);
        assertEquals(root[1] + page.getView().getHeight(), pager[1] + page.viewPager.getHeight());
        assertTrue(page.fragments.get(0) instanceof RecommendFragment);
        assertTrue(page.fragments.get(1) instanceof ComponentFragment);

        List<String> categories = new ArrayList<>();
        for (JsonElement material : home.getAsJsonArray("materialList")) {
            if (material.getAsJsonObject().get("materialType").getAsInt() == 6) {
                for (JsonElement id : material.getAsJsonObject().getAsJsonArray("materialList").get(0).getAsJsonObject().getAsJsonArray("extInfo")) {
                    categories.add(id.getAsString());
                }
            }
        }
        JsonObject expected = null;
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if (expected == null && "1".equals(item.get("shelves").getAsString()) && categories.contains(item.get("category_id").getAsString())) {
                expected = item;
            }
        }
        RecommendFragment recommend = (RecommendFragment) page.fragments.get(0);
        // The page asks for its materials and its sort options at once and for goods when the sort options come, so
        // goods come on the first load only when the materials came first; the user's pull-down then finds both.
        assertTrue(idleUntil(() -> !recommend.adapter.getInfoList().isEmpty()));
        new RecommendRefreshListener(recommend).onHeaderRefresh();
        assertTrue(idleUntil(() -> !recommend.productList.isEmpty() && firstGoods(recommend.adapter) >= 0));
        // pulled down again before the last pull's goods answer came, each goods shows once (both answers landed after the
        // pull's clear and were appended: every card showed twice)
        new RecommendRefreshListener(recommend).onHeaderRefresh();
        new RecommendRefreshListener(recommend).onHeaderRefresh();
        long landed = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > landed);
        List<String> shownGoods = new ArrayList<>();
        for (Object row : recommend.adapter.getInfoList()) {
            if (row instanceof MarketProduct) {
                shownGoods.add(((MarketProduct) row).getGoods_id());
            }
        }
        assertTrue(!shownGoods.isEmpty());
        assertEquals(new ArrayList<>(new LinkedHashSet<>(shownGoods)), shownGoods);
        int position = firstGoods(recommend.adapter);
        assertEquals(expected.get("goods_id").getAsString(), ((MarketProduct) recommend.adapter.getInfoList().get(position)).getGoods_id());
        // the sort row is only as tall as its category and sort bars (it took the list's whole height, hiding the goods cards below it)
        RecyclerView list = recommend.recyclerView;
        assertTrue(idleUntil(() -> sortRowFits(list)));
        // the pulls brought the sort options anew: the row still draws the default 综合 picked, apart from 销量 (none was)
        assertTrue(idleUntil(() -> sortColour(list, "综合") != sortColour(list, "销量")));
        drag(list, list.getHeight() - 10, 10); // a swipe down the list, ended away from its top
        // scrolled down past a list height to the goods cards, the back-to-top button and a goods name show (counting the goods passed crashed on a goods card)
        String title = expected.get("title").getAsString();
        for (int i = 0; i < 20 && !(shownTexts(list).contains(title) && recommend.backTopImgView.isShown()); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shownTexts(list).contains(title) && recommend.backTopImgView.isShown());
        // the back-to-top button has a size and stands over the list; the goods counter, shown while the list is dragged, stands
        // there too and leaves the list where it was (the button stood above the list 0px high, the counter pushed the list down)
        int[] top = new int[2], now = new int[2];
        list.getLocationInWindow(top);
        assertOverList(list, recommend.backTopImgView);
        new RecommendScrollListener(recommend).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(idleUntil(() -> recommend.listCounterView.isShown()));
        list.getLocationInWindow(now);
        assertEquals(top[1], now[1]);
        assertOverList(list, recommend.listCounterView);

        RecyclerView.ViewHolder card = recommend.adapter.createViewHolder(new FrameLayout(main), recommend.adapter.getItemViewType(position));
        recommend.adapter.bindViewHolder(card, position);
        assertTrue(shownTexts(card.itemView).contains(expected.get("sellerCount").getAsString() + "人在卖"));
        assertTrue(String.join("", shownTexts(card.itemView)).contains("¥" + expected.get("commission").getAsString() + "¥" + expected.get("sale_price").getAsString()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        BaseSegueParams segue = (BaseSegueParams) started.getSerializableExtra("segue");
        assertEquals(expected.get("goods_id").getAsString(), segue.getGoods().getGoods_id());
        assertEquals(expected.get("shop_id").getAsString(), segue.getShop_id());
        // the card bound again to that goods priced with its sign and counting no sellers nor sales: the price shows as
        // given and no "null" count (the price went blank, the count read null); then sold at a set price with no market
        // price: no price is left struck through (the last goods' price stayed)
        MarketProduct goods = (MarketProduct) recommend.adapter.getInfoList().get(position);
        goods.setSale_price("¥" + goods.getSale_price());
        goods.setSellerCount(null);
        goods.setSales_num(null);
        recommend.adapter.bindViewHolder(card, position);
        View row = card.itemView.findViewById(R.id.hgi_one_row);
        assertEquals(goods.getSale_price(), ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertTrue(!((TextView) row.findViewById(R.id.sell)).getText().toString().contains("null"));
        goods.setSellType("2");
        goods.setMarket_price(null);
        goods.setHighMarketPrice(null);
        recommend.adapter.bindViewHolder(card, position);
        assertEquals("", ((TextView) row.findViewById(R.id.price)).getText().toString());
        // back at the top (返回顶部), a full pull from the 男装 cell refreshes: the products loaded are dropped for page 1 (the pull
        // was measured from the earlier swipe's start and opened the header only part way)
        recommend.backTopImgView.performClick();
        assertTrue(idleUntil(() -> recommend.recyclerView.getFirstVisiblePosition() <= 0));
        drag(list, 10, list.getHeight());
        assertTrue(recommend.productList.isEmpty());
    }

    @Test
    public void aSingleChannelGivesOnePage() {
        // the server sends one channel: the menu hides and the pager holds one recommend page (a second, the same, could be swiped to)
        JsonArray channels = server.state.getAsJsonObject("pages").getAsJsonObject("AppBuyerHome").getAsJsonObject("navChannel").getAsJsonArray("materialList");
        while (channels.size() > 1) {
            channels.remove(1);
        }
        BuyerFragment page = (BuyerFragment) ((VDNewMainActivity) startTo("VDNewMainActivity")).mFragmentClassMap.get("BuyerHome");
        assertTrue(idleUntil(() -> !page.fragments.isEmpty()));
        assertEquals(1, page.viewPager.getAdapter().getCount());
    }

    /** A finger drawn down (or up) the list from fromY to toY, at a quarter of its width, and lifted there. */
    private static void drag(View list, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() / 4f, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, list.getWidth() / 4f, fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, list.getWidth() / 4f, toY, 0));
    }

    /** The view is 48dp or more each way and drawn within the list's area. */
    private static void assertOverList(View list, View view) {
        Rect area = new Rect(), drawn = new Rect();
        list.getGlobalVisibleRect(area);
        assertTrue(view.getGlobalVisibleRect(drawn) && area.contains(drawn));
        int least = Math.round(48 * view.getResources().getDisplayMetrics().density);
        assertTrue(view.getWidth() >= least && view.getHeight() >= least);
    }

    /** The text colour of the sort row's tab of that title, 0 when none shows. */
    private static int sortColour(RecyclerView list, String title) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.txt_title) {
                return ((TextView) view).getCurrentTextColor();
            }
        }
        return 0;
    }

    private static boolean sortRowFits(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row) instanceof MenuViewHolder) {
                return row.getHeight() == row.findViewById(R.id.sort_tab_top).getHeight() + row.findViewById(R.id.search_menu).getHeight();
            }
        }
        return false;
    }

    private static int firstGoods(com.hs.yjseller.home.adapter.BuyerAdapter adapter) {
        for (int i = 0; i < adapter.getInfoList().size(); i++) {
            if (adapter.getInfoList().get(i) instanceof MarketProduct) {
                return i;
            }
        }
        return -1;
    }
}
