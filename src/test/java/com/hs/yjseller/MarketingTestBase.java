package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.robolectric.RuntimeEnvironment;

/** The marketing and statistics jobs' tests (J73-J80): segues open their screens. */
public abstract class MarketingTestBase extends AppTestBase {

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
