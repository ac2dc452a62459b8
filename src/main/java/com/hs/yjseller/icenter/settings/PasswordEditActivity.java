/*
 * Built in code, with no layout file. createContentView makes the password boxes, the forget link
 * and the number keyboard. PaymentPasswordKeyboardListener sends the typed password for checking.
 * The reply comes back in refreshUI under task 0, and a success opens PasswordSettingActivity with
 * the checked password. The forget link opens PasswordForgetActivity. onActivityResult passes a
 * RESULT_OK from either of those screens back to this screen's caller and closes this screen.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.SplitBoxEditText;

import java.util.ArrayList;

/**
 * Changes the payment password: the current one is checked (PaymentPasswordKeyboardListener, task 0), then
 * PasswordSettingActivity takes the new one; "忘记密码" goes to PasswordForgetActivity. Either result is passed
 * back to the caller. Views are built and wired by PasswordEditActivity_.
 */
public class PasswordEditActivity extends BaseActivity {
    private static final String EXTRA_IS_AUTH = "isAuth";
    private static final String EXTRA_BANK_CARD_LIST = "bankCardList";
    /**
     * Task id 0 of the check request; refreshUI matches replies against it.
     */
    private static final int REQ_ID_CHECK_PAYMENT_PASSWORD = 0;
    /**
     * Request codes for the set and forget screens. onActivityResult only forwards results
     * carrying one of these codes.
     */
    private static final int REQ_CODE_SET = 101;
    private static final int REQ_CODE_FORGET = 102;

    SplitBoxEditText splitBoxEditTxt_input;
    TextView forgetTxtView;

    public static void startActivityForResult(Context context, int requestCode, boolean isAuth, ArrayList<BankCard> bankCards) {
        startActivityForResult(context, requestCode, isAuth, bankCards, false);
    }

    /**
     * Both values are stored as extras only so that forgetPassword can pass them on. The context
     * is cast to Activity, so it must be one.
     */
    public static void startActivityForResult(Context context, int requestCode, boolean isAuth, ArrayList<BankCard> bankCards, boolean fromCharge) {
        Intent intent = new Intent(context, PasswordEditActivity_.class).putExtra(EXTRA_IS_AUTH, isAuth).putExtra(EXTRA_BANK_CARD_LIST, bankCards);
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
    }

    /** The content: a tip, the password boxes, the forget link and the number keyboard. */
    View createContentView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tipTxtView = new TextView(this);
        tipTxtView.setGravity(Gravity.CENTER);
        tipTxtView.setPadding(0, 60, 0, 30);
        tipTxtView.setText("请输入当前支付密码");
        splitBoxEditTxt_input = new SplitBoxEditText(this);
        // The system keyboard is turned off, so input comes only from the CustomKeyBoardView added
        // below.
        splitBoxEditTxt_input.setDisableSystemKeyboard(true);
        // Six boxes. The keyboard listener works from this count, so the check starts once the
        // sixth digit is typed.
        splitBoxEditTxt_input.setBoxCount(6);
        splitBoxEditTxt_input.setPassWord(true);
        forgetTxtView = new TextView(this);
        forgetTxtView.setGravity(Gravity.RIGHT);
        forgetTxtView.setPadding(30, 30, 30, 30);
        forgetTxtView.setText("忘记密码?");
        CustomKeyBoardView keyBoardView = new CustomKeyBoardView(this);
        // The listener is given the same box that refreshUI reads and clears, so check and reset
        // work on one view.
        keyBoardView.setClickKeyBoardListener(new PaymentPasswordKeyboardListener(this, splitBoxEditTxt_input));
        layout.addView(tipTxtView);
        // A height of 0 with weight 1 lets the boxes take all the height left over after the tip,
        // the link and the keyboard.
        layout.addView(splitBoxEditTxt_input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(forgetTxtView);
        layout.addView(keyBoardView);
        return layout;
    }

    void forgetPassword() {
        // Passes on the flag and the card list this screen was started with. If the extras are
        // missing, the flag is false and the list is null.
        PasswordForgetActivity.startActivityForResult(this, REQ_CODE_FORGET, getIntent().getBooleanExtra(EXTRA_IS_AUTH, false),
                (ArrayList<BankCard>) getIntent().getSerializableExtra(EXTRA_BANK_CARD_LIST));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == REQ_ID_CHECK_PAYMENT_PASSWORD) {
            if (msg.getIsSuccess()) {
                // The typed current password goes to the set screen, together with the request
                // code that onActivityResult waits for.
                PasswordSettingActivity.startActivityForEdit(this, REQ_CODE_SET, splitBoxEditTxt_input.getText());
            }
            // The box is cleared whether the check passed or failed. A wrong password can be typed
            // again from an empty box, and going back from the set screen also shows an empty box.
            splitBoxEditTxt_input.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results from either screen are not forwarded, so the user stays here and can
        // try again.
        if (resultCode == RESULT_OK && (requestCode == REQ_CODE_SET || requestCode == REQ_CODE_FORGET)) {
            setResult(resultCode, data);
            finish();
        }
    }
}
