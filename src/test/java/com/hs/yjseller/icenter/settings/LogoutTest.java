/*
 * Signs in, opens the settings screen, confirms "exit account" in its dialog, and checks three
 * effects: the server user's token is gone, the app holder no longer reports a sign-in, and the
 * main screen is the topmost activity still open.
 */
package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.VDNewMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.stream.Collectors;

/** Log out: the settings screen's "exit account", once confirmed, ends the session on the server, signs the app out and leaves the main screen. */
public class LogoutTest extends AppTestBase {

    @Test
    public void exitAccountSignsOutBackToTheMainScreen() {
        Activity main = signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(user.has("token"));
        SettingActivity.startActivity(main);
        Activity settings = next();
        settings.findViewById(R.id.tv_account_exit).performClick();
        // In this dialog the negative button is the one that confirms leaving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> !GlobalHolder.getHolder().hasSignIn() && settings.isFinishing()));
        assertFalse(user.has("token"));
        // Only activities not finishing are kept, so the last of them is the one left on top after
        // settings closes.
        List<Activity> open = VkerApplication.getInstance().getActivities().stream().filter(a -> !a.isFinishing()).collect(Collectors.toList());
        assertTrue(open.get(open.size() - 1) instanceof VDNewMainActivity);
    }
}
