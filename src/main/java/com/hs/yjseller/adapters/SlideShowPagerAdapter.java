/*
 * Pages through image URLs, each shown full-width at a set height with center-crop scaling; each
 * shop sign page holds one of these as its nested slideshow. A page is taken from viewMap for its
 * position when one is stored there, otherwise a new CustomImageView is created. destroyItem
 * releases a page's bitmap and removes it, and the notifyDataSetChanged and getItemPosition
 * countdown forces current pages to be rebuilt after the data changes.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.view.CustomImageView;

public class SlideShowPagerAdapter extends CustomPagerAdapter<String> {
	private int imgHeight;
	private int mChildCount = 0;

	public SlideShowPagerAdapter(Context context) {
		super(context);
	}

	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}

	/**
	 * Casts each child to ImageView; instantiateItem only adds CustomImageView pages.
	 */
	private void recyleChildView(View view){
		if(view!=null){
			ImageUtils.recyleImageViewBitmap((ImageView)view);
		}
	}

	/**
	 * Releases every child's bitmap but, unlike the outer adapter's destroy, leaves the views
	 * attached and viewMap untouched.
	 */
	public void destroy(){
		if(container!=null){
			int childCount=container.getChildCount();
			for(int i=0;i<childCount;i++){
				View view=container.getChildAt(i);
				if(view!=null){
					recyleChildView(view);
				}
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Captured before the super call so that each current page answers POSITION_NONE once.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}
	@Override
	public int getItemPosition(Object object) {
		// force existing pages to be recreated after a data change
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view=(View) object;
		recyleChildView(view);
		container.removeView(view);   
	}

	@Override
	public Object instantiateItem(ViewGroup parent, int position) {
		// Reuses the view held in viewMap for this position when there is one.
		View imageView=viewMap.get(position);
		if(imageView==null){
			imageView = new CustomImageView(context);
			((CustomImageView)imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		String imgUrl =dataList.get(position);

		if (imageView.getLayoutParams() == null) {
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Takes the pager's measured width, which is 0 until the pager has been measured.
		imageView.getLayoutParams().width=parent.getMeasuredWidth();
		// The height comes from setImgHeight, which loadSlideShow sets before refilling the data.
		imageView.getLayoutParams().height=imgHeight;
		
		ImageLoaderUtil.displayImage(context, imgUrl, (CustomImageView)imageView, getDisplayImageOptions());
		if(imageView.getParent()==null){
			parent.addView(imageView);
		}
		return imageView;
	}
}
