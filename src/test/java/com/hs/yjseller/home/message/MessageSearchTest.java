/*
 * Delivers a chat message from u70001 named 小王 to the Message tab, opens search from the list
 * header that holds banner_view, and checks three results. Typing the name gives a
 * SearchMessageObject row for that user. The result list is laid out with real height. A name with
 * no match shows the empty-result text.
 */
package com.hs.yjseller.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.SearchMessageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search: the Message tab's search finds a conversation by its partner's name. */
public class MessageSearchTest extends ChatTestBase {

    @Test
    public void searchFindsTheConversationByName() {
        ListView rows = messageTab();
        chatService();
        arrive("u70001", "小王", "请问有货吗");
        conversation(rows, "u70001");
        // Clears the recorded activity starts so the one read afterwards can only come from the
        // header click below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Header views hold adapter positions 0 to getHeaderViewsCount()-1, and only the one
        // containing banner_view is clicked.
        for (int i = 0; i < rows.getHeaderViewsCount(); i++) {
            View header = rows.getAdapter().getView(i, null, rows);
            if (header.findViewById(R.id.banner_view) != null) {
                header.performClick();
            }
        }
        MessageSearchActivity search = (MessageSearchActivity) next();
        ((TextView) search.findViewById(R.id.searchEdit)).setText("小王");
        ListView found = (ListView) search.findViewById(R.id.searchListView);
        // Result rows follow the headers, so a count above the header count means at least one
        // match. For example, with one header a count of 2 puts the first match at position 1,
        // which the next line reads.
        assertTrue(idleUntil(() -> found.getAdapter().getCount() > found.getHeaderViewsCount()));
        assertEquals("u70001", ((SearchMessageObject) found.getAdapter().getItem(found.getHeaderViewsCount())).getUser_id());
        // the result list is drawn with its section title and row (the background took the height), the bar's cancel shows its word
        assertTrue(idleUntil(() -> found.getHeight() > 0 && found.getChildCount() > found.getHeaderViewsCount()));
        assertEquals("取消", ((TextView) search.findViewById(R.id.searchCancelBtn)).getText().toString());
        ((TextView) search.findViewById(R.id.searchEdit)).setText("没有的人");
        TextView none = (TextView) search.findViewById(R.id.emptyTxtView);
        // Being shown and having a positive height means the empty text is laid out, not just set.
        assertTrue(idleUntil(() -> none.isShown() && none.getHeight() > 0));
        assertEquals("没有找到相关结果", none.getText().toString());
    }
}
