package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J43: the goods manager's search finds the seller's goods by keyword, and the keyword stays in the search history. */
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
        assertTrue(idleUntil(() -> (list[0] = ((PullToRefreshSwipeMenuListView) results.findViewById(R.id.pullToRefreshListView)).getRefreshableView()).getAdapter() != null && titles(list[0]).equals(expected)));

        manager.findViewById(R.id.view_back2).performClick();
        Activity again = next();
        ListView history = (ListView) again.findViewById(R.id.searchHistroyListView);
        assertTrue(history.getAdapter().getCount() > 0);
        assertEquals(keyword, ((SearchHistoryV4) history.getAdapter().getItem(0)).getContent());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MarketProduct) {
                titles.add(((MarketProduct) list.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }
}
