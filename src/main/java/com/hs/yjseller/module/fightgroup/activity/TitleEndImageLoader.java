/*
 * Image-load listener that draws the loaded bitmap over the last character of the activity's goods
 * title. The image is scaled to 16 dp high with its aspect ratio kept and placed with a
 * baseline-aligned VerticalImageSpan.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.span.VerticalImageSpan;

class TitleEndImageLoader extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
  final BaseGoodsDetActivity activity;

  TitleEndImageLoader(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);

    int height = DensityUtil.dp2px(activity.tvGoodsTitle.getContext(), 16);
    Drawable drawable = new BitmapDrawable(loadedImage);
    // Width follows the fixed height; e.g. a 120x40 bitmap at 48 pixels high becomes 120 * 48 / 40
    // = 144 pixels wide, with integer division rounding down.
    int width = loadedImage.getWidth() * height / loadedImage.getHeight();
    drawable.setBounds(0, 0, width, height);
    SpannableString spannableString = new SpannableString(activity.tvGoodsTitle.getText());
    // The title length is read when loading completes, so the span lands on whatever text the
    // title holds at that moment.
    int length = activity.tvGoodsTitle.getText().length();
    // replace the last character of the title with the image
    spannableString.setSpan(new VerticalImageSpan(drawable, VerticalImageSpan.ALIGN_BASELINE), length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    activity.tvGoodsTitle.setText(spannableString);
  }
}
