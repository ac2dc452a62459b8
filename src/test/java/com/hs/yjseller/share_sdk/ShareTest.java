package com.hs.yjseller.share_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.AddProductTest;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop settings' share opens the panel of platforms; WeChat gets the shop's link through the ShareSDK stand-in, whose report leaves the share recorded for the pages; a goods' share from its operate screen carries the goods' link. */
public class ShareTest extends AppTestBase {

    /** Signed in, opens the shop settings and taps share; returns the platform panel. */
    public static AlertDialog openShopSharePanel() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerSettingActivity.startActivity(main);
        Activity settings = next();
        assertTrue(idleUntil(() -> VkerApplication.getInstance().getShop() != null));
        settings.findViewById(R.id.shopmanager_main_share).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Signed in, opens my first goods' operate screen from the goods manager and, once its detail is in, taps that platform of
     * its share grid; returns the goods' link on the stand-in.
     */
    public static String shareMyFirstGoods(String platform) {
        ListView list = AddProductTest.myGoods();
        int first = list.getHeaderViewsCount();
        String link = server.url() + "/goods/buy?goods_id=" + ((MarketProduct) list.getAdapter().getItem(first)).getWk_itemid();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getAdapter().getItemId(first));
        Activity operate = next();
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        GridView platforms = (GridView) operate.findViewById(R.id.shareGridview);
        int tapped = 0;
        while (!platform.equals(((Platform) platforms.getAdapter().getItem(tapped)).getName())) {
            tapped++;
        }
        platforms.performItemClick(null, tapped, tapped);
        shadowOf(Looper.getMainLooper()).idle();
        return link;
    }

    /** The labels of the panel's platform rows. */
    public static List<String> platforms(AlertDialog panel) {
        ListView rows = panel.getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            labels.add(String.valueOf(rows.getAdapter().getItem(i)));
        }
        return labels;
    }

    @Test
    public void shopShareGoesToThePickedPlatform() {
        AlertDialog panel = openShopSharePanel();
        List<String> labels = platforms(panel);
        assertTrue(labels.containsAll(Arrays.asList("微信好友", "朋友圈", "QQ好友", "新浪微博", "短信", "复制链接", "二维码")));
        shadowOf(panel).clickOnItem(labels.indexOf("微信好友"));
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject shared = new Gson().toJsonTree(VkerApplication.getInstance().getAppActionParams()).getAsJsonObject();
        assertEquals("share", shared.get("actionName").getAsString());
        String location = server.url() + "/shop/index?aid=" + server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("shop_id").getAsString();
        assertEquals(location + "&channel=weixin", shared.getAsJsonObject("params").getAsJsonObject("weixin").get("link").getAsString());
    }

    @Test
    public void goodsShareCarriesItsLink() {
        String link = shareMyFirstGoods(Wechat.NAME);
        JsonObject shared = new Gson().toJsonTree(VkerApplication.getInstance().getAppActionParams()).getAsJsonObject();
        assertEquals(link + "&channel=weixin", shared.getAsJsonObject("params").getAsJsonObject("weixin").get("link").getAsString());
    }
}
