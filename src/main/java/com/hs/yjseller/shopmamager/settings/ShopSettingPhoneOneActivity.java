/*
 * Changes the shop's contact phone in two steps. First a verification code is requested for the
 * entered number, then the code and number are submitted together as a shop edit. sendCode and
 * save are package-private, so the listener classes built in the init methods, which receive this
 * activity, can reach them. refreshUI tells the two replies apart by request id: a code reply
 * starts countDown on the code button, and an edit reply copies the phone into the cached
 * application Shop and closes. canCount, inherited from AccountBaseActivity, decides whether a new
 * code request may go out.
 */
package com.hs.yjseller.shopmamager.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.PhoneView;

public class ShopSettingPhoneOneActivity extends AccountBaseActivity{
	/**
	 * These two ids are how refreshUI tells the edit reply from the send-code reply, so they must
	 * stay distinct.
	 */
	private final int REQ_ID_SHOP_EDIT = 1000;
    private final int REQ_ID_SENDCODE = 1001;

	private TextView titleTxtView = null;
	private TextView tv_phone = null;
	private TextView tv_phone_tip = null;

	PhoneView phone_view = null;
	private EditText et_phone = null;
	private EditText et_code = null;
	private TextView tv_get_code = null;
	private Button btn_save = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_phone_one);
		initTitlebar();
		initView();
	}

	private void initTitlebar() {
		titleTxtView = (TextView) findViewById(R.id.tv_activity_title);
		((Button) findViewById(R.id.btn_back_activity)).setOnClickListener(new ShopSettingPhoneOneBackListener(ShopSettingPhoneOneActivity.this));
	}
	
	private void initView() {
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_phone_tip = (TextView) findViewById(R.id.tv_phone_tip);
		
		titleTxtView.setText("修改联系电话");
		Shop shop = VkerApplication.getInstance().getShop();
		// A saved contact phone that differs from the account mobile switches the screen to
		// verification mode and shows that saved number. An empty saved phone, or one equal to the
		// account mobile, shows the account mobile instead.
		if(!TextUtils.isEmpty(shop.getContact_phone()) && !shop.getContact_phone().equals(globalHolder.getUser().mobile)){
			titleTxtView.setText(R.string.verify_shop_mobile);
			tv_phone.setText(getString(R.string.verify_shop_mobile_tips)+ Util.formatOurMobile(shop.getContact_phone()));
			tv_phone_tip.setText(R.string.verify_shop_old_phone_tip);
		}else{
			titleTxtView.setText("设置联系电话");	
			// Keeps the layout's existing text as a prefix and appends the formatted account
			// mobile after it.
			tv_phone.setText(tv_phone.getText().toString() + Util.formatOurMobile(globalHolder.getUser().mobile));
		}

		initCodeView();
		initPhoneView();
		initSaveBtn();
	}
	
	private void initPhoneView() {
		phone_view = (PhoneView) findViewById(R.id.phone_view);
		
		et_phone = (EditText)findViewById(R.id.et_phone);
		et_phone.addTextChangedListener(new ShopSettingPhoneWatcher(ShopSettingPhoneOneActivity.this));
	}
	
	private void initCodeView() {
		et_code = (EditText)findViewById(R.id.et_code);
		tv_get_code = (TextView)findViewById(R.id.tv_get_code);
		tv_get_code.setOnClickListener(new ShopSettingPhoneOneGetCodeListener(ShopSettingPhoneOneActivity.this));
	}
	
	private void initSaveBtn() {
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new ShopSettingPhoneOneSaveListener(ShopSettingPhoneOneActivity.this));
	}

	final void sendCode(){
		String mobile = et_phone.getText().toString();
		// An invalid number stops here and no code request is made.
		if (!Util.isValidPhone(mobile)) {
            D.show(ShopSettingPhoneOneActivity.this, "请输入正确的手机号码");
        }else{
        	// When canCount returns false, no code request is sent and the timeout tip is shown
        	// instead.
        	if (canCount()) {
                SendCode sendcode = new SendCode();
                sendcode.setMobile(mobile);
                sendcode.setMode("editContactPhone");
                UserRestUsage.sendCode(REQ_ID_SENDCODE, getIdentification(),
                        this, sendcode);
            } else {
                D.showError(ShopSettingPhoneOneActivity.this, getString(R.string.custom_tips_time_out));
            }
        }
	}
	
	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		switch (requestId) {
		case REQ_ID_SHOP_EDIT:
			if (msg.getIsSuccess()) {
				String phone = et_phone.getText().toString();
				// Uses the same fallback as save, so the cache matches what was sent as long as
				// the field is unchanged. For example, with an empty field both the request and
				// the cache use the account mobile.
				if(Util.isEmpty(phone)){
					phone = GlobalHolder.getHolder().getUser().mobile;
				}
				VkerApplication.getInstance().getShop().setContact_phone(phone);
				ToastUtil.show(this, "已保存");
				finish();
			}
			break;
		case REQ_ID_SENDCODE:
			// The countdown starts when a successful response arrives, not when the button is tapped.
			if (msg.getIsSuccess()) {
				countDown(tv_get_code);
				D.show(this, getString(R.string.custom_input_code), getString(R.string.custom_code_prompt));
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * Only the code is required, and the phone field may be left empty.
	 */
	final void save(){
		String codeString = et_code.getText().toString();
		if(Util.isEmpty(codeString)){
			D.showError(this, getString(R.string.verfiy_input_code));
		}else{
			String phone = et_phone.getText().toString();
			// An empty phone field falls back to the account mobile, so submitting with only a
			// code sends the account mobile as the contact phone.
			if(Util.isEmpty(phone)){
				phone = GlobalHolder.getHolder().getUser().mobile;
			}
			Shop shop = new Shop();
			shop.setContact_phone(phone);
			shop.setCode(codeString);
			ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, shop);
		}
	}
}
