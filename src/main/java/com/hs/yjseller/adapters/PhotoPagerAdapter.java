/*
 * Pages through a list of image URLs with zoomable PhotoView pages, cached in viewMap by position.
 * A page is built, loaded and given its long-press and tap listeners only the first time its
 * position is instantiated. saveToalbum writes a bitmap to the file system and the media store and
 * reports the result in a toast. onClickListener is a dialog listener bound to this adapter.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.photoview.PhotoView;

import java.io.File;

public class PhotoPagerAdapter extends CustomPagerAdapter<String> {
	
	String currImgUrl;

	public PhotoPagerAdapter(Context context) {
		super(context);
	}
	
	DialogInterface.OnClickListener onClickListener = new PhotoSaveDialogListener(this);

	/**
	 * A null bitmap gives the failure toast at once. Otherwise the bitmap is saved as a file,
	 * inserted into MediaStore under a millisecond timestamp name, and the file is broadcast for a
	 * media scan. Any exception along the way shows the failure toast.
	 */
	final void saveToalbum(Bitmap bitmap) {
		if (bitmap == null) {
			ToastUtil.show(context, "保存到相册失败");
		} else {
			try {
				String filePath = FileHelper.saveBitmapToFileSystem(bitmap);
				MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", "");
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(new File(filePath)));
				context.sendBroadcast(intent);
				ToastUtil.show(context, "保存到相册成功");
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(context, "保存到相册失败");
			}
		}
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A cached page skips loading and listener setup. addView still runs on every call, and
		// ViewGroup.addView throws if the view still has a parent, so the page must already be
		// detached.
		View imageLayout = viewMap.get(position);
		if (imageLayout == null) {
			imageLayout = new PhotoView(context);
			String imgUrl = dataList.get(position);
			imageLoader.displayImage(imgUrl, (PhotoView) imageLayout, getDisplayImageOptions());
			viewMap.put(position, (PhotoView) imageLayout);
			imageLayout.setOnLongClickListener(new PhotoLongClickListener(this, imgUrl));
			((PhotoView)imageLayout).setOnViewTapListener(new PhotoTapListener(this));
		}
		container.addView(imageLayout);
		return imageLayout;
	}
}
