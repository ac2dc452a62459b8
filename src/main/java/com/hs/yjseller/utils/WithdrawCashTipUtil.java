/*
 * Gate for withdrawing cash. A numeric balance below 1 shows a refusal dialog and returns false. A
 * numeric balance of at least 1 returns true and, when isStartActivity is set, opens
 * WithdrawCashActivity with requestCode. A balance that is not numeric also returns true but opens
 * nothing.
 */
package com.hs.yjseller.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import com.hs.yjseller.R;
import com.hs.yjseller.fortune.WithdrawCashActivity;

public class WithdrawCashTipUtil {
	public static boolean startWithdrawCashActivity(Context mContext, String balance, int requestCode,
	        boolean isStartActivity) {
		if (MathUtil.isNumber(balance)) {
			if (Float.parseFloat(balance) < 1) {
				AlertDialog mAlertDialog = D.show(mContext, "很抱歉，您无法提现", "账户余额必须≥1 才能申请提现", "知道了", "如何赚收入?",
				        new WithdrawCashTipDialogListener(mContext));
				// Buttons are null-checked because AlertDialog.getButton returns null for a button
				// the dialog does not have.
				Button button1 = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				Button button2 = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				// The value is 15dp converted to pixels and then to sp, because setTextSize(float)
				// takes sp, so the rendered size tracks 15dp.
				float textsize = DensityUtil.px2sp(mContext, DensityUtil.dp2px(mContext, 15));
                if (button1 != null) button1.setTextSize(textsize);
                if (button2 != null) {
                	button2.setTextSize(textsize);
                	button2.setTextColor(mContext.getResources().getColor(R.color.title_bar_bg));
                }
				return false;
			}
			if (isStartActivity) WithdrawCashActivity.startActivityForResult(mContext, balance, requestCode);
			return true;
		} else
			return true;
	}
}
