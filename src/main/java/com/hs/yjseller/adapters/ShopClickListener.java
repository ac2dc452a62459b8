/*
 * Handles a tap on a searched shop. If it is the user's own shop, the adapter's alert is shown;
 * otherwise the shop goes to the adapter's item callback when one is set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.ShopExpand;

class ShopClickListener implements View.OnClickListener {
	final FriendSearchAdapter adapter;
	final ShopExpand shop;

	ShopClickListener(FriendSearchAdapter adapter, ShopExpand shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		// This compares by the current shop's id, so a null id there throws.
		if (VkerApplication.getInstance().getShop().getShop_id()
				.equals(shop.getShop_id())) {
			adapter.showAlert();
		} else {
			if(adapter.itemCLick!=null){
				adapter.itemCLick.onClick(shop);
			}
		}
	}

}
