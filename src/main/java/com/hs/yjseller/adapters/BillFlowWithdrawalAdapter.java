/*
 * Lists withdrawal records as date, formatted amount and a bar whose width grows linearly with the
 * amount. addAllDataListAndCalMax appends records and raises the running maximum, and calLineWidth
 * maps each amount onto a width from that maximum. getView also picks a status background and
 * hides the divider under the last row.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.FlowWithdrawal;
import com.hs.yjseller.utils.DateUtil;

import java.util.List;

public class BillFlowWithdrawalAdapter extends
		CustomBaseAdapter<FlowWithdrawal> {
	/**
	 * Width bounds in pixels for the bar; the setters ignore 0 so these defaults stay in place.
	 */
	private int lineMinWidth = 200;
	private int lineMaxWidth = 500;
	/**
	 * Nothing in this class changes this from 0, so the mapping starts at amount 0.
	 */
	private float minAmountValue = 0;
	private float maxAmountValue = 0;
	private int noFightMoneyStatusColor;
	private int fightMoneyStatusColor;
	private int fightMoneyFailStatusColor;

	public BillFlowWithdrawalAdapter(Fragment context) {
		super(context);
		this.noFightMoneyStatusColor = this.context.getResources().getColor(
				R.color.progress_fore);
		this.fightMoneyStatusColor = this.context.getResources().getColor(
				R.color.fight_money_status);
		this.fightMoneyFailStatusColor = this.context.getResources()
				.getColor(R.color.text_color_red);
	}

	/**
	 * The maximum only grows, across calls; amounts that fail to parse are logged and skipped but
	 * the records are still added.
	 */
	public void addAllDataListAndCalMax(List<FlowWithdrawal> flowWithdrawals) {
		if (flowWithdrawals != null) {
			dataList.addAll(flowWithdrawals);
			for (FlowWithdrawal flowWithdrawal : flowWithdrawals) {
				try {
					float amount = Float.parseFloat(flowWithdrawal
							.getWw_amount());
					maxAmountValue = Math.max(maxAmountValue, amount);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Slope a is the width range divided by the amount range, raised to at least 1. Example: max
	 * 150 gives a = 300/150 = 2, so amount 100 maps to 2*100+200 = 400. With max 1000 the slope
	 * 0.3 is raised to 1, so amount 1000 gives 1200, past lineMaxWidth.
	 */
	private int calLineWidth(String amount) {
		int lineWidth = lineMinWidth;
		try {
			float f_amount = Float.parseFloat(amount);
			float a = (lineMaxWidth - lineMinWidth)
					/ (maxAmountValue - minAmountValue);
			if (a < 1.0f) {
				a = 1.0f;
			}
			// linear mapping y = a * x + b, with b chosen so that minAmountValue maps to lineMinWidth
			float y = a * f_amount + (lineMinWidth - a * minAmountValue);
			// A non-positive result, such as from a negative amount, falls back to the minimum
			// width.
			if (y <= 0.0f) {
				y = lineMinWidth;
			}
			lineWidth = (int) y;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lineWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillFlowWithdrawalViewHolder holder;
		if (convertView == null) {
			holder = new BillFlowWithdrawalViewHolder(this);
			convertView = inflater.inflate(
					R.layout.bill_flow_withdrawal_list_item, null);
			holder.layout = (RelativeLayout) convertView
					.findViewById(2131625750);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.status_text);
			holder.amountText = (TextView) convertView
					.findViewById(2131625753);
			holder.titleText = (TextView) convertView
					.findViewById(2131625752);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (BillFlowWithdrawalViewHolder) convertView.getTag();
		}
		FlowWithdrawal item = dataList.get(position);
		holder.titleText.setText(DateUtil.toPattern(item.getWw_apply_time(),
				"yyyy-MM-dd"));

		holder.amountText.setText(item.getFormatWwRealAmount());

		ViewGroup.LayoutParams params = holder.layout.getLayoutParams();
		// Layout params can be null before the row is attached, in which case the width is left
		// unchanged.
		if (params != null) {
			params.width = calLineWidth(item.getWw_amount());
			holder.layout.setLayoutParams(params);
		}

		// Three states: success background, failure background, or the unread one for anything
		// else.
		if (item.isFightMoneyStatus()) {
			holder.statusText
					.setBackgroundResource(R.drawable.bill_item_bg_withdraw_success);
		} else if (item.isUnFightMoneyStatus()) {
			holder.statusText
					.setBackgroundResource(R.drawable.bill_item_bg_withdraw_fail);
		} else {
			holder.statusText
					.setBackgroundResource(R.drawable.bill_item_bg_unread);
		}
		
		// The divider is set in both branches because rows are recycled and may have been the last
		// row before.
		if(position==getCount()-1){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public int getLineMinWidth() {
		return lineMinWidth;
	}

	public void setLineMinWidth(int lineMinWidth) {
		if (lineMinWidth != 0) {
			this.lineMinWidth = lineMinWidth;
		}
	}

	public int getLineMaxWidth() {
		return lineMaxWidth;
	}

	public void setLineMaxWidth(int lineMaxWidth) {
		if (lineMaxWidth != 0) {
			this.lineMaxWidth = lineMaxWidth;
		}
	}

}
