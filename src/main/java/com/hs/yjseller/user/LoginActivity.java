/*
 * Starts phone login: the typed number is validated and sent to a mobile check, and the mode in
 * the reply picks the next step. Mode "register" asks for confirmation and then sends a code,
 * "create_password" sends a code at once, and "login" opens LoginPasswordActivity. After a code is
 * sent, RegisterActivity opens with the checked number and a string resource id that depends on
 * the mode. checkedTel and resId carry this state from the check to the send and its reply.
 */
package com.hs.yjseller.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckMobile;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.Model.account.WeikeAccount;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

public class LoginActivity extends AccountBaseActivity {

	private final static int REQ_ID_CHECK_MOBILE = 1000;
	private final static int REQ_ID_SENDCODE = 1001;

	EditText login_tel = null;
	private TextView country_name;

	private Button login_commit = null;
	private RelativeLayout countryRelay;

	/**
	 * String resource id for RegisterActivity: content_label_register on the register path and
	 * content_set_phone for create_password. It is set before getCode, so the send reply reads the
	 * value of the current path.
	 */
	private int resId = 0;

	/**
	 * Number last sent to the mobile check; the code, the register flow and the password screen use it.
	 */
	private String checkedTel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_login);
		this.initTitlebar();
		this.initView();
	}

	private void initTitlebar() {
		((TextView) this.findViewById(R.id.title_bar_text)).setText(R.string.title_login);
		((Button) this.findViewById(R.id.tv_title_back)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.this.finish();
			}
		});
	}

	void initView() {
		countryRelay = (RelativeLayout) findViewById(R.id.relay_country_container);
		country_name = (TextView) findViewById(R.id.country_name);
		countryRelay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		this.login_tel = (EditText) this.findViewById(R.id.login_tel);
		this.login_commit = (Button) this.findViewById(R.id.login_commit);
		this.login_commit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.this.checkMobile();
			}
		});
	}

	final void checkMobile() {
		String tel = LoginActivity.this.login_tel.getText().toString();
		// An empty number and a malformed one show different errors. Only a valid number is stored
		// in checkedTel and sent.
		if (Util.isEmpty(tel)) {
			D.showError(this, this.getString(R.string.phone_null));
		} else if (!Util.isValidPhone(tel)) {
			D.showError(this, tel, this.getString(R.string.phonetel_error));
		} else {
			CheckMobile checkMobileObj = new CheckMobile();
			checkMobileObj.setMobile(tel);
			checkedTel = tel;
			UserRestUsage.checkMobile(REQ_ID_CHECK_MOBILE, this.getIdentification(), this, checkMobileObj);
		}
	}

	/**
	 * Positive choice of the register dialog: it selects the register text resource and sends the
	 * code.
	 */
	private DialogInterface.OnClickListener registerListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			resId = R.string.content_label_register;
			getCode();
		}
	};

	/**
	 * Both the register and create_password paths send mode "register". The code goes to the
	 * number that was checked, not to later edits of the field.
	 */
	final void getCode() {
		// canCount blocks resends while the countdown runs. When it blocks, no request goes out
		// and RegisterActivity does not open.
		if (LoginActivity.this.canCount()) {
			SendCode sendCodeObj = new SendCode();
			sendCodeObj.setMobile(checkedTel);
			sendCodeObj.setMode("register");
			UserRestUsage.sendCode(REQ_ID_SENDCODE, this.getIdentification(), this, sendCodeObj);
		} else {
			D.showError(this, this.getString(R.string.send_code_not_logic_phone));
		}
	}

	@Override
	public void refreshUI(int requestCode, MSG m) {
		super.refreshUI(requestCode, m);
		switch (requestCode) {
		case REQ_ID_CHECK_MOBILE:
			if (m.getIsSuccess()) {
				// The reply object is logged before it is cast to WeikeAccount.
				L.e(m.getObj().toString());
				WeikeAccount weika = (WeikeAccount) m.getObj();
				// The literal comes first in each comparison, so a null or unknown mode matches no
				// branch and nothing happens.
				if ("register".equals(weika.getMode())) {
					D.show(LoginActivity.this, LoginActivity.this.getString(R.string.self_update_speaecli_title),
							LoginActivity.this.getString(R.string.register_title_content), LoginActivity.this.getString(R.string.cancle_dialog),
							LoginActivity.this.getString(R.string.btn_quickLogin), registerListener);
				} else if ("create_password".equals(weika.getMode())) {
					resId = R.string.content_set_phone;
					getCode();
				} else if ("login".equals(weika.getMode())) {
					LoginPasswordActivity.startActivity(this, checkedTel);
				}
			} else {
				// Any failed check shows the server's message as an error.
				D.showError(LoginActivity.this, m.getMsg());
			}
			break;
		case REQ_ID_SENDCODE:
			// RegisterActivity opens only after a successful send; a failed send leaves the user
			// on this screen.
			if (m.getIsSuccess()) {
				ToastUtil.showCenterForBusiness(LoginActivity.this, getResources().getString(R.string.successSendCode));
				RegisterActivity.startActivity(LoginActivity.this, checkedTel, resId);
			}
			break;
		}
	}

}
