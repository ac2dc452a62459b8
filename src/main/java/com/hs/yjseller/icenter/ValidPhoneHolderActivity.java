/*
 * Sends two requests for the current number user.mobile, both in mode "editMobile": sendCode asks
 * for a code, and checkCode checks the code typed in. Their answers come back through refreshUI,
 * told apart by the request ids. Only a successful sendCode starts the countdown on the get-code
 * view. Only a successful checkCode opens ChangeBindPhoneActivity. Failures get no handling here
 * beyond what the superclass's refreshUI does.
 */
package com.hs.yjseller.icenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckCode;
import com.hs.yjseller.entities.Model.account.EditMobile;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

/**
 * First step of changing the bound mobile: the holder proves the current number with a code sent
 * to it, then enters the new number in ChangeBindPhoneActivity. The whole chain is closed by
 * VkerApplication.exitEditMobile once the change is done.
 */
public class ValidPhoneHolderActivity extends AccountBaseActivity {
    /**
     * The two ids must differ, because refreshUI routes each answer by this id alone.
     */
    private static final int REQ_ID_SENDCODE = 1001;
    private static final int REQ_ID_CHECKCODE = 1002;

    private EditText codeEditText;
    private TextView getCodeTxtView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_phone_holder);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.change_mobile);
        ((TextView) findViewById(R.id.valid_phone_mobile_txt)).setText(user.mobile);
        codeEditText = (EditText) findViewById(R.id.valid_phone_code_edit);
        getCodeTxtView = (TextView) findViewById(R.id.valid_phone_get_code_txt);
        // This activity handles the back, get-code and next clicks itself, in onClick.
        findViewById(R.id.top_left).setOnClickListener(this);
        getCodeTxtView.setOnClickListener(this);
        findViewById(R.id.valid_phone_next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The superclass sees each click first, before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.valid_phone_get_code_txt:
                // The send request goes out only when canCount() allows it; otherwise the user
                // gets an error message.
                if (canCount()) {
                    SendCode sendCode = new SendCode();
                    sendCode.setMobile(user.mobile);
                    sendCode.setMode("editMobile");
                    // getIdentification() and this are passed so that the answer returns to this
                    // screen's refreshUI under REQ_ID_SENDCODE.
                    UserRestUsage.sendCode(REQ_ID_SENDCODE, getIdentification(), this, sendCode);
                } else {
                    D.showError(this, getString(R.string.cm_input_msg_begin));
                }
                break;
            case R.id.valid_phone_next_btn:
                String code = codeEditText.getText().toString();
                // An empty code is rejected on the device, and no request is sent.
                if (Util.isEmpty(code)) {
                    D.showError(this, getString(R.string.cm_input_code));
                } else {
                    CheckCode checkCode = new CheckCode();
                    // The code is checked against the current number, in the same mode as the
                    // send.
                    checkCode.setMobile(user.mobile);
                    checkCode.setCode(code);
                    checkCode.setMode("editMobile");
                    UserRestUsage.checkCode(REQ_ID_CHECKCODE, getIdentification(), this, checkCode);
                }
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The superclass runs first, so its handling of each answer comes before the handling
        // here.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ID_SENDCODE:
                if (msg.getIsSuccess()) {
                    // The countdown starts only after the server has accepted the send, with the
                    // get-code view handed to countDown.
                    countDown(getCodeTxtView);
                }
                break;
            case REQ_ID_CHECKCODE:
                if (msg.getIsSuccess()) {
                    EditMobile editMobile = new EditMobile();
                    // The next screen receives the number being replaced as the mobile of
                    // EditMobile.
                    editMobile.setMobile(user.mobile);
                    // This screen is not finished here, so it stays under ChangeBindPhoneActivity.
                    ChangeBindPhoneActivity.startActivity(this, editMobile);
                }
                break;
        }
    }
}
