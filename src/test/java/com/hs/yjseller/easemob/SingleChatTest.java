package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.easemob.group.FriendProfileTest;
import com.hs.yjseller.easemob.v219.DemoHXSDKHelper;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.icenter.settings.CyySettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A buyer's message arrives as a conversation of the Message tab; its chat shows it, and a text sent there goes out
 * through the chat service and shows; the chat offers the quick replies; a text to a contact that deleted me gets the
 * notice whose 发送好友验证 sends them a friend request.
 */
public class SingleChatTest extends ChatTestBase {

    @Test
    public void arrivedMessageShowsAndATextIsSent() {
        SingleChatActivity chat = ChatMediaTest.chatWithBuyer();
        assertEquals("请问有货吗", ((EaseMessageObject) chat.adapter.getItem(0)).getTxt());

        chat.contentEditTxt.setText("有的，今天发货");
        chat.sendBtn.performClick();
        assertTrue(idleUntil(() -> chat.adapter.getCount() == 2 && "2".equals(((EaseMessageObject) chat.adapter.getItem(1)).getStatus())));
        assertEquals("有的，今天发货", ((EaseMessageObject) chat.adapter.getItem(1)).getTxt());
        assertEquals("", chat.contentEditTxt.getText().toString());
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u70001").getAllMessages();
        assertEquals(EMMessage.Status.SUCCESS, sent.get(sent.size() - 1).status);
        assertEquals("u70001", sent.get(sent.size() - 1).getTo());
        assertTrue(idleUntil(() -> drawn(chat, R.id.tipText).equals(Arrays.asList("请问有货吗", "有的，今天发货"))));

        // The chat offers the server's quick replies; a tapped one is sent
        chat.findViewById(R.id.im_choose_more_layout_cyy).performClick();
        assertTrue(idleUntil(() -> chat.cyyAdapter.getCount() == 2));
        String reply = server.list("quickReplies").get(0).getAsJsonObject().get("content").getAsString();
        chat.cyy_layout_list_view.performItemClick(null, 0, 0);
        assertTrue(idleUntil(() -> chat.adapter.getCount() == 3 && "2".equals(((EaseMessageObject) chat.adapter.getItem(2)).getStatus())));
        assertEquals(reply, ((EaseMessageObject) chat.adapter.getItem(2)).getTxt());

        // the quick replies' footer shows its word and opens their settings
        View footer = chat.cyy_layout_list_view.getAdapter().getView(chat.cyy_layout_list_view.getAdapter().getCount() - 1, null, chat.cyy_layout_list_view);
        assertEquals(List.of("常用语设置"), shownTexts(footer));
        footer.performClick();
        assertTrue(next() instanceof CyySettingActivity);
    }

    @Test
    public void theNoticeOfAContactThatDeletedMeSendsAFriendRequest() {
        // 大V店长 deleted me: my text to them is refused with the notice, whose 发送好友验证 asks them again
        for (JsonElement contact : server.state.getAsJsonObject("contacts").getAsJsonArray("20001")) {
            if ("im10002".equals(contact.getAsJsonObject().get("imucUid").getAsString())) {
                contact.getAsJsonObject().addProperty("beenDelete", true);
            }
        }
        int requests = server.list("friendRequests").size();
        Activity profile = FriendProfileTest.openProfile("大V店长");
        chatService();
        profile.findViewById(R.id.send_msg_btn).performClick();
        SingleChatActivity chat = (SingleChatActivity) next();
        assertTrue(idleUntil(() -> chat.isBeenDelete));
        chat.contentEditTxt.setText("在吗");
        chat.sendBtn.performClick();
        TextView[] notice = {null};
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < chat.chatlistview.getChildCount(); i++) {
                TextView text = chat.chatlistview.getChildAt(i).findViewById(R.id.txt_date);
                notice[0] = text != null && text.isShown() && text.getText().toString().endsWith("发送好友验证") ? text : notice[0];
            }
            return notice[0] != null && notice[0].getLayout() != null;
        }));
        // it reads at the size of the chat's other notices, 12sp
        assertTrue(notice[0].getTextSize() >= 12 * notice[0].getResources().getDisplayMetrics().scaledDensity);
        // a finger on 发送好友验证
        Layout layout = notice[0].getLayout();
        int offset = notice[0].getText().length() - 3, line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        notice[0].getLocationInWindow(at);
        float x = at[0] + notice[0].getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = at[1] + notice[0].getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            notice[0].getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        Activity dialog = next();
        AddressTest.touch(dialog.findViewById(R.id.requestFriendSendBtn));
        assertTrue(idleUntil(dialog::isFinishing));
        JsonObject request = server.list("friendRequests").get(requests).getAsJsonObject();
        assertEquals("10002", request.get("wid").getAsString());
        assertEquals("20001", request.get("shopId").getAsString());
        assertEquals("我是测试掌柜", request.getAsJsonArray("applyMgs").get(0).getAsString());
    }

    @Test
    public void aMutedUserOrGroupPostsNoNotification() {
        Application app = RuntimeEnvironment.getApplication();
        DemoHXSDKHelper helper = new DemoHXSDKHelper();
        helper.onInit(app);
        app.getSharedPreferences("hx_sdk", Context.MODE_PRIVATE).edit().putString("disabled_ids", "u70001").putString("disabled_groups", "g1").commit();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>()); // in the background
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        EMChatManager.getInstance().login("u70001", "", new IEMCallBack());
        // a single chat from the muted user u70001, then messages of the muted group g1 and of group g2
        for (String to : new String[]{null, "g1", "g2"}) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody("在吗"));
            if (to != null) {
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setReceipt(to);
            }
            helper.getNotifier().onNewMsg(message);
            // only the message of group g2 is notified
            assertEquals("g2".equals(to) ? 1 : 0, shadowOf(notices).getAllNotifications().size());
        }
        EMChatManager.getInstance().logout(null);
    }

    /** The texts of the views of that id that the chat's list draws on the screen (its rows laid out, the view shown in them). */
    static List<String> drawn(SingleChatActivity chat, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < chat.chatlistview.getChildCount(); i++) {
            View view = chat.chatlistview.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && view.getHeight() > 0) {
                texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
            }
        }
        return texts;
    }
}
