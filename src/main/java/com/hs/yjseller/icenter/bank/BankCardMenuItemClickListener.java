package com.hs.yjseller.icenter.bank;

import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;

/**
 * Delete: keeps the card and asks for confirmation; deleteBankCard then asks for the payment
 * password, whose result sends the delete request.
 */
class BankCardMenuItemClickListener implements OnMenuItemClickListener {
	final BankCardManagerActivity activity;
	BankCardMenuItemClickListener(BankCardManagerActivity activity){this.activity=activity;}
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		activity.bankCard = (BankCard) activity.adapter.getItem(position);
		D.show(activity, "提示", "确定删除该银行卡吗？", "取消", "删除", activity.deleteBankCard);
		return false;
	}
}
