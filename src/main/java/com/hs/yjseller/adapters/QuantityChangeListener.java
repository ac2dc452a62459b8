/*
 * Applies quantity changes from a NumberCreaseView to one shopping-cart row. It then recomputes
 * the cart totals and the promotion of that row's group only.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;
import com.hs.yjseller.view.NumberCreaseView;

import java.util.ArrayList;

	class QuantityChangeListener implements NumberCreaseView.OnChangedListener{
		final FragmentShopCarAdapter adapter;
		final int position;
		final MarketProduct cellItem;
		QuantityChangeListener(FragmentShopCarAdapter adapter,int position,MarketProduct cellItem){
			this.adapter = adapter;
			this.position = position;
			this.cellItem = cellItem;
		}
		@Override
		public void onChanged(View v,int quantity) {
			CarStatusMap carMap = adapter.map.get(adapter.getParentPos(position));
			// Changes are dropped while the owning group's parentStatus is 0 or 2.
			if(carMap.parentStatus==0
					|| carMap.parentStatus==2){
				return;
			}
			// The comparison uses the item captured at construction, but the write goes to the
			// item at the view tag's position. parseInt throws if goods_num is not numeric.
			if(Integer.parseInt(cellItem.getSelect_sku().getGoods_num())!=quantity){
				int arrayPosition=(Integer)v.getTag();
				MarketProduct cellItem = (MarketProduct)adapter.getItem(arrayPosition);
				cellItem.getSelect_sku().setGoods_num(String.valueOf(quantity));
				adapter.notifyDataSetChanged();
				adapter.getCheckboxStatusAndPrice();
				// Only the changed item's group is passed, so promotions of other groups are not
				// recalculated.
				ArrayList<CarStatusMap> arrayDate = new ArrayList<CarStatusMap>();
				int parentPos = adapter.getParentPos(arrayPosition);
				arrayDate.add(adapter.map.get(parentPos));
				
				adapter.calcPromotion(arrayDate);
			}
		}
	}
