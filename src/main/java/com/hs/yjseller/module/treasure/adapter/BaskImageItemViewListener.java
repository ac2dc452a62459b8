package com.hs.yjseller.module.treasure.adapter;

import android.widget.ImageView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.PhotoViewPagerPopWindow;
import com.hs.yjseller.view.DragLinearView;

import java.util.List;

/**
 * Shows each voucher image of a bask entry; a tap opens the images full screen at the tapped one.
 */
class BaskImageItemViewListener implements DragLinearView.OnItemViewListener {
    final BaskHolder holder;
    final List<String> itemImages;

    BaskImageItemViewListener(BaskHolder holder, List<String> itemImages) {
        this.holder = holder;
        this.itemImages = itemImages;
    }

    @Override
    public void onAddItem(ImageView imageView, Object data) {
        ImageLoaderUtil.displayImage(holder.context, (String) data, imageView);
    }

    @Override
    public void onPreClick(int index) {
        new PhotoViewPagerPopWindow(holder.context).show(index, itemImages);
    }
}
