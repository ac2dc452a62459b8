/*
 * Shows emoji images in a grid, looking up each drawable by the resource name stored as the item.
 * An optional mode, enabled through the chainable setXiongFace, enlarges each image to a fixed 65
 * dp square and adds bottom padding.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;

/**
 * 表情图adapter
 */
public class FaceGridAdapter extends CustomBaseAdapter<String> {
	private boolean isXiongFace = false;

	/**
	 * The 65 dp square size in pixels, used only when isXiongFace is true.
	 */
	private int widthHeight;

	public FaceGridAdapter(Activity context) {
		super(context);
		widthHeight = DensityUtil.dp2px(context, 65);
	}

	public FaceGridAdapter setXiongFace(boolean xiongFace) {
		this.isXiongFace = xiongFace;
		return this;
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder;
		if(convertView == null){
			holder = new FaceViewHolder(this);
			convertView = inflater.inflate(R.layout.item_expression, null);
			holder.faceImage = (ImageView) convertView.findViewById(R.id.face_id);
			convertView.setTag(holder);
		}else{
			holder = (FaceViewHolder) convertView.getTag();
		}
		
		String faceName = getItem(position);
    	// The name is resolved at runtime against drawable resources in the app package. A name
    	// that matches no resource yields id 0.
    	int imgId = context.getResources().getIdentifier(faceName, "drawable", context.getPackageName());
		if(isXiongFace){
			holder.faceImage.setPadding(0, 0, 0, 30);
			// This cast assumes face_id in item_expression sits inside a RelativeLayout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.faceImage.getLayoutParams();
			params.width = widthHeight;
			params.height = widthHeight;
			holder.faceImage.setLayoutParams(params);
		}

		holder.faceImage.setImageResource(imgId);
		return convertView;
	}

}
