/*
 * Shows one bank card or Alipay account received from the caller and lets the user rebind it (for
 * a platform cash account) or delete it. onCreate reads the card and password flag from the
 * intent, binds the views, then fills the title and card panel. Each action first opens
 * PayPasswordSettingActivity, and onActivityResult continues with the password it returns.
 * Rebinding builds a Finance record and opens BindBankCardActivity, and that result goes back to
 * the caller tagged "swap". Deleting calls the REST client, and a successful reply in refreshUI
 * returns the card tagged "delete" and finishes.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.Finance;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.icenter.BindBankCardActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoreDropDownView;

public class BankCardDetailActivity extends BaseActivity {

    ImageView bankIconImageView;
    TextView bankNamTxt;
    TextView bankTypeTxt;
    TextView bankCardTxtView;
    Button setBtn;
    Button unbind_btn;
    RelativeLayout bankCardInfoRelay;
    ImageView logo_bankcad;
    ImageView bank_status;
    /**
     * Request code for BindBankCardActivity; its result is forwarded unchanged to this activity's
     * caller.
     */
    private final int REQUEST_CODE_BIND_BANK = 1001;
    private final int REQUEST_CODE_DELETE_BANKCARD = 1003;
    /**
     * Task id passed to the delete request and matched in refreshUI when the reply arrives.
     */
    private final int DELETE_BANKCARD_TASK_ID = 1004;
    private final int REQUEST_CODE_SWAP_CREATE = 1005;
    /**
     * Intent key shared by startActivityForResult and initVariable; the result intent in refreshUI
     * writes the same literal.
     */
    private static final String EXTRA_BANK_CARD = "bankCard";
    BankCard bankCardInfo;
    private static final String ACTION = "action";
    private static final String EXTRA_HAS_PASSWORD = "hasPassword";
    boolean hasPassword;
    /**
     * Key under which the password screen returns the entered payment password.
     */
    private final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
    private MoreDropDownView moreBtn;
    private Button backBtn;
    private TextView tv_title;
    /**
     * Set by initTitleInfo and later read in onActivityResult to choose which Finance fields to
     * fill.
     */
    private boolean isAliPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);
        // The card must be read before initUI, because initTitleInfo calls getType() on it with no
        // null check, so callers must pass a card.
        initVariable();
        findViewById();
        initUI();
    }

    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            bankCardInfo = (BankCard) intent.getSerializableExtra(EXTRA_BANK_CARD);
            hasPassword = intent.getBooleanExtra(EXTRA_HAS_PASSWORD, false);
        }
    }

    private void findViewById() {
        bankCardInfoRelay = (RelativeLayout) this.findViewById(R.id.bankinfo_relay);
        logo_bankcad = (ImageView) this.findViewById(R.id.logo_bankcad);
        bank_status = (ImageView) this.findViewById(R.id.bank_status);
        bankIconImageView = (ImageView) this.findViewById(R.id.bank_icon_image_view);
        bankNamTxt = (TextView) this.findViewById(R.id.bank_name_txt_view);
        bankTypeTxt = (TextView) this.findViewById(R.id.bank_type_txt_view);
        bankCardTxtView = (TextView) this.findViewById(R.id.bank_card_txt_view);
        setBtn = (Button) this.findViewById(R.id.set_btn);
        unbind_btn = (Button) findViewById(R.id.btn_unbind);
        // Both buttons route to onClick below through the activity's listener.
        setBtn.setOnClickListener(this);
        unbind_btn.setOnClickListener(this);

    }

    @Override
    public void initUI() {
        initView();
        initTitleInfo();
        initBankCardDetail();

    }

    private void initView() {
        backBtn = (Button) this.findViewById(R.id.btn_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        moreBtn = (MoreDropDownView) this.findViewById(R.id.iv_more);
    }

    private void initTitleInfo() {
        // Type "1" is handled as an Alipay account. Any other value, including null, gets the bank
        // card title.
        if ("1".equals(bankCardInfo.getType())) {
            tv_title.setText("支付宝");
            isAliPay = true;
        } else {
            tv_title.setText("银行卡详情");
            isAliPay = false;
        }

        moreBtn.setVisibility(View.INVISIBLE);
    }

    private void initBankCardDetail() {
        // The panel is filled only when it is visible and a card was passed; otherwise the views
        // keep their layout defaults.
        if (bankCardInfoRelay.getVisibility() == View.VISIBLE && bankCardInfo != null) {
            /**
             * 是否为托管，如果是托管，显示托管图片，按钮改为换绑并隐藏删除
             */
            if (bankCardInfo.isCashAccount()) {
                bank_status.setVisibility(View.VISIBLE);
                setBtn.setText("换绑");
                unbind_btn.setVisibility(View.GONE);
            } else {
                // Non-cash cards hide the set button, which leaves delete as the only action.
                setBtn.setVisibility(View.GONE);
                bank_status.setVisibility(View.GONE);
            }
            ImageLoaderUtil.displayImage(this, bankCardInfo.getBank_bglogo(), logo_bankcad);
            ImageLoaderUtil.displayImage(this, bankCardInfo.getBank_icon(), bankIconImageView);
            bankNamTxt.setText(bankCardInfo.getBank_name());
            // A missing card type name shows as blank instead of the text "null".
            bankTypeTxt.setText(bankCardInfo.getCard_type_name() != null ? bankCardInfo.getCard_type_name() : "");
            bankCardTxtView.setText(bankCardInfo.getAccount());
        }
    }

    private void setAsWithdrawAccount() {
        // The password screen opens in mode 0 when a payment password already exists and in mode 1
        // when it does not. Both continue in onActivityResult under REQUEST_CODE_SWAP_CREATE.
        if (hasPassword) {
            PayPasswordSettingActivity.startActivityForResult(this, 0, REQUEST_CODE_SWAP_CREATE);
        } else {
            PayPasswordSettingActivity.startActivityForResult(this, 1, REQUEST_CODE_SWAP_CREATE);
        }
    }

    private void unBindBankCard() {
        // The deleteBankCard listener below handles the dialog buttons.
        D.show(this, getString(R.string.warmprompt), "确定要删除银行卡？", getString(R.string.btnok), getString(R.string.btncancel), deleteBankCard);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_unbind:
                unBindBankCard();
                break;
            case R.id.set_btn:
                // 设该为提现账号 或 转帐
                setAsWithdrawAccount();
                break;
            default:
                break;
        }
    }

    private DialogInterface.OnClickListener deleteBankCard = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Confirming does not delete yet. It asks for the payment password, and the
                    // delete request is sent from onActivityResult once the password comes back.
                    PayPasswordSettingActivity.startActivityForResult(BankCardDetailActivity.this, hasPassword ? 0 : 1, REQUEST_CODE_DELETE_BANKCARD);
                    dialog.cancel();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
                default:
                    dialog.cancel();
                    break;
            }
        }
    };

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            // Only a successful delete closes the screen, returning the card with action "delete"
            // so the list can drop it. A failed reply leaves the screen open.
            case DELETE_BANKCARD_TASK_ID: // 返回删除结果
                if (msg.getIsSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("bankCard", bankCardInfo);
                    intent.putExtra(ACTION, "delete");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind result is forwarded only when it carries data; resultCode is not checked.
        if (requestCode == REQUEST_CODE_BIND_BANK) {
            // 绑定银行卡完成，返回结果
            if (data != null) {
                data.putExtra("action", "swap");
                setResult(Activity.RESULT_OK, data);
                this.finish();
            }
        } else if (requestCode == REQUEST_CODE_SWAP_CREATE) {
            // A null intent means the password screen returned nothing, so the rebind flow stops
            // here.
            if (data != null) {
                String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
                Finance finance = new Finance();
                // Alipay accounts send mention type "1" with the plain account. Bank cards send
                // "0", the bank name and the encrypted card number.
                if (isAliPay) {
                    finance.setWom_mention_type("1");
                    finance.setWom_alipay_account(bankCardInfo.getAccount());
                } else {
                    finance.setWom_mention_type("0");
                    finance.setWom_bank(bankCardInfo.getBank_name());
                    if (isAliPay) {
                        finance.setWom_account_num(bankCardInfo.getAccount());
                    } else {
                        finance.setWom_account_num(bankCardInfo.getEnc_card_no());
                    }
                }
                // The Finance record travels inside the card to BindBankCardActivity.
                bankCardInfo.setFinance(finance);
                // 跳转到绑定银行卡界面
                BindBankCardActivity.startActivityForResult(this, REQUEST_CODE_BIND_BANK, bankCardInfo, paymentPassword);
            }
        } else if (requestCode == REQUEST_CODE_DELETE_BANKCARD) {
            if (data != null) {
                // 删除银行卡
                String paymentPassword = data.getStringExtra(EXTRA_PAYMENT_PASSWORD);
                // The reply is delivered to refreshUI under DELETE_BANKCARD_TASK_ID.
                BankCardRestUsage.deleteBankCard(DELETE_BANKCARD_TASK_ID, getIdentification(), this, bankCardInfo.getCard_id(), paymentPassword);
            }
        }
    }

    /**
     * The context is cast to Activity, so it must be one for the result to reach its
     * onActivityResult.
     */
    public static void startActivityForResult(Context context, int requestCode, boolean hasPassword, BankCard bankCard) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        intent.putExtra(EXTRA_BANK_CARD, bankCard);
        intent.putExtra(EXTRA_HAS_PASSWORD, hasPassword);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
