/*
 * Tests the move of Taobao goods into the seller's goods. The helpers run in order: moveScreen
 * signs in and opens the move screen from the goods manager, tapped touches an entry until the
 * authorization page starts, and taobaoSignIn fakes that page's redirect. After the redirect, each
 * test reads the server's "goods" list to find the goods that were moved. keepState and
 * restoreState wrap each test around a deep copy of the server state.
 */
package com.hs.yjseller.shopmamager.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** After the Taobao authorization page redirects with the shop, the chosen Taobao goods are moved by a task on the server into my goods. */
public class TaobaoImportTest extends AppTestBase {

    /**
     * Deep copy of server.state taken before each test, used to put back every top-level key
     * afterwards.
     */
    private JsonObject saved;

    @Before
    public void keepState() {
        // deepCopy gives a separate tree, so the arrays the test changes, such as "goods", do not
        // change this copy.
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        // Removed before the keys are restored, so "moveTasks" ends at its saved value if it was
        // there at the start, and is absent otherwise.
        server.state.remove("moveTasks");
        for (String key : saved.keySet()) {
            // JsonObject.add replaces the value of an existing key, so each saved list takes the
            // place of the one the test changed.
            server.state.add(key, saved.get(key));
        }
    }

    /** The move screen as the goods manager's 搬家 opens it: 返回 and 一键搬家 in its title bar, both entries whole at 48dp with their words. */
    private static Activity moveScreen() {
        Activity main = signIn();
        // Drops the activity starts left over from signing in, so the next start that is read is
        // the goods manager.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.previewLin).performClick();
        Activity move = next();
        assertTrue(move instanceof MoveHouseActivity);
        assertEquals(Arrays.asList("返回", "一键搬家"), shownTexts(move.findViewById(R.id.layoutTitleBar)));
        assertTrue(whole(((ViewGroup) move.findViewById(R.id.layoutTitleBar)).getChildAt(0)) && whole(move.findViewById(R.id.tv_title)));
        assertTrue(whole(move.findViewById(R.id.allstores_move_relay)) && whole(move.findViewById(R.id.single_move_relay)));
        assertEquals(Arrays.asList("全店搬家"), shownTexts(move.findViewById(R.id.allstores_move_relay)));
        assertEquals(Arrays.asList("单品搬家"), shownTexts(move.findViewById(R.id.single_move_relay)));
        return move;
    }

