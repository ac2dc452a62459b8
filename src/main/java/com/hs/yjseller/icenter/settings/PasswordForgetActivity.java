/*
 * Runs the identity check that comes before resetting the payment password, and picks one of three
 * modes from the launch extras. When isAuth is set, the user types an ID number on a custom
 * keypad. Otherwise, with no bank cards passed, the user enters an SMS code; with cards passed,
 * the user enters a bank card number for a card from the list. initView shows exactly one layout,
 * and every later step keys off which layout is visible. Pressing next either opens
 * PasswordSettingActivity directly (SMS) or sends a server check, whose reply arrives in
 * refreshUI. A success reported back from PasswordSettingActivity is passed on to this screen's
 * caller as a boolean extra, and then this screen finishes.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SplitBoxEditText;

import java.util.ArrayList;
import java.util.Timer;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PasswordForgetActivity extends BaseActivity {
    @ViewById
    ImageView arrowImgView;
    @ViewById
    Button backBtn;
    @ViewById
    LinearLayout bankCardLayout;
    @ViewById
    TextView bankCardTxtView;
    @ViewById
    LinearLayout chooseBankCardLayout;
    @ViewById
    EditText bankCardEditTxt;
    @ViewById
    LinearLayout idLayout;
    @ViewById
    LinearLayout shortMessageLayout;
    @ViewById
    EditText idEditTxt;
    @ViewById
    TextView mobileTxtView;
    @ViewById
    SplitBoxEditText splitBoxEditTxt;
    @ViewById
    CustomKeyBoardView customKeyBoardView;
    @ViewById
    MoreDropDownView moreDropDownView;
    @ViewById
    Button nextBtn;
    @ViewById
    Button sendCodeBtn;
    @ViewById
    TextView titleTxtView;

    /**
     * Countdown state is static, so it is shared by every instance of this screen and outlives any
     * one of them; only startTimer and endTimer replace timer and handler.
     */
    static Handler handler;
    private static Timer timer;
    /**
     * Seconds left in the resend countdown; endTimer resets it to 60.
     */
    private static int seconds = 60;

    @Extra
    boolean isAuth;
    @Extra
    ArrayList<BankCard> bankCardList;
    private BankCard bankCard;

    private static final String IS_AUTH = "auth";
    private static final String BANK_CARD_LIST = "bankCardList";
    private static final String EXTRA_BANK_CARD = "bankCard";

    public static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";

    /**
     * These ids tag both server calls, matched in refreshUI, and launched screens, matched in
     * onActivityResult.
     */
    private final int REQ_ID_CHECK_ID = 0;
    private final int REQ_ID_FORGET_PAYMENT_PASSWORD = 1;
    private final int REQ_ID_SEND_CODE = 2;
    private final int REQ_ID_CHOOSE_BANK_CARD = 3;
    private final int REQ_ID_CHECK_BANK_CARD = 4;
    private FrameLayout flKeybord;

    /**
     * The int argument is used as the request code, so the caller's onActivityResult receives the
     * EXTRA_PAYMENT_PASSWORD result under it.
     */
    public static void startActivityForResult(Context context, int resultCode, boolean isAuthFirst, ArrayList<BankCard> bankCards) {
        PasswordForgetActivity_.intent(context).extra(IS_AUTH, isAuthFirst).extra(BANK_CARD_LIST, bankCards).startForResult(resultCode);
    }

    @Override
    public void initUI() {
        initView();
    }

    /**
     * Each init*Layout call acts only under its own condition. The three conditions are mutually
     * exclusive and cover every case, so exactly one layout ends up visible. The set*Data calls
     * must run after them, because they test that visibility.
     */
    private void initView() {
        titleTxtView.setText("核实身份");
        moreDropDownView.setVisibility(View.GONE);
        initIdLayout();
        initBankCardLayout();
        initShortMessageLayout();
        setShortMessageData();
        setIdData();
        setBankCardData();
    }

    private void initIdLayout() {
        if (isAuth) {
            flKeybord = (FrameLayout)findViewById(R.id.fl_keyboard);
            shortMessageLayout.setVisibility(View.GONE);
            idLayout.setVisibility(View.VISIBLE);
            bankCardLayout.setVisibility(View.GONE);
            idEditTxt.addTextChangedListener(new PasswordForgetTextWatcher(this, idEditTxt));
            // TYPE_NULL keeps the system keyboard from handling this field, so input comes from
            // the custom keypad set up below.
            idEditTxt.setInputType(InputType.TYPE_NULL);
            flKeybord.setVisibility(View.VISIBLE);
            // ID number keypad, including the "X" check digit
            String[][] num = {{"1", "2", "3"}, {"4", "5", "6"},
                    {"7", "8", "9"}, {"X", "0", ""}};
            customKeyBoardView.setNumbels(num);
            customKeyBoardView.setClickKeyBoardListener(new PasswordForgetKeyboardListener(this));
        }
    }

    private void initShortMessageLayout() {
        // With no cards to verify against, the SMS code is used. A null list, which is the value
        // when the extra was not supplied, also lands here.
        if (!isAuth && (bankCardList == null || bankCardList.isEmpty())) {
            shortMessageLayout.setVisibility(View.VISIBLE);
            idLayout.setVisibility(View.GONE);
            bankCardLayout.setVisibility(View.GONE);
            splitBoxEditTxt.setDisableSystemKeyboard(true);
            splitBoxEditTxt.setOnTextWatcherListener(new SplitBoxTextWatcher(this));
        }
    }

    private void initBankCardLayout() {
        if (!isAuth && (bankCardList != null && !bankCardList.isEmpty())) {
            shortMessageLayout.setVisibility(View.GONE);
            idLayout.setVisibility(View.GONE);
            bankCardLayout.setVisibility(View.VISIBLE);
            bankCardEditTxt.addTextChangedListener(new PasswordForgetTextWatcher(this, bankCardEditTxt));
        }
    }

    private void setShortMessageData() {
        if (shortMessageLayout.getVisibility() == View.VISIBLE) {
            mobileTxtView.setText("验证码已发送至手机：" + splitMobile());
            customKeyBoardView.setClickKeyBoardListener(new ShortMessageKeyboardListener(this, splitBoxEditTxt));
            // The first code is requested as soon as this mode is shown. It only goes out if the
            // send button shows one of the two idle labels that sendMessage accepts.
            sendMessage();
        }
    }

    private void setIdData() {
        if (idLayout.getVisibility() == View.VISIBLE) {
            customKeyBoardView.setVisibility(View.VISIBLE);
        }
    }

    private void setBankCardData() {
        if (bankCardLayout.getVisibility() == View.VISIBLE) {
            // The first card is preselected; chooseBankCard can replace it later.
            bankCard = bankCardList.get(0);
            String bankName = bankCard.getBank_name();
            String cardNumber = bankCard.getAccount();
            // Only the last four characters of the account are shown, e.g. an account ending in
            // 1234 gives "BankName(1234)"; the account must be at least four characters long.
            String tail = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            bankCardTxtView.setText(bankName + "(" + tail + ")");
            // The arrow signals that another card can be picked, which chooseBankCard allows only
            // for two or more cards.
            if (bankCardList.size() >= 2) {
                arrowImgView.setVisibility(View.VISIBLE);
            } else {
                arrowImgView.setVisibility(View.GONE);
            }
            customKeyBoardView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the same label as setBankCardData after a different card has been chosen.
     */
    private void refreshBankCardData() {
        String bankName = bankCard.getBank_name();
        String cardNumber = bankCard.getAccount();
        String tail = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        bankCardTxtView.setText(bankName + "(" + tail + ")");
    }

    @Override
    public void backClick(View view) {
        // Leaving through back always reports failure to the caller.
        setActivityResult(false);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A hardware back key-down is routed through the on-screen back button's click and
        // consumed, so the default back handling does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                backBtn.performClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);

    }

    @Click
    void next() {
        // These are separate ifs, but only one layout is visible, so only one branch runs. The SMS
        // code is not checked here; it goes straight to the password screen.
        if (shortMessageLayout.getVisibility() == View.VISIBLE) {
            PasswordSettingActivity.startActivityFromForget(this, REQ_ID_FORGET_PAYMENT_PASSWORD, true, null, null, splitBoxEditTxt.getText());
        }
        if (idLayout.getVisibility() == View.VISIBLE) {
            showProgressDialog();
            // The reply arrives in refreshUI under REQ_ID_CHECK_ID, which also closes the progress
            // dialog.
            UserRestUsage.checkRiskIdentity(REQ_ID_CHECK_ID, getIdentification(), this, idEditTxt.getText().toString());
        }
        if (bankCardLayout.getVisibility() == View.VISIBLE) {
            showProgressDialog();
            UserRestUsage.checkBnakCardIdentity(REQ_ID_CHECK_BANK_CARD, getIdentification(), this, bankCard.getCard_id(), bankCardEditTxt.getText().toString());
        }
    }

    @Click
    void chooseBankCard() {
        // This guard matches the arrow shown in setBankCardData; with a single card, the tap does
        // nothing.
        if (bankCardList.size() >= 2) {
            PasswordForgetChooseActivity.startActivityForResult(this, REQ_ID_CHOOSE_BANK_CARD, bankCardList);
        }
    }

    @Click
    void sendCode() {
        sendMessage();
    }

    private void sendMessage() {
        // During the countdown the button shows a count such as "42s", which matches neither
        // label. Taps then send no new request until the countdown ends and the resend label
        // returns.
        if ("获取验证码".equals(sendCodeBtn.getText().toString()) || "重新发送".equals(sendCodeBtn.getText().toString())) {
            SendCode sendCode = new SendCode();
            sendCode.setMobile(GlobalHolder.getHolder().getUser().mobile);
            sendCode.setMode("forgetPaymentPassword");
            // The countdown starts only after the server reports success, in refreshUI.
            UserRestUsage.sendCode(REQ_ID_SEND_CODE, this.getIdentification(), this, sendCode);
        }
    }

    private void startTimer() {
        // Cancelling first keeps two timers from ticking at once and resets seconds to 60.
        endTimer();
        handler = new TimerHandler(this);
        timer = new Timer();
        // The first tick runs at once, then one tick every 1000 ms.
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    private static void endTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        handler = null;
        seconds = 60;
    }

    /**
     * Each tick lowers seconds by one and shows it, so the first tick shows "59s". On the 60th
     * tick seconds reaches 0: the resend label is shown and the timer stops. The null checks cover
     * ticks that arrive while the button is not bound.
     */
    final void refreshSeconds() {
        seconds--;
        if (sendCodeBtn != null) {
            sendCodeBtn.setText(seconds +"s");
        }
        if (seconds == 0) {
            seconds = 60;
            if (sendCodeBtn != null) {
                sendCodeBtn.setText("重新发送");
            }
            endTimer();
        }
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);
        // The dialog is dismissed for every reply, including failures and the send-code reply,
        // which never showed one.
        dismissProgressDialog();
        switch (id) {
            case REQ_ID_CHECK_ID:
                if (msg.getIsSuccess()) {
                    // The ID number is passed as the verification value with no card id; the bank
                    // card case below passes both.
                    PasswordSettingActivity.startActivityFromForget(this, REQ_ID_FORGET_PAYMENT_PASSWORD, true, idEditTxt.getText().toString(), null, null);
                }
                break;
            case REQ_ID_CHECK_BANK_CARD:
                if (msg.getIsSuccess()) {
                    PasswordSettingActivity.startActivityFromForget(this, REQ_ID_FORGET_PAYMENT_PASSWORD, true, bankCardEditTxt.getText().toString(), bankCard.getCard_id(), null);
                }
                break;
            case REQ_ID_SEND_CODE:
                if (msg.getIsSuccess()) {
                    startTimer();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success from PasswordSettingActivity is relayed to this screen's caller, and this
        // screen closes. A missing or false result leaves the screen open.
        if (requestCode == REQ_ID_FORGET_PAYMENT_PASSWORD) {
            if (data != null) {
                boolean isSuccess = data.getBooleanExtra(EXTRA_PAYMENT_PASSWORD, false);
                if (isSuccess) {
                    setActivityResult(true);
                    finish();
                }
            }
        } else if (requestCode == REQ_ID_CHOOSE_BANK_CARD) {
            if (data != null) {
                // This key matches the one PasswordForgetChooseActivity.next uses for the selected
                // card.
                BankCard chosenCard = (BankCard) data.getSerializableExtra(EXTRA_BANK_CARD);
                if (chosenCard != null) {
                    bankCard = chosenCard;
                    refreshBankCardData();
                }
            }
        }
    }

    /**
     * The result code is always RESULT_OK; the outcome is carried only in the boolean extra.
     */
    private void setActivityResult(boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAYMENT_PASSWORD, isSuccess);
        setResult(RESULT_OK, intent);
    }

    // Masks the middle digits of the user's mobile number
    private String splitMobile() {
        // Keeps the first three and the last four characters, e.g. "12345678901" becomes
        // "123****8901". A null mobile gives an empty string, and a non-null one must have at
        // least four characters.
        String mobile = GlobalHolder.getHolder().getUser().mobile != null ? GlobalHolder.getHolder().getUser().mobile.substring(0, 3) + "****" + GlobalHolder.getHolder().getUser().mobile.substring(GlobalHolder.getHolder().getUser().mobile.length() - 4, GlobalHolder.getHolder().getUser().mobile.length()) : "";
        return mobile;
    }

    /**
     * Enables next only when text has at least minLength characters. For example, with minLength
     * 6, "12345" stays disabled and "123456" enables it. A negative minLength leaves the button
     * unchanged.
     */
    final void switchNextBtnStatus(String text, int minLength) {
        if (minLength < 0) return;
        if (text.length() >= minLength) {
            nextBtn.setBackgroundResource(R.drawable.btn_blue_normal);
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setBackgroundResource(R.drawable.btn_gray_normal);
            nextBtn.setEnabled(false);
        }
    }
}
