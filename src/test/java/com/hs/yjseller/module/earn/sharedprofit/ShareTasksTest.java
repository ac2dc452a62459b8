package com.hs.yjseller.module.earn.sharedprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MarketingTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The share task list shows the shop's tasks from the server; a task opens its detail, its name, price, shares and income above the note that it has no orders yet, and the detail's share panel shares through WeChat. The panel stands at the window's foot over a dim background, its title and content each with a 48dp 清除 and its channels drawn whole. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured with real fonts, as a phone lays out the task's summary
public class ShareTasksTest extends MarketingTestBase {

    @Test
    public void aDetailOpenedThroughItsBuilderListsItsTask() {
        signIn();
        int taskId = server.list("shareTasks").get(0).getAsJsonObject().get("taskId").getAsInt();
        Activity detail = Robolectric.buildActivity(ShareTaskDetailActivity_.class, ShareTaskDetailActivity_.intent(RuntimeEnvironment.getApplication()).taskId(taskId).get()).setup().get();
        assertEquals("任务详情", ((TextView) detail.findViewById(R.id.app_top_title)).getText().toString());
        assertTrue(((ListView) detail.findViewById(R.id.listView)).getAdapter() != null);
    }

    @Test
    public void theHubOpenedThroughItsBuilderKeepsItsList() {
        signIn();
        Activity hub = Robolectric.buildActivity(ShareProActivity_.class, ShareProActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        assertTrue(((PullToRefreshListView) hub.findViewById(R.id.comm_listview)).getRefreshableView().getAdapter() != null);
    }

    @Test
    public void aSharePanelOpenedThroughItsBuilderShowsItsChannels() {
        signIn();
        String taskId = server.list("shareTasks").get(0).getAsJsonObject().get("taskId").getAsString();
        Activity panel = Robolectric.buildActivity(SharedProfitDialog_.class, SharedProfitDialog_.intent(RuntimeEnvironment.getApplication()).taskId(taskId).get()).setup().get();
        assertTrue(((GridView) panel.findViewById(R.id.gridview_share_channel)).getAdapter() != null);
    }

    @Test
    public void taskListAndDetail() {
        Activity main = signIn();
        List<String> expected = new ArrayList<>();
        for (JsonElement task : server.list("shareTasks")) {
            expected.add(task.getAsJsonObject().get("title").getAsString());
        }
        Activity list = segue(main, "ShareTaskListActivity", new BaseSegueParams());
        ListView rows = ((PullToRefreshSwipeMenuListView) list.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        assertTrue(idleUntil(() -> titles(rows).size() == expected.size()));
        assertEquals(expected, titles(rows));
        // the list draws its rows on the screen
        assertTrue(idleUntil(() -> shownTexts(rows).containsAll(expected)));

        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        Activity detail = next();
        assertTrue(detail instanceof ShareTaskDetailActivity);
        TextView title = (TextView) detail.findViewById(R.id.share_name_tv);
        assertTrue(idleUntil(() -> title != null && expected.get(0).equals(title.getText().toString())));

        JsonObject task = server.list("shareTasks").get(0).getAsJsonObject();
        int shares = task.get("shares").getAsInt();
        // with no orders the task's name, price, shares and income show whole in the window, above the empty note
        BigDecimal earned = BigDecimal.ZERO;
        for (JsonElement income : task.getAsJsonArray("incomes")) {
            earned = earned.add(income.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        View note = detail.findViewById(R.id.share_task_dataempty_view);
        assertTrue(idleUntil(() -> note.isShown() && shownTexts(note).contains("您还没有订单哦!")));
        // the note's 刷新, which the screen hides and gives no action, isn't shown
        assertFalse(note.findViewById(R.id.fun_btn__left).isShown());
        for (String word : new String[]{expected.get(0), "¥" + task.get("price").getAsString(), "已分享" + shares + "次", "¥" + earned.setScale(2)}) {
            ArrayList<View> shown = new ArrayList<>();
            detail.getWindow().getDecorView().findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
            Rect at = new Rect();
            assertTrue(word, !shown.isEmpty() && shown.get(0).isShown() && shown.get(0).getGlobalVisibleRect(at) && at.height() == shown.get(0).getHeight() && at.height() > 0 && at.bottom <= top(note));
        }
        // 返回 sits in the title bar above the task row, the list and 继续分享, each whole in the window at 48dp with its word
        assertTrue(top(whole(detail, R.id.app_top_left, detail.getString(R.string.top_back))) < top(whole(detail, R.id.share_name, detail.getString(R.string.swH_view_task))));
        assertTrue(top(detail.findViewById(R.id.share_name)) < top(detail.findViewById(R.id.listView)));
        whole(detail, R.id.new_share_btn, detail.getString(R.string.words_share_continue)).performClick();
        Activity panel = next();
        TextView shareTitle = (TextView) panel.findViewById(R.id.edit_share_txt_title);
        assertTrue(idleUntil(() -> expected.get(0).equals(shareTitle.getText().toString())));
        // asking the share content is no share: the panel left or shared without the task check, the count stays
        GridView channels = (GridView) panel.findViewById(R.id.gridview_share_channel);
        // the panel at the window's foot: title and content each with 清除 (48dp), the first channel drawn whole
        tappable((View) panel.findViewById(R.id.delete_code_img1).getParent(), "清除");
        tappable((View) panel.findViewById(R.id.delete_code_img2).getParent(), "清除");
        View channel = channels.getChildAt(0);
        int[] at = new int[2];
        channel.getLocationInWindow(at);
        assertTrue(channel.isShown() && channel.getHeight() > 0 && at[1] >= 0 && at[1] + channel.getHeight() <= channel.getRootView().getHeight());
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        assertTrue(idleUntil(panel::isFinishing));
        assertEquals(shares, task.get("shares").getAsInt());

        // the ended task (the second) offers no 继续分享
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(rows.getAdapter().getView(first + 1, null, rows), first + 1, rows.getAdapter().getItemId(first + 1));
        Activity ended = next();
        TextView endedTitle = (TextView) ended.findViewById(R.id.share_name_tv);
        assertTrue(idleUntil(() -> expected.get(1).equals(endedTitle.getText().toString()) && ended.findViewById(R.id.share_task_dataempty_view).isShown()));
        assertFalse(ended.findViewById(R.id.new_share_btn).isShown());

        // a task the server doesn't know: its detail fails, and a tap on the task row does nothing
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShareTaskDetailActivity.startActivity(ended, 999999);
        Activity unknown = next();
        assertTrue(idleUntil(() -> unknown.findViewById(R.id.share_task_dataempty_view).isShown()));
        unknown.findViewById(R.id.share_name).performClick();
        assertFalse(unknown.isFinishing());
    }

    /** The share hub's panel checks the task before sharing (task-check mode; it answered "no route" and nothing was shared): a running task shares, counted once, one that has ended tells so and its count stays. */
    @Test
    public void theHubsPanelChecksTheTaskBeforeSharing() {
        Activity hub = segue(signIn(), "ShareProActivity", new BaseSegueParams());
        ListView rows = ((PullToRefreshListView) hub.findViewById(R.id.comm_listview)).getRefreshableView();
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1));
        JsonObject task = server.list("shareTasks").get(0).getAsJsonObject();
        int shares = task.get("shares").getAsInt();
        assertTrue(idleUntil(sharedFromRow(rows)::isFinishing));
        // the share that the check lets go out counts once
        assertEquals(shares + 1, task.get("shares").getAsInt());
        // the task ends while the hub shows it: its refused share doesn't count
        task.addProperty("taskStatus", 2);
        sharedFromRow(rows);
        assertTrue(idleUntil(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("任务已结束")));
        assertEquals(shares + 1, task.get("shares").getAsInt());
        // its 确定 at 48dp with its word
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.next), "确定");
    }

    /** The panel that the first row's task button opens (through the login check), once it shows the task, after its first channel is tapped. */
    private static Activity sharedFromRow(ListView rows) {
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.btn_action).performClick();
        assertTrue(next() instanceof CheckLoginTool);
        Activity panel = next();
        TextView title = (TextView) panel.findViewById(R.id.edit_share_txt_title);
        String task = server.list("shareTasks").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(idleUntil(() -> task.equals(title.getText().toString())));
        GridView channels = (GridView) panel.findViewById(R.id.gridview_share_channel);
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        return panel;
    }

    private static View whole(Activity screen, int id, String word) {
        View view = screen.findViewById(id);
        tappable(view, word);
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** v shows whole within its window, 48dp high, with the word among its texts. */
    private static void tappable(View v, String word) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getHeight() >= (int) (48 * v.getResources().getDisplayMetrics().density));
        assertTrue(at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        assertTrue(shownTexts(v).toString(), shownTexts(v).contains(word));
    }

    private static List<String> titles(ListView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            titles.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }
}
