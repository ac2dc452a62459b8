/*
 * Deprecated screen that requests the user's bank card once its UI is set up. It opens
 * MyBankCardActivity when the card is bound and shows a toast when the card data is missing. For
 * any task result it then dismisses the progress dialog and closes itself.
 */
package com.hs.yjseller.icenter;

import android.content.Context;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

@Deprecated
public class BankTransitActivity extends BaseActivity {

	/**
	 * Passed with the request and matched in refreshUI to pick out the bank-card reply.
	 */
	private final int BANK_CARD_TASK_ID = 1001;

	public static void startActivity(Context context) {
		BankTransitActivity_.intent(context).start();
	}

	@Override
	public void initUI() {
		requestBankCard();
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case BANK_CARD_TASK_ID:
			// A failed request skips both branches, and the screen still closes below.
			if (msg.getIsSuccess()) {
				BankCard bankCard = (BankCard) msg.getObj();
				if (bankCard != null && !Util.isEmpty(bankCard.getIs_bind())) {
					if (bankCard.isBind()) {//已绑定
						MyBankCardActivity.startActivity(this);
					}
				} else {
					ToastUtil.showCenter(BankTransitActivity.this, "数据获取失败");
				}
			}
			break;

		default:
			break;
		}
		dismissProgressDialog();
		finish();
	}

	private void requestBankCard() {
		showProgressDialog();
		UserRestUsage.bankCard(BANK_CARD_TASK_ID, getIdentification(), this);
	}
}
