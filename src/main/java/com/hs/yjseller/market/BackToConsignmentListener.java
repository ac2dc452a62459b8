/*
 * On click, goes back to the consignment screen through SysUtil.backClearTop and then finishes the
 * shop activity itself.
 */
package com.hs.yjseller.market;

import android.view.View;

import com.hs.yjseller.utils.SysUtil;

class BackToConsignmentListener
        implements View.OnClickListener {
    final BusinessShopActivity activity;

    BackToConsignmentListener(BusinessShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SysUtil.backClearTop(this.activity, ConsignmentActivity_.class);
        this.activity.finish();
    }
}
