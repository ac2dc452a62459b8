/*
 * Shows image URLs as square thumbnails, two per row, each with a remove button. The remove
 * listener for each row is stored in the row under the remove view's id, so a recycled row updates
 * the same listener with its new position. The thumbnail width is worked out on the first bind
 * from the screen width, the parent's margins and padding and a 10 dp gap, and is then reused for
 * sizing the image, sizing the row and the loader's target size.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class SlideShowAdapter extends CustomBaseAdapter<String> {
	private int screenWidth, imgWidth;
	private int horizontalSpacing;

	public SlideShowAdapter(Activity context) {
		super(context);
		screenWidth = Util.getScreenWidth(context);
		horizontalSpacing=DensityUtil.dp2px(context, 10.0F);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideShowViewHolder viewHolder;
		// A listener is created only with a new row; recycled rows fetch theirs from the keyed
		// tag.
		SlideShowRemoveClickListener slideShowRemoveClickListener=null;
		if (convertView == null) {
			viewHolder = new SlideShowViewHolder(SlideShowAdapter.this);
			slideShowRemoveClickListener=new SlideShowRemoveClickListener(SlideShowAdapter.this);

			convertView = inflater.inflate(R.layout.temp_slideshow_item, null);
			viewHolder.imageOne = (ImageView) convertView.findViewById(R.id.img_slideshow_item);
			viewHolder.imageTwo = (ImageView) convertView.findViewById(R.id.img_slideshow_remove);
			viewHolder.imageTwo.setOnClickListener(slideShowRemoveClickListener);

			convertView.setTag(viewHolder);
			// Stored under the remove view's id as a second tag, apart from the holder in the
			// plain tag.
			convertView.setTag(viewHolder.imageTwo.getId(), slideShowRemoveClickListener);
		} else {
			viewHolder = (SlideShowViewHolder) convertView.getTag();
			slideShowRemoveClickListener=(SlideShowRemoveClickListener) convertView.getTag(viewHolder.imageTwo.getId());
		}
		// Updated on every bind, since a recycled listener would otherwise still carry its old
		// row's position.
		slideShowRemoveClickListener.setPosition(position);

		String imgUrl = dataList.get(position);
		viewHolder.imageOne.setImageBitmap(null);
		// Only the first bind computes the width; image and row sizing happen on every bind.
		if(imgWidth==0){
			// Margins are read only when the parent has RelativeLayout params, otherwise both stay
			// 0. Example: screen 1080, margins 0, padding 20 each side and a 30-pixel gap give
			// (1080 − 40 − 30) / 2 = 505.
			int leftMargin = 0, rightMargin = 0;
			if (parent.getLayoutParams() != null && parent.getLayoutParams() instanceof RelativeLayout.LayoutParams) { 
				RelativeLayout.LayoutParams relativeparams = (RelativeLayout.LayoutParams) parent
						.getLayoutParams();
				leftMargin = relativeparams.leftMargin;
				rightMargin = relativeparams.rightMargin;
			}
			// two images per row, separated by the horizontal spacing
			imgWidth = (screenWidth - leftMargin - rightMargin
					- parent.getPaddingLeft() - parent.getPaddingRight()-horizontalSpacing) / 2;
		}
		{
			// Resized only when the width differs, and the height is set to the same value to keep
			// the image square.
			if (viewHolder.imageOne.getLayoutParams().width != imgWidth) {
				viewHolder.imageOne.getLayoutParams().width = imgWidth;
				viewHolder.imageOne.getLayoutParams().height = imgWidth;
			}
			if (convertView.getLayoutParams() == null) {
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			}
			// The row is the image width plus the parent's horizontal padding, also square; with
			// the example values, 505 + 40 = 545.
			int newWidth = imgWidth + parent.getPaddingLeft()
					+ parent.getPaddingRight();
			if (convertView.getLayoutParams().width != newWidth) {
				convertView.getLayoutParams().width = newWidth;
				convertView.getLayoutParams().height = newWidth;
			}
		}
		// The loader target size is the same square width used for the view.
		DisplayImageOptions options=getDisplayImageOptions(imgWidth, imgWidth);
		ImageLoaderUtil.displayImage(context, imgUrl, viewHolder.imageOne, options);
		return convertView;
	}
}
