/*
 * Click handler for one address row: it passes the row's AddressInfo and position to the adapter's
 * layoutClick callback, and does nothing while that callback is unset.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.AddressInfo;

class AddressItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressInfo info;
    final int position;

    AddressItemClickListener(AddressListAdapter adapter , AddressInfo info, int position){
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.layoutClick != null)
            adapter.layoutClick.chooseLayoutClick(info, position);
    }
}
