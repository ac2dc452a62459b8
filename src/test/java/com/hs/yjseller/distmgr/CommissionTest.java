package com.hs.yjseller.distmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.home.MdActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J44: the shop hub's distribution entry lists the goods with a commission and each level's income from them; setting one on a goods without keeps it on the server and lists it. */
public class CommissionTest extends AppTestBase {

    @Test
    public void aCommissionSetOnAGoodsIsKeptAndListed() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MdActivity.startActivity(main);
        Activity hub = next();
        GridView grid = (GridView) hub.findViewById(R.id.gridview_home_channel);
        assertTrue(idleUntil(() -> grid.getAdapter().getCount() > 5));
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.item_icon).performClick();
        Activity manager = next();
        assertTrue(manager instanceof DistMgrActivity);
        ListView list = ((PullToRefreshListView) manager.findViewById(R.id.listview_dist_goods)).getRefreshableView();
        assertTrue(idleUntil(() -> titles(list).equals(withCommission(true))));
        // a first-level seller's income from the first: its price times its commission times the shop's first-level share
        JsonObject goods = server.find("goods", "title", titles(list).get(0));
        double income = goods.get("sale_price").getAsDouble() * goods.get("wp_commission_ratio").getAsDouble()
                * server.find("shops", "shop_id", goods.get("shop_id").getAsString()).get("lv1CommissionRadio").getAsDouble() / 100;
        assertEquals("一级分销收益：￥" + String.format("%.2f", income), ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_item_lv1_pay)).getText().toString());

        manager.findViewById(R.id.tv_add_commission).performClick();
        Activity add = next();
        ListView without = ((PullToRefreshListView) add.findViewById(R.id.listview_self_shop)).getRefreshableView();
        List<String> before = withCommission(false);
        assertTrue(idleUntil(() -> titles(without).equals(before)));
        without.getAdapter().getView(without.getHeaderViewsCount(), null, without).findViewById(R.id.iv_goods_btn).performClick();
        Activity setting = next();
        ((TextView) setting.findViewById(R.id.et_comission)).setText("15");
        setting.findViewById(R.id.tv_save_commission).performClick();
        assertTrue(idleUntil(setting::isFinishing));
        JsonObject chosen = server.find("goods", "title", before.get(0));
        assertEquals(15.0, chosen.get("wp_commission_ratio").getAsDouble(), 0.001);

        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        assertTrue(idleUntil(() -> titles(list).equals(withCommission(true)) && titles(list).contains(before.get(0))));
    }

    /** The titles of the seller's goods with (or without) a commission, in the server's order. */
    private static List<String> withCommission(boolean with) {
        String shop = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        List<String> titles = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            boolean has = item.has("wp_commission_ratio") && item.get("wp_commission_ratio").getAsDouble() > 0;
            if (shop.equals(item.get("shop_id").getAsString()) && has == with) {
                titles.add(item.get("title").getAsString());
            }
        }
        return titles;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return titles;
    }
}
