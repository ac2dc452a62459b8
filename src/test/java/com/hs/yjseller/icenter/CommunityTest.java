package com.hs.yjseller.icenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The My tab's community entry, past the login gate, opens the community page on the configured community URL. */
public class CommunityTest extends AppTestBase {

    @Test
    public void communityEntryLoadsTheCommunityUrl() {
        Activity main = signIn();
        tapTab(main, "tabContain", "My");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_my_widget_code_invite_record).performClick();
        next();
        Intent[] opened = new Intent[1];
        assertTrue(idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null));
        // Created only: on resume the page is sent its first script call, which a WebView without a page records as its last load.
        VDianCommunityActivity community = Robolectric.buildActivity(VDianCommunityActivity.class, opened[0]).create().get();
        assertEquals(System.getProperty("community_url"), shadowOf(community.getWebview()).getLastLoadedUrl());
    }
}
