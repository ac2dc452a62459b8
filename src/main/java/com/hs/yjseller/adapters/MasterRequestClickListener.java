/*
 * Decides what happens when a shop row's request button is tapped. The row position comes from the
 * view's tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.homepage.RequestMasterActivity;
import com.hs.yjseller.utils.Util;

class MasterRequestClickListener implements View.OnClickListener {

    final MasterAdapter adapter;// 外部类 Adapter

    MasterRequestClickListener(MasterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter must have stored an Integer position in the tag.
        int position = (Integer) v.getTag();
        Shop shop = adapter.getItem(position);
        // If the row is the current user's own shop, the adapter shows its alert and nothing else
        // runs.
        if (VkerApplication.getInstance().getShop().getShop_id().equals(shop.getShop_id())) {
            adapter.showAlert();

        } else if (!Util.isEmpty(VkerApplication.getInstance().getShop().getMaster_shop_id()) && !VkerApplication.getInstance().getShop().getMaster_shop_id().equals("0")) {
            // Reached when the current shop already has a master shop id that is neither empty nor
            // "0".
            adapter.showNoRequestMasterDialog();
        } else {
            // Otherwise the request screen opens for the tapped shop's id.
            RequestMasterActivity.startActivity(adapter.context, shop.getShop_id());
        }

    }
}
