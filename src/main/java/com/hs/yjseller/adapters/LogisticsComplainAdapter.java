/*
 * Shows complaint types as checkable rows backed by LogisticsComplainInfo entries. getView fills
 * in the type name and swaps the background between a selected and an unselected drawable
 * according to isChecked. setDataAndNotify replaces the whole backing list and triggers a redraw,
 * and rows reuse their views through a holder stored in the view tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.LogisticsComplainInfo;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;

public class LogisticsComplainAdapter extends
		CustomBaseAdapter<LogisticsComplainInfo> {

	public LogisticsComplainAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticsComplainViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.logistics_complain_view_item, null);
			holder = new LogisticsComplainViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.logistics_complain_text);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.logistics_complain_image);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsComplainViewHolder) convertView.getTag();
		}
		LogisticsComplainInfo info = dataList.get(position);
		if (info != null) {
			if (!TextUtils.isEmpty(info.getTypeName())) {
				holder.titleText.setText(info.getTypeName());
			}
			// The check state is read from the entry on each bind, so toggling isChecked on an
			// item and then notifying the adapter is enough to move the mark.
			if (info.isChecked()) {
				holder.iconImage.setBackgroundResource(R.drawable.waybill_select);
			} else {
				holder.iconImage.setBackgroundResource(R.drawable.waybill_select_none);
			}
		}
		return convertView;
	}

	public void setDataAndNotify(ArrayList<LogisticsComplainInfo> list) {
		// The old list object is emptied before the field points at the new one, so any other code
		// still holding that old list sees it empty afterwards; the null check covers a list that
		// was never set.
		if(dataList!=null){
			dataList.clear();
		}
		this.dataList = list;
		notifyDataSetChanged();
	}
}
