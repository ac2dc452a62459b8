/*
 * Screen for sending feedback. send() trims the content field, rejects an empty one with a toast,
 * and posts contact and content through FeedbackRestUsage under request id 1002. The reply arrives
 * in refreshUI, which reacts only to that id with a successful message. It then builds a dialog in
 * code with a thank-you text and two buttons. Both buttons share one FeedbackDialogClickListener.
 */
package com.hs.yjseller.icenter.aboutus;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.ToastUtil;

public class FeedbackActivity extends BaseActivity {

    private static final int REQ_ID_FEEDBACK = 1002;

    EditText contact;
    EditText content;
    Dialog successDialog;

    void afterViews() {
        showTopLeftArrow();
        topTitle.setText("意见反馈");
    }

    void back() {
        finish();
    }

    void send() {
        String text = content.getText().toString().trim();
        // Whitespace-only content trims to empty and is rejected here too. The contact field has
        // no check and may be sent empty.
        if (text.length() == 0) {
            ToastUtil.show(this, "请输入反馈内容");
            return;
        }
        FeedbackRestUsage.sendFeedback(REQ_ID_FEEDBACK, getIdentification(), this, contact.getText().toString().trim(), text);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The base class sees every reply first. The dialog is only added on top for a successful
        // feedback reply.
        super.refreshUI(taskId, msg);
        if (taskId == REQ_ID_FEEDBACK && msg.getIsSuccess()) {
            showSuccessDialog();
        }
    }

    private void showSuccessDialog() {
        FeedbackDialogClickListener listener = new FeedbackDialogClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("感谢您的反馈！");
        layout.addView(message);
        Button positive = new Button(this);
        positive.setId(R.id.positive);
        positive.setText("确定");
        positive.setOnClickListener(listener);
        layout.addView(positive);
        Button negative = new Button(this);
        negative.setId(R.id.negative);
        negative.setText("联系客服");
        negative.setOnClickListener(listener);
        layout.addView(negative);
        // A new dialog is built on each successful reply and replaces whatever successDialog held
        // before.
        successDialog = new Dialog(this);
        successDialog.setContentView(layout);
        successDialog.show();
    }
}
