/*
 * Shows a list of string arrays, one row per array, with element 0 as the title and element 1 as
 * the subtitle; inflated rows are reused through a holder stored in the view's tag.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;

public class SimpleStringAdapter extends BaseAdapter<String[]> {
	public SimpleStringAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleStringAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.temp_common_string_talk_item, null);
			viewHolder = new SimpleStringAdapter$ViewHolder(this);
			viewHolder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
			viewHolder.textSubTitle = (TextView) convertView.findViewById(R.id.txt_common_subtitle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SimpleStringAdapter$ViewHolder) convertView.getTag();
		}
		// The last row's subtitle gets a flat line color instead of the divider drawable, and this
		// is set on every bind because a recycled row may have been last before.
		if(position==getCount()-1){
			viewHolder.textSubTitle.setBackgroundColor(context.getResources().getColor(R.color.comm_line_color)); 
		}else{
			viewHolder.textSubTitle.setBackgroundResource(R.drawable.item_divider);
		}
		// Each array needs at least two elements, or the subtitle lookup throws
		// ArrayIndexOutOfBoundsException.
		String[] strings=getItem(position);
		viewHolder.textTitle.setText(strings[0]);
		viewHolder.textSubTitle.setText(strings[1]);
		return convertView;
	}
}
