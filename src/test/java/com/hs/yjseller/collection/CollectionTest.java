/*
 * Reaches collection step one through signIn, the shop hub's fifth grid entry and up to three more
 * started screens, then drives the two steps against server.state. keepState takes a snapshot of
 * server.state before each test, and restoreState drops the collections list and puts back every
 * saved key. The main test fills in an amount and checks the layout and labels. It then compares
 * the collection the server created with step two's fields and with the buy URL kept in
 * AddVirtualHolder. The refusal test checks the alert's message and that no collection was made.
 * The builder test opens step one straight from its generated intent.
 */
package com.hs.yjseller.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.AddVirtualHolder;
import com.hs.yjseller.home.MdActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hub's collection entry, after login and the real-name check, creates a collection on the server from an amount and a name; step two shows it; an empty amount is refused with its message. */
public class CollectionTest extends AppTestBase {

    private JsonObject saved;

    @Before
    public void keepState() {
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        // Removed first because the loop below only puts back keys the snapshot held, so a list
        // the app created would otherwise remain for the next test.
        server.state.remove("collections");
        for (String key : saved.keySet()) {
            server.state.add(key, saved.get(key));
        }
    }

    @Test
    public void anAmountCreatesACollectionShownOnStepTwo() {
        Activity stepOne = stepOne();
        TextView name = (TextView) stepOne.findViewById(R.id.collection_stepone_name_edit);
        // The name field starts as the first shop's title followed by the fixed suffix shown here.
        assertEquals(server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("title").getAsString() + "直接收款", name.getText().toString());
        ((TextView) stepOne.findViewById(R.id.collection_stepone_money_edit)).setText("88.50");
        // 取消 in the title bar on top; 需要发货 and 下一步 lie whole within the window at 48dp with their words
        assertTrue(whole(stepOne.findViewById(R.id.layoutTitleBar)) && shownTexts(stepOne.findViewById(R.id.layoutTitleBar)).contains("取消"));
        assertTrue(whole(stepOne.findViewById(R.id.collection_stepone_needed_checkbox)) && shownTexts(stepOne.findViewById(R.id.collection_stepone_needed_checkbox)).contains("需要发货"));
        assertTrue(whole(stepOne.findViewById(R.id.collection_stepone_nextstep)) && shownTexts(stepOne.findViewById(R.id.collection_stepone_nextstep)).contains("下一步"));
        stepOne.findViewById(R.id.collection_stepone_nextstep).performClick();
        Activity stepTwo = next();
        assertTrue(stepTwo instanceof CollecctionStepTwoActivity);
        JsonArray collections = server.list("collections");
        // Exactly one entry shows that the tap made a single create request.
        assertEquals(1, collections.size());
        JsonObject created = collections.get(0).getAsJsonObject();
        assertEquals(name.getText().toString(), created.get("title").getAsString());
        assertEquals("88.50", created.get("sale_price").getAsString());
        assertEquals(created.get("title").getAsString(), ((TextView) stepTwo.findViewById(R.id.collection_steptwo_name)).getText().toString());
        assertEquals("88.50", ((TextView) stepTwo.findViewById(R.id.collection_steptwo_money)).getText().toString());
        // The AddVirtualHolder singleton must hold the buy URL the server returned for the new
        // collection.
        assertEquals(created.get("buy_url").getAsString(), AddVirtualHolder.getHolder().getBuy_url());
        // 成功 and 完成 in the title bar on top; 继续收款 and the create button whole within the window at 48dp with their words
        assertTrue(whole(stepTwo.findViewById(R.id.layoutTitleBar)) && shownTexts(stepTwo.findViewById(R.id.layoutTitleBar)).containsAll(Arrays.asList("成功", "完成")));
        assertTrue(whole(stepTwo.findViewById(R.id.fm_right)) && whole(stepTwo.findViewById(R.id.collection_steptwo_goon)) && whole(stepTwo.findViewById(R.id.collection_steptwo_create)));
        assertTrue(!shownTexts(stepTwo.findViewById(R.id.collection_steptwo_goon)).isEmpty() && !shownTexts(stepTwo.findViewById(R.id.collection_steptwo_create)).isEmpty());
        GridView share = (GridView) stepTwo.findViewById(R.id.collection_steptwo_share_grid);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < share.getAdapter().getCount(); i++) {
            // Each share cell is built from the adapter directly, so its label is read even where
            // the grid has not laid the cell out.
            labels.add(((TextView) share.getAdapter().getView(i, null, share).findViewById(R.id.share_item_title)).getText().toString());
        }
        // Both order and content count: the six labels must match in this sequence.
        assertEquals(Arrays.asList("微信好友", "QQ好友", "新浪微博", "短信", "复制链接", "二维码"), labels);
    }

    @Test
    public void stepOneOpenedThroughItsBuilderHasItsTitleBar() {
        signIn();
        // Opened from the generated builder's intent, not through the hub, after signIn, to check
        // that this route also builds the title bar.
        Activity stepOne = Robolectric.buildActivity(CollecctionStepOneActivity_.class, CollecctionStepOneActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        View bar = stepOne.findViewById(R.id.layoutTitleBar);
        assertTrue(bar != null && whole(bar) && shownTexts(bar).contains("取消"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        Activity stepOne = stepOne();
        stepOne.findViewById(R.id.collection_stepone_nextstep).performClick();
        // Idling the main looper lets the alert that the tap posted show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(stepOne.getString(R.string.plz_input_full_money), shadowOf(tip).getMessage().toString());
        // No collections key at all means no create request reached the server.
        assertFalse(server.state.has("collections"));
    }

    /** Signs in, opens the shop hub and taps its collection entry; returns step one, past the login and real-name gates. */
    private static Activity stepOne() {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MdActivity.startActivity(main);
        Activity hub = next();
        GridView grid = (GridView) hub.findViewById(R.id.gridview_home_channel);
        // More than four entries must load before index 4 can be read.
        assertTrue(idleUntil(() -> grid.getAdapter().getCount() > 4));
        // The fifth entry's view is built from the adapter and its icon is clicked directly.
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.item_icon).performClick();
        Activity shown = next();
        // Up to three other screens, such as the login and real-name gates, may start first; each
        // pass takes the next started screen until step one appears, and the assert below fails if
        // it never does.
        for (int gate = 0; gate < 3 && !(shown instanceof CollecctionStepOneActivity); gate++) {
            shown = next();
        }
        assertTrue(shown instanceof CollecctionStepOneActivity);
        return shown;
    }

}
