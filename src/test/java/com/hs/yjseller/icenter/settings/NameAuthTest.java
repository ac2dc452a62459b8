package com.hs.yjseller.icenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.RedCycleConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings -> real-name verification (its row says 未认证, then 已认证) stores the name and ID number on the server, the authed screen shows them, and a segue gated by real name (log=2) then goes through. */
public class NameAuthTest extends AppTestBase {

    @Test
    public void verifiedNameIsStoredShownAndOpensTheGate() {
        Activity main = signIn();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        user.remove("idname");
        user.remove("idnum");
        SettingActivity.startActivity(main);
        Activity settings = next();
        TextView state = (TextView) settings.findViewById(R.id.auth_label);
        assertTrue(idleUntil(() -> state.getHeight() > 0 && "未认证".equals(state.getText().toString())));
        settings.findViewById(R.id.center_setting_name_auth).performClick();
        Activity auth = next();
        ((TextView) auth.findViewById(R.id.et_name)).setText("张三");
        ((TextView) auth.findViewById(R.id.et_id)).setText("11010119900307123X");
        // the title bar on top holds 返回; 提交 lies whole within the window at 48dp with its word
        assertTrue(whole(auth.findViewById(R.id.tv_commit)) && shownTexts(auth.findViewById(R.id.tv_commit)).contains("提交"));
        assertTrue(shownTexts(auth.findViewById(R.id.layoutTitleBar)).contains("返回") && whole(auth.findViewById(R.id.layoutTitleBar)));
        auth.findViewById(R.id.tv_commit).performClick();
        assertTrue(idleUntil(() -> user.has("idname") && ShadowDialog.getLatestDialog() instanceof RedCycleConfirmDialog));
        ShadowDialog.getLatestDialog().onWindowFocusChanged(true); // as the window manager focuses the shown confirmation
        assertTrue(idleUntil(() -> auth.isFinishing()));
        assertEquals("张三", user.get("idname").getAsString());
        assertEquals("11010119900307123X", user.get("idnum").getAsString());

        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("已认证", state.getText().toString());
        settings.findViewById(R.id.center_setting_name_auth).performClick();
        Activity authed = next();
        assertEquals("张三", ((TextView) authed.findViewById(R.id.activity_name_authed_name_result)).getText().toString());
        assertEquals("1****************X", ((TextView) authed.findViewById(R.id.activity_name_authed_id_result)).getText().toString());

        segue(main, "{\"dest\":\"AccountSecurity\",\"segue\":{\"log\":2}}");
        Activity gate = next();
        assertTrue(gate instanceof CheckNameAuthTool);
        assertTrue(next() instanceof AccountSecurityActivity);
    }

}
