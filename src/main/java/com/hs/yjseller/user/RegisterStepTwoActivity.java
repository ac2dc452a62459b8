/*
 * Second registration step. It receives the Register built by RegisterActivity, adds the chosen
 * password and the device id, and sends the registration. On a successful reply it stores the
 * returned login, records channel and analytics events, sets the isReLogin flag and closes the
 * account pages.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.h.cache.LoginEventTracker;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.Register;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class RegisterStepTwoActivity extends AccountBaseActivity {

    private static final String EXTRA_KEY_REGISTER = "register";

    private static final String EXTRA_KEY_TITLE = "title";

    private final int REQ_ID_REGISTER = 1000;

    /**
     * Read from the intent extra; when it is null, submit validates the password but sends
     * nothing.
     */
    private Register mRegister = null;

    /**
     * Zero selects the default register_title; a positive value is a string resource id passed
     * from step one.
     */
    private int iTitle = 0;

    EditText register_pwd = null;

    Button register_submit = null;

    /**
     * The Register travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void startActivity(Context context, Register register, int title) {
        Intent intent = new Intent(context, RegisterStepTwoActivity.class);
        intent.putExtra(EXTRA_KEY_REGISTER, register);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_pwd);
        mRegister = (Register) getIntent().getSerializableExtra(EXTRA_KEY_REGISTER);
        iTitle = getIntent().getIntExtra(EXTRA_KEY_TITLE, 0);
        initTitlebar();
        initView();
    }

    private void initTitlebar() {
        TextView main_title = (TextView) findViewById(R.id.main_title);
        if (iTitle > 0) {
            main_title.setText(iTitle);
        } else {
            main_title.setText(R.string.register_title);
        }
        Button btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void initView() {
        register_pwd = (EditText) findViewById(R.id.register_pwd);
        register_submit = (Button) findViewById(R.id.register_submit);
        register_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    final void submit() {
        String pwd = register_pwd.getText().toString();
        // Requires at least six characters: "abc12" (5) is rejected and "abc123" passes. Empty and
        // short passwords get the same error_pwd_empty message.
        if (Util.isEmpty(pwd) || pwd.length() < 6) {
            D.showError(this, getString(R.string.error_pwd_empty));
        } else {
            if (mRegister != null) {
                mRegister.setPassword(pwd);
                // 设置设备唯一值
                mRegister.setDevice_uuid(Util.getDeviceUniqueID(this));
                UserRestUsage.register(REQ_ID_REGISTER, getIdentification(), this, mRegister);
            }
        }
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_ID_REGISTER:
                if (msg.getIsSuccess()) {
                    // saveLogin runs before the events and before exitAccountPage, so the session
                    // is stored before the account screens close.
                    saveLogin((WeikeLogin) msg.getObj());
                    pushChannelInfo("register");
                    LoginEventTracker.track(RegisterStepTwoActivity.this, "register");
                    UMEvent.register_over(this);
                    UMEvent.register_channel(this);
                    GlobalSimpleDB.store(this, "isReLogin", true);
                    application.exitAccountPage();
                }
                break;
        }
    }
}
