package com.hs.yjseller.shopmamager.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J40: after the Taobao authorization page redirects with the shop, the chosen Taobao goods are moved by a task on the server into my goods. */
public class TaobaoImportTest extends AppTestBase {

    private JsonObject saved;

    @Before
    public void keepState() {
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        server.state.remove("moveTasks");
        for (String key : saved.keySet()) {
            server.state.add(key, saved.get(key));
        }
    }

    @Test
    public void chosenTaobaoGoodsArriveInMyGoods() throws java.io.IOException {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsManagerActivity.startActivity(main);
        next().findViewById(R.id.previewLin).performClick();
        Activity move = next();
        assertTrue(move instanceof MoveHouseActivity);
        assertEquals("file:///android_asset/movehome.htm", openedPage(move.findViewById(R.id.service_agreement_name)));
        assertTrue(idleUntil(() -> {
            move.findViewById(R.id.allstores_move_relay).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        Activity oauth = next();
        assertTrue(oauth instanceof WebOauthActivity_3_1);

        String taobaoShop = server.list("taobaoGoods").get(0).getAsJsonObject().get("taobao_shop_id").getAsString();
        WebView page = (WebView) oauth.findViewById(R.id.preview_webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl() + "?taobao_shop_id=" + taobaoShop + "&taobao_user_id=u7");
        Activity select = next();
        assertTrue(select instanceof SelectGoodsNeedMoveActivity_3_0);
        ListView rows = ((PullToRefreshSwipeMenuListView) select.findViewById(R.id.chose_goods_need_move_listview)).getRefreshableView();
        List<String> offered = new ArrayList<>();
        server.list("taobaoGoods").forEach(item -> offered.add(item.getAsJsonObject().get("title").getAsString()));
        assertTrue(idleUntil(() -> titles(rows).equals(offered)));

        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.move_goods_check_area).performClick();
        int before = server.list("goods").size();
        select.findViewById(R.id.dbdetail_banner_btn).performClick();
        assertTrue(next() instanceof StartGoodsNeedMoveActivity);
        assertEquals(before + 1, server.list("goods").size());
        JsonObject moved = server.list("goods").get(before).getAsJsonObject();
        assertEquals(offered.get(0), moved.get("title").getAsString());
        assertEquals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString(), moved.get("shop_id").getAsString());
    }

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
