/*
 * Builds a compact shop row: logo, name, score, and a label view driven by the shop type and its
 * text. Each row view owns one ShopV3ClickListener set on the info area. The listener is kept in a
 * tag keyed by that area's resource id and given the current position on every bind, so a recycled
 * row reports its new position.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.ShopWithLabelView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProsperShopV3Adapter extends CustomBaseAdapter<Shop> {
	String label;
	public ProsperShopV3Adapter(Fragment fragment) {
		super(fragment);
	}
	/**
	 * Returns the adapter so the call can be chained after construction.
	 */
	public ProsperShopV3Adapter setLabel(String label){
		this.label = label;
		return this;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopV3ViewHolder holder;
		ShopV3ClickListener clickListener = null;
		if(convertView == null){
			holder = new ShopV3ViewHolder(this);
			clickListener = new ShopV3ClickListener(this);
			convertView = inflater.inflate(R.layout.item_prosper_shop_v3, null);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.circleImageView1);
			holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.info_layout);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.addressText = (TextView) convertView.findViewById(R.id.address_text);
			holder.labelView = (ShopWithLabelView) convertView.findViewById(R.id.shop_label_view);
			holder.infoLayout.setOnClickListener(clickListener);

			convertView.setTag(holder);
			// The info layout's resource id is the key for storing the listener for reuse.
			convertView.setTag(holder.infoLayout.getId(), clickListener);
		}else{
			holder = (ShopV3ViewHolder) convertView.getTag();
			clickListener = (ShopV3ClickListener) convertView.getTag(holder.infoLayout.getId());
		}
		
		// Rebinds the reused listener to this row before the row's data is shown.
		clickListener.setPosition(position);
		
		final Shop shop = dataList.get(position);
		holder.labelView.setShopLabel(shop.getShopType(), shop.getShopTypeTxt());
		ImageLoaderUtil.displayImage(context, shop.getLogo(), holder.avatarView, getDisplayImageOptions());
		holder.nameText.setText(shop.getName());
		// The address text shows the shop's score.
		holder.addressText.setText(shop.getShopScore());
		return convertView;
	}

}
