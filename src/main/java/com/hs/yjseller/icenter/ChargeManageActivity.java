/*
 * Payment password management screen. onCreate sends three requests at once: whether a payment
 * password exists, the bank card list, and risk info. refreshUI handles each reply by its request
 * id. The password reply decides which of two layouts is visible, while the card list and the risk
 * info are only stored and later passed to the forget and change password screens. Results from
 * those screens come back through onActivityResult, which updates hasPayPassword and shows a
 * toast.
 */
package com.hs.yjseller.icenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.icenter.settings.PasswordEditActivity;
import com.hs.yjseller.icenter.settings.PasswordForgetActivity;
import com.hs.yjseller.icenter.settings.PasswordSettingActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;

public class ChargeManageActivity extends BaseActivity {

    private TextView changePassword;
    private TextView forgetPassword;
    private LinearLayout layout_set;
    private LinearLayout layout_change;
    private ArrayList<BankCard> bankCardList;

    /**
     * The numbers 1001 to 1006 are all distinct. REQ_ID_SET_PAYMENT_PASSWORD, despite its prefix,
     * serves as the activity request code for the forget password screen.
     */
    private static final int REQUEST_CODE_SET_PASSWORD = 1004;
    private static final int REQUEST_CODE_EDIT_PASSWORD = 1005;
    /**
     * Boolean extra in the result intent; when it is absent, it reads as false.
     */
    private static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
    private final int GET_BANK_CARD_LIST_TASK_ID = 1001;
    private final int HAS_PAYMENT_PASSWORD_TASK_ID = 1002;
    private final int REQ_ID_GET_RISK_INFO = 1003;
    private final int REQ_ID_SET_PAYMENT_PASSWORD = 1006;
    private IdCardInfo mInfo = null;

    /**
     * Starts as false, so until the password reply arrives, both the forget and change actions
     * open PasswordSettingActivity.
     */
    private boolean hasPayPassword = false;
    /**
     * Counts down once per reply. The progress dialog closes once all three replies have arrived.
     */
    private int count = 3;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChargeManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_manage);
        initView();
        requestCheckPayPassword();
        requestBankCardList();
        getRiskInfo();
    }

    private void initView() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText("支付管理");

        MoreDropDownView ddv = (MoreDropDownView) findViewById(R.id.ddv);
        ddv.setVisibility(View.GONE);

        changePassword = (TextView) findViewById(R.id.textView_change_password);
        forgetPassword = (TextView) findViewById(R.id.textView_forget_password);

        layout_set = (LinearLayout) findViewById(R.id.linearLayout_set_password);
        layout_change = (LinearLayout) findViewById(R.id.linearLayout_change_password);
    }

    private void requestBankCardList() {
        BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
    }

    /**
     * This is the only request that shows the progress dialog, and it covers all three calls made
     * in onCreate.
     */
    private void requestCheckPayPassword() {
        showProgressDialog();
        PaymentPasswordRestUsage.hasPaymentPassword(HAS_PAYMENT_PASSWORD_TASK_ID, getIdentification(), this);

    }

    private void getRiskInfo() {
        UserRestUsage.getRiskInfo(REQ_ID_GET_RISK_INFO, getIdentification(), this);
    }

    @Override
    public void refreshUI(int actionId, MSG msg) {
        super.refreshUI(actionId, msg);
        // Every reply counts, whether it succeeded or not, so a failed request does not leave the
        // dialog open. Any reply after the third pushes count below zero and triggers another
        // dismiss.
        count--;
        if (count <= 0) {
            dismissProgressDialog();
        }
        if (actionId == GET_BANK_CARD_LIST_TASK_ID) {
            if (msg.getIsSuccess()) {
                bankCardList = (ArrayList<BankCard>) msg.getObj();
                if (bankCardList != null && bankCardList.size() != 0) {
                    for (int i = 0; i < bankCardList.size(); i++) {
                        BankCard bankCard = bankCardList.get(i);
                        // Cards with an empty card_id are dropped before the list is passed to the
                        // password screens.
                        if (TextUtils.isEmpty(bankCard.getCard_id())) {
                            bankCardList.remove(bankCard);
                            // stay on this index, the next card has moved into it
                            i--;
                        }
                    }
                }
            }
        } else if (actionId == HAS_PAYMENT_PASSWORD_TASK_ID) {
            if (msg.getIsSuccess()) {
                String flag = (String) msg.getObj();
                // Only the string "0" means there is no password; any other value, null included,
                // counts as having one. A failed reply leaves both layouts as the layout file
                // defines them.
                if ("0".equals(flag)) {
                    hasPayPassword = false;
                } else {
                    hasPayPassword = true;
                }
                switchLayout(hasPayPassword);
            }
        } else if (actionId == REQ_ID_GET_RISK_INFO) {
            if (msg.getIsSuccess()) {
                mInfo = (IdCardInfo) msg.getObj();

            }
        }
    }

    /**
     * After each call, exactly one of the two layouts is visible.
     */
    private void switchLayout(boolean hasPayPassword) {
        if (hasPayPassword) {
            layout_set.setVisibility(View.GONE);
            layout_change.setVisibility(View.VISIBLE);
        } else {
            layout_set.setVisibility(View.VISIBLE);
            layout_change.setVisibility(View.GONE);
        }
    }

    public void forgetPassword(View view) {
        if (hasPayPassword) {
            IStatistics.getInstance(this).pageStatistic("pay", "forget", "tap");
            // mInfo != null tells the next screen whether risk info was received. bankCardList may
            // still be null if its reply has not arrived yet or failed.
            PasswordForgetActivity.startActivityForResult(this, REQ_ID_SET_PAYMENT_PASSWORD, mInfo != null, bankCardList);
        } else {
            IStatistics.getInstance(this).pageStatistic("pay", "setup", "tap");
            PasswordSettingActivity.startActivityForResult(this, REQUEST_CODE_SET_PASSWORD);
        }
    }

    public void changePassword(View view) {
        if (hasPayPassword) {
            IStatistics.getInstance(this).pageStatistic("pay", "modify", "tap");
            PasswordEditActivity.startActivityForResult(this, REQUEST_CODE_EDIT_PASSWORD, mInfo != null, bankCardList, true);
        } else {
            IStatistics.getInstance(this).pageStatistic("pay", "setup", "tap");
            PasswordSettingActivity.startActivityForResult(this, REQUEST_CODE_SET_PASSWORD);
        }
    }

    public void setPassword(View view) {
        IStatistics.getInstance(this).pageStatistic("pay", "setup", "tap");
        PasswordSettingActivity.startActivityForResult(this, REQUEST_CODE_SET_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored; this includes any screen that returned without
        // setting one.
        if (data != null) {
            boolean isSuccess = data.getBooleanExtra(EXTRA_PAYMENT_PASSWORD, false);
            if (requestCode == REQUEST_CODE_SET_PASSWORD) {
                if (isSuccess) {
                    if (!hasPayPassword) {
                        hasPayPassword = true;
                    }
                    // Only a newly set password needs the layout switch. The edit and reset
                    // results can only come back from screens opened while hasPayPassword was
                    // already true.
                    switchLayout(true);
                    ToastUtil.showCenterForBusiness(this, "支付密码设置成功");
                }

            } else if (requestCode == REQUEST_CODE_EDIT_PASSWORD || requestCode == REQ_ID_SET_PAYMENT_PASSWORD) {
                if (isSuccess) {
                    if (!hasPayPassword) {
                        hasPayPassword = true;
                    }
                    ToastUtil.showCenterForBusiness(this, "支付密码重置成功");
                }
            }
        }

    }
}
