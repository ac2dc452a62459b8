package com.hs.yjseller.market;

import android.view.View;
import android.widget.AdapterView;

/** A platform tap shares goods on the shelves at once; goods off the shelves are shelved first and shared when that succeeds. */
class ShareGridItemClickListener implements AdapterView.OnItemClickListener {
    final ProductOperateActivity activity;

    ShareGridItemClickListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.marketProductDetail == null) {
            return;
        }
        activity.sharePosition = position;
        if (activity.marketProductDetail.isShelvesStatus()) {
            activity.share();
        } else {
            activity.upShelvesClick();
        }
    }
}
