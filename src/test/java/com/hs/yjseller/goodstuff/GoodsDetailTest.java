package com.hs.yjseller.goodstuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.module.fightgroup.activity.GoodsShopRouteActivity;
import com.hs.yjseller.module.fightgroup.activity.MarketPageActivity;
import com.hs.yjseller.module.fightgroup.view.GDetailSkuSelectDialog;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.share_sdk.ShareTest;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.shopmamager.index.ShopIndexActivity;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.view.tagView.TagView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A goods card opens the goods detail with the goods' title (on the first screen) and price, a goods of its recommend grid that goods' detail; its more menu's 分享 opens the share; its shop row and its 店铺 button open the goods' shop, the shop row's page with its tabs; buy now opens the sku dialog, and the picked sku goes on to the order. */
public class GoodsDetailTest extends AppTestBase {

    @Test
    public void goodsShowsTitleAndPriceAndBuysThePickedSku() {
        Activity main = startTo("VDNewMainActivity");
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        JsonObject goods = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject sku = goods.getAsJsonArray("skus").get(1).getAsJsonObject();
        // four goods on shelf, the last with a long name, make two rows of the 为您推荐 grid
        server.state.getAsJsonArray("goods").get(2).getAsJsonObject().addProperty("shelves", "1");
        server.state.getAsJsonArray("goods").get(3).getAsJsonObject().addProperty("title", "加厚水洗牛仔裤男款直筒宽松长裤");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsDetailActivity.startActivityGoods(main, goods.get("shop_id").getAsString(), goods.get("goods_id").getAsString(), null, null);
        Activity detail = next();
        assertTrue(detail instanceof GoodsDetailActivity);
        TextView title = (TextView) detail.findViewById(R.id.tv_goods_title);
        assertTrue(idleUntil(() -> title.getText().length() > 0));
        assertEquals(goods.get("title").getAsString(), title.getText().toString().trim());
        assertTrue(title.getGlobalVisibleRect(new Rect()));
        assertEquals(money(goods.get("sale_price").getAsString()), text(detail.findViewById(R.id.tv_new_price_detail)));

        // a goods of the 为您推荐 grid opens that goods' own detail
        GridView recommend = (GridView) detail.findViewById(R.id.grid_detail_recommend);
        assertTrue(idleUntil(() -> recommend.getAdapter().getCount() > 3));
        View recommendBox = detail.findViewById(R.id.layout_detial_goods_recommend);
        assertTrue(recommendBox.isShown() && shownTexts(recommendBox).contains("为您推荐"));
        // at the end of the scroll the grid's last row shows whole above the bottom bar
        ScrollView page = (ScrollView) recommendBox.getParent().getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        View last = recommend.getChildAt(recommend.getChildCount() - 1);
        Rect shown = new Rect();
        int[] bar = new int[2];
        detail.findViewById(R.id.layout_detial_bottom).getLocationOnScreen(bar);
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight() && shown.bottom <= bar[1]);
        int other = goods.get("goods_id").getAsString().equals(((MarketProduct) recommend.getAdapter().getItem(0)).getGoods_id()) ? 1 : 0;
        MarketProduct tapped = (MarketProduct) recommend.getAdapter().getItem(other);
        recommend.performItemClick(null, other, other);
        TextView otherTitle = (TextView) next().findViewById(R.id.tv_goods_title);
        assertTrue(idleUntil(() -> tapped.getTitle().equals(otherTitle.getText().toString().trim())));

