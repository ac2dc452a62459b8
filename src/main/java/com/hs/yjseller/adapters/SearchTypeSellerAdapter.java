/*
 * Lists search types for the seller screen, showing each type's icon and name. The row at the
 * selected index gets an extra icon, and the divider under the last row is hidden. The selected
 * index is held here and set by callers. getView reads it on each bind, so a change shows once the
 * list redraws its rows.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.SearchType;

import java.util.List;

public class SearchTypeSellerAdapter extends CustomBaseAdapter<SearchType> {

	public SearchTypeSellerAdapter(Activity activity, List<SearchType> list) {
		super(activity);
		dataList.addAll(list);
	}

	private int selectedPosition = 0;

	/**
	 * @return the selectedPosition
	 */
	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * @param selectedPosition
	 *            the selectedPosition to set
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public SearchType getSelectedSearchType() {
		// Reads the item at the current index with no range check, so the index must lie inside
		// the list.
		return dataList.get(selectedPosition);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchTypeSellerViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new SearchTypeSellerViewHolder(this);
			convertView = inflater.inflate(
					R.layout.layout_shopping_search_item_seller, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text_name);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_view);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.img_check);
			viewHolder.dividerView = convertView
					.findViewById(R.id.view_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchTypeSellerViewHolder) convertView.getTag();
		}
		
		// Both branches set visibility because a recycled row keeps whatever state the previous
		// row left on it.
		if(position==selectedPosition){
			viewHolder.iconView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.iconView.setVisibility(View.GONE);
		}
		
		// With five items, only position 4 hides its divider, so no line appears below the final
		// row.
		if(position==(getCount()-1)){
			viewHolder.dividerView.setVisibility(View.GONE);
		}else{
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}

		SearchType searchType = dataList.get(position);
		viewHolder.checkIcon.setImageResource(searchType.getIconResId());
		viewHolder.nameText.setText(searchType.getTypeName());
		return convertView;
	}

}
