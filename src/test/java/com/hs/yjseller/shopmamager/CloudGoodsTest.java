package com.hs.yjseller.shopmamager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CloudProductAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud goods library lists all the shop's goods in a list that fills the screen and draws its rows, with 批量管理
 * in the title bar and 全选/删除/下架/批量分享 in the bottom bar in batch mode; one off the shelf is put on the shelf from
 * its operate screen, on the server.
 */
public class CloudGoodsTest extends AppTestBase {

    @Test
    public void listsTheShopsGoodsAndShelvesOne() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerActivity.startActivity(main);
        next().findViewById(R.id.add_product_txt_btn).performClick();
        Activity cloud = next();
        assertTrue(cloud instanceof CloudGoodsActivity);
        ListView[] list = new ListView[1];
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        int mine = server.list("goods").size() - (int) server.list("goods").asList().stream().filter(g -> !shop.equals(g.getAsJsonObject().get("shop_id").getAsString())).count();
        assertTrue(idleUntil(() -> (list[0] = ((PullToRefreshSwipeMenuListView) cloud.findViewById(R.id.pull_refresh_list)).getRefreshableView()).getAdapter().getCount()
                - list[0].getHeaderViewsCount() - list[0].getFooterViewsCount() == mine));
        int row = list[0].getHeaderViewsCount();
        View content = cloud.findViewById(R.id.cloud_goods_content);
        assertTrue(content.getHeight() > cloud.getWindow().getDecorView().getHeight() / 2);
        assertTrue(idleUntil(() -> list[0].getFirstVisiblePosition() <= list[0].getHeaderViewsCount() && list[0].getLastVisiblePosition() >= list[0].getHeaderViewsCount()));
        View first = list[0].getChildAt(row - list[0].getFirstVisiblePosition());
        assertEquals(((MarketProduct) list[0].getAdapter().getItem(row)).getTitle(), ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertTrue(first.getHeight() > 0 && first.getBottom() <= list[0].getHeight());
        tappable(first.findViewById(R.id.go_shelves), null);
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.cloud_goods_bottom_linlay).getVisibility());
        assertEquals(View.GONE, cloud.findViewById(R.id.batch_bottom_linlay).getVisibility());
        tappable(cloud.findViewById(R.id.top_right_btn), "批量管理").performClick();
        CloudProductAdapter rows = (CloudProductAdapter) ((SwipeMenuListView) list[0]).getBaseAdapter();
        assertTrue(idleUntil(rows::isBatchMode));
        assertEquals(View.GONE, cloud.findViewById(R.id.cloud_goods_bottom_linlay).getVisibility());
        tappable(cloud.findViewById(R.id.batch_all_checkbox), "全选");
        tappable(cloud.findViewById(R.id.batch_delete_btn), "删除");
        tappable(cloud.findViewById(R.id.batch_down_btn), "下架");
        tappable(cloud.findViewById(R.id.batch_share_btn), "批量分享");
        tappable(cloud.findViewById(R.id.top_right_btn), "完成").performClick();
        assertTrue(idleUntil(() -> !rows.isBatchMode()));
        tappable(cloud.findViewById(R.id.top_left_text_view), "返回");
        while (!"0".equals(((MarketProduct) list[0].getAdapter().getItem(row)).getShelves())) {
            row++;
        }
        JsonObject offShelf = server.find("goods", "goods_id", ((MarketProduct) list[0].getAdapter().getItem(row)).getWk_itemid());
        list[0].performItemClick(list[0].getAdapter().getView(row, null, list[0]), row, row);
        Activity operate = next();
        assertTrue(operate instanceof ProductOperateActivity);
        View up = operate.findViewById(R.id.upShelvesTxtView);
        assertTrue(idleUntil(() -> up.getVisibility() == View.VISIBLE));
        up.performClick();
        assertTrue(idleUntil(() -> "1".equals(offShelf.get("shelves").getAsString())));
    }

    /** Opened as its generated subclass, as the home page's 店铺管理 does, the shop screen keeps the header its parent set up. */
    @Test
    public void generatedShopScreenKeepsItsHeader() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerActivity_.intent(main).start();
        Activity shop = next();
        assertTrue(shop instanceof ShopManagerActivity_);
        tappable(shop.findViewById(R.id.add_product_txt_btn), "添加商品");
    }

    @Test
    public void aFailedPageOfTheShopsGoodsIsAskedForAgain() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerActivity_.intent(main).start();
        ShopManagerActivity shop = (ShopManagerActivity) next();
        assertTrue(idleUntil(() -> shop.pageNum == 2));
        // a pull-up whose reply fails leaves the next page to ask for as it was
        shop.isPullDownToRefresh = false;
        shop.refreshUI(1001, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, shop.pageNum);
        // and so in its cloud goods library
        shop.findViewById(R.id.add_product_txt_btn).performClick();
        CloudGoodsActivity cloud = (CloudGoodsActivity) next();
        CloudGoodsFragment goods = (CloudGoodsFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.cloud_goods_content);
        assertTrue(idleUntil(() -> goods.pageNum == 2));
        goods.isPullDownToRefresh = false;
        goods.refreshUI(1001, new com.hs.yjseller.entities.MSG(false, "网络异常"));
        assertEquals(2, goods.pageNum);
    }

    @Test
    public void aRowReusedBeforeAShelfReplyShowsAndActsOnItsNewGoods() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerActivity.startActivity(main);
        next().findViewById(R.id.add_product_txt_btn).performClick();
        Activity cloud = next();
        ListView list = ((PullToRefreshSwipeMenuListView) cloud.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        CloudProductAdapter rows = (CloudProductAdapter) ((SwipeMenuListView) list).getBaseAdapter();
        assertTrue(idleUntil(() -> rows.getCount() > 2 && list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()) != null));
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        TextView toggle = (TextView) row.findViewById(R.id.go_shelves);
        MarketProduct first = rows.getItem(0);
        int other = 1;
        while (!("1".equals(rows.getItem(other).getShelves()) && "1".equals(rows.getItem(other).getStatus()))) {
            other++;
        }
        MarketProduct second = rows.getItem(other);
        assertEquals("下架", toggle.getText().toString());
        // 下架 on the first, and before the reply the row is reused for the second, on shelf (as a scroll does): the row
        // keeps the second's 下架, and a tap on it takes the second off
        toggle.performClick();
        list.getAdapter().getView(list.getHeaderViewsCount() + other, row, list);
        assertTrue(idleUntil(() -> !first.isRequesting()));
        assertEquals("下架", toggle.getText().toString());
        toggle.performClick();
        assertTrue(idleUntil(() -> "0".equals(server.find("goods", "goods_id", second.getWk_itemid()).get("shelves").getAsString()) && "上架".equals(toggle.getText().toString())));
        // 上架 on the second, and the row is reused for the first, off shelf: the row keeps its 上架, and a tap puts the first back
        toggle.performClick();
        list.getAdapter().getView(list.getHeaderViewsCount(), row, list);
        assertTrue(idleUntil(() -> !second.isRequesting()));
        assertEquals("上架", toggle.getText().toString());
        toggle.performClick();
        assertTrue(idleUntil(() -> "1".equals(server.find("goods", "goods_id", first.getWk_itemid()).get("shelves").getAsString()) && "下架".equals(toggle.getText().toString())));
    }

    /** v shows within its window, 48dp high, with the word (or, for null, some word); returns v. */
    private static View tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        String text = ((TextView) v).getText().toString();
        assertTrue(word == null ? !text.isEmpty() : word.equals(text));
        return v;
    }
}
