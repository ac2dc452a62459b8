/*
 * Shop contact-phone screen: it shows the current or default number, sends a verification code to
 * a typed number and saves the contact phone through a shop edit request. State is shared through
 * accountHolder (mobile, captcha, countdown seconds), ShopSettingHolder (current contact phone,
 * edit object) and GlobalHolder (the user's own mobile). afterViews must run only once all view
 * fields are assigned. Sending a code starts accountHolder's countdown, whose ticks arrive at the
 * handler and refresh the PhoneView. Saving uses the mobile and captcha held in accountHolder, not
 * the text in lxdh_one_edit.
 */
package com.hs.yjseller.shopmamager.settings;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ShopEditObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.ShopSettingHolder;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.PhoneView;

import org.json.JSONObject;

/**
 * 联系电话 step one
 */
public class ShopSettingPhoneStepOneActivity extends BaseActivity {

	/**
	 * Gives the shop's current contact phone and builds the ShopEditObject that save submits.
	 */
	private ShopSettingHolder holder;
	private GlobalHolder globalHolder;
	TextView lxdh_one_info;
	TextView lxdh_one_info_2;
	PhoneView lxdh_one_phoneview;
	Button lxdh_send_captcha;
	EditText lxdh_captcha;
	EditText lxdh_one_edit;

	/**
	 * Title and texts depend on the stored contact phone. Example: contact phone "X" that differs
	 * from the user's mobile gives the "modify" title and "current phone: X". An empty contact
	 * phone, or one equal to the mobile, gives the "set" title and shows the mobile as default.
	 */
	void afterViews() {
		showTopLeftArrow();
		holder = ShopSettingHolder.getHolder();
		globalHolder = GlobalHolder.getHolder();
		// Routes countdown messages from accountHolder to this activity's handler so the PhoneView
		// timer updates.
		accountHolder.setHandler(handler);

		lxdh_one_edit.addTextChangedListener(textWatcher);

		if (!TextUtils.isEmpty(globalHolder.getUser().mobile)) {
			lxdh_one_info.setText("默认电话：" + Util.formatOurMobile(globalHolder.getUser().mobile));
		}
		if (!TextUtils.isEmpty(holder.getContact_phone())) {
			
		}

		// The text set above is overwritten in both branches, so lxdh_one_info always ends on the
		// text from here.
		if (!TextUtils.isEmpty(holder.getContact_phone()) && !holder.getContact_phone().equals(globalHolder.getUser().mobile)) {
			topTitle.setText("修改联系电话");
			lxdh_one_info.setText("当前电话：" + Util.formatOurMobile(holder.getContact_phone()));
			lxdh_one_info_2.setText("设置新的联系电话(主要用于买家联系及订单消息接收)");
		} else {
			topTitle.setText("设置联系电话");
			lxdh_one_info.setText("默认电话：" + Util.formatOurMobile(globalHolder.getUser().mobile));
			lxdh_one_info_2.setText("设置联系电话(主要提供给买家咨询及订单消息接收，如不设则默认绑定手机号)");
		}
	}

	void close() {
		finish();
	}

	/**
	 * The phone format is checked here, not in the text watcher. A new code is only requested once
	 * accountHolder reports the previous countdown has run out; otherwise an error is shown and
	 * nothing is sent.
	 */
	void lxdh_send_captcha() {

		String lxdh_num = lxdh_one_edit.getText().toString();
		if (!Util.isValidPhone(lxdh_num)) {
			D.show(this, "请输入正确的手机号码");
		} else if (accountHolder.isOutOfSeconds()) {
			UserRestUsage.sendode(this, lxdh_num, sendCodeIJsonHttpResponseHandler);
		} else {
			D.showError(this, getString(R.string.center_setting_bind_tel_step2_activity_error));
		}
	}

	/**
	 * Does nothing at all while accountHolder has no mobile. The typed code is compared locally
	 * with accountHolder's captcha before any request is made, so a mismatch never reaches the
	 * server.
	 */
	void save() {
		if (!Util.isEmpty(accountHolder.getMobile())) {
			String code = lxdh_captcha.getText().toString();
			L.d("=== ===" + accountHolder.getMobile());
			if (Util.isEmpty(code)) {
				D.showError(this, getString(R.string.center_setting_bind_tel_step2_activity_error_2));
			} else if (!code.equals(accountHolder.getCaptcha())) {
				D.showError(this, "验证码错误");
			} else {
				// The captcha already matched the typed code, so either value could be sent as the
				// code.
				ShopEditObject so = holder.getNewShopEditObject();
				so.setContact_phone(accountHolder.getMobile());
				so.setCode(accountHolder.getCaptcha());
				ShopRestUsage.edit(this, so, iJsonHttpResponseHandler);
			}
		}
	}

	/**
	 * Each message, whatever its content, redraws the PhoneView with accountHolder's remaining
	 * seconds.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			L.d("handleMessage!!!");
			lxdh_one_phoneview.setTime(accountHolder.getSeconds(),false);
		}
	};
	/**
	 * Only a successful send starts the countdown, so a failed request leaves isOutOfSeconds
	 * unchanged and a retry is allowed at once.
	 */
	private IJsonHttpResponseHandler sendCodeIJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			D.show(ShopSettingPhoneStepOneActivity.this, "验证码已发送");
			ShopSettingPhoneStepOneActivity.this.accountHolder.startCountdown();
		}

		@Override
		public void onFailure(int statusCode, Throwable error, String content) {
			super.onFailure(statusCode, error, content);
		}
	};

	/**
	 * Enables the send button (blue) for any non-empty text and disables it (gray) when the field
	 * is emptied.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String num = lxdh_one_edit.getText().toString();
			if (!Util.isEmpty(num)) {
				lxdh_send_captcha.setClickable(true);
				lxdh_send_captcha.setBackgroundResource(R.drawable.btn_big_blue);
			} else {
				lxdh_send_captcha.setClickable(false);
				lxdh_send_captcha.setBackgroundResource(R.drawable.btn_big_gray);
			}
		}
	};

	/**
	 * Result of the shop edit request.
	 */
	private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler(this) {
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			try {
				// The stored captcha is cleared first, so the same code no longer matches a later
				// save.
				accountHolder.setCaptcha("");
				D.show(ShopSettingPhoneStepOneActivity.this, "操作成功");
				// A non-empty "status" is shown as an error; an empty one hands the response to
				// dealShopResult. org.json's getString and getJSONObject throw when the key is
				// missing, which lands in the catch and skips close() after the success toast has
				// already shown.
				if (!response.getString("status").equals("")) {
					if (!TextUtils.isEmpty(response.getString("status"))) {
						D.showError(ShopSettingPhoneStepOneActivity.this, response.getString("status"));
					}
				} else if (response.getJSONObject("data") != null) {
					BaseRestUsage.dealShopResult(response, true);
				}
				// The screen closes whether status reported an error or not.
				close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Throwable error, String content) {
			super.onFailure(statusCode, error, content);

		}
	};

}
