/*
 * Grid adapter for choosing images to share, where each path is shown as a square thumbnail with a
 * check icon. Selection lives in mSelectedImage, keyed by position with the path as value. A row
 * shows the check mark and a dark tint only when the stored path equals its current path. New
 * click objects are built on each bind with that row's position and path.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.HashMap;

public class MultiImageShareAdapter extends CustomBaseAdapter<String> {

	ShowImageDetailListener listener;
	private int imgWidth = 0;
	/**
	 * getSelectedImage returns this same map, so callers read and change the live selection.
	 */
	public HashMap<Integer,String> mSelectedImage = new HashMap<Integer, String>();
	public MultiImageShareAdapter(Activity context,int w) {
		super(context);
		this.imgWidth = w;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MultiImageShareViewHolder holder = null;
		if (convertView == null) {
			holder = new MultiImageShareViewHolder(this);
			convertView = inflater.inflate(R.layout.multi_image_share_adapter_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.multi_image_share_image);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.share_image_check_icon);
			convertView.setTag(holder);
		} else {
			holder = (MultiImageShareViewHolder) convertView.getTag();
		}
		final String path = dataList.get(position);
		// Forced square at imgWidth on every bind, and the same width is passed as both sizes for
		// the image options.
		holder.image.getLayoutParams().width = imgWidth;
		holder.image.getLayoutParams().height = imgWidth;
		final ImageView imageV = holder.image;
		final ImageView imageCheck = holder.checkIcon;
		imageV.setOnClickListener(new MultiImageDetailClick(this, path,position));
		imageCheck.setOnClickListener(new MultiImageCheckClick(this, position,imageCheck,path));

		// Comparing paths, not only checking the key, means an entry stored for this position
		// under another path does not mark the row.
		if(this.dataList.get(position).equals(mSelectedImage.get(position))) {
			imageCheck.setImageResource(R.drawable.agree_icon_check);
			// A semi-transparent black filter darkens selected thumbnails; the else branch removes
			// it for recycled rows.
			imageV.setColorFilter(Color.parseColor("#77000000"));
		} else {
			imageCheck.setImageResource(R.drawable.icon_circle);
			imageV.setColorFilter(null);
		}
		ImageLoaderUtil.displayImage(context, path, holder.image, getDisplayImageOptions(imgWidth, imgWidth));
		return convertView;
	}
	
	public HashMap<Integer,String> getSelectedImage() {
		return mSelectedImage;
	}
	
	public void setListener(ShowImageDetailListener listener) {
		this.listener = listener;
	}

	public interface ShowImageDetailListener {
		public void ViewClick(String imgPath, int position);
	}
}
