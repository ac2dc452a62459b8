/*
 * Lists BankCard entries, choosing one of two row layouts by whether the context is a
 * BankCardManagerActivity. The same check later decides whether bank name and card type go into
 * separate views or one combined line. Optional arrow and checkbox views reflect the cash-account
 * flag and selectedPosition. Account numbers are masked down to their last four characters.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.icenter.bank.BankCardManagerActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
	private Context context;
	private List<BankCard> data;
	/**
	 * Starts at 0, so the first row is checked until setSelectedPosition is called. Changing it
	 * does not refresh the list by itself.
	 */
	private int selectedPosition;

	public BankCardListAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<BankCard> getData() {
		return data;
	}

	public void setData(List<BankCard> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list rather than failing.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if (context instanceof BankCardManagerActivity) {
				convertView = View.inflate(context, R.layout.item_my_bank_card2,
						null);
			} else {
				convertView = View.inflate(context, R.layout.item_bank_card,
						null);
			}
			// The holder looks up its views once per inflated row and is reused through the tag on
			// every later bind.
			BankCardViewHolder2 viewHolder = new BankCardViewHolder2(this, convertView);
			convertView.setTag(viewHolder);
		}
		
		
		BankCard bankCard = data.get(position);
		BankCardViewHolder2 viewHolder = (BankCardViewHolder2) convertView.getTag();
		// An empty logo or icon URL falls back to the default picture, so a recycled row never
		// keeps the previous card's image.
		if(!TextUtils.isEmpty(bankCard.getBank_logo())){
			ImageLoaderUtil.display(context, bankCard.getBank_logo(), viewHolder.logoImage);
		}else{
			viewHolder.logoImage.setImageResource(R.drawable.pub_pic_default);
		}
		if(!TextUtils.isEmpty(bankCard.getBank_icon())){
			ImageLoaderUtil.display(context, bankCard.getBank_icon(), viewHolder.bankIcon);
		}else{
			viewHolder.bankIcon.setImageResource(R.drawable.pub_pic_default);
		}
		String cardType = bankCard.getCard_type_name() != null ? bankCard
				.getCard_type_name() : "";
		if (context instanceof BankCardManagerActivity) {
			viewHolder.cardNumberText.setText(bankCard.getBank_name());
			viewHolder.cardTypeText.setText(cardType);
		} else {
			viewHolder.cardNumberText.setText(bankCard.getBank_name() + "    "
					+ cardType);
		}
		// Both optional views are null-checked because the holder may have no arrow or checkbox
		// view for the chosen layout.
		if (viewHolder.arrowImage != null) {
			if (bankCard.isCashAccount()) {
				viewHolder.arrowImage.setVisibility(View.VISIBLE);
			} else {
				viewHolder.arrowImage.setVisibility(View.INVISIBLE);
			}
		}
		if (viewHolder.checkBox != null) {
			// Only the row at selectedPosition is checked. Every other row is explicitly unchecked
			// so that recycled rows do not stay checked.
			if (selectedPosition == position) {
				viewHolder.checkBox.setChecked(true);
			} else{
				viewHolder.checkBox.setChecked(false);
			}
		}
		viewHolder.bankNameText.setText(spiltCardNum(bankCard.getAccount()));
		return convertView;
	}
	
	private String spiltCardNum(String cardNumber){
		if(TextUtils.isEmpty(cardNumber)){
			return "";
		}else{
			// Needs at least four characters, since substring would throw on a shorter value. For
			// example, "6222020012345678" becomes "**** **** **** 5678".
			return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
		}
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
