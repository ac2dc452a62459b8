/*
 * Image-load listener for the activity's country-flag view that sets the view's width so the
 * bitmap keeps its width-to-height ratio at the view's current height, then shows the bitmap.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

class CountryFlagLoader extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
  final BaseGoodsDetActivity activity;

  CountryFlagLoader(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);

    float n = (float) (loadedImage.getWidth() * 1.0 / loadedImage.getHeight());

    LinearLayout.LayoutParams countryParam = (LinearLayout.LayoutParams) activity.imgCountryFlag.getLayoutParams();
    // Example: a 60x40 flag gives n = 1.5, so a 30-pixel-high view becomes 45 pixels wide; a view
    // with height 0 gets width 0.
    countryParam.width = (int) (n * activity.imgCountryFlag.getHeight());
    activity.imgCountryFlag.setLayoutParams(countryParam);
    activity.imgCountryFlag.setImageBitmap(loadedImage);
  }
}
