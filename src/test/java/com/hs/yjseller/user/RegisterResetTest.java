/*
 * Drives the phone login flow against the fake server. One test registers a new number through the
 * quick-login offer, an SMS code and a password. Another builds each generated screen subclass and
 * checks its title and back button. A third resets a forgotten password after a refused attempt,
 * reading the picture code from pixels and using the SMS code. Before each tap, tappable checks
 * that the control lies fully below the title bar's back button and is large enough. loginWith
 * starts every flow from the main screen.
 */
package com.hs.yjseller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.holders.GlobalHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The phone login screen (reached by a server segue) registers a new phone with an SMS code and a password, and resets a forgotten password with a picture code and an SMS code. */
public class RegisterResetTest extends AppTestBase {

    /** The view lies whole in the window below the title bar's 返回 (back), at least 48dp high, and reads its word (for a TextView). */
    private static View tappable(Activity screen, int back, int id, String word) {
        // Idling first lets pending layout and posted work finish before positions are measured.
        ShadowLooper.idleMainLooper();
        View v = screen.findViewById(id);
        Rect top = new Rect();
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, so the back
        // button and the view must both report true.
        assertTrue(screen.findViewById(back).getGlobalVisibleRect(top) && v.isShown() && v.getGlobalVisibleRect(shown));
        // A visible rect the same size as the view means nothing is clipped, and top.bottom <=
        // shown.top places the view below the back button.
        assertTrue(shown.width() == v.getWidth() && shown.height() == v.getHeight() && top.bottom <= shown.top);
        assertTrue(v.getHeight() >= 48 * screen.getResources().getDisplayMetrics().density);
        // At density 3 the back button must be at least 144 px high and, in a 1080 px window,
        // narrower than 540 px.
        assertTrue(top.height() >= 48 * screen.getResources().getDisplayMetrics().density && top.width() < screen.getWindow().getDecorView().getWidth() / 2);
        assertEquals(screen.getString(R.string.top_back), ((TextView) screen.findViewById(back)).getText().toString());
        // Passing null skips the text check for views whose words are not asserted.
        if (word != null) {
            assertEquals(word, ((TextView) v).getText().toString());
        }
        return v;
    }

