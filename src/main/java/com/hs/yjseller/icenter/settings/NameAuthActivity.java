/*
 * Collects a name and an ID number, submits them as an IdCardInfo in a risk-check request, and on
 * success plays a confirmation dialog. After that dialog it either returns the info as a RESULT_OK
 * result or schedules a withdraw runnable. The name field uses the system keyboard. The ID field
 * accepts no system input and is filled from a custom keypad that onFocusChange shows only while
 * that field has focus. The helper listener and watcher classes are each given this activity; the
 * save and withdraw paths depend on which launcher set the balance and code extras.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.WithdrawMinMoneyResponse;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.RedCycleConfirmDialog;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomKeyBoardView;

public class NameAuthActivity extends BaseActivity implements OnFocusChangeListener{
	private static final String EXTRA_KEY_BALANCE = "Blance";
	private static final String EXTRA_KEY_CODE = "Code";
	private static final String EXTRA_WITHDRAW_MIN_MONEY_RESPONSE_KEY = "withdrawMinMoneyResponse";
	public static final String EXTRA_KEY_ID_CARD_INFO = "IdCardInfo";
	private final int REQ_ID_NAME_AUTH = 1001;

	EditText et_name = null;
	ImageView iv_name_clear = null;
	
	EditText et_id = null;
	ImageView iv_id_clear = null;
	private TextView tv_commit = null;
	
	/**
	 * When both mBlance is non-null and mCode is non-zero, a successful check schedules
	 * WithdrawCashRunnable instead of returning a result.
	 */
	String mBlance = null;
	WithdrawMinMoneyResponse withdrawMinMoneyResponse = null;
	int mCode = 0;
	
	private IdCardInfo mInfo = null;
	private CustomKeyBoardView customKeyBoardView;
	private FrameLayout flKeybord;

	/**
	 * Uses plain startActivity, so the caller receives no result; the extras only select the
	 * withdraw path in refreshUI.
	 */
	public static void startActivityForResult(Context context, String blance, WithdrawMinMoneyResponse withdrawMinMoneyResponse, int code) {
		Intent intent = new Intent(context, NameAuthActivity.class);
		intent.putExtra(EXTRA_KEY_BALANCE, blance);
		intent.putExtra(EXTRA_WITHDRAW_MIN_MONEY_RESPONSE_KEY, withdrawMinMoneyResponse);
		intent.putExtra(EXTRA_KEY_CODE, code);

		context.startActivity(intent);
	}

	/**
	 * Starts nothing unless the context is an Activity; it adds no extras, so mBlance stays null
	 * and success returns RESULT_OK.
	 */
	public static void startActivityForResult(Context context, int requestCode) {
		Intent intent = new Intent(context, NameAuthActivity.class);
		if(context instanceof Activity){
			((Activity)context).startActivityForResult(intent, requestCode);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_name_auth);
		
		mBlance = getIntent().getStringExtra(EXTRA_KEY_BALANCE);
		withdrawMinMoneyResponse= (WithdrawMinMoneyResponse) getIntent().getSerializableExtra(EXTRA_WITHDRAW_MIN_MONEY_RESPONSE_KEY);
		mCode = getIntent().getIntExtra(EXTRA_KEY_CODE, 0);

		initTitlebar();
		initView();

		// Leaving before a successful check reports canceled; refreshUI replaces this with
		// RESULT_OK on the result path.
		setResult(RESULT_CANCELED);
	}

	private void initTitlebar() {
		TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
		tv_common_title.setText(R.string.txt_name_auth);
	}

	private void initView() {
		initCommit();
		initNameText();
		initIdText();

	}
	
	private void initNameText() {
		iv_name_clear = (ImageView) findViewById(R.id.iv_name_clear);
		iv_name_clear.setVisibility(View.GONE);
		iv_name_clear.setOnClickListener(new NameClearClickListener(this));
		et_name = (EditText) findViewById(R.id.et_name);
		
		et_name.addTextChangedListener(new NameAuthTextWatcher(this));
		
		// The name field is focused and the system keyboard opened only when no guide view is
		// added.
		if(!isAddGuideView) {
			et_name.requestFocus();
			InputMethodUtil.showSoftInput(this, et_name);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
		
	}
	private void initIdText() {
		customKeyBoardView = (CustomKeyBoardView) findViewById(R.id.customKeyBoardView);
		flKeybord= (FrameLayout) findViewById(R.id.flKeybord);
	    // Four keypad rows of three; the bottom row holds "X", "0" and a blank key.
	    String[][] sNum = {{"1","2","3"},{"4","5","6"},{"7","8","9"},{"X","0",""}};
		customKeyBoardView.setNumbels(sNum);
		
		iv_id_clear = (ImageView) findViewById(R.id.iv_id_clear);
		iv_id_clear.setVisibility(View.GONE);
		iv_id_clear.setOnClickListener(new IdClearClickListener(this));
		
		et_id = (EditText) findViewById(R.id.et_id);
		et_id.setOnFocusChangeListener(this);
		// TYPE_NULL keeps the system keyboard away, so this field's text comes only from the
		// keypad listener set next.
		et_id.setInputType(InputType.TYPE_NULL);

		customKeyBoardView.setClickKeyBoardListener(new NameAuthKeyboardListener(this, et_id));

		et_id.addTextChangedListener(new IdTextWatcher(this));

	}
	
	/**
	 * Background only signals whether both fields are non-empty; it does not enable or disable the
	 * click.
	 */
	final void btnStatusListener(){
		if(Util.isEmpty(et_name.getText().toString()) || Util.isEmpty(et_id.getText().toString())) {
			tv_commit.setBackgroundResource(R.drawable.shape_login_register_btn_bg_unselect);
		}else{
			tv_commit.setBackgroundResource(R.drawable.shape_login_register_btn_bg_selector);
		}
	}
	
	private void initCommit() {
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(new NameAuthSaveClickListener(this));
		
	}

	final void doSave(String name, String id) {
		// Without a shop, nothing is sent and no progress dialog appears.
		if(VkerApplication.getInstance().getShop() != null) {
			showProgressDialog();
			
			// Kept in a field so refreshUI can return it as the result.
			mInfo = new IdCardInfo();
			mInfo.setIdname(name);
			mInfo.setIdnum(id);
			mInfo.setWid(GlobalHolder.getHolder().getUser().wid);
			
			UserRestUsage.checkRisk(REQ_ID_NAME_AUTH, this.getIdentification(), this, mInfo);
		}
	}
	
	@Override
	public void refreshUI(int taskId, MSG msg) {
		// Dismissed first, whatever the task id or outcome.
		dismissProgressDialog();
		if(taskId == REQ_ID_NAME_AUTH && msg.getIsSuccess()) {
			UMEvent.UMNameAuthSuccess(this);
			
			int playTime = 1500;
			Intent intent = new Intent();
			// Example: opened by requestCode, mBlance is null, so info goes back with RESULT_OK
			// and the dialog plays 1500 ms; opened with a balance and code 2, the runnable fires
			// after 2000 ms and the dialog plays 3000 ms.
			if (mBlance == null || mCode == 0) {
				intent.putExtra(EXTRA_KEY_ID_CARD_INFO, mInfo);
				setResult(RESULT_OK, intent);
			}else{
				playTime = 3000;
				tv_commit.postDelayed(new WithdrawCashRunnable(this), 2000);
			}
			new RedCycleConfirmDialog(this).setPlayTime(playTime).show();
		} else{
			// On failure the server message is shown in a dialog, and the flag is cleared before
			// super.refreshUI runs below.
			msg.setIsCallSuperRefreshUI(false);
			D.show(this, null, msg.getMsg(), getString(R.string.dialog_btn_OK), null);
		}

		super.refreshUI(taskId, msg);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hides the system keyboard opened for the name field so the custom keypad can be shown
		// instead.
		if(hasFocus) {
			InputMethodUtil.hiddenSoftInput(this, et_name);
			flKeybord.setVisibility(View.VISIBLE);
		} else {
			flKeybord.setVisibility(View.GONE);
		}
	}
}
