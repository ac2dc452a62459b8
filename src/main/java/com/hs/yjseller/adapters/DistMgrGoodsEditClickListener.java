/*
 * Passes the tapped row's position, taken from the view tag, to editGoods on the adapter context,
 * which must implement DistMgrGoodsAdapter$OnCheckboxClickListener. It then asks the adapter to
 * redraw its rows.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class DistMgrGoodsEditClickListener implements View.OnClickListener {
    final DistMgrGoodsAdapter adapter;

    DistMgrGoodsEditClickListener(DistMgrGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        ((DistMgrGoodsAdapter$OnCheckboxClickListener) adapter.context).editGoods(position);
        adapter.notifyDataSetChanged();
    }
}
