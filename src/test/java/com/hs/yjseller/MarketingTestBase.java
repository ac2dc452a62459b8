package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.After;
import org.junit.Before;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The marketing and statistics jobs' tests (J73-J80): each puts the server's state back as it found it; segues open their screens. */
public abstract class MarketingTestBase extends AppTestBase {

    private JsonObject saved;

    @Before
    public void keepState() {
        saved = server.state.deepCopy();
    }

    @After
    public void restoreState() {
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            server.state.add(entry.getKey(), entry.getValue());
        }
    }

    /** The screen that a server segue to dest with those params opens from the screen from, as a banner or an H5 page hands it on. */
    protected static Activity segue(Activity from, String dest, BaseSegueParams params) {
        GlobalPageSegue segue = new GlobalPageSegue();
        segue.setDest(dest);
        segue.setSegue(params);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new WebViewNativeMethodController(from, null).segueAppSpecifiedPages(segue);
        return next();
    }
}
