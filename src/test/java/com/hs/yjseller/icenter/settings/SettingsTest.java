package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.home.MessageFragment;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.view.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The My tab's settings draw their rows with words; a new nickname is saved on the server and shown (the editor's title bar holds its title and 保存); clearing the cache, once confirmed, runs and says so; the avatar's first choice (拍照) opens the camera; night quiet hours are kept by the server and the preferences; clearing the chat records clears the message tab's rows of those chats and their unread off its badge; the title bar menus' 消息 (the settings' and 账户安全's) go back to the main screen's message tab. */
public class SettingsTest extends ChatTestBase {

    private static JsonObject shop() {
        return server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    @Test
    public void nicknameAndNightQuietAreSaved() {
        Activity main = signIn();
        ListView chats = messageList(main);
        chatService();
        arrive("u70001", "小王", "围巾今天到了吗");
        arrive("u70002", "小李", "手套什么时候发");
        assertTrue(conversation(chats, "u70001") >= 0 && conversation(chats, "u70002") >= 0);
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

        // 清空聊天记录, confirmed: back on 消息 the two chats show no row (no last message, no unread) and the tab's badge
        // counts the rows left
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_tabview);
        int tab = 0;
        while (!shownTexts(bar.getChildAt(tab)).contains("消息")) {
            tab++;
        }
        TextView badge = (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
        AddressTest.touch(notify.findViewById(R.id.layout_clear_chat_record));
        AddressTest.touch(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_btn_groups)).getChildAt(0));
        tapTab(main, "tabContain", "Message");
        assertTrue(idleUntil(() -> {
            int unread = 0;
            for (int i = 0; i < chats.getAdapter().getCount(); i++) {
                Object item = chats.getAdapter().getItem(i);
                if (item instanceof RefreshMessageObject && List.of("u70001", "u70002").contains(((RefreshMessageObject) item).getUser_id())) {
                    return false;
                }
                unread += item instanceof RefreshMessageObject ? ((RefreshMessageObject) item).getCountNum() : 0;
            }
            return row(chats, "2") >= 0 && String.valueOf(unread).equals(badge.getText().toString());
        }));

        // the settings' title bar menu: 消息 closes the screens above the main screen the app keeps (its first) and turns that to its message tab
        CreateGroupTest.tapMenu(settings.findViewById(R.id.normal_header_title_more_icon), "消息");
        FragmentActivity home = (FragmentActivity) VkerApplication.getInstance().getActivities().stream().filter(open -> open instanceof VDNewMainActivity).findFirst().get();
        assertTrue(idleUntil(() -> settings.isFinishing() && notify.isFinishing() && home.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page instanceof MessageFragment && !page.isHidden())));

        // 账户安全's title bar menu: 消息 closes it and turns the main screen, left on another tab, to its message tab
        tapTab(home, "tabContain", "My");
        home.startActivity(new Intent(home, AccountSecurityActivity.class));
        Activity security = next();
        CreateGroupTest.tapMenu(security.findViewById(R.id.layout_error_tip_report), "消息");
        assertTrue(idleUntil(() -> security.isFinishing() && home.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page instanceof MessageFragment && !page.isHidden())));
    }

}
