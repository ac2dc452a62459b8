/*
 * Second step of changing the bound mobile number. It gets an EditMobile through the intent and
 * starts the resend countdown as soon as it opens. The user can then request a new code or submit
 * the typed code. getCode sends a code to the stored mobile only when canCount allows it. next
 * puts the code into the EditMobile and sends the change. On success, refreshUI updates the global
 * holder's mobile and leaves the edit-mobile flow.
 */
package com.hs.yjseller.icenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.EditMobile;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class ValidBindPhoneActivity extends AccountBaseActivity {
	private final static String EXTRA_KEY_EDIT_MOBILE = "editMobile";
	private final int REQ_ID_EDIT_MOBILE = 1000;
	private final int REQ_ID_SENDCODE = 1001;// 获取验证码
	private EditMobile mEditMobile = null;

	private EditText et_code = null;
	private TextView tv_get_code = null;
	private Button btn_next = null;

	public static void startActivity(Context activity, EditMobile editMobile) {
		Intent intent = new Intent(activity, ValidBindPhoneActivity.class);
		intent.putExtra(EXTRA_KEY_EDIT_MOBILE, editMobile);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_validate_bind_phone);

		mEditMobile = (EditMobile) getIntent().getSerializableExtra(EXTRA_KEY_EDIT_MOBILE);

		if (mEditMobile == null)
			finish();

		initTitlebar();
		initView();

		// Starts the countdown on the get-code button as soon as the screen opens, before any code
		// request from this screen.
		countDown(tv_get_code);
	}

	private void initTitlebar() {
		TextView tv_title = (TextView) findViewById(R.id.title_tv_title);
		tv_title.setText(R.string.activity_validate_bind_phone_title);
		Button bt_back = (Button) findViewById(R.id.title_bt_back);
		bt_back.setOnClickListener(new ValidBindPhoneBackClickListener(this));
	}

	void initView() {
		et_code = (EditText) findViewById(R.id.et_activity_bind_phone_code);

		tv_get_code = (TextView) findViewById(R.id.tv_activity_bind_phone_get_code);
		tv_get_code.setOnClickListener(new GetCodeClickListener(this));

		btn_next = (Button) findViewById(R.id.btn_activity_bind_next);
		btn_next.setOnClickListener(new NextClickListener(this));
	}

	final void getCode() {
		// A new code is requested only when canCount allows it; otherwise an error message is
		// shown.
		if (canCount()) {
			SendCode sendCode = new SendCode();
			sendCode.setMobile(mEditMobile.getMobile());
			// Sends the mobile from the passed EditMobile with mode "editMobile".
			sendCode.setMode("editMobile");
			UserRestUsage.sendCode(REQ_ID_SENDCODE, getIdentification(), this, sendCode);
		} else {
			D.showError(this, getString(R.string.cm_input_msg_begin));
		}
	}

	final void next() {
		String code = et_code.getText().toString();
		// An empty code shows an error and sends nothing.
		if (Util.isEmpty(code)) {
			D.showError(this, getString(R.string.cm_input_code));
		} else {
			mEditMobile.setCode(code);
			UserRestUsage.editMobile(REQ_ID_EDIT_MOBILE, getIdentification(), this, mEditMobile);
		}
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case REQ_ID_EDIT_MOBILE:
				if (msg.getIsSuccess()) {
					// Updates the stored mobile before calling exitEditMobile on the application.
					GlobalHolder.getHolder().updateMobile(mEditMobile.getMobile());
					application.exitEditMobile();
				}
				break;
			case REQ_ID_SENDCODE:
				// Restarts the countdown and shows the notice only when the code was sent.
				if (msg.getIsSuccess()) {
					countDown(tv_get_code);
					D.show(this, getString(R.string.inputmobile_msg), getString(R.string.validatebindphone_code_msg));
				}
				break;
		}
	}
}
