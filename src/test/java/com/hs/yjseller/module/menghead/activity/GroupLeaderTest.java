package com.hs.yjseller.module.menghead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The group-leader page, reached by the My tab's server segue, shows the leader's summary; "my members" lists the first-level members; the colonel message opens my QR code. */
public class GroupLeaderTest extends ChatTestBase {

    @Test
    public void leaderPageShowsTheSummaryAndMyMembers() {
        Activity main = signIn();
        new WebViewNativeMethodController(main, null).segueAppSpecifiedPages(new Gson().fromJson("{\"dest\":\"CaptionActivity\"}", GlobalPageSegue.class));
        Activity leader = next();
        TextView members = (TextView) leader.findViewById(R.id.tv_my_members);
        assertTrue(idleUntil(() -> "3".equals(members.getText().toString())));
        assertEquals("86.40", ((TextView) leader.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("我是由 [萌团长小王] 推荐", ((TextView) leader.findViewById(R.id.tv_who_recommend)).getText().toString());

        // the title bar on top holds 返回; 总佣金, 我的团员, 成为萌团长 and 如何赚钱 show whole in the window at 48dp with their words
        assertTrue(shownTexts(leader.findViewById(R.id.layoutTitleBar)).contains("返回") && whole(leader.findViewById(R.id.layoutTitleBar)));
        for (int row : new int[]{R.id.rl_total_money, R.id.rl_my_members, R.id.fl_meng_head, R.id.ll_make_money}) {
            assertTrue(whole(leader.findViewById(row)) && shownTexts(leader.findViewById(row)).stream().anyMatch(t -> !t.isEmpty()));
        }
        leader.findViewById(R.id.rl_my_members).performClick();
        MyMembersActivity list = (MyMembersActivity) next();
        TextView count = (TextView) list.findViewById(R.id.tv_my_members_count);
        assertTrue(idleUntil(() -> "我的团员 (2人)".equals(count.getText().toString())));
        assertEquals(2, list.my_members_listView.getRefreshableView().getAdapter().getCount()
                - list.my_members_listView.getRefreshableView().getHeaderViewsCount() - list.my_members_listView.getRefreshableView().getFooterViewsCount());
        // the title bar on top holds 返回 over the tapped back button, whole at 48dp; the count shows under it
        assertTrue(shownTexts(list.findViewById(R.id.layoutTitleBar)).contains("返回") && whole(list.findViewById(R.id.btn_left)));
        android.graphics.Rect bar = new android.graphics.Rect();
        android.graphics.Rect counted = new android.graphics.Rect();
        assertTrue(list.findViewById(R.id.layoutTitleBar).getGlobalVisibleRect(bar) && count.getGlobalVisibleRect(counted) && counted.top >= bar.bottom);
    }

    @Test
    public void theColonelMessageOpensMyQRCode() {
        server.list("messages").add(JsonParser.parseString("{\"id\": \"96125\", \"shop_id\": \"20001\", \"message_type\": \"125\", \"title\": \"你的萌团二维码\","
                + " \"ctime\": \"2017-01-06 10:00:00\", \"read\": \"0\", \"segue\": {\"dest\": \"MyQRCodeActivity\"}}"));
        ListView rows = messageTab();
        assertTrue(idleUntil(() -> row(rows, "125") >= 0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, row(rows, "125"), 0);
        ListView messages = shownList(next(), R.id.list);
        messages.performItemClick(null, messages.getHeaderViewsCount(), 0);
        Activity card = next();
        TextView slogan = (TextView) card.findViewById(R.id.tv_qrcode_slogan);
        assertTrue(idleUntil(() -> "扫一扫，加入我的萌团".equals(slogan.getText().toString())));
        // the title bar on top holds 返回; the code others scan shows whole within the window, the slogan under it
        assertTrue(shownTexts(card.findViewById(R.id.layoutTitleBar)).contains("返回") && whole(card.findViewById(R.id.layoutTitleBar)));
        assertTrue(whole(card.findViewById(R.id.iv_qrcode_image)) && whole(card.findViewById(R.id.iv_qrcode_avatar)));
        android.graphics.Rect code = new android.graphics.Rect();
        android.graphics.Rect words = new android.graphics.Rect();
        assertTrue(card.findViewById(R.id.iv_qrcode_image).getGlobalVisibleRect(code) && slogan.getGlobalVisibleRect(words) && words.top >= code.bottom);
    }

}
