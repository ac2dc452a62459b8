/*
 * Shows withdrawal records as rows of date plus a horizontal amount bar whose width scales with
 * each amount. Calling setList stores the list and then recomputes the largest amount, and getView
 * divides by that value to size every bar. Rows whose pay status is present and not "1" get a
 * different background colour from the rest.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.FlowWithdrawalObject;
import com.hs.yjseller.utils.DateParser;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillCashFlowListAdapter extends BaseAdapter{
	private static final int DEFAULT_NUMBER_VIEW_WIDTH = 150;
	private static final int DEFAULT_DATE_VIEW_WIDTH = 120;
	private static final int DEFAULT_NUMBER_VIEW_MIN_WIDTH = 100;

	/**
	 * Largest amount in the current list, used as the divisor for bar widths; starts at 1 and
	 * keeps its last value when a new list is empty.
	 */
	private double max_value = 1;

	public BillCashFlowListAdapter(Context context) {
		super(context);
	}

	@Override
	public void setList(List list) {
		// The base class must store the list first, because getMaxValue reads the inherited list
		// field.
		super.setList(list);
		getMaxValue();
	}


	/**
	 * Parses every item's amount as a double and keeps the largest; an amount string that is not a
	 * number makes Double.valueOf throw out of setList.
	 */
	private void getMaxValue() {
		List<Double> totali_temp = new ArrayList<Double>();
		// An empty list is skipped because Collections.max throws on an empty collection.
		if(list.size() > 0){
			for(int i = 0; i < list.size(); i++){
				totali_temp.add(Double.valueOf(((FlowWithdrawalObject)list.get(i)).getWw_amount()));
			}
			max_value = Collections.max(totali_temp);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BillCashFlowViewHolder holder;
		if(convertView == null){
			// Row views are inflated once and then recycled, with the holder stored in the view
			// tag so later binds skip the findViewById lookups.
			convertView = inflater(R.layout.bill_cashflow_list_item);
			holder = new BillCashFlowViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.titleText_3);
			holder.amountText = (TextView) convertView.findViewById(R.id.amountText_3);
			convertView.setTag(holder);
		}else{
			holder = (BillCashFlowViewHolder)convertView.getTag();
		}
		FlowWithdrawalObject item = (FlowWithdrawalObject)list.get(position);
		// The apply time is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and redisplayed as
		// a date only.
		holder.titleText.setText(DateParser.timestamp2dateStringFormat4cashflow(DateParser.dateString2timestamp(item.getWw_apply_time(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
		holder.amountText.setText(item.getWw_amount());
		// The context must be an Activity, or this cast throws.
		int screen_width = Util.getScreenWidth((Activity) context);

		// bar width grows with the amount relative to the largest one, capped at the space beside the date
		double wd = (screen_width - Util.dpToPx(context.getResources(), 120.0F))*Double.valueOf(item.getWw_amount())/max_value+DEFAULT_NUMBER_VIEW_WIDTH;
		// Example: screen 1080 px with 120 dp = 360 px leaves 720; amount 50 of max 100 gives
		// 720*0.5+150 = 510, while amount 100 gives 870 and is cut back to 720.
		if(wd > (screen_width - Util.dpToPx(context.getResources(), 120.0F))){
			wd = screen_width - Util.dpToPx(context.getResources(), 120.0F);
		}
		ViewGroup.LayoutParams lp = holder.amountText.getLayoutParams();
		lp.width = (int)wd;
		holder.amountText.setLayoutParams(lp);
		// A null or empty status is styled the same as "1"; every other value gets the alternate
		// colour, and both branches set a colour so recycled rows never keep an old one.
		if(!Util.isEmpty(item.getWw_pay_status()) && !item.getWw_pay_status().equals("1")){
			holder.titleText.setBackgroundColor(context.getResources().getColor(R.color.shop_car_text));
			holder.amountText.setBackgroundColor(context.getResources().getColor(R.color.shop_car_text));
		}else{
			holder.titleText.setBackgroundColor(context.getResources().getColor(R.color.cash_flow_item_bg));
			holder.amountText.setBackgroundColor(context.getResources().getColor(R.color.cash_flow_item_bg));
		}
		return convertView;
	}
}
