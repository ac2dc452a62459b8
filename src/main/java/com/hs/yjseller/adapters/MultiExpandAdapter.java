/*
 * Adapter for the rows of an expandable tab list, each with an optional icon, a name and a check
 * icon. selectedPosition marks one row, with -1 meaning none. The selected row uses the second
 * entry of the text color, background and check icon arrays, and other rows use the first.
 * setItemBackground supplies the two background colors, which default to white for both.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.MultiExpandView.ExpandTabViewData;

public class MultiExpandAdapter extends CustomBaseAdapter<ExpandTabViewData> {
	private int selectedPosition = -1;
	/**
	 * Index 0 is the normal background and index 1 the selected one, so an array given to
	 * setItemBackground needs at least two entries.
	 */
	private int[] colors = {Color.WHITE, Color.WHITE};
	private int minHeight;
	
	public MultiExpandAdapter(Activity context) {
		super(context);
		// 48 dp converted to pixels once for this context and applied to each newly inflated row.
		minHeight = DensityUtil.dp2px(context, 48f);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public void setItemBackground(int[] resId){
		colors = resId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		ExpandTabViewData data = dataList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_multi_expand, null);
			convertView.setMinimumHeight(minHeight);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 0 and -1 both mean no icon; the drawable is cleared because the row may be recycled from
		// one that had an icon.
		if (data.getIconResId() != 0 && data.getIconResId() != -1) {
			holder.iv_icon.setImageResource(data.getIconResId());
		} else {
			holder.iv_icon.setImageDrawable(null);
		}
		
		holder.tv_name.setText(data.getText());
		
		// A row is styled as selected only when it is at selectedPosition and its text color array
		// has exactly two entries; otherwise it takes the normal branch.
		if (selectedPosition == position && data.getTextColor() != null && data.getTextColor().length == 2) {
			holder.tv_name.setTextColor(data.getTextColor()[1]);
			convertView.setBackgroundColor(colors[1]);
			
			// The check icon is shown only for entries whose list is null and whose check icon
			// array has two entries.
			if (data.getList() == null && data.getCheckIconResId() != null && data.getCheckIconResId().length == 2) {
				holder.iv_select.setImageResource(data.getCheckIconResId()[1]);
				holder.iv_select.setVisibility(View.VISIBLE);
			}
		} else {
			convertView.setBackgroundColor(colors[0]);
			if (data.getTextColor() != null) {
				holder.tv_name.setTextColor(data.getTextColor()[0]);
			}
			if (data.getCheckIconResId() != null && data.getCheckIconResId()[0] > 0) {
				holder.iv_select.setImageResource(data.getCheckIconResId()[0]);
			}
			holder.iv_select.setVisibility(View.GONE);
		}

		return convertView;
	}

	public class ViewHolder {
		public ImageView iv_icon;
		public TextView tv_name;
		public ImageView iv_select;

		public ViewHolder() {
	        this.iv_icon = null;
	        this.tv_name = null;
	        this.iv_select = null;
		}
	}
}
