package com.hs.yjseller.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J15: the main screen's search icon opens the goods search; a word lists the goods on shelf whose title holds it, else the empty view. */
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
