/*
 * Lists plain strings as single-choice rows, marking one index with an accent text color and a
 * check drawable on the right. The marked index lives in selectedPosition, and setSelectedPosition
 * only stores it, so the list changes only after the adapter re-renders its rows. Rows reuse their
 * views through a holder kept in the view tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;

public class ListStringAdapter extends CustomBaseAdapter<String> {
	private int minHeight;
	/**
	 * Starts at 0, so the first row shows as chosen until a caller sets another index; a value
	 * outside the list marks no row.
	 */
	private int selectedPosition=0;
	private Drawable selectedDrawable;

	public ListStringAdapter(Activity activity) {
		super(activity);
		// The 48 dp value is converted to pixels once, here, for the current screen density, and
		// then applied as the minimum height of each new row.
		minHeight = DensityUtil.dp2px(activity, 48);
		selectedDrawable = activity.getResources().getDrawable(
				R.drawable.ic_check_blue);
	}
	
	public void setSelectedPosition(int position){
		selectedPosition = position;		
	}
	
	public int getSelectedPosition(){
		return selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder;
		if (convertView == null) {
			holder = new StringViewHolder(this);
			convertView = inflater.inflate(R.layout.list_string_view_item, null);
			convertView.setMinimumHeight(minHeight);
			holder.textView = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}
		holder.textView.setText(dataList.get(position));
		// Both branches set the color and the drawable, so a recycled view that was the marked row
		// is fully reset when it is reused for another position.
		if (selectedPosition == position) {
			holder.textView.setTextColor(context.getResources().getColor(
					R.color.top_bar_bg));
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					selectedDrawable, null);
		} else {
			holder.textView.setTextColor(context.getResources().getColor(
					R.color.gray_dark));
			holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}
		return convertView;
	}
}
