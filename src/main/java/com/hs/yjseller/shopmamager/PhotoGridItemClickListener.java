/*
 * Opens TempPreviewActivity for a result with the tapped photo's path plus the activity's
 * template, decoration info, template response and slideshow flag, using
 * PREVIEW_TEMPLATE_REQUEST_CODE.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;
import android.widget.AdapterView;

/** A tapped photo opens the template preview with it as the cover or slideshow image. */
class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final SelectGridPhotoActivity activity;

    PhotoGridItemClickListener(SelectGridPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem(position) must return a non-null item, since its path is read directly.
        TempPreviewActivity.startActivityForResult(activity, SelectGridPhotoActivity.PREVIEW_TEMPLATE_REQUEST_CODE,
                activity.photoGridAdapter.getItem(position).getPath(), activity.shopDecorationTemplate, activity.shopDecorationInfo,
                activity.shopDecorationTemplateResponseObj, activity.isSlideshow);
    }
}
