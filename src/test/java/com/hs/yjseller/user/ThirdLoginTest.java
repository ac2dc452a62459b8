/*
 * Drives WeChat sign-in end to end from the main screen's login tab through the login gate.
 * wechatLogin installs a fake WeChat package, optionally sets the sharesdk.Wechat.userId system
 * property that the stub ShareSDK Platform reads, checks the three sign-in buttons and taps
 * WeChat. The tests then follow three outcomes: a new open id goes through phone binding with an
 * SMS code, an open id already in the server's user record signs in at once, and a missing id
 * fails authorization. Results are read both from the app (GlobalHolder, GlobalDBController) and
 * from the fake server's JSON state.
 */
package com.hs.yjseller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.holders.GlobalHolder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The login gate's WeChat button authorizes through ShareSDK; an unbound account binds a phone with an SMS code (a wrong code is refused), a bound one signs straight in. */
public class ThirdLoginTest extends AppTestBase {

    /**
     * System properties live for the whole JVM, so without this a later test would find a
     * signed-in WeChat account and skip the failure path.
     */
    @After
    public void signOutOfWechat() {
        System.clearProperty("sharesdk.Wechat.userId");
    }

    /** With WeChat installed and signed in as openId (null: not signed in), opens the login gate and taps its WeChat button. */
    private static Activity wechatLogin(String openId) {
        // The PackageInfo needs a matching ApplicationInfo for the shadow package manager to
        // register it, which makes the package manager report WeChat as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // With no property set, the stub Platform's signIn finds no userId and reports onError to
        // the listener instead of onComplete.
        if (openId != null) {
            System.setProperty("sharesdk.Wechat.userId", openId);
        }
        // The second screen started after tapping the login tab is kept as the gate; the first is
        // skipped.
        tapTab(startTo("VDNewMainActivity"), "log", "1");
        next();
        Activity gate = next();
        // the WeChat, QQ and Weibo taps are drawn, 48dp high, each with its word over it (they were 0px high)
        for (int entry : new int[]{R.id.entry_by_wechat, R.id.entry_by_qq, R.id.entry_by_sina}) {
            View button = gate.findViewById(entry);
            // Height is compared in pixels against 48dp, so at a density of 1.5 the button must be
            // at least 72px high.
            assertTrue(idleUntil(() -> button.getWidth() > 0 && button.getHeight() >= 48 * button.getResources().getDisplayMetrics().density));
            // Each button's content description must equal the first text shown in its parent, so
            // the word under the icon matches what accessibility reads.
            assertEquals(button.getContentDescription().toString(), shownTexts((View) button.getParent()).get(0));
        }
        gate.findViewById(R.id.entry_by_wechat).performClick();
        return gate;
    }

    @Test
    public void unboundWechatBindsThePhoneAndSignsIn() {
        // The first seeded user supplies the mobile number to bind and the wid that must end up
        // signed in.
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        String mobile = user.get("mobile").getAsString();
        // This open id is bound to no user, so the server sends the app to the bind-phone form.
        Activity gate = wechatLogin("wx-open-1");
        assertTrue(idleUntil(() -> gate.findViewById(R.id.tv_bind_commit) != null));
        assertEquals("请输入手机号码", ((TextView) gate.findViewById(R.id.phone_number)).getHint().toString());
        assertEquals("请输入验证码", ((TextView) gate.findViewById(R.id.edt_valid_code)).getHint().toString());
        assertEquals("获取验证码", ((TextView) gate.findViewById(R.id.get_valid_sms)).getText().toString());
        assertEquals("绑定并登录", ((TextView) gate.findViewById(R.id.tv_bind_commit)).getText().toString());
        assertFalse(((TextView) gate.findViewById(R.id.tv_agreement)).getText().toString().isEmpty());
        ((TextView) gate.findViewById(R.id.phone_number)).setText(mobile);
        gate.findViewById(R.id.get_valid_sms).performClick();
        // the code is read once the send's reply has reached the page (the server holds it before)
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "验证码已经成功发送".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        // a wrong code is refused with the server's message
        ((TextView) gate.findViewById(R.id.edt_valid_code)).setText(server.smsCode(mobile).equals("000000") ? "111111" : "000000");
        // A wrong code must leave the app signed out, which the next assertion checks.
        gate.findViewById(R.id.tv_bind_commit).performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "验证码错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        ((TextView) gate.findViewById(R.id.edt_valid_code)).setText(server.smsCode(mobile));
        gate.findViewById(R.id.tv_bind_commit).performClick();
        // Success means the user is signed in and the gate has closed itself.
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && gate.isFinishing()));
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
        // The binding is written to the server state: the first third-party entry holds type "2"
        // and the WeChat open id.
        JsonObject bound = user.getAsJsonArray("third").get(0).getAsJsonObject();
        assertEquals("2", bound.get("type").getAsString());
        assertEquals("wx-open-1", bound.get("uuid").getAsString());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // resolveActivity is non-null only if the manifest declares WXEntryActivity under the
        // application's own package name.
        assertNotNull("the WeChat SDK answers <applicationId>.wxapi.WXEntryActivity", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent().setClassName(app, app + ".wxapi.WXEntryActivity"), 0));
    }

    @Test
    public void boundWechatSignsStraightIn() {
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Seeding the binding before the tap makes the server find this open id already linked, so
        // no bind form appears.
        JsonObject third = new JsonObject();
        third.addProperty("type", "2");
        third.addProperty("uuid", "wx-open-2");
        user.getAsJsonArray("third").add(third);
        Activity gate = wechatLogin("wx-open-2");
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && gate.isFinishing()));
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
    }

    @Test
    public void failedAuthorizationShowsTheMessage() {
        // No userId property is set, so authorization fails; the gate must stay open and the user
        // signed out.
        Activity gate = wechatLogin(null);
        assertTrue(idleUntil(() -> "授权失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        assertFalse(gate.isFinishing());
    }
}
