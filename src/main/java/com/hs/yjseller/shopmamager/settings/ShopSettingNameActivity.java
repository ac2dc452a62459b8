/*
 * Edits the shop title. The field is prefilled from the cached application Shop and has a
 * ShopSettingNameWatcher attached. Saving applies setNecessary(user) and the new title to a Shop
 * and sends it through ShopRestUsage.edit. On a successful reply, refreshUI stores the title in
 * the cache, passes any EarnResultResponse back to the caller and closes without a toast.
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
import com.hs.yjseller.utils.Util;

/**
 * No OnClickListener is declared here, so passing this to setOnClickListener relies on
 * BaseActivity implementing it. The onClick below overrides that handler.
 */
public class ShopSettingNameActivity extends BaseActivity {
	private final int REQ_ID_SHOP_EDIT = 1000;
	private TextView topLeft;
	private TextView topTitle;
	EditText name;
	Button shopsetting_name_save;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_name);
		topLeft = (TextView) findViewById(R.id.topLeft);
		topLeft.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		name = (EditText) findViewById(R.id.name);
		shopsetting_name_save = (Button) findViewById(R.id.shopsetting_name_save);
		shopsetting_name_save.setOnClickListener(this);
		topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		topLeft.setCompoundDrawablePadding(5);
		topTitle.setText(getString(R.string.custom_shop_name));
		if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getTitle())){
			name.append(VkerApplication.getInstance().getShop().getTitle());
		}
		// The watcher is registered after the prefill, so it is not notified of the saved title
		// being loaded.
		name.addTextChangedListener(new ShopSettingNameWatcher(this));
	}
	@Override
	public void onClick(View v) {
	    super.onClick(v);
		switch (v.getId()) {
			case R.id.topLeft:
                iFinish();
				break;
			case R.id.shopsetting_name_save:
				String nameString = name.getText().toString();
				// An empty title is rejected locally and no request is sent.
				if(Util.isEmpty(nameString)){
					D.showError(this, getString(R.string.custom_input_info_tips));
					break;
				}
				Shop shop = new Shop();
				// Unlike the announcement and domain screens, this request also goes through
				// setNecessary with the inherited user before the title is set.
				shop.setNecessary(user);
				shop.setTitle(nameString);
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
			// The cache is updated only on success, using the field's text at reply time.
			VkerApplication.getInstance().getShop().setTitle(name.getText().toString());
			VkerApplication.getInstance().getShop().setTitle(name.getText().toString());
			EarnResultResponse results = (EarnResultResponse) msg.getObj();
			// The result is attached only when the reply holds an EarnResultResponse. Otherwise
			// the caller receives RESULT_CANCELED.
			if(!msg.isNull() && results!=null) {
				setResult(RESULT_OK,
						new Intent().putExtra(ShopManagerSettingActivity.UPDATA_INFO, results));
			}
			finish();
		}
	}

	public static void startForResult(Activity context,int reqCode){
		context.startActivityForResult(new Intent(context, ShopSettingNameActivity.class), reqCode);
	}
}
