/*
 * Binds a phone number to an account, optionally linked to a third-party login passed in by
 * startActivity. Requesting a code runs two steps: checkMobileStatus first, then sendCode only if
 * the number is unbound. A bound number gets a dialog instead. Submitting calls newLogin with the
 * number and code. On success it saves the login, marks a re-login and leaves the account pages.
 * refreshUI receives every response and tells them apart by request id.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckMobileResponse;
import com.hs.yjseller.entities.Model.account.CheckMobileStatus;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.entities.NewLogin;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.TelEditText;

public class BindPhoneActivity extends AccountBaseActivity {

    /**
     * The three request ids route server responses in refreshUI. Each must stay distinct.
     */
    private final int REQ_ID_SEND_CODE = 3000;
    private final int REQ_ID_CHECK_BIND = 3001;
    private final int REQ_ID_CHECK_PHONE = 3002;
    private static final String EXTRA_KEY_THIRD_REGISTER = "third_register";
    /**
     * This is null when the activity starts without the extra. In that case no third-party fields
     * are sent with either request.
     */
    private WeikeThirdLogin mThirdLogin;


    String phoneNumber;
    EditText valid_number;
    TelEditText phone_number;
    TextView bind_commit, login_cancle;
    private TextView get_valid_sms, top_left, top_title;

    public static void startActivity(Context context, WeikeThirdLogin thirdLogin) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_KEY_THIRD_REGISTER, thirdLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_phone);
        mThirdLogin = (WeikeThirdLogin) getIntent().getSerializableExtra(EXTRA_KEY_THIRD_REGISTER);
        initTop();
        initView();
    }

    private void initTop() {
        top_left = (TextView) findViewById(R.id.top_left);
        top_title = (TextView) findViewById(R.id.top_title);
        top_left.setOnClickListener(new BackClickListener(this));
        top_title.setText("绑定手机号");
    }

    private void initView() {
        phone_number = (TelEditText) findViewById(R.id.phone_number);
        phone_number.requestFocus();
        valid_number = (EditText) findViewById(R.id.valid_number);
        get_valid_sms = (TextView) findViewById(R.id.get_valid_sms);
        bind_commit = (TextView) findViewById(R.id.bind_commit);
        login_cancle = (TextView) findViewById(R.id.login_cancle);
        phone_number.addTextChangedListener(new PhoneTextWatcher(this));
        get_valid_sms.setOnClickListener(new SendCodeClickListener(this));
        bind_commit.setOnClickListener(new BindCommitClickListener(this));
        login_cancle.setOnClickListener(new CancelClickListener(this));
    }

    // 获取短信验证码
    final void getValidSms() {
        if (canCount()) {
            if (Util.isEmpty(phoneNumber)) {
                D.showError(this, getString(R.string.first_input_phone));
            } else if (!Util.isValidPhone(phoneNumber)) { // 无效的手机号
                D.showError(this, phoneNumber, getString(R.string.login_valid_phone_dialog_content));
            } else {
                CheckMobileStatus login = new CheckMobileStatus();
                login.setMobile(phoneNumber);
                if (mThirdLogin != null) {
                    login.setUuid_type(mThirdLogin.getType());
                    login.setUuid(mThirdLogin.getUuid());
                }
                UserRestUsage.checkMobileStatus(REQ_ID_CHECK_PHONE, getIdentification(), BindPhoneActivity.this, login);
                // The progress dialog opened here stays up through the sendCode request and is
                // closed in the REQ_ID_SEND_CODE branch.
                showProgressDialog();
            }
        } else {
            D.showError(this, getString(R.string.sms_send));
        }
    }


    // 绑定
    final void checkBind() {
        // With an empty number this returns without any message.
        if (!Util.isEmpty(phoneNumber)) {// 输入手机号
            if (!Util.isValidPhone(phoneNumber)) { // 无效的手机号
                D.showError(this, phoneNumber, getString(R.string.login_valid_phone_dialog_content));
            } else {
                String validCode = valid_number.getText().toString();
                if (Util.isEmpty(validCode)) {
                    D.showError(this, getString(R.string.please_input_valid_number));
                } else {
                    NewLogin login = new NewLogin();
                    login.setMobile(phoneNumber);
                    login.setCode(validCode);
                    // Uses the same "newLogin" mode as the code sent in refreshUI, so the code and
                    // the login request match.
                    login.setMode("newLogin");
                    login.setDevice_uuid(Util.getDeviceUniqueID(this));

                    if (null != mThirdLogin) {
                        login.setThird_type(mThirdLogin.getType());
                        login.setThird_uuid(mThirdLogin.getUuid());
                        login.setThird_unionid(mThirdLogin.getUnionid());
                    }

                    UserRestUsage.newLogin(REQ_ID_CHECK_BIND, getIdentification(), BindPhoneActivity.this, login);
                }
            }
        }
    }


    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case REQ_ID_SEND_CODE:
				/* 验证码发送结果 */
                dismissProgressDialog();
                // A countdown starts on the code button only after a successful send, which also
                // blocks repeat requests through canCount.
                if (msg.getIsSuccess()) {
                    countDown(get_valid_sms);
                    D.show(BindPhoneActivity.this, getString(R.string.sms_send_ok), getString(R.string.sms_send_ok_tip));
                }
                break;
            case REQ_ID_CHECK_BIND:
                if (msg.getIsSuccess()) {
                    // msg.getObj() is cast to WeikeLogin. A null object makes saveLogin do
                    // nothing, but the later steps still run.
                    saveLogin((WeikeLogin) msg.getObj());
                    pushChannelInfo("login");
                    MobclickAgent.onEvent(this, "login");
                    GlobalSimpleDB.store(this, "isReLogin", true);
                    // "isReLogin" is stored before the account pages are closed.
                    application.exitAccountPage();
                }
                break;
            case REQ_ID_CHECK_PHONE:
				/* 手机号 检验 */
                if (msg.getIsSuccess()) {
                    CheckMobileResponse checkMobileResponse = (CheckMobileResponse) msg.getObj();
                    // A missing response or an empty is_bind leaves the dialog to be dismissed
                    // below, and no code is sent.
                    if (null != checkMobileResponse && !Util.isEmpty(checkMobileResponse.getIs_bind())) {
                        // 手机号未绑定,发送验证码,进度框在发送结果返回后关闭
                        if ("0".equals(checkMobileResponse.getIs_bind())) {
                            SendCode login = new SendCode();
                            login.setMobile(phoneNumber);
                            login.setMode("newLogin");
                            UserRestUsage.sendCode(REQ_ID_SEND_CODE, getIdentification(), BindPhoneActivity.this, login, false);
                            // This break skips the dismiss below, so the dialog stays open until
                            // the send result arrives.
                            break;
                        } else {
                            interceptLogin();
                        }
                    }
                }
                dismissProgressDialog();
                break;
            default:
                break;
        }

        // Failure messages are toasted only when the message is non-empty and
        // getIsCallSuperRefreshUI is explicitly false. A null flag shows nothing.
        if (!msg.getIsSuccess()) {
            if (!Util.isEmpty(msg.getMsg()) && msg.getIsCallSuperRefreshUI() != null && !msg.getIsCallSuperRefreshUI()) {
                ToastUtil.showCenterForServer(this, msg);
            }
        }
    }

    private void interceptLogin() {
        // Offers a choice between going to log in and entering a different number. Both choices
        // are handled by InterceptDialogListener.
        D.show(BindPhoneActivity.this, "绑定手机号提示", "您的手机号已注册或被绑定", "去登陆", "换个手机号", new InterceptDialogListener(this));
    }

}
