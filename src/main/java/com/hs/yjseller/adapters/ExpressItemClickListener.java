/*
 * Records its row position as the ExpressAdapter's selectedPosition, then calls
 * notifyDataSetChanged so the list rebinds its rows with the new selection.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class ExpressItemClickListener implements View.OnClickListener {
    final ExpressAdapter adapter;
    final int position;

    ExpressItemClickListener(ExpressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
