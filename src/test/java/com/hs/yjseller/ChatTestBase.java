package com.hs.yjseller;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.After;
import org.junit.Before;

import java.util.Map;

/** The chat jobs' tests: the server's state is put back after each, and the message tab's rows are read as shown. */
public abstract class ChatTestBase extends AppTestBase {

    private JsonObject saved;

    /** Keeps the server's state; the app's stored message list starts empty, as on a new install (its database helper outlives a test). */
    @Before
    public void keepState() {
        saved = server.state.deepCopy();
        new RefreshMessageOperation().clearTable();
    }

    @After
    public void restoreState() {
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            server.state.add(entry.getKey(), entry.getValue());
        }
    }

    /** Signs in and opens the Message tab; its list once the server's notice sections show in it. */
    protected static ListView messageTab() {
        Activity main = signIn();
        tapTab(main, "tabContain", "Message");
        ListView rows = ((PullToRefreshSwipeMenuListView) main.findViewById(R.id.listView)).getRefreshableView();
        if (!idleUntil(() -> row(rows, "2") >= 0)) {
            throw new AssertionError("the message tab shows no notice rows");
        }
        return rows;
    }

    /** The list position of the message tab's row of that type, or -1. */
    protected static int row(ListView rows, String type) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof RefreshMessageObject && type.equals(((RefreshMessageObject) item).getType())) {
                return i;
            }
        }
        return -1;
    }

    /** The list of a notice screen once the server's page has filled it. */
    protected static ListView shownList(Activity screen, int listId) {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        if (!idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount())) {
            throw new AssertionError(screen + " shows no rows");
        }
        return list;
    }
}
