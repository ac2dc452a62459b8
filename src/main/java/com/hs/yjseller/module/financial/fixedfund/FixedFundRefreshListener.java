/*
 * Pages the product list. A header pull resets the page number to 1 and a footer pull adds one.
 * Each then calls getProductList, which must see the page number already updated.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class FixedFundRefreshListener implements ExRecyclerView.OnRefreshListener {
  final FixedFundActivity activity;

  FixedFundRefreshListener(FixedFundActivity activity) {
    this.activity = activity;
  }

  public void onHeaderRefresh() {
    activity.pageNum = 1;
    activity.getProductList();
  }

  public void onFooterRefresh() {
    activity.pageNum = (1 + activity.pageNum);
    activity.getProductList();
  }
}
