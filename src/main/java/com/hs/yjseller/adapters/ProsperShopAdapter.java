/*
 * Lists shops, each with logo, name, an optional shop-type label, a seller count and a strip of
 * product thumbnails. When a shop's product list is null, the strip is cleared and a top-3 goods
 * request is started through FoundRestUsage. The request uses a ProsperShopProductsHandler that
 * holds the shop, the container and the row position. Otherwise showProductImg draws the
 * thumbnails at once. Each row view owns one ShopClickListener2, kept in a tag keyed by the top
 * layout's id and given the current position on each bind.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProsperShopAdapter extends CustomBaseAdapter<Shop>{

	private String goodsLabel;
	/**
	 * 100dp converted to pixels once and used as the thumbnail size.
	 */
	private int px100;
	boolean isSearch;
	public ProsperShopAdapter(Fragment fragment,String label){
		super(fragment);
		px100=DensityUtil.dp2px(context, 100);
		goodsLabel = label;
	}
	public ProsperShopAdapter(Fragment fragment,String label,boolean isSearch){
		this(fragment,label);
		this.isSearch = isSearch;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder;
		ShopClickListener2 clickListener = null;
		if(convertView == null){
			holder = new ShopViewHolder(this);
			clickListener = new ShopClickListener2(this);
			convertView = inflater.inflate(R.layout.prosper_item_shop2, null);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.circleImageView1);
			holder.nameText = (TextView) convertView.findViewById(R.id.textView1);
			holder.addressText = (TextView) convertView.findViewById(R.id.textView3);
			holder.statusText = (TextView) convertView.findViewById(R.id.textView2);
			holder.infoContainer = (LinearLayout) convertView.findViewById(R.id.prosper_shop_container);
			holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.prosper_product_item_layout);
			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1);
			// One listener serves the bottom area, the top area and the name.
			holder.bottomLayout.setOnClickListener(clickListener);
			holder.topLayout.setOnClickListener(clickListener);
			holder.nameText.setOnClickListener(clickListener);

			convertView.setTag(holder);
			// The top layout's resource id is the key that stores the listener for reuse.
			convertView.setTag(holder.topLayout.getId(), clickListener);
		}else{
			holder = (ShopViewHolder) convertView.getTag();
			clickListener = (ShopClickListener2) convertView.getTag(holder.topLayout.getId());
		}
		
		// Must run before any click can reach a recycled row, so the listener reports this row and
		// not a previous one.
		clickListener.setPosition(position);
		
		final Shop shop = dataList.get(position);
		// The type label shows only for a non-empty shop type other than "0".
		if(!Util.isEmpty(shop.getShopType()) && !"0".equals(shop.getShopType())){
			holder.addressText.setText(shop.getShopTypeTxt());
			holder.addressText.setVisibility(View.VISIBLE);
		}else{
			holder.addressText.setVisibility(View.GONE);
		}
		
		ImageLoaderUtil.displayImage(context, shop.getLogo(), holder.avatarView, getDisplayImageOptions());
		holder.nameText.setText(shop.getName());
		// The formatted seller count is followed by "人在卖" ("people selling").
		holder.statusText.setText(shop.getFormatShopWeiKeCount()+ "人在卖");
		final LinearLayout infoContainer = holder.infoContainer;
		if(shop.getMarketProductList()==null){
			// Clears thumbnails left over from a recycled row while the request is pending.
			infoContainer.removeAllViews();
			FoundRestUsage.shopGoodsListTop3(shop.getId(),goodsLabel, context,
					new ProsperShopProductsHandler(this, shop, ResponseObj.class, shop, infoContainer,position));
		}else{
			showProductImg(holder.infoContainer, shop.getMarketProductList(),position);
		}
		return convertView;
	}
	
	/**
	 * Rebuilds the strip with one ImageView per product, each 100dp square with weight 1 and a
	 * 10px left margin after the first. Three products give margins 0, 10 and 10. A product with
	 * an empty title still takes its slot but is invisible. Each image opens that product through
	 * ShopProductClickListener. A null or empty list leaves the container empty.
	 */
	final void showProductImg(LinearLayout infoContainer,List<MarketProduct> products,int position){
		//清楚所有的店铺商品图片
		infoContainer.removeAllViews();
		if(products==null || products.size()==0){
			return;
		}
		for (int j = 0; j < products.size(); j++) {
			final MarketProduct product = products.get(j);
			ImageView imageView = new ImageView(context);
			if(Util.isEmpty(product.getTitle())){
				imageView.setVisibility(View.INVISIBLE);
			}
			imageView.setScaleType(ScaleType.CENTER);
			LayoutParams params = new LayoutParams(px100, px100, 1);
			if(j != 0){
				params.leftMargin = 10;
			}
			imageView.setLayoutParams(params);
			infoContainer.addView(imageView);
			
			ImageLoaderUtil.displayImage(context, product.getPic_url(), imageView, getDisplayImageOptions(px100,px100));
			imageView.setOnClickListener(new ShopProductClickListener(this,product,position));
		}
	}
}
