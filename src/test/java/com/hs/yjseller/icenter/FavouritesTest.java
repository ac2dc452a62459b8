package com.hs.yjseller.icenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The goods detail's favourite and the shop's follow go to the user's lists on the server; the My tab's lists show them, and removing a saved goods removes it there. Both lists stand under a title bar with 返回; the shops' search bar opens a search field with 取消; the goods' 批量 and 更多 sit in the title bar, 删除 at the window's foot in batch mode, 去逛逛 once empty: each a 48dp word in the window. */
public class FavouritesTest extends AppTestBase {

    @Test
    public void savedGoodsAndFollowedShopsListAndRemove() {
        Activity main = signIn();
        JsonObject goods = server.state.getAsJsonArray("goods").get(1).getAsJsonObject();
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsDetailActivity.startActivityGoods(main, goods.get("shop_id").getAsString(), goods.get("goods_id").getAsString(), null, null);
        Activity detail = next();
        detail.findViewById(R.id.tv_collect).performClick();
        assertTrue(idleUntil(() -> server.state.getAsJsonArray("collects").size() == 1));
        assertEquals(goods.get("goods_id"), server.state.getAsJsonArray("collects").get(0).getAsJsonObject().get("goods_id"));

        ShopHomeActivity.startActivity(main, shop.get("shop_id").getAsString());
        Activity home = next();
        home.findViewById(R.id.shop_enshrine).performClick();
        assertTrue(next() instanceof CheckLoginTool);
        assertTrue(idleUntil(() -> server.state.getAsJsonArray("follows").size() == 1));

        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_all_order_ios).performClick();
        next();
        Activity follows = next();
        assertTrue(follows instanceof ShopAttentionActivity);
        ListView shops = ((PullToRefreshSwipeMenuListView) follows.findViewById(R.id.list_attention)).getRefreshableView();
        assertTrue(idleUntil(() -> shops.getAdapter().getCount() > shops.getHeaderViewsCount() + shops.getFooterViewsCount()));
        assertTrue(shownTexts(shops.getAdapter().getView(shops.getHeaderViewsCount(), null, shops)).contains(shop.get("title").getAsString()));
        // 返回 over the list and the search bar, which opens the search field with 取消, which closes it: 48dp words in the window
        tappable(((ViewGroup) follows.findViewById(R.id.layoutTitleBar)).getChildAt(0), "返回");
        tappable(follows.findViewById(R.id.shop_attention_activity_container), "搜索").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(follows.findViewById(R.id.cet_search).isShown());
        tappable(follows.findViewById(R.id.tv_cancel), "取消").performClick();
        assertFalse(follows.findViewById(R.id.searchbox_relay).isShown());

        main.findViewById(R.id.ll_my_widget_client_to_store).performClick();
        next();
        Activity saved = next();
        assertTrue(saved instanceof SaveGoodActivity);
        ListView rows = ((PullToRefreshSwipeMenuListView) saved.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()));
        int first = rows.getHeaderViewsCount();
        assertTrue(shownTexts(rows.getAdapter().getView(first, null, rows)).contains(goods.get("title").getAsString()));
        // the title bar's 返回, 批量 and 更多, then in batch mode 删除 at the window's foot; once empty, 去逛逛: 48dp words in the window
        tappable(saved.findViewById(R.id.title_bt_back), "返回");
        tappable((View) saved.findViewById(R.id.layout_mddv).getParent(), "更多");
        tappable(saved.findViewById(R.id.title_bt_right), "批量").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tappable(saved.findViewById(R.id.layout_delete), "删除");
        rows.getAdapter().getView(first, null, rows).findViewById(R.id.save_good_check).performClick();
        saved.findViewById(R.id.layout_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> server.state.getAsJsonArray("collects").size() == 0));
        assertTrue(idleUntil(() -> saved.findViewById(R.id.tv_empty1).isShown()));
        tappable(saved.findViewById(R.id.tv_empty1), "去逛逛");
    }

    /** v shows whole within its window, 48dp high, with the word among its texts; returns v. */
    private static View tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertTrue(shownTexts(v).toString(), shownTexts(v).contains(word));
        return v;
    }
}
