/*
 * Handles both the drawing of each voucher item and taps on it within the DragLinearView.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.ImageView;
import com.hs.yjseller.ordermanager.ShowPhotoActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.DragLinearView;

/**
 * Shows each refund voucher picture and opens the photo viewer on the tapped one.
 */
class VoucherItemViewListener implements DragLinearView.OnItemViewListener {
    final BuyerRefundInfoDetailActivity activity;

    VoucherItemViewListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onAddItem(ImageView imageView, Object data) {
        if (data != null) {
            // The item's data is used as the image URL through toString. A null item is left
            // blank.
            ImageLoaderUtil.display(activity, data.toString(), imageView);
        }
    }

    public void onItemClick(View view, Object data) {
        // The tapped URL must be in imageUrlList. Its index there opens the viewer, so the third
        // URL starts at index 2.
        if (data != null && activity.imageUrlList != null && activity.imageUrlList.contains(data.toString())) {
            ShowPhotoActivity.startActivity(activity, activity.imageUrlList, activity.imageUrlList.indexOf(data.toString()));
        }
    }
}
