/*
 * Shows the account-and-security screen, with rows for changing the login password, rebinding the
 * phone and setting or editing the payment password. onCreate builds the views and fires three
 * asynchronous requests: the payment-password check, the login-password check and the bank card
 * list. Their answers come back through refreshUI, keyed by task id. hasPayPassword is filled by
 * the payment check and by results from the password screens. It decides both what fillData draws
 * and which password screen a tap on the payment row opens. bankCardList, filtered to cards that
 * have a card id, is handed to the edit screen.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.icenter.BindPhoneActivity;
import com.hs.yjseller.user.ModifyPasswordActivty;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;

/**
 * 账户与安全页面
 *
 */
public class AccountSecurityActivity extends BaseActivity {
    /**
     * Task ids tag each asynchronous request so refreshUI can tell the replies apart; the two
     * request codes tag the password screens started for a result.
     */
    private static final int HAS_PAYMENT_PASSWORD_TASK_ID = 1003;
    private static final int REQUEST_CODE_SET_PASSWORD = 1001;
    private static final int REQUEST_CODE_EDIT_PASSWORD = 1002;
    private static final int HAS_PASSWORD_TASK_ID = 1005;
    private final int GET_BANK_CARD_LIST_TASK_ID = 1004;

    /**
     * Boolean result extra read in onActivityResult; only a true value counts as a successful
     * password change.
     */
    private static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";

    /**
     * Starts false, so the payment row reads as unset until the server check answers.
     */
    private boolean hasPayPassword = false;

    /**
     * Counts down once per refreshUI call of any task; the progress dialog closes when it reaches
     * zero, which is after two replies.
     */
    private int requestCount = 2;

    /**
     * Null until the card list reply succeeds; after that it holds only cards that have a card id.
     */
    private ArrayList<BankCard> bankCardList;

