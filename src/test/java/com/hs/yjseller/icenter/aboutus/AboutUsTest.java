package com.hs.yjseller.icenter.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Settings -> about us: feedback is refused while empty, then sent and stored with its sender; the agreement and the privacy policy open their pages, as does the settings' guarantee terms row (担保交易条款). */
public class AboutUsTest extends AppTestBase {

    @After
    public void dropFeedback() {
        server.state.remove("feedbacks");
    }

    @Test
    public void feedbackIsStoredAndTheAgreementAndPolicyOpen() throws IOException {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.iv_my_setting).performClick();
        next();
        Activity settings = next();
        settings.findViewById(R.id.tv_meng_dian).performClick();
        Activity about = next();
        // 返回 in the title bar on top; each row a user taps lies whole within the window at 48dp with its word
        assertTrue(shownTexts(about.findViewById(R.id.layoutTitleBar)).contains("返回") && inTitleBar(about.findViewById(R.id.topLeft)));
        for (int row : new int[]{R.id.checkversion, R.id.aboutus, R.id.feedback, R.id.function, R.id.newdetail}) {
            assertTrue(whole(about.findViewById(row)) && !shownTexts(about.findViewById(row)).get(0).isEmpty());
        }

        about.findViewById(R.id.feedback).performClick();
        Activity feedback = next();
        // 返回 in the title bar on top; 发送 whole within the window at 48dp with its word
        assertTrue(whole(feedback.findViewById(R.id.topLeft)) && inTitleBar(feedback.findViewById(R.id.topLeft)));
        assertTrue(whole(feedback.findViewById(R.id.send)) && shownTexts(feedback.findViewById(R.id.send)).contains("发送"));
        feedback.findViewById(R.id.send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state.has("feedbacks"));
        ((TextView) feedback.findViewById(R.id.content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.send).performClick();
        assertTrue(idleUntil(() -> server.state.has("feedbacks")));
        JsonObject stored = ((JsonArray) server.state.get("feedbacks")).get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
        assertEquals(server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid"), stored.get("wid"));

        assertEquals("file:///android_asset/clause.html", openedPage(about.findViewById(R.id.aboutus)));
        assertEquals("file:///android_asset/secret_policy.html", openedPage(about.findViewById(R.id.newdetail)));
        assertEquals("file:///android_asset/dbjytk.html", openedPage(settings.findViewById(R.id.layout_insure_exchange)));
    }

    /** Whether the view lies within the screen's title bar (layoutTitleBar), which stands at the window's top. */
    private static boolean inTitleBar(android.view.View view) {
        android.view.View bar = view.getRootView().findViewById(R.id.layoutTitleBar);
        android.graphics.Rect barShown = new android.graphics.Rect();
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect content = new android.graphics.Rect();
        view.getRootView().findViewById(android.R.id.content).getGlobalVisibleRect(content);
        return bar.getGlobalVisibleRect(barShown) && view.getGlobalVisibleRect(shown) && barShown.contains(shown) && barShown.top == content.top;
    }
}
