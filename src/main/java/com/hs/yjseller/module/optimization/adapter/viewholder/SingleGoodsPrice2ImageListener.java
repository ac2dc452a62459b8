/*
 * Image-loading callback for a single product's second price label. When the image arrives, it
 * fixes the label's height at 14 dp and uses the bitmap as its background. When loading is
 * cancelled, it hands the same URI back to the holder's loadPrice2Img.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SingleGoodsPrice2ImageListener extends SimpleImageLoadingListener {

    final SingleGoodsViewHolder viewHolder;

    SingleGoodsPrice2ImageListener(SingleGoodsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The params object is changed and then set again so the view lays out with the new
        // height, and the width is left as it was.
        ViewGroup.LayoutParams lp = viewHolder.tvPrice2
                .getLayoutParams();
        lp.height = DisplayUtil.dip2px(viewHolder.context, 14.0F);
        viewHolder.tvPrice2.setLayoutParams(lp);
        Drawable d = new BitmapDrawable(viewHolder.context.getResources(), loadedImage);
        viewHolder.tvPrice2.setBackgroundDrawable(d);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        // Failures are not overridden and fall through to SimpleImageLoadingListener's empty
        // handler, so only a cancellation starts another load.
        viewHolder.loadPrice2Img(imageUri);
    }
}
