package com.hs.yjseller.webview.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A server segue names a screen; the manifest lookup opens the class that runs it, with its views. */
public class SegueTest extends AppTestBase {

    @Test
    public void seguesOpenTheScreensWithTheirViews() {
        Activity main = signIn();

        Activity about = opened(main, "{\"dest\":\"AboutUsActivity\"}");
        assertEquals("关于我们", ((BaseActivity) about).topTitle.getText().toString());

        Activity coupons = opened(main, "{\"dest\":\"CouponsManagerActivity\",\"segue\":{\"log\":0}}");
        assertNotNull(((ListView) coupons.findViewById(R.id.coupon_list_view)).getAdapter());

        Activity chat = opened(main, "{\"dest\":\"SingleChatActivity\"}");
        assertNotNull(chat.findViewById(R.id.im_voice_keyboard));
        assertNotNull(chat.findViewById(R.id.im_face_keyboard));
    }

    /** Hands the segue, parsed from the server's JSON, to the controller as a page does; returns the screen it opens. */
    private static Activity opened(Activity from, String json) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        segue(from, json);
        return next();
    }
}
