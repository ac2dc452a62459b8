package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.view.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J82: from the My tab's settings, a new nickname is saved on the server and shown; clearing the cache, once confirmed, runs and says so; night quiet hours are kept by the server and the preferences. */
public class SettingsTest extends AppTestBase {

    private static JsonObject shop() {
        return server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    @Test
    public void nicknameAndNightQuietAreSaved() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_my_setting).performClick();
        next();
        Activity settings = next();
        TextView nickname = (TextView) settings.findViewById(R.id.center_setting_name_result);
        assertTrue(idleUntil(() -> shop().get("nickname").getAsString().equals(nickname.getText().toString())));

        settings.findViewById(R.id.nickname_icondd).performClick();
        Activity editor = next();
        ((TextView) editor.findViewById(R.id.et_nickname)).setText("新掌柜");
        editor.findViewById(R.id.tv_save).performClick();
        assertTrue(idleUntil(() -> "新掌柜".equals(shop().get("nickname").getAsString()) && ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(editor::isFinishing));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertEquals("新掌柜", nickname.getText().toString());

        settings.findViewById(R.id.layout_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        assertEquals(settings.getString(R.string.center_setting_cache_clear), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        settings.findViewById(R.id.layout_new_msg).performClick();
        Activity notify = next();
        ((SwitchButton) notify.findViewById(R.id.switch_night_quiet)).setChecked(true);
        assertTrue(idleUntil(() -> "1".equals(shop().get("night_anti_interference").getAsString())));
        assertTrue(SettingSimpleDB.getBooleanFalse(notify, SettingSimpleDB.getNightAntiHarassmentKey()));
    }
}
