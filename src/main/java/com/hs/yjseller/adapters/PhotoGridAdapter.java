/*
 * Shows local image files from ImageInfo paths in square GridView cells. The cell side is derived
 * once from the grid's measured width, padding and column count. Each photo is inset inside its
 * cell by the grid's left padding.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class PhotoGridAdapter extends CustomBaseAdapter<ImageInfo> {
	private int itemImgWidth;
	private int space;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;

	public PhotoGridAdapter(Activity activity) {
		super(activity);
		// Images fade in over 200 ms. The loading drawable doubles as the image for an empty URI.
		displayImageOptions = new Builder()
			.considerExifParams(true)
			.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
			.showImageOnLoading(R.drawable.common_goods_loading)
			.showImageForEmptyUri(R.drawable.common_goods_loading)
			.build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridHolder holder = null;
		if (convertView == null) {
			holder = new PhotoGridHolder(this);
			convertView = inflater.inflate(R.layout.layout_grid_image, null);
			holder.imgPhoto = (ImageView) convertView.findViewById(R.id.layout_grid_image_img);
			holder.itemView = convertView.findViewById(R.id.layout_grid_image_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (PhotoGridHolder) convertView.getTag();
		}
		// The sizes are computed once, on the first bind whose parent is a GridView. Example:
		// width 720, padding 10 and 10, and 3 columns give itemImgWidth (720-20)/3 = 233 and space
		// 10.
		if (itemImgWidth == 0 && parent instanceof GridView) {
			GridView gridView = (GridView) parent;
			space = gridView.getPaddingLeft();
			itemImgWidth = (gridView.getMeasuredWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight()) / gridView.getNumColumns();
			// New layout params are created only when the cell has none. Existing params are
			// resized below instead.
			if (holder.itemView.getLayoutParams() == null) {
				holder.itemView.setLayoutParams(new AbsListView.LayoutParams(itemImgWidth, itemImgWidth));
			}
		}
		// Reused cells are brought to the current square size if theirs differs.
		if (holder.itemView.getLayoutParams() != null && holder.itemView.getLayoutParams().width != itemImgWidth) {
			holder.itemView.getLayoutParams().width = itemImgWidth;
			holder.itemView.getLayoutParams().height = itemImgWidth;
		}
		// The photo side is the cell side minus the left padding, which is 223 px in the example
		// above.
		if (holder.imgPhoto.getLayoutParams().width != itemImgWidth - space) {
			holder.imgPhoto.getLayoutParams().width = itemImgWidth - space;
			holder.imgPhoto.getLayoutParams().height = itemImgWidth - space;
		}
		ImageInfo imgInfo = dataList.get(position);
		ImageLoaderUtil.displayImage(context, "file://" + imgInfo.getPath(), holder.imgPhoto, displayImageOptions);
		return convertView;
	}
}
