/*
 * Closes the evaluation screen on back. When the activity's isFromConfirmReceive field is
 * non-empty, it first launches the order red-packet dialog with the order and detail flags;
 * finish() runs in both cases.
 */
package com.hs.yjseller.ordermanager.buys;

import android.text.TextUtils;
import android.view.View;

import com.hs.yjseller.home.popmanager.dialog.OrderRedPacketDialog;

class EvaluationBackClickListener implements View.OnClickListener {
	private final BuyerEvaluationActivity activity;

	EvaluationBackClickListener(BuyerEvaluationActivity activity) {
		this.activity = activity;
	}

	   @Override
  public void onClick(View v) {
			if (!TextUtils.isEmpty(activity.isFromConfirmReceive)) {
				//显示优惠券红包
         OrderRedPacketDialog.startActivity(activity, activity.orderInfo,
					activity.isShowInDetail, activity.isFromConfirmReceive, null, "1");
			}
			activity.finish();
		}
}
