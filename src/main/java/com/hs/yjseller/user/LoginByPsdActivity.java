/*
 * Screen that logs a user in with a phone number and a password. onCreate builds the title bar and
 * the inputs and attaches helper listener objects, and the commit listener leads into checkLogin.
 * checkLogin validates the input, disables the commit button, shows a progress dialog and sends a
 * login request tagged with REQ_ID_LOGIN. The reply comes back through refreshUI. On success it
 * stores the session and closes the account pages; on failure it shows the server's message. In
 * both cases it then re-enables the button and hides the dialog.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.h.cache.LoginEventTracker;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.Login;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.TelEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginByPsdActivity extends AccountBaseActivity {
	/**
	 * Request id that refreshUI uses to recognise the reply to the login sent by checkLogin.
	 */
	private static final int REQ_ID_LOGIN = 2000;

	public static void startActivity(Context pContext) {
		pContext.startActivity(new Intent(pContext, LoginByPsdActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_psd);
		initTitle();
		initView();
	}

	private void initTitle() {
		top_left = (TextView) findViewById(R.id.top_left);
		top_title = (TextView) findViewById(R.id.top_title);
		top_left.setOnClickListener(new LoginByPsdBackClickListener(this));
		top_title.setText(R.string.login_to_login);
	}

	private TextView top_left;
	private TextView top_title;
	TelEditText login_tel;
	private EditText login_password;
	TextView login_commit;
	TextView login_cancle;

	private void initView() {
		login_tel = (TelEditText) findViewById(R.id.login_tel);
		login_tel.requestFocus();
		login_password = (EditText) findViewById(R.id.login_password);
		login_commit = (TextView) findViewById(R.id.login_commit);
		login_cancle = (TextView) findViewById(R.id.login_cancle);
		login_tel.addTextChangedListener(new LoginByPsdTelTextWatcher(this));
		login_commit
				.setOnClickListener(new LoginByPsdCommitClickListener(this));
		login_cancle.setOnClickListener(new LoginByPsdCancelClickListener(this));
	}

	/**
	 * An empty phone field makes this method do nothing at all: no error is shown, no request is
	 * sent and no statistic is recorded.
	 */
	final void checkLogin() {
		// Spaces are removed before validation, so "138 0000 0000" is checked and sent as
		// "13800000000".
		String mobile = login_tel.getText().toString().replace(" ", "");
		String password = login_password.getText().toString();
		if (!Util.isEmpty(mobile)) {
			if (!Util.isValidPhone(mobile)) {
				D.showError(this, mobile, getString(R.string.error_input_phone));
			} else {
				if (Util.isEmpty(password)) {
					D.showError(this, "密码必填");
				} else {
					// The button is disabled before sending so repeated taps cannot start a second
					// login while one is pending; refreshUI restores it when the reply arrives.
					btnLoginIsEnable(false);
					showProgressDialog();
					Login login = new Login();
					login.setMobile(mobile);
					login.setPassword(password);
					// Only the plain password is filled; the encrypted-password field is sent as
					// an empty string.
					login.setEncrypted_password("");
					login.setDevice_uuid(Util.getDeviceUniqueID(this));
					UserRestUsage.login(REQ_ID_LOGIN, getIdentification(), this,
							login);
				}
				// This tap statistic is recorded for every valid phone number, even when the
				// password was empty and no request went out.
				Map<String, String> dicKV = new HashMap<String, String>();
				dicKV.put("type", "password");
				IStatistics.getInstance(this).pageStatistic("start",
						"phone_login", "tap", dicKV);
			}
		}
	}

	private void btnLoginIsEnable(boolean isEnable) {
		if (isEnable) {
			login_commit.setBackgroundResource(R.drawable.shape_btn_commit);
			login_commit.setClickable(true);
		} else {
			login_commit
					.setBackgroundResource(R.drawable.shape_btn_commit_disable);
			login_commit.setClickable(false);
		}
	}

	/**
	 * The base class handles the message first. Only REQ_ID_LOGIN gets specific handling, but the
	 * button reset and dialog dismissal after the switch run for every msgId.
	 */
	@Override
	public void refreshUI(int msgId, MSG msg) {
		super.refreshUI(msgId, msg);
		switch (msgId) {
		case REQ_ID_LOGIN:
			if (msg.getIsSuccess()) {
				WeikeLogin wKLogin = (WeikeLogin) msg.getObj();
				saveLogin(wKLogin);
				pushChannelInfo("login");
				LoginEventTracker.track(this, "login");
				// The "isReLogin" flag is stored as true before the account pages are closed.
				GlobalSimpleDB.store(this, "isReLogin", true);
				application.exitAccountPage();
			} else {
				ToastUtil.showCenterForServer(this, msg);
			}
			break;
		}
		// This runs after success too, so the button is clickable again even though the account
		// pages are already closing.
		btnLoginIsEnable(true);
		dismissProgressDialog();
	}
}
