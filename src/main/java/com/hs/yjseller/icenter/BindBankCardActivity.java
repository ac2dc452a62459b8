/*
 * Screen for creating or replacing a withdrawal account, either a bank card or an alipay-type
 * account, which returns the saved account to the caller. onCreate reads the account being edited
 * and the payment password from the intent, binds views, then starts two requests: risk info
 * (identity name) and the withdrawal option list. refreshUI routes each response by task id; the
 * option-list response builds the option rows, then requests the bank list, whose response fills
 * the bank wheel and prefills the fields. One bottom panel holds both the bank wheel and the
 * province/city wheels, and bottomOkClick decides which selection to apply by whether the bank
 * wheel is visible. saveClick validates the visible panel and sends the bind request; on success
 * the activity finishes with RESULT_OK and a BankCard built from the inputs.
 */
package com.hs.yjseller.icenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BankCardWhellAdapter;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.BankInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.WithdrawResponse;
import com.hs.yjseller.entities.WithdrawalsCFG;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.CityDataUtil;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.KeyboardListenRelativeLayout;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Network responses come back through refreshUI with the task id passed to each request, and view
 * clicks go through onClick.
 */
public class BindBankCardActivity extends BaseActivity {
	KeyboardListenRelativeLayout keyboradListenReLay;
	Button backBtn;
	TextView titleTxtView;
	LinearLayout bankCardLinLay,alipayLinLay;
	protected LinearLayout withDrawalsCfgLinLay;
	WheelView bankCardWheelView,provinceWheelView,cityWheelView;
	Button saveBtn;
	EditText aliPayNoEditTxt,aliPayNameEditTxt,cardHolderEditTxt,issuerEditTxt,branchNameEditTxt,provincesEditTxt;
	EditText bankCardNoEditTxt;
	/**
	 * Joins province, city and branch into the single location string sent on bind;
	 * initBranchNameTxt splits the same format back apart.
	 */
	private final String SEPARATOR = ",";
	/**
	 * Title of the entry appendOtherData adds at the end of the bank list; choosing it unlocks the
	 * issuer field for free text.
	 */
	private final String OTHER_BANK = "其他银行";
	RelativeLayout bottomWheelViewReLay;
	View branchNameLinLay,bottomBankCardLinLay,hiddenIssuerView,bgAlphaView,provincesLinLay,provincesReLay;
	private ImageView arrowDownImgView,cityArrowDownImgView;
	private View hiddenProvincesView;
	private Button bottomCancelBtn,bottomOkBtn;
	/**
	 * Last chosen province and city, set by bottomOkClick or parsed by initBranchNameTxt; used to
	 * build bankLocation and to preselect the wheels.
	 */
	private String provinceStr,cityStr;
	private static final String EXTRA_BANK_CARD_KEY = "bankCard";
	public static final String EXTRA_PAYMENT_PASSWORD = "paymentPassword";
	/**
	 * Task ids let refreshUI tell the responses apart.
	 */
	private final int BANK_INFO_LIST_TASK_ID = 1001;
	private final int BIND_BANK_TASK_ID = 1002;
	private final int SEND_CODE_LIST_TASK_ID = 1003;
	private final int REQ_ID_GET_RISK_INFO = 1004;
	private final int REQUEST_WITHDRAW_LIST_TASK_ID = 1005;
	/**
	 * Identity info from the risk-info response; null until it arrives, and used to prefill and
	 * lock the name fields.
	 */
	private IdCardInfo mInfo = null;
	BankCard editBankCard;
	String password;
	boolean isOtherBank = false;
	/**
	 * Check mark drawn on the row of the selected withdrawal option.
	 */
	private Drawable selectedDrawable;
	/**
	 * Selected withdrawal option; decides which input panel shows, how the save button is enabled,
	 * which bind call saveClick makes and what the result holds. While null, the save button stays
	 * disabled.
	 */
	private WithdrawalsCFG currWithdrawalsCFG;
	/**
	 * One entry per inflated option row, rebuilt on each addWithdrawCFGView; rows are matched to
	 * options by reference.
	 */
	private List<WithdrawCfgViewObj> withDrawalsCFGViewObjList = new ArrayList<WithdrawCfgViewObj>();
	/**
	 * The context is cast to Activity, so it must be one, or the cast throws ClassCastException.
	 */
	public static void startActivityForResult(Context context,int requestCode,BankCard editBankCard,String password){
		Intent intent = new Intent(context, BindBankCardActivity.class);
		intent.putExtra(EXTRA_BANK_CARD_KEY, editBankCard);
		intent.putExtra(EXTRA_PAYMENT_PASSWORD, password);
		((Activity) context).startActivityForResult(intent,requestCode);
	}
	/**
	 * Starts from the fragment's host activity, so the result is delivered to that activity's
	 * onActivityResult.
	 */
	public static void startActivityForResult(Fragment fragment,int requestCode,BankCard editBankCard,String password){
		Intent intent = new Intent(fragment.getActivity(), BindBankCardActivity.class);
		intent.putExtra(EXTRA_BANK_CARD_KEY, editBankCard);
		intent.putExtra(EXTRA_PAYMENT_PASSWORD, password);
		fragment.getActivity().startActivityForResult(intent,requestCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initVariable runs before initUI because the title and prefill read editBankCard, and
		// views must be bound before initUI touches them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
		initVariable();
		findViewById();
		initUI();
	}

	private void initVariable() {
		// Without extras, editBankCard stays null, which the rest of the screen treats as creating
		// a new account.
		Intent intent = getIntent();
		if (intent != null) {
			editBankCard = (BankCard) intent.getSerializableExtra(EXTRA_BANK_CARD_KEY);
			password = intent.getStringExtra(EXTRA_PAYMENT_PASSWORD);
		}
	}
	
	
	private void findViewById(){
		keyboradListenReLay = (KeyboardListenRelativeLayout) findViewById(R.id.keyboradListenReLay);
		backBtn = (Button) findViewById(R.id.backBtn);
		titleTxtView = (TextView) findViewById(R.id.titleTxtView);
		bankCardLinLay = (LinearLayout) findViewById(R.id.bankCardLinLay);
		alipayLinLay = (LinearLayout) findViewById(R.id.alipayLinLay);
		bankCardWheelView = (WheelView) findViewById(R.id.bankCardWheelView);
		provinceWheelView = (WheelView) findViewById(R.id.provinceWheelView);
		cityWheelView = (WheelView) findViewById(R.id.cityWheelView);
		saveBtn = (Button) findViewById(R.id.saveBtn);
		aliPayNoEditTxt = (EditText) findViewById(R.id.aliPayNoEditTxt);
		aliPayNameEditTxt = (EditText) findViewById(R.id.aliPayNameEditTxt);
		cardHolderEditTxt = (EditText) findViewById(R.id.cardHolderEditTxt);
		issuerEditTxt = (EditText) findViewById(R.id.issuerEditTxt);
		bankCardNoEditTxt = (EditText) findViewById(R.id.bankCardNoEditTxt);
		branchNameEditTxt = (EditText) findViewById(R.id.branchNameEditTxt);
		provincesEditTxt  = (EditText) findViewById(R.id.provincesEditTxt);
		bottomWheelViewReLay = (RelativeLayout) findViewById(R.id.bottomWheelViewReLay);
		branchNameLinLay = findViewById(R.id.branchNameLinLay);
		bottomBankCardLinLay = findViewById(R.id.bottomBankCardLinLay);
		hiddenIssuerView = findViewById(R.id.hiddenIssuerView);
		bgAlphaView = findViewById(R.id.bgAlphaView);
		provincesLinLay = findViewById(R.id.provincesLinLay);
		provincesReLay = findViewById(R.id.provincesReLay);
		withDrawalsCfgLinLay = (LinearLayout) findViewById(R.id.withdrawalsCfgLinLay);
		arrowDownImgView = (ImageView) findViewById(R.id.arrowDownImgView);
		hiddenProvincesView = findViewById(R.id.selectProvincesView);
		cityArrowDownImgView =(ImageView) findViewById(R.id.cityArrowDownImgView);
		bottomCancelBtn = (Button) findViewById(R.id.bottomCancelBtn);
		bottomOkBtn = (Button) findViewById(R.id.bottomOkBtn);
		arrowDownImgView = (ImageView) findViewById(R.id.arrowDownImgView);
		hiddenProvincesView = findViewById(R.id.selectProvincesView);
		cityArrowDownImgView =(ImageView) findViewById(R.id.cityArrowDownImgView);
		// textWatcher is a field initialised when the object is constructed, so it is already set
		// here.
		cardHolderEditTxt.addTextChangedListener(textWatcher);
		aliPayNoEditTxt.addTextChangedListener(textWatcher);
		saveBtn.setOnClickListener(this);
		bottomCancelBtn.setOnClickListener(this);
		bottomOkBtn.setOnClickListener(this);
		arrowDownImgView.setOnClickListener(this);
		hiddenIssuerView.setOnClickListener(this);
		hiddenProvincesView.setOnClickListener(this);
		cityArrowDownImgView.setOnClickListener(this);
		bgAlphaView.setOnClickListener(this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets CityDataUtil, which initProvinces and selectProvincesViewClick read the province
		// and city lists from.
		CityDataUtil.clear();
	}

	@Override
	public void initUI() {
		// Fired without a progress dialog; its response only prefills names, so it may arrive
		// before or after the other requests.
		UserRestUsage.getRiskInfo(REQ_ID_GET_RISK_INFO, getIdentification(), this);
		// The 16sp span applies only to the hint, so the hint's size is independent of the input
		// text size.
		SpannableString spannableString = new SpannableString(
				"输入银行卡号");
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(
				DensityUtil.sp2px(this, 16));
		spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		bankCardNoEditTxt.setHint(new SpannedString(spannableString));
		selectedDrawable = getResources().getDrawable(R.drawable.selected);
		titleTxtView.setText(editBankCard==null?"创建提现账户":"换绑提现账户");
		issuerEditTxt.addTextChangedListener(new IssuerTextWatcher(this));
		initProvinces();
		// The bank-card panel is shown by default until the option list picks the panel.
		bankCardLinLay.setVisibility(View.VISIBLE);
		alipayLinLay.setVisibility(View.GONE);
		withDrawalsCfgLinLay.removeAllViews();
		// Shows the progress dialog; it stays up through the chained bank-list request and is
		// dismissed when that response arrives.
		requestWithDrawList();
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		switch (taskId) {
		case BANK_INFO_LIST_TASK_ID:
			// Even on failure the list gets the other-bank entry, so the wheel always has at least
			// one item.
			List<BankInfo> bankInfoList = new ArrayList<BankInfo>();
			if (msg.getIsSuccess()) {
				ResponseObj responseObj = (ResponseObj) msg.getObj();
				if (responseObj != null && responseObj.getDatalist()!=null&&responseObj.getDatalist().size()!=0) {
					bankInfoList.addAll(responseObj.getDatalist());
				}
			}
			appendOtherData(bankInfoList);
			bankCardWheelView.setAdapter(new BankCardWhellAdapter(bankInfoList));
			// Each bank-list response adds a new BankCardNoTextWatcher to the card-number field.
			initTextChangedListener();
			// initTxt also runs on the risk-info response; if that came first, initIssuer found no
			// bank adapter and left the issuer editable, so this call matches the issuer again
			// against the loaded banks.
			initTxt();
			dismissProgressDialog();
			break;
		case BIND_BANK_TASK_ID:
			if (msg.getIsSuccess()) {
				ToastUtil.show(this,editBankCard==null?"绑定成功":"换绑成功");
				// The result card holds only the fields of the selected panel, read from the
				// inputs rather than from the server response.
				BankCard card = new BankCard();
				if(currWithdrawalsCFG!=null&&currWithdrawalsCFG.isAliPay()){
					card.setAlipay_account(aliPayNoEditTxt.getText().toString());
					card.setAlipay_name(aliPayNameEditTxt.getText().toString());
				}else{
					card.setAccount_name(cardHolderEditTxt.getText().toString());
					card.setAccount(bankCardNoEditTxt.getText().toString());
					card.setBank_name(issuerEditTxt.getText().toString());
				}
				setActivityResult(RESULT_OK,card);
			}
			dismissProgressDialog();
			break;
		case REQ_ID_GET_RISK_INFO:
			if (msg.getIsSuccess()) {
				mInfo = (IdCardInfo) msg.getObj();
				initTxt();
			}
			// Returns so super.refreshUI is not called for this task.
			return;
		case REQUEST_WITHDRAW_LIST_TASK_ID:   //请求提现配置列表
			if (msg.getIsSuccess()) {
				WithdrawResponse response = (WithdrawResponse) msg.getObj();
				addWithdrawCFGView(response);
			}
			// The bank list is requested whether or not the option list succeeded.
			requestBankInfo();
			break;
		}
		super.refreshUI(taskId, msg);
	}
	private void setActivityResult(int resultCode,BankCard card){
		Intent data = new Intent();
		// card is null when the screen is cancelled; the activity always finishes.
		data.putExtra(EXTRA_BANK_CARD_KEY,card);
		setResult(resultCode,data);
		finish();
	}
	private void addWithdrawCFGView(WithdrawResponse response) {
		// Clears old rows and their entries together so the list and the views stay in step.
		withDrawalsCfgLinLay.removeAllViews();
		withDrawalsCFGViewObjList.clear();
		if (response!=null && response.getList()!=null&&response.getList().size()!=0) {
			int size = response.getList().size();
			WithdrawalsCFG aliCfg = null,bankCfg = null;
			for (int i = 0; i < size; i++) {
				final WithdrawalsCFG itemCfg = response.getList().get(i);
				// If several options share a type, the later one overwrites aliCfg or bankCfg.
				if(itemCfg.isAliPay()){
					aliCfg = itemCfg;
				}else if(itemCfg.isBankCard()){
					bankCfg = itemCfg;
				}
				View itemView = inflater.inflate(R.layout.listitem_withdraw_cfg, null);
				withDrawalsCfgLinLay.addView(itemView);
				ImageView bgImgView = (ImageView) itemView.findViewById(R.id.bgImgView);
				TextView cfgNameTxtView = (TextView) itemView.findViewById(R.id.cfgNameTxtView);
				TextView cfgDescTxtView = (TextView) itemView.findViewById(R.id.cfgDescTxtView);
				View devideView = itemView.findViewById(R.id.devide_line);
				// Description and icon are reset here and filled later by
				// switchWihDrawalsViewStatus.
				cfgDescTxtView.setText(null);
				cfgDescTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				ImageLoaderUtil.displayImage(this, itemCfg.getCfg_url(), bgImgView);
				cfgNameTxtView.setText(itemCfg.getCfg_name());
				// The last row hides its divider line.
				if(i==size - 1){
					devideView.setVisibility(View.GONE);
				}
				withDrawalsCFGViewObjList.add(new WithdrawCfgViewObj(this,itemCfg,itemView,cfgDescTxtView));
				// Taps on a row go to WithdrawalTypeClickListener with that row's option.
				itemView.setOnClickListener(new WithdrawalTypeClickListener(this, itemCfg));
			}
			// An enabled alipay-type option means the default picker chooses; otherwise a new
			// account or an edited bank-type card falls to the bank option and the option list is
			// hidden. Example: new account, list [bank enabled, alipay disabled] gives bankCfg and
			// a hidden list.
			if(aliCfg!=null&&aliCfg.isEnable()){
				currWithdrawalsCFG = getDefaultWithDrawalsCfg(response);
			}else if(editBankCard==null){
				currWithdrawalsCFG = bankCfg;
        		withDrawalsCfgLinLay.setVisibility(View.GONE);
			}else{
				if(editBankCard.isBank()){
					currWithdrawalsCFG = bankCfg;
	        		withDrawalsCfgLinLay.setVisibility(View.GONE);
				}else{
					currWithdrawalsCFG = getDefaultWithDrawalsCfg(response);
				}
			}
			// If bankCfg was null here, currWithdrawalsCFG is null and the switch does nothing, so
			// the save button stays disabled.
			switchWihDrawalsView(currWithdrawalsCFG,true);
		}
	}
	/**
	 * Returns the first enabled option of the edited card's type (any type for a new account),
	 * else the first enabled option, else null. Example: editing an alipay card with [bank
	 * enabled, alipay enabled] sets defaultEnableCfg to bank at index 0 and defaultCfg to alipay
	 * at index 1, so alipay is returned.
	 */
	private WithdrawalsCFG getDefaultWithDrawalsCfg(WithdrawResponse response) {
		WithdrawalsCFG defaultCfg = null,defaultEnableCfg = null;
		if(response!=null&&response.getList()!=null&&response.getList().size()!=0){
			int size = response.getList().size();
			for (int i = 0; i < size; i++) {
				WithdrawalsCFG itemCfg = response.getList().get(i);
				if(defaultEnableCfg==null&&itemCfg.isEnable()){
					defaultEnableCfg = itemCfg;
				}
				if(defaultCfg==null){
					if(editBankCard!=null){
						if(editBankCard.isAliPay()){
							if(itemCfg.isAliPay()&&itemCfg.isEnable()){
								defaultCfg = itemCfg;
							}
						}else{
							if(itemCfg.isBankCard()&&itemCfg.isEnable()){
								defaultCfg = itemCfg;
							}
						}
					}else{
						if(itemCfg.isEnable()){
							defaultCfg = itemCfg;
						}
					}
				}else{
					// Safe to stop once defaultCfg is set, since defaultEnableCfg was found at the
					// same or an earlier index.
					break;
				}
			}
		}
		if(defaultCfg!=null){
			return defaultCfg;
		}else{
			return defaultEnableCfg;
		}
	}

	/**
	 * isFirst is true only for the initial build, which delays the focus change.
	 */
	final void switchWihDrawalsView(WithdrawalsCFG cfg,boolean isFirst) {
		switchWihDrawalsViewStatus(cfg);
		switchInputViewByWihDrawalsView(cfg,isFirst);
	}
	private void switchWihDrawalsViewStatus(WithdrawalsCFG cfg) {
		// A null or disabled option leaves every row unchanged.
		if (cfg!=null&&cfg.isEnable()) {
			for (WithdrawCfgViewObj viewObj: withDrawalsCFGViewObjList) {
				if(viewObj.cfg == cfg){
					viewObj.descTxtView.setText(null);
					viewObj.descTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
				}else{
					viewObj.descTxtView.setText(null);
					viewObj.descTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				// Disabled rows are dimmed to half opacity and show their description instead of a
				// check mark.
				if(!viewObj.cfg.isEnable()){
					viewObj.itemView.setAlpha(.5f);
					viewObj.descTxtView.setText(viewObj.cfg.getCfg_description());
					viewObj.descTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
		}
	}
	/**
	 * Shows the panel for the option's type, moves focus from the other panel's field to this
	 * panel's first field, and refreshes the save button, since its rule depends on the type.
	 */
	private void switchInputViewByWihDrawalsView(WithdrawalsCFG cfg,boolean isFirst) {
		if(cfg!=null&&cfg.isEnable()){
			currWithdrawalsCFG = cfg;
			EditText clearEditText,reqEditText;
			if(cfg.isAliPay()){
				bankCardLinLay.setVisibility(View.GONE);
				alipayLinLay.setVisibility(View.VISIBLE);
				clearEditText = cardHolderEditTxt;
				reqEditText = aliPayNoEditTxt;
			}else{
				bankCardLinLay.setVisibility(View.VISIBLE);
				alipayLinLay.setVisibility(View.GONE);
				clearEditText = aliPayNoEditTxt;
				reqEditText = cardHolderEditTxt;
			}
			if(isFirst){
				// On the first build the focus change is posted 300 ms later through
				// WithdrawalFocusRunnable instead of applied immediately.
				alipayLinLay.postDelayed(new WithdrawalFocusRunnable(this, clearEditText, reqEditText),300);
			}else{
				if (clearEditText!=null) {
					clearEditText.clearFocus();
				}
				if (reqEditText!=null) {
					reqEditText.requestFocus();
					reqEditText.setSelection(reqEditText.getText().length());
				}
			}
			switchSaveStatus();
		}
	}
	private void initProvinces() {
		List<ProvinceCity> provinces = CityDataUtil.getProviceList();
		List<ProvinceCity> citys;
		// An empty province list gives an empty city list instead of calling get(0) on it.
		if(provinces.size()!=0){
			citys = CityDataUtil.getCityList(provinces.get(0).getKey());
		}else{
			citys = new ArrayList<ProvinceCity>();
		}
	    provinceWheelView.setAdapter(new ProviceCityWhellAdapter(provinces));  
	    cityWheelView.setAdapter(new ProviceCityWhellAdapter(citys));  
	    // Province changes are reported to proviceWheelChangedListener.
	    provinceWheelView.addChangingListener(proviceWheelChangedListener);
	}
	/**
	 * Initialised at construction, so it is set before initProvinces runs in onCreate.
	 */
	private ProviceWheelChangedListener proviceWheelChangedListener = new ProviceWheelChangedListener(this);
	private void appendOtherData(List<BankInfo> list) {
		// Always added last; the literal matches OTHER_BANK, which bottomOkClick and initIssuer
		// compare against.
		BankInfo bankInfo = new BankInfo("其他银行");
		list.add(bankInfo);
	}
	private void initTextChangedListener() {
		bankCardNoEditTxt.addTextChangedListener(new BankCardNoTextWatcher(this));
	}
	private void initTxt() {
		// Edited accounts of type "1" fill the alipay fields from account and account_name and
		// lock the issuer picker; other types fill the bank fields. A name already on the card
		// stays editable; otherwise the identity name is filled in and locked.
		if (editBankCard!=null) {
			if("1".equals(editBankCard.getType())){
				aliPayNoEditTxt.setText(editBankCard.getAccount());
				if(!Util.isEmpty(editBankCard.getAccount_name())){
					aliPayNameEditTxt.setText(editBankCard.getAccount_name());
					aliPayNameEditTxt.setEnabled(true);
				}else if(mInfo!=null){
					aliPayNameEditTxt.setText(mInfo.getIdname());
					aliPayNameEditTxt.setEnabled(false);
				}
				switchIssuerEditEnable(false);
				showOrHiddenBranchName(false);
			}else{
				initIssuer();
				if(!Util.isEmpty(editBankCard.getAccount_name())){
					cardHolderEditTxt.setText(editBankCard.getAccount_name());
					cardHolderEditTxt.setSelection(cardHolderEditTxt.getText().toString().length());
					cardHolderEditTxt.setEnabled(true);
				}else if(mInfo!=null){
					cardHolderEditTxt.setText(mInfo.getIdname());
					cardHolderEditTxt.setEnabled(false);
				}
				// Card number comes from enc_card_no, falling back to the finance account number
				// when that is empty.
				String str = editBankCard.getEnc_card_no();
				initBranchNameTxt();
				if(editBankCard.getFinance()!=null){
					if (Util.isEmpty(str)) {
						str = editBankCard.getFinance().getWom_account_num();
					}
					issuerEditTxt.setText(editBankCard.getFinance().getWom_bank());
				}
				bankCardNoEditTxt.setText(str);
				// An empty BankInfo tag lets saveClick's issuer check pass for a prefilled account
				// without reopening the wheel.
				issuerEditTxt.setTag(new BankInfo());
			}
		}else {
			showOrHiddenBranchName(false);
			// A new account only prefills and locks the two name fields, and only once the
			// identity info has arrived.
			if(mInfo!=null){
				aliPayNameEditTxt.setText(mInfo.getIdname());
				aliPayNameEditTxt.setEnabled(false);
				cardHolderEditTxt.setText(mInfo.getIdname());
				cardHolderEditTxt.setEnabled(false);
			}
		}
		// Puts the cursor at the end of the first field of the visible panel.
		if (currWithdrawalsCFG!=null&&currWithdrawalsCFG.isAliPay()) {
			aliPayNoEditTxt.setSelection(aliPayNoEditTxt.getText().length());
		}else{
			cardHolderEditTxt.setSelection(cardHolderEditTxt.getText().length());
		}
		switchSaveStatus();
	}
	private void initBranchNameTxt() {
		if (editBankCard != null && editBankCard.getFinance()!=null) {
			String wom_bank_name = editBankCard.getFinance().getWom_bank_name();
			// Example: "P,C,X" sets provinceStr P and cityStr C, shows "P,C" and branch X;
			// "A,B,C,D" gives branch C. With no comma, or fewer than three parts, the whole string
			// becomes the branch name.
			if (!Util.isEmpty(wom_bank_name)&&wom_bank_name.contains(SEPARATOR)) {
				String[] addressArr = wom_bank_name.split(SEPARATOR);
				if (addressArr.length>=3) {
					provinceStr = addressArr[0];
					cityStr = addressArr[1];
					provincesEditTxt.setText(provinceStr+","+cityStr);
					branchNameEditTxt.setText(addressArr[2]);
				}else{
					branchNameEditTxt.setText(wom_bank_name);
				}
			}else{
				branchNameEditTxt.setText(wom_bank_name);
			}
		}
	}
	/**
	 * The issuer stays editable unless the card's bank name is not the other-bank entry and equals
	 * a wheel item; with no bank adapter yet or no finance data it stays editable. Called only
	 * when editBankCard is non-null.
	 */
	private void initIssuer() {
		boolean isUserOtherBank = true;
		if(bankCardWheelView.getAdapter()!=null){
			int count = bankCardWheelView.getAdapter().getItemsCount();
			if(editBankCard.getFinance()!=null&&!OTHER_BANK.equals(editBankCard.getFinance().getWom_bank())){
					for (int i = 0; i < count; i++) {
						if (bankCardWheelView.getAdapter().getItem(i).equals(editBankCard.getFinance().getWom_bank())) {
							isUserOtherBank = false;
							break;
						}
					}
			}	
		}
		switchIssuerEditEnable(isUserOtherBank);
	}
	/**
	 * When locked, the hiddenIssuerView overlay is shown, and tapping it opens the bank wheel
	 * through onClick.
	 */
	private void switchIssuerEditEnable(boolean isFalse) {
		if(isFalse){
			isOtherBank = true;
			issuerEditTxt.setEnabled(true);
			hiddenIssuerView.setVisibility(View.GONE);
		}else{
			isOtherBank = false;
			issuerEditTxt.setEnabled(false);
			hiddenIssuerView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Branch and province rows toggle together; saveClick reads their visibility to decide whether
	 * to require and send them.
	 */
	final void showOrHiddenBranchName(boolean isShow){
		branchNameLinLay.setVisibility(isShow?View.VISIBLE:View.GONE);
		provincesReLay.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	/**
	 * Shared by the card-holder and account-number fields, which decide the save button state.
	 */
	private TextWatcher textWatcher = new BindBankCardTextWatcher(this);
	/**
	 * Re-evaluates the save button after an input change.
	 */
	public void afterTextChangeListener(){
		switchSaveStatus();
	}
	private void requestBankInfo() {
		InfoRestUsage.bankList(BANK_INFO_LIST_TASK_ID, getIdentification(), this);
	}
	private void requestWithDrawList() {
		showProgressDialog();
		UserRestUsage.getWithdrawList(REQUEST_WITHDRAW_LIST_TASK_ID, getIdentification(), this);
	}
	/**
	 * Only checks that required fields are non-empty and the option is enabled; card length and
	 * issuer are checked in saveClick. Example: bank type with holder "A" and empty number gives a
	 * disabled button.
	 */
	final void switchSaveStatus() {
		if(currWithdrawalsCFG!=null){
			if(currWithdrawalsCFG.isAliPay()){
				if (Util.isEmpty(aliPayNoEditTxt.getText().toString())||!currWithdrawalsCFG.isEnable()) {
					saveBtn.setBackgroundResource(R.drawable.button_color_unclick);
					saveBtn.setEnabled(false);
				} else {
					saveBtn.setBackgroundResource(R.drawable.button_color_selector);
					saveBtn.setEnabled(true);
				}
			}else{
				if (Util.isEmpty(cardHolderEditTxt.getText().toString())
						|| Util.isEmpty(bankCardNoEditTxt.getText().toString())||!currWithdrawalsCFG.isEnable()) {
					saveBtn.setBackgroundResource(R.drawable.button_color_unclick);
					saveBtn.setEnabled(false);
				} else {
					saveBtn.setBackgroundResource(R.drawable.button_color_selector);
					saveBtn.setEnabled(true);
				}
			}
		}else{
			saveBtn.setBackgroundResource(R.drawable.button_color_unclick);
			saveBtn.setEnabled(false);
		}
	}
	/**
	 * Checks run in order, and the first failure focuses its field (where there is one) and shows
	 * a toast; nothing happens while no option is selected.
	 */
	public void saveClick(){
		if (currWithdrawalsCFG!=null) {
			if (currWithdrawalsCFG.isAliPay()) {
				if (Util.isEmpty(aliPayNoEditTxt.getText())) {
					aliPayNoEditTxt.requestFocus();
					ToastUtil.show(this, "请输入支付宝账号");
				}else
					if (Util.isEmpty(aliPayNameEditTxt.getText().toString())) {
						aliPayNameEditTxt.requestFocus();
						ToastUtil.show(this, "请输入账号姓名");
				} else {
					showProgressDialog("正在绑定...");
					UserRestUsage.v2BindAliPay(BIND_BANK_TASK_ID, getIdentification(),this,aliPayNameEditTxt.getText().toString(),aliPayNoEditTxt.getText().toString(),password);
				}
			}else {
				if (Util.isEmpty(cardHolderEditTxt.getText().toString())) {
					cardHolderEditTxt.requestFocus();
					ToastUtil.show(this, "请输入持卡人姓名");
				} else if (Util.isEmpty(bankCardNoEditTxt.getText().toString())) {
					bankCardNoEditTxt.requestFocus();
					ToastUtil.show(this, "请输入银行卡");
				} else if (bankCardNoEditTxt.getText().toString().length() < 16) {
					bankCardNoEditTxt.requestFocus();
					ToastUtil.show(this, "请输入合理的银行卡");
				} else {
					BankInfo info = (BankInfo) issuerEditTxt.getTag();
					// The tag is set by bottomOkClick or initTxt; null means no bank was ever
					// chosen.
					if (info==null) {
						ToastUtil.show(this, "请选择发卡行");
					}
					else if(Util.isEmpty(issuerEditTxt.getText().toString())){
						ToastUtil.show(this, "请输入发卡行");
					}else if(provincesReLay.getVisibility()==View.VISIBLE&&Util.isEmpty(provincesEditTxt.getText().toString())){
						ToastUtil.show(this, "请选择开户省市");
					}else {
						// Overwrites the tag's title with the typed text, which is how a free-text
						// other bank reaches the request.
						info.setBank_title(issuerEditTxt.getText().toString());
						String branchName = info.getBank_title();
						
						if (branchNameLinLay.getVisibility() == View.VISIBLE) {
							if(Util.isEmpty(branchNameEditTxt.getText().toString())){
								ToastUtil.show(this, "请输入支行名称");
								return;
							}
							// With the branch row hidden, the bank title stands in as the branch
							// name.
							branchName = branchNameEditTxt.getText().toString().replace(" ", "");
						}
						String bankLocation = branchName;
						if (provincesReLay.getVisibility() == View.VISIBLE) {
							// Example: provinceStr "P", cityStr "C", branch "X" gives "P,C,X", the
							// format initBranchNameTxt parses back.
							bankLocation =  provinceStr+SEPARATOR+cityStr+SEPARATOR+branchName; 
						}
						showProgressDialog("正在绑定...");
						UserRestUsage.v2BindBankcard(BIND_BANK_TASK_ID, getIdentification(), this,
								bankCardNoEditTxt.getText().toString().replaceAll(" ", ""),
								info.getBank_title(), bankLocation,
								cardHolderEditTxt.getText().toString(), password);
					}
				}
			}
		}
	}
	/**
	 * Slides the bottom panel up from its measured height to 0 while fading the backdrop in over
	 * 300 ms.
	 */
	private void showBankInfoViewAnim() {
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();  //组合动画  
		animatorSet.setDuration(300L);
		     
		animatorSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(bottomBankCardLinLay, "translationY",new float[]{bottomBankCardLinLay.getMeasuredHeight(), 0}),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(bgAlphaView, "alpha", new float[]{0f, 1f}));
		animatorSet.addListener(new ShowBankInfoAnimListener(this));
		animatorSet.start();  
	}
	/**
	 * Reverse of showBankInfoViewAnim, sliding the panel down and fading the backdrop out.
	 */
	private void hiddenBankInfoViewAnim() {
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();  //组合动画  
		animatorSet.setDuration(300L);
		     
		animatorSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(bottomBankCardLinLay, "translationY",new float[]{0,bottomBankCardLinLay.getMeasuredHeight()}),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(bgAlphaView, "alpha", new float[]{1f,0f}));
		animatorSet.addListener(new HiddenBankInfoAnimListener(this));
		animatorSet.start();  
	}
	
	public void bottomCancelClick() {
		hiddenBankInfoViewAnim();
	}
	public void bottomOkClick() {
		// The bank wheel's visibility tells whether the panel was opened for a bank or for
		// province and city.
		if(bankCardWheelView.getVisibility()==View.VISIBLE){
			BankCardWhellAdapter adapter = (BankCardWhellAdapter) bankCardWheelView.getAdapter();
			if (adapter != null) {
				BankInfo info = adapter.getBankInfo(bankCardWheelView.getCurrentItem());
				if (info != null) {
					// Choosing a different bank clears the branch name, which belongs to the
					// previous bank.
					if(!issuerEditTxt.getText().toString().equals(info.getBank_title())){
						branchNameEditTxt.setText("");
					}
					// Other bank empties and unlocks the issuer field with an empty BankInfo tag,
					// so validation passes once a name is typed.
					if(OTHER_BANK.equals(info.getBank_title())){
						isOtherBank = true;
						hiddenIssuerView.setVisibility(View.GONE);
						issuerEditTxt.setText("");
						issuerEditTxt.setTag(new BankInfo());
						issuerEditTxt.setEnabled(true);
						issuerEditTxt.requestFocus();
						InputMethodUtil.showSoftInput(this);
					}else{
						isOtherBank = false;
						hiddenIssuerView.setVisibility(View.VISIBLE);
						issuerEditTxt.setText(info.getBank_title());
						issuerEditTxt.setTag(info);
						issuerEditTxt.setSelection(issuerEditTxt.getText().length());
						issuerEditTxt.setEnabled(false);
					}
				}else{
					issuerEditTxt.setEnabled(false);
				}
			} 
		}else{
			ProviceCityWhellAdapter pAdapter = (ProviceCityWhellAdapter)provinceWheelView.getAdapter();
			ProviceCityWhellAdapter cAdapter = (ProviceCityWhellAdapter)cityWheelView.getAdapter();
			// Reset first so a missing wheel item leaves that part empty, e.g. a province without
			// a city shows "P,".
			provinceStr = "";
			cityStr = "";
			ProvinceCity pCity = pAdapter.getItemObject(provinceWheelView.getCurrentItem());
			ProvinceCity cCity = cAdapter.getItemObject(cityWheelView.getCurrentItem());
			if (pCity != null) {
				provinceStr = pCity.getName();
			}
			if (cCity != null) {
				cityStr =cCity.getName();
			}
			provincesEditTxt.setText(provinceStr+","+cityStr);
		}
		// The panel closes after either selection.
		hiddenBankInfoViewAnim();
	}
	public void arrowDownImgViewClick() {
		// Until the bank list has loaded, a tap re-requests it instead of opening the wheel.
		if(bankCardWheelView.getAdapter()!=null){
			InputMethodUtil.hiddenSoftInput(this);
			BankCardWhellAdapter adapter = (BankCardWhellAdapter) bankCardWheelView.getAdapter();
			for (int i = 0; i < adapter.getItemsCount();i++) {
				BankInfo info = adapter.getBankInfo(i);
				if (info!=null) {
					// Preselects the bank matching the current issuer text; with no match the
					// wheel keeps its current item.
					if(issuerEditTxt.getText().toString().equals(info.getBank_title())){
						bankCardWheelView.setCurrentItem(i);
						break;
					}
				}
			}
			provincesLinLay.setVisibility(View.GONE);
			bankCardWheelView.setVisibility(View.VISIBLE);
			showBankInfoViewAnim();
		}else{
			requestBankInfo();
		}
		
	}
	public void selectProvincesViewClick() {
		provincesLinLay.setVisibility(View.VISIBLE);
		bankCardWheelView.setVisibility(View.GONE);
		List<ProvinceCity> provinces = CityDataUtil.getProviceList();
		int provinceInt = 0,cityInt = 0;
		// Saved names are matched case-insensitively; unmatched names leave index 0.
		if(!Util.isEmpty(provinceStr)){
			for (int i = 0; i < provinces.size(); i++) {
				ProvinceCity city = provinces.get(i);
				if(provinceStr.equalsIgnoreCase(city.getName())){
					provinceInt = i;
					break;
				}
			}
		}
		if (!Util.isEmpty(cityStr)) {
			// Cities come from the matched province, or the first province when none matched, so
			// the province list must not be empty here.
			List<ProvinceCity> citys = CityDataUtil.getCityList(provinces.get(provinceInt).getKey());
			for (int j = 0; j < citys.size(); j++) {
				ProvinceCity city = citys.get(j);
				if (cityStr.equalsIgnoreCase(city.getName())) {
					cityInt = j;
					break;
				}
			}
		}
		// Replaces earlier scroll listeners so only one ProvinceScrollingListener, holding this
		// cityInt, is attached.
		provinceWheelView.clearScrollListener();
		provinceWheelView.addScrollingListener(new ProvinceScrollingListener(this, cityInt));
		provinceWheelView.setCurrentItem(provinceInt, true);
		cityWheelView.setCurrentItem(cityInt, true);
		showBankInfoViewAnim();
	}
	public void bgAlphaViewClick() {
		
	}
	@Override
	public void backClick(View v) {
		// Cancels with no card and finishes.
		setActivityResult(RESULT_CANCELED,null);
	} 
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// Back key presses are consumed: an open bottom panel is closed, otherwise a tap on
		// backBtn is simulated. Other events, including the back key release, go to super.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			if (bottomWheelViewReLay.getVisibility()==View.VISIBLE) {
				hiddenBankInfoViewAnim();
			}else{
				backBtn.performClick();
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	public void onClick(View view) {
		// hiddenIssuerView shares the arrow's handler, and selectProvincesView shares the city
		// arrow's.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.saveBtn:
				saveClick();
				break;
			case R.id.bottomCancelBtn:
				bottomCancelClick();
				break;
			case R.id.bottomOkBtn:
				bottomOkClick();
				break;
			case R.id.hiddenIssuerView:
			case R.id.arrowDownImgView:
				arrowDownImgViewClick();
				break;
			case R.id.selectProvincesView:
			case R.id.cityArrowDownImgView:
				selectProvincesViewClick();
				break;
			case R.id.bgAlphaView:
				bgAlphaViewClick();
				break;
		}
	}
	
}
