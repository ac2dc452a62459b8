/*
 * Last step of a password reset. It receives the phone number and verification code as intent
 * extras, takes a new password and sends all three as a ResetPassword request. On success it saves
 * the returned login, closes the account pages and opens VDNewMainActivity.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.BaseWeikeLogin;
import com.hs.yjseller.entities.Model.account.ResetPassword;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class ResetPwdActivity extends AccountBaseActivity {
	
	private final int REQ_ID_RESET_PWD = 1000;
	
	private static final String EXTRA_KEY_PHONE = "phone";

	private static final String EXTRA_KEY_CODE = "code";
	
	/**
	 * Filled from the intent in onCreate and sent unchanged; null if the activity was started
	 * without these extras.
	 */
	private String mPhone = null;
	private String mCode = null;
	
	EditText et_password = null;
	private Button commit = null;
	
	public static void startActivity(Context context,String phone,String code){
		Intent intent = new Intent(context,ResetPwdActivity.class);
		intent.putExtra(EXTRA_KEY_PHONE, phone);
		intent.putExtra(EXTRA_KEY_CODE, code);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd);
		mPhone = getIntent().getStringExtra(EXTRA_KEY_PHONE);
		mCode = getIntent().getStringExtra(EXTRA_KEY_CODE);
		initTitlebar();
		initView();
	}
	
	private void initTitlebar(){
		TextView main_title = (TextView) findViewById(R.id.main_title);
		main_title.setText(R.string.alert_title_set_pwd);
		Button btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	void initView(){
		et_password = (EditText) findViewById(R.id.et_password);
		commit = (Button) findViewById(R.id.commit);
		commit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}
	
	final void submit(){
		String password = et_password.getText().toString();
		// Only emptiness is checked here; there is no minimum length, unlike the six characters
		// required at registration.
		if(Util.isEmpty(password)){
			D.showError(this, getString(R.string.error_pwd_empty));
		}else{
			ResetPassword mResetPwd = new ResetPassword();
			mResetPwd.setMobile(mPhone);
			mResetPwd.setCode(mCode);
			mResetPwd.setPassword(password);
			UserRestUsage.resetPwd(REQ_ID_RESET_PWD, getIdentification(), this, mResetPwd);
		}
	}
	
	@Override
	public void refreshUI(int what, MSG msg) {
		super.refreshUI(what, msg);
		switch (what) {
		case REQ_ID_RESET_PWD:
			if(msg.getIsSuccess()){
				// The reply object is cast to BaseWeikeLogin, and the login is saved before the
				// account pages close.
				saveLogin((BaseWeikeLogin)msg.getObj());
                application.exitAccountPage();
                // The main screen is started after exitAccountPage, so the user lands there signed
                // in.
                startActivity(new Intent(this, VDNewMainActivity.class));
			}
			break;
		}
	}
}
