/*
 * Lets the user edit the remark name of one contact, passed in as a serialized ContactsObjectV3
 * under USER_INFO. initData pre-fills the edit box with the remark name, or the contact's name
 * when the remark is empty, clipped by Util.getLimitSubstring to 40, and shows a "count/40"
 * counter. Tapping the top-right button sends the edited text to ModifyFriendRemarkTask under
 * ADD_REMARK. On success, refreshUI hands the text back as "updated_remark" with RESULT_OK and
 * closes the screen.
 */
package com.hs.yjseller.easemob.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.ModifyFriendRemarkTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;

public class PersonalRemarkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Task id given to ModifyFriendRemarkTask and matched in refreshUI, so that the completion of
     * this request can be told apart from other actions.
     */
    private final int ADD_REMARK = 1001;
    public static final String USER_INFO = "userinfo";

    private ContactsObjectV3 userinfo = null;

    private TextView titleTxtView = null;
    private TextView rightTxtView = null;
    private MoreDropDownView moreDropDownView = null;

    EditText et_remark_content = null;
    ImageView clearContentImageView = null;
    TextView tv_remark_word_count = null;
    TextWatcher watcher = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_remark);
        // getExtras() must be non-null here, so the screen has to be opened with the USER_INFO
        // extra, as startActivity below does.
        userinfo = (ContactsObjectV3) getIntent().getExtras().getSerializable(USER_INFO);
        // initUI must run before initData, because initData writes into the views that initUI
        // looks up.
        initUI();
        initData();
    }

    @Override
    public void initUI() {
        super.initUI();
        titleTxtView = (TextView) findViewById(R.id.tv_top_bar_name);
        titleTxtView.setText("备注");
        rightTxtView = (TextView) findViewById(R.id.tv_top_right);
        rightTxtView.setText("完成");
        rightTxtView.setCompoundDrawables(null, null, null, null);
        rightTxtView.setVisibility(View.VISIBLE);
        rightTxtView.setTextColor(getResources().getColor(R.color.top_bar_right));
        rightTxtView.setOnClickListener(this);
        moreDropDownView = (MoreDropDownView) findViewById(R.id.dropdownview);
        moreDropDownView.setVisibility(View.GONE);
        et_remark_content = (EditText) findViewById(R.id.et_remark_content);
        // The watcher is stored in a field as well as attached, so the activity keeps a reference
        // to the instance listening to the edit box.
        watcher = new RemarkTextWatcher(this);
        et_remark_content.addTextChangedListener(watcher);
        clearContentImageView = (ImageView)findViewById(R.id.model_clear_content);
        clearContentImageView.setOnClickListener(this);
        tv_remark_word_count = (TextView) findViewById(R.id.tv_remark_word_count);
    }

    private void initData() {
       String remarkName = userinfo.getRemarkName();
        // The list returned holds the clipped text at index 0 and two Integers at indexes 1 and 2,
        // which are summed for the counter below.
        ArrayList list  = Util.getLimitSubstring(com.hs.yjseller.utils.Util.isEmpty(remarkName)?userinfo.getName():remarkName,40);
        String cur_text = list.get(0).toString();
        int len1 = (Integer) list.get(1);
        int len2 = (Integer) list.get(2);
        // the displayed count never exceeds the 40 character limit
        int count = len1 + len2;
        // Example: if indexes 1 and 2 hold 30 and 15, the sum 45 is shown as "40/40". If they hold
        // 10 and 5, it is shown as "15/40".
        if (count >= 40){
            count = 40;
        } else {
            count = len1 + len2 ;
        }
        et_remark_content.setText(cur_text);
        // Puts the cursor after the last character so typing continues the pre-filled text.
        et_remark_content.setSelection(et_remark_content.getText().length());
        et_remark_content.setFocusable(true);
        et_remark_content.setFocusableInTouchMode(true) ;
        clearContentImageView.setVisibility(View.VISIBLE);
        tv_remark_word_count.setText(String.valueOf(count) + "/40");
    }


    private void requestModifyFriendRemark() {
        showProgressDialog();
        execuTask(new ModifyFriendRemarkTask(ADD_REMARK, userinfo, et_remark_content.getText().toString()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All clicks, including the clear button, are ignored when no contact was passed in.
        if (userinfo != null) {
            switch (v.getId()) {
                case R.id.tv_top_right:
                    requestModifyFriendRemark();
                    break;
                case R.id.model_clear_content:
                    et_remark_content.setText("");
                    // The counter is reset here directly instead of being left to the text
                    // watcher.
                    tv_remark_word_count.setText("0/40");
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void refreshUI(int whatAction, MSG msg) {
        super.refreshUI(whatAction, msg);
        // On failure nothing is returned and the screen stays open, but the progress dialog is
        // still dismissed below.
        if (msg.getIsSuccess()) {
            switch (whatAction) {
                case ADD_REMARK:
                    if (msg.getIsSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("updated_remark", et_remark_content.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
        dismissProgressDialog();
    }

    /**
     * Packs the contact under USER_INFO, the key onCreate reads. The launch uses a plain
     * startActivity, so the "updated_remark" result only reaches a caller that starts this screen
     * for result itself.
     */
    public static void startActivity(Context context, ContactsObjectV3 userInfo) {
        Intent intent = new Intent(context, PersonalRemarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_INFO, userInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
