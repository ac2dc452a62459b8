package com.hs.yjseller.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J15: the main screen's search icon opens the goods search; a typed word is suggested the titles of the goods on shelf that hold it, and the search lists those goods in view, else the empty view; a listed goods opens its detail. The 店铺 type lists the shops whose name holds the word. */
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
        View page = search(word, null);
        assertEquals(expected, shownGoodsTitles(page));
        assertEquals(View.GONE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        RecyclerView related = (RecyclerView) page.getRootView().findViewById(R.id.relatedRecyclerView);
        assertTrue(idleUntil(() -> related.getAdapter().getItemCount() == expected.size()));
        RecyclerView.ViewHolder suggestion = related.getAdapter().createViewHolder(related, related.getAdapter().getItemViewType(0));
        related.getAdapter().bindViewHolder(suggestion, 0);
        assertEquals(expected.get(0), ((TextView) suggestion.itemView.findViewById(R.id.histroy_content_txt)).getText().toString());
        PullToRefreshStaggeredGridView list = (PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView);
        GridView grid = list.getRefreshableView();
        // the results end the page's first load: no 正在加载... header above them, the first lies whole at the top
        assertFalse(list.isRefreshing() || list.isHeaderShown());
        int[] first = new int[2], top = new int[2];
        assertTrue(idleUntil(() -> {
            grid.getChildAt(0).getLocationInWindow(first);
            list.getLocationInWindow(top);
            return whole(grid.getChildAt(0)) && first[1] == top[1];
        }));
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
        View page = search(offShelf, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyRootReLay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dataListGridView).getVisibility());
    }

    @Test
    public void shopTypeListsTheShopsWhoseNameHoldsTheWord() {
        String word = server.find("shops", "shop_id", "20002").get("name").getAsString().substring(1);
        List<String> expected = new ArrayList<>();
        for (JsonElement shop : server.state.getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("name").getAsString().contains(word)) {
                expected.add(shop.getAsJsonObject().get("name").getAsString());
            }
        }
        View page = search(word, "店铺");
        GridView grid = ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name_text)).getText().toString());
        }
        assertEquals(expected, shown);
        // the shop's row, drawn, shows its name whole
        assertTrue(idleUntil(() -> whole(grid.getChildAt(0).findViewById(R.id.info_layout))
                && expected.get(0).equals(((TextView) grid.getChildAt(0).findViewById(R.id.name_text)).getText().toString())));
    }

    /** Taps the search icon on the main screen, picks the search type (null: the default, goods), types the word and taps search; the results page once the reply is shown. */
    private static View search(String word, String type) {
        startTo("VDNewMainActivity").findViewById(R.id.iv_search).performClick();
        Activity search = next();
        assertTrue(search instanceof GlobalSearchResultActivity);
        if (type != null) {
            search.findViewById(R.id.histroyTopTypeLinLay).performClick();
            ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menuSearchTypeListView);
            for (int i = 0; i < types.getAdapter().getCount(); i++) {
                if (type.equals(((SearchType) types.getAdapter().getItem(i)).getTypeName())) {
                    types.performItemClick(null, i, i);
                }
            }
        }
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(word);
        search.findViewById(R.id.searchCancelBtn).performClick();
        View page = search.findViewById(R.id.searchResultFrameLay);
        assertTrue(idleUntil(() -> page.findViewById(R.id.emptyRootReLay) != null && (page.findViewById(R.id.emptyRootReLay).getVisibility() == View.VISIBLE
                || ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView().getAdapter().getCount() > 0)));
        return page;
    }
}
