package com.hs.yjseller.home.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.home.popmanager.dialog.NewRedPacketDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The red packet game: over the main screen it runs while the server's activity is on, its packets fall over the whole screen, and its end opens the score dialog with the prize the server gives for the hits. */
public class RedPacketGameTest extends AppTestBase {

    private JsonElement luckyBag;

    @After
    public void restoreState() {
        server.state.add("luckyBag", luckyBag);
    }

    @Test
    public void runningActivityPlaysTheRainThenShowsTheScore() {
        long now = System.currentTimeMillis();
        signIn();
        RedPacketGameDialog game = openOverMain(now, now - 1000, now + 60000);
        View surface = game.findViewById(R.id.view_red_packet_sufaceview);
        View screen = game.findViewById(android.R.id.content);
        assertTrue(idleUntil(() -> surface.getHeight() > 0 && surface.getHeight() == screen.getHeight()));
        assertTrue(idleUntil(game::isFinishing));
        Intent result = startedAfter();
        assertNotNull(result);
        assertEquals(0, result.getIntExtra("number", -1));
        // the score's dialog opens on the server's result: no hit wins nothing, hits win the signed-in user a coupon not held yet
        TextView nothing = (TextView) Robolectric.buildActivity(NewRedPacketDialog.class, result).setup().get().findViewById(R.id.tv_title_null);
        assertTrue(idleUntil(() -> "没有抢到红包".equals(nothing.getText().toString())));
        NewRedPacketDialog won = Robolectric.buildActivity(NewRedPacketDialog.class, result.putExtra("number", 3)).setup().get();
        won.findViewById(R.id.iv_envelope).performClick();
        JsonObject coupon = server.find("coupons", "pid", "95001");
        TextView amount = (TextView) won.findViewById(R.id.tv_subtitle);
        assertTrue(idleUntil(() -> amount.isShown() && "10".equals(amount.getText().toString())));
        assertEquals(coupon.get("title").getAsString(), ((TextView) won.findViewById(R.id.tv_descript)).getText().toString());
        assertTrue(coupon.getAsJsonArray("receivers").contains(new JsonPrimitive("10001")));
    }

    @Test
    public void endedActivityClosesTheGame() {
        long now = System.currentTimeMillis();
        RedPacketGameDialog game = openOverMain(now, now - 60000, now);
        assertTrue(idleUntil(game::isFinishing));
        assertNull(startedAfter());
    }

    /** Shows the main screen, sets the server's activity times (ext info: server time, start, end, -, status 0) and opens the game. */
    private RedPacketGameDialog openOverMain(long serverTime, long start, long end) {
        startTo("VDNewMainActivity");
        luckyBag = server.state.get("luckyBag");
        JsonArray extInfo = new JsonArray();
        for (Object value : new Object[]{serverTime, start, end, "", 0}) {
            extInfo.add(String.valueOf(value));
        }
        server.state.add("luckyBag", luckyBag.deepCopy());
        server.state.getAsJsonObject("luckyBag").add("extInfo", extInfo);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(RedPacketGameDialog.class).setup().get();
    }

    private static Intent startedAfter() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (NewRedPacketDialog.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
