/*
 * Runs a three-panel form for adding a bank card inside one activity, switching panels by
 * visibility. Panel one takes the card number through a custom keyboard, and Next sends it to
 * BankCardRestUsage.getBankCard. refreshUI then shows panel three when the returned card type is
 * "1" and panel two otherwise; each has its own holder, ID, phone and code fields. On those panels
 * a code request starts a static 60-second countdown on the pressed button, and Next validates and
 * submits the card with addBankCard. A successful add returns the card with RESULT_OK and
 * finishes; Back steps to panel one or closes the screen.
 */
package com.hs.yjseller.icenter.bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.BankCardRestUsage;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.alertview.AlertView;
import com.hs.yjseller.view.alertview.SimpleAdapter;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

import java.util.ArrayList;
import java.util.Timer;

public class AppendBankCardActivity extends BaseActivity{
	/**
	 * Task ids tag each BankCardRestUsage request so refreshUI can tell which reply it is
	 * handling.
	 */
	private final int GET_BANK_CARD_INFO_TASK_ID=0;
	private final int ADD_BANK_CARD_INFO_TASK_ID=1;
	private final int SEND_CODE_LIST_TASK_ID=3;
	private Button backBtn;
	private TextView titleTxtView;
	private ImageView clearContentImageView;
	private CustomKeyBoardView customKeyBoardView;//键盘
	private LinearLayout step1;
	private LinearLayout step2;
	private LinearLayout step3;
	private FrameLayout flKeybord;//键盘的布局
	Button nextBtn;//下一步
	EditText bankCardNoEditTxt;//银行卡号
	private EditText cardHolderEditTxt;//开户人姓名
	private TextView bankNameTxtView;//银行卡名称
	private TextView bankTypeTxtView;//银行类型
	private TextView bankCardNumTxtView;//银行卡号
	private EditText idEditTxt;//身份证号码
	private EditText validTimeEditTxt;//有效期
	private ImageView validImageView;//有效期的小图片
	private ImageView safeImageView;//安全码的小图片
	private EditText safeNoEditTxt;//安全码
	private EditText phoneNumEditTxt;//电话号码
	private EditText codeEditTxt;//验证码
	private CheckBox termCheckBox;//条款的选择图标
	private TextView termTxtView;//条款文字
	/**
	 * Panel two's code button; sendShortMessage only acts while its label is "获取" or "重新发送", so it
	 * ignores presses during a countdown.
	 */
	private Button sendCodeBtn;//发送验证码
	private BankCard submitInstance;//银行卡实体对象
	private TextView bankNameTxtView_;
	private Button sendCodeBtn_;
	private EditText codeEditTxt_;
	private EditText phoneNumEditTxt_;
	private CheckBox termCheckBox_;
	private TextView termTxtView_;
	private EditText idEditTxt_;
	private EditText cardHolderEditTxt_;
	private TextView bankCardNumTxtView_;
	private TextView bankTypeTxtView_;
	/**
	 * Whichever of the two code buttons was pressed last; the countdown and endTimer write their
	 * labels only to this one.
	 */
	private Button verCodeBtn;
	/**
	 * Payment password from the launching intent, copied onto every BankCard built here.
	 */
	String password;
	/**
	 * The timer, handler and seconds are static, so all instances of this activity share one
	 * countdown.
	 */
	private static Timer timer;
	private static int seconds = 60;
	private static final String EXTRA_PAYMENT_PASSWORD="paymentPassword";
	private static final String EXTRA_BANK_CARD="bankCard";
	Dialog mDialog;
	static Handler handler;
	/**
	 * Holds 1 while panel one shows and 2 after a card lookup succeeds; back navigation reads it
	 * in changeStep.
	 */
	int position = 1;//当前走到第几步

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_append_bank_card);
		initVariable();
		initUI();
	}

	/**
	 * Reads the password put in by startActivityForResult; without that extra it stays null.
	 */
	private void initVariable() {
		Intent intent = this.getIntent();
		if(intent!=null){
		password = intent.getStringExtra(EXTRA_PAYMENT_PASSWORD);
	
		}
	}

	@Override
	public void initUI() {
		initView();
	}

	private void initView() {
		this.backBtn=(Button)this.findViewById(R.id.back_btn);
		this.titleTxtView = (TextView)this.findViewById(R.id.title);
		this.customKeyBoardView = (CustomKeyBoardView) findViewById(R.id.keyboard_view);
		this.flKeybord = (FrameLayout) findViewById(R.id.fl_keybord);
		this.titleTxtView.setText("添加银行卡");
		this.nextBtn=(Button)this.findViewById(R.id.next_btn);
		this.nextBtn.setOnClickListener(this);
		// Every panel's views are looked up at once, because the three panels live in one layout
		// and are only shown or hidden.
		initStep1();
		initStep2();
		initStep3();
	}

	private void initStep1() {
		step1 = (LinearLayout)findViewById(R.id.ll_step1);
		bankCardNoEditTxt=(EditText) this.findViewById(R.id.bank_card_no);
		bankCardNoEditTxt.setInputType(InputType.TYPE_NULL);//不显示系统键盘
		bankCardNoEditTxt.addTextChangedListener(textWatcher);
		// The custom keyboard is bound only to the card-number field, since the system keyboard is
		// turned off for it.
		customKeyBoardView.setClickKeyBoardListener(new KeyBoardClickListener(this,bankCardNoEditTxt));
		clearContentImageView=(ImageView) this.findViewById(R.id.clear_img);
		clearContentImageView.setOnClickListener(this);
	}