    /** A finger's tap on the entry, once the Taobao login address has come, starts the authorization page; returns it. */
    private static Activity tapped(Activity move, int entry) {
        // The touch is repeated inside the wait because the entry only starts the authorization
        // page once the Taobao login address has arrived, and an earlier tap starts nothing.
        assertTrue(idleUntil(() -> {
            AddressTest.touch(move.findViewById(entry));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        Activity oauth = next();
        assertTrue(oauth instanceof WebOauthActivity_3_1);
        return oauth;
    }

    /** The Taobao sign-in: the authorization page finishes at an address carrying the shop of the Taobao goods and a user. */
    private static void taobaoSignIn(Activity oauth) {
        String taobaoShop = server.list("taobaoGoods").get(0).getAsJsonObject().get("taobao_shop_id").getAsString();
        WebView page = (WebView) oauth.findViewById(R.id.preview_webView);
        // Calls the page's WebViewClient directly with the last loaded address plus the two query
        // parameters, so the activity handles the redirect without any real network load.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl() + "?taobao_shop_id=" + taobaoShop + "&taobao_user_id=u7");
    }

    @Test
    public void backClosesAndAllStoresMoveMovesTheWholeShop() {
        Activity move = moveScreen();
        AddressTest.touch(((ViewGroup) move.findViewById(R.id.layoutTitleBar)).getChildAt(0));
        assertTrue(move.isFinishing());
        // The move screen is started again from the finishing activity, so the whole-shop path
        // runs on a fresh screen.
        MoveHouseActivity.startActivity(move);
        Activity oauth = tapped(next(), R.id.allstores_move_relay);
        // The count is taken before sign-in, so the goods the move adds are the ones at index
        // before and after in "goods".
        int before = server.list("goods").size();
        taobaoSignIn(oauth);
        assertTrue(next() instanceof StartGoodsNeedMoveActivity);
        List<String> offered = new ArrayList<>();
        List<String> moved = new ArrayList<>();
        server.list("taobaoGoods").forEach(item -> offered.add(item.getAsJsonObject().get("title").getAsString()));
        server.list("goods").forEach(item -> moved.add(item.getAsJsonObject().get("title").getAsString()));
        // The added goods must match the Taobao titles in order. For example, with 3 goods before
        // and 2 Taobao goods, indexes 3 and 4 must hold those two titles.
        assertEquals(offered, moved.subList(before, moved.size()));
    }

    @Test
    public void chosenTaobaoGoodsArriveInMyGoods() throws java.io.IOException {
        Activity move = moveScreen();
        assertEquals("file:///android_asset/movehome.htm", openedPage(move.findViewById(R.id.service_agreement_name)));
        taobaoSignIn(tapped(move, R.id.single_move_relay));
        Activity select = next();
        assertTrue(select instanceof SelectGoodsNeedMoveActivity_3_0);
        ListView rows = ((PullToRefreshSwipeMenuListView) select.findViewById(R.id.chose_goods_need_move_listview)).getRefreshableView();
        List<String> offered = new ArrayList<>();
        server.list("taobaoGoods").forEach(item -> offered.add(item.getAsJsonObject().get("title").getAsString()));
        // The wait only ends when the list shows exactly the server's Taobao titles, in the
        // server's order.
        assertTrue(idleUntil(() -> titles(rows).equals(offered)));

        // The pick list: 关闭 | 选择商品 | 开始搬家 in its title bar, both goods rows whole, each row's tap area holding its tick.
        TextView close = (TextView) select.findViewById(R.id.bt_close_title);
        TextView start = (TextView) select.findViewById(R.id.dbdetail_banner_btn);
        assertTrue(whole(close) && whole(select.findViewById(R.id.tv_title)) && whole(start));
        assertEquals(Arrays.asList("关闭", "选择商品", "开始搬家"), Arrays.asList(close.getText().toString(),
                ((TextView) select.findViewById(R.id.tv_title)).getText().toString(), start.getText().toString()));
        for (int i = 0; i < offered.size(); i++) {
            // Converts an adapter position to a child index. With 1 header and first visible
            // position 0, item i is child i + 1.
            View row = rows.getChildAt(rows.getHeaderViewsCount() + i - rows.getFirstVisiblePosition());
            assertTrue(row != null && whole(row));
        }
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        View area = row.findViewById(R.id.move_goods_check_area);
        ImageView tick = (ImageView) row.findViewById(R.id.goods_check_icon);
        Rect areaShown = new Rect(), tickShown = new Rect();
        // The tick's visible rectangle must lie inside the tap area's, so a touch on the area
        // lands where the tick shows.
        assertTrue(whole(area) && tick.getGlobalVisibleRect(tickShown) && area.getGlobalVisibleRect(areaShown) && areaShown.contains(tickShown));
        // Keeps the unchosen image's ConstantState so it can be compared by reference after the
        // tap.
        Drawable.ConstantState unchosen = tick.getDrawable().getConstantState();
        AddressTest.touch(area);
        // The row is fetched again after the touch, because the list may rebind or replace its
        // child views.
        row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        assertTrue(((ImageView) row.findViewById(R.id.goods_check_icon)).getDrawable().getConstantState() != unchosen);
        int before = server.list("goods").size();
        AddressTest.touch(start);
        assertTrue(next() instanceof StartGoodsNeedMoveActivity);
        // Only the first row was chosen, so exactly one goods is added, at index before.
        assertEquals(before + 1, server.list("goods").size());
        JsonObject moved = server.list("goods").get(before).getAsJsonObject();
        assertEquals(offered.get(0), moved.get("title").getAsString());
        // The moved goods must belong to the shop of the first user in the server state.
        assertEquals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString(), moved.get("shop_id").getAsString());
    }

    /**
     * Collects the titles of the adapter items that are ResponseTaobaoItemObject and skips any
     * other item, such as a header or footer entry of a wrapped adapter.
     */
    private static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof ResponseTaobaoItemObject) {
                titles.add(((ResponseTaobaoItemObject) rows.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }
}
