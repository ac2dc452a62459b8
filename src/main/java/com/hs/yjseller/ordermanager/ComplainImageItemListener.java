/*
 * Loads each image added to the complaint DragLinearView into its ImageView through
 * ImageLoaderUtil, and accepts both web URLs and local file paths. onAddItem builds display
 * options for each item, and onItemClick does nothing.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

class ComplainImageItemListener implements DragLinearView.OnItemViewListener {
    final ComplainCommitActivity activity;

    ComplainImageItemListener(ComplainCommitActivity complaincommitActivitypara) {
        super();
        activity = complaincommitActivitypara;
    }

    public void onAddItem(ImageView imageView, Object data) {
        // Data that Util.isEmpty rejects leaves the ImageView untouched.
        if (Util.isEmpty(data)) {
            return;
        }
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        // The scheme check is case-insensitive, and only remote images are cached on disk.
        if (data.toString().toLowerCase().startsWith("http://") || data.toString().toLowerCase().startsWith("https://")) {
            builder.cacheOnDisk(true);
        } else {
            data = "file:///" + (data.toString().startsWith("/") ? data.toString().replaceFirst("/", "") : data.toString());
        }
        // The preprocessor is sized from the ImageView's layout params, so those params must exist
        // before the item is added; the placeholder drawable shows while loading and for an empty
        // URI.
        com.nostra13.universalimageloader.core.DisplayImageOptions opt = builder.preProcessor(new com.hs.yjseller.utils.BitmapPreProcessor(imageView.getLayoutParams().width, imageView.getLayoutParams().height))
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).showImageOnLoading(R.drawable.qg_default_10).showImageForEmptyUri(R.drawable.qg_default_10).build();
        com.hs.yjseller.utils.ImageLoaderUtil.displayImage(activity, data.toString(), imageView, opt);
    }

    public void onItemClick(View view, Object obj) {
    }
}
