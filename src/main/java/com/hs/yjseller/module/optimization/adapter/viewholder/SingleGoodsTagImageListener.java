/*
 * Image-loading callback for a single product's tag area. When the image arrives, it sizes layTag
 * to 99 by 25 dp and sets the bitmap as its background. On cancellation, it passes the same URI to
 * the holder's loadPrice3Img.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class SingleGoodsTagImageListener extends SimpleImageLoadingListener {

    final SingleGoodsViewHolder viewHolder;

    SingleGoodsTagImageListener(SingleGoodsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ViewGroup.LayoutParams lp = viewHolder.layTag.getLayoutParams();
        // Both sizes are fixed regardless of the bitmap's own dimensions, so the background
        // drawable is drawn into the 99:25 box.
        lp.height = DisplayUtil.dip2px(viewHolder.context, 25.0F);
        lp.width = DisplayUtil
                .dip2px(viewHolder.context, 99.0F);
        viewHolder.layTag.setLayoutParams(lp);
        Drawable d = new BitmapDrawable(viewHolder.context.getResources(), loadedImage);
        viewHolder.layTag.setBackgroundDrawable(d);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        // Only a cancellation reloads; a failed load keeps the default empty handling and leaves
        // layTag unchanged.
        viewHolder.loadPrice3Img(imageUri);
    }
}
