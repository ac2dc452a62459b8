package com.hs.yjseller.shopmamager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shop settings show the server's shop name; a name saved on the name screen is changed on the server and shown; so is a contact address chosen on the region wheels, and so are the picked auto-close and confirm-receipt times. */
public class ShopSettingsTest extends AppTestBase {

    @Test
    public void settingsShowTheShopNameAndASavedNameReplacesIt() {
        Activity settings = settings();
        assertTrue(settings instanceof ShopManagerSettingActivity);
        TextView shown = (TextView) settings.findViewById(R.id.shopmanager_name_status);
        assertTrue(idleUntil(() -> shop().get("title").getAsString().equals(shown.getText().toString())));

        settings.findViewById(R.id.shopsetting_name).performClick();
        Activity editor = next();
        assertTrue(editor instanceof ShopSettingNameActivity);
        TextView name = (TextView) editor.findViewById(R.id.name);
        assertEquals(shown.getText().toString(), name.getText().toString());
        String renamed = name.getText() + "旗舰店";
        name.setText(renamed);
        editor.findViewById(R.id.shopsetting_name_save).performClick();
        assertTrue(idleUntil(editor::isFinishing));
        assertEquals(renamed, shop().get("title").getAsString());

        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertTrue(idleUntil(() -> renamed.equals(shown.getText().toString())));
    }

    @Test
    public void emptyNameIsRefusedWithoutCallingTheServer() {
        Activity settings = settings();
        String title = shop().get("title").getAsString();
        settings.findViewById(R.id.shopsetting_name).performClick();
        Activity editor = next();
        ((TextView) editor.findViewById(R.id.name)).setText("");
        editor.findViewById(R.id.shopsetting_name_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("请输入内容", shadowOf(tip).getMessage().toString());
        assertEquals(title, shop().get("title").getAsString());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void contactAddressWheelsListRegionsAndTheChosenOneIsSaved() {
        Activity settings = settings();
        TextView address = (TextView) settings.findViewById(R.id.shopsetting_mjlxdz_txt);
        assertTrue(idleUntil(() -> "浙江省 杭州市".equals(address.getText().toString())));
        View row = settings.findViewById(R.id.shopsetting_mjlxdz);
        // the row a user taps shows its word beside the address
        assertTrue(row.getHeight() > 0 && shownTexts(row).contains("卖家联系地址"));
        row.performClick();
        ShopSettingSzdActivity szd = (ShopSettingSzdActivity) next();
        // the first province is a municipality: the second wheel shows the areas of its one city
        assertEquals("北京", szd.provinceWheelView.getAdapter().getItem(0));
        assertEquals("东城区", szd.cityWheelView.getAdapter().getItem(0));
        szd.provinceWheelView.setCurrentItem(2);
        assertEquals("深圳市", szd.cityWheelView.getAdapter().getItem(1));
        szd.cityWheelView.setCurrentItem(1);
        szd.setting_dz_edit.setText("南山大道1号");
        szd.saveBtn.performClick();
        assertTrue(idleUntil(szd::isFinishing));
        assertEquals("广东/深圳市/南山大道1号", shop().get("province").getAsString() + "/" + shop().get("city").getAsString()
                + "/" + shop().get("street_address").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertTrue(idleUntil(() -> "广东 深圳市".equals(address.getText().toString())));
    }

    /** Opened as its generated subclass, the address screen keeps the title, wheels and save button its parent set up. */
    @Test
    public void generatedAddressScreenKeepsItsWiredViews() {
        signIn();
        Activity szd = Robolectric.buildActivity(ShopSettingSzdActivity_.class).setup().get();
        assertEquals("所在地", ((TextView) szd.findViewById(R.id.common_toplayout_title)).getText().toString());
        assertEquals("北京", ((WheelView) szd.findViewById(R.id.whell_province)).getAdapter().getItem(0));
        assertTrue(szd.findViewById(R.id.save_menu).hasOnClickListeners());
    }

    /** As the shop was found (orders closed after 1 day, receipt confirmed after 5 days): 3天 and 7天 picked are stored and shown again on reopening. */
    @Test
    public void pickedOrderTimesAreStoredAndShownAgain() {
        shop().addProperty("confirm_receipt_day", 5);
        Activity settings = settings();
        assertTrue(idleUntil(() -> times(settings).equals("1天/5天")));
        pick(settings, R.id.shopsetting_zdgb, "3天");
        assertTrue(idleUntil(() -> shop().get("order_closed_time").getAsInt() == 4320));
        // the row shows the picked time at once
        assertTrue(idleUntil(() -> times(settings).equals("3天/5天")));
        pick(settings, R.id.shopsetting_zdqrsh, "7天");
        assertTrue(idleUntil(() -> shop().get("confirm_receipt_day").getAsInt() == 7));

        settings.finish();
        ShopManagerSettingActivity.startActivity(settings);
        Activity reopened = next();
        assertTrue(idleUntil(() -> times(reopened).equals("3天/7天")));
    }

    /** The auto-close and confirm-receipt rows' values. */
    private static String times(Activity settings) {
        return ((TextView) settings.findViewById(R.id.shopmanager_zdgb_status)).getText() + "/" + ((TextView) settings.findViewById(R.id.shopmanager_zdqrsh_status)).getText();
    }

    /** Taps the row and picks that choice in its dialog. */
    private static void pick(Activity settings, int row, String choice) {
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choice.equals(choices.getAdapter().getItem(i).toString())) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
            }
        }
    }

    /** Signs in and opens the shop settings. */
    private static Activity settings() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerSettingActivity.startActivity(main);
        return next();
    }

    /** The signed-in seller's shop on the server. */
    private static JsonObject shop() {
        String id = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("shop_id").getAsString();
        for (JsonElement shop : server.state.getAsJsonArray("shops")) {
            if (id.equals(shop.getAsJsonObject().get("shop_id").getAsString())) {
                return shop.getAsJsonObject();
            }
        }
        throw new AssertionError("no shop " + id);
    }
}
