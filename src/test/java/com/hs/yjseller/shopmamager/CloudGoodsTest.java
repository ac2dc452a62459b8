package com.hs.yjseller.shopmamager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J42: the cloud goods library lists all the shop's goods; one off the shelf is put on the shelf from its operate screen, on the server. */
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
}
