/*
 * Flips a row's check state when it is tapped and shows the matching image.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

class DistMgrGoodsCheckClickListener implements View.OnClickListener {
    final DistMgrGoodsAdapter adapter;

    DistMgrGoodsCheckClickListener(DistMgrGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public void onClick(View v) {
        int position = (Integer) v.getTag();
        // A getCheck value of 1 counts as checked. Negating it turns 1 into false and any other
        // value into true, and the new value, read back, indexes iCheckResId.
        adapter.setCheck(position, !(adapter.getCheck(position) == 1 ? true : false));
        ((ImageView) v).setImageResource(adapter.iCheckResId[adapter.getCheck(position)]);
        adapter.notifyCheckboxStatusChange();
	}
}
