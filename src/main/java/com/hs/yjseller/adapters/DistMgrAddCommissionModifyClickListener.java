/*
 * Reads a row position from the clicked view's tag and passes it to onModify on the adapter's
 * context. That context must implement DistMgrAddCommissionAdapter$OnModifyListener, otherwise the
 * cast throws.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class DistMgrAddCommissionModifyClickListener implements View.OnClickListener {
  final DistMgrAddCommissionAdapter adapter;
  
  DistMgrAddCommissionModifyClickListener(DistMgrAddCommissionAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View v) {
        int position = (Integer) v.getTag();
        ((DistMgrAddCommissionAdapter$OnModifyListener) adapter.context).onModify(position);
  }
}
