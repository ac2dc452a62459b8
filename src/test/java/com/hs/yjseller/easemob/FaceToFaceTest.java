/*
 * Sets a fixed device position through system properties and enables the GPS provider. It seeds
 * the fake server with one face-to-face group near that point, then goes from the Message tab's
 * menu to the face-to-face screen. Typing the group's number there opens the group detail, which
 * must lay out two members and an enter button. Entering opens the chat and leaves the server's
 * group with both members.
 */
package com.hs.yjseller.easemob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.ChatTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.CreateGroupTest;
import com.hs.yjseller.view.SplitBoxEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Face to face, the number typed where another user nearby typed it gathers both, and entering makes their group chat. */
public class FaceToFaceTest extends ChatTestBase {

    @Test
    public void sameNumberNearbyMakesAGroup() {
        // The seeded group lies 0.0003 degrees from this point on each axis (120.1552 vs 120.1549,
        // 30.2741 vs 30.2744).
        System.setProperty("amap.longitude", "120.1552");
        System.setProperty("amap.latitude", "30.2741");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // inputNumber matches the number typed below; with one seeded user, joining makes the
        // grid's count 2.
        server.list("faceToFaceGroups").add(JsonParser.parseString(
                "{\"f2fId\": 1, \"inputNumber\": \"258036\", \"locationX\": \"120.1549\", \"locationY\": \"30.2744\", \"users\": [\"im10003\"]}"));
        View tab = CreateGroupTest.messageTab(signIn());
        chatService();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CreateGroupTest.tapMenu(tab.findViewById(R.id.moreDropDownView), "发起群聊");
        next().findViewById(R.id.search_layout_face).performClick();
        Activity face = next();
        ((SplitBoxEditText) face.findViewById(R.id.splitBoxTxt)).setText("258036");
        // Typing the number alone starts the detail; no confirm tap is made.
        Activity detail = next();
        assertEquals(2, ((GridView) detail.findViewById(R.id.groupMemberGridView)).getAdapter().getCount());
        // the title bar (返回, the title) stands on top; the grid draws both members side by side between the number and 进入群聊, which stands whole in the window at 48dp with its word
        GridView grid = (GridView) detail.findViewById(R.id.groupMemberGridView);
        // Waits for layout so heights and tops are real before positions are compared.
        assertTrue(idleUntil(() -> grid.getChildCount() == 2 && grid.getChildAt(1).getHeight() > 0));
        // Equal tops mean both members sit on one grid row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        View title = detail.findViewById(R.id.titleTxtView);
        assertTrue(shownTexts((View) title.getParent()).contains("返回"));
        assertTrue(whole(detail.findViewById(R.id.enterGroupBtn)));
        assertEquals("进入群聊", ((android.widget.TextView) detail.findViewById(R.id.enterGroupBtn)).getText().toString());

        detail.findViewById(R.id.enterGroupBtn).performClick();
        assertTrue(next() instanceof SingleChatActivity);
        // The seeded record has no groupId; it is read back after entering, so the server must
        // have added it.
        JsonObject group = server.find("imGroups", "groupId", server.list("faceToFaceGroups").get(0).getAsJsonObject().get("groupId").getAsString());
        // Compared as a JSON string, so member order matters: the seeded user first.
        assertEquals("[\"im10003\",\"u10001\"]", group.getAsJsonArray("members").toString());
    }

}
