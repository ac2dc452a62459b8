package com.hs.yjseller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.holders.GlobalHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The login gate's default SMS login (its hints and words shown) sends the server's code to the typed phone and signs in with it; a wrong code is refused. */
public class SmsLoginTest extends AppTestBase {

    private JsonObject user;

    /** Opens the gate from a login-gated tab, types the seed user's phone and taps send code; returns the gate once the server has issued a fresh code. */
    private Activity gateWithCodeSent() {
        user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        String mobile = user.get("mobile").getAsString();
        server.state.getAsJsonObject("smsCodes").remove(mobile);
        tapTab(startTo("VDNewMainActivity"), "log", "1");
        next();
        Activity gate = next();
        // the page shows its hints and words
        assertEquals("请输入手机号码", ((TextView) gate.findViewById(R.id.phone_number)).getHint().toString());
        assertEquals("请输入验证码", ((TextView) gate.findViewById(R.id.valid_number)).getHint().toString());
        Map<Integer, String> words = Map.of(R.id.get_valid_sms, "获取验证码", R.id.login_commit, "登录", R.id.login_by_psd, "密码登录", R.id.userAgreement, "服务条款");
        for (Map.Entry<Integer, String> word : words.entrySet()) {
            assertEquals(word.getValue(), ((TextView) gate.findViewById(word.getKey())).getText().toString());
        }
        ((TextView) gate.findViewById(R.id.phone_number)).setText(mobile);
        gate.findViewById(R.id.get_valid_sms).performClick();
        assertTrue(idleUntil(() -> server.smsCode(mobile) != null));
        return gate;
    }

    private void logIn(Activity gate, String code) {
        ((TextView) gate.findViewById(R.id.valid_number)).setText(code);
        gate.findViewById(R.id.login_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentCodeSignsInWithTheServerSession() {
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        Activity gate = gateWithCodeSent();
        GlobalSimpleDB.saveClientId(gate, "getui-client-1");
        logIn(gate, server.smsCode(user.get("mobile").getAsString()));
        assertTrue(idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && gate.isFinishing()));
        // the signed-in user's push id is reported to the server
        assertTrue(idleUntil(() -> user.has("cid") && "getui-client-1".equals(user.getAsJsonObject("cid").get("pushid").getAsString())));
        assertEquals(user.get("wid").getAsString(), GlobalDBController.getUser().wid);
        assertEquals(user.get("token").getAsString(), GlobalDBController.getUser().token);
        // signed out elsewhere: the next push id's report, sent with no screen, gets the sign-out code and ends the session
        user.remove("token");
        com.hs.yjseller.thirdsdk.ThirdSDKManager.getInstance().setClientId("getui-client-2");
        assertTrue(idleUntil(() -> !GlobalHolder.getHolder().hasSignIn()));
    }

    @Test
    public void wrongCodeIsRefusedAndStaysSignedOut() {
        Activity gate = gateWithCodeSent();
        String code = server.smsCode(user.get("mobile").getAsString());
        logIn(gate, code.equals("000000") ? "111111" : "000000");
        assertTrue(idleUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        assertFalse(gate.isFinishing());
        assertNotNull(server.smsCode(user.get("mobile").getAsString()));
    }
}