//界面二的控件
	private void initStep2() {
		step2 = (LinearLayout)findViewById(R.id.ll_step2);
		this.bankNameTxtView=(TextView) this.findViewById(R.id.bank_name);
		this.bankTypeTxtView=(TextView) this.findViewById(R.id.bank_type);
		this.bankCardNumTxtView=(TextView) this.findViewById(R.id.bank_card_num);
		this.cardHolderEditTxt=(EditText) this.findViewById(R.id.cardholder);
		this.idEditTxt=(EditText) this.findViewById(R.id.id);
		this.validTimeEditTxt=(EditText) this.findViewById(R.id.valid_time);
		this.validImageView=(ImageView) this.findViewById(R.id.valid_img);
		this.safeNoEditTxt=(EditText) this.findViewById(R.id.security_no);
		this.safeImageView=(ImageView) this.findViewById(R.id.security_img);
		this.phoneNumEditTxt=(EditText) this.findViewById(R.id.phone_number);
		this.codeEditTxt=(EditText) this.findViewById(R.id.verify_code);
		this.sendCodeBtn=(Button) this.findViewById(R.id.send_code_btn);
		this.termCheckBox=(CheckBox) this.findViewById(R.id.term_checkbox);
		this.termTxtView=(TextView) this.findViewById(R.id.term_txt);
		this.validImageView.setOnClickListener(this);
		this.termTxtView.setOnClickListener(this);
		this.safeImageView.setOnClickListener(this);
		this.sendCodeBtn.setOnClickListener(this);
	}
	/**
	 * The term checkbox listener is attached only once card details have arrived; a null card
	 * leaves the panel unchanged.
	 */
	private void setStep2(BankCard bankCard){
		if(bankCard!=null){
			this.bankNameTxtView.setText(bankCard.getBank_name());
			this.bankTypeTxtView.setText(bankCard.getCard_type_name());
			this.bankCardNumTxtView.setText(bankCard.getCard_no());
			this.termCheckBox.setOnCheckedChangeListener(new Step2TermCheckListener(this));
		}
	}
	private void initStep3() {
		step3 = (LinearLayout)findViewById(R.id.ll_step3);
		this.bankNameTxtView_=(TextView) this.findViewById(R.id.bank_name_);
		this.bankTypeTxtView_=(TextView) this.findViewById(R.id.bank_type_);
		this.bankCardNumTxtView_=(TextView) this.findViewById(R.id.bank_card_num_);
		this.cardHolderEditTxt_=(EditText) this.findViewById(R.id.cardholder_);
		this.idEditTxt_=(EditText) this.findViewById(R.id.id_);
		this.phoneNumEditTxt_=(EditText) this.findViewById(R.id.phone_number_);
		this.codeEditTxt_=(EditText) this.findViewById(R.id.verify_code_);
		this.sendCodeBtn_=(Button) this.findViewById(R.id.send_code_btn_);
		this.sendCodeBtn_.setOnClickListener(this);
		this.termCheckBox_=(CheckBox) this.findViewById(R.id.term_checkbox_);
		this.termTxtView_=(TextView) this.findViewById(R.id.term_txt_);
		this.termTxtView_.setOnClickListener(this);
		// The back button's listener is set here rather than in initView, so it is only wired
		// after all three panels exist.
		backBtn.setOnClickListener(new BackClickListener(this));
	}
	private void setStep3(BankCard bankCard){
		if(bankCard!=null){
			this.bankNameTxtView_.setText(bankCard.getBank_name());
			this.bankTypeTxtView_.setText(bankCard.getCard_type_name());
			this.bankCardNumTxtView_.setText(bankCard.getCard_no());
			this.termCheckBox_.setOnCheckedChangeListener(new Step3TermCheckListener(this));
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.clear_img:
			bankCardNoEditTxt.setText("");
			break;
		case R.id.term_txt:
		// Both terms links open the same local pay-service page.
		case R.id.term_txt_:
			Intent intent = new Intent(AppendBankCardActivity.this,LocalHtmlActivity.class);
			intent.putExtra("type", LocalWebViewType.TYPE_PAY_SERVICE.value);
			startActivity(intent);
			break;
		// Next is shared by all panels; switchPage works out from panel visibility whether to look
		// up or submit.
		case R.id.next_btn:
			this.switchPage(true);
			break;
		case R.id.valid_img:
			showBankDialog(R.layout.pop_layout_valid);
			break;
		case R.id.security_img:
			showBankDialog(R.layout.pop_layout_security);
			break;
		case R.id.send_code_btn:
			this.sendShortMessage(this.sendCodeBtn);
			break;
		case R.id.send_code_btn_:
			this.sendShortMessage(this.sendCodeBtn_);
		}
	}
	@Override
	public void backClick(View v) {
		// backClick and the hardware back key both lead to switchPage(false), so the two behave
		// the same.
		this.switchPage(false);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of Back is consumed, so the step change runs once per press instead of
		// also on key-up.
		if(event.getAction()==KeyEvent.ACTION_DOWN&&event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			this.switchPage(false);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	//根据卡类型切换显示的步骤，在第一步返回时关闭页面
	final void changeStep(String tag,boolean isShow){
		// At step 2 a forward call does nothing, and a backward call shows panel one and hides
		// both card panels.
		if(position==2){
			if(!isShow){
				this.step1.setVisibility(View.VISIBLE);
				this.step3.setVisibility(View.GONE);
				this.step2.setVisibility(View.GONE);
			}
		}else if(position==1){
			if(isShow){
				// Card type "1" goes to panel three, which has no expiry or security-code fields;
				// any other value, null included, goes to panel two.
				if("1".equals(tag)){
					this.step3.setVisibility(View.VISIBLE);
					this.step1.setVisibility(View.GONE);
					this.step2.setVisibility(View.GONE);
				}else{
					this.step2.setVisibility(View.VISIBLE);
					this.step1.setVisibility(View.GONE);
					this.step3.setVisibility(View.GONE);
				}
			}else{
				// Backing out of panel one stops the shared countdown before finishing, so no
				// timer outlives the screen.
				this.endTimer();
				finish();
			}
		}
	}
	/**
	 * Next's state follows the visible panel: on panel one it is enabled for any non-empty card
	 * text; on the card panels it needs the terms box ticked.
	 */
	final void switchNextBtnStatus(){
		String accountNo = this.bankCardNoEditTxt.getText().toString();
		if(this.step1.getVisibility()==View.VISIBLE){
			this.flKeybord.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(accountNo)){
				this.nextBtn.setBackgroundResource(R.drawable.button_enable);
				this.nextBtn.setEnabled(false);
			}else{
				this.nextBtn.setBackgroundResource(R.drawable.button_enable2);
				this.nextBtn.setEnabled(true);
			}
		}else if(this.step2.getVisibility()==View.VISIBLE){
			this.flKeybord.setVisibility(View.GONE);
			if(this.termCheckBox.isChecked()){
				this.nextBtn.setBackgroundResource(R.drawable.button_enable2);
				this.nextBtn.setEnabled(true);
			}else{
				this.nextBtn.setBackgroundResource(R.drawable.button_enable);
				this.nextBtn.setEnabled(false);
			}
		}else if(this.step3.getVisibility()==View.VISIBLE){
			this.flKeybord.setVisibility(View.GONE);
			if(this.termCheckBox_.isChecked()){
				this.nextBtn.setBackgroundResource(R.drawable.button_enable2);
				this.nextBtn.setEnabled(true);
			}else{
				this.nextBtn.setBackgroundResource(R.drawable.button_enable);
				this.nextBtn.setEnabled(false);
			}
		}
	}
	/**
	 * 页面跳转
	 * 步骤1-跳转到步骤三 点击next按钮
	 * 步骤1-跳转到步骤二 点击next按钮
	 * 2的地方跳转到1 点击back按钮或返回键
	 * 3的地方跳转到1 点击back按钮或返回键
	 * @param isNext
	 */
	private void switchPage(boolean isNext){
		if(isNext){
			if(this.step1.getVisibility()==View.GONE){//进行下一步跳转
				BankCard bankCard = this.getBankCardInstance(true);
				if(this.checkBankCardInfo(bankCard,true)){
					this.submitInstance = bankCard;
					this.showProgressDialog();
					BankCardRestUsage.addBankCard(ADD_BANK_CARD_INFO_TASK_ID, this.getIdentification(), this, bankCard);
				}
			}else{
				// Spaces are stripped before the length check; for example "6222 0200 1234 5678"
				// becomes 16 digits and passes, while 15 digits shows the error tip.
				String bankCardNo=this.bankCardNoEditTxt.getText().toString().replace(" ", "");
				if(!TextUtils.isEmpty(bankCardNo)&&bankCardNo.length()>=16){
					this.showProgressDialog();
					BankCardRestUsage.getBankCard(GET_BANK_CARD_INFO_TASK_ID, this.getIdentification(),this,bankCardNo);
				}else{
					this.showTipDialog("提示", "银行卡号输入有误，请重新输入!");
				}
			}
		}else{
			// Going back always stops the countdown first, which also resets the current code
			// button's label to "获取".
			this.endTimer();
			this.changeStep(null,false);
			this.switchNextBtnStatus();
			// position is decremented after changeStep, so changeStep sees the step being left.
			position--;
		}
	}
	//请求返回处理
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// The progress dialog is dismissed for every reply, success or not, before dispatching on
		// task id.
		this.dismissProgressDialog();
		switch(taskId){
		case GET_BANK_CARD_INFO_TASK_ID:
			if(msg.getIsSuccess()){
				// Panel one is hidden before changeStep, so switchNextBtnStatus sees only the
				// newly shown card panel.
				step1.setVisibility(View.GONE);
				BankCard bankCard = (BankCard) msg.getObj();
				if("1".equals(bankCard.getCard_type())){
					this.changeStep(bankCard.getCard_type(),true);
					this.switchNextBtnStatus();
					this.setStep3(bankCard);
					position++;
				}else{
					this.changeStep(bankCard.getCard_type(),true);
					this.switchNextBtnStatus();
					this.setStep2(bankCard);
					position++;
				}
			}else{
				// On lookup failure only the "200101" reply with response data shows a dialog;
				// other failures show nothing here.
				this.showArlertView(msg);
			}
			break;
		case ADD_BANK_CARD_INFO_TASK_ID:
			if(msg.getIsSuccess()){
				ToastUtil.showCenterForBusiness(this, "添加银行卡成功");
				Intent intent = new Intent();
				// submitInstance is the card built when Next was pressed; the server's returned
				// object goes back separately under "payMethod".
				intent.putExtra(EXTRA_BANK_CARD, submitInstance);
				intent.putExtra("payMethod", (BankCard)msg.getObj());
				this.setResult(RESULT_OK,intent);
				this.endTimer();
				finish();
			}
			break;
		case SEND_CODE_LIST_TASK_ID:
			if(msg.getIsSuccess()){
				ToastUtil.show(this, "验证码发送成功");
				// startTimer first ends any running timer, so a successful send restarts the
				// countdown from 60 even though one began at the request.
				this.startTimer();
			}else{
				// A failed send stops the countdown and puts the button back to "获取" so the user
				// can retry at once.
				this.endTimer();
			}
			break;
		}
	}
	private void showTipDialog(String title,String content){
		DialogUtil.show(this, title, content, "知道了", new TipDialogListener(this));
	}
	//发送验证码的方法
	private void sendShortMessage(Button sendCodeBtn){
		this.verCodeBtn=sendCodeBtn;
		if("获取".equals(sendCodeBtn.getText().toString())||"重新发送".equals(sendCodeBtn.getText().toString())){
			BankCard bankCard = this.getBankCardInstance(false);
			if(this.checkBankCardInfo(bankCard,false)){
				// The countdown starts before the request is sent, so the button's label changes
				// and further presses are ignored while it is pending.
				this.startTimer();
				BankCardRestUsage.sendBankCardCode(SEND_CODE_LIST_TASK_ID, this.getIdentification(), this, bankCard);
			}
		}
	}
	//封装银行卡的实体对象
	private BankCard getBankCardInstance(boolean isSubmit){
		BankCard bankCard = new BankCard();
		if(this.step2.getVisibility()==View.VISIBLE){
			bankCard.setAccount_name(this.cardHolderEditTxt.getText().toString());//开户人姓名
			// The card number always comes from panel one's field, spaces removed, whichever card
			// panel is showing.
			bankCard.setAccount_num(this.bankCardNoEditTxt.getText().toString().replace(" ", ""));//银行卡的信息
			bankCard.setIdentity_card(this.idEditTxt.getText().toString());//身份证信息
			bankCard.setPhone(this.phoneNumEditTxt.getText().toString());//电话号码
			bankCard.setAccount_security_code(this.safeNoEditTxt.getText().toString());//安全码
			bankCard.setAccount_expire(this.validTimeEditTxt.getText().toString());//有效期
			bankCard.setPayment_password(this.password);
			// The verification code is attached only when submitting, because checkBankCardInfo
			// checks it only then.
			if(isSubmit){
				bankCard.setCode(this.codeEditTxt.getText().toString());
			}
		}else{
			bankCard.setAccount_name(this.cardHolderEditTxt_.getText().toString());//开户人姓名
			bankCard.setAccount_num(this.bankCardNoEditTxt.getText().toString().replace(" ", ""));//银行卡的信息
			bankCard.setIdentity_card(this.idEditTxt_.getText().toString());//身份证信息
			bankCard.setPhone(this.phoneNumEditTxt_.getText().toString());//电话号码
			bankCard.setPayment_password(this.password);
			if(isSubmit){
				bankCard.setCode(this.codeEditTxt_.getText().toString());
			}
		}
		return bankCard;
	}
	/**
	 * Ends any earlier timer, then schedules a CountdownTask with this activity, starting at once
	 * and repeating every 1000 ms.
	 */
	private void startTimer() {
		this.endTimer();
		handler = new SecondsHandler(this);
		timer = new Timer();
		timer.schedule(new CountdownTask(this), 0, 1000);
	}
	private void endTimer() {
		if(timer!=null){
			timer.cancel();
		}
		if(verCodeBtn!=null){
			verCodeBtn.setText("获取");
		}
		timer = null;
		handler = null;
		// Setting seconds back to 60 here means the next countdown always starts from a full
		// minute.
		seconds = 60;
	}
	/**
	 * Each call takes one second off and shows the rest on the button, e.g. 60 becomes "59s" on
	 * the first call. At 0 it ends the timer, and endTimer's "获取" label is then replaced by
	 * "重新发送".
	 */
	final void refreshSeconds() {
		seconds--;
		if (verCodeBtn != null) {
			verCodeBtn.setText(seconds + "s");
		}
		if (seconds == 0) {
			seconds = 60;
			this.endTimer();
			if (verCodeBtn != null) {
				verCodeBtn.setText("重新发送");
			}
		}
	}
	private void showBankDialog(int layout){
		// A new Dialog is made on every call and kept in mDialog; its yes button's listener
		// receives this activity.
		mDialog  = new Dialog(this, R.style.Dialog);
		Window window = mDialog.getWindow();
		window.setContentView(layout);
		View yesBtn = window.findViewById(R.id.yes_btn);
		yesBtn.setOnClickListener(new BankDialogClickListener(this));
		mDialog.show();
	}
	/**
	 * Checks run in order: holder name, ID number, then phone; the first empty one shows its tip
	 * and returns false. The code is checked only when submitting, and expiry and security code
	 * are never checked.
	 */
	private boolean checkBankCardInfo(BankCard bankCard,boolean isSubmit){
		boolean isChecked=false;
		if(TextUtils.isEmpty(bankCard.getAccount_name())){
			this.showTipDialog("提示", "请输入开户人姓名!");
		}else if(TextUtils.isEmpty(bankCard.getIdentity_card())){
			this.showTipDialog("提示", "请输入身份证号!");
		}
		else if(TextUtils.isEmpty(bankCard.getPhone())){
			this.showTipDialog("提示", "请输入银行预留手机号!");
		}
		else if(isSubmit){
			if(TextUtils.isEmpty(bankCard.getCode())){
				this.showTipDialog("提示", "请输入验证码!");
			}else{
				isChecked=true;
			}
		}else{
			isChecked=true;
		}
		return isChecked;
	}
	/**
	 * 银行卡文字变化监听
	 */
	private TextWatcher textWatcher = new BankCardNoTextWatcher(AppendBankCardActivity.this);
	private void showArlertView(MSG msg){
		// The response data is parsed as a BankCard only to read its list; a missing or empty list
		// returns without any dialog.
		if("200101".equals(msg.getCode())&&msg.getResponseData()!=null){
			String title = msg.getMsg();
			String responseStr = msg.getResponseData();
			Gson gson = new Gson();
			BankCard bankCard = gson.fromJson(responseStr,BankCard.class);
			ArrayList<String> bankNoList = bankCard.getList();
			if(bankNoList == null || bankNoList.isEmpty()){
				return;
			}
			AlertView alertDialog = new AlertView(this, title, "确定", false);
			GridView gv = new GridView(this);
		    gv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		    gv.setPadding(20, 5, 20, 5);
		    gv.setVerticalSpacing(8);
			gv.setCacheColorHint(getResources().getColor(R.color.transparent));
			// The list strings are laid out in two centred columns inside the alert's extra view.
			gv.setNumColumns(2);
			gv.setGravity(Gravity.CENTER);
			gv.setAdapter(new SimpleAdapter(this,bankNoList));
		    alertDialog.addExtView(gv);
		    alertDialog.setCancelable(true);
			alertDialog.show();
		}
	}
	/**
	 * The context must be an Activity because of the cast below; type is used as the request code,
	 * and the result comes back to that activity.
	 */
	public static void startActivityForResult(Context mContext,int type,String password){
		Intent intent = new Intent(mContext, AppendBankCardActivity.class);
		intent.putExtra(EXTRA_PAYMENT_PASSWORD, password);
		((Activity) mContext).startActivityForResult(intent, type);
	}
}
