/*
 * Checks the Cart tab against the server's state: each goods row's title and quantity, the total
 * of price times count, a quantity raised on screen and stored on the server, and the checkout
 * intent holding only the ticked goods. It also checks that the bottom button keeps 删除 in edit
 * mode, and that an empty cart shows its empty layout with 去逛逛. Each test opens the page through
 * cartPage and then waits with idleUntil until rows appear. goods and price look a cart line's
 * goods and sku price up in server.state, rows finds the adapter positions holding a given item
 * type, and money writes an amount the way the total shows it.
 */
package com.hs.yjseller.shopmamager.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The Cart tab shows the signed-in user's cart; a quantity edited there goes to the server and into the total; checkout takes the picked goods on. An empty cart says so under its title and offers to go shopping. */
public class ShopCarTest extends AppTestBase {

    @Test
    public void cartEditsQuantityAndChecksOutThePickedGoods() {
        View page = cartPage();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.mListView)).getRefreshableView();
        // Only the first user's cart lines are expected on screen; lines belonging to other users
        // in server.state are left out.
        String wid = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid").getAsString();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : server.state.getAsJsonArray("carts")) {
            if (wid.equals(line.getAsJsonObject().get("wid").getAsString())) {
                lines.add(line.getAsJsonObject());
            }
        }
        // Waits until there are as many goods rows as the user's cart lines; the loop below pairs
        // lines.get(i) with goodsRows.get(i), so it relies on the rows following the server's line
        // order.
        assertTrue(idleUntil(() -> rows(list, MarketProduct.class).size() == lines.size()));
        List<Integer> goodsRows = rows(list, MarketProduct.class);
        // a goods row is drawn, low enough for two to fit the list
        View drawn = list.getChildAt(goodsRows.get(0) - list.getFirstVisiblePosition());
        // The row needs a real height, and less than half the list's, so that at least two rows
        // fit the list.
        assertTrue(drawn.getHeight() > 0 && 2 * drawn.getHeight() < list.getHeight());
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            View row = list.getAdapter().getView(goodsRows.get(i), null, list);
            assertEquals(goods(lines.get(i)).get("title").getAsString(), text(row, R.id.tv_name));
            assertEquals("x" + lines.get(i).get("num").getAsString(), text(row, R.id.tv_goods_quantity));
            // BigDecimal keeps the sum exact: 19.90 × 2 plus 5 × 1 gives 44.80, which money writes
            // as ￥44.8.
            total = total.add(price(lines.get(i)).multiply(new BigDecimal(lines.get(i).get("num").getAsString())));
        }
        assertEquals(money(total), text(page, R.id.tv_total_price));

        JsonObject picked = lines.get(0);
        int num = picked.get("num").getAsInt();
        // Unticking every line but the first leaves the total at that line's price times its
        // count.
        for (int i = 1; i < lines.size(); i++) {
            list.getAdapter().getView(goodsRows.get(i), null, list).findViewById(R.id.tv_checkbox).performClick();
        }
        assertEquals(money(price(picked).multiply(BigDecimal.valueOf(num))), text(page, R.id.tv_total_price));
        int shopRow = rows(list, CartShop.class).get(0);
        // The shop row's button is tapped before and after the increment; only after the second
        // tap is the raised count awaited on the server.
        list.getAdapter().getView(shopRow, null, list).findViewById(R.id.tv_btn).performClick();
        list.getAdapter().getView(goodsRows.get(0), null, list).findViewById(R.id.btn_inc).performClick();
        // The total follows the new count at once, before any server reply.
        assertEquals(money(price(picked).multiply(BigDecimal.valueOf(num + 1))), text(page, R.id.tv_total_price));
        list.getAdapter().getView(shopRow, null, list).findViewById(R.id.tv_btn).performClick();
        // picked is the server-state object itself, so this wait polls the stored count.
        assertTrue(idleUntil(() -> picked.get("num").getAsInt() == num + 1));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.tv_btn_total).performClick();
        // Read as started: the cart rebuilds its shops in place when the promotion reply comes, and Robolectric keeps the extra by reference.
        List<CartShop> shops = (List<CartShop>) shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getSerializableExtra("cartShopList");
        // One shop with one goods, because every other line was unticked before checkout.
        assertEquals(1, shops.size());
        assertEquals(1, shops.get(0).getGoods().size());
        assertEquals(picked.get("cart_item_id").getAsString(), shops.get(0).getGoods().get(0).getSelect_sku().getCart_item_id());
        assertEquals(String.valueOf(num + 1), shops.get(0).getGoods().get(0).getSelect_sku().getGoods_num());
        // next takes the intent that was only peeked at above, so the opened screen is the order
        // confirmation.
        assertTrue(next() instanceof ConfirmOrderTransferActivity);
    }

    @Test
    public void inEditModeTheBottomButtonStaysDeleteWhileGoodsAreTicked() {
        View page = cartPage();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.mListView)).getRefreshableView();
        assertTrue(idleUntil(() -> !rows(list, MarketProduct.class).isEmpty()));
        // Edit mode for the whole cart turns the bottom button into 删除.
        page.findViewById(R.id.tv_all_edit).performClick();
        assertEquals("删除", text(page, R.id.tv_btn_total));
        // ticking a goods off and on again reports the totals; the button still deletes, so it keeps its word
        View goods = list.getAdapter().getView(rows(list, MarketProduct.class).get(0), null, list);
        // Two taps put the tick back as it was, so only the re-reported totals could have changed
        // the button's word.
        goods.findViewById(R.id.tv_checkbox).performClick();
        goods.findViewById(R.id.tv_checkbox).performClick();
        assertEquals("删除", text(page, R.id.tv_btn_total));
    }

    @Test
    public void anEmptyCartSaysSoAndOffersToGoShopping() {
        // Keeps every other user's cart lines and swaps the array in, so only the signed-in user's
        // cart is emptied.
        String wid = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid").getAsString();
        JsonArray others = new JsonArray();
        for (JsonElement line : server.state.getAsJsonArray("carts")) {
            if (!wid.equals(line.getAsJsonObject().get("wid").getAsString())) {
                others.add(line);
            }
        }
        server.state.add("carts", others);
        View page = cartPage();
        View empty = page.findViewById(R.id.layout_empty);
        // Waits until the empty layout is actually on screen, not just present in the view tree.
        assertTrue(idleUntil(() -> empty.getGlobalVisibleRect(new Rect())));
        assertEquals("购物车", text(page, R.id.tv_shopcar_title));
        assertTrue(shownTexts(empty).contains(RuntimeEnvironment.getApplication().getString(R.string.buying_order_cart_empty)));
        assertEquals("去逛逛", text(page, R.id.buyer_goto));
        assertTrue(page.findViewById(R.id.buyer_goto).getGlobalVisibleRect(new Rect()));
        // The checkout bar stays hidden while the cart is empty.
        assertFalse(page.findViewById(R.id.layout_btn).isShown());
    }

    /** Signs in and opens the Cart tab; returns the cart's page. */
    private static View cartPage() {
        VDNewMainActivity main = (VDNewMainActivity) signIn();
        tapTab(main, "tabContain", "Cart");
        ShopCarFragment cart = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last ShopCarFragment in the fragment list, as in the other cart test.
            cart = fragment instanceof ShopCarFragment ? (ShopCarFragment) fragment : cart;
        }
        return cart.getView();
    }

    private static JsonObject goods(JsonObject line) {
        JsonObject found = null;
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            // Gson compares the goods_id elements by value, and a later match replaces an earlier
            // one; with no match the result is null.
            found = line.get("goods_id").equals(goods.getAsJsonObject().get("goods_id")) ? goods.getAsJsonObject() : found;
        }
        return found;
    }

    private static BigDecimal price(JsonObject line) {
        BigDecimal price = null;
        for (JsonElement sku : goods(line).getAsJsonArray("skus")) {
            // The price is built from the sku's price string, so no binary-float rounding enters
            // the expected total.
            price = line.get("sku_id").equals(sku.getAsJsonObject().get("sku_id")) ? new BigDecimal(sku.getAsJsonObject().get("price").getAsString()) : price;
        }
        return price;
    }

    private static List<Integer> rows(ListView list, Class<?> kind) {
        List<Integer> rows = new ArrayList<>();
        // A null adapter gives an empty list, so callers waiting on row counts keep retrying until
        // the cart loads.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (kind.isInstance(list.getAdapter().getItem(i))) {
                rows.add(i);
            }
        }
        return rows;
    }

    /** The total as the cart shows it: a float amount. */
    private static String money(BigDecimal amount) {
        // floatValue drops trailing zeros: 44.80 becomes ￥44.8 and 10.00 becomes ￥10.0.
        return "￥" + amount.floatValue();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
