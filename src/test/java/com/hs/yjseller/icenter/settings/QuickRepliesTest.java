/*
 * Each test signs in, walks the settings screens in order by taking each newly started activity
 * from next(), and waits with idleUntil until the screen or the server's state has caught up. The
 * quick-reply test adds, edits and deletes replies, then reads the server's list back through
 * stored(). The greeting tests check the empty-text toast and the saved value. whole and top check
 * that title-bar taps lie inside the window above the content, and save passes the editor's result
 * back to the list screen by hand.
 */
package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Quick replies are added, edited and deleted from the settings, and the opening greeting is set; the server keeps them. */
public class QuickRepliesTest extends ChatTestBase {

    @Test
    public void quickRepliesAreAddedEditedAndDeleted() {
        SettingActivity.startActivity(signIn());
        next().findViewById(R.id.tz_cyy_layout).performClick();
        CyySettingActivity replies = (CyySettingActivity) next();
        ListView list = replies.dragSortListView;
        // The list must first load the two replies the server starts with; every later position
        // and expected list builds on that count.
        assertTrue(idleUntil(() -> replies.adapter.getCount() == 2));
        assertEquals("亲，在的，请问有什么可以帮您？", replies.adapter.getItem(0).getContent());
        // 返回 and 编辑 sit in the title bar above the list, whole in the window at 48dp with their words
        assertTrue(top(whole(replies, R.id.btn_back, replies.getString(R.string.top_back))) < top(list));
        assertTrue(top(whole(replies, R.id.btn_send, replies.getString(R.string.words_edit))) < top(list));

        // Position 2 is the row after the two loaded replies, so this tap opens the editor for a
        // new reply, which the next lines expect as the third item.
        list.performItemClick(null, 2, 0);
        save(replies, "包邮哦");
        assertTrue(idleUntil(() -> replies.adapter.getCount() == 3));
        assertEquals(List.of("亲，在的，请问有什么可以帮您？", "今天下单，明天发货", "包邮哦"), stored());

        // Position 1 is the second reply, so this tap edits it rather than adding one.
        list.performItemClick(null, 1, 0);
        save(replies, "今天下单，后天发货");
        assertTrue(idleUntil(() -> "今天下单，后天发货".equals(replies.adapter.getItem(1).getContent())));
        assertEquals("今天下单，后天发货", stored().get(1));

        // The first tap enters edit mode so the swipe can delete a row; the second ends it, after
        // which the server should hold only the two remaining replies.
        replies.rightBtn.performClick();
        swipeOut(list, 0);
        replies.rightBtn.performClick();
        assertTrue(idleUntil(() -> stored().size() == 2));
        assertEquals(List.of("今天下单，后天发货", "包邮哦"), stored());
    }

    @Test
    public void repliesOpenedThroughTheirBuilderShowTheirTitleAndList() {
        signIn();
        // The activity is built through its generated intent builder with an empty list, so the
        // test checks only the title and that an adapter is attached.
        Activity replies = Robolectric.buildActivity(CyySettingActivity_.class, CyySettingActivity_.intent(RuntimeEnvironment.getApplication()).list(new ArrayList<>()).get()).setup().get();
        assertEquals(replies.getString(R.string.cyy_setting), ((TextView) replies.findViewById(R.id.title)).getText().toString());
        assertTrue(((ListView) replies.findViewById(R.id.listView)).getAdapter() != null);
    }

    @Test
    public void greetingEditorOpenedThroughItsBuilderShowsItsTitleAndSaves() {
        signIn();
        // Opened directly with the key "kcy", the editor starts with an empty field, so saving
        // must show the refusal toast.
        Activity editor = Robolectric.buildActivity(KcySettingEditActivity_.class, KcySettingEditActivity_.intent(RuntimeEnvironment.getApplication()).key("kcy").get()).setup().get();
        assertEquals(editor.getString(R.string.setting_item_kcy), ((TextView) editor.findViewById(R.id.tv_common_title)).getText().toString());
        editor.findViewById(R.id.tb_right).performClick();
        assertEquals("没有填写开场语", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void greetingIsSetAndAnEmptyOneRefused() {
        SettingActivity.startActivity(signIn());
        Activity settings = next();
        settings.findViewById(R.id.tz_kcy_layout).performClick();
        Activity editor = next();
        // 返回 and 确定 sit in the title bar above the field, whole in the window at 48dp with their words
        assertTrue(top(whole(editor, R.id.btn_left, editor.getString(R.string.top_back))) < top(editor.findViewById(R.id.kcy_setting_edit)));
        whole(editor, R.id.tb_right, "确定").performClick();
        assertEquals("没有填写开场语", ShadowToast.getTextOfLatestToast());
        ((TextView) editor.findViewById(R.id.kcy_setting_edit)).setText("欢迎光临测试小店");
        editor.findViewById(R.id.tb_right).performClick();
        assertTrue(idleUntil(editor::isFinishing));
        assertEquals("欢迎光临测试小店", server.list("greetings").get(0).getAsJsonObject().get("value").getAsString());

        // Reopening the editor shows the greeting only once it has been loaded back, so the check
        // waits for the text instead of reading it at once.
        settings.findViewById(R.id.tz_kcy_layout).performClick();
        TextView shown = (TextView) next().findViewById(R.id.kcy_setting_edit);
        assertTrue(idleUntil(() -> "欢迎光临测试小店".equals(shown.getText().toString())));
    }

    private static View whole(Activity screen, int id, String word) {
        View view = screen.findViewById(id);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // 48dp becomes pixels through the display density; at density 1.5 the view needs at least
        // 72px. The remaining terms keep all four edges inside the decor view.
        assertTrue(view.isShown() && view.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        assertTrue(shownTexts(view).contains(word));
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The editor that the tap opened gets the text and saves; its result goes back to the list screen. */
    private static void save(CyySettingActivity replies, String text) {
        Activity editor = next();
        ((TextView) editor.findViewById(R.id.kcy_setting_edit)).setText(text);
        editor.findViewById(R.id.tb_right).performClick();
        assertTrue(idleUntil(editor::isFinishing));
        // This takes the request the tap started from the list screen's queue and delivers the
        // editor's result code and intent to it, because the result is not passed back between the
        // two activities by itself.
        shadowOf(replies).receiveResult(shadowOf(replies).getNextStartedActivityForResult().intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Long-presses a row and drags it sideways off the list, as a user deletes it. */
    private static void swipeOut(ListView list, int position) {
        // The long click puts the row into drag mode; without it the touch events below would not
        // move the row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, 0);
        long now = SystemClock.uptimeMillis();
        // The drag runs from x 0 to the list's full width at height 10, with the finger lifted
        // 50ms later; the idle then runs the removal work posted to the main looper.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, list.getWidth(), 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seed user's quick replies on the server, in their order. */
    private static List<String> stored() {
        List<String> contents = new ArrayList<>();
        JsonArray all = server.list("quickReplies");
        // Replies are put in orderNum order by searching for each index from 0 to size-1. With
        // orderNums [1, 0], the second reply comes first. A reply whose orderNum lies outside that
        // range is left out.
        for (int order = 0; order < all.size(); order++) {
            for (JsonElement reply : all) {
                if (reply.getAsJsonObject().get("orderNum").getAsInt() == order) {
                    contents.add(reply.getAsJsonObject().get("content").getAsString());
                }
            }
        }
        return contents;
    }
}
