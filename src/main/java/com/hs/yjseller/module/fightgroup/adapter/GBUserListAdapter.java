/*
 * Shows a list of PictureInfo items as list rows. getView either reuses a recycled row or inflates
 * a new one. It caches the row's three child views in a ViewHolder stored as the row's tag, then
 * setData writes the item's picture, title and subtitle into those views. The item list, inflater
 * and context come from the BaseAdapter superclass.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class GBUserListAdapter extends BaseAdapter<PictureInfo> {
	public GBUserListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		PictureInfo info = list.get(position);
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are looked up once; later calls for a reused row read them back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_fightgroup_list, null);
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
			holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		setData(position, holder, info);

		return convertView;
	}

	private ViewHolder setData(int position, ViewHolder holder, PictureInfo os) {
		String headurl = os.getPictureUrl();
		// The image load is skipped when Util.isEmpty reports the URL empty, and the ImageView is
		// then left as it was.
		if (!Util.isEmpty(headurl)) {
			ImageLoaderUtil.display(context, headurl, holder.img_head);
		}
		String title = os.getTitle();
		holder.tv_left.setText(title);
		String subtitle = os.getSubtitle();
		// The label prefix is always shown; for example, subtitle "123" gives "订单号: 123", and an
		// empty subtitle gives just "订单号: ".
		String orderText = "订单号: " + (!Util.isEmpty(subtitle) ? subtitle : "");
		holder.tv_right.setText(orderText);
		return holder;
	}

	public class ViewHolder {
		public ImageView img_head = null; // 购买者头像
		public TextView tv_left = null;
		public TextView tv_right = null;
	}
}
