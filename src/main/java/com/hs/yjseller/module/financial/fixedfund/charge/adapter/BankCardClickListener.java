/*
 * Handles a tap on a bank card row. The trailing add-card row opens card entry, and any other row
 * opens the card-completion screen for the card at the bound position.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.view.View;

import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.module.financial.fixedfund.charge.CompleteCardInfoActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.EditCardActivity;

class BankCardClickListener implements View.OnClickListener {
	final BankCardAdapter adapter;
	private int position;

	public BankCardClickListener(BankCardAdapter bankCardAdapter, int position) {
		this.adapter = bankCardAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position was captured when the row was bound, and it is compared with the list size
		// at tap time.
		if (position == adapter.dataList.size()) {
			EditCardActivity.startActivity(adapter.context);
		} else {
			BankCard card = adapter.dataList.get(position);
			if(card != null){
				CompleteCardInfoActivity.startActivity(adapter.context, card);
			}
		}
	}
}
