package com.hs.yjseller.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J15: the main screen's search icon opens the goods search; a typed word is suggested the titles of the goods on shelf that hold it, and the search lists those goods in view, else the empty view; a listed goods opens its detail. */
public class GoodsSearchTest extends AppTestBase {

    @Test
    public void wordListsTheGoodsOnShelfWhoseTitleHoldsIt() {
        String word = null;
        List<String> expected = new ArrayList<>();
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            word = word == null && "1".equals(item.get("shelves").getAsString()) ? item.get("title").getAsString() : word;
            if ("1".equals(item.get("shelves").getAsString()) && item.get("title").getAsString().contains(word)) {
                expected.add(item.get("title").getAsString());
            }
        }
        View page = search(word);
        assertEquals(expected, shownGoodsTitles(page));
        assertEquals(View.GONE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        RecyclerView related = (RecyclerView) page.getRootView().findViewById(R.id.relatedRecyclerView);
        assertTrue(idleUntil(() -> related.getAdapter().getItemCount() == expected.size()));
        RecyclerView.ViewHolder suggestion = related.getAdapter().createViewHolder(related, related.getAdapter().getItemViewType(0));
        related.getAdapter().bindViewHolder(suggestion, 0);
        assertEquals(expected.get(0), ((TextView) suggestion.itemView.findViewById(R.id.histroy_content_txt)).getText().toString());
        GridView grid = ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView();
        assertTrue(idleUntil(() -> grid.getChildAt(0).getGlobalVisibleRect(new Rect())));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.index_search_goods_and_activity).performClick();
        Activity detail = next();
        assertTrue(detail instanceof GoodsDetailActivity);
        TextView title = (TextView) detail.findViewById(R.id.tv_goods_title);
        assertTrue(idleUntil(() -> title.getText().length() > 0));
        assertEquals(expected.get(0), title.getText().toString().trim());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void goodsOffShelfAreNotFound() {
        String offShelf = null;
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            offShelf = "0".equals(item.get("shelves").getAsString()) ? item.get("title").getAsString() : offShelf;
        }
        View page = search(offShelf);
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dataListGridView).getVisibility());
    }

    /** Taps the search icon on the main screen, types the word and taps search; the results page once the reply is shown. */
    private static View search(String word) {
        startTo("VDNewMainActivity").findViewById(R.id.iv_search).performClick();
        Activity search = next();
        assertTrue(search instanceof GlobalSearchResultActivity);
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(word);
        search.findViewById(R.id.searchCancelBtn).performClick();
        View page = search.findViewById(R.id.searchResultFrameLay);
        assertTrue(idleUntil(() -> page.findViewById(R.id.emptyRootReLay) != null
                && (page.findViewById(R.id.emptyRootReLay).getVisibility() == View.VISIBLE || !shownGoodsTitles(page).isEmpty())));
        return page;
    }
}
