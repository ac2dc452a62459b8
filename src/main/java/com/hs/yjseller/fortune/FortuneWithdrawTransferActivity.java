/*
 * Checks whether a withdrawal may go ahead before opening WithdrawCashActivity. onCreate takes the
 * balance, shows a progress dialog the user cannot cancel, and requests the minimum withdrawal
 * amount. refreshUI receives the async results by task id: a balance below the minimum shows an
 * explanatory dialog, while any other balance triggers the risk-info request. Because the risk
 * request is made only after the minimum arrives, withdrawMinMoneyResponse is already set when the
 * risk result is handled and passed on.
 */
package com.hs.yjseller.fortune;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.WithdrawMinMoneyResponse;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;

public class FortuneWithdrawTransferActivity extends BaseActivity {

	private static final String EXTRA_BALANCE_KEY = "balance";
	protected String balance;
	WithdrawMinMoneyResponse withdrawMinMoneyResponse;

	/**
	 * Task ids passed with each request and matched in refreshUI to tell the responses apart.
	 */
	private final int REQUEST_RISK_INFO_TASK_ID = 1001;
	private final int REQUEST_FINANCE_MIN_MONEY_TASK_ID = 1002;

	public static void startActivity(Context context, String balance) {
		Intent intent = new Intent(context, FortuneWithdrawTransferActivity.class);
		intent.putExtra(EXTRA_BALANCE_KEY, balance);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_withdraw_transfer);
		balance = getIntent().getStringExtra(EXTRA_BALANCE_KEY);

		// a segue pid overrides the balance passed in the intent
		if (segue != null && !Util.isEmpty(segue.getPid())) {
			balance = segue.getPid();
		}
		showProgressDialogNoCancelable();
		requestFinanceMinMoney();
	}

	@Override
	public void refreshUI(final int taskId, final MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case REQUEST_RISK_INFO_TASK_ID :
				// Response code "201001" counts as permission to proceed, the same as a success.
				// Any other failure shows a dialog handled by WithdrawRiskDialogListener.
				if (msg.getIsSuccess() || "201001".equals(msg.getCode())) {
					WithdrawCashActivity.startActivityForResult(this, balance,
							withdrawMinMoneyResponse, 101);
					FortuneWithdrawTransferActivity.this
							.showToastMsgAndFinish(null);
				} else {
					D
							.show(this, getString(R.string.trip), getString(R.string.open_password_forgot_anyway), getString(R.string.open_password_cancel_btn_txt), getString(R.string.open_password_confirm_btn_txt), new WithdrawRiskDialogListener(this));
				}
				dismissProgressDialog();
				break;

			case REQUEST_FINANCE_MIN_MONEY_TASK_ID :
				if (msg.getIsSuccess()) {
					withdrawMinMoneyResponse = (WithdrawMinMoneyResponse) msg
							.getObj();
					if(withdrawMinMoneyResponse==null){
						showToastMsgAndFinish("获取最小提现金额异常");
						break;
					}
					// A null or unparseable balance leaves mBalance at 0 because the exception is
					// caught. For example, "abc" against a minimum of 10 compares 0 < 10 and shows
					// the dialog.
					float mBalance = 0;
					try {
						mBalance = Float.parseFloat(balance);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (mBalance < withdrawMinMoneyResponse
							.getMinMoneyFloat()) {
						// The progress dialog is dismissed only on this path; on the risk path it
						// stays up until the risk result is handled.
						dismissProgressDialog();
						showWithdrawDialog();
					} else {
						requestRiskInfo();
					}
				} else {
					showToastMsgAndFinish(null);
				}
				break;
		}
	}

	private void showWithdrawDialog() {
		final AlertDialog mDialog = D.show(
				this,
				"很抱歉，您无法申请提现",
				"账户余额必须≥" + withdrawMinMoneyResponse.getMin_money()
						+ " 才能申请提现", "知道了",
				"如何赚收入?", 
				new WithdrawMinMoneyDialogListener(this));
		Button btnNegative = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		Button btnPositive = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);	
		
		// Converts 15dp to pixels and then to sp, because setTextSize(float) takes sp. Either
		// button may be null, so each one is checked before use.
		float textSize = DensityUtil.px2sp(this, DensityUtil.dp2px(this, 15));
		
		if(btnNegative!=null){
			btnNegative.setTextSize(textSize);
		}
		
		if(btnPositive!=null){
			btnPositive.setTextSize(textSize);
			int color = getResources().getColor(R.color.dialog_btn_debit_ok_color);
			btnPositive.setTextColor(color);
		}
	}

	private void requestRiskInfo() {
		UserRestUsage.getRiskInfoNoTip(REQUEST_RISK_INFO_TASK_ID,getIdentification(), this);
	}
	
	private void requestFinanceMinMoney(){
		FinanceRestUsage.financeMinMoney(REQUEST_FINANCE_MIN_MONEY_TASK_ID, getIdentification(), this);
	}
}
