/*
 * Handles clicks on the two buttons of the activity's success dialog: the positive button closes
 * the activity and the negative one starts a phone call. Each branch acts only while that dialog
 * exists and is showing.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hs.yjseller.R;

/**
 * @Description: 意见反馈反馈成功对话框监听器
 */
class FeedbackDialogClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackDialogClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭页面
		if (v.getId() == R.id.positive && activity.successDialog != null && activity.successDialog.isShowing()) {
			activity.finish();
		}
		// 拨打客服电话
		if (v.getId() == R.id.negative && activity.successDialog != null && activity.successDialog.isShowing()) {
			// ACTION_CALL dials at once, without first opening the dialer.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
			activity.startActivity(intent);
		}
	}

}
