/*
 * Checks the beginner tasks flow end to end against the test server's data. It signs in, reads the
 * first novice task, opens the tasks page and waits for that task's name to appear, then checks
 * that the title bar and guide entries sit whole above the task cards. Tapping 领取任务 should open
 * the goods page, change the button's text, and record the user on the task. A tap through the
 * guide's tip overlay then leads to the transfer step and the confirm step. The helpers locate
 * views by their window coordinates.
 */
package com.hs.yjseller.module.earn.beginnerprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderActivity;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.view.TipsView.ShowTipsView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;


/**
 * The beginner tasks page lists the server's tasks; taking the buying task records it and opens its goods, whose
 * guide leads on to the order's confirm step.
 */
public class BeginnerTasksTest extends MarketingTestBase {

    @Test
    public void takingTheBuyingTaskOpensItsGoodsAndTheirConfirmStep() {
        Activity main = signIn();
        JsonObject task = server.list("noviceTasks").get(0).getAsJsonObject();
        Activity tasks = segue(main, "UserProfitActivity", new BaseSegueParams());
        ViewGroup list = (ViewGroup) tasks.findViewById(R.id.main_layout);
        // The name is checked through idleUntil rather than read once, since the list fills after
        // the page opens.
        assertTrue(idleUntil(() -> shownTexts(list).contains(task.get("task_name").getAsString())));
        // 返回 sits in the title bar above the two guide entries and the task cards, each whole in the window at 48dp with its word
        assertTrue(top(whole(tasks, R.id.common_toplayout_left, tasks.getString(R.string.top_back))) < top(whole(tasks, R.id.iv_top_xinshou, tasks.getString(R.string.swH_top_xinshou))));
        // The kaidian entry must sit above the task list container itself, not just above a card.
        assertTrue(top(whole(tasks, R.id.iv_top_kaidian, tasks.getString(R.string.swH_top_kaidian))) < top(list));
        TextView take = button(list, "领取任务");
        take.performClick();
        Activity goods = next();
        assertTrue(goods instanceof BeginnerProfitGoodsDetailActivity);
        // The same button view is kept after the click, so its text is checked in place.
        assertEquals("进行中", take.getText().toString());
        // The task object was read before the click, so this passes only if the server's handling
        // updates that same JSON object.
        assertTrue(task.getAsJsonArray("takenBy").contains(server.list("users").get(0).getAsJsonObject().get("wid")));
        TextView title = (TextView) goods.findViewById(R.id.goodsTitleView);
        String expected = server.find("goods", "goods_id", task.get("goods_id").getAsString()).get("title").getAsString();
        assertTrue(idleUntil(() -> expected.equals(title.getText().toString())));

        tapTip(goods, R.id.goodsBuyerBtnView);
        // The confirm flow starts two activities in order, the transfer step first.
        assertTrue(next() instanceof ConfirmOrderTransferActivity);
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(idleUntil(() -> shownTexts(confirm.findViewById(R.id.confirm_order_item_lin_lay)).contains(expected)));
    }

    /** Waits for the guide's tip over the view of that id (after the task's count-down) and taps the view through it. */
    private static void tapTip(Activity activity, int id) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The tip overlay is taken to be the decor view's last child, and it must already hold
        // children before the tap is sent.
        assertTrue(idleUntil(() -> window.getChildAt(window.getChildCount() - 1) instanceof ShowTipsView
                && ((ShowTipsView) window.getChildAt(window.getChildCount() - 1)).getChildCount() > 0));
        View tips = window.getChildAt(window.getChildCount() - 1);
        View target = activity.findViewById(id);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up are sent with the same timestamp to the overlay, not the target, at the
        // target's centre. For example, a target at (100,200) sized 80x40 gets the tap at
        // (140,220).
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            tips.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, 0));
        }
    }

    private static View whole(Activity screen, int id, String word) {
        View view = screen.findViewById(id);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The height must be at least 48dp in pixels, so at density 2 that is 96px, and every edge
        // must lie within the decor view.
        assertTrue(view.isShown() && view.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        assertTrue(shownTexts(view).contains(word));
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the window y-coordinate is returned, so callers compare vertical order.
        return at[1];
    }

    /** The first text view under view that shows that text. */
    private static TextView button(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Children are searched depth-first in order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null means no view under this branch shows the text.
        return null;
    }
}
