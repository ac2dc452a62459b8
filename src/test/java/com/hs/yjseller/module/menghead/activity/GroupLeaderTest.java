package com.hs.yjseller.module.menghead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import org.junit.Test;

/** J54: the group-leader page, reached by the My tab's server segue, shows the leader's summary; "my members" lists the first-level members. */
public class GroupLeaderTest extends AppTestBase {

    @Test
    public void leaderPageShowsTheSummaryAndMyMembers() {
        Activity main = signIn();
        new WebViewNativeMethodController(main, null).segueAppSpecifiedPages(new Gson().fromJson("{\"dest\":\"CaptionActivity\"}", GlobalPageSegue.class));
        Activity leader = next();
        TextView members = (TextView) leader.findViewById(R.id.tv_my_members);
        assertTrue(idleUntil(() -> "3".equals(members.getText().toString())));
        assertEquals("86.40", ((TextView) leader.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("我是由 [萌团长小王] 推荐", ((TextView) leader.findViewById(R.id.tv_who_recommend)).getText().toString());

        leader.findViewById(R.id.rl_my_members).performClick();
        MyMembersActivity list = (MyMembersActivity) next();
        TextView count = (TextView) list.findViewById(R.id.tv_my_members_count);
        assertTrue(idleUntil(() -> "我的团员 (2人)".equals(count.getText().toString())));
        assertEquals(2, list.my_members_listView.getRefreshableView().getAdapter().getCount()
                - list.my_members_listView.getRefreshableView().getHeaderViewsCount() - list.my_members_listView.getRefreshableView().getFooterViewsCount());
    }
}
