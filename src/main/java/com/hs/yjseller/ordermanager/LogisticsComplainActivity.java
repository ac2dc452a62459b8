/*
 * A complaint form for a shipment. The complaint types arrive as an extra and fill a list; the
 * order and logistics numbers are kept from the extras; the phone field starts with the user's
 * mobile number. The text watcher, item listener and submit listener built here are each handed
 * this activity. changeButtonStatus enables submit only when a type is set and the trimmed text is
 * not empty. refreshUI closes the screen on a successful reply to task 1001 and shows the server
 * message otherwise.
 */
package com.hs.yjseller.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.LogisticsComplainAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.LogisticsComplainInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

/**
 * A buyer's complaint about a shipment: one complaint type, a text of up to 200 characters and a
 * contact phone; submitting is possible once a type and a text are given.
 */
public class LogisticsComplainActivity extends BaseActivity {
    private static final String EXTRA_TYPES_KEY = "complaintType";
    private static final String EXTRA_ORDER_NO_KEY = "orderNo";
    private static final String EXTRA_LOGISTICS_NO_KEY = "logisticsNo";

    TextView complainTextNumber;
    EditText complainText;
    EditText complainPhone;
    LogisticsComplainAdapter logisticsComplainAdapter;
    ArrayList<LogisticsComplainInfo> complaintType;
    /**
     * The chosen complaint type; while it is empty the submit button stays disabled.
     */
    String type;
    String orderNo;
    String logisticsNo;
    private Button submitBtn;

    public static void startActivity(Context context, ArrayList<LogisticsComplainInfo> complaintType, String orderNo, String logisticsNo) {
        context.startActivity(new Intent(context, LogisticsComplainActivity.class).putExtra(EXTRA_TYPES_KEY, complaintType)
                .putExtra(EXTRA_ORDER_NO_KEY, orderNo).putExtra(EXTRA_LOGISTICS_NO_KEY, logisticsNo));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_complain);
        complaintType = (ArrayList<LogisticsComplainInfo>) getIntent().getSerializableExtra(EXTRA_TYPES_KEY);
        // A missing extra becomes an empty list, so the adapter is never given null.
        if (complaintType == null) {
            complaintType = new ArrayList<LogisticsComplainInfo>();
        }
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_KEY);
        logisticsNo = getIntent().getStringExtra(EXTRA_LOGISTICS_NO_KEY);
        ((TextView) findViewById(R.id.top_title)).setText("物流投诉");
        findViewById(R.id.top_left).setOnClickListener(this);
        complainTextNumber = (TextView) findViewById(R.id.complain_text_number);
        complainText = (EditText) findViewById(R.id.complain_text_edit);
        complainPhone = (EditText) findViewById(R.id.complain_phone_edit);
        complainPhone.setText(user.mobile);
        complainText.addTextChangedListener(new ComplainTextWatcher(this));
        logisticsComplainAdapter = new LogisticsComplainAdapter(this);
        logisticsComplainAdapter.setDataAndNotify(complaintType);
        AbsListView typeList = (AbsListView) findViewById(R.id.complain_type_list);
        typeList.setAdapter(logisticsComplainAdapter);
        typeList.setOnItemClickListener(new LogisticsComplainItemClickListener(this));
        submitBtn = (Button) findViewById(R.id.complain_submit_btn);
        submitBtn.setOnClickListener(new LogisticsSubmitClickListener(this));
        // Called once here so the button's first state already follows the enable rule.
        changeButtonStatus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    /**
     * The button is disabled when type is empty or the text is blank after trimming; text "  "
     * with any type leaves it disabled.
     */
    final void changeButtonStatus() {
        submitBtn.setEnabled(!Util.isEmpty(type) && !Util.isEmpty(complainText.getText().toString().trim()));
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // 1001 is the only task id this screen reacts to; replies with other ids go only to the
        // base handler.
        if (taskId == 1001) {
            if (msg.getIsSuccess()) {
                ToastUtil.show(this, "投诉已提交");
                finish();
            } else {
                ToastUtil.showCenterForServer(this, msg);
            }
        }
    }
}
