/*
 * Drives a full-screen payment password sheet inside a ViewFlipper, in one of two modes chosen by
 * pageIndex: verify an existing six-digit password on a single page, or set a new one across three
 * pages (enter, confirm, SMS code). A shared CustomKeyBoardView types into whichever
 * SplitBoxEditText its current listener targets, and onClick rebinds it when stepping back. Server
 * replies arrive in refreshUI keyed by the request ids, and a successful check or set returns the
 * password to the caller under EXTRA_PAYMENT_PASSWORD. The SMS resend button runs a 60-second
 * countdown through a static Timer, Handler and seconds counter that startTimer and endTimer
 * reset.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.PreWithdrawalsResponse;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.SplitBoxEditText;

import java.util.Timer;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PayPasswordSettingActivity extends BaseActivity {
    /**
     * Result key that callers such as PaymentPasswordTransitActivity read to get the entered
     * password back.
     */
    public static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
    /**
     * Must equal the generated subclass's PAGE_INDEX_EXTRA, because injectExtras_ reads the page
     * index under that key; the same holds for the pre-withdrawal key below.
     */
    private static final String EXTRA_PAGE_INDEX = "pageIndex";
    private static final String EXTRA_PRE_WITHDRAWALS_RESPONSE_KEY = "preWithdrawalsResponse";

    /**
     * Request ids passed to the REST helpers and matched again in refreshUI to tell the replies
     * apart.
     */
    final int REQ_ID_SENDCODE = 0;
    final int REQ_ID_SET_PAYMENT_PASSWORD = 1;
    final int REQ_ID_CHECK_PAYMENT_PASSWORD = 2;
    @ViewById
    protected View topView;
    @ViewById
    protected ViewFlipper viewFlipper;

    @ViewById
    protected CustomKeyBoardView customKeyBoardView;

    @Extra
    protected PreWithdrawalsResponse preWithdrawalsResponse;

    /**
     * 0 selects the verify-password page and any other value selects the three-page setting flow;
     * it stays 0 when the intent carries no page index.
     */
    @Extra
    int pageIndex = 0;

    private ImageView closeInput;
    private ImageView closeSet;
    ImageView backToSet;
    private ImageView backToConfirm;
    private SplitBoxEditText splitBoxEditTxt_set;
    SplitBoxEditText splitBoxEditTxt_confirm;
    SplitBoxEditText splitBoxEditTxt_shortMsg;
    SplitBoxEditText splitBoxEditTxt_input;
    private TextView sendToPhone_txt;
    private Button sendCodeBtn;

    /**
     * Because it is static, this countdown value is shared by every instance; refreshSeconds
     * lowers it once per tick, and both the last tick and endTimer put it back to 60.
     */
    private static int seconds = 60;

    private static Timer timer;
    static Handler handler;

    @Override
    public void initUI() {
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);

        initViewFlipper();
    }

    private void initViewFlipper() {
        // The in animation is null when the layout declares none, so the listener is attached only
        // when one exists.
        if (viewFlipper.getInAnimation() != null) {
            viewFlipper.getInAnimation().setAnimationListener(new InAnimationListener(this));
        }
        // Clearing earlier pages leaves the flipper holding only the pages of the chosen mode, so
        // getPosition indexes them from 0.
        viewFlipper.removeAllViews();
        if (pageIndex == 0) {
            initInputPassword();
        } else {
            initSetPassword();
        }
    }

    private void initInputPassword() {
        View inputPasswordView = LayoutInflater.from(this).inflate(R.layout.input_payment_password, null);
        viewFlipper.addView(inputPasswordView);
        closeInput = (ImageView) inputPasswordView.findViewById(R.id.close);
        closeInput.setOnClickListener(this);

        TextView tipText = (TextView) inputPasswordView.findViewById(R.id.input_payment_password_text);
        WebView htmlView = (WebView) inputPasswordView.findViewById(R.id.input_payment_password_html);
        // With a pre-withdrawal response, the top spacer gets weight 1 and the flipper weight 2,
        // so the flipper takes twice the spacer's share of spare height, and the server HTML
        // replaces the fixed tip text.
        if (preWithdrawalsResponse != null) {
            LinearLayout.LayoutParams topViewLayoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
            topViewLayoutParams.weight = 1;
            topView.setLayoutParams(topViewLayoutParams);

            LinearLayout.LayoutParams viewFlipperLayoutParams = (LinearLayout.LayoutParams) viewFlipper.getLayoutParams();
            viewFlipperLayoutParams.weight = 2;
            viewFlipper.setLayoutParams(viewFlipperLayoutParams);

            tipText.setVisibility(View.GONE);
            if (Util.isEmpty(preWithdrawalsResponse.getWithdrawals_html())) {
                htmlView.setVisibility(View.GONE);
            } else {
                htmlView.setVisibility(View.VISIBLE);
                htmlView.setBackgroundColor(0x00000000);// 背景透明
                // With a null base URL and null history URL, the HTML is rendered from the string
                // alone, decoded as UTF-8.
                htmlView.loadDataWithBaseURL(null,
                        preWithdrawalsResponse.getWithdrawals_html(),
                        "text/html", "UTF-8", null);
            }

        } else {
            tipText.setVisibility(View.VISIBLE);
            htmlView.setVisibility(View.GONE);
        }

        splitBoxEditTxt_input = (SplitBoxEditText)inputPasswordView.findViewById(R.id.codeBox);
        // Typing comes only from customKeyBoardView, so the system keyboard is kept off; six
        // masked boxes hold the password.
        splitBoxEditTxt_input.setDisableSystemKeyboard(true);
        splitBoxEditTxt_input.setBoxCount(6);
        splitBoxEditTxt_input.setPassWord(true);

        // In verify mode the keyboard writes into this single box for the whole life of the page.
        customKeyBoardView.setClickKeyBoardListener(new PasswordKeyBoardListener(this, splitBoxEditTxt_input));
    }

    private void initSetPassword() {
        View setPasswordView = LayoutInflater.from(this).inflate(R.layout.activity_pay_password_setting, null);
        closeSet = (ImageView)setPasswordView.findViewById(R.id.close);
        closeSet.setOnClickListener(this);

        splitBoxEditTxt_set = (SplitBoxEditText)setPasswordView.findViewById(R.id.codeBox);
        splitBoxEditTxt_set.setDisableSystemKeyboard(true);
        splitBoxEditTxt_set.setBoxCount(6);
        splitBoxEditTxt_set.setPassWord(true);

        // The keyboard starts on the first page's box; the confirm and SMS boxes below get no
        // keyboard listener here.
        customKeyBoardView.setClickKeyBoardListener(new PasswordKeyBoardListener(this, splitBoxEditTxt_set));

        View confirmPasswordView = LayoutInflater.from(this).inflate(R.layout.confirm_payment_password, null);
        backToSet = (ImageView)confirmPasswordView.findViewById(R.id.back);
        backToSet.setOnClickListener(this);
        splitBoxEditTxt_confirm = (SplitBoxEditText)confirmPasswordView.findViewById(R.id.codeBox);
        splitBoxEditTxt_confirm.setDisableSystemKeyboard(true);
        splitBoxEditTxt_confirm.setBoxCount(6);
        splitBoxEditTxt_confirm.setPassWord(true);

        View shortMsgROView = LayoutInflater.from(this).inflate(R.layout.short_message_payment_password,null);
        backToConfirm = (ImageView)shortMsgROView.findViewById(R.id.back);
        backToConfirm.setOnClickListener(this);
        sendToPhone_txt = (TextView)shortMsgROView.findViewById(R.id.sendCode_to_txt);
        // The number shown is the masked form built by splitMobile.
        sendToPhone_txt.setText("验证码已发送至手机号(" + this.splitMobile() + ")");
        sendCodeBtn = (Button)shortMsgROView.findViewById(R.id.resend_txt);
        sendCodeBtn.setOnClickListener(this);
        splitBoxEditTxt_shortMsg = (SplitBoxEditText)shortMsgROView.findViewById(R.id.codeBox);
        splitBoxEditTxt_shortMsg.setDisableSystemKeyboard(true);
        // The SMS code uses four boxes and, unlike the password boxes, is not masked.
        splitBoxEditTxt_shortMsg.setBoxCount(4);


        // This add order fixes the getPosition values (0 set, 1 confirm, 2 SMS code), which
        // onClick and showNext rely on.
        viewFlipper.addView(setPasswordView);
        viewFlipper.addView(confirmPasswordView);
        viewFlipper.addView(shortMsgROView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close finishes without calling setResult, so the caller gets RESULT_CANCELED with no
            // data; the default exit transition is replaced by the slide animations.
            case R.id.close:
                finish();
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_bottom);
                break;
            case R.id.back:
                // Only the confirm and SMS pages have a back button. Each case steps one page
                // back, clears the boxes the user must retype and points the keyboard at the page
                // now shown; position 0 falls to default.
                switch (getPosition()) {
                    case 1:
                        showPrevious();
                        splitBoxEditTxt_confirm.setText("");
                        splitBoxEditTxt_set.setText("");
                        customKeyBoardView.setClickKeyBoardListener(
                                new PasswordKeyBoardListener(this,
                                        splitBoxEditTxt_set));
                        break;
                    case 2:
                        showPrevious();
                        splitBoxEditTxt_shortMsg.setText("");
                        splitBoxEditTxt_confirm.setText("");
                        customKeyBoardView.setClickKeyBoardListener(
                                new PasswordKeyBoardListener(this,
                                        splitBoxEditTxt_confirm));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.resend_txt:
                // During a countdown the label reads like 42s, so a request goes out only while it
                // shows one of the two idle labels, which keeps clicks during the countdown from
                // sending again.
                if("获取验证码".equals(sendCodeBtn.getText().toString())
                        ||"重新发送".equals(sendCodeBtn.getText().toString())){
                    SendCode sendCode = new SendCode();
                    // The code goes to the logged-in user's stored mobile, the same number
                    // splitMobile masks.
                    String mobile = GlobalHolder.getHolder().getUser().mobile;
                    sendCode.setMobile(mobile);
                    sendCode.setMode("setPaymentPassword");
                    UserRestUsage.sendCode(REQ_ID_SENDCODE,getIdentification(), this,sendCode);
                }
                break;
            default:
                break;
        }
    }

    private void showPrevious() {
        // A fresh listener is attached each time because setInAnimation loads a new Animation
        // object.
        viewFlipper.setInAnimation(this, R.anim.push_right_in);
        viewFlipper.getInAnimation().setAnimationListener(new InAnimationListener(this));
        viewFlipper.setOutAnimation(this, R.anim.push_right_out);
        viewFlipper.showPrevious();
    }

    /**
     * Forward step, package-private so it can be called from outside this class. Leaving the
     * confirm page (position 1) requires the confirm box to match the first entry; on a mismatch a
     * tip dialog shows and the flipper stays put, so the SMS page is reached only with two equal
     * entries.
     */
    final void showNext() {
        viewFlipper.setInAnimation(this, R.anim.push_left_in);
        viewFlipper.getInAnimation().setAnimationListener(new InAnimationListener(this));
        viewFlipper.setOutAnimation(this, R.anim.push_left_out);
        if (getPosition() == 1 && !splitBoxEditTxt_set.getText().toString().equals(splitBoxEditTxt_confirm.getText().toString())) {
            showTipDialog("支付密码", "两次输入的密码不一致，请重新输入!");
        } else {
            viewFlipper.showNext();
        }
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        // Every reply closes the progress dialog first, whatever its id or outcome.
        dismissProgressDialog();
        switch (what) {
            case REQ_ID_SENDCODE:
                // Only a successful send starts the countdown; a failed one leaves the button at
                // its idle label, still clickable.
                if (msg.getIsSuccess()){
                    startTimer();
                }
                break;
            case REQ_ID_SET_PAYMENT_PASSWORD:
                if (msg.getIsSuccess()) {
                    // The confirm box holds the new password, equal to the first entry since
                    // showNext checked them; on failure only the SMS box is cleared so a new code
                    // can be typed.
                    setActivityResult(splitBoxEditTxt_confirm.getText().toString());
                    finish();
                } else {
                    splitBoxEditTxt_shortMsg.setText("");
                }
                break;
            case REQ_ID_CHECK_PAYMENT_PASSWORD:
                if (msg.getIsSuccess()) {
                    // On success the typed password goes back to the caller; on failure the six
                    // boxes are cleared for another try.
                    setActivityResult(splitBoxEditTxt_input.getText().toString());
                    finish();
                } else {
                    splitBoxEditTxt_input.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // endTimer dereferences sendCodeBtn, which is created only in set mode, so verify mode
        // skips it; in set mode this stops a running countdown when the page is destroyed.
        if (sendCodeBtn != null) {
            endTimer();
        }
        super.onDestroy();
    }

    private void setActivityResult(String paymentPassword) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PAYMENT_PASSWORD, paymentPassword);
        setResult(Activity.RESULT_OK, data);
    }

    final int getPosition() {
        // Returns the index of the visible page: 0 to 2 in set mode, and always 0 in verify mode.
        return viewFlipper.indexOfChild(viewFlipper.getCurrentView());
    }

    private void showTipDialog(String title, String ensureText) {
        D.show(this, title, ensureText, "知道了", new TipDialogListener(this));
    }

    /**
     * Keeps the first three and last four digits with four asterisks between, e.g. 13812345678
     * gives 138****5678; a null mobile gives an empty string.
     */
    private String splitMobile(){
        return GlobalHolder.getHolder().getUser().mobile != null ?
                GlobalHolder.getHolder().getUser().mobile.substring(0,3) + "****" +
                GlobalHolder.getHolder().getUser().mobile.substring(GlobalHolder.getHolder().getUser().mobile.length()-4,GlobalHolder.getHolder().getUser().mobile.length())
                :"";
    }

    /**
     * One countdown tick. The first call moves seconds from 60 to 59 and the label reads 59s; on
     * the sixtieth call it reaches 0, is reset to 60, the label switches to the resend text and
     * endTimer stops the Timer.
     */
    final void refreshSeconds(){
        seconds--;
        if(sendCodeBtn!=null){
            sendCodeBtn.setText((seconds) + "s");
        }
        if(seconds==0){
            seconds=60;
            if(sendCodeBtn!=null){
                sendCodeBtn.setText("重新发送");
            }
            endTimer();
        }
    }

    private void startTimer(){
        // Any running Timer is cancelled first, so a second send does not start a second Timer
        // alongside the first; the button is then coloured as counting and CountdownTask is
        // scheduled at once and every 1000 ms.
        endTimer();
        sendCodeBtn.setBackgroundColor(getResources().getColor(R.color.color_main));
        sendCodeBtn.setTextColor(getResources().getColor(R.color.white_f0f0f0));

        handler=new TimerHandler(this);
        timer=new Timer();
        timer.schedule(new CountdownTask(this),0,1000);
    }

    private void endTimer(){
        // Greys the button, drops the static timer and handler, and resets seconds to 60 so the
        // next countdown starts full.
        sendCodeBtn.setBackgroundColor(getResources().getColor(R.color.white_cccccc));
        sendCodeBtn.setTextColor(getResources().getColor(R.color.white_f0f0f0));
        if (timer != null) {
            timer.cancel();
        }
        timer=null;
        handler=null;
        seconds=60;
    }

    /**
     * Launches the generated subclass, which injects the extras and views; pageIndex 0 opens
     * verify mode and 1 the setting flow.
     */
    public static void startActivityForResult(Context context, int pageIndex, int requestCode) {
        PayPasswordSettingActivity_.intent(context).extra(EXTRA_PAGE_INDEX, pageIndex).startForResult(requestCode);
    }

    public static void startWithDrawVeriPayPassword(Context context, int requestCode, PreWithdrawalsResponse res) {
        // Opens verify mode with the pre-withdrawal response, which switches the input page to the
        // HTML layout.
        PayPasswordSettingActivity_.intent(context).extra(EXTRA_PAGE_INDEX, 0).
                extra(EXTRA_PRE_WITHDRAWALS_RESPONSE_KEY, res).startForResult(requestCode);
    }

    public static void startVeriPayPassword(Context context, int requestCode) {
        startActivityForResult(context, 0, requestCode);
    }

    public static void startPayPasswordSetting(Context context, int requestCode) {
        startActivityForResult(context, 1, requestCode);
    }

}
