package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.view.View;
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

import java.util.List;
import java.util.Map;

/** J82: the My tab's settings draw their rows with words; a new nickname is saved on the server and shown (the editor's title bar holds its title and 保存); clearing the cache, once confirmed, runs and says so; the avatar's first choice (拍照) opens the camera; night quiet hours are kept by the server and the preferences. */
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
        Map<Integer, String> rows = Map.of(R.id.center_setting_name_auth, "实名认证", R.id.tv_account_security, "账户安全", R.id.tv_account_exit, "退出登录");
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            View shown = settings.findViewById(row.getKey());
            assertTrue(row.getValue() + " is drawn", idleUntil(() -> shown.getHeight() > 0));
            assertTrue(shownTexts(shown).contains(row.getValue()));
        }

        settings.findViewById(R.id.nickname_icondd).performClick();
        Activity editor = next();
        // the title bar holds the title and the save tap with its word
        View titleBar = editor.findViewById(R.id.layoutTitleBar);
        assertTrue(idleUntil(() -> titleBar.getHeight() > 0));
        assertEquals(List.of("昵称", "保存"), shownTexts(titleBar));
        assertEquals(titleBar.getHeight(), editor.findViewById(R.id.tv_save).getHeight());
        ((TextView) editor.findViewById(R.id.et_nickname)).setText("新掌柜");
        editor.findViewById(R.id.tv_save).performClick();
        // the save's own reply: its dialog (the progress dialog shown before it is an AlertDialog too, and the server's
        // state changes before its reply reaches the screen)
        String saved = editor.getString(R.string.center_you_have_modify_success);
        assertTrue(idleUntil(() -> saved.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertEquals("新掌柜", shop().get("nickname").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(editor::isFinishing));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertEquals("新掌柜", nickname.getText().toString());

        settings.findViewById(R.id.layout_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        assertEquals(settings.getString(R.string.center_setting_cache_clear), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        settings.findViewById(R.id.setting_icondd).performClick();
        AlertDialog avatar = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拍照", shadowOf(avatar).getItems()[0].toString());
        shadowOf(avatar).clickOnItem(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());

        settings.findViewById(R.id.layout_new_msg).performClick();
        Activity notify = next();
        // 返回 in the title bar on top; each row and switch lies whole within the window at 48dp with its word
        assertTrue(shownTexts(notify.findViewById(R.id.layoutTitleBar)).contains("返回") && whole(notify.findViewById(R.id.layoutTitleBar)));
        for (int row : new int[]{R.id.layout_new_msg_sound, R.id.switch_night_quiet, R.id.switch_notify_detail, R.id.layout_clear_chat_record}) {
            assertTrue(whole(notify.findViewById(row)) && !shownTexts(notify.findViewById(row)).get(0).isEmpty());
        }
        ((SwitchButton) notify.findViewById(R.id.switch_night_quiet)).setChecked(true);
        assertTrue(idleUntil(() -> "1".equals(shop().get("night_anti_interference").getAsString())));
        assertTrue(SettingSimpleDB.getBooleanFalse(notify, SettingSimpleDB.getNightAntiHarassmentKey()));
    }

}
