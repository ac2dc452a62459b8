/*
 * Binds its views in onCreate and gives the clear icon and the save text their own listener
 * objects holding this activity. doSaveAlert shows a confirm dialog quoting the typed key, with a
 * ShopKeySaveDialogListener on the positive button. doSave sends the field's text to the server
 * under REQ_ID_EDIT_SHOP_KEY, and refreshUI handles the reply.
 */
package com.hs.yjseller.icenter.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;

/**
 * Sets the shop key (店铺号). It can be set once only, so saving asks for confirmation first; on
 * success the cached shop takes the key.
 */
public class ShopKeyActivity extends BaseActivity {

    /**
     * Id sent with the edit request and matched in refreshUI, so the reply can be told apart from
     * others.
     */
    private final int REQ_ID_EDIT_SHOP_KEY = 1001;

    /**
     * The field is read again at save time and on success, so the cached key is whatever the field
     * holds when the reply arrives.
     */
    EditText et_shopkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_key);
        ((TextView) findViewById(R.id.common_toplayout_title)).setText(R.string.center_setting_shop_key);
        et_shopkey = (EditText) findViewById(R.id.et_shopkey);
        findViewById(R.id.iv_shopkey_clear).setOnClickListener(new ShopKeyClearClickListener(this));
        findViewById(R.id.tv_save).setOnClickListener(new ShopKeySaveClickListener(this));
    }

    final void doSaveAlert() {
        new AlertDialog.Builder(this).setTitle(R.string.center_tip)
                .setMessage(getString(R.string.center_setting_shop_key_once, et_shopkey.getText().toString()))
                .setNegativeButton(R.string.center_cache_cancel, new ShopKeyCancelDialogListener(this))
                .setPositiveButton(R.string.center_private_value_ensure, new ShopKeySaveDialogListener(this))
                .show();
    }

    final void doSave() {
        showProgressDialog();
        Shop request = new Shop();
        request.setShop_key(et_shopkey.getText().toString());
        // Only the key is set on the request Shop; the result comes back later through refreshUI.
        ShopRestUsage.edit(REQ_ID_EDIT_SHOP_KEY, getIdentification(), this, request);
    }

    @Override
    public void refreshUI(int reqID, MSG msg) {
        super.refreshUI(reqID, msg);
        dismissProgressDialog();
        // A failed reply only closes the progress dialog; nothing more happens here.
        if (reqID == REQ_ID_EDIT_SHOP_KEY && msg.getIsSuccess()) {
            // The cached shop may be null; then only the success dialog appears.
            if (VkerApplication.getInstance().getShop() != null) {
                VkerApplication.getInstance().getShop().setShop_key(et_shopkey.getText().toString());
            }
            D.show(this, getString(R.string.center_tip), getString(R.string.center_you_have_modify_success),
                    new ShopKeyExitDialogListener(this));
        }
    }
}
