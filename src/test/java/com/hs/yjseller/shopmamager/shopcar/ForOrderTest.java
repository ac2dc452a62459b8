/*
 * Opens the Cart tab, taps its promotion row, and on the promotion's add-on page adds one goods to
 * the cart through the sku dialog, then one more through the cell's +, checking the server's cart
 * after each step. The test first edits server.state so that goods starts out of the cart, then
 * follows sign-in, tab, fragment, list row, add-on page, goods cell and dialog in that order, each
 * step waiting with idleUntil until the screen has loaded. inCart reads the expected counts
 * straight from the server's cart lines, so the screen and the stored state are checked against
 * each other.
 */
package com.hs.yjseller.shopmamager.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionProduct;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.ordermanager.buys.PayTest;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.tagView.TagView;
import com.wellatra.library.net.bean.model.ActionItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cart's promotion row opens the promotion's add-on page with its goods and no ended-promotion tip; adding one puts it in the cart on the server. */
public class ForOrderTest extends AppTestBase {

    @Test
    public void promotionRowOpensItsGoodsAndAddsOneToTheCart() {
        // the promotion's first goods is not in the cart: its cell offers 加入购物车 (a goods in the cart shows its stepper)
        String notInCart = server.state.getAsJsonArray("promotions").get(0).getAsJsonObject().getAsJsonArray("goods_ids").get(0).getAsString();
        // Dropping the cart line that holds the promotion's first goods makes its cell start in
        // the add-to-cart state rather than the stepper.
        server.state.getAsJsonArray("carts").remove(server.find("carts", "goods_id", notInCart));
        VDNewMainActivity main = (VDNewMainActivity) signIn();
        tapTab(main, "tabContain", "Cart");
        ShopCarFragment cart = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The ternary keeps the last ShopCarFragment among the attached fragments; if none is
            // attached, cart stays null and the next line fails.
            cart = fragment instanceof ShopCarFragment ? (ShopCarFragment) fragment : cart;
        }
        ListView list = ((PullToRefreshListView) cart.getView().findViewById(R.id.mListView)).getRefreshableView();
        // A one-element array lets the lambda below write the found index, since a lambda may only
        // capture effectively final locals.
        int[] row = {-1};
        assertTrue(idleUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // Keeps the index of the last ActionItem in the list; the null-adapter guard and
                // idleUntil's retries cover the time before the cart has loaded, while row stays
                // -1.
                row[0] = list.getAdapter().getItem(i) instanceof ActionItem ? i : row[0];
            }
            return row[0] >= 0;
        }));
        // Clearing earlier started intents means the activity read next is the one this row's tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.getAdapter().getView(row[0], null, list).findViewById(R.id.rl_itemlayout).performClick();
        ForOrderActivity page = (ForOrderActivity) next();
        JsonObject promotion = server.state.getAsJsonArray("promotions").get(0).getAsJsonObject();
        RecyclerView goods = (RecyclerView) page.findViewById(R.id.fororder_recyclerView);
        int[] first = {-1};
        assertTrue(idleUntil(() -> {
            // Walking down from the last position leaves first at the lowest index holding a
            // PromotionProduct with goods info; the size check keeps get(i) inside infoList when
            // the adapter counts more items than it holds.
            for (int i = goods.getAdapter().getItemCount() - 1; i >= 0; i--) {
                first[0] = page.infoList.size() > i && page.infoList.get(i) instanceof PromotionProduct && ((PromotionProduct) page.infoList.get(i)).getGoodsInfo() != null ? i : first[0];
            }
            return first[0] >= 0;
        }));
        assertFalse(page.findViewById(R.id.empty_text).isShown());
        String goodsId = ((PromotionProduct) page.infoList.get(first[0])).getGoodsInfo().getWp_goods_id();
        assertTrue(promotion.getAsJsonArray("goods_ids").toString().contains(goodsId));
        // the cell on screen shows its add-to-cart as a 48dp button with its word
        goods.scrollToPosition(first[0]);
        // Scrolling first lets the RecyclerView bind a view holder for that position before its
        // button is read.
        assertTrue(idleUntil(() -> goods.findViewHolderForAdapterPosition(first[0]).itemView.findViewById(R.id.add_cart).isShown()));
        TextView addCart = (TextView) goods.findViewHolderForAdapterPosition(first[0]).itemView.findViewById(R.id.add_cart);
        assertEquals("加入购物车", addCart.getText().toString());
        // 48dp turned into pixels by the screen density: at density 2.0 the button must be at
        // least 96px tall.
        assertTrue(addCart.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        addCart.performClick();
        // Waits for a dialog that holds tv_goods_price, so any other dialog that happens to be
        // showing is not taken for the sku dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_goods_price) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject sku = server.find("goods", "goods_id", goodsId).getAsJsonArray("skus").get(0).getAsJsonObject();
        // before a sku is picked the dialog shows the goods' price
        assertTrue(((TextView) dialog.findViewById(R.id.tv_goods_price)).getText().toString().contains(server.find("goods", "goods_id", goodsId).get("sale_price").getAsString()));
        // Taken here rather than assumed to be 0, so the +1 and +2 checks still hold if other cart
        // lines carry the same goods.
        int before = inCart(goodsId);
        // the first sku tag (R.drawable.tag, as every sku tag) looks one way unchecked and another checked
        ViewGroup tags = (ViewGroup) dialog.findViewById(R.id.filter_tag_view);
        TagView firstTag = null;
        // Walking down from the last child leaves firstTag at the lowest-index TagView among the
        // tag view's children.
        for (int i = tags.getChildCount() - 1; i >= 0; i--) {
            firstTag = tags.getChildAt(i) instanceof TagView ? (TagView) tags.getChildAt(i) : firstTag;
        }
        assertFalse(firstTag.isChecked());
        // getCurrent gives the drawable for the tag's present state; identity checks show a click
        // swaps it and a second click brings back the same unchecked instance.
        Drawable unchecked = firstTag.getBackground().getCurrent();
        firstTag.performClick();
        assertTrue(firstTag.isChecked());
        assertNotSame(unchecked, firstTag.getBackground().getCurrent());
        firstTag.performClick();
        assertSame(unchecked, firstTag.getBackground().getCurrent());
        // The sku is chosen by the first sku's name before the bottom button confirms the add.
        PayTest.tap(dialog.getWindow().getDecorView(), sku.get("sku_name").getAsString());
        dialog.findViewById(R.id.select_btn_bottom).performClick();
        // With before at 0, this waits until the server's cart holds 1 of the goods.
        assertTrue(idleUntil(() -> inCart(goodsId) == before + 1));
        // now in the cart, the cell shows its count between − and +; + adds one more through the sku dialog
        assertTrue(idleUntil(() -> goods.findViewHolderForAdapterPosition(first[0]).itemView.findViewById(R.id.right).isShown() && !dialog.isShowing()));
        View cell = goods.findViewHolderForAdapterPosition(first[0]).itemView;
        assertEquals(String.valueOf(before + 1), ((TextView) cell.findViewById(R.id.number_txt)).getText().toString());
        View plus = cell.findViewById(R.id.right);
        float dp = page.getResources().getDisplayMetrics().density;
        // Both sides of + must reach 48dp, e.g. 144px each at density 3.0.
        assertTrue(plus.getWidth() >= 48 * dp && plus.getHeight() >= 48 * dp);
        plus.performClick();
        assertTrue(idleUntil(dialog::isShowing));
        // the add-on page's sku dialog shows only 确定, whole on screen at 48dp (not 加入购物车/立即购买)
        TextView ok = (TextView) dialog.findViewById(R.id.select_btn_bottom);
        assertTrue(idleUntil(() -> ok.isShown() && ok.getHeight() > 0));
        assertEquals("确定", ok.getText().toString());
        assertFalse(dialog.findViewById(R.id.select_btn_left).isShown() || dialog.findViewById(R.id.select_btn_right).isShown());
        android.graphics.Rect seen = new android.graphics.Rect();
        // getGlobalVisibleRect is false when the button is wholly off screen, and a visible height
        // equal to its full height means no part is clipped.
        assertTrue(ok.getGlobalVisibleRect(seen) && seen.height() == ok.getHeight() && ok.getHeight() >= 48 * dp);
        PayTest.tap(dialog.getWindow().getDecorView(), sku.get("sku_name").getAsString());
        ok.performClick();
        // The cell's count and the server's total must both reach before + 2, e.g. 2 when the
        // goods started out of the cart.
        assertTrue(idleUntil(() -> String.valueOf(before + 2).equals(((TextView) goods.findViewHolderForAdapterPosition(first[0]).itemView.findViewById(R.id.number_txt)).getText().toString())));
        assertEquals(before + 2, inCart(goodsId));
    }

    /**
     * Sums num over every cart line with this goods id, whoever's cart it is in: lines holding 2
     * and 1 give 3, and no line gives 0.
     */
    private static int inCart(String goodsId) {
        int num = 0;
        for (JsonElement line : server.state.getAsJsonArray("carts")) {
            num += goodsId.equals(line.getAsJsonObject().get("goods_id").getAsString()) ? line.getAsJsonObject().get("num").getAsInt() : 0;
        }
        return num;
    }
}
