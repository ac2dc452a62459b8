/*
 * Collects the cardholder's name and ID number for a bank card passed in through the intent, shows
 * protocol links, and sends a bind-card request. onCreate finds the views, fills the card fields
 * from the BankCard extra, then requests the user protocol list. Both network replies come back
 * through refreshUI, keyed by request id. A protocol reply is stored in protcolVo and decides
 * which of the protocol links are shown; onClick later uses it to open their targets. Tapping next
 * checks the agreement flag and both inputs before binding, and a successful bind reply that
 * carries a segue opens a web view with the returned form data.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseWebViewActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.BindBankCard;
import com.wellatra.library.net.bean.model.FindUserProtocolList;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdBindCardVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdUserProtcolVo;

/**
 * 填写开户人信息
 */
public class CompleteCardInfoActivity extends FxFdBaseActivity {

    /**
     * Intent extra key: startActivity stores the Serializable BankCard under it, and initData
     * reads it back.
     */
    public static final String EXTRA_KEY_BANKINFO = "bankInfo";

    private EditText cardHolderEditTxt;


    private EditText idEditTxt;

    private Button nextBtn;

    private TextView bankNameTxtView;

    private TextView bankCardNumTxtView;
    private TextView bankType;
    
    private TextView termTxtView;
    

    private BankCard bankInfo;


    private ImageView ivCurrentCb;

    /**
     * Starts true, so the agreement counts as accepted until the checkbox image is tapped;
     * switchPage refuses to bind while it is false.
     */
    private boolean isChecked = true; // 当前是否同意理财协议


    private TextView tvUserProt;
    private TextView tvFengXianTip;
    private TextView tvUserProtDesc;

    /**
     * Protocol reply from the server. It stays null until the REQ_ID_GET_PROTOCOL request
     * succeeds, and the click handlers check it before opening any link.
     */
    private FxFdUserProtcolVo protcolVo;

    

