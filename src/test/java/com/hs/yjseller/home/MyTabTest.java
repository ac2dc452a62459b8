/*
 * Two Robolectric tests of the signed-in My tab. The first reads the expected nickname,
 * pending-pay count and invite campaign from the server's state and compares them with the screen
 * and with what OtherHolder holds. It then taps each entry in a fixed order and checks that every
 * tap reaches CheckLoginTool first and then starts the mapped activity. The second test changes
 * the server's first GroupLeader material before signing in, so the tab loads the changed page.
 */
package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.homepage.MentorshipActivity;
import com.hs.yjseller.icenter.SaveGoodActivity;
import com.hs.yjseller.icenter.VDianCommunityActivity;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;
import com.hs.yjseller.icenter.settings.SettingActivity;
import com.hs.yjseller.module.financial.wallet.WalletViewActivity;
import com.hs.yjseller.ordermanager.buys.BuyerOrderListActivity;
import com.hs.yjseller.ordermanager.buys.BuyerRefundListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The My tab shows the signed-in user's nickname and order counts by state, each with its word; each entry, the server's entrance rows too, passes the login gate to its screen. */
public class MyTabTest extends AppTestBase {

    @Test
    public void myTabShowsTheUserAndOpensEachEntryThroughTheGate() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        TextView nickname = (TextView) main.findViewById(R.id.tv_user_nickname);
        TextView toPay = (TextView) main.findViewById(R.id.tv_pending_pay_tip);
        // The condition must hold for both views at once: the nickname of shop 0 and a pending-pay
        // count of exactly "1".
        assertTrue(idleUntil(() -> shop.get("nickname").getAsString().equals(nickname.getText().toString()) && "1".equals(toPay.getText().toString())));
        assertTrue(shownTexts(main.findViewById(R.id.ll_my_widget_todo_my)).containsAll(List.of("待付款", "1")));
        TextView setting = (TextView) main.findViewById(R.id.iv_my_setting);
        // A height above zero means the setting entry has been laid out, not just inflated, before
        // it is clicked below.
        assertTrue(idleUntil(() -> setting.getHeight() > 0 && "设置".equals(setting.getText().toString())));
        // signed in, the screens hold the server's running invite campaign and its notice
        JsonObject campaign = server.state.getAsJsonObject("inviteCampaign");
        // Both responses must be present first, or the field reads on the next two lines would
        // dereference null.
        assertTrue(idleUntil(() -> OtherHolder.getHolder().getActivityResp() != null && OtherHolder.getHolder().getBnResp() != null));
        assertEquals(campaign.get("activeRule").getAsString(), OtherHolder.getHolder().getActivityResp().getActiveRule());
        assertEquals(campaign.getAsJsonObject("notice").get("directShareSubtitle").getAsString(), OtherHolder.getHolder().getBnResp().getDirectShareSubtitle());

        // The LinkedHashMap keeps insertion order, so the entries are clicked in the order listed;
        // each key is a view id and each value the activity it must start.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.iv_my_setting, SettingActivity.class);
        entries.put(R.id.ll_my_widget_todo_my, BuyerOrderListActivity.class);
        entries.put(R.id.ll_my_widget_brush_card_record, BuyerRefundListActivity.class);
        entries.put(R.id.ll_my_widget_my_wealth_bar, WalletViewActivity.class);
        entries.put(R.id.ll_my_widget_my_card_pack, CouponsManagerActivity_.class);
        entries.put(R.id.ll_my_widget_client_to_store, SaveGoodActivity.class);
        entries.put(R.id.ll_my_widget_code_invite_record, VDianCommunityActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            // Clearing before each click makes getNextStartedActivity return only what this click
            // started, not a leftover from the previous entry.
            shadowOf(app).clearNextStartedActivities();
            main.findViewById(entry.getKey()).performClick();
            // The click's first screen is CheckLoginTool; the target activity is started only
            // after it, which is why the intent is polled next.
            assertTrue(next() instanceof CheckLoginTool);
            // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
            // assign a local variable.
            Intent[] opened = new Intent[1];
            assertTrue(idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null));
            assertEquals(entry.getValue().getName(), opened[0].getComponent().getClassName());
        }

        // the server's entrance row (我要开店) is tapped as drawn, passes the gate to its segue and drops its tip
        ListView entrances = (ListView) main.findViewById(R.id.shopAndFinanceListView);
        // Waiting for a laid-out first row ensures the tapped view is the one actually drawn from
        // the server's entrance data.
        assertTrue(idleUntil(() -> entrances.getChildCount() > 0 && entrances.getChildAt(0).getHeight() > 0));
        View entrance = entrances.getChildAt(0);
        assertEquals("我要开店", ((TextView) entrance.findViewById(R.id.tv_entrance_label)).getText().toString());
        // Cleared again so the intent checked below is the entrance's segue and not one left from
        // the entry loop.
        shadowOf(app).clearNextStartedActivities();
        entrance.findViewById(R.id.rl_entrance).performClick();
        assertTrue(next() instanceof CheckLoginTool);
        Intent[] segued = new Intent[1];
        assertTrue(idleUntil(() -> (segued[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MentorshipActivity.class.getName(), segued[0].getComponent().getClassName());
        assertEquals(View.GONE, entrance.findViewById(R.id.show_tips).getVisibility());
    }

    @Test
    public void aCarouselWithoutPicturesStaysHidden() {
        // the server's first My-tab material is a carousel (type 13) without pictures: the tab shows, the carousel hidden (it crashed)
        server.state.getAsJsonObject("pages").getAsJsonObject("GroupLeader").getAsJsonArray("materialList").get(0).getAsJsonObject().addProperty("materialType", 13);
        // Signing in after the state change makes the tab request the edited page.
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        ListView entrances = (ListView) main.findViewById(R.id.shopAndFinanceListView);
        // Waiting for entrance rows shows the tab finished loading, so the banner's GONE state
        // below is its settled state.
        assertTrue(idleUntil(() -> entrances.getChildCount() > 0));
        assertEquals(View.GONE, main.findViewById(R.id.banner).getVisibility());
    }
}
