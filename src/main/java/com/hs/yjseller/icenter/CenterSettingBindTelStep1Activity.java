/*
 * First step of rebinding. The user types a new number, which is checked locally and then sent
 * with user.wid to UserRestUsage.checkMobileByWid. A single response handler drives the outcome:
 * success opens step 2, and failure shows a popup that closes on tap. The number is not put in the
 * Intent for step 2; step 2 reads the number from accountHolder instead.
 */
package com.hs.yjseller.icenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CheckMobileByWidObject;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

/**
 * 绑定手机 步骤1。输入新手机号并校验
 *
 */
public class CenterSettingBindTelStep1Activity extends BaseActivity {

    /**
     * Bound in the subclass's onViewChanged. nextStep reads its text again each time the next
     * button is tapped.
     */
    EditText mobile;

    void afterView() {
        showTopLeftArrow();
        topTitle.setText(getString(R.string.center_setting_bind_tel_step1_activity_top_title));
    }

    void common_toplayout_left() {
        finish();
    }

    /**
     * Shared by every checkMobileByWid call made from nextStep.
     */
    private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
        @Override
        public void onStartNullLoading() {
            D.showProgressDialog(CenterSettingBindTelStep1Activity.this, getString(R.string.loading));
        }

        @Override
        public void onFinishLoading() {
            D.hideProgressDialog();
        }

        @Override
        public void onSuccess(String jsonObject, String result, String resultDesc) {
            CenterSettingBindTelStep2Activity_.intent(CenterSettingBindTelStep1Activity.this).start();
        }

        @Override
        public void onFailure(int responseCode, String jsonObject, String result, String resultDesc, Throwable throwable) {
            // The parent's onFailure runs first, and the popup below is shown after it.
            super.onFailure(responseCode, jsonObject, result, resultDesc, throwable);

            // peekDecorView returns the window's decor view without creating it, or null if none
            // exists yet. The popup is anchored to this view.
            View fromView = getWindow().peekDecorView();
            View toView = LayoutInflater.from(CenterSettingBindTelStep1Activity.this).inflate(R.layout.popupwindow_resultdes_down, null);
            WindowManager.LayoutParams windowManagerParams = (WindowManager.LayoutParams) toView.getLayoutParams();

            // A tap anywhere on the popup content dismisses it.
            toView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.dismissPopUpWindow();
                }
            });
            D.showPopUpWindow(fromView, toView, windowManagerParams);
        }
    };

    void nextStep() {
        String phone = mobile.getText().toString();
        // The checks run in order. An empty field gets one error, a non-empty but invalid number
        // gets an error that includes the typed text, and only a valid number reaches the server.
        if (Util.isEmpty(phone))
            D.showError(this, getString(R.string.center_setting_bind_tel_step1_activity_error));
        else if (!Util.isValidPhone(phone)) {
            D.showError(this, phone, getString(R.string.center_setting_bind_tel_step1_activity_error_2));
        } else {
            CheckMobileByWidObject obj = new CheckMobileByWidObject();
            obj.setWid(user.wid);
            obj.setMobile(phone);
            // Nothing else happens here; the next screen opens only from the handler's onSuccess.
            UserRestUsage.checkMobileByWid(this, obj, iJsonHttpResponseHandler);
        }

    }

}
