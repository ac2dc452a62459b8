/*
 * Edits the shop's distribution description. The text field is prefilled from the cached Shop and
 * shows a length counter kept current by AgentDescTextWatcher. Submitting sends a new Shop that
 * holds only the description through ShopRestUsage.edit. On success, refreshUI copies the text
 * into the cached Shop and closes the screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;

public class ShopSettingAgentActivity extends BaseActivity implements View.OnClickListener{
	EditText content;
	TextView num;
	Button submit;
	/**
	 * Request id matched against what in refreshUI.
	 */
	private final int REQ_ID_SHOP_EDIT = 1000;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.ym_act_shop_agent);
		initView();
		topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		topLeft.setCompoundDrawablePadding(5);
		topTitle.setText(getString(R.string.ym_str_1012));
		Shop shop = VkerApplication.getInstance().getShop();
		if(shop!=null){
			String text = shop.getDistribute_desc(); 
			content.setText(text);
			// Places the cursor after the prefilled text.
			content.setSelection(content.getText().length());
		}
		// Counts characters; the count is 0 when no shop is cached.
		int length = content.getText().toString().length();
		num.setText(getString(R.string.ym_str_1013, length));
		// The watcher is added after the prefill, so that setText call does not trigger it.
		content.addTextChangedListener(new AgentDescTextWatcher(this));
	};
	
	public void initView(){
		topLeft = (TextView) findViewById(R.id.topLeft);
		topLeft.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		content = (EditText) findViewById(R.id.shop_setting_agent_text);
		submit = (Button) findViewById(R.id.shop_setting_agent);
		submit.setOnClickListener(this);
		num = (TextView) findViewById(R.id.shop_setting_text_num);
	}
	
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.topLeft:
			finish();
			break;
		case R.id.shop_setting_agent:
			String desc = content.getText().toString();
			// Empty input shows a toast and returns without sending a request.
			if(TextUtils.isEmpty(desc)){
				ToastUtil.show(this, getString(R.string.ym_str_2037));
				return;
			}
			Shop shop = new Shop();
			shop.setDistribute_desc(desc);
			ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, shop);
			break;
		}
	}
	
	/**
	 * Handles its own request before delegating to super. The cache receives the field's text at
	 * response time, which can differ from the submitted text if it was edited in between.
	 */
	public void refreshUI(int what, MSG msg) {
		switch (what) {
		case REQ_ID_SHOP_EDIT:
			if (msg.getIsSuccess()) {
				VkerApplication.getInstance().getShop().setDistribute_desc(content.getText().toString());
				finish();
			}
			break;
		}
		
		super.refreshUI(what, msg);
	};
	
	public static void startActivity(Context context){
		Intent intent = new Intent(context, ShopSettingAgentActivity.class);
		context.startActivity(intent);
	}
}
