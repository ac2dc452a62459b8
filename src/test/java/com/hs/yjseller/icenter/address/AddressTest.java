package com.hs.yjseller.icenter.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.icenter.settings.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The settings' address row lists the user's server addresses (the title bar's ⋮ opens its menu by a tap); a new address saved on the create screen is added on the server and listed. */
public class AddressTest extends AppTestBase {

    @Test
    public void managerListsTheServerAddressesAndACreatedOneJoinsThem() {
        signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        Activity manager = openManager();
        ListView list = (ListView) manager.findViewById(R.id.address_list_lv);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(receivers(user), shownNames(list));
        // the title bar's ⋮ lies whole at 48dp; a finger's tap opens its menu, whose rows' words are drawn readable (near opaque)
        android.view.View more = manager.findViewById(R.id.v_more);
        assertTrue(whole(more));
        touch(more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        ListView rows = (ListView) menu.getContentView().findViewById(R.id.menu_list);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView word = rows.getAdapter().getView(i, null, rows).findViewById(R.id.common_menu_name);
            assertTrue(Color.alpha(word.getCurrentTextColor()) > 200);
            words.add(word.getText().toString());
        }
        assertEquals(List.of("消息", "首页"), words);
        menu.dismiss();

        Activity create = fill(manager, "李四", "13912345678", "文二路 8 号");
        String region = ((TextView) create.findViewById(R.id.new_address_tv_selected_provice_city)).getText().toString();
        touch(create.findViewById(R.id.new_address_btn_save));
        assertTrue(idleUntil(create::isFinishing));
        List<String> expected = receivers(user);
        assertEquals("李四", expected.get(expected.size() - 1));
        JsonObject added = server.state.getAsJsonArray("addresses").get(server.state.getAsJsonArray("addresses").size() - 1).getAsJsonObject();
        assertEquals("13912345678", added.get("mobile").getAsString());
        assertEquals("文二路 8 号", added.get("address").getAsString());
        assertEquals(region.split(" ")[0], added.get("province_name").getAsString());
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == expected.size()));
        assertEquals(expected, shownNames(list));

        // the menu's 消息 (this screen sets no listener on it), tapped by a finger once the menu has opened, opens the main
        // screen's message tab once: the screens over the main screen the app keeps close, no screen starts, and that main
        // screen shows its message tab (the tap closed the menu and nothing opened)
        touch(more);
        android.view.View opened = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(idleUntil(() -> opened.getScaleY() == 1f));
        touch(((ListView) opened.findViewById(R.id.menu_list)).getChildAt(0));
        assertTrue(idleUntil(manager::isFinishing));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.support.v4.app.FragmentActivity home = (android.support.v4.app.FragmentActivity) com.hs.yjseller.application.VkerApplication.getInstance()
                .getActivities().stream().filter(a -> a instanceof com.hs.yjseller.home.VDNewMainActivity).findFirst().get();
        assertFalse(home.isFinishing());
        assertTrue(idleUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.hs.yjseller.home.MessageFragment && f.isVisible())));
    }

    @Test
    public void emptyPhoneIsRefusedWithoutCallingTheServer() {
        signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        int before = receivers(user).size();
        Activity create = fill(openManager(), "李四", "", "文二路 8 号");
        create.findViewById(R.id.new_address_btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("收货人手机号不能为空！", shadowOf(tip).getMessage().toString());
        assertEquals(before, receivers(user).size());
        assertFalse(create.isFinishing());
        // the ID front slot (hidden here, no ID asked for) offers 上传图片, 拍照, 从相册选择; 从相册选择 opens the album
        tip.dismiss();
        create.findViewById(R.id.id_card_positive_pic).performClick();
        assertEquals(android.content.Intent.ACTION_PICK, pick(List.of("上传图片", "拍照", "从相册选择"), 2));
    }

    @Test
    public void aRowIsEditedMadeTheDefaultAndDeletedOnTheServer() {
        signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonObject first = server.state.getAsJsonArray("addresses").get(0).getAsJsonObject();
        JsonObject second = first.deepCopy();
        second.addProperty("address_id", "90002");
        second.addProperty("receiver", "李四");
        second.addProperty("is_default", "0");
        second.addProperty("id_num", "330106199001011234");
        second.addProperty("IDPhotoFront", server.url() + "/img/id/front.jpg");
        second.addProperty("IDPhotoBack", server.url() + "/img/id/back.jpg");
        server.state.getAsJsonArray("addresses").add(second);
        Activity manager = openManager();
        ListView list = (ListView) manager.findViewById(R.id.address_list_lv);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));

        // the default row shows 默认, the other not
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        TextView status = (TextView) list.getChildAt(0).findViewById(R.id.statusText);
        assertTrue(status.isShown() && "默认".equals(status.getText().toString()) && status.getWidth() > 0);
        assertFalse(list.getChildAt(1).findViewById(R.id.statusText).isShown());
        // the row with an ID on file shows it masked on its ID line, as the server sends it from the stored number
        TextView idLine = (TextView) list.getChildAt(1).findViewById(R.id.dateText);
        assertTrue(idLine.isShown() && "330106********1234".equals(idLine.getText().toString()));

        // a finger's tap on the second row opens it for editing, with 保存 and the region whole within the window at 48dp;
        // the saved name is the server's and the list's
        touch(list.getChildAt(1));
        Activity edit = next();
        assertTrue(edit instanceof EditAddressActivity);
        shadowOf(Looper.getMainLooper()).idle();
        TextView save = (TextView) edit.findViewById(R.id.add_address_save_btn);
        assertEquals("保存", save.getText().toString());
        assertTrue(whole(save) && whole(edit.findViewById(R.id.add_address_city_txt)));
        assertEquals(second.get("province_name").getAsString(), ((TextView) edit.findViewById(R.id.add_address_city_txt)).getText().toString().split(" ")[0]);
        // the ID field shows whole with the masked number; saving it untouched keeps the stored number
        TextView idField = (TextView) edit.findViewById(R.id.add_address_personal_id);
        assertTrue(whole(idField) && "330106********1234".equals(idField.getText().toString().replace(" ", "")));
        // the row has an ID on file, so its ID photo slots show: a tap on the front one offers 拍照, 从相册选择, 取消,
        // and 从相册选择 opens the album, 拍照 the camera
        touch(edit.findViewById(R.id.ll_positive_img));
        assertEquals(android.content.Intent.ACTION_PICK, pick(List.of("拍照", "从相册选择", "取消"), 1));
        touch(edit.findViewById(R.id.ll_positive_img));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, pick(List.of("拍照", "从相册选择", "取消"), 0));
        ((TextView) edit.findViewById(R.id.add_address_name)).setText("王五");
        saveBackTo(manager, edit);
        assertEquals("王五", second.get("receiver").getAsString());
        assertEquals("330106199001011234", second.get("id_num").getAsString());
        assertTrue(idleUntil(() -> List.of("测试掌柜", "王五").equals(shownNames(list))));

        // the second row's 设为默认 makes it the default on the server, and the list shows it first
        menuButton(list, 1, "设为默认").performClick();
        assertTrue(idleUntil(() -> List.of("王五", "测试掌柜").equals(shownNames(list))));
        assertEquals(List.of("王五"), marked(list));
        assertEquals("1", second.get("is_default").getAsString());
        assertEquals("0", first.get("is_default").getAsString());

        // the default row opens with 默认地址 ticked, and a new phone saved keeps it the default on the server
        touch(list.getChildAt(0));
        Activity editDefault = next();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.CheckBox) editDefault.findViewById(R.id.add_address_default_checkBox)).isChecked());
        ((TextView) editDefault.findViewById(R.id.add_address_phone)).setText("13900000002");
        android.widget.ListAdapter shown = list.getAdapter();
        saveBackTo(manager, editDefault);
        assertEquals("13900000002", second.get("mobile").getAsString());
        assertEquals("1", second.get("is_default").getAsString());
        // reloaded, the default is listed first, as the manager takes it; the other row's 设为默认 then marks it alone, as the server does
        assertTrue(idleUntil(() -> list.getAdapter() != shown));
        assertEquals(List.of("王五", "测试掌柜"), shownNames(list));
        menuButton(list, 1, "设为默认").performClick();
        assertTrue(idleUntil(() -> List.of("测试掌柜").equals(marked(list))));
        assertEquals(List.of("测试掌柜", "王五"), shownNames(list));
        assertEquals("1", first.get("is_default").getAsString());
        assertEquals("0", second.get("is_default").getAsString());

        // the row no longer the default is deleted by its 删除
        menuButton(list, 1, "删除").performClick();
        assertTrue(idleUntil(() -> List.of("测试掌柜").equals(shownNames(list))));
        assertEquals(List.of("测试掌柜"), receivers(user));

        // the last row, opened and deleted by the edit screen's 删除, leaves no address: the manager's reload shows none
        touch(list.getChildAt(0));
        Activity editLast = next();
        shadowOf(Looper.getMainLooper()).idle();
        editLast.findViewById(R.id.txt_right).performClick();
        assertTrue(idleUntil(editLast::isFinishing));
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(editLast).getResultCode(), shadowOf(editLast).getResultIntent());
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 0));
        assertTrue(manager.findViewById(R.id.empty_ll).isShown());
        assertEquals(List.of(), receivers(user));
    }

    /** Taps the edit form's 保存, waits for it to close and hands its result to the address manager. */
    private static void saveBackTo(Activity manager, Activity edit) {
        edit.findViewById(R.id.add_address_save_btn).performClick();
        assertTrue(idleUntil(edit::isFinishing));
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The shown photo dialog's words; a finger's tap on its item at that position; the action of the screen it started. */
    private static String pick(List<String> words, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            shown.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        assertEquals(words, shown);
        touch(dialog.getListView().getChildAt(item));
        assertTrue(idleUntil(() -> !dialog.isShowing()));
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent.getAction();
    }

    /** The button of that word in the swipe menu of the list's row at that position. */
    private static android.view.View menuButton(ListView list, int position, String word) {
        ArrayList<android.view.View> found = new ArrayList<>();
        list.getAdapter().getView(position, null, list).findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void generatedEditScreenShowsTheAddressItWasGiven() {
        signIn();
        com.hs.yjseller.entities.AddressInfo info = new com.hs.yjseller.entities.AddressInfo();
        info.setReceiver("测试掌柜");
        Activity edit = Robolectric.buildActivity(EditAddressActivity_.class, EditAddressActivity_.intent(RuntimeEnvironment.getApplication()).editInfo(info).get()).setup().get();
        assertEquals("测试掌柜", ((TextView) edit.findViewById(R.id.add_address_name)).getText().toString());
        assertTrue(edit.findViewById(R.id.add_address_save_btn).hasOnClickListeners());
    }

    private static Activity openManager() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.address_icondd).performClick();
        Activity manager = next();
        assertTrue(manager instanceof AddressManagerActivity);
        return manager;
    }

    /** Taps add on the manager (whole on screen at 48dp with its word) and fills the create screen (保存 and the region whole at 48dp with their words): name, phone, the region the wheel offers, street. */
    private static Activity fill(Activity manager, String name, String phone, String street) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View add = manager.findViewById(R.id.appendbtn_ll);
        assertTrue(whole(add) && shownTexts(add).contains("新增收货地址"));
        touch(add);
        Activity create = next();
        assertTrue(create instanceof CreateAddressActivity);
        // 保存 and the region field lie whole within the window at 48dp with their words; the region opens its wheel by a finger's tap
        shadowOf(Looper.getMainLooper()).idle();
        TextView save = (TextView) create.findViewById(R.id.new_address_btn_save);
        TextView region = (TextView) create.findViewById(R.id.new_address_tv_selected_provice_city);
        assertTrue(whole(save) && whole(region));
        assertEquals("保存", save.getText().toString());
        assertEquals("所在地区", String.valueOf(region.getHint()));
        ((TextView) create.findViewById(R.id.new_address_et_receiver_name)).setText(name);
        ((TextView) create.findViewById(R.id.new_address_et_contact_num)).setText(phone);
        touch(region);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(((TextView) create.findViewById(R.id.new_address_tv_selected_provice_city)).getText().length() > 0);
        ((TextView) create.findViewById(R.id.new_address_et_detail)).setText(street);
        return create;
    }


    /** A finger's tap at the middle of the view, given to its window as a touch down and up. */
    public static void touch(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> receivers(JsonObject user) {
        List<String> names = new ArrayList<>();
        for (JsonElement address : server.state.getAsJsonArray("addresses")) {
            if (user.get("wid").equals(address.getAsJsonObject().get("wid"))) {
                names.add(address.getAsJsonObject().get("receiver").getAsString());
            }
        }
        return names;
    }

    /** The names of the list's rows that show 默认. */
    private static List<String> marked(ListView list) {
        List<String> names = shownNames(list);
        for (int i = names.size() - 1; i >= 0; i--) {
            if (list.getAdapter().getView(i, null, list).findViewById(R.id.statusText).getVisibility() != android.view.View.VISIBLE) {
                names.remove(i);
            }
        }
        return names;
    }

    private static List<String> shownNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.nameText)).getText().toString());
        }
        return names;
    }
}
