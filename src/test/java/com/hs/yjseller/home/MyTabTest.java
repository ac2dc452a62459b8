package com.hs.yjseller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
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
import java.util.Map;

/** J81: the My tab shows the signed-in user's nickname and order counts by state; each entry passes the login gate to its screen. */
public class MyTabTest extends AppTestBase {

    @Test
    public void myTabShowsTheUserAndOpensEachEntryThroughTheGate() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        TextView nickname = (TextView) main.findViewById(R.id.tv_user_nickname);
        TextView toPay = (TextView) main.findViewById(R.id.tv_pending_pay_tip);
        assertTrue(idleUntil(() -> shop.get("nickname").getAsString().equals(nickname.getText().toString()) && "1".equals(toPay.getText().toString())));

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
            shadowOf(app).clearNextStartedActivities();
            main.findViewById(entry.getKey()).performClick();
            assertTrue(next() instanceof CheckLoginTool);
            Intent[] opened = new Intent[1];
            assertTrue(idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null));
            assertEquals(entry.getValue().getName(), opened[0].getComponent().getClassName());
        }
    }
}
