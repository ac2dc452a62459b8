/*
 * Edits the shop announcement text and its on/off status against the application-wide cached Shop.
 * onCreate fills the text field and switch from that cache. The save button sends a partial Shop
 * through ShopRestUsage.edit, and refreshUI writes the same values back into the cache only after
 * the server reports success. Any EarnResultResponse in the reply goes back to the caller as an
 * activity result, so the screen is opened through startForResult.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SwitchButton;

public class ShopSettingDpggActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Request id passed to ShopRestUsage.edit. refreshUI does not check it, since this screen
	 * issues no other request.
	 */
	private final int REQ_ID_SHOP_EDIT = 1000;
	private RelativeLayout shopsetting_dpgg_switch_layout;
	private Button shopsetting_dpgg_save;
	private TextView dpggstatus;
	private EditText name;
	private SwitchButton switchButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_dpgg);
		initViews();
		// topLeft and topTitle are inherited from BaseActivity and are only assigned in initViews,
		// so they must not be touched before that call.
		topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		topLeft.setCompoundDrawablePadding(5);
		topTitle.setText("店铺公告");
		if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getAnnouncement())){
			name.append(VkerApplication.getInstance().getShop().getAnnouncement());
		}
		// Only the exact string "1" counts as enabled. Null, empty or any other value leaves the
		// switch off.
		if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getAnnouncement_status()) && VkerApplication.getInstance().getShop().getAnnouncement_status().equals("1")){
			switchButton.setChecked(true);
		}
		refreshTextStatus();
	}

	void initViews(){
		topLeft = (TextView) findViewById(R.id.topLeft);
		topLeft.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		dpggstatus = (TextView) findViewById(R.id.dpggstatus_tv);
		name = (EditText) findViewById(R.id.name);
		switchButton = (SwitchButton) findViewById(R.id.dpggstatus);
		shopsetting_dpgg_switch_layout = (RelativeLayout) findViewById(R.id.shopsetting_dpgg_switch_layout);
		shopsetting_dpgg_switch_layout.setOnClickListener(this);
		shopsetting_dpgg_save = (Button) findViewById(R.id.shopsetting_dpgg_save);
		shopsetting_dpgg_save.setOnClickListener(this);
	}

	/**
	 * Reads the cached shop rather than the switch, so the label shows the saved status. For "1"
	 * it becomes "(" + the on string + ")". When the status is empty the label keeps its layout
	 * text, and it is refreshed only from onCreate.
	 */
	private void refreshTextStatus(){
		if(!Util.isEmpty(VkerApplication.getInstance().getShop().getAnnouncement_status())){
			if(VkerApplication.getInstance().getShop().getAnnouncement_status().equals("1")){
				dpggstatus.setText("(" + getString(R.string.custom_shop_on) + ")");
			}else{
				dpggstatus.setText("(" + getString(R.string.custom_shop_off) + ")");
			}
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.topLeft:
				iFinish();
				break;
			// Tapping anywhere on the row toggles the switch, as well as tapping the switch
			// itself.
			case R.id.shopsetting_dpgg_switch_layout:
				if(switchButton.isChecked()){
					switchButton.setChecked(false);
				}else{
					switchButton.setChecked(true);
				}
				break;
			case R.id.shopsetting_dpgg_save:
				String text = name.getText().toString();
				// Empty text is accepted only when the announcement is being turned off. With the
				// switch on, no request is sent.
				if(switchButton.isChecked() && Util.isEmpty(text)){
					D.showError(this, "请填写公告内容");
					break;
				}
				// A fresh Shop carries just the two announcement fields rather than a copy of the
				// whole cached shop.
				Shop shop = new Shop();
				shop.setAnnouncement(text);
				shop.setAnnouncement_status(switchButton.isChecked()?"1":"0");
				ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, shop);
				break;
			default:
				break;
		}
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		// The widgets are read again here, so the cache reflects their state when the reply
		// arrives. On a failed reply nothing is cached and the screen stays open.
		if (msg.getIsSuccess()) {
			Shop shop = VkerApplication.getInstance().getShop();
			shop.setAnnouncement_status(switchButton.isChecked()?"1":"0");
			shop.setAnnouncement(name.getText().toString());
			ToastUtil.show(this, "已保存");
			EarnResultResponse results = (EarnResultResponse) msg.getObj();
			// The result is set only when the reply holds an EarnResultResponse. Otherwise no
			// result is set, which Android reports to the caller as RESULT_CANCELED.
			if(!msg.isNull() && results!=null) {
				setResult(RESULT_OK,
						new Intent().putExtra(ShopManagerSettingActivity.UPDATA_INFO, results));
			}
			finish();
		}
	}
	public static void startForResult(Activity context,int reqCode){
		context.startActivityForResult(new Intent(context, ShopSettingDpggActivity.class), reqCode);
	}
}
