package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ConsignmentFragmentPagerAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.ordermanager.OrderManagerActivity;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods manager's search finds the seller's goods by keyword, and the keyword stays in the search history; the
 * order manager's search finds the shop's orders by the receiver's name; the market's search finds suppliers' goods.
 */
public class SellerSearchTest extends AppTestBase {

    @Test
    public void aKeywordFindsMyGoodsAndIsKeptInTheHistory() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        Activity manager = next();
        manager.findViewById(R.id.view_back2).performClick();
        Activity search = next();
        assertTrue(search instanceof SearchActivity);
        String keyword = "包";
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(keyword);
        search.findViewById(R.id.searchCancelBtn).performClick();
        Activity results = next();
        assertTrue(results instanceof SearchResultActivity);
        List<String> expected = new ArrayList<>();
        for (JsonElement goods : server.list("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if (item.get("shop_id").getAsString().equals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString()) && item.get("title").getAsString().contains(keyword)) {
                expected.add(item.get("title").getAsString());
            }
        }
        assertTrue(expected.size() > 0 && expected.size() < server.list("goods").size());
        ListView[] list = new ListView[1];
        assertTrue(idleUntil(() -> (list[0] = ((PullToRefreshSwipeMenuListView) results.findViewById(R.id.pullToRefreshListView)).getRefreshableView()).getAdapter() != null && titles(list[0].getAdapter()).equals(expected)));

        manager.findViewById(R.id.view_back2).performClick();
        Activity again = next();
        ListView history = (ListView) again.findViewById(R.id.searchHistroyListView);
        assertTrue(history.getAdapter().getCount() > 0);
        assertEquals(keyword, ((SearchHistoryV4) history.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aFailedPageOfMyGoodsIsAskedForAgain() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.view_back2).performClick();
        Activity search = next();
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText("包");
        search.findViewById(R.id.searchCancelBtn).performClick();
        SearchResultFragment page = (SearchResultFragment) ((FragmentActivity) next()).getSupportFragmentManager().findFragmentById(R.id.search_result_container);
        assertTrue(idleUntil(() -> page.pageNum == 2));
        // a pull-up whose reply fails leaves the next page to ask for as it was
        page.refreshUI(1004, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, page.pageNum);
    }

