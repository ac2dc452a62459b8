/*
 * Lays out grid menu items, each an icon and a title from a MaterialInfo. Each icon's width comes
 * from the screen width, minus half a dp per divider, divided by the column count, and its height
 * comes from the item's own ratio or from the adapter-wide default.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class FragmentEarnMenuAdapter extends BaseAdapter<MaterialInfo> {
	private float ratio; // 底部的比例系数，有显示宽度时，高度与宽度的比
	/**
	 * Must be at least 1 for sizing to apply; at 0, the icon keeps its layout size and padding.
	 */
	private int column;

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public FragmentEarnMenuAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_icon_item, null);
			holder = new ViewHolder();
			holder.item_icon = (ImageView) convertView
					.findViewById(R.id.item_icon);
			holder.item_label = (TextView) convertView
					.findViewById(R.id.item_label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MaterialInfo materialInfo = list.get(position);
		int padding = 0;
		if (column >= 1 && materialInfo != null) {
			padding = materialInfo.getPadding();
			// Example: a 1080 px screen, 3 columns and a padding of 5 give (1080 - dp2px(1)) / 3 -
			// 10; if dp2px returns 3, that is 359 - 10 = 349.
			int width = (Util.getScreenWidth((Activity) context) - DensityUtil
					.dp2px(context, (float) 0.5 * (column - 1)))
					/ column - padding * 2; // 减去分割线之间的间隔
			float r = materialInfo.getRatio();
			// A positive per-item ratio wins over the default; with 0.5, a 349 px width gives a
			// height of 174 after truncation.
			int height = (int) ((r > 0 ? r : ratio) * width);
			holder.item_icon.getLayoutParams().width = width;
			holder.item_icon.getLayoutParams().height = height;
			holder.item_icon.setPadding(padding, padding, padding, padding);
		}
		ImageLoaderUtil.displayImage(context, materialInfo.getPictureUrl(),
				holder.item_icon);
		holder.item_label.setText(materialInfo.getTitle());
		// The position is kept in the icon's tag, and a new MenuClickListener2 is attached on each
		// bind.
		holder.item_icon.setTag(position);
		holder.item_icon.setOnClickListener(new MenuClickListener2(this));
		return convertView;
	}

	public class ViewHolder {
		public ImageView item_icon;
		public TextView item_label;
	}

}
