/*
 * Shows the user's bank cards followed by one extra row for adding a card. getCount reports one
 * more row than the list holds. For each position, getView shows either a card or the add entry
 * and attaches a new BankCardClickListener bound to that position to whichever layout is visible.
 * The row's views are cached in a BankCardViewHolder stored as the convertView tag.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class BankCardAdapter extends CustomBaseAdapter<BankCard>{
	private BankCard bankInfo = null;

	public BankCardAdapter(Activity context) {
		super(context);
	}
	
	public BankCardAdapter(Fragment context){
		super(context);
	}

	public void setBankInfo(BankCard bankInfo) {
		this.bankInfo = bankInfo;
	}
	
	@Override
	public int getCount() {
		// The extra row is the add-card entry: with 3 cards the count is 4 and position 3 is the
		// add row, and an empty list still yields one row.
		return dataList.size() + 1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder = null;
		BankCardClickListener listener = null;
		if (convertView == null) {
			listener = new BankCardClickListener(BankCardAdapter.this, position);
			convertView = LayoutInflater.from(context).inflate(R.layout.fxfd_bank_card_list_item, null);
			holder = new BankCardViewHolder(BankCardAdapter.this, convertView);
			// The listener is stored on the item layout, keyed by its own view id. A recycled row
			// gets a new one for its new position.
			holder.itemLayout.setTag(holder.itemLayout.getId(), listener);
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder)convertView.getTag();
			listener = new BankCardClickListener(BankCardAdapter.this, position);
			holder.itemLayout.setTag(holder.itemLayout.getId(), listener);
		}
		// Only the last position equals dataList.size(), so this branch is the add-card row.
		if (position == dataList.size()) {
			// 增加银行卡
			holder.cardLayout.setVisibility(View.GONE);
			holder.addCardLayout.setVisibility(View.VISIBLE);
			holder.addCardLayout.setOnClickListener(listener);
		} else {
			// 显示银行卡信息
			BankCard item = dataList.get(position);
			holder.cardLayout.setVisibility(View.VISIBLE);
			holder.addCardLayout.setVisibility(View.GONE);
			if (!Util.isEmpty(item.getBank_logo())) {				
				ImageLoaderUtil.display(context, item.getBank_logo(), holder.bankLogo);
			} else {
				// Clearing the image matters on recycled rows; otherwise a card without a logo
				// would keep the previous card's logo. The icon below is handled the same way.
				holder.bankLogo.setImageDrawable(null);
			}
			if (!Util.isEmpty(item.getBank_icon())) {
				ImageLoaderUtil.display(context, item.getBank_icon(), holder.bankIcon);
			} else {
				holder.bankIcon.setImageDrawable(null);
			}
			holder.bankName.setText(item.getBank_name());
			holder.accountText.setText(item.getAccount());
			// The check mark is hidden on every card row here.
			holder.checkIcon.setVisibility(View.INVISIBLE);
			holder.cardLayout.setOnClickListener(listener);
		}
		
		return convertView;
	}
	
}
