/*
 * Opens the personal info screen for the shop tapped in FindMasterActivity's result list.
 */
package com.hs.yjseller.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.Shop;

class FindMasterActivityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FindMasterActivity activity;

    FindMasterActivityItemClickListener(FindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast assumes every adapter item is a Shop. Only the shop id is passed on, with null
        // as the third argument.
        Shop shop = (Shop) adapterView.getItemAtPosition(i);
        PersonalInfoActivity.startActivity(activity, shop.getShop_id(), null);
    }
}
