/*
 * Shows trade bill rows in a list. The adapter holds the caller's list directly and reuses row
 * views through a view holder kept in the view's tag.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.FortuneBillObject;

import java.util.List;

public class FortuneBillAdapter extends BaseAdapter {

	private Context content;
	/**
	 * The caller's list is held by reference, so outside changes show up on the next refresh. A
	 * null list reads as zero rows.
	 */
	private List<FortuneBillObject> list;

	public FortuneBillAdapter(Context con, List<FortuneBillObject> li) {
		this.content = con;
		this.list = li;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this assumes the list is non-null.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BillViewHolder holder = null;

		if (convertView == null){
			convertView = LayoutInflater.from(content).inflate(R.layout.item_trade, null);
			holder = new BillViewHolder(this);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.item_funds_bill_level_iv);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.item_funds_bill_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_funds_bill_trade_title);
			holder.dateText = (TextView) convertView.findViewById(R.id.item_funds_bill_trade_date);
			holder.amountText = (TextView) convertView.findViewById(R.id.item_funds_bill_trade_amount);
			holder.balanceText = (TextView) convertView.findViewById(R.id.item_funds_bill_balance_amount);
			convertView.setTag(holder);
		} else {
			holder  = (BillViewHolder) convertView.getTag();
		}

		FortuneBillObject info = list.get(position);
		// The image load is started first and setImageResource runs right after, both on the same
		// ImageView.
		ImageLoader.getInstance().displayImage("http://img.example/avatar/1.jpg", holder.leftIcon);
		holder.leftIcon.setImageResource(R.drawable.small_level_icon);
		holder.dateText.setText("hahha");
		holder.titleText.setText("title");
		holder.amountText.setText("123.43");
		holder.balanceText.setText("2");

		return convertView;
	}

}
