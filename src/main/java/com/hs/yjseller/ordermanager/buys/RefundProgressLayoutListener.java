/*
 * Runs after the first layout pass, when the width of the progress details is known.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Once laid out, keeps the full height of the progress details for the expand animation; they start collapsed.
 */
class RefundProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BuyerRefundInfoDetailActivity activity;

    RefundProgressLayoutListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        LinearLayout lay = activity.refundProgressReasonLinLay;
        // The listener is removed on its first call, so the measuring and resizing below happen
        // only once.
        lay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Measured at its laid-out width with unbounded height, which gives the full content
        // height even while the params hold it smaller.
        lay.measure(View.MeasureSpec.makeMeasureSpec(lay.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        activity.refundProgressReasonLinLayHeight = lay.getMeasuredHeight();
        ViewGroup.LayoutParams params = lay.getLayoutParams();
        if (params.height != 0) {
            // A negative height (MATCH_PARENT or WRAP_CONTENT) becomes 0, collapsed. Any other
            // nonzero height becomes the measured height. A height of 0 is left as it is.
            params.height = params.height < 0 ? 0 : activity.refundProgressReasonLinLayHeight;
            lay.setLayoutParams(params);
        }
    }
}
