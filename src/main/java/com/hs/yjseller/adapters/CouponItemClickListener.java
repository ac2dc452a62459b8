/*
 * Responds to taps on the coupon item statistic view. It looks up the coupon at the stored
 * position in the adapter's list, opens the coupon's segue page through a
 * WebViewNativeMethodController, and records a coupon page statistic tagged tuanf with the
 * coupon's pid. setPosition has to be called before a click: position starts at -1, and a negative
 * position makes the click do nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class CouponItemClickListener implements View.OnClickListener {
  final CouponItemAdapter adapter;
  private int position ;

  CouponItemClickListener(CouponItemAdapter adapter) {
    this.adapter = adapter;
    position = -1;
  }

	public void setPosition(int position){
		this.position = position;
	}


  @Override
  public void onClick(View view) {

        switch (view.getId()) {

            case R.id.coupon_item_statistic_view:
                if (position > -1) {
                    // The position must be below adapter.list.size(), otherwise get throws
                    // IndexOutOfBoundsException.
                    CouponItem item = adapter.list.get(position);
                    //事件统计
                    GlobalPageSegue segue = item.getCouponInfo().getSegue();
                    // Without a segue there is no navigation and no statistic is recorded.
                    if (segue != null) {
                        WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(adapter.context, null);
                        webViewNativeMethodController.segueAppSpecifiedPages(segue);
                        IStatistics.getInstance(adapter.context).pageStatisticCoupon("tuanf", item.getCouponInfo().getPid());
                    }
                }
                break;

        }

  }
}
