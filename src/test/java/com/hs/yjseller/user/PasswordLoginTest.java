/*
 * Both tests use the fake server's first user. One signs in through the base class and checks that
 * the stored wid and token match the server's record. The other enters that user's password with a
 * "0" added, waits for the refusal toast and checks that the user stays signed out, the gate stays
 * open and the password field masks input.
 */
package com.hs.yjseller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.holders.GlobalHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The login gate's password login signs the server's user in with the session it issues and closes; a wrong password is refused. */
public class PasswordLoginTest extends AppTestBase {

    @Test
    public void rightPasswordSignsInWithTheServerSession() {
        // Starting signed out shows that signIn itself creates the session.
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(GlobalHolder.getHolder().hasSignIn());
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
        assertEquals(user.get("token").getAsString(), GlobalDBController.getUser().token);
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStaysSignedOut() {
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Appending "0" always makes the password differ from the stored one; "abc" becomes
        // "abc0".
        Activity gate = passwordLogin(user.get("password").getAsString() + "0");
        // Waits until any toast appears, because the refusal arrives only after the server
        // replies.
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("密码验证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        // A refused login keeps the gate open so the user can try again.
        assertFalse(gate.isFinishing());
        // the page's button shows its word, and the password field hides what is typed
        assertEquals("登录", ((TextView) gate.findViewById(R.id.login_commit)).getText().toString());
        assertTrue(((TextView) gate.findViewById(R.id.login_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
