/*
 * Menu list adapter that binds each MenuInfo's icon, name and optional count badge into one of two
 * row layouts. The two-argument constructor can select the message-fragment layout, which also has
 * a divider that is hidden on the last row. setTxtColorResId sets the name color for all rows, and
 * black_06 is the fallback.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MenuInfo;
import com.hs.yjseller.utils.Util;

public class MoreMenuListAdapter extends CustomBaseAdapter<MenuInfo> {
	private int txtColorResId;
	private boolean isFromMessageFragment;
	public MoreMenuListAdapter(Activity context) {
		super(context);
	}
	
	public MoreMenuListAdapter(Activity context, boolean isFromMessageFragment){
		super(context);
		this.isFromMessageFragment = isFromMessageFragment;
	}
	
	public void setTxtColorResId(int resId) {
		txtColorResId = resId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreMenuViewHolder holder = null;
		if (convertView == null) {
			holder = new MoreMenuViewHolder(this);
			if (isFromMessageFragment) {
				convertView = inflater.inflate(R.layout.listitem_common_more_menu_from_message_fragment, null);
				// Only this layout's holder gets a divider, which is why divider is touched
				// further down only when isFromMessageFragment is true.
				holder.divider = convertView.findViewById(R.id.more_menu_divider);
			} else {
				convertView = inflater.inflate(R.layout.listitem_common_more_menu, null);
			}
			holder.icon = (ImageView) convertView.findViewById(R.id.more_menu_icon);
			holder.name = (TextView) convertView.findViewById(R.id.common_menu_name);
			holder.count = (TextView) convertView.findViewById(R.id.common_menu_count);
			convertView.setTag(holder);
		} else {
			holder = (MoreMenuViewHolder) convertView.getTag();
		}
		MenuInfo menuInfo = dataList.get(position);
		holder.icon.setImageResource(menuInfo.getMenuIconResId());
		holder.name.setText(menuInfo.getMenuName());
		if (txtColorResId > 0) {
			// An id that fails to resolve is logged and replaced by the default color, so the rest
			// of the row still binds.
			try {
				holder.name.setTextColor(context.getResources().getColor(txtColorResId));
			} catch (Exception e) {
				e.printStackTrace();
				holder.name.setTextColor(context.getResources().getColor(R.color.black_06));
			}
		} else {
			holder.name.setTextColor(context.getResources().getColor(R.color.black_06));
		}
		// Visibility is set in both branches because rows are recycled, and a row that had a badge
		// must lose it when Util.isEmpty reports the count empty.
		if (!Util.isEmpty(menuInfo.getCount())) {
			holder.count.setText(menuInfo.getCount());
			holder.count.setVisibility(View.VISIBLE);
		} else {
			holder.count.setVisibility(View.GONE);
		}
		if (isFromMessageFragment) {
			// Comparing with getCount() - 1 hides the divider only under the final row.
			if (position == getCount() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
