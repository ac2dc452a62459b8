/*
 * Receives image loader callbacks and sets a loaded bitmap on the target ImageView only when the
 * view's tag still equals the loaded URI. The start, failure and cancel callbacks do nothing.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DistMgrAddCommissionImageListener implements ImageLoadingListener {
  final DistMgrAddCommissionAdapter adapter;
  
  DistMgrAddCommissionImageListener(DistMgrAddCommissionAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onLoadingStarted(String imageUri, View view) {}
  
  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
  
  @Override
  public void onLoadingCancelled(String imageUri, View view) {}
  
  @Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A reused row may have been tagged with another URL while this load was running; comparing
    // the tag keeps the older image off the newer row. A null tag also skips the update.
    String urlTag = (String) view.getTag();
    if ((urlTag != null) && (urlTag.equals(imageUri)))
        ((ImageView) view).setImageBitmap(loadedImage);
}
}
