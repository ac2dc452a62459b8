/*
 * Result-list click listener that reads the tapped row's item and opens PersonalInfoActivity for
 * its shop id, with null as the last argument.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.Shop;

class FriendSearchResultClickListener implements AdapterView.OnItemClickListener {

    final FriendSearchActivity activity;

    FriendSearchResultClickListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list's adapter must return Shop items; any other type throws ClassCastException
        // here.
        Shop shop = (Shop) adapterView.getItemAtPosition(i);
        PersonalInfoActivity.startActivity(activity, shop.getShop_id(), null);
    }
}
