package com.hs.yjseller.shopmamager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.market.ProductOperateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods manager lists the seller's goods on shelf, newest first, two whole rows within the list; 售价排序 orders them by price and 筛选's 店长推荐 keeps the recommended ones; 批量 draws their rows under its title bar, several within the list, each showing 已上架 and a 48dp 下架, and takes a picked one off the shelf, which the goods manager no longer lists when gone back to; its operate screen shows the shop categories it is in, its operations and its share platforms with their words and logos; taking one off the shelf on its operate screen leaves it off the server's shelf and out of the list. */
public class GoodsManagerTest extends AppTestBase {

    @Test
    public void listsGoodsOnShelfAndTakesOneOff() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        Activity manager = next();
        assertTrue(manager instanceof GoodsManagerActivity);
        ListView list = ((GoodsManagerActivity) manager).pullToRefreshListView.getRefreshableView();
        List<String> expected = onShelf();
        assertTrue(idleUntil(() -> shownTitles(list).size() == expected.size()));
        assertEquals(expected, shownTitles(list));
        // the header's entries show their words and the first two goods rows are drawn whole under them
        assertTrue(shownTexts(manager.getWindow().getDecorView()).containsAll(Arrays.asList("添加", "分类", "批量", "搬家", "筛选")));
        assertTrue(idleUntil(() -> list.getLastVisiblePosition() > list.getHeaderViewsCount()
                && list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition()).getBottom() <= list.getHeight()));

        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getAdapter().getItemId(first));
        Activity operate = next();
        assertTrue(operate instanceof ProductOperateActivity);
        GridView share = (GridView) operate.findViewById(R.id.shareGridview);
        // four platforms a row, each with its label and logo; the operations have their words
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < share.getAdapter().getCount(); i++) {
            View platform = share.getAdapter().getView(i, null, share);
            labels.add(((TextView) platform.findViewById(R.id.share_item_title)).getText().toString());
            assertNotNull(((ImageView) platform.findViewById(R.id.share_item_img)).getDrawable());
        }
        assertEquals(Arrays.asList("微信好友", "朋友圈", "萌店好友", "QQ好友", "QQ空间", "新浪微博", "腾讯微博", "短信", "复制链接", "多图分享", "二维码"), labels);
        assertEquals(4, share.getNumColumns());
        List<String> operations = new ArrayList<>();
        for (int id : new int[]{R.id.editTxtView, R.id.preViewTxtView, R.id.delTxtView}) {
            operations.add(((TextView) operate.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("编辑", "预览", "删除"), operations);
        View down = operate.findViewById(R.id.downShelvesTxtView);
        // the goods' shop categories, by name
        List<String> categories = new ArrayList<>();
        for (JsonElement item : server.list("sellerCategories")) {
            if (item.getAsJsonObject().getAsJsonArray("goods_ids").contains(server.find("goods", "title", expected.get(0)).get("goods_id"))) {
                categories.add(item.getAsJsonObject().get("name").getAsString());
            }
        }
        assertFalse(categories.isEmpty());
        TextView category = (TextView) operate.findViewById(R.id.categoryTxtView);
        assertTrue(idleUntil(() -> String.join(",", categories).equals(category.getText().toString())));
        assertEquals(View.VISIBLE, down.getVisibility());
        down.performClick();
        View up = operate.findViewById(R.id.upShelvesTxtView);
        assertTrue(idleUntil(() -> up.getVisibility() == View.VISIBLE));
        expected.remove(0);
        assertEquals(expected, onShelf());
        assertTrue(idleUntil(() -> shownTitles(list).equals(expected)));
    }

    @Test
    public void theNoShelvesEntryOpensOnTheGoodsOffTheShelf() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivityNoShelves(main);
        ListView list = ((GoodsManagerActivity) next()).pullToRefreshListView.getRefreshableView();
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        List<String> offShelf = new ArrayList<>();
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            if (shop.equals(goods.getAsJsonObject().get("shop_id").getAsString()) && "0".equals(goods.getAsJsonObject().get("shelves").getAsString())) {
                offShelf.add(goods.getAsJsonObject().get("title").getAsString());
            }
        }
        assertFalse(offShelf.isEmpty());
        // an off-shelf row's title may carry a mark before it (【已售完】)
        assertTrue(idleUntil(() -> shownTitles(list).size() == offShelf.size()));
        for (int i = 0; i < offShelf.size(); i++) {
            assertTrue(shownTitles(list).get(i).endsWith(offShelf.get(i)));
        }
        // the sort bar's left tab names the list shown
        assertEquals("未上架", ((TextView) list.findViewById(R.id.goodsSortMenuLayout).findViewById(R.id.layout_left).findViewById(R.id.menu_txt)).getText().toString());
    }

    @Test
    public void filtersAndSortsTheList() {
        server.find("goods", "goods_id", "30002").addProperty("is_recommend", "1");
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        ListView list = ((GoodsManagerActivity) next()).pullToRefreshListView.getRefreshableView();
        List<String> expected = onShelf();
        assertTrue(idleUntil(() -> shownTitles(list).equals(expected)));
        View menu = list.findViewById(R.id.goodsSortMenuLayout);

        // 售价排序: the rows by price, dearest first, on the drop-down's solid background
        menu.findViewById(R.id.layout_middle).performClick();
        ListView orders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals(PixelFormat.OPAQUE, orders.getBackground().getOpacity());
        assertEquals("售价排序", orders.getAdapter().getItem(2));
        orders.performItemClick(orders.getAdapter().getView(2, null, orders), 2, 2);
        expected.sort((a, b) -> new BigDecimal(server.find("goods", "title", b).get("sale_price").getAsString()).compareTo(new BigDecimal(server.find("goods", "title", a).get("sale_price").getAsString())));
        assertTrue(idleUntil(() -> shownTitles(list).equals(expected)));

        // 筛选 -> 店长推荐, 确定: the recommended goods alone
        menu.findViewById(R.id.layout_right).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("店长推荐", "置顶商品", "重置", "确定"), Arrays.asList(
                ((TextView) filter.findViewById(R.id.filter_attr_recommend_txt)).getText().toString(), ((TextView) filter.findViewById(R.id.filter_attr_top_txt)).getText().toString(),
                ((TextView) filter.findViewById(R.id.filter_reset)).getText().toString(), ((TextView) filter.findViewById(R.id.filter_ok)).getText().toString()));
        filter.findViewById(R.id.filter_attr_recommend_txt).performClick();
        filter.findViewById(R.id.filter_ok).performClick();
        assertTrue(idleUntil(() -> shownTitles(list).equals(Arrays.asList("帆布包"))));
    }

    @Test
    public void batchTakesGoodsOffShelf() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        Activity manager = next();
        ListView goods = ((GoodsManagerActivity) manager).pullToRefreshListView.getRefreshableView();
        assertTrue(idleUntil(() -> shownTitles(goods).equals(onShelf())));
        manager.findViewById(R.id.bulkLin).performClick();
        Activity batch = next();
        assertTrue(batch instanceof GoodsBatchManageActivity);
        assertTrue(shownTexts(batch.getWindow().getDecorView()).containsAll(Arrays.asList("返回", "批量管理", "全选", "删除", "上架", "下架")));
        ListView list = ((GoodsBatchManageActivity) batch).pullToRefreshListView.getRefreshableView();
        List<String> expected = onShelf();
        // the first two goods rows are drawn whole in the list; the first shows its title, its on-shelf state and a 48dp 下架
        int first = list.getHeaderViewsCount();
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > first + list.getFooterViewsCount() + 1 && list.getLastVisiblePosition() > first
                && list.getChildAt(first + 1 - list.getFirstVisiblePosition()).getBottom() <= list.getHeight()));
        View row = list.getChildAt(first - list.getFirstVisiblePosition());
        TextView title = (TextView) row.findViewById(R.id.tv_batch_goods_detail);
        assertEquals(expected.get(0), title.getText().toString());
        TextView toggle = (TextView) row.findViewById(R.id.tv_profit_num);
        assertEquals(Arrays.asList("已上架", "下架"), Arrays.asList(((TextView) row.findViewById(R.id.tv_goods_status)).getText().toString(), toggle.getText().toString()));
        assertTrue(toggle.getHeight() >= 48 * batch.getResources().getDisplayMetrics().density);
        // the second row's own 下架 takes that goods off shelf: 下架成功, and the row reads 未上架 with its 上架
        View second = list.getChildAt(first + 1 - list.getFirstVisiblePosition());
        second.findViewById(R.id.tv_profit_num).performClick();
        assertTrue(idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Arrays.asList("未上架", "上架"), Arrays.asList(((TextView) second.findViewById(R.id.tv_goods_status)).getText().toString(), ((TextView) second.findViewById(R.id.tv_profit_num)).getText().toString()));
        expected.remove(1);
        assertEquals(expected, onShelf());
        ShadowToast.reset();
        list.performItemClick(row, first, list.getAdapter().getItemId(first));
        batch.findViewById(R.id.delShelvesClick).performClick();
        assertTrue(idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast())));
        expected.remove(0);
        assertEquals(expected, onShelf());
        // back on the goods manager, its 销售中 list no longer shows the goods taken off, without a pull-down
        batch.findViewById(R.id.topLeft).performClick();
        assertTrue(batch.isFinishing() && ((GoodsManagerActivity) manager).isShelves);
        assertTrue(idleUntil(() -> shownTitles(goods).equals(expected)));
    }

    @Test
    public void aBatchRowReusedBeforeAShelfReplyShowsAndActsOnItsNewGoods() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.bulkLin).performClick();
        ListView list = ((GoodsBatchManageActivity) next()).pullToRefreshListView.getRefreshableView();
        int first = list.getHeaderViewsCount();
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > first + list.getFooterViewsCount() + 1 && list.getChildAt(first - list.getFirstVisiblePosition()) != null));
        View row = list.getChildAt(first - list.getFirstVisiblePosition());
        TextView toggle = (TextView) row.findViewById(R.id.tv_profit_num);
        com.hs.yjseller.entities.MarketProduct a = (com.hs.yjseller.entities.MarketProduct) list.getAdapter().getItem(first);
        com.hs.yjseller.entities.MarketProduct b = (com.hs.yjseller.entities.MarketProduct) list.getAdapter().getItem(first + 1);
        // 下架 on the first, and before the reply the row is reused for the second, on shelf (as a scroll does): the row keeps
        // the second's 下架, and a tap on it takes the second off
        toggle.performClick();
        list.getAdapter().getView(first + 1, row, list);
        assertTrue(idleUntil(() -> !a.isRequesting()));
        assertEquals("下架", toggle.getText().toString());
        toggle.performClick();
        assertTrue(idleUntil(() -> "0".equals(server.find("goods", "goods_id", b.getWk_itemid()).get("shelves").getAsString()) && "上架".equals(toggle.getText().toString())));
        // 上架 on the second, and the row is reused for the first, off shelf: the row keeps its 上架, and a tap puts the first back
        toggle.performClick();
        list.getAdapter().getView(first, row, list);
        assertTrue(idleUntil(() -> !b.isRequesting()));
        assertEquals("上架", toggle.getText().toString());
        toggle.performClick();
        assertTrue(idleUntil(() -> "1".equals(server.find("goods", "goods_id", a.getWk_itemid()).get("shelves").getAsString()) && "下架".equals(toggle.getText().toString())));
    }

    @Test
    public void aFailedPageOfGoodsIsAskedForAgain() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        GoodsManagerActivity manager = (GoodsManagerActivity) next();
        assertTrue(idleUntil(() -> manager.pageNum == 2));
        // a pull-up whose reply fails leaves the next page to ask for as it was
        manager.isPullDownToRefresh = false;
        manager.refreshUI(1001, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, manager.pageNum);
        // and so on its 批量 screen
        manager.findViewById(R.id.bulkLin).performClick();
        GoodsBatchManageActivity batch = (GoodsBatchManageActivity) next();
        assertTrue(idleUntil(() -> batch.pageNum == 2));
        batch.isPullDownToRefresh = false;
        batch.refreshUI(1001, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, batch.pageNum);
    }

    /** The titles of the signed-in seller's goods that the server has on shelf, newest first (最新排序). */
    private static List<String> onShelf() {
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        List<String> titles = new ArrayList<>();
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if (shop.equals(item.get("shop_id").getAsString()) && "1".equals(item.get("shelves").getAsString())) {
                titles.add(0, item.get("title").getAsString());
            }
        }
        return titles;
    }

    /** The goods titles the manager's rows show. */
    private static List<String> shownTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.stockText)).getText().toString());
        }
        return titles;
    }
}
