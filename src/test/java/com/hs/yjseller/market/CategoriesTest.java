/*
 * Drives the main screen to its category tab and checks it against the fake server's state. The
 * left menu must list every category title in server order, each drawn opaque and unlike its row's
 * background. Categories are then clicked from last to first, each time waiting for the right
 * list's banner to hold that category's sub-category count. Because the walk ends on category 0,
 * tapping banner position 0 opens that category's first sub-category. The goods list that opens
 * must match the server's on-shelf goods under that sub-category's channelId. The helpers
 * shownSubs and tagged search the view tree depth first.
 */
package com.hs.yjseller.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The categories tab lists the server's categories; a tapped category shows its sub-categories, a tapped one opens its goods list. */
public class CategoriesTest extends AppTestBase {

    @Test
    public void categoriesTabListsTheCategoriesAndOneOpensItsGoods() {
        Activity main = startTo("VDNewMainActivity");
        tapTab(main, "tabContain", "CategoryBrandHome");
        JsonArray categories = server.state.getAsJsonArray("categories");
        List<String> expected = new ArrayList<>();
        for (JsonElement category : categories) {
            expected.add(category.getAsJsonObject().get("title").getAsString());
        }
        // A one-element array lets the lambda below store the view it finds, since locals a lambda
        // captures must be effectively final.
        ListView[] menu = new ListView[1];
        // Waits until the menu exists and its adapter holds exactly as many rows as the server has
        // categories, so the row walk below never sees a half-loaded list.
        assertTrue(idleUntil(() -> (menu[0] = (ListView) main.findViewById(R.id.goods_category_menu)) != null
                && menu[0].getAdapter() != null && menu[0].getAdapter().getCount() == expected.size()));
        ListView left = menu[0];
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < left.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh row for every position, so the check
            // covers all rows, not only those on screen.
            View row = left.getAdapter().getView(i, null, left);
            TextView name = (TextView) row.findViewById(R.id.tv_item);
            shown.add(name.getText().toString());
            // each name is drawn in an opaque colour that is not its row's background (it was transparent)
            assertEquals(name.getText().toString(), 255, Color.alpha(name.getCurrentTextColor()));
            // The cast requires layout_item's background to be a ColorDrawable, otherwise the test
            // fails with ClassCastException.
            assertNotEquals(((ColorDrawable) row.findViewById(R.id.layout_item).getBackground()).getColor(), name.getCurrentTextColor());
        }
        assertEquals(expected, shown);

        RecyclerView right = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Walking backwards leaves category 0 selected last, which the banner tap below relies on.
        for (int i = categories.size() - 1; i >= 0; i--) {
            left.getAdapter().getView(i, null, left).findViewById(R.id.layout_item).performClick();
            // The expected count is the size of categories[i].materialList[0].materialList.
            int subs = categories.get(i).getAsJsonObject().getAsJsonArray("materialList").get(0).getAsJsonObject().getAsJsonArray("materialList").size();
            assertTrue(idleUntil(() -> shownSubs(right) == subs));
        }
        JsonObject sub = categories.get(0).getAsJsonObject().getAsJsonArray("materialList").get(0).getAsJsonObject()
                .getAsJsonArray("materialList").get(0).getAsJsonObject();
        View[] picture = new View[1];
        assertTrue(idleUntil(() -> (picture[0] = tagged(right, 0)) != null));
        picture[0].performClick();

        Activity goodsList = next();
        assertTrue(goodsList instanceof GlobalSearchResultActivity);
        List<String> goods = new ArrayList<>();
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            JsonObject product = item.getAsJsonObject();
            // Prefix match: channelId "81" takes category_id "8101" and also "810", and only goods
            // whose shelves is "1" count.
            if ("1".equals(product.get("shelves").getAsString())
                    && product.get("category_id").getAsString().startsWith(sub.get("channelId").getAsString())) {
                goods.add(product.get("title").getAsString());
            }
        }
        View page = goodsList.findViewById(R.id.searchResultFrameLay);
        // Either the empty view shown or at least one title ends the wait, so an expected empty
        // list does not hang it.
        assertTrue(idleUntil(() -> page.findViewById(R.id.emptyRootReLay) != null
                && (page.findViewById(R.id.emptyRootReLay).getVisibility() == View.VISIBLE || !shownGoodsTitles(page).isEmpty())));
        assertEquals(goods, shownGoodsTitles(page));
    }

    /** How many sub-category pictures the banner of the right list holds. */
    private static int shownSubs(View root) {
        // A pager without an adapter counts as 0, the same as an empty one.
        if (root instanceof ViewPager) {
            return ((ViewPager) root).getAdapter() == null ? 0 : ((ViewPager) root).getAdapter().getCount();
        }
        // The instanceof test in the condition stops the loop at leaf views, and the first
        // non-zero count found wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            int count = shownSubs(((ViewGroup) root).getChildAt(i));
            if (count > 0) {
                return count;
            }
        }
        return 0;
    }

    /** The clickable view under root whose tag is that banner position. */
    private static View tagged(View root, int position) {
        // The tag must be a boxed Integer equal to position, so a String "0" or Long 0 tag never
        // matches, and the view must have a click listener.
        if (root.hasOnClickListeners() && Integer.valueOf(position).equals(root.getTag())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tagged(((ViewGroup) root).getChildAt(i), position);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