    /** Reads the code off the picture as a user would: four seven-segment digits (segments a-g lit dark), each 18x36 px, 26 px apart from (8,6). */
    private static String readCode(ImageView view) {
        // The cast assumes the picture is a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // These are sample offsets inside one digit cell, one per segment, listed in bit order.
        int[][] centres = {{9, 2}, {16, 9}, {16, 27}, {9, 34}, {2, 27}, {2, 9}, {9, 18}};
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int lit = 0;
            for (int s = 0; s < 7; s++) {
                // A dark sample, with red below 128, sets bit s. Digit 2's segment 6 is sampled at
                // x = 8 + 52 + 9 = 69 and y = 6 + 18 = 24.
                lit |= Color.red(picture.getPixel(8 + 26 * i + centres[s][0], 6 + centres[s][1])) < 128 ? 1 << s : 0;
            }
            // The mask's position in the list is the digit appended; a mask not in the list
            // appends -1.
            code.append(java.util.Arrays.asList(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F).indexOf(lit));
        }
        return code.toString();
    }

    /** From the main screen, a segue to the phone login screen, where the phone is typed and checked with the server. */
    private Activity loginWith(String mobile) {
        segue(startTo("VDNewMainActivity"), "{\"dest\":\"Login\"}");
        Activity login = next();
        ((TextView) login.findViewById(R.id.login_tel)).setText(mobile);
        tappable(login, R.id.tv_title_back, R.id.login_commit, login.getString(R.string.title_login));
        login.findViewById(R.id.login_commit).performClick();
        return login;
    }

    @Test
    public void newPhoneRegistersAndSignsIn() throws java.io.IOException {
        // The number the registration is expected to create; its user record is looked up by this
        // number at the end.
        String mobile = "13700000055";
        Activity login = loginWith(mobile);
        // an edit made while the check runs is not where the code goes: the checked number is
        ((TextView) login.findViewById(R.id.login_tel)).setText("13700000066");
        // A one-element array lets the lambda store the dialog, because locals captured by a
        // lambda must be effectively final.
        AlertDialog[] offer = new AlertDialog[1];
        assertTrue(idleUntil(() -> (offer[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && offer[0].isShowing()
                && login.getString(R.string.btn_quickLogin).equals(offer[0].getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())));
        offer[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity register = next();
        // The server issues the SMS code asynchronously, so the test waits for it before filling
        // the field.
        assertTrue(idleUntil(() -> server.smsCode(mobile) != null));
        ((TextView) register.findViewById(R.id.register_valid_number)).setText(server.smsCode(mobile));
        tappable(register, R.id.btn_left, R.id.register_checkbox, null);
        tappable(register, R.id.btn_left, R.id.register_policy, register.getString(R.string.policy_activity_text_2));
        assertEquals("file:///android_asset/register_policy.html", openedPage(register.findViewById(R.id.register_policy)));
        tappable(register, R.id.btn_left, R.id.register_tel_next, register.getString(R.string.str_next));
        register.findViewById(R.id.register_tel_next).performClick();
        Activity password = next();
        ((TextView) password.findViewById(R.id.register_pwd)).setText("mypass66");
        tappable(password, R.id.btn_left, R.id.register_submit, password.getString(R.string.words_register_submit));
        password.findViewById(R.id.register_submit).performClick();
        // Success means the user is signed in and both the login and register screens have
        // finished.
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && login.isFinishing() && register.isFinishing()));
        JsonObject user = server.find("users", "mobile", mobile);
        // The server's record holds the password typed on the second screen.
        assertEquals("mypass66", user.get("password").getAsString());
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
    }

    /** Opened as their generated subclasses (the entry screen opens the login one so), the register, login and password screens keep the title and the working 返回 their parents set up. */
    @Test
    public void generatedScreensKeepTheirTitleAndBack() {
        assertKeepsTitleAndBack(RegisterActivity_.class, R.string.register_title, R.id.main_title, R.id.btn_left);
        assertKeepsTitleAndBack(RegisterStepTwoActivity_.class, R.string.register_title, R.id.main_title, R.id.btn_left);
        assertKeepsTitleAndBack(LoginActivity_.class, R.string.title_login, R.id.title_bar_text, R.id.tv_title_back);
        assertKeepsTitleAndBack(LoginPasswordActivity_.class, R.string.login_to_login, R.id.top_title, R.id.top_left);
        assertKeepsTitleAndBack(ForgetPwdActivity_.class, R.string.label_forget_pwd, R.id.title_bar_text, R.id.tv_title_back);
        assertKeepsTitleAndBack(ResetPwdActivity_.class, R.string.alert_title_set_pwd, R.id.main_title, R.id.btn_left);
    }

    private static void assertKeepsTitleAndBack(Class<? extends Activity> screen, int title, int titleView, int back) {
        // setup takes each screen through its full start-up lifecycle, so its title and back
        // button are wired as they are when the app opens it.
        Activity page = Robolectric.buildActivity(screen).setup().get();
        // The simple class name is the assertion message, which identifies the screen that failed.
        assertEquals(screen.getSimpleName(), page.getString(title), ((TextView) page.findViewById(titleView)).getText().toString());
        page.findViewById(back).performClick();
        assertTrue(screen.getSimpleName(), page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forgottenPasswordIsReset() {
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        String mobile = user.get("mobile").getAsString();
        // The number belongs to the existing seed user, and the next screen taken is the password
        // login screen.
        loginWith(mobile);
        Activity passwordLogin = next();
        // a wrong password is refused with the server's message
        ((TextView) passwordLogin.findViewById(R.id.login_password)).setText("wrong000");
        tappable(passwordLogin, R.id.top_left, R.id.login_commit, passwordLogin.getString(R.string.title_login)).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison never throws while
        // polling.
        assertTrue(idleUntil(() -> "密码验证失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        tappable(passwordLogin, R.id.top_left, R.id.login_password_forget, passwordLogin.getString(R.string.forget_pwd)).performClick();
        Activity picture = next();
        ImageView shown = picture.findViewById(R.id.iv_img_code);
        assertTrue(idleUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 0));
        tappable(picture, R.id.tv_title_back, R.id.iv_img_code, null);
        // Keeps the first drawable so the refresh can be detected by reference.
        Drawable first = shown.getDrawable();
        tappable(picture, R.id.tv_title_back, R.id.tv_change_img_code, picture.getString(R.string.swa_change_img_code)).performClick();
        // A new drawable object shows that the picture code was replaced.
        assertTrue(idleUntil(() -> shown.getDrawable() != first));
        ((TextView) picture.findViewById(R.id.et_img_code)).setText(readCode(shown));
        tappable(picture, R.id.tv_title_back, R.id.btn_next, picture.getString(R.string.str_next)).performClick();
        Activity forget = next();
        ((TextView) forget.findViewById(R.id.et_code)).setText(server.smsCode(mobile));
        tappable(forget, R.id.tv_title_back, R.id.tv_get_code, null);
        tappable(forget, R.id.tv_title_back, R.id.btn_next, forget.getString(R.string.str_next)).performClick();
        // an edit made while the code is checked does not reach the reset: the checked code does
        ((TextView) forget.findViewById(R.id.et_code)).setText("1");
        // The reset screen is taken only after the edit, so it must have been opened with the code
        // that was already checked.
        Activity reset = next();
        ((TextView) reset.findViewById(R.id.et_password)).setText("again777");
        tappable(reset, R.id.btn_left, R.id.commit, reset.getString(R.string.words_submit)).performClick();
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && reset.isFinishing()));
        // user is the server's live record, so the reset is visible in it directly.
        assertEquals("again777", user.get("password").getAsString());
        assertEquals(user.get("token").getAsString(), GlobalDBController.getUser().token);
    }
}
