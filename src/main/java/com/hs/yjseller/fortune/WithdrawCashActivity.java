/*
 * Withdraws an entered amount to the user's bound cash account, with all server answers arriving
 * in refreshUI by task id. Start-up loads the card list, and the fixed-fund entrance also loads
 * its balance and minimum. Withdraw checks the amount, then asks for a preview. onActivityResult
 * chains the password screens, then applies with the password they return. bindBankCard goes
 * through the password check before binding, then reloads the card list. preWithdrawalsResponse
 * and cashCard carry state between these asynchronous steps.
 */
package com.hs.yjseller.fortune;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.PreWithdrawalsResponse;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.entities.WithdrawMinMoneyResponse;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.icenter.BindBankCardActivity;
import com.hs.yjseller.icenter.bank.PayPasswordSettingActivity;
import com.hs.yjseller.module.financial.fixedfund.FixedFundActivity;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.GetAvaliableCash;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdChargeVo;

import java.util.List;

/**
 * Withdraws an amount of the balance to the cash account: preWithdrawals checks it, the payment password is
 * verified (or first set), then withdrawalsApply sends it. Views and extras are bound by WithdrawCashActivity_.
 */
public class WithdrawCashActivity extends BaseActivity {
    /**
     * Value of EntranceType for the fixed-fund entrance, which type() sends as "1" in the preview
     * and apply requests.
     */
    public static final int ENTRANCE_FIXED_FUND = 1;
    /**
     * REQ_ codes tag server tasks and are told apart in refreshUI. REQ_CODE_ codes tag started
     * activities and are told apart in onActivityResult, so each set needs distinct values.
     */
    private static final int REQ_BANK_CARD = 1001;
    private static final int REQ_PRE_WITHDRAWALS = 1002;
    private static final int REQ_WITHDRAWALS_APPLY = 1003;
    private static final int REQ_CODE_PASSWORD = 201;
    private static final int REQ_CODE_SET_PASSWORD = 202;
    private static final int REQ_CODE_BIND = 203;
    private static final int REQ_CODE_BIND_PASSWORD = 204;
    private static final int REQ_HAS_PASSWORD = 1006;
    private static final int REQ_FUND_CASH = 1004;
    private static final int REQ_MIN_MONEY = 1005;

    TextView tieLabelTxtView, withdrawCashAccountLabelTxtView, tv_province_city, withDrawalsTipTxtView, tv_branch_name,
            withdrawTipTxtView, withdrawCashAccountTxtView, titleTxtView;
    RelativeLayout CashAccountBranchRelay, CashAccountProvinceRelay;
    LinearLayout layout_bottom_info, bankInfoRelay;
    Button okBtn, backBtn;
    EditText withdrawCashEditTxt;
    View bindRelay;
    int EntranceType;
    /**
     * Minimum per withdrawal, taken from the launching extra or, on the fixed-fund entrance, from
     * REQ_MIN_MONEY. While it is null, showTips shows no minimum and withdraw checks none.
     */
    WithdrawMinMoneyResponse withdrawMinMoneyResponse;
    /**
     * Balance as text, shown by showTips and used by withdraw as the upper bound. Empty means
     * there is no upper check.
     */
    String canWithdrawalAmount;
    /**
     * First card in the server list marked as the cash account, or null. Withdraw refuses to go on
     * while it is null.
     */
    private BankCard cashCard;
    /**
     * Kept from the preview answer so that the password steps in onActivityResult can pass it
     * along.
     */
    private PreWithdrawalsResponse preWithdrawalsResponse;

    /**
     * Starts the screen for a result, with a balance and a minimum.
     */
    public static void startActivityForResult(Context context, String balance, WithdrawMinMoneyResponse response, int requestCode) {
        WithdrawCashActivity_.intent(context).canWithdrawalAmount(balance).withdrawMinMoneyResponse(response).startForResult(requestCode);
    }

    public static void startActivityForResult(Context context, String balance, int requestCode) {
        WithdrawCashActivity_.intent(context).canWithdrawalAmount(balance).startForResult(requestCode);
    }

    /**
     * Fixed-fund entrance, started without a result and with no balance or minimum, which initUI
     * then fetches.
     */
    public static void startActivityFxFd(FixedFundActivity activity) {
        WithdrawCashActivity_.intent(activity).EntranceType(ENTRANCE_FIXED_FUND).start();
    }

