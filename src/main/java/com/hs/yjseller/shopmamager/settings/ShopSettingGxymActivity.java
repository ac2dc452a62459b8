/*
 * Lets the user set the shop's personalized domain, with the initial domain shown above the input
 * for reference. The save button sends a Shop holding only the new personalized domain through
 * ShopRestUsage.edit. Once the server reports success, refreshUI copies the field into the cached
 * application Shop, returns any EarnResultResponse to the caller and closes.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ShopSettingGxymActivity extends BaseActivity implements View.OnClickListener{
	private final int REQ_ID_SHOP_EDIT = 1000;
	private TextView topLeft;
	private TextView topTitle;
	private TextView gxym_info;
	private EditText gxym_edit;
	private Button shopsetting_wxid_save;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_gxym);
		topLeft = (TextView) findViewById(R.id.topLeft);
		topLeft.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		gxym_info = (TextView) findViewById(R.id.gxym_info);
		gxym_edit = (EditText) findViewById(R.id.gxym_edit);
		shopsetting_wxid_save = (Button) findViewById(R.id.shopsetting_wxid_save);
		shopsetting_wxid_save.setOnClickListener(this);
		topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		topLeft.setCompoundDrawablePadding(5);
		topTitle.setText("设置个性域名");
		// The initial-domain line is filled only when a domain exists. Otherwise the layout's own
		// text stays.
		if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getDomain())){
			gxym_info.setText("初始域名："+VkerApplication.getInstance().getShop().getDomain());
		}
		if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getPersonalized_domain())){
			// The field starts from the saved personalized domain when there is one, so the user
			// edits it instead of retyping it.
			gxym_edit.append(VkerApplication.getInstance().getShop().getPersonalized_domain());
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.topLeft:
				finish();
				break;
			case R.id.shopsetting_wxid_save:
				String gxymString = gxym_edit.getText().toString();
				// An empty field is rejected before any request is made, so the domain cannot be
				// cleared from this screen.
				if(Util.isEmpty(gxymString)){
					D.showError(this, getString(R.string.custom_input_info_tips));
					break;
				}
				Shop shop = new Shop();
				shop.setPersonalized_domain(gxymString);
				ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, shop);
				break;
			default:
				break;
		}
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		if (msg.getIsSuccess()) {
			// The value is re-read from the field at reply time. A failed reply leaves both the
			// cache and the screen unchanged.
			VkerApplication.getInstance().getShop().setPersonalized_domain(gxym_edit.getText().toString());
			ToastUtil.show(this, "已保存");
			EarnResultResponse results = (EarnResultResponse) msg.getObj();
			// Without an EarnResultResponse no result is set, and the caller sees RESULT_CANCELED
			// even though the save succeeded.
			if(!msg.isNull() && results!=null) {
				setResult(RESULT_OK,
						new Intent().putExtra(ShopManagerSettingActivity.UPDATA_INFO, results));
			}
			finish();
		}
	}

	/**
	 * Static launcher. The caller's reqCode comes back in onActivityResult, with UPDATA_INFO
	 * attached when a result was set.
	 */
	public static void startForResult(Activity context,int reqCode){
		context.startActivityForResult(new Intent(context, ShopSettingGxymActivity.class), reqCode);
	}
}
