/*
 * Edits the shop title. The field is pre-filled from the cached shop, and save sends a Shop that
 * carries only the new title. A successful reply writes the same text into the cached shop and
 * shows a success dialog whose listener is built with this activity.
 */
package com.hs.yjseller.icenter;

import android.content.DialogInterface;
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
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class CenterSettingNameActivity extends BaseActivity {
	private EditText name;
    private TextView back;
	private Button save;
	private TextView title;

	private final int REQ_ID_EDIT_NAME = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_setting_name);
		findViewById();
		afterViews();
	}

	private void findViewById() {
		name = (EditText) findViewById(R.id.name);
		back = (TextView) findViewById(R.id.common_toplayout_left);
		save = (Button) findViewById(R.id.activity_setting_save);
		title = (TextView) findViewById(R.id.common_toplayout_mid);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
	}

	private void afterViews() {
		back.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		back.setCompoundDrawablePadding(5);
		title.setText(getString(R.string.settings_sname));
		if(VkerApplication.getInstance().getShop() != null && !Util.isEmpty(VkerApplication.getInstance().getShop().getTitle())) {
            // Using append instead of setText leaves the cursor after the existing title.
            name.append(VkerApplication.getInstance().getShop().getTitle());
        }
	}

	private void save() {
		String title = name.getText().toString();
		// An empty entry shows an error and sends nothing.
		if (Util.isEmpty(title)) {
			D.showError(this, getString(R.string.settings_title));
		} else {
			Shop shop = new Shop();
			shop.setTitle(title);
			ShopRestUsage.edit(REQ_ID_EDIT_NAME, getIdentification(), this, shop);
		}
	}
	@Override
	public void refreshUI(int actionId, MSG msg) {
		super.refreshUI(actionId, msg);
		// The actionId is not checked, so any successful reply is taken as the title edit. The
		// title is read from the field again at this point, so the text that reaches the cache is
		// whatever the field holds when the reply arrives. A failed reply shows nothing here.
		if(msg.getIsSuccess()) {
			VkerApplication.getInstance().getShop().setTitle(name.getText().toString());
			D.show(this, getString(R.string.hint), getString(R.string.revise_the_success), onClickListener);
		}
	}
	private DialogInterface.OnClickListener onClickListener = new NameSavedDialogListener(this);

	private void close() {
		finish();
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.common_toplayout_left:
				close();
				break;
			case R.id.activity_setting_save:
				save();
				break;
			default:
				break;
		}
	}
}
