/*
 * Lists search types, each row showing a type's icon and name, and keeps one selected index that
 * callers set and read. The selection does not change how rows are drawn; getSelectedSearchType
 * turns the index into the chosen item.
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

public class SearchTypeAdapter extends CustomBaseAdapter<SearchType> {

	public SearchTypeAdapter(Activity activity, List<SearchType> list) {
		super(activity);
		// Copies the caller's items into the adapter's own list; a null list throws from addAll.
		dataList.addAll(list);
	}

	/**
	 * Starts at 0, so the first type counts as selected until a caller sets another index. The
	 * setter accepts any value without a range check.
	 */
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
		// Returns null for an empty list or an index outside 0 to size-1; for example, index 3
		// with three items gives null.
		if (dataList.size() != 0
				&& (selectedPosition >= 0 && selectedPosition < dataList.size())) {
			return dataList.get(selectedPosition);
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchTypeViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new SearchTypeViewHolder(this);
			convertView = inflater.inflate(
					R.layout.layout_shopping_search_item, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text_name);
			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.img_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchTypeViewHolder) convertView.getTag();
		}

		SearchType searchType = dataList.get(position);
		viewHolder.checkIcon.setImageResource(searchType.getIconResId());
		viewHolder.nameText.setText(searchType.getTypeName());
		return convertView;
	}

}
