/*
 * Handles the code step of a password reset. It receives a phone number and an image code, lets
 * the user request an SMS code and submits the code for checking. A successful check opens
 * ResetPwdActivity with the phone and the checked code. The resend countdown starts as soon as the
 * screen is created. After a failed check, shouldGoBack turns the code button into a way to close
 * the screen.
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
import com.hs.yjseller.entities.Model.account.CheckCode;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class ForgetPwdActivity extends AccountBaseActivity {

	private final int REQ_ID_CHECKCODE = 1000;
	private final int REQ_ID_SENDCODE = 1001;

	private static final String EXTRA_KEY_PHONE = "phone";
	private static final String EXTRA_KEY_IMGCODE = "imgCode";

	private String mPhone = null;
	private String imgCode = null;

	EditText et_code = null;
	TextView tv_get_code = null;
	private Button btn_next = null;
	/**
	 * Set by a failed code check. Once it is set, getCode finishes the activity instead of
	 * sending.
	 */
	private boolean shouldGoBack = false;
	/**
	 * Captured when the check is sent, so the value passed on does not change if the field is
	 * edited while the request is pending.
	 */
	private String mCheckingCode = null;

	public static void startActivity(Context context, String phone, String imgCode) {
		Intent intent = new Intent(context, ForgetPwdActivity.class);
		intent.putExtra(EXTRA_KEY_IMGCODE, imgCode);
		intent.putExtra(EXTRA_KEY_PHONE, phone);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_forgetpwd);
		this.mPhone = this.getIntent().getStringExtra(EXTRA_KEY_PHONE);
		this.imgCode = this.getIntent().getStringExtra(EXTRA_KEY_IMGCODE);
		this.initTitlebar();
		this.initView();
		// countDown needs tv_get_code, so initView must run first.
		this.countDown(this.tv_get_code);
	}

	private void initTitlebar() {
		((TextView) this.findViewById(R.id.title_bar_text)).setText(R.string.label_forget_pwd);
		((Button) this.findViewById(R.id.tv_title_back)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ForgetPwdActivity.this.finish();
			}
		});
	}

	void initView() {
		this.et_code = (EditText) this.findViewById(R.id.et_code);
		this.tv_get_code = (TextView) this.findViewById(R.id.tv_get_code);
		this.tv_get_code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ForgetPwdActivity.this.getCode();
			}
		});
		this.btn_next = (Button) this.findViewById(R.id.btn_next);
		this.btn_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ForgetPwdActivity.this.next();
			}
		});
	}

	final void getCode() {
		// After a failed check, tapping the button leaves the screen instead of requesting a code.
		if (this.shouldGoBack) {
			this.finish();
			return;
		}

		// canCount blocks resends during the countdown. The send uses mode "resetPassword" and
		// carries the image code received at launch.
		if (this.canCount()) {
			SendCode sendCodeObj = new SendCode();
			sendCodeObj.setMobile(this.mPhone);
			sendCodeObj.setMode("resetPassword");
			sendCodeObj.setImgCode(imgCode);
			UserRestUsage.sendCode(REQ_ID_SENDCODE, this.getIdentification(), this, sendCodeObj);
		} else {
			D.showError(this, this.getString(R.string.send_code_not_logic_phone));
		}
	}

	final void next() {
		String code = this.et_code.getText().toString();
		// An empty code stops here with an error, and nothing is sent.
		if (Util.isEmpty(code)) {
			D.showError(this, this.getString(R.string.label_valid_code_require));
			return;
		}
		CheckCode checkCodeObj = new CheckCode();
		checkCodeObj.setMobile(this.mPhone);
		checkCodeObj.setCode(code);
		// refreshUI forwards this stored value on success, not the field's current text.
		this.mCheckingCode = code;
		checkCodeObj.setMode("resetPassword");
		UserRestUsage.checkCode(REQ_ID_CHECKCODE, this.getIdentification(), this, checkCodeObj);
	}

	@Override
	public void refreshUI(int requestCode, MSG m) {
		super.refreshUI(requestCode, m);
		switch (requestCode) {
		// On success the code that was sent for checking is what gets passed on.
		case REQ_ID_CHECKCODE:
			if (m.getIsSuccess()) {
				String code = this.mCheckingCode;
				ResetPwdActivity.startActivity(this, this.mPhone, code);
			} else {
				// A failed check clears the input, calls resetSeconds and arms shouldGoBack.
				et_code.setText("");
				resetSeconds();
				shouldGoBack = true;
			}
			break;
		case REQ_ID_SENDCODE:
			// The countdown restarts and the sent dialog shows only when the code was sent.
			if (m.getIsSuccess()) {
				this.countDown(this.tv_get_code);
				D.show(this, this.getString(R.string.dialog_title), this.getString(R.string.successSendCode));
			}
			break;
		}
	}

}
