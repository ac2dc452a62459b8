/*
 * Listens to image loads and, when a load completes or is cancelled, rewrites a TextView. The new
 * text holds an optional red prefix, the goods name, and an inline icon for each URL in imgUrlList
 * whose image is found in the memory or disk cache. Each icon is a "[goodsIcon]" placeholder
 * covered by a VerticalImageSpan. URLs with no cached image get no placeholder. The constructor
 * fixes the icon height and the memory-cache key size before any callback can run.
 */
package com.hs.yjseller.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.view.span.VerticalImageSpan;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxtImageLoadingListener implements ImageLoadingListener {
	private TextView txtView;
	private String goodsName;
	private String preRedTxt;
	private List<String> imgUrlList;
	/**
	 * Icon height in pixels. It stays 25 only when txtView is null; otherwise it is 16dp converted
	 * to pixels.
	 */
	private int widthHeight = 25;
	/**
	 * Size used to build memory-cache keys: the screen size when txtView exists, otherwise a
	 * widthHeight square. If it differs from the size the loader cached under, the memory lookup
	 * misses and the disk cache is tried.
	 */
	private ImageSize defaultImgSize;
	private boolean isAddTagIconAfterName = false;

	/**
	 * 
	 * @param txtView
	 *            文本控件
	 * @param goodsName
	 *            文本内容
	 * @param preRedTxt
	 *            标记
	 * @param imgUrlList
	 *            页标签url 列表
	 * @param isAddTagIconAfterName
	 *            是否文本后面添加
	 */
	public TxtImageLoadingListener(TextView txtView, String goodsName, String preRedTxt, List<String> imgUrlList,
			boolean isAddTagIconAfterName) {
		this.txtView = txtView;
		this.goodsName = goodsName;
		this.preRedTxt = preRedTxt;
		this.imgUrlList = imgUrlList;
		this.isAddTagIconAfterName = isAddTagIconAfterName;
		if (txtView != null) {
			widthHeight = DensityUtil.dp2px(txtView.getContext(), 16f);
			this.defaultImgSize = getMaxImageSize();
		}
		if (goodsName == null) {
			this.goodsName = "";
		}
		if (defaultImgSize == null) {
			defaultImgSize = new ImageSize(widthHeight, widthHeight);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	/**
	 * Failures leave the TextView unchanged.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Each call rebuilds the whole text from every URL, so any icons already cached appear
		// together.
		insertIconImg();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		insertIconImg();

	}

	private void insertIconImg() {
		// Without URLs the TextView is left untouched, and even the name is not set.
		if (txtView == null || imgUrlList == null || imgUrlList.size() == 0) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		List<Drawable> drawableList = new ArrayList<Drawable>();
		for (String imgUrl : imgUrlList) {
			String imgUri = MemoryCacheUtils.generateKey(imgUrl, defaultImgSize);
			Drawable drawable = null;
			Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(imgUri);
			// A recycled bitmap cannot be drawn, so it is treated as a memory-cache miss.
			if (bitmap != null && !bitmap.isRecycled()) {
				drawable = new BitmapDrawable(bitmap);
			} else {
				File file = ImageLoaderUtil.getImgFileFromDiskCache(imgUrl);
				// A URL with no disk-cached file is skipped and adds no placeholder.
				if (file == null || !file.exists())
					continue;
				try {
					drawable = Drawable.createFromPath(file.getAbsolutePath());
				} catch (java.lang.OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (drawable != null) {
				if (bitmap != null && !bitmap.isRecycled()) {
					// Scales to height widthHeight and keeps the aspect ratio. For example, a
					// 60x30 bitmap with widthHeight 48 gets width 96.
					drawable.setBounds(0, 0, (bitmap.getWidth() * widthHeight) / bitmap.getHeight(), widthHeight);
				} else {
					drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * widthHeight) / drawable.getIntrinsicHeight(), widthHeight);
				}
				drawableList.add(drawable);
				// Each kept icon adds 12 characters: the 11-character placeholder plus a space.
				// The offsets computed below rely on this.
				sb.append("[goodsIcon]").append(" ");
			}
		}
		StringBuffer sbTemp = new StringBuffer();
		if (preRedTxt != null) {
			sbTemp.append(preRedTxt);
		}
		if (isAddTagIconAfterName) {
			sbTemp.append(goodsName).append(sb);
		} else {
			sbTemp.append(sb).append(goodsName);
		}
		SpannableString spannableString = new SpannableString(sbTemp.toString());
		int preTxtLen = 0;
		if (preRedTxt != null) {
			preTxtLen = preRedTxt.length();
			// Red colour covers exactly the prefix characters.
			spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, preTxtLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		for (int i = 0; i < drawableList.size(); i++) {
			Drawable drawable = drawableList.get(i);
			VerticalImageSpan span = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
			int start = 0;
			int end = 0;
			if (isAddTagIconAfterName) {
				// For example, with prefix "Hot" and name "Tea", icon i=1 placed after the name
				// spans 3+3+12=18 to 29. Placed before the name, it spans 3+12=15 to 26.
				start = preTxtLen + goodsName.length()
						+ i * (("[goodsIcon]".length() + " ".length()));
				end = start + (("[goodsIcon]".length()));
			} else {
				start = preTxtLen + i * (("[goodsIcon]".length() + " ".length()));
				end = start + (("[goodsIcon]".length()));
			}
			spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		txtView.setText(spannableString);
	}

	/**
	 * 获取屏幕的大小
	 * 
	 * @return
	 */
	private ImageSize getMaxImageSize() {
		// Screen width and height in pixels become the key size for cache lookups.
		DisplayMetrics displayMetrics = txtView.getContext().getResources().getDisplayMetrics();

		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		ImageSize maxImageSize = new ImageSize(width, height);
		return maxImageSize;
	}
}