    //登录密码布局
    private RelativeLayout layout_login_pswd = null;
    //手机号码布局
    private RelativeLayout layout_mobile_change = null;
    //支付密码布局
    private RelativeLayout layout_pay_pwd = null;
    //绑定手机的标题
    private TextView tv_mobile_change_title = null;
    //支付密码的标题
    private TextView tv_pay_pwd_title = null;
    //支付密码状态
    private TextView tv_pay_pwd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_layout);
        initTitlebar();
        initView();
        // The progress dialog opened inside this call covers the requests; refreshUI closes it by
        // the requestCount countdown.
        requestCheckPayPassword();
        requestBankCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on each return to the screen, so the phone title follows the current user held
        // in globalHolder.
        fillData();
    }

    private void initTitlebar() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.account_security);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new BackButtonClickListener(this));
        MoreDropDownView layout_error_tip = (MoreDropDownView) findViewById(R.id.layout_error_tip_report);
        layout_error_tip.setOnItemClickListener(new AccountSecurityItemClickListener(this));

    }

    private void initView() {
        layout_login_pswd = (RelativeLayout) this.findViewById(R.id.layout_login_pswd);
        layout_mobile_change = (RelativeLayout) this.findViewById(R.id.layout_mobile_change);
        layout_pay_pwd = (RelativeLayout) this.findViewById(R.id.layout_pay_pwd);
        layout_login_pswd.setOnClickListener(this);
        layout_mobile_change.setOnClickListener(this);
        layout_pay_pwd.setOnClickListener(this);
        tv_mobile_change_title = (TextView) this.findViewById(R.id.tv_mobile_change_title);
        tv_pay_pwd_title = (TextView) this.findViewById(R.id.tv_pay_pwd_title);
        tv_pay_pwd = (TextView) this.findViewById(R.id.tv_pay_pwd);
    }

    private void requestCheckPayPassword() {
        showProgressDialog();
        // Both checks send the same identification, and their replies may arrive in either order.
        PaymentPasswordRestUsage.hasPaymentPassword(HAS_PAYMENT_PASSWORD_TASK_ID, getIdentification(), this);
        PaymentPasswordRestUsage.hasPassword(HAS_PASSWORD_TASK_ID, getIdentification(), this);
    }

    private void requestBankCardList() {
        BankCardRestUsage.getBankCardList(GET_BANK_CARD_LIST_TASK_ID, getIdentification(), this);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Decrements before the task id is checked, so failed replies and replies of any task also
        // count.
        requestCount--;
        if (requestCount <= 0) {
            dismissProgressDialog();
        }
        if (taskId == HAS_PAYMENT_PASSWORD_TASK_ID) {
            if (msg.getIsSuccess()) {
                String result = (String) msg.getObj();
                // Only the string "0" means there is no payment password; any other value, null
                // included, is taken as set.
                if ("0".equals(result)) {
                    hasPayPassword = false;
                } else {
                    hasPayPassword = true;
                }
                fillData();
            }
        } else if (taskId == GET_BANK_CARD_LIST_TASK_ID) {
            if (msg.getIsSuccess()) {
                // Replaces any earlier list; a failed reply leaves the old list, or null, in
                // place.
                bankCardList = (ArrayList<BankCard>) msg.getObj();
                if (bankCardList != null && !bankCardList.isEmpty()) {
                    for (int i = 0; i < bankCardList.size(); i++) {
                        BankCard bankCard = bankCardList.get(i);
                        if (TextUtils.isEmpty(bankCard.getCard_id())) {
                            bankCardList.remove(bankCard);
                            // stay on this index, the next card has moved into it
                            i--;
                        }
                    }
                }
            }
        } else if (taskId == HAS_PASSWORD_TASK_ID && msg.getIsSuccess()) {
            // The reply is read as an Integer; 1 shows the login password row, and any other value
            // leaves its visibility as the layout set it.
            int isSettingPw = (Integer) msg.getObj();
            if (isSettingPw == 1)
                layout_login_pswd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without result data changes nothing here.
        if (data != null) {
            boolean paymentPassword = data.getBooleanExtra(EXTRA_PAYMENT_PASSWORD, false);
            if (requestCode == REQUEST_CODE_SET_PASSWORD) {
                if (paymentPassword) {
                    // Redraws only when the flag actually flips; the success toast shows either
                    // way.
                    if (!hasPayPassword) {
                        hasPayPassword = true;
                        fillData();
                    }
                    ToastUtil.showCenterForBusiness(this, "支付密码设置成功");
                }
            } else if (requestCode == REQUEST_CODE_EDIT_PASSWORD) {
                if (paymentPassword) {
                    if (!hasPayPassword) {
                        hasPayPassword = true;
                        fillData();
                    }
                    ToastUtil.showCenterForBusiness(this, "支付密码重置成功");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_login_pswd:
                startActivity(new Intent(this, ModifyPasswordActivty.class));
                break;
            case R.id.layout_mobile_change:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.layout_pay_pwd:
                if (hasPayPassword) {
                    Intent intent = getIntent();
                    // Opens the edit screen with the auth extra this activity was started with
                    // (false if absent) and the filtered card list, which is still null if the
                    // card reply has not succeeded.
                    PasswordEditActivity.startActivityForResult(this, REQUEST_CODE_EDIT_PASSWORD, intent != null && intent.getBooleanExtra("auth", false), bankCardList);
                } else {
                    // No password is set yet, so the setting screen opens; its result comes back
                    // under REQUEST_CODE_SET_PASSWORD.
                    PasswordSettingActivity.startActivityForResult(this, REQUEST_CODE_SET_PASSWORD);
                }
                break;
        }
    }

    /**
     * 填充数据
     */
    private void fillData() {
        // The mobile title is rewritten only when the user has a phone number; otherwise the
        // layout's text stays.
        if (!Util.isEmpty(globalHolder.getUser().mobile)) {
            tv_mobile_change_title.setText(getResources().getString(R.string.bind_mobile) + "(尾号" + Util.getLastFourNumber(globalHolder.getUser().mobile) + ")");
        }
        // The icon and status text on the payment row follow hasPayPassword: red_close with
        // haspaypwd when set, red_open with hasnopaypwd when not.
        if (hasPayPassword) {
            tv_pay_pwd_title.setCompoundDrawables(getDrawableByResId(R.drawable.red_close), null, null, null);
            tv_pay_pwd.setText(getResources().getString(R.string.haspaypwd));
        } else {
            tv_pay_pwd_title.setCompoundDrawables(getDrawableByResId(R.drawable.red_open), null, null, null);
            tv_pay_pwd.setText(getResources().getString(R.string.hasnopaypwd));
        }
    }

    private Drawable getDrawableByResId(int resId) {
        Drawable drawable;
        // API 21 added the theme-aware getDrawable overload; passing a null theme gives the
        // unthemed resource, matching the older call.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = getResources().getDrawable(resId);
        } else {
            drawable = getResources().getDrawable(resId, null);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size; for example, a 40x40 icon gets (0, 0, 40, 40).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
