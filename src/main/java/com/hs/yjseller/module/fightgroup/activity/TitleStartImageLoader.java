/*
 * Image-load listener that draws the loaded bitmap over the first character of the activity's
 * goods title. The image is scaled to 16 dp high with its aspect ratio kept and placed with a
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

class TitleStartImageLoader extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
  final BaseGoodsDetActivity activity;

  TitleStartImageLoader(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);

    int height = DensityUtil.dp2px(activity.tvGoodsTitle.getContext(), 16);
    Drawable drawable = new BitmapDrawable(loadedImage);
    // Width follows the fixed height; e.g. a 30x60 bitmap at 48 pixels high becomes 30 * 48 / 60 =
    // 24 pixels wide, rounded down by integer division.
    int width = loadedImage.getWidth() * height / loadedImage.getHeight();
    drawable.setBounds(0, 0, width, height);
    // The spannable wraps the title text as it stands when loading completes, and setting it back
    // replaces the view's text.
    SpannableString spannableString = new SpannableString(activity.tvGoodsTitle.getText());
    // replace the first character of the title with the image
    spannableString.setSpan(new VerticalImageSpan(drawable, VerticalImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    activity.tvGoodsTitle.setText(spannableString);
  }
}
