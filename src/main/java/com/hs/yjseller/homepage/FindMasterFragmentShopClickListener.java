/*
 * Opens the personal info screen for the shop tapped in FindMasterFragment's list, using the
 * fragment's host activity as context.
 */
package com.hs.yjseller.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.Shop;

class FindMasterFragmentShopClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FindMasterFragment fragment;

    FindMasterFragmentShopClickListener(FindMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Shop shop = (Shop) adapterView.getItemAtPosition(i);
        // getActivity() is null while the fragment is detached, so this relies on taps arriving
        // only while it is attached.
        PersonalInfoActivity.startActivity(fragment.getActivity(), shop.getShop_id(), null);
    }
}
