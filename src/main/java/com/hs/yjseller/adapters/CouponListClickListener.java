/*
 * Handles taps on statistic_view in a coupon list row. The position given through setPosition
 * selects a CouponItem from the adapter list, the item's segue opens the target page, and a coupon
 * statistic tagged use is logged with the coupon's pid.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class CouponListClickListener implements View.OnClickListener {
	final CouponListAdapter adapter;
  	private int position ;

	CouponListClickListener(CouponListAdapter adapter) {
		this.adapter = adapter;
		// -1 means no row is bound yet; onClick ignores taps until setPosition supplies a value of
		// 0 or more.
		position = -1;
	}

	public void setPosition(int position){
		this.position = position;
	}


	@Override
	public void onClick(View view) {

        switch (view.getId()) {

            case R.id.statistic_view:
                if (position > -1) {
                    // A stale position at or past the list size throws IndexOutOfBoundsException.
                    CouponItem item = adapter.list.get(position);
                    //事件统计
                    GlobalPageSegue segue = item.getCouponInfo().getSegue();
                    // Both the navigation and the statistic depend on a non-null segue.
                    if (segue != null) {
                        WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(adapter.context, null);
                        webViewNativeMethodController.segueAppSpecifiedPages(segue);
                        IStatistics.getInstance(adapter.context).pageStatisticCoupon("use", item.getCouponInfo().getPid());
                    }
                }
                break;

        }
	}
}
