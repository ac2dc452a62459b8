/*
 * Lists marketing materials as a full-width picture with an optional tip, a title and a subtitle.
 * The picture height is worked out once from the screen width and applied to every row's image,
 * and each image is center-cropped to screen width by that height while it loads.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class BuyerHomeAdapter extends BaseAdapter<MaterialInfo> {
	/**
	 * Picture height in pixels at a 340:750 ratio to the screen width; for example a 1080 px wide
	 * screen gives 1080*340/750 = 489.
	 */
	private int PIC_HEIGHT = 0;

	public BuyerHomeAdapter(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws.
		PIC_HEIGHT = Util.getScreenWidth((Activity) context) * 340 / 750;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		BuyerHomeAdapter$ViewHolder holder;
		if (view == null) {
			holder = new BuyerHomeAdapter$ViewHolder(this);
			view = inflater.inflate(R.layout.buyerhome_item, null);
			holder.item_icon = (ImageView) view.findViewById(R.id.item_icon);
			holder.item_icon_tip = (TextView) view.findViewById(R.id.icon_tip);
			holder.item_summary = (TextView) view
					.findViewById(R.id.item_summary);
			holder.item_off = (TextView) view.findViewById(R.id.item_off);

			view.setTag(holder);
		} else {
			holder = (BuyerHomeAdapter$ViewHolder) view.getTag();
		}

		// The height is applied on every bind, including recycled views.
		doItemIconLayout(holder);

		MaterialInfo materialInfo = getItem(position);
		// A new options object is built on each bind, cropping the bitmap to screen width by
		// PIC_HEIGHT and showing the same placeholder while loading, for an empty URI and on
		// failure.
		DisplayImageOptions displayImageOptions = new Builder()
				.preProcessor(
						new BitmapCenterCropPreProcessor(Util
								.getScreenWidth((Activity) context), PIC_HEIGHT))
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.showImageOnLoading(R.drawable.no_scroll_img_bg)
				.showImageForEmptyUri(R.drawable.no_scroll_img_bg)
				.showImageOnFail(R.drawable.no_scroll_img_bg).build();
		ImageLoaderUtil.displayImage(context, materialInfo.getPictureUrl(),
				holder.item_icon, displayImageOptions);

		// Reads the first extra-info entry, so the list must have at least one element; an empty
		// value hides the tip.
		if (!Util.isEmpty(materialInfo.getExtInfo().get(0))) {
			holder.item_icon_tip.setVisibility(View.VISIBLE);
			holder.item_icon_tip
					.setText((CharSequence) materialInfo.getExtInfo().get(0));
		} else {
			holder.item_icon_tip.setVisibility(View.GONE);
		}
		holder.item_summary.setText(materialInfo.getTitle());
		holder.item_off.setText(materialInfo.getSubtitle());
		return view;
	}

	/**
	 * The cast needs the image's parent to be a RelativeLayout; only the height changes, so the
	 * width from the layout is kept.
	 */
	private void doItemIconLayout(BuyerHomeAdapter$ViewHolder holder) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item_icon
				.getLayoutParams();
		layoutParams.height = PIC_HEIGHT;
		holder.item_icon.setLayoutParams(layoutParams);

	}

}
