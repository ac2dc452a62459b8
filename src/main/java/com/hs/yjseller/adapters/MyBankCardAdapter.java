/*
 * Lists payout accounts using two row layouts: Alipay accounts (view type 1) and bank cards (view
 * type 0). A row's type decides which layout is inflated and which holder fields are filled. Bank
 * rows show the bank name, a masked holder name, a masked card number and the bank logo.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyBankCardAdapter extends CustomBaseAdapter<BankCard> {
	public MyBankCardAdapter(Activity context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, matching the values 0 and 1 returned by getItemViewType.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		BankCard bankCard = dataList.get(position);
		// A row with a null finance counts as a bank card, type 0.
		if (bankCard.getFinance() != null && bankCard.getFinance().isAliPay()) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder = null;
		if (convertView == null) {
			holder = new BankCardViewHolder(this);
			// The layout is chosen only when a view is inflated; a recycled convertView has the
			// same type, so the holder fields it needs are already set.
			switch (getItemViewType(position)) {
				case 0:
					convertView = inflater.inflate(R.layout.bankcard_item, null);
					holder.logo = (CircleImageView) convertView.findViewById(R.id.bank_logo);
					holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
					holder.cardNum = (TextView) convertView.findViewById(R.id.bank_num);
					holder.accountName = (TextView) convertView.findViewById(R.id.tv_account_holder);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.alipay_item, null);
					holder.alipayAccount = (TextView) convertView
							.findViewById(R.id.alipay_account);
					break;
			}
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		BankCard bankCard = dataList.get(position);
		if (bankCard.getFinance() != null && bankCard.getFinance().isAliPay()) {
			holder.alipayAccount.setText(bankCard.getFinance().getWom_alipay_account());
		} else {
			if (bankCard.getFinance() != null) {
				holder.bankName.setText(bankCard.getFinance().getWom_bank());
				holder.accountName.setText(formatName(bankCard.getFinance().getWom_account_name()));
				holder.cardNum.setText(formatBankCardNum(bankCard.getFinance().getWom_account_num()));
			} else {
				// Blanks the text fields so that a recycled row does not show the previous card.
				holder.bankName.setText("");
				holder.accountName.setText("");
				holder.cardNum.setText("");
			}
			DisplayImageOptions options = new Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageForEmptyUri(R.drawable.icon_default_img)
					.showImageOnFail(R.drawable.icon_default_img).build();
			ImageLoaderUtil.displayImage(context, bankCard.getBank_logo(),
					holder.logo, options);
		}
		return convertView;
	}

	/**
	 * Replaces every character except the last four with * and adds a space after every fourth
	 * character, so "1234567890123456" becomes "**** **** **** 3456 " (with a trailing space).
	 * Null or empty input gives "".
	 */
	private String formatBankCardNum(String num) {
		String result = "";
		if(!Util.isEmpty(num)) {
			StringBuffer buffer = new StringBuffer();
			for(int i =0; i<num.length(); i++) {
				if(i >= num.length() -1 - 3) {
					buffer.append(num.charAt(i));
				} else {
					buffer.append("*");
				}
				if((i+1) % 4 == 0) {
					buffer.append(" ");
				}
			}

			result = buffer.toString();
		}

		return result;
	}

	/**
	 * Masks every character except the last, so "ABC" becomes "**C"; a null, empty or
	 * one-character name gives "".
	 */
	private String formatName(String name) {
		String result = "";
		if(!Util.isEmpty(name) && name.length() > 1) {
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i<name.length(); i++) {
				if(i != name.length() - 1) {
					buffer.append("*");
				} else {
					buffer.append(name.charAt(i));
				}
			}

			result = buffer.toString();
		}

		return result;
	}
}
