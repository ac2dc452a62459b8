package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.user.ModifyPasswordActivty_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Account security from the settings screen, its rows drawn with their words: change the login password; change the bound phone with SMS codes. */
public class AccountSecurityTest extends AppTestBase {

    private JsonObject user;

    @Before
    public void seedUser() {
        user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Signed in, settings -> account security -> the row of that id, once drawn with its word; returns the screen it opens. */
    private Activity securityRow(int row, String word) {
        SettingActivity.startActivity(signIn());
        next().findViewById(R.id.tv_account_security).performClick();
        View shown = next().findViewById(row);
        assertTrue(idleUntil(() -> shown.isShown() && shown.getHeight() > 0));
        assertTrue(shownTexts(shown).get(0).startsWith(word));
        shown.performClick();
        return next();
    }

    @Test
    public void changePasswordNeedsTheOldOneAndStoresTheNew() {
        String old = user.get("password").getAsString();
        Activity modify = securityRow(R.id.layout_login_pswd, "修改登录密码");
        // the title bar on top holds 返回 whole; 提交 lies whole within the window at 48dp with its word
        assertTrue(whole(modify.findViewById(R.id.btn_left)) && inTitleBar(modify.findViewById(R.id.btn_left)));
        assertTrue(whole(modify.findViewById(R.id.btn_commit)) && shownTexts(modify.findViewById(R.id.btn_commit)).contains("提交"));
        ((TextView) modify.findViewById(R.id.modify_pwd_old_password)).setText(old + "0");
        ((TextView) modify.findViewById(R.id.modify_pwd_new_password)).setText("newpass88");
        modify.findViewById(R.id.btn_commit).performClick();
        assertTrue(idleUntil(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(old, user.get("password").getAsString());
        assertFalse(modify.isFinishing());

        ((TextView) modify.findViewById(R.id.modify_pwd_old_password)).setText(old);
        modify.findViewById(R.id.btn_commit).performClick();
        assertTrue(idleUntil(modify::isFinishing));
        assertEquals("newpass88", user.get("password").getAsString());
    }

    /** Opened as its generated subclass, the change password screen keeps the title and the working 返回 its parent set up. */
    @Test
    public void generatedChangePasswordScreenKeepsItsTitleAndBack() {
        Activity modify = Robolectric.buildActivity(ModifyPasswordActivty_.class).setup().get();
        assertEquals(modify.getString(R.string.activty_title_reset_pwd), ((TextView) modify.findViewById(R.id.main_title)).getText().toString());
        modify.findViewById(R.id.btn_left).performClick();
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changePhoneWithCodesToBothNumbers() {
        String old = user.get("mobile").getAsString();
        String fresh = "13900000077";
        Activity bound = securityRow(R.id.layout_mobile_change, "绑定手机");
        // 返回 in the title bar on top; 更换手机号 whole within the window at 48dp with its word
        assertTrue(whole(bound.findViewById(R.id.btn_back)) && inTitleBar(bound.findViewById(R.id.btn_back)));
        assertTrue(whole(bound.findViewById(R.id.btn_change)) && shownTexts(bound.findViewById(R.id.btn_change)).contains("更换手机号"));
        bound.findViewById(R.id.btn_change).performClick();
        Activity holder = next();
        // 返回 in the title bar on top; 获取验证码 and 下一步 whole within the window at 48dp with their words
        assertTrue(whole(holder.findViewById(R.id.top_left)) && inTitleBar(holder.findViewById(R.id.top_left)));
        assertTrue(whole(holder.findViewById(R.id.valid_phone_get_code_txt)) && shownTexts(holder.findViewById(R.id.valid_phone_get_code_txt)).contains("获取验证码"));
        assertTrue(whole(holder.findViewById(R.id.valid_phone_next_btn)) && shownTexts(holder.findViewById(R.id.valid_phone_next_btn)).contains("下一步"));
        holder.findViewById(R.id.valid_phone_get_code_txt).performClick();
        assertTrue(idleUntil(() -> server.smsCode(old) != null));
        ((TextView) holder.findViewById(R.id.valid_phone_code_edit)).setText(server.smsCode(old));
        holder.findViewById(R.id.valid_phone_next_btn).performClick();
        Activity change = next();
        // 返回 in the title bar on top; 提交 whole within the window at 48dp with its word
        assertTrue(whole(change.findViewById(R.id.btn_back)) && inTitleBar(change.findViewById(R.id.btn_back)));
        assertTrue(whole(change.findViewById(R.id.btn_commit)) && shownTexts(change.findViewById(R.id.btn_commit)).contains("提交"));
        ((TextView) change.findViewById(R.id.et_phone)).setText(fresh);
        change.findViewById(R.id.btn_commit).performClick();
        Activity valid = next();
        // 返回 in the title bar on top; 下一步 whole within the window at 48dp with its word
        assertTrue(whole(valid.findViewById(R.id.title_bt_back)) && inTitleBar(valid.findViewById(R.id.title_bt_back)));
        assertTrue(whole(valid.findViewById(R.id.btn_activity_bind_next)) && shownTexts(valid.findViewById(R.id.btn_activity_bind_next)).contains("下一步"));
        ((TextView) valid.findViewById(R.id.et_activity_bind_phone_code)).setText(server.smsCode(fresh));
        valid.findViewById(R.id.btn_activity_bind_next).performClick();
        assertTrue(idleUntil(() -> valid.isFinishing() && bound.isFinishing()));
        assertEquals(fresh, user.get("mobile").getAsString());
        assertEquals(fresh, GlobalHolder.getHolder().getUser().mobile);
    }


    /** Whether the view lies within the screen's title bar (layoutTitleBar), which stands at the window's top. */
    private static boolean inTitleBar(View view) {
        View bar = view.getRootView().findViewById(R.id.layoutTitleBar);
        android.graphics.Rect barShown = new android.graphics.Rect();
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect content = new android.graphics.Rect();
        view.getRootView().findViewById(android.R.id.content).getGlobalVisibleRect(content);
        return bar.getGlobalVisibleRect(barShown) && view.getGlobalVisibleRect(shown) && barShown.contains(shown) && barShown.top == content.top;
    }
}
