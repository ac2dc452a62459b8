/*
 * Avatar image-loader callback that only acts on load completion. It expects the target
 * ImageView's tag to be an Object array whose second element holds the URL the view currently
 * wants.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FriendAvatarLoadListener implements ImageLoadingListener {

	final FriendSearchAdapter adapter;

	FriendAvatarLoadListener(FriendSearchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		
		// only set the bitmap if the view still shows this image
		Object[] tag = (Object[])view.getTag();
		if(tag !=null){
			// The tag needs at least two elements. A shorter array throws, and a tag that is not
			// an Object[] fails the cast above.
			Object url = tag[1];
			if(url != null && url.equals(imageUri)){
				((ImageView)view).setImageBitmap(loadedImage);
			}
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

}
