/*
 * Signs in, opens the consignment market and waits until the recommended tab lists the server's
 * supplier goods in order. It checks that the 仓库 label shows whole. It then taps the shelf toggle
 * on the first row's left cell. The server must then hold one copy of that goods with
 * source_goods_id set, the first user's shop_id, shelves "1" and the same title. Toggling off and
 * on again must flip that same copy's shelves without adding a second copy. visibleList and titles
 * read the tab's list, skipping header and footer rows and hidden cells.
 */
package com.hs.yjseller.market;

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
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The distribution market's recommended tab lists the suppliers' goods; shelving one puts a copy on the seller's own shelves on the server. */
public class DistributionMarketTest extends AppTestBase {

    @Test
    public void aSupplierGoodsIsPutOnMyShelves() {
        Activity main = signIn();
        // Clears intents recorded during sign-in, so they cannot come before the market's own
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ConsignmentActivity.startActivity(main);
        Activity market = next();
        assertTrue(market instanceof ConsignmentActivity);
        List<String> supplied = new ArrayList<>();
        server.list("supplierGoods").forEach(item -> supplied.add(item.getAsJsonObject().get("title").getAsString()));
        ListView[] rows = new ListView[1];
        // The comparison is ordered, so the tab must list the goods in the same order as the
        // server's supplierGoods array.
        assertTrue(idleUntil(() -> (rows[0] = visibleList(market.findViewById(R.id.realtabcontent))) != null && titles(rows[0]).equals(supplied)));

        // the 仓库 entry's word shows whole over its button
        View store = (View) market.findViewById(R.id.storeHouseImgView).getParent().getParent();
        TextView storeWord = (TextView) ((android.view.ViewGroup) store).getChildAt(1);
        assertEquals("仓库", storeWord.getText().toString());
        assertTrue(whole(storeWord));

        // The first position after the headers is the first goods row, inflated fresh with a null
        // convertView.
        View row = rows[0].getAdapter().getView(rows[0].getHeaderViewsCount(), null, rows[0]);
        row.findViewById(R.id.goods_left_lay).findViewById(R.id.goods_shelves_img).performClick();
        JsonObject first = server.list("supplierGoods").get(0).getAsJsonObject();
        assertTrue(idleUntil(() -> server.find("goods", "source_goods_id", first.get("id").getAsString()) != null));
        JsonObject mine = server.find("goods", "source_goods_id", first.get("id").getAsString());
        // The copy must belong to the shop of the server's first user.
        assertEquals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString(), mine.get("shop_id").getAsString());
        assertEquals("1", mine.get("shelves").getAsString());
        assertEquals(first.get("title").getAsString(), mine.get("title").getAsString());

        // 下架 takes my copy off shelf and the cell keeps its toggle; a further 上架 puts the same copy back
        View toggle = row.findViewById(R.id.goods_left_lay).findViewById(R.id.goods_shelves_img);
        // The first tap's success toast must appear before the second tap, or the toggle could
        // still be waiting on its reply.
        assertTrue(idleUntil(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast())));
        toggle.performClick();
        assertTrue(idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast())));
        // The value is read from the same JsonObject found earlier, so the check depends on the
        // server changing that record in place.
        assertEquals("0", mine.get("shelves").getAsString());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        assertTrue(idleUntil(() -> "1".equals(mine.get("shelves").getAsString())));
        // Exactly one copy with this source_goods_id shows that re-shelving reuses the existing
        // record instead of adding another.
        assertEquals(1, server.list("goods").asList().stream().filter(g -> g.getAsJsonObject().has("source_goods_id")
                && first.get("id").getAsString().equals(g.getAsJsonObject().get("source_goods_id").getAsString())).count());
    }

    /** The recommended tab's goods list, once the market's pager holds it. */
    private static ListView visibleList(View content) {
        View list = content.findViewById(R.id.goodStuffListView);
        // Returns null until the pager has built the tab, so the caller's wait can retry; the cast
        // requires the view to be a PullToRefreshListView.
        return list == null ? null : ((PullToRefreshListView) list).getRefreshableView();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Header and footer rows are skipped, so only goods rows are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row holds up to two goods cells, and a hidden cell is skipped, so a row showing
            // one goods adds one title.
            for (int cell : new int[]{R.id.goods_left_lay, R.id.goods_right_lay}) {
                if (row.findViewById(cell).getVisibility() == View.VISIBLE) {
                    titles.add(((TextView) row.findViewById(cell).findViewById(R.id.goods_title_txt)).getText().toString());
                }
            }
        }
        return titles;
    }
}
