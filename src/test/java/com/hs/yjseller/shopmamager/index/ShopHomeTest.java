package com.hs.yjseller.shopmamager.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.share_sdk.ShareTest;
import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A shop home opened by the shop's aid shows the shop's name, its coupons, its group-buy goods and its goods on shelf, and its share offers the platforms the server's share gives; its category page shows the shop's categories; following it sends a signed-out buyer to log in. Its coupon's 领取, signed in, takes the coupon on the server, and the shop home shows it taken. Its title bar (返回, the search) stands above the shop and its bottom bar (商品分类, 联系客服, 购物车) below it, each a 48dp word in the window. */
public class ShopHomeTest extends AppTestBase {

    @Test
    public void shopShowsItsNameGoodsAndCategoriesAndFollowAsksToLogIn() {
        Activity main = startTo("VDNewMainActivity");
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        List<String> expected = new ArrayList<>();
        for (JsonElement goods : server.state.getAsJsonArray("goods")) {
            JsonObject item = goods.getAsJsonObject();
            if (shop.get("shop_id").equals(item.get("shop_id")) && "1".equals(item.get("shelves").getAsString())) {
                expected.add(item.get("title").getAsString());
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopHomeActivity.startActivity(main, shop.get("shop_id").getAsString());
        Activity home = next();
        assertTrue(home instanceof ShopHomeActivity);
        TextView name = (TextView) home.findViewById(R.id.shop_name);
        assertTrue(idleUntil(() -> name.getText().length() > 0 && shownTitles(home).size() == expected.size()));
        assertEquals(shop.get("name").getAsString(), name.getText().toString());
        assertEquals(expected, shownTitles(home));

        // the shop's coupons not expired, by their amounts, and the shop's goods in a group buy, by their titles
        List<String> coupons = new ArrayList<>();
        for (JsonElement item : server.state.getAsJsonArray("coupons")) {
            JsonObject coupon = item.getAsJsonObject();
            if (shop.get("shop_id").equals(coupon.get("shop_id")) && coupon.get("endDate").getAsString().compareTo(LocalDate.now().toString()) >= 0) {
                coupons.add("¥" + coupon.get("amount").getAsString());
            }
        }
        List<String> topic = new ArrayList<>();
        for (JsonElement group : server.state.getAsJsonArray("groupons")) {
            JsonObject goods = server.find("goods", "goods_id", group.getAsJsonObject().get("goods_id").getAsString());
            if (shop.get("shop_id").equals(goods.get("shop_id")) && "1".equals(goods.get("shelves").getAsString())) {
                topic.add(goods.get("title").getAsString());
            }
        }
        assertFalse(coupons.isEmpty() || topic.isEmpty());
        assertTrue(idleUntil(() -> shownTexts(home.findViewById(R.id.shop_coupon_rv)).containsAll(coupons)
                && shownTexts(((ShopHomeActivity) home).shopTopicRv).containsAll(topic)));
        // the title bar's 返回 and search over the shop, the bottom bar's 商品分类, 联系客服 and 购物车 under it: whole in the window at 48dp with their words
        tappable(home.findViewById(R.id.leftBtn), "返回");
        tappable(home.findViewById(R.id.title), "搜索店内商品");
        tappable(home.findViewById(R.id.goods_classify), "商品分类");
        tappable(home.findViewById(R.id.connect_server), "联系客服");
        tappable(home.findViewById(R.id.go_shop_car), "购物车");
        View scroll = home.findViewById(R.id.scroll_view);
        assertTrue(scroll.getHeight() > 0 && scroll.getTop() >= home.findViewById(R.id.layoutTitleBar).getBottom());

        home.findViewById(R.id.shop_share_btn).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        List<String> labels = ShareTest.platforms(panel);
        assertEquals(Arrays.asList("微信好友", "朋友圈", "QQ好友", "QQ空间"), labels);
        shadowOf(panel).clickOnItem(labels.indexOf("微信好友"));
        shadowOf(Looper.getMainLooper()).idle();

        // a category with two sub-categories (BAR围巾区: BAR羊毛, BAR真丝), a new record of the shop's
        JsonObject scarves = new Gson().fromJson("{name: 'BAR围巾区', child: [{name: 'BAR羊毛'}, {name: 'BAR真丝'}]}", JsonObject.class);
        scarves.add("shop_id", shop.get("shop_id"));
        server.state.getAsJsonArray("shopCategories").add(scarves);
        home.findViewById(R.id.goods_classify).performClick();
        Activity classify = next();
        assertTrue(classify instanceof ShopClassifyActivity);
        ListView list = (ListView) classify.findViewById(R.id.listview);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() > 0));
        // its title bar 返回 | 店铺分类 | ⋮ (更多) at the top, 48dp, each whole in it; under it 全部商品 whole at 48dp, and a finger's tap on it opens all the shop's goods
        View bar = classify.findViewById(R.id.layoutTitleBar);
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        assertTrue(bar.getTop() == 0 && bar.getHeight() < 56 * bar.getResources().getDisplayMetrics().density);
        for (int id : new int[]{R.id.btn_left, R.id.title, R.id.btn_right}) {
            int[] at = new int[2];
            classify.findViewById(id).getLocationInWindow(at);
            assertTrue(at[1] >= barAt[1] && at[1] + classify.findViewById(id).getHeight() <= barAt[1] + bar.getHeight());
        }
        tappable(classify.findViewById(R.id.btn_left), "返回");
        assertEquals(Arrays.asList("店铺分类"), shownTexts(classify.findViewById(R.id.title)));
        View more = classify.findViewById(R.id.btn_right);
        assertTrue(whole(more) && "更多".equals(more.getContentDescription()) && ((ImageView) more).getDrawable() != null);
        tappable(classify.findViewById(R.id.allLayout), "全部商品");
        AddressTest.touch(classify.findViewById(R.id.allLayout));
        Activity all = next();
        assertTrue(all instanceof ShopAllProductActivity && shop.get("shop_id").getAsString().equals(all.getIntent().getStringExtra("aid")));
        List<String> categories = new ArrayList<>();
        for (JsonElement category : server.state.getAsJsonArray("shopCategories")) {
            if (shop.get("shop_id").equals(category.getAsJsonObject().get("shop_id"))) {
                categories.add(category.getAsJsonObject().get("name").getAsString());
                for (JsonElement child : category.getAsJsonObject().getAsJsonArray("child")) {
                    categories.add(child.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.classify_group_title)).getText().toString());
            GridView children = (GridView) row.findViewById(R.id.classify_group_grid);
            for (int j = 0; j < children.getAdapter().getCount(); j++) {
                shown.add(((TextView) children.getAdapter().getView(j, null, children).findViewById(R.id.classify_item_name)).getText().toString());
            }
        }
        assertEquals(categories, shown);
        // scrolled to BAR围巾区, both its sub-categories stand whole in the window with their words, and a finger's tap on BAR真丝 opens its goods
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View wool = null;
        View silk = null;
        View scarfTitle = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.classify_group_title);
            scarfTitle = "BAR围巾区".equals(title.getText().toString()) ? title : scarfTitle;
            GridView children = (GridView) list.getChildAt(i).findViewById(R.id.classify_group_grid);
            for (int j = 0; j < children.getChildCount(); j++) {
                List<String> words = shownTexts(children.getChildAt(j));
                wool = words.contains("BAR羊毛") ? children.getChildAt(j) : wool;
                silk = words.contains("BAR真丝") ? children.getChildAt(j) : silk;
            }
        }
        assertTrue(wool != null && whole(wool) && silk != null && whole(silk));
        AddressTest.touch(silk);
        Activity goods = next();
        assertTrue(goods instanceof ShopIndexSearchV4Activity);
        assertTrue(idleUntil(() -> shownTexts(goods.getWindow().getDecorView()).contains("BAR真丝")));
        // the category's title BAR围巾区 stands whole, and a finger's tap on it opens the goods of the whole category
        assertTrue(scarfTitle != null && whole(scarfTitle));
        AddressTest.touch(scarfTitle);
        Activity category = next();
        assertTrue(category instanceof ShopIndexSearchV4Activity);
        assertTrue(idleUntil(() -> shownTexts(category.getWindow().getDecorView()).contains("BAR围巾区")));
        AddressTest.touch(classify.findViewById(R.id.btn_left));
        assertTrue(classify.isFinishing());

        home.findViewById(R.id.shop_enshrine).performClick();
        assertTrue(next() instanceof CheckLoginTool);
        assertTrue(next() instanceof MainLoginDialog);
        home.findViewById(R.id.leftBtn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void contactingAShopWithoutOnlineServiceAsksToCallIt() {
        Activity main = signIn();
        String aid = "20002";
        assertNull(server.find("shopServices", "aid", aid));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopHomeActivity.startActivity(main, aid);
        next().findViewById(R.id.connect_server).performClick();
        Activity screen = next();
        while (screen != null && !(screen instanceof ConsultTransitActivity)) {
            screen = next();
        }
        // the dialog's 确定 and 取消 answer its question: whether to call the shop
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm_btn).isShown()));
        List<String> texts = shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList(main.getString(R.string.s17d_no_cus_service_call), "确定", "取消")));
        // 确定 offers the shop's phone number
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm_btn).performClick();
        assertTrue(idleUntil(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13800000002")));
    }

    /** v shows whole within its window, 48dp high, with the word among its texts. */
    private static void tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertTrue(shownTexts(v).contains(word));
    }

    @Test
    public void couponTakenOnTheShopHomeShowsTaken() {
        Activity main = signIn();
        JsonObject coupon = server.find("coupons", "pid", "95001");
        JsonPrimitive wid = new JsonPrimitive(GlobalHolder.getHolder().getUser().wid);
        assertFalse(coupon.getAsJsonArray("receivers").contains(wid));
        String amount = "¥" + coupon.get("amount").getAsString();
        String threshold = "满" + coupon.get("every").getAsString() + "元可用";
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopHomeActivity.startActivity(main, coupon.get("shop_id").getAsString());
        View row = couponRow(next(), amount);
        assertEquals(Arrays.asList(amount, threshold, "领取"), shownTexts(row));
        row.performClick();
        next();
        assertTrue(idleUntil(() -> coupon.getAsJsonArray("receivers").contains(wid) && "领取成功".equals(ShadowToast.getTextOfLatestToast())));

        // the shop home reads its coupons on opening: there the coupon shows taken
        ShopHomeActivity.startActivity(main, coupon.get("shop_id").getAsString());
        assertEquals(Arrays.asList(amount, threshold, "已领取"), shownTexts(couponRow(next(), amount)));
    }

    /** The shop home's coupon row that shows that amount, once it shows. */
    private static View couponRow(Activity home, String amount) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.shop_coupon_rv);
        View[] row = new View[1];
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = shownTexts(list.getChildAt(i)).contains(amount) ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** The goods names of the shop's goods grid. */
    private static List<String> shownTitles(Activity home) {
        GridView grid = ((ShopHomeActivity) home).goodsGridView.getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
