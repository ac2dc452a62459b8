/*
 * Password step of a login flow where the phone number is already known. Callers pass the phone,
 * and optionally a WeikeThirdLogin, as Intent extras, which onCreate reads into mPhone and
 * mThirdLogin. commit sends that phone with the typed password and adds the third-party type and
 * uuid when a WeikeThirdLogin was passed. forgetPwd hands the same phone to
 * VerifyPhotoCodeActivity. Replies come back through refreshUI, which saves the session and closes
 * the account pages on a successful login, or shows the server's message otherwise.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.h.cache.LoginEventTracker;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.Login;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

public class LoginPasswordActivity extends AccountBaseActivity {

	/**
	 * Ids that refreshUI uses to tell the replies apart; only REQ_ID_LOGIN is sent from this
	 * class.
	 */
	private final int REQ_ID_LOGIN = 1000;
	private final int REQ_ID_SENDCODE = 1001;
	private String mPhone = null;
	private WeikeThirdLogin mThirdLogin = null;

	private static final String EXTRA_KEY_PHONE = "phone";
	private static final String EXTRA_KEY_THIRD_REGISTER = "third_register";

	EditText login_password = null;
	private TextView login_password_forget = null;
	private Button login_commit = null;

	/**
	 * This overload passes no phone extra, so mPhone stays null and commit sends the login with a
	 * null mobile.
	 */
	public static void startActivity(Context pContext) {
		pContext.startActivity(new Intent(pContext, LoginPasswordActivity.class));
	}

	public static void startActivity(Context pContext, String pPhone) {
		Intent intent = new Intent(pContext, LoginPasswordActivity.class);
		intent.putExtra(EXTRA_KEY_PHONE, pPhone);
		pContext.startActivity(intent);
	}

	/**
	 * The third-party object travels as an Intent extra and is read back in onCreate with
	 * getSerializableExtra and a cast to WeikeThirdLogin.
	 */
	public static void startActivity(Context pContext, String pPhone, WeikeThirdLogin pThirdLogin) {
		Intent intent = new Intent(pContext, LoginPasswordActivity.class);
		intent.putExtra(EXTRA_KEY_PHONE, pPhone);
		intent.putExtra(EXTRA_KEY_THIRD_REGISTER, pThirdLogin);
		pContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_password);
		mPhone = getIntent().getStringExtra(EXTRA_KEY_PHONE);
		// This is null when the activity was started by either of the shorter startActivity
		// overloads; commit checks for that.
		mThirdLogin = (WeikeThirdLogin) getIntent().getSerializableExtra(EXTRA_KEY_THIRD_REGISTER);
		initTitlebar();
		initView();
	}

	private void initTitlebar() {
		((TextView) findViewById(R.id.top_title)).setText(R.string.login_to_login);

		Button back = (Button) findViewById(R.id.top_left);
		back.setOnClickListener(new LoginPasswordBackClickListener(this));

	}

	void initView() {
		login_password = (EditText) findViewById(R.id.login_password);
		login_password_forget = (TextView) findViewById(R.id.login_password_forget);
		login_password_forget.setOnClickListener(new LoginPasswordForgetClickListener(this));

		login_commit = (Button) findViewById(R.id.login_commit);
		login_commit.setOnClickListener(new LoginPasswordCommitClickListener(this));

	}

	final void forgetPwd() {
		// The phone from the Intent is passed on as given, so it may be null when no phone extra
		// was supplied.
		VerifyPhotoCodeActivity.startActivity(this, mPhone);
	}

	/**
	 * Only the password is validated here; the phone is used exactly as received. Unlike
	 * LoginByPsdActivity, no progress dialog is shown and the button stays enabled while the
	 * request is pending.
	 */
	final void commit() {
		String password = login_password.getText().toString();
		if (Util.isEmpty(password)) {
			D.showError(this, "密码必填");
		} else {
			Login login = new Login();
			login.setMobile(mPhone);
			login.setPassword(password);
			login.setEncrypted_password("");
			login.setDevice_uuid(Util.getDeviceUniqueID(this));
			// Third-party fields are added only when a WeikeThirdLogin came in with the Intent;
			// otherwise this is a plain phone and password login.
			if (mThirdLogin != null) {
				login.setThird_type(mThirdLogin.getType());
				login.setThird_uuid(mThirdLogin.getUuid());
			}
			UserRestUsage.login(REQ_ID_LOGIN, getIdentification(), this, login);
		}
	}

	@Override
	public void refreshUI(int msgId, MSG msg) {
		// The base class sees every message first; this method never dismisses a progress dialog
		// itself.
		super.refreshUI(msgId, msg);
		switch (msgId) {
		case REQ_ID_LOGIN:
			// A successful login is saved here. A failed login shows the server's message.
			if (msg.getIsSuccess()) {
				WeikeLogin wKLogin = (WeikeLogin) msg.getObj();
				saveLogin(wKLogin);
				pushChannelInfo("login");
				LoginEventTracker.track(this, "login");
				GlobalSimpleDB.store(this, "isReLogin", true);
				application.exitAccountPage();
			} else {
				ToastUtil.showCenterForServer(this, msg);
			}
			break;
		case REQ_ID_SENDCODE:
			if (msg.getIsSuccess()) {
			}
			break;
		}
	}
}