        // the more menu's 分享 opens the share panel with the goods' share the server gives
        CreateGroupTest.tapMenu(detail.findViewById(R.id.btn_detial_more), "分享");
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel != null && panel.isShowing());
        shadowOf(panel).clickOnItem(ShareTest.platforms(panel).indexOf("微信好友"));
        shadowOf(Looper.getMainLooper()).idle();

        String shopName = server.find("shops", "shop_id", goods.get("shop_id").getAsString()).get("name").getAsString();
        // the shop has a follower and a certified company: the guest sees the follower count, and its intro tab the badge
        JsonObject follow = new JsonObject();
        follow.addProperty("wid", "10005");
        follow.addProperty("shop_id", goods.get("shop_id").getAsString());
        server.list("follows").add(follow);
        JsonObject company = new JsonObject();
        company.addProperty("company_name", "杭州测试贸易有限公司");
        server.find("shops", "shop_id", goods.get("shop_id").getAsString()).add("company", company);
        Activity shopPage = opensShop(detail, R.id.layout_detail_shop_btn, GoodsShopRouteActivity.class, ShopIndexActivity.class, R.id.view_index_header_shop_name_txt, shopName);
        assertTrue(idleUntil(() -> "1".equals(text(shopPage.findViewById(R.id.view_index_header_shop_attention_txt)))));
        shopPageShowsItsTabs(shopPage, goods.get("shop_id").getAsString());
        // the guest's follow control shows unfollowed (it was 0x0) and a tap asks the guest to log in
        View followIcon = shopPage.findViewById(R.id.view_index_header_shop_enshrine_img);
        assertTrue(whole(followIcon));
        followIcon.performClick();
        assertTrue(next() instanceof CheckLoginTool);
        assertTrue(next() instanceof MainLoginDialog);
        opensShop(detail, R.id.tv_shop, MarketPageActivity.class, ShopHomeActivity.class, R.id.shop_name, shopName);

        detail.findViewById(R.id.layout_bottom_btn2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GDetailSkuSelectDialog && dialog.isShowing());
        // buy before a sku is picked: the dialog stays and no order opens
        dialog.findViewById(R.id.select_btn_bottom).performClick();
        assertTrue(dialog.isShowing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        ViewGroup tags = (ViewGroup) dialog.findViewById(R.id.filter_tag_view);
        // the first sku tag (R.drawable.tag_bg2, as every sku tag) looks one way unchecked and another checked
        TagView firstTag = null;
        for (int i = tags.getChildCount() - 1; i >= 0; i--) {
            firstTag = tags.getChildAt(i) instanceof TagView ? (TagView) tags.getChildAt(i) : firstTag;
        }
        Drawable unchecked = firstTag.getBackground().getCurrent();
        firstTag.performClick();
        assertNotSame(unchecked, firstTag.getBackground().getCurrent());
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (tags.getChildAt(i) instanceof TagView && sku.get("sku_name").getAsString().equals(text(tags.getChildAt(i)))) {
                tags.getChildAt(i).performClick();
            }
        }
        assertSame(unchecked, firstTag.getBackground().getCurrent());
        assertEquals(money(sku.get("price").getAsString()), text(dialog.findViewById(R.id.price)));
        assertTrue(text(dialog.findViewById(R.id.tvGoodsStock)).endsWith(sku.get("stock").getAsString()));
        dialog.findViewById(R.id.select_btn_bottom).performClick();
        Activity order = next();
        assertTrue(order instanceof ConfirmOrderTransferActivity);
        CartShop shop = ((List<CartShop>) order.getIntent().getSerializableExtra("cartShopList")).get(0);
        assertEquals(sku.get("sku_id").getAsString(), shop.getGoods().get(0).getSelect_sku().getGood_sku_id());
        assertEquals(goods.get("goods_id").getAsString(), shop.getGoods().get(0).getSelect_sku().getGoods_id());

        // a goods without a market price shows its detail too
        JsonObject plain = server.state.getAsJsonArray("goods").get(1).getAsJsonObject();
        plain.remove("market_price");
        GoodsDetailActivity.startActivityGoods(main, plain.get("shop_id").getAsString(), plain.get("goods_id").getAsString(), null, null);
        TextView plainTitle = (TextView) next().findViewById(R.id.tv_goods_title);
        assertTrue(idleUntil(() -> plain.get("title").getAsString().equals(plainTitle.getText().toString().trim())));
    }

    /** Taps the detail's view, which passes through the route screen to the shop screen; that screen shows the shop's name. */
    private static Activity opensShop(Activity detail, int tapped, Class<?> route, Class<?> shop, int nameView, String name) {
        detail.findViewById(tapped).performClick();
        assertTrue(route.isInstance(next()));
        Activity screen = next();
        assertTrue(shop.isInstance(screen));
        TextView shown = (TextView) screen.findViewById(nameView);
        assertTrue(idleUntil(() -> name.equals(shown.getText().toString())));
        return screen;
    }

    /**
     * The plain shop page shows its four tabs, the first with the shop's own page; the 全部商品 shortcut opens the tab of the
     * shop's goods on shelf, and 店铺简介 the tab that tells where the shop is.
     */
    private static void shopPageShowsItsTabs(Activity shopPage, String shopId) {
        SlideGuideMenu tabs = (SlideGuideMenu) shopPage.findViewById(R.id.view_index_radios);
        assertEquals(4, tabs.getMenuCount());
        ViewGroup page = (ViewGroup) shopPage.findViewById(R.id.view_index_contain);
        assertTrue(idleUntil(() -> (server.url() + "/shop/index?aid=" + shopId).equals(shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl())));

        List<String> onShelf = new ArrayList<>();
        for (JsonElement item : server.state.getAsJsonArray("goods")) {
            if (shopId.equals(item.getAsJsonObject().get("shop_id").getAsString()) && "1".equals(item.getAsJsonObject().get("shelves").getAsString())) {
                onShelf.add(item.getAsJsonObject().get("title").getAsString());
            }
        }
        shopPage.findViewById(R.id.iv_qbsp).performClick();
        assertTrue(tabs.getMenuView(2).isChecked());
        List<String> shown = new ArrayList<>();
        assertTrue(idleUntil(() -> {
            GridView grid = ((PullToRefreshStaggeredGridView) page.findViewById(R.id.staggered_gridview)).getRefreshableView();
            shown.clear();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (grid.getAdapter().getItem(i) instanceof MarketProduct) {
                    shown.add(((MarketProduct) grid.getAdapter().getItem(i)).getTitle());
                }
            }
            return shown.equals(onShelf);
        }));

        shopPage.findViewById(R.id.iv_dpjj).performClick();
        JsonObject shop = server.find("shops", "shop_id", shopId);
        String address = shop.get("province").getAsString() + shop.get("city").getAsString() + shop.get("area").getAsString();
        assertTrue(idleUntil(() -> address.equals(text(page.findViewById(R.id.szdTxt)))));
        assertTrue(idleUntil(() -> page.findViewById(R.id.iv_shop_auth).getVisibility() == View.VISIBLE));
    }

    private static String money(String amount) {
        return "¥" + new BigDecimal(amount).setScale(2);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
