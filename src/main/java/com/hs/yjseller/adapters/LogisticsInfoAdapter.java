/*
 * Draws a tracking timeline of LogisticsInfo entries, where each row shows a time, a description,
 * a status dot and connector lines above and below the dot. The constructor loads the two dot
 * drawables once and stores the mode, which setAdapterType can change later. getView binds the
 * text and then styles the row by mode. In express mode the first row is the highlighted latest
 * step and the last row closes the line, while customer mode styles every row the same way.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.LogisticsInfo;
import com.hs.yjseller.view.TextViewMeasure;

public class LogisticsInfoAdapter extends CustomBaseAdapter<LogisticsInfo> {

	private Drawable iconGreenRoundDrawable;
	private Drawable iconGreyRoundDrawable;
	/**
	 * Holds TYPE_EXPRESS or TYPE_CUSTOMER; any other value falls to the default branch, where only
	 * the time and the content text are set.
	 */
	private int adapterType;

	public static final int TYPE_EXPRESS = 0;
	public static final int TYPE_CUSTOMER = 1;

	public LogisticsInfoAdapter(Activity activity, int type) {
		super(activity);
		iconGreenRoundDrawable = activity.getResources().getDrawable(
				R.drawable.icon_circle_green);
		iconGreyRoundDrawable = activity.getResources().getDrawable(
				R.drawable.img_dian_circle);
		adapterType = type;
	}

	public void setAdapterType(int type) {
		adapterType = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticsInfoViewHolder holder;
		if (convertView == null) {
			holder = new LogisticsInfoViewHolder(this);
			convertView = inflater.inflate(R.layout.logistics_info_view_item, null);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.logistics_info_status_icon);
			holder.timeText = (TextViewMeasure) convertView
					.findViewById(R.id.logistics_info_time);
			holder.contentText = (TextViewMeasure) convertView
					.findViewById(R.id.logistics_info_content);
			holder.topLine = convertView
					.findViewById(R.id.logistics_info_top_divider_line);
			holder.bottomLine = convertView
					.findViewById(R.id.logistics_info_bottom_divider_line);
			holder.descText=(TextViewMeasure)convertView.findViewById(R.id.logistics_info_desc);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsInfoViewHolder) convertView.getTag();
		}

		LogisticsInfo info = dataList.get(position);
		holder.timeText.setText(info.getTime());
		holder.contentText.setText(info.getContext());

		switch (adapterType) {
		case TYPE_EXPRESS:
			// Position 0 gets the green dot and darker text and has no line above it. For example,
			// with three entries row 0 takes this branch, row 2 takes the last-row branch and row
			// 1 the middle branch.
			if (position == 0) {
				holder.topLine.setVisibility(View.GONE);
				holder.statusIcon.setImageDrawable(iconGreenRoundDrawable);
				holder.timeText.setTextColor(convertView.getResources().getColor(
						R.color.gray_dark));
				holder.contentText.setTextColor(convertView.getResources().getColor(
						R.color.gray_dark));
				holder.descText.setVisibility(View.GONE);
				// With a single entry there is nothing below to connect, so the bottom line is
				// hidden; INVISIBLE keeps its space, so the row height stays the same.
				if (dataList.size() == 1) {
					holder.bottomLine.setVisibility(View.INVISIBLE);
				} else {
					holder.bottomLine.setVisibility(View.VISIBLE);
				}
			} else if (position == dataList.size() - 1 && dataList.size() != 1) {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageDrawable(iconGreyRoundDrawable);
				holder.timeText.setTextColor(convertView.getResources().getColor(
						R.color.gray_light));
				holder.contentText.setTextColor(convertView.getResources().getColor(
						R.color.gray_light));
				holder.bottomLine.setVisibility(View.INVISIBLE);
				holder.descText.setVisibility(View.VISIBLE);
			} else {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageDrawable(iconGreyRoundDrawable);
				holder.timeText.setTextColor(convertView.getResources().getColor(
						R.color.gray_light));
				holder.contentText.setTextColor(convertView.getResources().getColor(
						R.color.gray_light));
				holder.bottomLine.setVisibility(View.VISIBLE);
				holder.descText.setVisibility(View.VISIBLE);
			}
			break;
		// Customer mode sets only the top line, the dot and the colors; the bottom line and the
		// description keep whatever visibility the layout or an earlier bind gave them.
		case TYPE_CUSTOMER:
			holder.topLine.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageDrawable(iconGreyRoundDrawable);
			holder.timeText.setTextColor(convertView.getResources().getColor(
					R.color.gray_light));
			holder.contentText.setTextColor(convertView.getResources().getColor(
					R.color.gray_light));
			break;
		default:
			break;
		}
		return convertView;
	}

}
