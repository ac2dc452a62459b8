package com.hs.yjseller.share_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J87: the shop settings' share opens the panel of platforms; WeChat gets the shop's link through the ShareSDK stand-in, whose report leaves the share recorded for the pages. */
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
}
