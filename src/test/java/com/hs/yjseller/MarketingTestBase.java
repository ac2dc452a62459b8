package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The marketing and statistics jobs' tests (J73-J80): segues open their screens. */
public abstract class MarketingTestBase extends AppTestBase {

    /**
     * The treasure home's winners line ticks with a 4 s animator repeated 30000 times, and the host plays every frame
     * of a running animator within one idle of the main looper, which then took minutes: here animators end at once
     * (Robolectric puts the scale back after each test).
     */
    @Before
    public void animatorsEndAtOnce() {
        ValueAnimator.setDurationScale(0);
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
