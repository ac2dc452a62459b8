/*
 * Shows one logistics complaint, looked up by the number passed through startActivity, and lets
 * the buyer mark it resolved. onCreate wires the views and sends the detail request under
 * DETAIL_TASK_ID, and the resolve button sends a second request under RESOLVED_TASK_ID. Both
 * replies arrive in refreshUI, which tells them apart by task id and either fills the views or
 * toasts the server message. A successful resolve hides the button and asks for the detail again,
 * so the shown state follows the server.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.LogisticsComplainDetailInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.LogisticsRestUsage;
import com.hs.yjseller.utils.HtmlUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * A buyer's logistics complaint: its state, type, time and the service's reply (whose phone
 * links dial), and a button to close the complaint as resolved.
 */
public class BuyerComplainInfoDetailActivity extends BaseActivity {
    /**
     * Intent extra key that startActivity writes and onCreate reads back, so both sides must use
     * this constant.
     */
    private static final String EXTRA_COMPLAINT_NO_KEY = "logisticsComplaintNo";
    /**
     * Task ids tag each request so that refreshUI can route its reply; the two values must differ.
     */
    private static final int DETAIL_TASK_ID = 1001;
    private static final int RESOLVED_TASK_ID = 1002;

    /**
     * Null if the activity was started without the extra; it is then passed as is to both
     * requests.
     */
    private String complaintNo;
    private TextView statusTxtView;
    private TextView typeTxtView;
    private TextView timeTxtView;
    private TextView descTxtView;
    private Button resolvedBtn;

    public static void startActivity(Context context, String logisticsComplaintNo) {
        Intent intent = new Intent(context, BuyerComplainInfoDetailActivity.class);
        intent.putExtra(EXTRA_COMPLAINT_NO_KEY, logisticsComplaintNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_complain_detail);
        complaintNo = getIntent().getStringExtra(EXTRA_COMPLAINT_NO_KEY);
        TextView topLeft = (TextView) findViewById(R.id.top_left);
        ((TextView) findViewById(R.id.top_title)).setText("投诉详情");
        statusTxtView = (TextView) findViewById(R.id.complain_status_txt);
        typeTxtView = (TextView) findViewById(R.id.complain_type_txt);
        timeTxtView = (TextView) findViewById(R.id.complain_time_txt);
        descTxtView = (TextView) findViewById(R.id.complain_desc_txt);
        resolvedBtn = (Button) findViewById(R.id.complain_resolved_btn);
        topLeft.setOnClickListener(this);
        resolvedBtn.setOnClickListener(this);
        // The dialog opened here is closed at the end of refreshUI after any reply.
        showProgressDialog();
        LogisticsRestUsage.getLogisticDetail(DETAIL_TASK_ID, getIdentification(), this, complaintNo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.complain_resolved_btn:
                showProgressDialog();
                // Sends the complaint number and the logged-in user's wid; the reply comes back to
                // refreshUI under RESOLVED_TASK_ID.
                LogisticsRestUsage.requestLogisticResolved(RESOLVED_TASK_ID, getIdentification(), this, complaintNo, globalHolder.getUser().wid);
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case DETAIL_TASK_ID:
                // A success that carries no object is handled like a failure and shows the server
                // message.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    LogisticsComplainDetailInfo info = (LogisticsComplainDetailInfo) msg.getObj();
                    statusTxtView.setText(info.getStatus_message());
                    typeTxtView.setText(info.getType_message());
                    timeTxtView.setText(info.getCreate_time());
                    setDesc(info.getStatus_desc());
                } else {
                    ToastUtil.showCenterForServer(this, msg);
                }
                break;
            case RESOLVED_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.show(this, "投诉已解决");
                    resolvedBtn.setVisibility(View.GONE);
                    // Reloads the detail so the status line shows the new state; the dismiss below
                    // runs right away, so this second request runs without a progress dialog.
                    LogisticsRestUsage.getLogisticDetail(DETAIL_TASK_ID, getIdentification(), this, complaintNo);
                } else {
                    ToastUtil.showCenterForServer(this, msg);
                }
                break;
        }
        // Runs for every task id, on success or failure, and closes the dialog opened before each
        // request.
        dismissProgressDialog();
    }

    /** The reply is html; each of its links (a phone number) goes to ComplainPhoneClickListener. */
    private void setDesc(String html) {
        final HtmlUtil.AClick aClick = new ComplainPhoneClickListener(this);
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlUtil.fromHtml(html));
        // Each URLSpan is replaced by a ClickableSpan over the same range, so a tap hands the
        // link's url to aClick instead of the default link handling; a link over characters 10 to
        // 21 keeps 10 to 21.
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The old span is removed before the new one is set, so only one click handler covers
            // that text.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    aClick.onClick(widget, span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        descTxtView.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        descTxtView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