    @Test
    public void aReceiversNameFindsTheShopsOrdersAndIsKeptInTheHistory() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        Activity manager = next();
        // the title bar holds 订单管理 and 搜索 (search_layout), whole in the window at 48dp, which a finger's tap opens
        android.view.View searchTap = manager.findViewById(R.id.search_layout);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(searchTap.isShown() && searchTap.getGlobalVisibleRect(shown) && shown.height() == searchTap.getHeight() && shown.width() == searchTap.getWidth()
                && searchTap.getWidth() > 0 && searchTap.getHeight() >= 48 * manager.getResources().getDisplayMetrics().density);
        assertEquals(Arrays.asList("搜索"), shownTexts(searchTap));
        assertTrue(shownTexts(manager.findViewById(R.id.layoutTitleBar)).contains("订单管理"));
        com.hs.yjseller.icenter.address.AddressTest.touch(searchTap);
        Activity search = next();
        String name = "王小明";
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(name);
        search.findViewById(R.id.searchCancelBtn).performClick();
        Activity results = next();
        List<String> expected = new ArrayList<>();
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        for (JsonElement order : server.list("orders")) {
            JsonObject item = order.getAsJsonObject();
            if (shop.equals(item.get("sell_shop_id").getAsString()) && item.get("receiver_name").getAsString().contains(name)) {
                expected.add(item.get("order_no").getAsString());
            }
        }
        assertTrue(expected.size() > 0 && expected.size() < server.list("orders").size());
        ListView list = ((PullToRefreshSwipeMenuListView) results.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        assertTrue(idleUntil(() -> orderNumbers(list).equals(expected)));
        // the empty note (掌柜,您还没有此类订单!) is not drawn under found orders
        assertFalse(results.findViewById(R.id.emptyTxtView).isShown());
        // the title bar's 返回 stands whole at the top, above the first found order's row, and a tap on it closes the results
        android.view.View bar = results.findViewById(R.id.layoutTitleBar);
        android.view.View back = bar instanceof android.view.ViewGroup ? ((android.view.ViewGroup) bar).getChildAt(0) : bar;
        android.view.View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        int[] backAt = new int[2], rowAt = new int[2];
        back.getLocationInWindow(backAt);
        row.getLocationInWindow(rowAt);
        assertTrue(whole(back) && Arrays.asList("返回").equals(shownTexts(back)) && row.isShown() && backAt[1] + back.getHeight() <= rowAt[1]);
        com.hs.yjseller.icenter.address.AddressTest.touch(back);
        assertTrue(results.isFinishing());

        manager.findViewById(R.id.search_layout).performClick();
        ListView history = (ListView) next().findViewById(R.id.searchHistroyListView);
        assertEquals(name, ((SearchHistoryV4) history.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aFailedOrderPageIsAskedForAgain() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        next().findViewById(R.id.search_layout).performClick();
        Activity search = next();
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText("王小明");
        search.findViewById(R.id.searchCancelBtn).performClick();
        SearchResultFragment page = (SearchResultFragment) ((FragmentActivity) next()).getSupportFragmentManager().findFragmentById(R.id.search_result_container);
        assertTrue(idleUntil(() -> page.pageNum == 2));
        // a pull-up whose reply fails leaves the next page to ask for as it was
        page.refreshUI(1002, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, page.pageNum);
    }

    @Test
    public void aKeywordFindsTheMarketsGoods() {
        ConsignmentFragment marketPage = openMarket();
        Activity market = marketPage.getActivity();
        com.hs.yjseller.view.SlideGuideMenu tabs = marketPage.slideGuideMenu;
        // the title bar holds the tabs (旺铺, 推荐, then the categories by name) and the search entry with its word, whole in the
        // window, which a finger's tap opens
        android.view.View searchTap = market.findViewById(R.id.searchImgViewClick);
        java.util.Set<String> words = new java.util.LinkedHashSet<>(Arrays.asList("旺铺", "推荐"));
        server.list("supplierGoods").forEach(item -> words.add(item.getAsJsonObject().get("cat_name").getAsString()));
        words.add("搜索");
        List<String> shownWords = new ArrayList<>();
        for (int i = 0; i < tabs.getMenuCount(); i++) {
            assertTrue(whole(tabs.getMenuView(i)));
            shownWords.add(tabs.getMenuView(i).getText().toString());
        }
        shownWords.addAll(shownTexts(searchTap));
        assertTrue(whole(searchTap));
        assertEquals(new ArrayList<>(words), shownWords);
        com.hs.yjseller.icenter.address.AddressTest.touch(searchTap);
        Activity search = next();
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText("围巾");
        search.findViewById(R.id.searchCancelBtn).performClick();
        Activity results = next();
        SearchResultFragment page = (SearchResultFragment) ((FragmentActivity) results).getSupportFragmentManager().findFragmentById(R.id.search_result_container);
        assertTrue(idleUntil(() -> titles(page.goodsGridView.getRefreshableView().getAdapter()).equals(Arrays.asList("真丝围巾"))));
        // the found goods' row shows its price as the market's lists do: ¥ and the supplier's price
        String price = server.find("supplierGoods", "title", "真丝围巾").get("price").getAsString();
        TextView[] shown = new TextView[1];
        assertTrue(idleUntil(() -> (shown[0] = (TextView) results.findViewById(R.id.search_goods_price)) != null && shown[0].isShown() && ("¥" + price).equals(shown[0].getText().toString())));
    }

    @Test
    public void theProsperousPuTabListsItsShopsAndTheWarehouseEntryOpensMyGoods() {
        ConsignmentFragment marketPage = openMarket();
        // the warehouse entry stands whole with the count of my goods on shelf on it, and a finger's tap opens my goods
        android.view.View house = marketPage.storeHouseImgView;
        TextView badge = (TextView) ((android.view.ViewGroup) house.getParent()).getChildAt(1);
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        String shelved = String.valueOf(server.list("goods").asList().stream().filter(goods -> shop.equals(goods.getAsJsonObject().get("shop_id").getAsString())
                && "1".equals(goods.getAsJsonObject().get("shelves").getAsString())).count());
        assertTrue(idleUntil(() -> badge.isShown() && shelved.equals(badge.getText().toString())));
        android.graphics.Rect on = new android.graphics.Rect(), under = new android.graphics.Rect();
        assertTrue(whole(house) && badge.getGlobalVisibleRect(on) && house.getGlobalVisibleRect(under) && under.contains(on));
        com.hs.yjseller.icenter.address.AddressTest.touch(house);
        assertTrue(next() instanceof GoodsManagerActivity);
        // 旺铺 shows its tabs 热门 and 最新 whole and, as it comes into view, its shops; 最新 lists the shops newest first, each row with its name, and 热门 lists its shops
        // the strip's recentring scroll, then the pager's, ends as a drawn frame ends it (computeScroll), so a finger's tap goes to a tab
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        marketPage.horizonScrollView.computeScroll();
        com.hs.yjseller.icenter.address.AddressTest.touch(marketPage.slideGuideMenu.getMenuView(0));
        ProsperousPuFragment shops = (ProsperousPuFragment) ((ConsignmentFragmentPagerAdapter) marketPage.viewPager.getAdapter()).getFragmentList().get(0);
        assertTrue(idleUntil(() -> {
            marketPage.viewPager.computeScroll();
            return whole(shops.slideGuideMenu.getMenuView(0)) && whole(shops.slideGuideMenu.getMenuView(1)) && !shopNames(shops).isEmpty();
        }));
        assertEquals(Arrays.asList("热门", "最新"), shownTexts(shops.slideGuideMenu));
        List<String> newest = new ArrayList<>();
        server.list("shops").asList().stream().sorted((a, b) -> Long.compare(b.getAsJsonObject().get("shop_id").getAsLong(), a.getAsJsonObject().get("shop_id").getAsLong()))
                .forEach(item -> newest.add(item.getAsJsonObject().get("name").getAsString()));
        com.hs.yjseller.icenter.address.AddressTest.touch(shops.slideGuideMenu.getMenuView(1));
        assertTrue(idleUntil(() -> shopNames(shops).equals(newest)));
        ListView list = shops.currPuListFragment.proPuListView.getRefreshableView();
        assertTrue(idleUntil(() -> list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()) != null
                && list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).isShown()
                && shownTexts(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition())).contains(newest.get(0))));
        // its header (logo, name, N人在卖) is one tap area shown full width and at least 48dp high (the list's divider, a
        // ColorDrawable of height -1, tucks the row's top pixel under the list's edge), and a finger's tap on the logo opens that shop's page
        android.view.View header = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.prosper_product_item_layout);
        assertTrue(header.isShown() && header.getGlobalVisibleRect(on) && on.width() == header.getWidth() && on.height() >= 48 * header.getResources().getDisplayMetrics().density
                && shownTexts(header).contains(newest.get(0)));
        // that shop has a goods on shelf: on its page a finger's tap on the row's 上架, whole with its word, puts a copy of it on
        // shelf in my shop, and the row reads 下架, as it does when the page lists again (销量); a tap on 下架 takes my copy off
        JsonObject theirs = server.list("goods").get(0).getAsJsonObject().deepCopy();
        theirs.addProperty("goods_id", "39001");
        theirs.addProperty("title", "亚麻衬衫");
        theirs.addProperty("shop_id", ((com.hs.yjseller.entities.Shop) list.getAdapter().getItem(list.getHeaderViewsCount())).getId());
        theirs.addProperty("sellerCount", "0");
        server.list("goods").add(theirs);
        com.hs.yjseller.icenter.address.AddressTest.touch(header.findViewById(R.id.circleImageView1));
        Activity shopPage = next();
        assertTrue(shopPage instanceof BusinessShopActivity
                && ((com.hs.yjseller.entities.Shop) list.getAdapter().getItem(list.getHeaderViewsCount())).getId().equals(shopPage.getIntent().getStringExtra("aId")));
        ListView theirRows = ((BusinessShopActivity) shopPage).pullToRefreshListView.getRefreshableView();
        java.util.function.Supplier<TextView> shelf = () -> (TextView) theirRows.getChildAt(theirRows.getHeaderViewsCount() - theirRows.getFirstVisiblePosition()).findViewById(R.id.go_shelves);
        java.util.function.Supplier<String> copied = () -> server.list("goods").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(goods -> shop.equals(goods.get("shop_id").getAsString()) && goods.has("source_goods_id") && "39001".equals(goods.get("source_goods_id").getAsString()))
                .map(goods -> goods.get("shelves").getAsString()).findFirst().orElse(null);
        assertTrue(idleUntil(() -> whole(shelf.get()) && "上架".equals(shelf.get().getText().toString())));
        com.hs.yjseller.icenter.address.AddressTest.touch(shelf.get());
        assertTrue(idleUntil(() -> "1".equals(copied.get()) && whole(shelf.get()) && "下架".equals(shelf.get().getText().toString())));
        // my goods manager (the warehouse entry) lists the copy first with the goods' commission, 代销 not 自营, and my own goods 自营
        com.hs.yjseller.icenter.address.AddressTest.touch(house);
        ListView mine = ((PullToRefreshSwipeMenuListView) next().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        java.util.function.IntFunction<List<String>> managed = i -> shownTexts(mine.getAdapter().getView(mine.getHeaderViewsCount() + i, null, mine));
        assertTrue(idleUntil(() -> managed.apply(0).containsAll(Arrays.asList("亚麻衬衫", "代销", String.format("￥%.2f", theirs.get("commission").getAsDouble())))
                && !managed.apply(0).contains("自营") && managed.apply(1).contains("自营")));
        Object before = theirRows.getAdapter().getItem(theirRows.getHeaderViewsCount());
        com.hs.yjseller.icenter.address.AddressTest.touch(((BusinessShopActivity) shopPage).topSlideGuideMenu.getMenuView(1));
        assertTrue(idleUntil(() -> theirRows.getAdapter().getItem(theirRows.getHeaderViewsCount()) != before && "下架".equals(shelf.get().getText().toString())));
        com.hs.yjseller.icenter.address.AddressTest.touch(shelf.get());
        assertTrue(idleUntil(() -> "0".equals(copied.get()) && "上架".equals(shelf.get().getText().toString())));
        // a second 上架 puts that copy back on shelf: the row reads 下架 and my shop holds the goods once, on shelf; 下架 again
        // leaves my shop as it was
        com.hs.yjseller.icenter.address.AddressTest.touch(shelf.get());
        assertTrue(idleUntil(() -> "下架".equals(shelf.get().getText().toString()) && server.list("goods").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(goods -> shop.equals(goods.get("shop_id").getAsString()) && "亚麻衬衫".equals(goods.get("title").getAsString()))
                .map(goods -> goods.get("shelves").getAsString()).collect(java.util.stream.Collectors.toList()).equals(Arrays.asList("1"))));
        com.hs.yjseller.icenter.address.AddressTest.touch(shelf.get());
        assertTrue(idleUntil(() -> "0".equals(copied.get()) && "上架".equals(shelf.get().getText().toString())));
        com.hs.yjseller.icenter.address.AddressTest.touch(shops.slideGuideMenu.getMenuView(0));
        assertTrue(idleUntil(() -> shopNames(shops).size() == newest.size() && !shopNames(shops).equals(newest)));
        // 热门's first shop row shows its goods; a finger's tap on its header opens its page, which lists the goods the shop has on
        // shelf, the row's among them, the first drawn whole with its name
        ListView hot = shops.currPuListFragment.proPuListView.getRefreshableView();
        com.hs.yjseller.entities.Shop first = (com.hs.yjseller.entities.Shop) hot.getAdapter().getItem(hot.getHeaderViewsCount());
        assertTrue(idleUntil(() -> first.getMarketProductList() != null && !first.getMarketProductList().isEmpty()
                && hot.getChildAt(hot.getHeaderViewsCount() - hot.getFirstVisiblePosition()) != null));
        List<String> rowGoods = new ArrayList<>(), onShelf = new ArrayList<>();
        first.getMarketProductList().forEach(goods -> rowGoods.add(((MarketProduct) goods).getTitle()));
        server.list("goods").forEach(goods -> {
            if (first.getId().equals(goods.getAsJsonObject().get("shop_id").getAsString()) && "1".equals(goods.getAsJsonObject().get("shelves").getAsString())) {
                onShelf.add(goods.getAsJsonObject().get("title").getAsString());
            }
        });
        com.hs.yjseller.icenter.address.AddressTest.touch(hot.getChildAt(hot.getHeaderViewsCount() - hot.getFirstVisiblePosition()).findViewById(R.id.prosper_product_item_layout));
        BusinessShopActivity page = (BusinessShopActivity) next();
        assertEquals(first.getId(), page.getIntent().getStringExtra("aId"));
        // 拨打电话 stands whole in the bottom bar with its word, and a finger's tap on it, once the shop has loaded, dials the shop's stored phone
        android.view.View call = page.findViewById(R.id.shopCallPhoneLinLay);
        assertTrue(idleUntil(() -> whole(call) && shownTexts(call).contains(page.getString(R.string.app_menu_call_phone)) && !page.goodsCountTxtView.getText().toString().isEmpty()));
        // the title bar's 仓库 entry shows its word whole, and its 联系卖家 its word on one line, ending before its icon begins
        TextView house2 = (TextView) ((android.view.ViewGroup) page.storeHouse2ImgView.getParent().getParent()).getChildAt(1);
        assertTrue("仓库".equals(house2.getText().toString()) && whole(house2) && page.rightBtn.getLineCount() == 1 && page.rightBtn.getCompoundPaddingLeft()
                + page.rightBtn.getLayout().getLineRight(0) < page.rightBtn.getWidth() - page.rightBtn.getPaddingRight() - page.rightBtn.getCompoundDrawables()[2].getBounds().width());
        com.hs.yjseller.icenter.address.AddressTest.touch(call);
        android.content.Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(dial != null && android.content.Intent.ACTION_DIAL.equals(dial.getAction()) && dial.getData().toString().equals("tel:" + server.list("shops").asList().stream()
                .filter(item -> first.getId().equals(item.getAsJsonObject().get("shop_id").getAsString())).findFirst().get().getAsJsonObject().get("contact_phone").getAsString()));
        ListView goods = page.pullToRefreshListView.getRefreshableView();
        List<String> listed = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            listed.clear();
            listed.addAll(goodsTitles(goods));
            android.view.View row = goods.getChildAt(goods.getHeaderViewsCount() - goods.getFirstVisiblePosition());
            return !listed.isEmpty() && row != null && whole(row) && shownTexts(row).contains(listed.get(0));
        }));
        assertTrue(listed.containsAll(rowGoods) && new java.util.HashSet<>(listed).equals(new java.util.HashSet<>(onShelf)));
        // its header shows the count of those goods, and its sort tabs 最新 销量 收藏 佣金 stand whole: 最新 listed them newest
        // first, and a finger's tap on 销量 lists them best sold first
        assertTrue(page.goodsCountTxtView.isShown() && String.valueOf(onShelf.size()).equals(page.goodsCountTxtView.getText().toString()));
        assertEquals(Arrays.asList("最新", "销量", "收藏", "佣金"), shownTexts(page.topSlideGuideMenu));
        for (int i = 0; i < 4; i++) {
            assertTrue(whole(page.topSlideGuideMenu.getMenuView(i)));
        }
        java.util.function.Function<String, List<String>> by = field -> {
            List<String> titles = new ArrayList<>();
            server.list("goods").asList().stream().filter(item -> first.getId().equals(item.getAsJsonObject().get("shop_id").getAsString()) && onShelf.contains(item.getAsJsonObject().get("title").getAsString()))
                    .sorted((a, b) -> b.getAsJsonObject().get(field).getAsBigDecimal().compareTo(a.getAsJsonObject().get(field).getAsBigDecimal()))
                    .forEach(item -> titles.add(item.getAsJsonObject().get("title").getAsString()));
            return titles;
        };
        assertTrue(!by.apply("goods_id").equals(by.apply("sales")) && listed.equals(by.apply("goods_id")));
        com.hs.yjseller.icenter.address.AddressTest.touch(page.topSlideGuideMenu.getMenuView(1));
        assertTrue(idleUntil(() -> goodsTitles(goods).equals(by.apply("sales"))));
        // buyers collect the less sold goods the more (the n-th best sold n times), so a finger's tap on 收藏 lists them least sold
        // first, and on 佣金 the highest commission first, each an order unlike the sales'
        List<String> bestSold = by.apply("sales"), mostCollected = new ArrayList<>(bestSold);
        server.list("goods").forEach(item -> {
            for (int n = 0; n < bestSold.indexOf(item.getAsJsonObject().get("title").getAsString()); n++) {
                JsonObject collect = new JsonObject();
                collect.addProperty("wid", "1000" + n);
                collect.addProperty("goods_id", item.getAsJsonObject().get("goods_id").getAsString());
                server.list("collects").add(collect);
            }
        });
        java.util.Collections.reverse(mostCollected);
        com.hs.yjseller.icenter.address.AddressTest.touch(page.topSlideGuideMenu.getMenuView(2));
        assertTrue(idleUntil(() -> goodsTitles(goods).equals(mostCollected)));
        // the most collected row shows its count of collects
        assertTrue(idleUntil(() -> shownTexts(goods.getChildAt(goods.getHeaderViewsCount() - goods.getFirstVisiblePosition()).findViewById(R.id.status))
                .contains(String.valueOf(bestSold.size() - 1))));
        assertFalse(by.apply("commission").equals(bestSold));
        com.hs.yjseller.icenter.address.AddressTest.touch(page.topSlideGuideMenu.getMenuView(3));
        assertTrue(idleUntil(() -> goodsTitles(goods).equals(by.apply("commission"))));
    }

    @Test
    public void theShopPagesRightTitleButtonConsultsTheShop() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String shop = server.list("shops").get(0).getAsJsonObject().get("shop_id").getAsString();
        BusinessShopActivity.startActivity(main, shop);
        BusinessShopActivity page = (BusinessShopActivity) next();
        assertEquals(page.getString(R.string.contact_seller), page.rightBtn.getText().toString());
        com.hs.yjseller.icenter.address.AddressTest.touch(page.rightBtn);
        android.content.Intent consult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(consult != null && consult.getComponent() != null && consult.getComponent().getClassName().startsWith(ConsultTransitActivity.class.getName()) && shop.equals(consult.getStringExtra("aId")));
    }

    @Test
    public void aShopPageRowShowsAndActsOnItsOwnGoodsWhenThePageListsAgainBeforeAShelfReply() {
        for (String id : new String[]{"39001", "39002"}) {
            JsonObject theirs = server.list("goods").get(0).getAsJsonObject().deepCopy();
            theirs.addProperty("goods_id", id);
            theirs.addProperty("title", "亚麻衬衫" + id);
            theirs.addProperty("shop_id", "20002");
            server.list("goods").add(theirs);
        }
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BusinessShopActivity.startActivity(main, "20002");
        ListView rows = ((BusinessShopActivity) next()).pullToRefreshListView.getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2
                && rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()) != null));
        android.view.View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        TextView shelf = (TextView) row.findViewById(R.id.go_shelves);
        com.hs.yjseller.base.CustomBaseAdapter<MarketProduct> goods = (com.hs.yjseller.base.CustomBaseAdapter<MarketProduct>) ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        MarketProduct first = goods.getItem(0), second = goods.getItem(1);
        // 上架 on the first, and before the reply the page lists again with the second alone (as a sort tab whose page
        // lacks the first does); then 下架 on the second, and the page lists the first alone, on shelf
        tapAndRelistBeforeTheReply(shelf, shelf, goods, 0, first, second, row, rows, "1");
        tapAndRelistBeforeTheReply(shelf, shelf, goods, 0, second, first, row, rows, "0");
    }

    /**
     * A tap on the row's toggle, and before the reply the page lists the other goods alone in that row: once the tapped
     * goods' copy has those shelves, the row still reads the other goods' word, and a tap on it gives the other goods' copy
     * the same shelves and the row the word after.
     */
    private static void tapAndRelistBeforeTheReply(android.view.View toggle, TextView shelf, com.hs.yjseller.base.CustomBaseAdapter<MarketProduct> goods, int at,
            MarketProduct tapped, MarketProduct other, android.view.View row, ListView rows, String shelves) {
        String word = shelf.getText().toString();
        toggle.performClick();
        relist(goods, at, other, row, rows);
        assertTrue(idleUntil(() -> shelves.equals(copyShelves(tapped.getId())) && !tapped.isRequesting()));
        assertEquals(word, shelf.getText().toString());
        toggle.performClick();
        assertTrue(idleUntil(() -> shelves.equals(copyShelves(other.getId())) && ("1".equals(shelves) ? "下架" : "上架").equals(shelf.getText().toString())));
    }

    /** The list's goods from that index replaced by that one goods, as a page listed again has them, and the row drawn for it. */
    private static void relist(com.hs.yjseller.base.CustomBaseAdapter<MarketProduct> goods, int from, MarketProduct only, android.view.View row, ListView rows) {
        goods.getDataList().subList(from, goods.getDataList().size()).clear();
        goods.getDataList().add(only);
        goods.notifyDataSetChanged();
        goods.getView(from, row, rows);
    }

    /** The shelves of my shop's copy of that goods, null while my shop has none. */
    private static String copyShelves(String goodsId) {
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        return server.list("goods").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(goods -> shop.equals(goods.get("shop_id").getAsString()) && goods.has("source_goods_id") && goodsId.equals(goods.get("source_goods_id").getAsString()))
                .map(goods -> goods.get("shelves").getAsString()).findFirst().orElse(null);
    }

    /** The titles of the goods a shop page's list holds, in its order. */
    private static List<String> goodsTitles(ListView goods) {
        List<String> titles = new ArrayList<>();
        for (int i = goods.getHeaderViewsCount(); i < goods.getAdapter().getCount() - goods.getFooterViewsCount(); i++) {
            titles.add(((MarketProduct) goods.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Opens the market from the signed-in main screen, as its tabs have loaded. */
    private static ConsignmentFragment openMarket() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ConsignmentActivity.startActivity(main);
        Activity market = next();
        ConsignmentFragment marketPage = (ConsignmentFragment) ((FragmentActivity) market).getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        assertTrue(idleUntil(() -> marketPage.slideGuideMenu.getMenuCount() > 1));
        return marketPage;
    }

    private static List<String> shopNames(ProsperousPuFragment page) {
        List<String> names = new ArrayList<>();
        ListView list = page.currPuListFragment == null || page.currPuListFragment.proPuListView == null ? null : page.currPuListFragment.proPuListView.getRefreshableView();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.hs.yjseller.entities.Shop) {
                names.add(((com.hs.yjseller.entities.Shop) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    @Test
    public void aCategoryTabShowsItsOwnGoodsAsItComesIntoView() {
        // a supplier's goods of another category, which the 配饰 page is not to list
        JsonObject other = new JsonObject();
        server.list("supplierGoods").get(0).getAsJsonObject().entrySet().forEach(field -> other.add(field.getKey(), field.getValue()));
        other.addProperty("id", "60099");
        other.addProperty("title", "陶瓷马克杯");
        other.addProperty("cat_id", "81099");
        other.addProperty("cat_name", "家居");
        server.list("supplierGoods").add(other);
        ConsignmentFragment marketPage = openMarket();
        List<String> expected = new ArrayList<>();
        server.list("supplierGoods").forEach(item -> {
            if ("配饰".equals(item.getAsJsonObject().get("cat_name").getAsString())) {
                expected.add(item.getAsJsonObject().get("title").getAsString());
            }
        });
        // the market settles (250 ms after the tabs load it replays a tap on its first tab), and the strip's recentring
        // scroll ends, as a drawn frame ends it (computeScroll), so a finger's tap goes to a tab
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        marketPage.horizonScrollView.computeScroll();
        int tab = 0;
        while (!"配饰".equals(marketPage.slideGuideMenu.getMenuView(tab).getText().toString())) {
            tab++;
        }
        com.hs.yjseller.icenter.address.AddressTest.touch(marketPage.slideGuideMenu.getMenuView(tab));
        // with no pull, the page in view lists 配饰's goods, and only those, and draws the first one's row
        com.hs.yjseller.adapters.ConsignmentFragmentPagerAdapter pages = (com.hs.yjseller.adapters.ConsignmentFragmentPagerAdapter) marketPage.viewPager.getAdapter();
        List<String> listed = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            ListView list = ((CategoryProductFragment) pages.getItemFragment(marketPage.viewPager.getCurrentItem())).pullToRefreshListView.getRefreshableView();
            listed.clear();
            listed.addAll(titles(list.getAdapter()));
            listed.removeIf(java.util.Objects::isNull);
            List<String> drawn = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View name = list.getChildAt(i).findViewById(R.id.prosper_name);
                if (name != null && name.isShown()) {
                    drawn.add(((TextView) name).getText().toString());
                }
            }
            return listed.equals(expected) && drawn.contains(expected.get(0));
        }));
        assertFalse(listed.contains("陶瓷马克杯"));
    }

    @Test
    public void aCategoryRowShowsAndActsOnItsOwnGoodsWhenThePageListsAgainBeforeAShelfReply() {
        ConsignmentFragment marketPage = openMarket();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        marketPage.horizonScrollView.computeScroll();
        int tab = 0;
        while (!"配饰".equals(marketPage.slideGuideMenu.getMenuView(tab).getText().toString())) {
            tab++;
        }
        com.hs.yjseller.icenter.address.AddressTest.touch(marketPage.slideGuideMenu.getMenuView(tab));
        ConsignmentFragmentPagerAdapter pages = (ConsignmentFragmentPagerAdapter) marketPage.viewPager.getAdapter();
        ListView[] list = new ListView[1];
        assertTrue(idleUntil(() -> titles((list[0] = ((CategoryProductFragment) pages.getItemFragment(marketPage.viewPager.getCurrentItem())).pullToRefreshListView.getRefreshableView()).getAdapter()).size() == 3
                && list[0].getChildAt(list[0].getHeaderViewsCount() + 1 - list[0].getFirstVisiblePosition()) != null));
        ListView rows = list[0];
        android.view.View row = rows.getChildAt(rows.getHeaderViewsCount() + 1 - rows.getFirstVisiblePosition());
        android.view.View toggle = row.findViewById(R.id.prosper_item_middle);
        TextView shelf = (TextView) row.findViewById(R.id.prosper_onshelves);
        com.hs.yjseller.base.CustomBaseAdapter<MarketProduct> goods = (com.hs.yjseller.base.CustomBaseAdapter<MarketProduct>) ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        MarketProduct first = goods.getItem(1), second = goods.getItem(2);
        // 上架 on the first, and before the reply the page lists again with the second alone; 下架 on the second, and the page
        // lists the first alone, on shelf; 上架 on the first again, and the page lists the second alone, off shelf in my goods
        tapAndRelistBeforeTheReply(toggle, shelf, goods, 1, first, second, row, rows, "1");
        tapAndRelistBeforeTheReply(toggle, shelf, goods, 1, second, first, row, rows, "0");
        tapAndRelistBeforeTheReply(toggle, shelf, goods, 1, first, second, row, rows, "1");
    }

    private static List<String> orderNumbers(ListView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof OrderInfo) {
                numbers.add(((OrderInfo) list.getAdapter().getItem(i)).getOrder_no());
            }
        }
        return numbers;
    }

    private static List<String> titles(Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MarketProduct) {
                titles.add(((MarketProduct) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }
}
