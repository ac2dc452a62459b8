package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The chat jobs' tests: the server's state is put back after each, and the message tab's rows are read as shown. */
public abstract class ChatTestBase extends AppTestBase {

    private JsonObject saved;

    /**
     * Keeps the server's state; the app starts as a new install would, with no stored conversations or messages and no open
     * chat (its database helper and IM holder outlive a test).
     */
    @Before
    public void keepState() {
        saved = server.state.deepCopy();
        new RefreshMessageOperation().clearTable();
        new EaseMessageOperation().clearTable();
        EasemobHolder.getInstance().setCurrentChatUsername("");
    }

    @After
    public void restoreState() {
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            server.state.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The chat service as the system runs it once the app starts and binds it (started: it takes the IM events; bound: the
     * chat screens send through its binder).
     */
    protected static EaseService chatService() {
        Application app = RuntimeEnvironment.getApplication();
        EaseService service = Robolectric.buildService(EaseService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, EaseService.class),
                new ComponentName(app, EaseService.class), service.onBind(null));
        return service;
    }

    /**
     * A text from another IM account arrives for the signed-in user: that account sends it through the chat service as its
     * own app does (the app's text payload), then the service is the signed-in user's again.
     */
    protected static void arrive(String from, String nickName, String text) {
        arrive(from, nickName, text, "0");
    }

    /** The same from an account of that relation to the user ("2": a customer service account). */
    protected static void arrive(String from, String nickName, String text, String relation) {
        String self = EasemobHolder.getInstance().getImucUid();
        EMCallBack done = new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        EMChatManager.getInstance().login(from, "", done);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(EaseUtils.generateTxtMessage(text, nickName, relation)));
        message.setReceipt(self);
        EMChatManager.getInstance().login(self, "", done);
        EMChatManager.getInstance().sendMessage(message, done);
    }

    /** Signs in and opens the Message tab; its list once the server's notice sections show in it. */
    protected static ListView messageTab() {
        return messageList(signIn());
    }

    /** The same on the signed-in main screen. */
    protected static ListView messageList(Activity main) {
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

    /** The list position of the message tab's conversation with that IM account once it shows, else -1. */
    protected static int conversation(ListView rows, String imucId) {
        int[] found = {-1};
        idleUntil(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                Object item = rows.getAdapter().getItem(i);
                if (item instanceof RefreshMessageObject && imucId.equals(((RefreshMessageObject) item).getUser_id())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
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
