package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ResponseTaobaoItemObject;

/**
 * Toggles the row's goods in the selection (keyed by auction id), redraws the list and reports
 * the new selected count.
 */
class MoveHouseItemClick implements View.OnClickListener {
    private int position;
    final MoveHouseSelectGoodsAdapter adapter;

    MoveHouseItemClick(MoveHouseSelectGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ResponseTaobaoItemObject object = adapter.dataList.get(position);
        if (adapter.selectedMap.remove(object.getAuctionId()) == null) {
            adapter.selectedMap.put(object.getAuctionId(), object);
        }
        adapter.notifyDataSetChanged();
        if (adapter.onCheckBoxCLicker != null) {
            adapter.onCheckBoxCLicker.selectedCount(adapter.selectedMap.size());
        }
    }
}
