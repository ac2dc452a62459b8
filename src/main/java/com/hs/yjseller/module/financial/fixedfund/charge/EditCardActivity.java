/*
 * First step of adding a bank card. The user types a card number, and a server lookup by that
 * number returns the card's bank info, which is handed to CompleteCardInfoActivity. A text watcher
 * built with this activity is attached to the input, and switchNextBtnStatus turns the next button
 * on only while the text is non-empty. Tapping next strips spaces, requires at least 16 characters
 * and then sends the lookup. Its reply arrives in refreshUI under REQ_ID_FIND_INFO_BY_CARD. The
 * back key goes through back, which sets result code 400 before finishing.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.wellatra.library.net.bean.model.FindBankNameByAccountNum;

/**
 * 添加银行卡界面
 *
 */
public class EditCardActivity extends FxFdBaseActivity {

    ClearEditTextView bankCardEditTxt;

    private Button nextBtn;

    private TextView common_toplayout_left;
    private TextView common_toplayout_title;

    /**
     * Matched in refreshUI to pick out the card lookup reply.
     */
    private final int REQ_ID_FIND_INFO_BY_CARD = 1003;

    public EditCardActivity() {
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, EditCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity, but first adds the intent flags the caller gives.
     */
    public static void startActivityAddFlag(Activity activity, int flags) {
        Intent intent = new Intent(activity, EditCardActivity.class);
        intent.addFlags(flags);
        activity.startActivity(intent);
    }

    /**
     * Attached to the card input in initView; it receives this activity when it is built.
     */
    private TextWatcher textWatcher = new CardNumberFormatWatcher(EditCardActivity.this);

    /**
     * Sets the next button from the current text. Empty text gets the disabled background and
     * turns the button off; any other text gets the active background and turns it on.
     */
    final void switchNextBtnStatus(Editable s) {
        if (Util.isEmpty(s.toString())) {
            nextBtn.setBackgroundResource(R.drawable.fixedfund_next_nonable_seletor);
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setBackgroundResource(R.drawable.fixedfund_complete_seletor);
            nextBtn.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bankcard);
        initView();
        initTitleBar();
    }

    private void initTitleBar() {
        common_toplayout_title.setText("添加银行卡");
        common_toplayout_left.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        common_toplayout_left.setCompoundDrawablePadding(5);
        common_toplayout_left.setOnClickListener(new EditCardBackListener(this));
    }

    private void initView() {

        bankCardEditTxt = (ClearEditTextView) findViewById(R.id.edit_cardnumber);
        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(this);
        bankCardEditTxt.addTextChangedListener(textWatcher);
    }

    /**
     * A successful lookup that returns a non-null BankCard opens the cardholder screen. A failure
     * or a null card only closes the progress dialog, which leaves the user on this screen to try
     * again.
     */
    @Override
    public void refreshUI(int identification, MSG msg) {
        super.refreshUI(identification, msg);
        
        switch (identification) {
            case REQ_ID_FIND_INFO_BY_CARD:
              if (msg.getIsSuccess()) {
                  BankCard bankInfo = (BankCard) msg.getObj();
                  if (bankInfo != null) {
                      CompleteCardInfoActivity.startActivity(EditCardActivity.this, bankInfo);
                  }
              }
                break;

            default:
                break;
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                swithPage();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Sets result code 400 for any caller that started this screen for a result, then closes it.
     */
    final void back() {
        setResult(400);
        finish();
    }

    
    /**
     * Shows the progress dialog that refreshUI closes. The user's wid from GlobalHolder is sent
     * along with the number.
     */
    private void findBankNameByAccountNum(String cardNum) {
        showProgressDialog();
        FindBankNameByAccountNum num = new FindBankNameByAccountNum();
        num.setWid(GlobalHolder.getHolder().getUser().wid);
        num.setAccountNum(cardNum);
        FxFdRestUsage.findBankNameByAccountNum(EditCardActivity.this, REQ_ID_FIND_INFO_BY_CARD, getIdentification(), num);
    }
    
    /**
     * Spaces are removed first, so input typed as "1234 5678 9012 3456" becomes 16 characters and
     * passes, while 15 or fewer opens the tip dialog instead. The statistic is recorded whether or
     * not the number passes.
     */
    private void swithPage() {
        String account = bankCardEditTxt.getText().toString().replace(" ", "");

        if (!TextUtils.isEmpty(account) && account.length() >= 16) {
            findBankNameByAccountNum(account);
        } else {
            showTipDialog("提示", "银行卡号输入有误，请重新输入!");
        }

        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "next", "tap");
    }

    // 显示提示dialog
    private void showTipDialog(String title, String content) {
        // One-button dialog whose listener is built with this activity.
        D.show(this, title, content, "知道了", new DialogDismissListener(this));
    }

}
