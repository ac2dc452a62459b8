/*
 * Image-load listener that, once a bitmap arrives, resizes the given ImageView's height so the
 * bitmap keeps its height-to-width ratio at the view's current width, then shows the bitmap in
 * that view.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class AspectImageLoader extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
  final BaseGoodsDetActivity activity;
  final ImageView view;

  AspectImageLoader(BaseGoodsDetActivity activity, ImageView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, imageView, loadedImage);
    if (loadedImage != null) {
      float n = (float) (loadedImage.getHeight() * 1.0 / loadedImage.getWidth());
      // The cast requires the view to sit in a LinearLayout; any other parent's params type throws
      // ClassCastException here.
      LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
      // Example: a 400x200 bitmap gives n = 0.5, so a 1080-pixel-wide view gets height 540; a view
      // not yet laid out has width 0 and gets height 0.
      param.height = (int) (n * view.getWidth());
      view.setLayoutParams(param);
      view.setImageBitmap(loadedImage);
    }
  }
}
