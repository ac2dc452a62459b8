package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.easemob.GroupQRCodeActivity;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.QRCodeTest;
import com.hs.yjseller.view.SwitchButton;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** In a group of mine (from the address book's group list) a text is sent, and the group's settings change on the IM server. */
public class GroupChatTest extends ChatTestBase {

    /** Opens the seed group 店长交流群 (mine) from the address book's group list. */
    static SingleChatActivity groupChat() {
        Activity book = CreateGroupTest.addressBook(CreateGroupTest.messageTab(signIn()));
        chatService();
        return groupChat(book);
    }

    /** The same from that address book (the group list fetches the user's groups from the IM server each time it opens). */
    static SingleChatActivity groupChat(Activity book) {
        book.findViewById(R.id.search_layout_group_chat).performClick();
        Activity list = next();
        ListView groups = ((PullToRefreshListView) list.findViewById(R.id.groupListView)).getRefreshableView();
        assertTrue(idleUntil(() -> groups.getAdapter().getItem(groups.getHeaderViewsCount()) instanceof ChatGroup));
        groups.performItemClick(null, groups.getHeaderViewsCount(), 0);
        return (SingleChatActivity) next();
    }

    /** The group's settings screen, from the chat's detail button, once it shows the group. */
    static ChatGroupDetailActivity details(SingleChatActivity chat) {
        assertTrue(idleUntil(() -> chat.findViewById(R.id.userDetailImgView).getVisibility() == View.VISIBLE));
        chat.findViewById(R.id.userDetailImgView).performClick();
        ChatGroupDetailActivity details = (ChatGroupDetailActivity) next();
        assertTrue(idleUntil(() -> "店长交流群".equals(details.groupNameTxtView.getText().toString())));
        return details;
    }

    /** A row of the settings list (the grid's footer) of the details screen. */
    static View row(ChatGroupDetailActivity details, int id) {
        return details.groupNameTxtView.getRootView().findViewById(id);
    }

    @Test
    public void textIsSentInTheGroupAndItIsRenamed() {
        SingleChatActivity chat = groupChat();
        ((TextView) chat.findViewById(R.id.contentEditTxt)).setText("今晚八点分享");
        chat.findViewById(R.id.sendBtn).performClick();
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("e95001").getAllMessages();
        assertTrue(idleUntil(() -> sent.size() == 1 && sent.get(0).status == EMMessage.Status.SUCCESS));
        assertEquals(EMMessage.ChatType.GroupChat, sent.get(0).getChatType());

        ChatGroupDetailActivity details = details(chat);
        row(details, R.id.group_name_relay).performClick();
        Activity name = next();
        ((TextView) name.findViewById(R.id.et_group_name)).setText("店长交流二群");
        name.findViewById(R.id.right_btn).performClick();
        assertTrue(idleUntil(() -> "店长交流二群".equals(server.find("imGroups", "groupId", "95001").get("groupName").getAsString())));
        assertTrue(idleUntil(name::isFinishing));
        // 返回 stands whole in the title bar with its word, and a tap closes the details
        TextView back = (TextView) details.findViewById(R.id.top_left);
        assertTrue(whole(back));
        assertEquals("返回", back.getText().toString());
        AddressTest.touch(back);
        assertTrue(details.isFinishing());
    }

    @Test
    public void noticeIsPublished() {
        ChatGroupDetailActivity details = details(groupChat());
        row(details, R.id.group_bulletin_relay).performClick();
        Activity notice = next();
        // 返回 and 编辑 stand in the title bar at 48dp with their words, the announcement under it
        TextView back = (TextView) notice.findViewById(R.id.back_btn), edit = (TextView) notice.findViewById(R.id.right_btn);
        assertTrue(idleUntil(() -> whole(back) && whole(edit) && notice.findViewById(R.id.etAnnouncement).getHeight() > 0));
        assertEquals(List.of("返回", "编辑"), List.of(back.getText().toString(), edit.getText().toString()));
        int[] left = new int[2], title = new int[2], right = new int[2];
        back.getLocationInWindow(left);
        notice.findViewById(R.id.title).getLocationInWindow(title);
        edit.getLocationInWindow(right);
        assertTrue(left[1] == right[1] && left[0] < title[0] && title[0] < right[0]);
        notice.findViewById(R.id.right_btn).performClick();
        ((TextView) notice.findViewById(R.id.etAnnouncement)).setText("本周五改到晚九点");
        notice.findViewById(R.id.right_btn).performClick();
        tapButton("发布");
        assertTrue(idleUntil(() -> "本周五改到晚九点".equals(server.find("imGroups", "groupId", "95001").get("groupDescription").getAsString())));
    }

    @Test
    public void membersAreAddedRemovedAndSearched() {
        ChatGroupDetailActivity details = details(groupChat());
        // the title stands in the bar above the grid, which lays the tiles four to a row (after its header row), each name under
        // its avatar, and the settings under the last row of tiles
        GridView grid = details.headerAndFootGridView;
        int cols = grid.getNumColumns(), last = cols + details.groupMemberListAdapter.getCount() - 1;
        assertTrue(idleUntil(() -> grid.getChildCount() > last + 1 && grid.getChildAt(cols).getHeight() > 0));
        int[] title = new int[2], top = new int[2];
        details.titleTxtView.getLocationInWindow(title);
        grid.getLocationInWindow(top);
        assertTrue(title[1] < top[1]);
        assertEquals(4, cols);
        View first = grid.getChildAt(cols);
        assertEquals(first.getTop(), grid.getChildAt(cols + 1).getTop());
        assertTrue(first.findViewById(R.id.nameTxtView).getTop() >= first.findViewById(R.id.avatarView).getBottom());
        assertTrue(((View) row(details, R.id.all_group_member_relay).getParent().getParent()).getTop() >= grid.getChildAt(last).getBottom());
        assertEquals("查找聊天记录", ((TextView) row(details, R.id.message_search)).getText().toString());
        // a member's tile opens that member's card, which the IM server fills
        tapMember(details, "im10003");
        Activity card = next();
        TextView shop = (TextView) card.findViewById(R.id.shop_txt);
        assertTrue(idleUntil(() -> "20003".equals(shop.getText().toString())));
        tapMember(details, "-200");
        Intent invite = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity add = next();
        tapContact(add, "王五");
        add.findViewById(R.id.topRight).performClick();
        JsonArray members = server.find("imGroups", "groupId", "95001").getAsJsonArray("members");
        assertTrue(idleUntil(() -> members.contains(new JsonPrimitive("im10004"))));
        assertTrue(idleUntil(add::isFinishing));
        shadowOf(details).receiveResult(invite, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        int tiles = 0;
        for (int i = 0; i < details.groupMemberListAdapter.getCount(); i++) {
            tiles += "im10004".equals(((ChatGroupUser) details.groupMemberListAdapter.getItem(i)).getImucUid()) ? 1 : 0;
        }
        assertEquals(1, tiles);

        tapMember(details, "-300");
        Activity remove = next();
        tapContact(remove, "李四");
        remove.findViewById(R.id.topRight).performClick();
        tapButton(remove.getString(R.string.ok));
        assertTrue(idleUntil(() -> !members.contains(new JsonPrimitive("im10003"))));
        assertEquals(3, members.size());

        row(details, R.id.all_group_member_relay).performClick();
        GroupUserActivity all = (GroupUserActivity) next();
        assertEquals(List.of("搜索"), shownTexts(all.searchLayout));
        assertTrue(all.searchLayout.getHeight() > 0);
        all.searchLayout.performClick();
        GroupUserSearchActivity search = (GroupUserSearchActivity) next();
        ((TextView) search.findViewById(R.id.edt_search_content)).setText("王");
        assertTrue(idleUntil(() -> search.groupUserSearchAdapter.getCount() == 1));
        assertEquals("王五", ((ChatGroupUser) search.groupUserSearchAdapter.getItem(0)).getNickName());

        // the member's card (opened above) sends a message: 发消息 opens the chat screen the app's chats open, whose text goes
        // out through the chat service and shows in its list (last: that screen closes the screens above the group chat)
        card.findViewById(R.id.send_msg_btn).performClick();
        Activity chat = next();
        assertTrue(chat instanceof SingleChatActivity);
        ((TextView) chat.findViewById(R.id.contentEditTxt)).setText("周五见");
        chat.findViewById(R.id.sendBtn).performClick();
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("im10003").getAllMessages();
        assertTrue(idleUntil(() -> sent.size() == 1 && sent.get(0).status == EMMessage.Status.SUCCESS));
        assertEquals(EMMessage.ChatType.Chat, sent.get(0).getChatType());
        assertTrue(idleUntil(() -> shownTexts(chat.findViewById(R.id.chatlistview)).contains("周五见")));
    }

    @Test
    public void qrCodeShowsTheGroupLink() throws java.io.IOException {
        ChatGroupDetailActivity details = details(groupChat());
        row(details, R.id.group_code_relay).performClick();
        GroupQRCodeActivity code = (GroupQRCodeActivity) next();
        assertEquals(server.url() + "/group/card?qid=95001&ivid=u10001&channel=qrcode", code.getIntent().getStringExtra("qrcodeUrl"));
        assertTrue(code.encode(300, 300) != null);
        // the code and its four shares stand whole in the window, each share 48dp with its word
        assertTrue(idleUntil(() -> code.findViewById(R.id.qrcode_image).getHeight() > 0));
        for (int id : new int[]{R.id.shopmanager_qrcode_weixin, R.id.shopmanager_qrcode_weixinpyq, R.id.shopmanager_qrcode_sendToFriend, R.id.shopmanager_qrcode_save}) {
            assertTrue(whole(code.findViewById(id)) && ((TextView) code.findViewById(id)).getText().length() > 0);
        }
        assertTrue(whole(code.findViewById(R.id.top_left)));
        // 保存图片 puts the card, with its code, in the gallery
        assertEquals(code.getIntent().getStringExtra("qrcodeUrl"), CaptureActivity.decode(QRCodeTest.savedToGallery(code.findViewById(R.id.shopmanager_qrcode_save))));
    }

    @Test
    public void myGroupSettingsAreKeptAndIQuit() {
        Activity book = CreateGroupTest.addressBook(CreateGroupTest.messageTab(signIn()));
        chatService();
        SingleChatActivity chat = groupChat(book);
        ChatGroupDetailActivity details = details(chat);
        // 消息免打扰 and 我在本群的昵称 are kept by the IM server for me, and the details show them when opened again from the chat
        AddressTest.touch(onScreen(details, R.id.relay_no_bother));
        JsonObject group = server.find("imGroups", "groupId", "95001");
        assertTrue(idleUntil(() -> group.getAsJsonArray("troubleFree").contains(new JsonPrimitive("u10001"))));
        AddressTest.touch(onScreen(details, R.id.my_group_nick_name_relay));
        Intent asked = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity nick = next();
        ((TextView) nick.findViewById(R.id.et_group_name)).setText("老王");
        AddressTest.touch(nick.findViewById(R.id.right_btn));
        assertTrue(idleUntil(nick::isFinishing));
        assertEquals("老王", group.getAsJsonObject("nickRemarks").get("u10001").getAsString());
        shadowOf(details).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("老王", ((TextView) row(details, R.id.my_group_nick_name_txt_view)).getText().toString());

        details.finish();
        ChatGroupDetailActivity again = details(chat);
        assertTrue(((SwitchButton) row(again, R.id.switchBtn_no_bother)).isChecked());
        assertEquals("老王", ((TextView) row(again, R.id.my_group_nick_name_txt_view)).getText().toString());
        for (int i = 0; i < again.groupMemberListAdapter.getCount(); i++) {
            ChatGroupUser member = again.groupMemberListAdapter.getItem(i);
            assertEquals("u10001".equals(member.getImucUid()), "老王".equals(member.getUserGroupNickRemark()));
        }
        // 退出群聊 → 确定: I leave the group on the server and the details close (the app goes back to 消息)
        AddressTest.touch(onScreen(again, R.id.exit_group_btn));
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ios_dialog_btn_groups);
        assertEquals("确定", ((TextView) buttons.getChildAt(1)).getText().toString());
        AddressTest.touch(buttons.getChildAt(1));
        assertTrue(idleUntil(again::isFinishing));
        assertEquals("[\"im10002\",\"im10003\"]", group.getAsJsonArray("members").toString());
    }

    /** That row of the details' settings, once the grid is scrolled (as a finger does) to stand it whole in the window. */
    private static View onScreen(ChatGroupDetailActivity details, int id) {
        View row = row(details, id);
        int[] at = new int[2], grid = new int[2];
        row.getLocationInWindow(at);
        details.headerAndFootGridView.getLocationInWindow(grid);
        details.headerAndFootGridView.scrollListBy(at[1] - grid[1] - details.headerAndFootGridView.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(whole(row));
        return row;
    }

    /** Taps a tile of the details' member grid (its cells after the header row's), by its member's IM account (-200 invite, -300 remove). */
    private static void tapMember(ChatGroupDetailActivity details, String imucUid) {
        GridView grid = details.headerAndFootGridView;
        for (int i = 0; i < details.groupMemberListAdapter.getCount(); i++) {
            if (imucUid.equals(((ChatGroupUser) details.groupMemberListAdapter.getItem(i)).getImucUid())) {
                grid.performItemClick(null, grid.getNumColumns() + i, i);
            }
        }
    }

    /** Taps the row of that name in a contact or member picker once its list has loaded. */
    private static void tapContact(Activity picker, String name) {
        ListView rows = (ListView) picker.findViewById(R.id.main_listview);
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount()));
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (shownTexts(row).contains(name)) {
                row.performClick();
            }
        }
    }

    /** Taps the button of that text on the dialog shown last. */
    private static void tapButton(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null && text.equals(dialog.getButton(which).getText().toString())) {
                dialog.getButton(which).performClick();
            }
        }
    }

}
