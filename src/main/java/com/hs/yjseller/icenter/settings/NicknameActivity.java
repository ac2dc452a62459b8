/*
 * onCreate builds the screen and pre-fills the field from the application's cached Shop. btnStatus
 * sets the save button's background depending on whether text is present. doSave sends the
 * nickname through ShopRestUsage.edit. The reply comes back in refreshUI, which copies the field's
 * text into the cached Shop and shows a dialog handled by NicknameExitDialogListener.
 */
package com.hs.yjseller.icenter.settings;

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
import com.hs.yjseller.utils.Util;

/**
 * Edits the shop owner's nickname, starting from the cached one; on success the cached shop takes
 * the new nickname.
 */
public class NicknameActivity extends BaseActivity {

    /**
     * refreshUI uses this id to tell the nickname reply apart.
     */
    private final int REQ_ID_EDIT_NICKNAME = 1001;

    EditText et_nickname;
    private TextView tv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ((TextView) findViewById(R.id.common_toplayout_title)).setText(R.string.center_setting_nickname);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new NicknameSaveClickListener(this));
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        et_nickname.addTextChangedListener(new NicknameTextWatcher(this));
        Shop shop = VkerApplication.getInstance().getShop();
        if (shop != null && !Util.isEmpty(shop.getNickname())) {
            et_nickname.append(shop.getNickname());
        }
        // Sets the first background to match the pre-filled text: the selector when a cached
        // nickname was filled in, the pressed drawable when the field is empty.
        btnStatus(et_nickname.getText().toString());
    }

    /**
     * Only the background changes here. The button stays clickable either way, so an empty save is
     * not blocked by this method.
     */
    final void btnStatus(String text) {
        if (!Util.isEmpty(text)) {
            tv_save.setBackgroundResource(R.drawable.btn_default_selector);
        } else {
            tv_save.setBackgroundResource(R.drawable.btn_default_press);
        }
    }

    /**
     * Sends the given text as it is. No emptiness or length check is made here.
     */
    final void doSave(String nickname) {
        showProgressDialog();
        Shop request = new Shop();
        request.setNickname(nickname);
        ShopRestUsage.edit(REQ_ID_EDIT_NICKNAME, getIdentification(), this, request);
    }

    @Override
    public void refreshUI(int reqID, MSG msg) {
        super.refreshUI(reqID, msg);
        // The dialog closes for every reply that reaches this method, whatever its id and whether
        // or not it succeeded.
        dismissProgressDialog();
        if (reqID == REQ_ID_EDIT_NICKNAME && msg.getIsSuccess()) {
            if (VkerApplication.getInstance().getShop() != null) {
                // The cache takes the field's text at the time of the reply, not the value that
                // was sent, so an edit made while waiting is what gets cached.
                VkerApplication.getInstance().getShop().setNickname(et_nickname.getText().toString());
            }
            D.show(this, getString(R.string.center_tip), getString(R.string.center_you_have_modify_success),
                    new NicknameExitDialogListener(this));
        }
    }
}
