package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;

import java.util.ArrayList;

/**
 * Toggles the checkbox of the row position stored in the view tag, then refreshes the totals and the promotion.
 */
class CheckboxClickListener implements View.OnClickListener{
	
	final FragmentShopCarAdapter adapter;

	CheckboxClickListener(FragmentShopCarAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	    int position = (Integer)v.getTag();
	    adapter.setCellCheckbox(position);
		adapter.notifyDataSetChanged();
		adapter.getCheckboxStatusAndPrice();
		
		// Promotion is recalculated only for the group that owns the toggled row, after the
		// checkbox state and totals are refreshed.
		ArrayList<CarStatusMap> arrayDate = new ArrayList<CarStatusMap>();
		int parentPos = adapter.getParentPos(position);
		arrayDate.add(adapter.map.get(parentPos));
		
		adapter.calcPromotion(arrayDate);
		
	}

	
}
