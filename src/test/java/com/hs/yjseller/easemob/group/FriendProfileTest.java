package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.AddressBookTest;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.icenter.address.AddressTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A contact tapped in the address book opens their profile with the IM server's card of them; its remark, blacklist and delete change the server's contacts. */
public class FriendProfileTest extends AppTestBase {

    /** Signs in, opens the address book and taps the contact shown under the given name; returns their profile once loaded. */
    public static Activity openProfile(String name) {
        Activity book = AddressBookTest.openAddressBook();
        ListView rows = (ListView) book.findViewById(R.id.main_listview);
        int[] row = {-1};
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                row[0] = item instanceof ContactsObjectV3 && name.equals(((ContactsObjectV3) item).getNameForUI()) ? i : row[0];
            }
            return row[0] >= 0;
        }));
        rows.performItemClick(rows.getAdapter().getView(row[0], null, rows), row[0], 0);
        Activity profile = next();
        TextView shop = (TextView) profile.findViewById(R.id.shop_txt);
        assertTrue(idleUntil(() -> shop.getText().length() > 0));
        return profile;
    }

    @Test
    public void aContactOpensTheirProfile() {
        Activity profile = openProfile("李四");
        assertEquals("20003", ((TextView) profile.findViewById(R.id.shop_txt)).getText().toString());
        assertEquals("李四", ((TextView) profile.findViewById(R.id.nickname_txt)).getText().toString());
        // 李四 is a friend: his card offers 发消息 and no 添加好友
        assertTrue(shownTexts(profile.getWindow().getDecorView()).contains("发消息") && !profile.findViewById(R.id.add_friend_btn).isShown());
    }

    @Test
    public void remarkBlacklistAndDeleteChangeTheServersContacts() {
        Activity profile = openProfile("王五");
        profile.findViewById(R.id.layout_person_set_remark).performClick();
        Activity remark = next();
        // 返回 and 完成 in the title bar; 完成 and the clear button lie whole within the window at 48dp
        assertTrue(whole(remark.findViewById(R.id.layoutTitleBar)) && shownTexts(remark.findViewById(R.id.layoutTitleBar)).containsAll(java.util.List.of("返回", "完成")));
        assertTrue(whole(remark.findViewById(R.id.tv_top_right)) && whole(remark.findViewById(R.id.model_clear_content)));
        ((EditText) remark.findViewById(R.id.et_remark_content)).setText("老王");
        remark.findViewById(R.id.tv_top_right).performClick();
        assertTrue(idleUntil(remark::isFinishing));
        assertEquals("老王", contact("im10004").get("remarkName").getAsString());

        profile.findViewById(R.id.iv_icon_personal_setting).performClick();
        Activity setting = next();
        // the blacklist switch and 删除联系人 lie whole within the window at 48dp with their words
        assertTrue(whole(setting.findViewById(R.id.sb_person_setting_black_list)) && whole(setting.findViewById(R.id.tv_person_setting_delete)));
        assertTrue(shownTexts(setting.findViewById(R.id.tv_person_setting_delete)).contains("删除联系人"));
        // 取消 leaves the server unchanged, and the switch shows it off again
        android.widget.CompoundButton blacklist = setting.findViewById(R.id.sb_person_setting_black_list);
        blacklist.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddressTest.touch(ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_btn_cancel));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !blacklist.isChecked() && !contact("im10004").has("isBlackList"));
        blacklist.performClick();
        confirm("确定");
        assertTrue(idleUntil(() -> contact("im10004").has("isBlackList")));
        assertEquals("1", contact("im10004").get("isBlackList").getAsString());

        setting.findViewById(R.id.tv_person_setting_delete).performClick();
        confirm("删除联系人");
        assertTrue(idleUntil(() -> contact("im10004") == null));
        assertTrue(idleUntil(setting::isFinishing));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void relievingMyMasterEndsTheRelation() {
        // my shop's master is 大V店长's shop, a contact of mine that is not a friend
        server.find("shops", "shop_id", "20001").addProperty("master_shop_id", "20002");
        contact("im10002").addProperty("friend", false);
        Activity profile = openProfile("大V店长");
        profile.findViewById(R.id.iv_icon_personal_setting).performClick();
        Activity setting = next();
        assertTrue(whole(setting.findViewById(R.id.layout_cancel_relationship)));
        setting.findViewById(R.id.layout_cancel_relationship).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> contact("im10002") == null));
        assertTrue(!server.find("shops", "shop_id", "20001").has("master_shop_id"));
    }

    /** The dialog's buttons stand stacked, each whole with its word, above 取消; its action (the second) is touched. */
    private static void confirm(String action) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_btn_groups);
        TextView cancel = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_btn_cancel);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertTrue(whole(buttons.getChildAt(i)) && ((TextView) buttons.getChildAt(i)).getText().length() > 0);
        }
        assertTrue(whole(cancel) && "取消".equals(cancel.getText().toString()));
        assertEquals(action, ((TextView) buttons.getChildAt(1)).getText().toString());
        AddressTest.touch(buttons.getChildAt(1));
    }

    private static com.google.gson.JsonObject contact(String imucUid) {
        for (JsonElement contact : server.state.getAsJsonObject("contacts").getAsJsonArray("20001")) {
            if (imucUid.equals(contact.getAsJsonObject().get("imucUid").getAsString())) {
                return contact.getAsJsonObject();
            }
        }
        return null;
    }

}
