/*
 * Shows the order's images in a DragLinearView and opens ShowPhotoActivity on a tap. onAddItem
 * loads only http or https URLs and caches them in memory and on disk. onItemClick finds the
 * tapped URL in imageUrlList and starts the viewer at that index.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

class OrderImageItemListener implements DragLinearView.OnItemViewListener {
    final OrdersActivistActivity activity;

    OrderImageItemListener(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onAddItem(ImageView imageView, Object data) {
        if (Util.isEmpty(data)) {
            return;
        }
        // Data without a web scheme, such as a local path, is skipped and leaves the ImageView as
        // it was.
        if (data.toString().toLowerCase().startsWith("http://") || data.toString().toLowerCase().startsWith("https://")) {
            com.nostra13.universalimageloader.core.DisplayImageOptions opt = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .preProcessor(new com.hs.yjseller.utils.BitmapPreProcessor(imageView.getLayoutParams().width, imageView.getLayoutParams().height))
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.qg_default_10).showImageForEmptyUri(R.drawable.qg_default_10).build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.toString(), imageView, opt);
        }

    }

    public void onItemClick(View view, Object data) {
        // Nothing happens when there is no data or no URL to show.
        if (data == null || activity.imageUrlList == null || activity.imageUrlList.size() == 0) {
            return;
        }
        // The index defaults to the first image when the tapped URL is not in the list; tapping
        // the third of three URLs opens the viewer at index 2.
        int position = 0;
        for (int i = 0; i < activity.imageUrlList.size(); i++) {
            String url = activity.imageUrlList.get(i);
            // The match is exact and case-sensitive, and the first equal URL wins when the list
            // has duplicates.
            if (url.equals(data.toString())) {
                position = i;
                break;
            }
        }
        ShowPhotoActivity.startActivity(activity, activity.imageUrlList, position);
    }
}
