/*
 * Routes a caller to payment password setup or verification and, for the bind-bank-card action, on
 * to card binding. initUI asks the server whether a payment password exists. refreshUI then opens
 * the setting flow when the flag is "0" and the verify page otherwise, both under one request
 * code. onActivityResult reads the returned password and either opens BindBankCardActivity with
 * the card and password or finishes, and every exit goes through finishActivity, which reports
 * RESULT_OK.
 */
package com.hs.yjseller.icenter.bank;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.icenter.BindBankCardActivity;
import com.hs.yjseller.utils.TextUtils;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 中转页，跳转安全认证或绑定银行卡
 */
@EActivity
public class PaymentPasswordTransitActivity extends BaseActivity {
    public static final String EXTRA_ACTION = "action"; // 银行卡动作：绑定银行卡
    public static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
    public static final String ACTION_BIND_BANK_CARD = "bindBankCard";
    public static final String EXTRA_BANK_CARD = "bankCard";
    /**
     * The task id is matched in refreshUI; the two request codes separate the password page from
     * the card-binding page in onActivityResult.
     */
    private final int HAS_PAYMENT_PASSWORD_TASK_ID = 1001;
    private final int REQUEST_CODE_PAYMENT_SETTING = 1002;
    private final int BIND_BANK_CARD_REQUEST_CODE = 1003;


    @Extra
    BankCard bankCard;
    @Extra
    String action;

    public static void startActivity(Context context, BankCard bankCard, String action) {
        PaymentPasswordTransitActivity_.intent(context).extra(EXTRA_BANK_CARD, bankCard).extra(EXTRA_ACTION, action)
                .start();
    }

    public static void startActivityForResult(Context context, int requestCode, BankCard bankCard, String action) {
        PaymentPasswordTransitActivity_.intent(context).extra(EXTRA_BANK_CARD, bankCard).extra(EXTRA_ACTION, action).startForResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the setting and verify flows return here. A null intent, as from the close button,
        // or an empty password ends the transit page without binding.
        if (requestCode == REQUEST_CODE_PAYMENT_SETTING) {
            if (data != null) {
                String paymentPassword = data.getStringExtra(PayPasswordSettingActivity.EXTRA_PAYMENT_PASSWORD);
                if (TextUtils.isEmpty(paymentPassword)) {
                    finishActivity();
                } else {
                    // Only the bind action continues, passing both the card and the password to
                    // BindBankCardActivity; any other action just finishes.
                    if (ACTION_BIND_BANK_CARD.equals(action)) {
                        // 跳转到绑定银行卡
                        BindBankCardActivity.startActivityForResult(this, BIND_BANK_CARD_REQUEST_CODE, bankCard, paymentPassword);
                    } else {
                        finishActivity();
                    }
                }
            } else {
                finishActivity();
            }
        } else if (requestCode == BIND_BANK_CARD_REQUEST_CODE) {
            // The binding page's outcome is not read, so any result, including cancel, ends the
            // transit page.
            finishActivity();
        }
    }

    private void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initUI() {
        // 请求查询支付状态
        requestPaymentState();
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case HAS_PAYMENT_PASSWORD_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Any flag other than "0", including null, leads to verification, while a
                    // failed query finishes at once.
                    String flag = (String) msg.getObj();
                    if ("0".equals(flag)) { // 没有设置支付密码
                        PayPasswordSettingActivity.startPayPasswordSetting(this, REQUEST_CODE_PAYMENT_SETTING);
                    } else {
                        PayPasswordSettingActivity.startVeriPayPassword(this, REQUEST_CODE_PAYMENT_SETTING);
                    }
                } else {
                    finishActivity();
                }
                break;
            default:
                break;
        }
        // Closes the dialog opened by requestPaymentState, after the reply has been handled.
        dismissProgressDialog();
    }

    private void requestPaymentState() {
        showProgressDialog();
        PaymentPasswordRestUsage.hasPaymentPassword(HAS_PAYMENT_PASSWORD_TASK_ID, getIdentification(), this);
    }

}
