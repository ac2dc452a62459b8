/*
 * Sets the height of the coupon dialog's couponReLay container from the mode given at
 * construction. Mode 1 gives 310 dp, mode 2 gives 340 dp, and any other value gives 410 dp, each
 * converted to pixels for the dialog.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.ViewGroup;

import com.hs.yjseller.utils.DensityUtil;

class IndexCouponLayoutRunnable implements Runnable {
    final int mode;
    final IndexCouponDialog dialog;

    IndexCouponLayoutRunnable(IndexCouponDialog dialog, int i)
    {
        this.dialog = dialog;
        mode = i;
    }

    @Override
    public void run()
    {
        ViewGroup.LayoutParams layoutparams = dialog.couponReLay.getLayoutParams();
        if(mode == 1)
        {
            layoutparams.height = DensityUtil.dp2px(dialog, 310F);
            // Only mode 1 removes the shared moreView footer from the no_use_coupon list. The
            // other modes leave the list's footers as they are.
            dialog.no_use_coupon.removeFooterView(IndexCouponDialog.moreView);
        } else
        if(mode == 2)
            layoutparams.height = DensityUtil.dp2px(dialog, 340F);
        else
            layoutparams.height = DensityUtil.dp2px(dialog, 410F);
        // The changed params object is set back on the view so the new height takes effect.
        dialog.couponReLay.setLayoutParams(layoutparams);
    }
}
