/*
 * A long press on the photo opens the save/share option dialog; returning false leaves the event
 * unconsumed.
 */
package com.hs.yjseller.common;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {

    final ImageViewerActivity activity;

    PhotoLongClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.showSaveTipDialog();
        return false;
    }

}
