/*
 * Runs once the row is laid out to size an earn-row icon. It takes the row layout's measured
 * height, raises it to at least 43dp, and applies it to the image's layout params. It then loads
 * the item's icon URL and, when a fragment is attached, records heights per position in the
 * fragment's two maps.
 */
package com.hs.yjseller.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.net.bean.model.MultiActionItem;

class ImageSizeRunnable implements Runnable {
    final FragmentEarnAdapter adapter;
    final LinearLayout layout;
    final LinearLayout headLayout;
    final ImageView imageView;
    final MultiActionItem item;
    final int position;

    ImageSizeRunnable(FragmentEarnAdapter adapter, LinearLayout layout, ImageView imageView, MultiActionItem item, int position, LinearLayout headLayout) {
        this.adapter = adapter;
        this.layout = layout;
        this.imageView = imageView;
        this.item = item;
        this.position = position;
        this.headLayout = headLayout;
    }

    @Override
    public void run() {
        // Measured height is 0 before a measure pass, so this must run after layout. A row shorter
        // than 43dp, for example 30dp, still gets a 43dp image.
        int height = layout.getMeasuredHeight();
        int minHeight = DensityUtil.dp2px(adapter.context, 43);
        if (height < minHeight) {
            height = minHeight;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        ImageLoaderUtil.displayImage(adapter.context, item.getIconUrl(),
                imageView, adapter.getDisplayImageOptions());
        if (null != adapter.fragment) {
            // Despite the map names, the head map receives the header's measured height and the
            // tip map the clamped image height, both keyed by list position.
            adapter.fragment.getEarnHeadViewWidths().put(position, headLayout.getMeasuredHeight());
            adapter.fragment.getEarnTipViewWidths().put(position, height);
        }
    }
}
