/*
 * Shows a list of strings, one title per row; inflated rows are reused through a holder kept in
 * the view's tag.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;

public class SingleStringAdapter extends BaseAdapter<String> {
	public SingleStringAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleStringAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.temp_common_string_item, null);
			viewHolder = new SingleStringAdapter$ViewHolder(this);
			viewHolder.textTitle = (TextView) convertView.findViewById(R.id.textTitle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SingleStringAdapter$ViewHolder) convertView.getTag();
		}
		// When getList() is null the text is left as is, so a recycled row keeps its previous
		// title.
		if(getList()!=null)
			viewHolder.textTitle.setText((CharSequence) getList().get(position));
		return convertView;
	}
}
