package com.hs.yjseller.distmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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

/** The shop hub's distribution entry lists the goods with a commission and each level's income from them; setting one on a goods without keeps it on the server and lists it; 批量设置 sets one rate on the ticked goods. Each control tapped shows whole with its word. */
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

        assertTrue(idleUntil(() -> whole(row(list, 0).findViewById(R.id.tv_goods_btn))));
        assertEquals("修改佣金", ((TextView) row(list, 0).findViewById(R.id.tv_goods_btn)).getText().toString());
        tap(manager, R.id.tv_add_commission, "添加佣金");
        Activity add = next();
        ListView without = ((PullToRefreshListView) add.findViewById(R.id.listview_self_shop)).getRefreshableView();
        List<String> before = withCommission(false);
        assertTrue(idleUntil(() -> titles(without).equals(before)));
        // 添加佣金 stands under its title bar with 返回, 全部添加 at the foot, each row's button whole with its word, tapped by a finger
        assertTrue(whole(backOf(add)) && whole(add.findViewById(R.id.tv_title)) && whole(add.findViewById(R.id.tv_bat)));
        assertEquals("全部添加", ((TextView) add.findViewById(R.id.tv_bat)).getText().toString());
        assertTrue(idleUntil(() -> whole(row(without, 0).findViewById(R.id.iv_goods_btn)) && row(without, 0).findViewById(R.id.tv_goods_add).isShown()));
        assertEquals("添加", ((TextView) row(without, 0).findViewById(R.id.tv_goods_add)).getText().toString());
        com.hs.yjseller.icenter.address.AddressTest.touch(row(without, 0).findViewById(R.id.iv_goods_btn));
        Activity setting = next();
        // 保存 with no ratio tells the user to enter one
        assertTrue(idleUntil(() -> whole(setting.findViewById(R.id.tv_save_commission))));
        setting.findViewById(R.id.tv_save_commission).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入佣金比例", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) setting.findViewById(R.id.et_comission)).setText("15");
        // 单品佣金's price row reads 售价 and the goods' price, not a commission; 一级分销 reads the price times 15 times the shop's first-level share
        JsonObject single = server.find("goods", "title", before.get(0));
        double price = single.get("sale_price").getAsDouble();
        assertEquals(java.util.Arrays.asList("售价", "￥" + String.format("%.2f", price)), shownTexts(setting.findViewById(R.id.layout_goods)));
        assertEquals("￥" + String.format("%.2f", price * 15 * server.find("shops", "shop_id", single.get("shop_id").getAsString())
                .get("lv1CommissionRadio").getAsDouble() / 100), ((TextView) setting.findViewById(R.id.tv_lv1_price)).getText().toString());
        setting.findViewById(R.id.tv_save_commission).performClick();
        assertTrue(idleUntil(setting::isFinishing));
        JsonObject chosen = server.find("goods", "title", before.get(0));
        assertEquals(15.0, chosen.get("wp_commission_ratio").getAsDouble(), 0.001);

        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        assertTrue(idleUntil(() -> titles(list).equals(withCommission(true)) && titles(list).contains(before.get(0))));

        // batch: 批量设置 shows 全选 and 设置 with a tick per row; 全选, then the first row's tick off, sets one rate on the rest
        tap(manager, R.id.tv_bat, "批量设置");
        assertEquals("取消", ((TextView) manager.findViewById(R.id.tv_bat)).getText().toString());
        assertTrue(idleUntil(() -> !manager.findViewById(R.id.tv_add_commission).isShown() && whole(row(list, 0).findViewById(R.id.iv_goods_btn))));
        tap(manager, R.id.tv_check_all, "全选");
        assertEquals("取消全选", ((TextView) manager.findViewById(R.id.tv_check_all)).getText().toString());
        assertTrue(idleUntil(() -> whole(row(list, 0).findViewById(R.id.iv_goods_btn))));
        row(list, 0).findViewById(R.id.iv_goods_btn).performClick();
        List<String> listed = titles(list);
        double kept = server.find("goods", "title", listed.get(0)).get("wp_commission_ratio").getAsDouble();
        tap(manager, R.id.tv_set_commission, "设置");
        Activity batch = next();
        assertTrue(batch instanceof CommissionSettingActivity);
        assertTrue(idleUntil(() -> whole(backOf(batch))));
        EditText rate = (EditText) batch.findViewById(R.id.et_comission);
        assertTrue(whole(rate));
        assertEquals("请输入佣金比例", rate.getHint().toString());
        rate.setText("12");
        tap(batch, R.id.tv_save_commission, "保存");
        assertTrue(idleUntil(batch::isFinishing));
        assertEquals(kept, server.find("goods", "title", listed.get(0)).get("wp_commission_ratio").getAsDouble(), 0.001);
        for (String title : listed.subList(1, listed.size())) {
            assertEquals(12.0, server.find("goods", "title", title).get("wp_commission_ratio").getAsDouble(), 0.001);
        }
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(batch).getResultCode(), null);
        assertTrue(idleUntil(() -> "佣金比例：12.0".equals(((TextView) row(list, 1).findViewById(R.id.tv_goods_pay)).getText().toString())));
        assertTrue(idleUntil(() -> whole(manager.findViewById(R.id.tv_add_commission)) && !manager.findViewById(R.id.tv_set_commission).isShown()));

        assertTrue(whole(backOf(manager)));
        backOf(manager).performClick();
        assertTrue(manager.isFinishing());
    }

    /** The control with that id, whole on its screen and reading word, tapped. */
    private static void tap(Activity screen, int id, String word) {
        TextView control = (TextView) screen.findViewById(id);
        assertTrue(word, idleUntil(() -> whole(control)));
        assertEquals(word, control.getText().toString());
        control.performClick();
    }

    /** The title bar's 返回. */
    private static View backOf(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.layoutTitleBar).findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** The list's n-th goods row as laid out. */
    private static View row(ListView list, int n) {
        return list.getChildAt(list.getHeaderViewsCount() + n - list.getFirstVisiblePosition());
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
