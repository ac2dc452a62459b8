/*
 * First step of phone registration: the user enters a phone number and SMS code and accepts the
 * terms. The activity opens in one of three ways. A plain launch uses the default title. A
 * WeikeThirdLogin adds a third-party type and uuid to the requests. A phone number and title
 * resource start the resend countdown at once. getValidSms sends checkMobile with is_send_code
 * "1", and a success reply starts the countdown. nextStep sends checkCode in "register" mode. A
 * success reply either offers a switch dialog when the server reports mode "login", or builds a
 * Register and passes it to RegisterStepTwoActivity. The agreement checkbox keeps its state as a
 * Boolean tag on its ImageView.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckCode;
import com.hs.yjseller.entities.Model.account.CheckMobile;
import com.hs.yjseller.entities.Model.account.Register;
import com.hs.yjseller.entities.Model.account.WeikeAccount;
import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

public class RegisterActivity extends AccountBaseActivity {

    /**
     * Request ids sent with the REST calls and matched in refreshUI.
     */
    private final int REQ_ID_CHECKMOBILE = 1000;
    private final int REQ_ID_CHECKCODE = 1001;

    private static final String EXTRA_KEY_PHONE = "phone";
    private static final String EXTRA_KEY_TITLE = "title";
    private static final String EXTRA_KEY_THIRD_REGISTER = "third_register";

    /**
     * Null unless the phone overload of startActivity was used.
     */
    String mPhone = null;
    /**
     * Zero means the default register_title. A positive value is used as a string resource id for
     * the title and is passed on to step two.
     */
    private int iTitle = 0;
    private RelativeLayout countryRelay = null;
    private TextView country_name = null;
    /**
     * Null for a plain registration. When set, its type and uuid go into both checkMobile and the
     * Register object.
     */
    WeikeThirdLogin mThirdLogin = null;

    EditText phone_number = null;
    EditText valid_number = null;
    TextView get_valid_sms = null;
    ImageView register_checkbox = null;
    TextView register_policy = null;
    TextView register_secret = null;
    Button register_tel_next = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void startActivity(Context context, WeikeThirdLogin thirdLogin) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_KEY_THIRD_REGISTER, thirdLogin);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String phone, int title) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_KEY_PHONE, phone);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_tel);
        mPhone = getIntent().getStringExtra(EXTRA_KEY_PHONE);
        iTitle = getIntent().getIntExtra(EXTRA_KEY_TITLE, 0);
        mThirdLogin = (WeikeThirdLogin) getIntent().getSerializableExtra(EXTRA_KEY_THIRD_REGISTER);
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
        countryRelay = (RelativeLayout) findViewById(R.id.country_relay);
        country_name = (TextView) findViewById(R.id.country_name);
        // All clickable views share this activity's onClick, which dispatches on the view id after
        // calling super.onClick.
        countryRelay.setOnClickListener(this);
        phone_number = (EditText) findViewById(R.id.register_phone_number);
        valid_number = (EditText) findViewById(R.id.register_valid_number);
        if (mPhone != null && mPhone.length() > 0) {
            phone_number.setText(mPhone);
        }
        get_valid_sms = (TextView) findViewById(R.id.get_valid_sms);
        get_valid_sms.setOnClickListener(this);
        // When a phone or title was passed in, the countdown starts at once and focus moves
        // straight to the code field.
        if (iTitle > 0 || (mPhone != null && mPhone.length() > 0)) {
            countDown(get_valid_sms);
            valid_number.requestFocus();
        }
        register_checkbox = (ImageView) findViewById(R.id.register_checkbox);
        // Must be set before any click, because checkboxClick and nextStep unbox this tag. true
        // means the terms are accepted.
        register_checkbox.setTag(true);
        register_checkbox.setOnClickListener(this);
        register_policy = (TextView) findViewById(R.id.register_policy);
        register_secret = (TextView) findViewById(R.id.register_secret);
        register_policy.setOnClickListener(this);
        register_secret.setOnClickListener(this);
        register_tel_next = (Button) findViewById(R.id.register_tel_next);
        register_tel_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.country_relay:
                ChooseCountryActivity.startActivity(RegisterActivity.this);
                break;
            case R.id.get_valid_sms:
                getValidSms();
                break;
            case R.id.register_checkbox:
                checkboxClick();
                break;
            case R.id.register_tel_next:
                nextStep();
                break;
            case R.id.register_policy:

                intent = new Intent(this, LocalHtmlActivity.class);
                intent.putExtra("type", LocalWebViewType.TYPE_REGISTER.value);
                startActivity(intent);
                break;
            case R.id.register_secret:
                intent = new Intent(this, LocalHtmlActivity.class);
                intent.putExtra("type", LocalWebViewType.TYPE_SECRET.value);
                startActivity(intent);
                break;
        }
    }

    private void requestArea() {
        showProgressDialog();
    }

    /**
     * Flips the tag and the two drawables together. The next button keeps its listener, because
     * nextStep itself returns early while the tag is false.
     */
    private void checkboxClick() {
        if ((Boolean) register_checkbox.getTag()) {
            register_tel_next.setBackgroundResource(R.drawable.btn_img_tel_next_disable);
            register_checkbox.setImageResource(R.drawable.btn_img_check_off);
            register_checkbox.setTag(false);
        } else {
            register_tel_next.setBackgroundResource(R.drawable.btn_img_tel_next);
            register_checkbox.setImageResource(R.drawable.btn_img_check_on);
            register_checkbox.setTag(true);
        }
    }

    /**
     * Checks emptiness first, then format; each failure shows its own error and returns false.
     */
    private boolean checkPhoneNumber() {
        String mobile = phone_number.getText().toString();
        if (Util.isEmpty(mobile)) {
            D.showError(this, getString(R.string.error_phone_empty));
            return false;
        } else if (!Util.isValidPhone(mobile)) {
            D.showError(this, mobile, getString(R.string.error_phone_format));
            return false;
        }
        return true;
    }

    private boolean checkValidCode() {
        if (Util.isEmpty(valid_number.getText().toString())) {
            D.showError(this, getString(R.string.error_code_empty));
            return false;
        }
        return true;
    }

    private void getValidSms() {
        // canCount gates resending; when it refuses, the too-many-requests error is shown and no
        // request is made.
        if (canCount()) {
            if (checkPhoneNumber()) {
                CheckMobile checkMobile = new CheckMobile();
                checkMobile.setMobile(phone_number.getText().toString());
                checkMobile.setIs_send_code("1");
                if (mThirdLogin != null) {
                    checkMobile.setThird_type(mThirdLogin.getType());
                    checkMobile.setThird_uuid(mThirdLogin.getUuid());
                }
                UserRestUsage.checkMobile(REQ_ID_CHECKMOBILE, getIdentification(), this, checkMobile);
            }
        } else {
            D.showError(this, getString(R.string.valid_too_much));
        }
    }


    private void nextStep() {
        // Returns silently when the terms are not accepted.
        if (!(Boolean) register_checkbox.getTag()) {
            return;
        }
        // Short-circuits, so the code field is checked only after the phone passes.
        if (checkPhoneNumber() && checkValidCode()) {
            CheckCode checkCode = new CheckCode();
            checkCode.setMobile(phone_number.getText().toString());
            checkCode.setCode(valid_number.getText().toString());
            checkCode.setMode("register");
            UserRestUsage.checkCode(REQ_ID_CHECKCODE, getIdentification(), this, checkCode);
        }
    }

    /**
     * Only success replies are acted on here.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_ID_CHECKMOBILE:
                if (msg.getIsSuccess()) {
                    // The countdown starts only after the server confirms the send.
                    countDown(get_valid_sms);
                    D.show(this, getString(R.string.hint),
                            getString(R.string.valid_send_sucess));
                }
                break;
            case REQ_ID_CHECKCODE:
                if (msg.getIsSuccess()) {
                    WeikeAccount weikeAccount = (WeikeAccount) msg.getObj();
                    // When the server reports mode "login", the flow stops at a cancel/change
                    // dialog wired to mListener instead of continuing to step two.
                    if (weikeAccount.getMode().equals("login")) {
                        D.show(this, getString(R.string.register), getString(R.string.alert_change), getString(R.string.cancel), getString(R.string.change), mListener);
                    } else {
                        UMEvent.register_start(this);
                        Register register = new Register();
                        // Phone and code are re-read from the fields when the reply arrives, not
                        // captured when the request was sent.
                        register.setMobile(phone_number.getText().toString());
                        register.setCode(valid_number.getText().toString());
                        if (mThirdLogin != null) {
                            register.setThird_type(mThirdLogin.getType());
                            register.setThird_uuid(mThirdLogin.getUuid());
                        }
                        // iTitle is forwarded so step two shows the same title as this screen.
                        RegisterStepTwoActivity.startActivity(this, register, iTitle);
                    }
                }
                break;
        }
    }

    private DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog's change button calls unBindMobile on UserManager with a null argument.
            UserManager.getInstance(RegisterActivity.this).unBindMobile(null);
        }
    };

}
