/*
 * Sends requests through the app's RestUsage calls and checks the MSG each reply hands back
 * through TaskManager against the backend server's state. Screen registers with TaskManager before
 * each test and stores each MSG under its task id. Screen.await runs idleUntil until that id is in
 * the map, then returns the MSG. Each request uses its own task id, so an earlier reply can't
 * satisfy a later wait.
 */
package com.hs.yjseller.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.Login;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.stub.BackendServer;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A RestUsage request goes to the stand-in and its reply reaches the screen's refreshUI(taskId, MSG). */
public class RestReplyTest extends AppTestBase {

    /** A screen as TaskManager knows it: it keeps the MSG of each task id. */
    static class Screen implements IUIController {
        /**
         * One entry per task id: a second reply with the same id replaces the first.
         */
        final Map<Integer, MSG> replies = new HashMap<Integer, MSG>();

        public String getIdentification() {
            // The tests pass this same string as the second argument of each RestUsage call.
            return "RestReplyTest";
        }

        public void refreshUI(int taskId, MSG msg) {
            replies.put(taskId, msg);
        }

        public void initUI() {
        }

        MSG await(int taskId) {
            // The assertion fails if idleUntil returns false while no reply for this id has been
            // stored.
            assertTrue(idleUntil(() -> replies.containsKey(taskId)));
            return replies.get(taskId);
        }
    }

    private final Screen screen = new Screen();

    @Before
    public void register() {
        // Runs before each test, so the screen is registered before any request is sent.
        TaskManager.getInstance().registerUIController(screen);
    }

    @Test
    public void homeTabsArriveAsTheServerSendsThem() {
        MarketingRestUsage.getHomeBottomNav(1, screen.getIdentification(), RuntimeEnvironment.getApplication());
        MSG msg = screen.await(1);
        assertTrue(msg.getIsSuccess());
        // The expected tabs come from the server's own state, not from fixed values, so the test
        // follows whatever data the server holds.
        JsonArray sent = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList");
        HomeBottomNav nav = (HomeBottomNav) msg.getObj();
        assertEquals(sent.size(), nav.getNavList().size());
        // Compares the lists index by index, so the order must match as well as the size.
        for (int i = 0; i < sent.size(); i++) {
            assertEquals(sent.get(i).getAsJsonObject().get("tabContain").getAsString(), nav.getNavList().get(i).getTabContain());
            assertEquals(sent.get(i).getAsJsonObject().get("title").getAsString(), nav.getNavList().get(i).getTitle());
        }
    }

    @Test
    public void passwordLoginOpensASessionAndAWrongPasswordFailsWithTheServersMessage() {
        JsonObject user = server.list("users").get(0).getAsJsonObject();
        Login login = new Login();
        login.setMobile(user.get("mobile").getAsString());
        login.setPassword(user.get("password").getAsString());
        UserRestUsage.login(2, screen.getIdentification(), RuntimeEnvironment.getApplication(), login);
        MSG ok = screen.await(2);
        assertTrue(ok.getIsSuccess());
        assertEquals(user.get("wid").getAsString(), ((WeikeLogin) ok.getObj()).getWid());
        assertEquals(user.get("token").getAsString(), ((WeikeLogin) ok.getObj()).getToken());

        // Adding "x" makes the password differ from the stored one; task id 3 keeps this reply
        // apart from the success stored under 2.
        login.setPassword(user.get("password").getAsString() + "x");
        UserRestUsage.login(3, screen.getIdentification(), RuntimeEnvironment.getApplication(), login);
        MSG failed = screen.await(3);
        assertFalse(failed.getIsSuccess());
        assertEquals(BackendServer.CODE_WRONG_PASSWORD, failed.getCode());
        assertEquals("密码验证失败", failed.getMsg());
    }
}
