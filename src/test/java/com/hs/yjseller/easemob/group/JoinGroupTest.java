/*
 * Scans a group's QR code from the message tab and checks the join screen it leads to.
 * scanGroupCode signs in, opens the scanner from the menu, answers its album request with a
 * generated QR picture of the group card link, and returns the join screen once its title-bar and
 * join buttons stand whole. One test joins and expects membership on the server plus the group's
 * chat; the other caps the group before scanning and expects a failure message instead.
 */
package com.hs.yjseller.easemob.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.google.zxing.WriterException;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.share_sdk.qrcode.ScanTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** A group's QR code, scanned from the message tab's menu, shows the group, and joining it opens its chat. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinGroupTest extends ChatTestBase {

    /** Scans the QR code of the seed group 新品分享群 shared by its member 王五 (im10004) and shows the join screen it opens. */
    private static Activity scanGroupCode() throws IOException, WriterException {
        View tab = CreateGroupTest.messageTab(signIn());
        chatService();
        // Clearing here leaves only the screens the menu tap starts, so the next screen taken is
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CreateGroupTest.tapMenu(tab.findViewById(R.id.moreDropDownView), "扫一扫");
        Activity scanner = next();
        scanner.findViewById(R.id.top_right).performClick();
        // The album button starts a picker for a result; its intent is needed to hand the scanner
        // a reply as if that picker had returned.
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Cleared again so the album picker itself is not mistaken for a screen the scan opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The picture encodes the card link for group 95002 shared by im10004, the same link shape
        // the group QR screen shows.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(ScanTest.qrPicture(server.url() + "/group/card?qid=95002&ivid=im10004"))));
        // The scan starts one screen before the join screen; it is passed over unchecked.
        next();
        Activity join = next();
        assertTrue(join instanceof JoinGroupChatActivity);
        assertTrue(shownTexts(join.getWindow().getDecorView()).contains("新品分享群"));
        // 返回 in the title bar and 加入群聊 under the group stand whole in the window at 48dp with their words
        TextView back = (TextView) join.findViewById(R.id.common_toplayout_left), button = (TextView) join.findViewById(R.id.join_group_chat_btn);
        assertTrue(idleUntil(() -> whole(back) && whole(button)));
        assertEquals("返回", back.getText().toString());
        assertEquals("加入群聊", button.getText().toString());
        return join;
    }

    @Test
    public void scannedGroupCodeJoinsTheGroup() throws IOException, WriterException {
        Activity join = scanGroupCode();
        join.findViewById(R.id.join_group_chat_btn).performClick();
        Activity chat = next();
        assertTrue(chat instanceof SingleChatActivity);
        assertTrue(server.find("imGroups", "groupId", "95002").getAsJsonArray("members").contains(new JsonPrimitive("u10001")));
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains("新品分享群"));
    }

    @Test
    public void fullGroupIsNotJoined() throws IOException, WriterException {
        // Capping at 2 before scanning makes the group full for this run, since the member count
        // stays 2 after the refused join.
        server.find("imGroups", "groupId", "95002").addProperty("maxusers", 2);
        Activity join = scanGroupCode();
        join.findViewById(R.id.join_group_chat_btn).performClick();
        // Waits for the message first, then for the view to be shown with a height.
        assertTrue(idleUntil(() -> "群聊人数已达上限，无法进入".equals(((TextView) join.findViewById(R.id.join_group_chat_fail)).getText().toString())));
        assertTrue(idleUntil(() -> join.findViewById(R.id.join_group_chat_fail).isShown() && join.findViewById(R.id.join_group_chat_fail).getHeight() > 0));
        assertEquals(2, server.find("imGroups", "groupId", "95002").getAsJsonArray("members").size());
    }

}
