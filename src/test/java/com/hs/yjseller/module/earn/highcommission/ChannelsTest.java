package com.hs.yjseller.module.earn.highcommission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The seller home's search (channel SellSearch) finds the goods on shelf whose title holds the word; with none found it leads to the overseas channel's goods, drawn as cards. */
public class ChannelsTest extends AppTestBase {

    @Test
    public void sellSearchListsTheServersGoods() {
        Activity main = signIn();
        JsonObject first = server.list("goods").get(0).getAsJsonObject();
        String word = first.get("title").getAsString().substring(0, 2);
        List<String> expected = new ArrayList<>();
        for (JsonElement goods : server.list("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if ("1".equals(item.get("shelves").getAsString()) && item.get("title").getAsString().contains(word)) {
                expected.add(item.get("title").getAsString());
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BaseSegueParams segue = new BaseSegueParams();
        segue.setMc(new MkChannel("SellSearch", 0));
        BaseActivity.startActivity(main, GFSearchResultActivity.class, segue);
        Activity search = next();
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText(word);
        search.findViewById(R.id.searchCancelBtn).performClick();
        View page = search.findViewById(R.id.searchResultFrameLay);
        assertTrue(idleUntil(() -> page.findViewById(R.id.dataListGridView) != null && !shownGoodsTitles(page).isEmpty()));
        assertEquals(expected, shownGoodsTitles(page));
        // the result grid draws its rows on the screen
        assertTrue(idleUntil(() -> shownTexts(page).containsAll(expected)));

        // A word that no goods hold shows the empty view, whose button goes on to the channel page of the server's goods.
        ((TextView) search.findViewById(R.id.searchEditTxt)).setText("没有这种商品");
        search.findViewById(R.id.searchCancelBtn).performClick();
        View empty = search.findViewById(R.id.searchResultFrameLay);
        assertTrue(idleUntil(() -> empty.findViewById(R.id.emptyRootReLay) != null && empty.findViewById(R.id.emptyRootReLay).getVisibility() == View.VISIBLE));
        empty.findViewById(R.id.emptyButton).performClick();
        ChannelActivity channel = (ChannelActivity) next();
        List<String> onShelf = new ArrayList<>();
        for (JsonElement goods : server.list("goods")) {
            if ("1".equals(goods.getAsJsonObject().get("shelves").getAsString())) {
                onShelf.add(goods.getAsJsonObject().get("goods_id").getAsString());
            }
        }
        assertTrue(idleUntil(() -> channel.productList.size() == onShelf.size()));
        List<String> shown = new ArrayList<>();
        for (MarketProduct product : channel.productList) {
            shown.add(product.getGoods_id());
        }
        assertEquals(onShelf, shown);
        // the goods cards draw below the notice and sort rows (each row was the list's whole height)
        String firstTitle = channel.productList.get(0).getTitle();
        assertTrue(idleUntil(() -> shownTexts(channel.recyclerView).contains(firstTitle)));
    }

    /** The HiHome channel opens on its first category (男装); 价格 tapped twice sorts its goods by price, highest first, and is drawn apart from the other sorts, and 箱包 shows that category's goods. */
    @Test
    public void hiHomePriceSortAndCategory() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BaseSegueParams segue = new BaseSegueParams();
        segue.setMc(new MkChannel("HiHome", 0));
        BaseActivity.startActivity(main, ChannelActivity.class, segue);
        ChannelActivity channel = (ChannelActivity) next();
        assertTrue(idleUntil(() -> !channel.productList.isEmpty() && !tapped(channel, "价格").isEmpty()));
        ((View) tapped(channel, "价格").get(0).getParent()).performClick();
        assertTrue(idleUntil(() -> !channel.productList.isEmpty()));
        ((View) tapped(channel, "价格").get(0).getParent()).performClick();
        assertTrue(idleUntil(() -> prices(channel).equals(pricesHighestFirst("71001"))));
        // the picked sort is drawn in its own colour, the others alike (all were the same grey)
        int picked = ((TextView) tapped(channel, "价格").get(0)).getCurrentTextColor();
        assertNotEquals(picked, ((TextView) tapped(channel, "综合").get(0)).getCurrentTextColor());
        assertEquals(((TextView) tapped(channel, "综合").get(0)).getCurrentTextColor(), ((TextView) tapped(channel, "销量").get(0)).getCurrentTextColor());
        // a category cell (it crashed: the cell handed the grid view for the category)
        ((View) tapped(channel, "箱包").get(0).getParent()).performClick();
        assertTrue(idleUntil(() -> prices(channel).equals(pricesHighestFirst("71002"))));
    }

    private static List<String> pricesHighestFirst(String category) {
        List<String> prices = new ArrayList<>();
        for (JsonElement goods : server.list("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if ("1".equals(item.get("shelves").getAsString()) && category.equals(item.get("category_id").getAsString())) {
                prices.add(item.get("sale_price").getAsString());
            }
        }
        prices.sort((a, b) -> new BigDecimal(b).compareTo(new BigDecimal(a)));
        return prices;
    }

    private static List<View> tapped(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static List<String> prices(ChannelActivity channel) {
        List<String> prices = new ArrayList<>();
        for (MarketProduct product : channel.productList) {
            prices.add(product.getPrice());
        }
        return prices;
    }
}
