/*
 * Shows image URLs in a two-column grid with a selection flag on each cell. A cell is flagged when
 * its URL maps to a non-null value in selectedMap, which callers reach through getSelectedMap. The
 * cell width is worked out once from the screen width, the parent's margins and padding and a 10dp
 * gap, and cached in imgWidth. Binds after that apply it to each image as a square and size the
 * cell view to match.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class SelectRecoMitoAdapter extends CustomBaseAdapter<String> {
	private int screenWidth,imgWidth;
	private Drawable selectedDrawable,noSelectedDrawable;
	/**
	 * Keys are image URLs; a cell counts as selected only when its URL maps to a non-null value.
	 */
	private Map<String, String> selectedMap = new HashMap<String, String>();
	private int horizontalSpacing = 0;
	
	public SelectRecoMitoAdapter(Activity activity) {
		super(activity);
		selectedDrawable = activity.getResources().getDrawable(R.drawable.flag_add_moto_season);
		noSelectedDrawable = activity.getResources().getDrawable(R.drawable.flag_add_moto_season_noselect);
		
		screenWidth = Util.getScreenWidth(activity);
		// The 10dp gap between the two columns is converted to pixels for the width math.
		horizontalSpacing = DensityUtil.dp2px(activity, 10f);
	}
	
	public Map<String, String> getSelectedMap() {
		return selectedMap;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectRecomitoViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new SelectRecomitoViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_shopping_select_remito, null);
			
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.galley_item_image);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_view);
			viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.remito_layout);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SelectRecomitoViewHolder) convertView.getTag();
		}
		
		String imgUrl = dataList.get(position);

		if(selectedMap.get(imgUrl)!=null){
			viewHolder.checkIcon.setImageDrawable(selectedDrawable);
		}else{
			viewHolder.checkIcon.setImageDrawable(noSelectedDrawable);
		}
		// Clears the previous bitmap so a recycled cell does not show an old picture while the new
		// one loads.
		viewHolder.imageView.setImageBitmap(null);
		
		// With a screen of 720, no margins, padding of 10 on each side and a gap of 20, imgWidth
		// is (720-10-10-20)/2 = 340.
		if(imgWidth == 0){
			int parentleftMargin = 0;
			int parentRightMargin = 0;
			if(parent.getLayoutParams()!=null && parent.getLayoutParams() instanceof RelativeLayout.LayoutParams){
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
				parentleftMargin = params.leftMargin;
				parentRightMargin = params.rightMargin;
			}
			// Two images per row
			imgWidth = ((screenWidth - parentleftMargin - parentRightMargin - parent.getPaddingLeft() - parent.getPaddingRight() - horizontalSpacing)/2);
		}else{
			// Writes width and height only when they differ, keeping each image square at
			// imgWidth.
			if(viewHolder.imageView.getLayoutParams().width!=imgWidth){
				viewHolder.imageView.getLayoutParams().width = imgWidth;
				viewHolder.imageView.getLayoutParams().height = imgWidth;
			}
			// A view inflated with a null root has no layout params, so params are created before
			// width and height are set on them.
			if (convertView.getLayoutParams()==null) {
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			}
			int convertViewWidth = imgWidth+parent.getPaddingLeft()+parent.getPaddingRight();
			if(convertView.getLayoutParams().width!=convertViewWidth){
				convertView.getLayoutParams().width = convertViewWidth-horizontalSpacing;
				convertView.getLayoutParams().height = convertViewWidth;
			}
		}
		
		ImageLoaderUtil.displayImage(context, imgUrl, viewHolder.imageView, getDisplayImageOptions());
		return convertView;
	}

}
