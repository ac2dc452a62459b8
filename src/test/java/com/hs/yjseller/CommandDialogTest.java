/*
 * Drives the main screen through a trip to the back and return, with text put on the clipboard
 * while it is away, then works the CommandDialog that follows. returnWithCopied reports the
 * process as cached, runs pause and stop, sets the clip, reports it as foreground again and runs
 * restart, start and resume. foreground is called before each group of callbacks, so the
 * importance the system reports already matches the state they act out. Each test then works one
 * part of the dialog: its title and first action button, an info row given a segue, or its close
 * icon.
 */
package com.hs.yjseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A command copied while the app is in the back is sent to the server when the app comes to the front, and its dialog's button opens the page the server names. */
public class CommandDialogTest extends AppTestBase {

    /** The main screen, with text copied while the app was in the back; returns the dialog shown on its return. */
    private static CommandDialog returnWithCopied(String text) {
        Activity main = startTo("VDNewMainActivity");
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Reported as cached before the pause and stop, so the activity goes to the back while the
        // process is not in the front.
        foreground(false);
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        // Reported as foreground again before the restart callbacks, so the resume runs with the
        // process in the front and the copied text already on the clipboard.
        foreground(true);
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        // The cast means a return that opens some other screen fails here with a
        // ClassCastException.
        return (CommandDialog) next();
    }

    /** The app's process as the system reports it: in the front or in the back. */
    private static void foreground(boolean front) {
        // A single entry named by the app's package replaces the shadow's whole process list, so
        // any lookup of the app's own importance sees exactly this value.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void copiedCommandShowsTheServersDialogWhoseButtonOpensTheShop() {
        // The token sits among other copied words here, while the other tests copy it alone.
        CommandDialog dialog = returnWithCopied("复制这段话 HB2017 打开萌店");
        assertEquals("好友分享给你一家店", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The first child of the action row is the button under test.
        TextView button = (TextView) ((ViewGroup) dialog.findViewById(R.id.lay_action_btns)).getChildAt(0);
        assertEquals("去看看", button.getText().toString());
        button.performClick();
        // One tap both finishes the dialog and starts the shop home screen.
        assertTrue(dialog.isFinishing());
        assertTrue(next() instanceof ShopHomeActivity);
    }

    @Test
    public void aRowOpensItsPageOnlyWhenTapped() {
        JsonObject shown = server.state.getAsJsonArray("commands").get(0).getAsJsonObject().getAsJsonObject("dialog");
        // Gives the first info row of the server's first command dialog a copy of the first
        // action's segue, so that row has a page to open; deepCopy keeps the two segues from
        // sharing one JsonObject in the tree.
        shown.getAsJsonArray("infos").get(0).getAsJsonObject().add("segue", shown.getAsJsonArray("actions").get(0).getAsJsonObject().get("segue").deepCopy());
        CommandDialog dialog = returnWithCopied("HB2017");
        ListView rows = (ListView) dialog.findViewById(R.id.list_view);
        assertTrue(idleUntil(() -> rows.getChildCount() == 1));
        // Showing the row must start nothing; only the tap below may open the shop.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        rows.getChildAt(0).performClick();
        assertTrue(next() instanceof ShopHomeActivity);
    }

    @Test
    public void closeDismissesTheDialog() {
        CommandDialog dialog = returnWithCopied("HB2017");
        // The close icon alone must finish the dialog.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
