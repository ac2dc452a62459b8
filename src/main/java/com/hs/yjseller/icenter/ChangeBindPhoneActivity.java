/*
 * First step of changing the bound phone number. The caller passes an EditMobile through
 * startActivity. next validates the typed number and sends it, together with the account's wid, to
 * UserRestUsage.checkMobileByWid; on success a code request in editMobile mode follows. When the
 * code request succeeds, the number is stored in the EditMobile and ValidBindPhoneActivity is
 * started with it. Failed replies lead to no action here.
 */
package com.hs.yjseller.icenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckMobileByWid;
import com.hs.yjseller.entities.Model.account.EditMobile;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

public class ChangeBindPhoneActivity extends BaseActivity {

    private final int REQ_ID_CHECK_MOBILE_BY_WID = 1000;
    private final int REQ_ID_SENDCODE = 1001;
    /**
     * Key for the serialized EditMobile extra, written by startActivity and read back in onCreate.
     */
    private static final String EXTRA_KEY_EDIT_MOBILE = "editMobile";

    private EditMobile mEditMobile = null;

    private EditText et_phone = null;//手机号
    private Button btn_commit = null;//下一步提交按钮

    public static void startActivity(Context context, EditMobile editMobile) {
        Intent intent = new Intent(context, ChangeBindPhoneActivity.class);
        intent.putExtra(EXTRA_KEY_EDIT_MOBILE, editMobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone);

        mEditMobile = (EditMobile) getIntent().getSerializableExtra(EXTRA_KEY_EDIT_MOBILE);
        // Calling finish() does not return from onCreate, so the title bar and the views are still
        // set up for an activity that is closing.
        if(mEditMobile == null) {
            finish();
        }

        initTitlebar();

        initView();
    }

    private void initTitlebar() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(R.string.change_mobile);

        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new ChangeBindPhoneBackListener(this));
    }

    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);

        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new ChangeBindPhoneCommitListener(this));
    }

    /**
     * The checks run in order, first for an empty field and then for Util.isValidPhone, and each
     * shows its own error. Only a number that passes both is sent.
     */
    final void next() {
        String phone = et_phone.getText().toString();
        if (Util.isEmpty(phone)) {
            D.showError(this, getString(R.string.hint_phone));
        } else if (!Util.isValidPhone(phone)) {
            D.showError(this, phone, getString(R.string.hint_valid_phone));
        } else {
            CheckMobileByWid checkMobileByWid = new CheckMobileByWid();
            checkMobileByWid.setWid(mEditMobile.getWid());
            checkMobileByWid.setMobile(phone);

            UserRestUsage.checkMobileByWid(REQ_ID_CHECK_MOBILE_BY_WID,
                    getIdentification(), this, checkMobileByWid);
        }
    }

    @Override
    public void refreshUI(int actionId, MSG msg) {
        super.refreshUI(actionId, msg);
        switch (actionId) {
            case REQ_ID_CHECK_MOBILE_BY_WID:
                if (msg.getIsSuccess()) {
                    SendCode sendCode = new SendCode();
                    // The number is read from the field again rather than carried over from next,
                    // so it reflects what the field holds when the reply arrives.
                    sendCode.setMobile(et_phone.getText().toString());
                    sendCode.setMode("editMobile");
                    UserRestUsage.sendCode(REQ_ID_SENDCODE, getIdentification(), this, sendCode);
                }
                break;
            case REQ_ID_SENDCODE:
                if (msg.getIsSuccess()) {
                    // mEditMobile is updated in place and then handed to the next screen.
                    mEditMobile.setMobile(et_phone.getText().toString());
                    ValidBindPhoneActivity.startActivity(this, mEditMobile);
                }
                break;
        }
    }

}
