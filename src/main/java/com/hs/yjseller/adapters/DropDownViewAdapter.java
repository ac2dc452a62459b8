/*
 * Shows drop-down choices as list rows, each with a label and a check icon. A highlighted choice
 * shows its second text colour and its second icon. Any other choice shows its first colour and no
 * icon. Rows are recycled through a view holder kept in the row's tag.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.MultiExpandView.ExpandTabViewData;

public class DropDownViewAdapter extends CustomBaseAdapter<ExpandTabViewData> {

	/**
	 * The 48 dp minimum row height in pixels, computed once in the constructor from the screen
	 * density.
	 */
	private int minHeight = 0;

	public DropDownViewAdapter(Activity context) {
		super(context);
		minHeight = DensityUtil.dp2px(context, 48);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		ExpandTabViewData item = dataList.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated without a parent, so setMinimumHeight on the next line is what
			// keeps each row at least 48 dp tall.
			convertView = inflater.inflate(R.layout.item_drop_data, null);
			convertView.setMinimumHeight(minHeight);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_select = (ImageView) convertView
					.findViewById(R.id.iv_select);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(item.getShowText());

		// Only a hilite value of 1 counts as selected. For such items, getTextColor() and
		// getCheckIconResId() must each have at least two entries.
		if (item.getHilite() == 1) {
			holder.tv_name.setTextColor(item.getTextColor()[1]);
			holder.iv_select.setImageResource(item.getCheckIconResId()[1]);
			holder.iv_select.setVisibility(View.VISIBLE);
		} else {
			holder.tv_name.setTextColor(item.getTextColor()[0]);
			// The icon is hidden on every unselected row so that a recycled row does not keep the
			// check mark from its last item.
			holder.iv_select.setVisibility(View.GONE);
		}

		return convertView;
	}

	public class ViewHolder {

		public TextView tv_name = null;
		public ImageView iv_select = null;

	}

}
