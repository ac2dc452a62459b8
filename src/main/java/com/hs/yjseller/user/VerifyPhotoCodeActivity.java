/*
 * onCreate keeps the phone from the intent and asks the server for a picture code right away. Both
 * requests go through UserRestUsage with their own request id, and every reply comes back through
 * refreshUI. A picture reply is decoded from Base64 and shown. A check that succeeds opens
 * ForgetPwdActivity with the phone and the typed code and closes this screen. A check that fails
 * clears the field and fetches a new picture.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.BaseAccount;
import com.hs.yjseller.entities.Model.account.VerifyCheckCode;
import com.hs.yjseller.entities.resp.GetImageCodeResp;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

/**
 * Forgot-password first step: asks for the picture code of the phone, checks it, then opens
 * ForgetPwdActivity, which sends the SMS code with that picture code.
 */
public class VerifyPhotoCodeActivity extends AccountBaseActivity {

	/**
	 * refreshUI tells the replies apart by these ids, so the two must stay different.
	 */
	private final int REQ_ID_GET_IMGCODE = 1000;
	private final int REQ_ID_VERIFY_IMGCODE = 1001;

	private static final String EXTRA_KEY_PHONE = "phone";

	private String mPhone = null;
	private EditText et_img_code = null;

	public static void startActivity(Context context, String phone) {
		Intent intent = new Intent(context, VerifyPhotoCodeActivity.class);
		intent.putExtra(EXTRA_KEY_PHONE, phone);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_photo_code);
		// Sent as-is with every request; if the extra is missing, it is null.
		mPhone = getIntent().getStringExtra(EXTRA_KEY_PHONE);
		((TextView) findViewById(R.id.title_bar_text)).setText(R.string.label_forget_pwd);
		findViewById(R.id.tv_title_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		et_img_code = (EditText) findViewById(R.id.et_img_code);
		findViewById(R.id.tv_change_img_code).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestImageCode();
			}
		});
		((Button) findViewById(R.id.btn_next)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
		// Fetches the first picture at creation so the user does not have to tap for it.
		requestImageCode();
	}

	void requestImageCode() {
		BaseAccount account = new BaseAccount();
		account.setMobile(mPhone);
		UserRestUsage.getImageCode(REQ_ID_GET_IMGCODE, getIdentification(), this, account);
	}

	void next() {
		String imgCode = et_img_code.getText().toString();
		// Stops an empty code before any request is made.
		if (Util.isEmpty(imgCode)) {
			D.showError(this, getString(R.string.label_img_code_require));
			return;
		}
		VerifyCheckCode checkCode = new VerifyCheckCode();
		checkCode.setMobile(mPhone);
		checkCode.setImgCode(imgCode);
		// The server receives this mode string together with the phone and the code.
		checkCode.setMode("resetPassword");
		UserRestUsage.verifyImageCode(REQ_ID_VERIFY_IMGCODE, getIdentification(), this, checkCode);
	}

	@Override
	public void refreshUI(int requestCode, MSG msg) {
		// Lets the base activity handle the reply before this screen acts on its own request ids.
		super.refreshUI(requestCode, msg);
		if (requestCode == REQ_ID_GET_IMGCODE && msg.getIsSuccess()) {
			// The image field is Base64 text. If BitmapFactory cannot decode the bytes, it returns
			// null and the picture view is cleared.
			byte[] png = Base64.decode(((GetImageCodeResp) msg.getObj()).getImage(), Base64.DEFAULT);
			((ImageView) findViewById(R.id.iv_img_code)).setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
		}
		if (requestCode == REQ_ID_VERIFY_IMGCODE) {
			if (msg.getIsSuccess()) {
				// The field is read again when the reply arrives, so whatever it holds at that
				// moment is passed on.
				ForgetPwdActivity.startActivity(this, mPhone, et_img_code.getText().toString());
				finish();
			} else {
				// Each failed check clears the field and loads a fresh picture, so the next try
				// uses a new code.
				et_img_code.setText("");
				requestImageCode();
			}
		}
	}
}