    @Override
    public void initUI() {
        if (titleTxtView != null) {
            titleTxtView.setText("提现");
        }
        if (backBtn != null) {
            backBtn.setOnClickListener(this);
        }
        // Shows the launch values at once, and the fund answers later call it again.
        showTips();
        if (EntranceType == ENTRANCE_FIXED_FUND) { // the fund's start passes nothing: its cash and the minimum come from the server
            GetAvaliableCash cash = new GetAvaliableCash();
            cash.setWid(GlobalHolder.getHolder().getUser().wid);
            FxFdRestUsage.getAvaliableCash(this, REQ_FUND_CASH, getIdentification(), cash);
            FinanceRestUsage.financeMinMoney(REQ_MIN_MONEY, getIdentification(), this);
        }
        // Every entrance loads the card list. Any result that reaches refreshUI hides this dialog.
        showProgressDialog();
        BankCardRestUsage.getBankCardList(REQ_BANK_CARD, getIdentification(), this);
    }

    private void showTips() {
        // A missing balance reads as 0.00.
        withdrawTipTxtView.setText("可提现金额 ¥" + (Util.isEmpty(canWithdrawalAmount) ? "0.00" : canWithdrawalAmount));
        if (withdrawMinMoneyResponse != null) {
            withDrawalsTipTxtView.setText("单笔提现金额须≥" + withdrawMinMoneyResponse.getMin_money() + "元");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    private void showCashCard() {
        boolean bound = cashCard != null;
        withdrawCashAccountTxtView.setText(bound ? cashCard.getBank_name() + " " + cashCard.getCard_no() : "请绑定提现账户");
        // The bank detail rows show only for a bound card that is a bank card.
        bankInfoRelay.setVisibility(bound && cashCard.isBank() ? View.VISIBLE : View.GONE);
        // the stored branch reads "province,city,branch" (BindBankCardActivity.saveClick)
        String[] branch = bound && cashCard.getFinance() != null && cashCard.getFinance().getWom_bank_name() != null ? cashCard.getFinance().getWom_bank_name().split(",") : new String[0];
        // Fewer than three parts, as in "A,B", leave both views as they were. "A,B,C" shows "A B"
        // and "C".
        if (branch.length >= 3) {
            tv_province_city.setText(branch[0] + " " + branch[1]);
            tv_branch_name.setText(branch[2]);
        }
    }

    /** Chooses the province, then the city, of the cash account's bank. */
    void chooseProvince() {
        final List<ProvinceCity> provinces = AllCityDataUtil.getProviceList();
        // With no province data, no dialog opens.
        if (provinces == null) {
            return;
        }
        new AlertDialog.Builder(this).setItems(names(provinces), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int p) {
                // p is final so that the nested city dialog can read the chosen province.
                final List<ProvinceCity> cities = AllCityDataUtil.getCityList(provinces.get(p).getKey());
                // A province with no cities is taken on its own.
                if (cities == null || cities.isEmpty()) {
                    tv_province_city.setText(provinces.get(p).getName());
                    return;
                }
                new AlertDialog.Builder(WithdrawCashActivity.this).setItems(names(cities), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int c) {
                        tv_province_city.setText(provinces.get(p).getName() + " " + cities.get(c).getName());
                    }
                }).show();
            }
        }).show();
    }

    private static String[] names(List<ProvinceCity> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    /** Enters the branch (sub-branch) name of the cash account's bank. */
    void editBranch() {
        final EditText edit = new EditText(this);
        edit.setText(tv_branch_name.getText());
        new AlertDialog.Builder(this).setTitle("开户支行").setView(edit).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored trimmed, so an entry of only spaces clears the branch.
                        tv_branch_name.setText(edit.getText().toString().trim());
                    }
                }).show();
    }

    /** Asks for the pay password (or has it set first), as the bank card manager's 设置 does, then opens the binding. */
    void bindBankCard() {
        // Starts the chain REQ_HAS_PASSWORD, then REQ_CODE_BIND_PASSWORD, then REQ_CODE_BIND,
        // which reloads the card list.
        PaymentPasswordRestUsage.hasPaymentPassword(REQ_HAS_PASSWORD, getIdentification(), this);
    }

    /** Checks the amount against the minimum and the balance, then asks the server for the withdrawal preview. */
    void withdraw() {
        String amount = withdrawCashEditTxt.getText().toString().trim();
        float value;
        try {
            // Empty or non-numeric input throws here and ends with the amount toast.
            value = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入提现金额");
            return;
        }
        // Checks run in this order: card, then minimum, then balance. For example, with a minimum
        // of 10 and a balance of "100.00", 5 and 150 are refused, while 50 goes on.
        if (cashCard == null) {
            ToastUtil.show(this, "请先绑定提现账户");
        } else if (withdrawMinMoneyResponse != null && value < withdrawMinMoneyResponse.getMinMoneyFloat()) {
            ToastUtil.show(this, "单笔提现金额须≥" + withdrawMinMoneyResponse.getMin_money() + "元");
        } else if (!Util.isEmpty(canWithdrawalAmount) && value > Float.parseFloat(canWithdrawalAmount)) {
            ToastUtil.show(this, "提现金额不能大于可提现金额");
        } else {
            showProgressDialog();
            // The trimmed text is sent, not the parsed float.
            FinanceRestUsage.preWithdrawals(REQ_PRE_WITHDRAWALS, getIdentification(), this, type(), amount);
        }
    }

    private String type() {
        return String.valueOf(EntranceType);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Every result hides the progress dialog, whichever request it answers.
        dismissProgressDialog();
        switch (taskId) {
            case REQ_BANK_CARD:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    List<BankCard> cards = (List<BankCard>) msg.getObj();
                    // Reset first, so a list with no cash account leaves no card from before.
                    cashCard = null;
                    for (BankCard card : cards) {
                        if (card.isCashAccount()) {
                            cashCard = card;
                            break;
                        }
                    }
                }
                // Also runs on failure, redrawing whichever card was kept.
                showCashCard();
                break;
            case REQ_HAS_PASSWORD:
                if (msg.getIsSuccess()) {
                    // Opens the password screen with mode 1 when the server object is "0", and 0
                    // otherwise, reporting back as REQ_CODE_BIND_PASSWORD.
                    PayPasswordSettingActivity.startActivityForResult(this, "0".equals(msg.getObj()) ? 1 : 0, REQ_CODE_BIND_PASSWORD);
                }
                break;
            case REQ_FUND_CASH:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    canWithdrawalAmount = ((FxFdChargeVo) msg.getObj()).getValid_cash();
                    showTips();
                }
                break;
            case REQ_MIN_MONEY:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    withdrawMinMoneyResponse = (WithdrawMinMoneyResponse) msg.getObj();
                    showTips();
                }
                break;
            case REQ_PRE_WITHDRAWALS:
                if (msg.getIsSuccess()) {
                    preWithdrawalsResponse = (PreWithdrawalsResponse) msg.getObj();
                    // Goes to verification when a password exists. Otherwise the password is set
                    // first, and onActivityResult then moves on to verification.
                    if (preWithdrawalsResponse.isSetPassword()) {
                        PayPasswordSettingActivity.startWithDrawVeriPayPassword(this, REQ_CODE_PASSWORD, preWithdrawalsResponse);
                    } else {
                        PayPasswordSettingActivity.startPayPasswordSetting(this, REQ_CODE_SET_PASSWORD);
                    }
                } else {
                    ToastUtil.show(this, msg.getMsg());
                }
                break;
            case REQ_WITHDRAWALS_APPLY:
                if (msg.getIsSuccess()) {
                    ToastUtil.show(this, "提现申请已提交");
                    // RESULT_OK tells the launching screen that an application was made.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen ends the chain at that step.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_SET_PASSWORD:
                // Marks the new password as set before verifying it with the same preview.
                preWithdrawalsResponse.setPasswordSuccess();
                PayPasswordSettingActivity.startWithDrawVeriPayPassword(this, REQ_CODE_PASSWORD, preWithdrawalsResponse);
                break;
            case REQ_CODE_PASSWORD:
                showProgressDialog();
                // Re-reads the amount field and sends it with the password returned by the
                // verification screen.
                FinanceRestUsage.withdrawalsApply(REQ_WITHDRAWALS_APPLY, getIdentification(), this, type(),
                        withdrawCashEditTxt.getText().toString().trim(),
                        data.getStringExtra(PayPasswordSettingActivity.EXTRA_PAYMENT_PASSWORD));
                break;
            case REQ_CODE_BIND_PASSWORD:
                // Opens binding with the current card, which may be null, and the password just
                // returned.
                BindBankCardActivity.startActivityForResult(this, REQ_CODE_BIND, cashCard, data.getStringExtra(PayPasswordSettingActivity.EXTRA_PAYMENT_PASSWORD));
                break;
            case REQ_CODE_BIND:
                // Reloading the list also redraws the account through showCashCard.
                BankCardRestUsage.getBankCardList(REQ_BANK_CARD, getIdentification(), this);
                break;
        }
    }
}
