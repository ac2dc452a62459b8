/*
 * Second step of rebinding. The user enters the verification code for the number held in
 * accountHolder, and a valid code is sent to UserRestUsage.editMobile with the user's wid and
 * token. A countdown from AccountHolder posts second counts to handler, which keeps the resend
 * button disabled until the count reaches zero. Two response handlers split the work: one restarts
 * the countdown after a resend, and the other opens the success screen with the saved number. Both
 * show the same tap-to-close popup on failure.
 */
package com.hs.yjseller.icenter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EditMobileObject;
import com.hs.yjseller.holders.AccountHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

/**
 * 绑定手机 步骤2。填写验证码，确认是否绑定到此手机
 *
 */
public class CenterSettingBindTelStep2Activity extends BaseActivity {

    EditText code;

    /**
     * Bound in the subclass before afterView starts the countdown, so handler can update it from
     * the first tick.
     */
    Button changeBtn;

    /**
     * Copied from accountHolder in submit before the request is sent, because onSuccess reads it
     * later to pass it on to the success screen.
     */
    String mobile;

    void afterView() {
        showTopLeftArrow();
        topTitle.setText(getString(R.string.center_setting_bind_tel_step2_activity_top_title));

        // The handler is set before startTiming, so the first second counts reach this screen's
        // button.
        AccountHolder.getHolder().setHandler(handler);
        AccountHolder.getHolder().startTiming();
    }

    void common_toplayout_left() {
        finish();
    }

    void change_resend() {
        // A resend is allowed only once the countdown has run out. Otherwise an error is shown and
        // no request is sent.
        if (accountHolder.isOutOfSeconds())
            UserRestUsage.sendode(this, accountHolder.getMobile(), sendCodeIJsonHttpResponseHandler);
        else D.showError(this, getString(R.string.center_setting_bind_tel_step2_activity_error));
    }

    void submit() {
        String captcha = code.getText().toString();
        // Empty input and a code rejected by accountHolder.isCaptchaValid each get their own
        // error, and in both cases nothing is sent.
        if (Util.isEmpty(captcha)) {
            D.showError(this, getString(R.string.center_setting_bind_tel_step2_activity_error_2));
        } else if (!accountHolder.isCaptchaValid(captcha)) {
            D.showError(this, getString(R.string.center_setting_bind_tel_step2_activity_error_3));
        } else {

            mobile = accountHolder.getMobile();

            /// edit mobile
            EditMobileObject obj = new EditMobileObject();
            obj.setWid(globalHolder.getUser().wid);
            obj.setMobile(accountHolder.getMobile());
            obj.setCode(captcha);
            // The request carries the wid twice, through setWid and set_wid_, along with the
            // user's token.
            obj.set_token_(globalHolder.getUser().token);
            obj.set_wid_(globalHolder.getUser().wid);

            UserRestUsage.editMobile(this, obj, iJsonHttpResponseHandler);
        }
    }


    /**
     * Used only for resends from change_resend. On success it restarts the countdown, which
     * disables the button again.
     */
    private IJsonHttpResponseHandler sendCodeIJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
        @Override
        public void onStartNullLoading() {
            D.showProgressDialog(CenterSettingBindTelStep2Activity.this, getString(R.string.loading));
        }

        @Override
        public void onFinishLoading() {
            D.hideProgressDialog();
        }

        @Override
        public void onSuccess(String jsonObject, String result, String resultDesc) {
            // Set again before startTiming, as in afterView, so the new countdown reports to this
            // screen's handler.
            accountHolder.setHandler(handler);
            accountHolder.startTiming();
        }

        @Override
        public void onFailure(int responseCode, String jsonObject, String result, String resultDesc, Throwable throwable) {
            super.onFailure(responseCode, jsonObject, result, resultDesc, throwable);

            View fromView = getWindow().peekDecorView();
            View toView = LayoutInflater.from(CenterSettingBindTelStep2Activity.this).inflate(R.layout.popupwindow_resultdes_down, null);
            WindowManager.LayoutParams windowManagerParams = (WindowManager.LayoutParams) toView.getLayoutParams();

            toView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.dismissPopUpWindow();
                }
            });
            D.showPopUpWindow(fromView, toView, windowManagerParams);
        }
    };


    /**
     * Handles the editMobile result sent from submit.
     */
    private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
        @Override
        public void onStartNullLoading() {
            D.showProgressDialog(CenterSettingBindTelStep2Activity.this, getString(R.string.loading));
        }

        @Override
        public void onFinishLoading() {
            D.hideProgressDialog();
        }

        @Override
        public void onSuccess(String jsonObject, String result, String resultDesc) {
            // mobile was set in submit just before the request, so this is the number that was
            // sent for editing.
            CenterSettingBindTelSuccessActivity_.intent(CenterSettingBindTelStep2Activity.this).mobile(mobile).start();
        }

        @Override
        public void onFailure(int responseCode, String jsonObject, String result, String resultDesc, Throwable throwable) {
            super.onFailure(responseCode, jsonObject, result, resultDesc, throwable);

            View fromView = getWindow().peekDecorView();
            View toView = LayoutInflater.from(CenterSettingBindTelStep2Activity.this).inflate(R.layout.popupwindow_resultdes_down, null);
            WindowManager.LayoutParams windowManagerParams = (WindowManager.LayoutParams) toView.getLayoutParams();

            toView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.dismissPopUpWindow();
                }
            });
            D.showPopUpWindow(fromView, toView, windowManagerParams);
        }
    };


    // Updates the resend button with the remaining countdown seconds
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only NOTIFY_SECONDS_CHANGE is handled; any other what value is ignored.
            switch (msg.what) {
                case AccountHolder.NOTIFY_SECONDS_CHANGE:
                    // arg1 holds the seconds left. For example, 42 shows "42 s" with the button
                    // disabled and the unable background, while 0 or less shows the get-code text,
                    // enables the button and restores the selector.
                    int seconds = msg.arg1;

                    changeBtn.setText(seconds <= 0 ? getString(R.string.get_verify_code) : (seconds + " s"));
                    changeBtn.setEnabled(seconds <= 0);
                    changeBtn.setBackgroundResource(seconds <= 0 ? R.drawable.change_btn_selector : R.drawable.change_btn_unable);

                    break;
            }
        }
    };
}