    /**
     * Opens this screen for the given card. A null card makes initData close the screen with an
     * error toast.
     */
    public static void startActivity(Activity activity, BankCard bankCard) {
        Intent intent = new Intent(activity, CompleteCardInfoActivity.class);
        intent.putExtra(EXTRA_KEY_BANKINFO, bankCard);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_bankcard);
        // initView must run first because initTitleBar and initData write into the views it looks
        // up. The protocol request goes out last, once the views that its reply fills exist.
        initView();
        initTitleBar();
        initData();
        findUserProtocolList();
    }



    private TextView common_toplayout_left;
    private TextView common_toplayout_title;
    /**
     * Request ids passed to FxFdRestUsage and matched in refreshUI to tell the two replies apart.
     */
    private final int REQ_ID_BIND_CARD = 1002;
    private final int REQ_ID_GET_PROTOCOL = 1003;
    
    /**
     * 初始化View
     */
    private void initView() {
        bankNameTxtView = (TextView) findViewById(R.id.textView_bankCardName);
        bankType = (TextView) findViewById(R.id.textView_bankCardType);
        bankCardNumTxtView = (TextView) findViewById(R.id.textView_bankCardNum);
        cardHolderEditTxt = (EditText) findViewById(R.id.edit_cardholder);
        idEditTxt = (EditText) findViewById(R.id.edit_idEditTxt);
        
        tvUserProtDesc  = (TextView) findViewById(R.id.tv_user_prot_desc);
        termTxtView = (TextView) findViewById(R.id.txtview_term);
        tvFengXianTip = (TextView) findViewById(R.id.tv_feng_Xian);
        tvUserProt = (TextView) findViewById(R.id.tv_user_prot);
        
        ivCurrentCb = (ImageView) findViewById(R.id.fixedfund_iv_who_first);

        nextBtn = (Button) findViewById(R.id.btn_bind_next);
        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
        
        
        // All of these taps are handled by this activity's onClick.
        termTxtView.setOnClickListener(this);
        tvFengXianTip.setOnClickListener(this);
        tvUserProt.setOnClickListener(this);
        
        ivCurrentCb.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    private void initTitleBar() {
        common_toplayout_title.setText("添加银行卡");
        common_toplayout_left.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        common_toplayout_left.setCompoundDrawablePadding(5);
        common_toplayout_left.setOnClickListener(new CompleteCardFinishListener(this));
    }
    
    
    /**
     * Receives each network reply by request id. A failed protocol reply leaves the links as the
     * layout has them, and a failed bind reply does nothing here. A bind reply opens the web view
     * only when it carries a non-empty segue, and passes its form data along.
     */
    @Override
    public void refreshUI(int identification, MSG msg) {
        super.refreshUI(identification, msg);
        
        switch (identification) {
            case REQ_ID_GET_PROTOCOL:
              if (msg.getIsSuccess()) {
                  protcolVo = (FxFdUserProtcolVo) msg.getObj();
                  initProtocolInfo();
              }
                break;
            case REQ_ID_BIND_CARD:
                if (msg.getIsSuccess()) {
                    FxFdBindCardVo bindCardVo = (FxFdBindCardVo) msg.getObj();
                    if (bindCardVo != null && !Util.isEmpty(bindCardVo.getSegue())) {
                        FxFdBaseWebViewActivity.startActivity(this, bindCardVo.getSegue().getSegue(), bindCardVo.getFormData());
                    }
                }
              break;
          default:
              break;
        }
        
        
        // Runs for every reply id, including the protocol request, which opened no dialog of its
        // own.
        dismissProgressDialog();
    }
    
    /**
     * Shows each protocol link only when its title is non-empty, and hides it otherwise. INVISIBLE
     * keeps the layout space, so the surrounding views do not shift. The user-protocol description
     * label is shown or hidden together with the user-protocol link.
     */
    private void initProtocolInfo() {
        if (protcolVo == null) {
            termTxtView.setVisibility(View.INVISIBLE);
            tvFengXianTip.setVisibility(View.INVISIBLE);
            tvUserProt.setVisibility(View.INVISIBLE);
        }else {
            if (!Util.isEmpty(protcolVo.getAnnounceInfo().getTitle())) {
                termTxtView.setVisibility(View.VISIBLE);
                termTxtView.setText(protcolVo.getAnnounceInfo().getTitle());
            }else {
                termTxtView.setVisibility(View.INVISIBLE);
            }
            
            if (!Util.isEmpty(protcolVo.getRiskTipInfo().getTitle())) {
                tvFengXianTip.setVisibility(View.VISIBLE);
                tvFengXianTip.setText(protcolVo.getRiskTipInfo().getTitle());
            }else {
                tvFengXianTip.setVisibility(View.INVISIBLE);
            }
            
            if (!Util.isEmpty(protcolVo.getUserProtocolInfo().getTitle())) {
                tvUserProtDesc.setVisibility(View.VISIBLE);
                tvUserProt.setVisibility(View.VISIBLE);
                tvUserProt.setText(protcolVo.getUserProtocolInfo().getTitle());
            }else {
                tvUserProt.setVisibility(View.INVISIBLE);
                tvUserProtDesc.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing card extra ends the screen with a toast. The return stops the code below from
        // using a null bankInfo.
        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra(EXTRA_KEY_BANKINFO) == null) {
            showToastMsgAndFinish("数据异常");
            return;
        }
        bankInfo = (BankCard) intent.getSerializableExtra(EXTRA_KEY_BANKINFO);
        bankNameTxtView.setText(bankInfo.getBank_name());
        bankCardNumTxtView.setText(bankInfo.getAccount());
        bankType.setText(bankInfo.getCard_type_name());

        // If the card already carries a holder name, it is shown and locked; otherwise the field
        // stays editable for the user to fill. The ID number below follows the same rule.
        if (Util.isEmpty(bankInfo.getAccount_name())) {
            cardHolderEditTxt.setEnabled(true);
        } else {
            cardHolderEditTxt.setEnabled(false);
            cardHolderEditTxt.setText(bankInfo.getAccount_name());
        }

        if (Util.isEmpty(bankInfo.getIdentity_card())) {
            idEditTxt.setEnabled(true);
        } else {
            idEditTxt.setEnabled(false);
            idEditTxt.setText(bankInfo.getIdentity_card());
        }
    }

    /**
     * Each protocol link opens its server-given segue only when the reply and that entry's segue
     * are both present, so taps before the reply arrives do nothing. The checkbox image flips the
     * agreement flag.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bind_next:
              switchPage();
                break;
                
            case R.id.txtview_term: // 协议声明
                if (protcolVo != null && protcolVo.getAnnounceInfo() != null && protcolVo.getAnnounceInfo().getSegue() != null) {
                    WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                    controller.segueAppSpecifiedPages(protcolVo.getAnnounceInfo().getSegue());
                }
                break;
                
              case R.id.tv_feng_Xian: // 风险提示
                  if (protcolVo != null && protcolVo.getRiskTipInfo() != null && protcolVo.getRiskTipInfo().getSegue() != null) {
                      WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                      controller.segueAppSpecifiedPages(protcolVo.getRiskTipInfo().getSegue());
                  }
                  break;
                  
                case R.id.tv_user_prot: // 用户协议协议
                    if (protcolVo != null && protcolVo.getUserProtocolInfo() != null && protcolVo.getUserProtocolInfo().getSegue() != null) {
                        WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                        controller.segueAppSpecifiedPages(protcolVo.getUserProtocolInfo().getSegue());
                    }
                    break;

            case R.id.fixedfund_iv_who_first:
                setCurrentCheck(!isChecked);
                break;
        }
    }

    /**
     * Records the tap statistic before any check. It then checks the agreement, the holder name
     * and the ID number in that order, and toasts the first failure. The card number sent is
     * bankInfo's getEnc_card_no value, not the account shown on screen.
     */
    private void switchPage() {
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "banking", "tap");
        if (getCurrentCheckStatus()) {
            if (Util.isEmpty(cardHolderEditTxt.getText().toString())) {
                ToastUtil.showCenterForBusiness(this, "请输入开户人姓名");
            } else if (Util.isEmpty(idEditTxt.getText().toString())) {
                ToastUtil.showCenterForBusiness(this, "请输入开户人身份证号码");
            } else {
                bindBankCard(bankInfo.getBank_name(), bankInfo.getEnc_card_no(), idEditTxt.getText().toString().trim(),
                        cardHolderEditTxt.getText().toString().trim());
            }
        } else {
            ToastUtil.showCenterForBusiness(this, "你需要先同意聚宝汇服务协议");
        }
    }

    /**
     * Changes the checkbox image and the flag together, so the picture matches what switchPage
     * checks.
     */
    private void setCurrentCheck(boolean isChecked) {
        if (isChecked) {
            ivCurrentCb.setImageResource(R.drawable.fixedfund_rate_select);
        } else {
            ivCurrentCb.setImageResource(R.drawable.fixedfund_rate_nomal);
        }

        this.isChecked = isChecked;
    }

    private boolean getCurrentCheckStatus() {
        return this.isChecked;
    }

    /**
     * Shows the progress dialog that refreshUI closes when the bind reply arrives. The wid and
     * telephone come from the user held in GlobalHolder.
     */
    private void bindBankCard(String bankName, String bankCardNumber, String idNumber, String userName) {
        showProgressDialog();

        BindBankCard bindBankCard = new BindBankCard();

        bindBankCard.setBankName(bankName);
        bindBankCard.setIdentityNum(idNumber);
        bindBankCard.setAccountName(userName);
        bindBankCard.setAccountNum(bankCardNumber);
        bindBankCard.setWid(GlobalHolder.getHolder().getUser().wid);
        bindBankCard.setTelephone(GlobalHolder.getHolder().getUser().mobile);
        
        FxFdRestUsage.bindBankCard(this, REQ_ID_BIND_CARD, getIdentification(), bindBankCard);
    }

    
    private void findUserProtocolList() {
        // Sends an empty request object; refreshUI handles the reply under REQ_ID_GET_PROTOCOL.
        FxFdRestUsage.findUserProtocolList(this, REQ_ID_GET_PROTOCOL, getIdentification(), new FindUserProtocolList());
    }
    
}
