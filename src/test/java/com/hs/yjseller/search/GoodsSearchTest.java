package com.hs.yjseller.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's search icon opens the goods search; a typed word is suggested the titles of the goods on shelf that hold it, and the search lists those goods in view, else the empty view; a listed goods opens its detail. The 店铺 type lists the shops whose name holds the word. */
public class GoodsSearchTest extends AppTestBase {

    @Test
    public void wordListsTheGoodsOnShelfWhoseTitleHoldsIt() {
        String word = null;
        List<String> expected = new ArrayList<>();
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            word = word == null && "1".equals(item.get("shelves").getAsString()) ? item.get("title").getAsString() : word;
            if ("1".equals(item.get("shelves").getAsString()) && item.get("title").getAsString().contains(word)) {
                expected.add(item.get("title").getAsString());
            }
        }
        View page = search(word, null);
        assertEquals(expected, shownGoodsTitles(page));
        assertEquals(View.GONE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        RecyclerView related = (RecyclerView) page.getRootView().findViewById(R.id.relatedRecyclerView);
        assertTrue(idleUntil(() -> related.getAdapter().getItemCount() == expected.size()));
        RecyclerView.ViewHolder suggestion = related.getAdapter().createViewHolder(related, related.getAdapter().getItemViewType(0));
        related.getAdapter().bindViewHolder(suggestion, 0);
        assertEquals(expected.get(0), ((TextView) suggestion.itemView.findViewById(R.id.histroy_content_txt)).getText().toString());
        PullToRefreshStaggeredGridView list = (PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView);
        GridView grid = list.getRefreshableView();
        // the results end the page's first load: no 正在加载... header above them, the first lies whole at the top
        assertFalse(list.isRefreshing() || list.isHeaderShown());
        int[] first = new int[2], top = new int[2];
        assertTrue(idleUntil(() -> {
            grid.getChildAt(0).getLocationInWindow(first);
            list.getLocationInWindow(top);
            return whole(grid.getChildAt(0)) && first[1] == top[1];
        }));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.index_search_goods_and_activity).performClick();
        Activity detail = next();
        assertTrue(detail instanceof GoodsDetailActivity);
        TextView title = (TextView) detail.findViewById(R.id.tv_goods_title);
        assertTrue(idleUntil(() -> title.getText().length() > 0));
        assertEquals(expected.get(0), title.getText().toString().trim());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void goodsOffShelfAreNotFound() {
        String offShelf = null;
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            offShelf = "0".equals(item.get("shelves").getAsString()) ? item.get("title").getAsString() : offShelf;
        }
        View page = search(offShelf, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dataListGridView).getVisibility());
    }

    @Test
    public void shopTypeListsTheShopsWhoseNameHoldsTheWord() {
        String word = server.find("shops", "shop_id", "20002").get("name").getAsString().substring(1);
        List<String> expected = new ArrayList<>();
        for (JsonElement shop : server.state.getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("name").getAsString().contains(word)) {
                expected.add(shop.getAsJsonObject().get("name").getAsString());
            }
        }
        View page = search(word, "店铺");
        GridView grid = ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name_text)).getText().toString());
        }
        assertEquals(expected, shown);
        // the shop's row, drawn, shows its name whole
        assertTrue(idleUntil(() -> whole(grid.getChildAt(0).findViewById(R.id.info_layout))
                && expected.get(0).equals(((TextView) grid.getChildAt(0).findViewById(R.id.name_text)).getText().toString())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterPanelNarrowsTheResultsToTheServersCategoryAndTheShipFromCityNearby() {
        // the server's tabs hold a filter tab; the word is in goods of two categories shipped from three cities
        server.list("sortConfig").add(JsonParser.parseString("{\"sortTitle\": \"筛选\", \"sortIndex\": 9, \"filter\": true}"));
        // and from a shop in a province listed after 浙江省
        JsonObject xiamen = server.find("shops", "shop_id", "20005").deepCopy();
        xiamen.addProperty("shop_id", "20009");
        xiamen.addProperty("province", "福建省");
        xiamen.addProperty("city", "厦门市");
        xiamen.addProperty("latitude", "24.48");
        xiamen.addProperty("longitude", "118.09");
        server.list("shops").add(xiamen);
        String[][] added = {{"30002", "20001", "纯棉帆布包"}, {"30001", "20005", "纯棉衬衫"}, {"30004", "20009", "纯棉睡衣"}};
        for (String[] goods : added) {
            JsonObject copy = server.find("goods", "goods_id", goods[0]).deepCopy();
            copy.addProperty("goods_id", goods[0] + "9");
            copy.addProperty("shop_id", goods[1]);
            copy.addProperty("title", goods[2]);
            server.list("goods").add(copy);
        }
        System.setProperty("amap.longitude", "121.5440");
        System.setProperty("amap.latitude", "29.8683");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try {
            View page = search("纯棉", null);
            assertEquals(Arrays.asList("纯棉T恤", "纯棉帆布包", "纯棉衬衫", "纯棉睡衣"), shownGoodsTitles(page));
            View root = page.getRootView();
            ViewGroup tabs = (ViewGroup) root.findViewById(R.id.linlay_menu);
            View filterTab = tabs.getChildAt(tabs.getChildCount() - 1);
            assertEquals("筛选", ((TextView) filterTab.findViewById(R.id.txt_title)).getText().toString());
            // each sort tab is a 48dp tap within the window, its word whole in it
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView word = (TextView) tabs.getChildAt(i).findViewById(R.id.txt_title);
                android.graphics.Rect shown = new android.graphics.Rect();
                assertTrue(whole(tabs.getChildAt(i)) && word.getGlobalVisibleRect(shown) && shown.width() == word.getWidth()
                        && word.getPaint().measureText(word.getText().toString()) <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight());
            }
            filterTab.performClick();
            // the panel shows the categories of the goods found, each whole with its word
            ViewGroup options = (ViewGroup) root.findViewById(R.id.goodsBrand_adddView);
            assertTrue(idleUntil(() -> options.getChildCount() == 1 && whole(cell(options, "箱包")) && whole(cell(options, "男装"))));
            assertEquals("类目", ((TextView) options.getChildAt(0).findViewById(R.id.property)).getText().toString());
            // the hidden GPS tip takes no room; with location off, 发货地 shows it at the panel's top: its word and 关闭 (48dp), which hides it
            View tip = root.findViewById(R.id.nogpstip_relay);
            int[] tipAt = new int[2], priceAt = new int[2];
            tip.getLocationInWindow(tipAt);
            root.findViewById(R.id.price_low_edit_txt).getLocationInWindow(priceAt);
            assertEquals(tipAt[1], priceAt[1]);
            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            root.findViewById(R.id.delivery_place_txt_view).performClick();
            assertTrue(idleUntil(() -> tip.isShown() && shownTexts(tip).contains(tip.getResources().getString(R.string.s13i_no_gps_tip)) && whole(tip.findViewById(R.id.hide_tip_button))));
            AddressTest.touch(tip.findViewById(R.id.hide_tip_button));
            assertTrue(idleUntil(() -> !tip.isShown()));
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            View unchosen = options.getChildAt(0);
            cell(options, "男装").performClick();
            // the server's attributes come back with 男装 chosen: that cell alone is checked
            assertTrue(idleUntil(() -> options.getChildAt(0) != unchosen && cell(options, "男装") != null && cell(options, "男装").getCurrentTextColor() == Color.WHITE));
            assertTrue(cell(options, "箱包").getCurrentTextColor() != Color.WHITE);
            // 发货地: located near 宁波, the server names the city its goods ship from there
            root.findViewById(R.id.delivery_place_txt_view).performClick();
            TextView location = (TextView) root.findViewById(R.id.location_txtview);
            assertTrue(idleUntil(() -> "宁波市".equals(location.getText().toString())));
            root.findViewById(R.id.ok_button).performClick();
            assertTrue(idleUntil(() -> Arrays.asList("纯棉衬衫").equals(shownGoodsTitles(page))));
            // reopened, 发货地 shows with its arrow, a touch on which lists the cities by province; one of the second is picked
            filterTab.performClick();
            TextView deliveryPlace = (TextView) root.findViewById(R.id.delivery_place_txt_view);
            View arrow = root.findViewById(R.id.delivery_place_arrow_img_view);
            assertTrue(idleUntil(() -> whole(deliveryPlace) && whole(arrow)));
            assertEquals("发货地", deliveryPlace.getText().toString());
            AddressTest.touch(arrow);
            ViewGroup areas = (ViewGroup) root.findViewById(R.id.delivery_place_area_lin_lay);
            assertEquals("浙江省", ((TextView) areas.getChildAt(0)).getText().toString());
            assertTrue(idleUntil(() -> cell(areas, "厦门市").getWidth() > 0));
            AddressTest.touch(cell(areas, "厦门市"));
            assertEquals("厦门市", location.getText().toString());
            // a finger drags the panel up to 类目 and 确定
            View panel = root.findViewById(R.id.searchFilterView);
            for (int i = 0; i < 10 && !(whole(cell(options, "男装")) && whole(root.findViewById(R.id.ok_button))); i++) {
                dragUp(panel);
            }
            assertTrue(whole(cell(options, "男装")) && whole(root.findViewById(R.id.ok_button)));
            AddressTest.touch(root.findViewById(R.id.ok_button));
            assertTrue(idleUntil(() -> Arrays.asList("纯棉睡衣").equals(shownGoodsTitles(page))));
        } finally {
            System.clearProperty("amap.longitude");
            System.clearProperty("amap.latitude");
        }
    }

    /** The cell of the filter panel's attributes or cities that reads that word, or null. */
    private static TextView cell(ViewGroup options, String word) {
        for (View view : new ArrayList<View>(options.getTouchables())) {
            if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** A finger's drag of 200 px up from the middle of the view, given to its window. */
    private static void dragUp(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + step * 50, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f - step * 40, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the search icon on the main screen, picks the search type (null: the default, goods), types the word and taps search; the results page once the reply is shown. */
    private static View search(String word, String type) {
        startTo("VDNewMainActivity").findViewById(R.id.iv_search).performClick();
        Activity search = next();
        assertTrue(search instanceof GlobalSearchResultActivity);
        if (type != null) {
            search.findViewById(R.id.histroyTopTypeLinLay).performClick();
            ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menuSearchTypeListView);
            for (int i = 0; i < types.getAdapter().getCount(); i++) {
                if (type.equals(((SearchType) types.getAdapter().getItem(i)).getTypeName())) {
                    types.performItemClick(null, i, i);
                }
            }
        }
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(word);
        search.findViewById(R.id.searchCancelBtn).performClick();
        View page = search.findViewById(R.id.searchResultFrameLay);
        assertTrue(idleUntil(() -> page.findViewById(R.id.emptyRootReLay) != null && (page.findViewById(R.id.emptyRootReLay).getVisibility() == View.VISIBLE
                || ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView().getAdapter().getCount() > 0)));
        return page;
    }
}
