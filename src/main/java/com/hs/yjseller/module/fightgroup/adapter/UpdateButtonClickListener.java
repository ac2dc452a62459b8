/*
 * Click handler bound to one row position fixed at construction; a click forwards that position to
 * the adapter's updateListener.update.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import android.view.View;

class UpdateButtonClickListener implements View.OnClickListener {
    final GBGoodsListAdapter goodsListAdapter;
    final int position;

    UpdateButtonClickListener(final GBGoodsListAdapter adapter, int position) {
        this.goodsListAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        goodsListAdapter.updateListener.update(position);
    }
}
