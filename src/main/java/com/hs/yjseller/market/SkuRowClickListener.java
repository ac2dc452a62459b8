/*
 * Handles a click for one SKU row: when a single row is left it clears that row instead of
 * removing it, otherwise it removes the row.
 */
package com.hs.yjseller.market;

import android.view.View;
import android.widget.EditText;

import com.hs.yjseller.R;

class SkuRowClickListener implements View.OnClickListener{
  final AddSelfRunActivity activity;
  final View view;

  SkuRowClickListener(AddSelfRunActivity activity, View view){
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // The last row stays in the list, so its price is blanked, its cost and commission parts are
    // hidden and the add label is reset.
    if (activity.skuLinLay.getChildCount() == 1) {
      View child =activity. skuLinLay.getChildAt(0);
      ((EditText) view.findViewById(R.id.item_price_et)).setText("");
      child.findViewById(R.id.item_cost_split).setVisibility(View.GONE);
      child.findViewById(R.id.item_commition_layout).setVisibility(View.GONE);
      activity.addSpecTxtView.setText("添加商品规格");
    } else {
      activity.skuLinLay.removeView(view);
    }
    // Runs in both branches, so the commission matches the rows that remain.
    activity.calCommission();
  }
}
