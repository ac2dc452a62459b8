/*
 * Builds its screen in code, then drives a two-step entry from the on-screen keypad. firstPassword
 * is null for the first entry and holds that entry during the second. A matching second entry
 * triggers one of three server calls, chosen from the launch extras. The reply arrives in
 * refreshUI, which either finishes with the result or clears back to the first step.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.SplitBoxEditText;

/**
 * Enters a new 6-digit payment password twice, then sets it (first time), resets it after the identity check of
 * PasswordForgetActivity, or changes it after PasswordEditActivity checked the current one. On success the
 * result is RESULT_OK with the boolean extra "paymentPassword" true.
 */
public class PasswordSettingActivity extends BaseActivity implements CustomKeyBoardView.ClickKeyBoardListener {
    /**
     * Key of the result extra; callers read it from the returned intent, not from the launch
     * intent.
     */
    private static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
    /**
     * save() checks "forget" first and only then whether "oldPassword" is present, so a launch
     * carrying both takes the forget branch.
     */
    private static final String EXTRA_FORGET = "forget";
    private static final String EXTRA_IDENTITY = "identity";
    private static final String EXTRA_CARD_ID = "cardId";
    private static final String EXTRA_CODE = "code";
    private static final String EXTRA_OLD_PASSWORD = "oldPassword";
    /**
     * Task id sent with every save call and matched in refreshUI; replies with other ids only
     * reach the parent.
     */
    private static final int REQ_ID_SAVE = 1;

    private TextView tipTxtView;
    private SplitBoxEditText passwordBox;
    /**
     * Null while the first entry is awaited; holds the first full entry during the second.
     */
    private String firstPassword;

    public static void startActivityForResult(Context context, int requestCode) {
        start(context, requestCode, new Intent(context, PasswordSettingActivity.class));
    }

    /**
     * The identity, card id and code gathered earlier travel as extras and are sent together with
     * the new password on save.
     */
    public static void startActivityFromForget(Context context, int requestCode, boolean isForget, String identity, String cardId, String code) {
        start(context, requestCode, new Intent(context, PasswordSettingActivity.class).putExtra(EXTRA_FORGET, isForget)
                .putExtra(EXTRA_IDENTITY, identity).putExtra(EXTRA_CARD_ID, cardId).putExtra(EXTRA_CODE, code));
    }

    /**
     * Package-private, so only code in this package can start the change flow.
     */
    static void startActivityForEdit(Context context, int requestCode, String oldPassword) {
        start(context, requestCode, new Intent(context, PasswordSettingActivity.class).putExtra(EXTRA_OLD_PASSWORD, oldPassword));
    }

    /**
     * The context must be an Activity, because the result comes back to it; any other context
     * fails the cast.
     */
    private static void start(Context context, int requestCode, Intent intent) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout built in code: tip on top, the password box taking the spare height (zero height,
        // weight 1), the keypad at the bottom.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        tipTxtView = new TextView(this);
        tipTxtView.setGravity(Gravity.CENTER);
        tipTxtView.setPadding(0, 60, 0, 30);
        passwordBox = new SplitBoxEditText(this);
        // Input comes only from the custom keypad, so the system keyboard is kept off.
        passwordBox.setDisableSystemKeyboard(true);
        passwordBox.setBoxCount(6);
        passwordBox.setPassWord(true);
        CustomKeyBoardView keyBoardView = new CustomKeyBoardView(this);
        keyBoardView.setClickKeyBoardListener(this);
        layout.addView(tipTxtView);
        layout.addView(passwordBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(keyBoardView);
        setContentView(layout);
        setTitle("支付密码");
        // firstPassword is still null here, so the first-entry tip is shown.
        showStep();
    }

    private void showStep() {
        // The box is cleared at each step change, so every entry starts empty.
        passwordBox.setText("");
        tipTxtView.setText(firstPassword == null ? "请设置6位数字支付密码" : "请再次输入支付密码");
    }

    @Override
    public void changeVaule(String value, boolean isDel) {
        // A delete removes one character and never triggers the completion check.
        if (isDel) {
            passwordBox.delLastChar();
            return;
        }
        passwordBox.appendTxt(value);
        String text = passwordBox.getText();
        // Nothing further happens until the box holds exactly as many characters as it has boxes,
        // six here.
        if (text == null || text.length() != passwordBox.getBoxCount()) {
            return;
        }
        // Example: a first full entry of 123456 is kept and the box clears. A second entry of
        // 123465 shows the mismatch toast and restarts at step one, while 123456 again goes to
        // save.
        if (firstPassword == null) {
            firstPassword = text;
            showStep();
        } else if (!firstPassword.equals(text)) {
            ToastUtil.show(this, "两次输入的密码不一致，请重新输入");
            firstPassword = null;
            showStep();
        } else {
            save(text);
        }
    }

    private void save(String password) {
        Intent intent = getIntent();
        // The progress dialog is closed in refreshUI when the reply arrives.
        showProgressDialog();
        if (intent.getBooleanExtra(EXTRA_FORGET, false)) {
            PaymentPasswordRestUsage.forgetPaymentPassword(REQ_ID_SAVE, getIdentification(), this, intent.getStringExtra(EXTRA_IDENTITY),
                    intent.getStringExtra(EXTRA_CARD_ID), intent.getStringExtra(EXTRA_CODE), password);
        } else if (intent.hasExtra(EXTRA_OLD_PASSWORD)) {
            PaymentPasswordRestUsage.editPaymentPassword(REQ_ID_SAVE, getIdentification(), this, intent.getStringExtra(EXTRA_OLD_PASSWORD), password);
        } else {
            // First-time setting passes null as the last argument.
            PaymentPasswordRestUsage.setPaymentPassword(REQ_ID_SAVE, getIdentification(), this, password, null);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // The dialog is dismissed for any task id, before the id is checked.
        dismissProgressDialog();
        if (taskId == REQ_ID_SAVE) {
            if (msg.getIsSuccess()) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAYMENT_PASSWORD, true));
                finish();
            } else {
                // A failed save drops the first entry too, so the user types both entries again
                // from scratch.
                firstPassword = null;
                showStep();
            }
        }
    }
}
