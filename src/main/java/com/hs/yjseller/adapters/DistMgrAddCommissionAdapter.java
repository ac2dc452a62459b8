/*
 * Lists market products that can be added to distribution. It reuses the distribution goods row
 * layout with its commission views hidden and the add label shown. Each bind loads the product
 * image, writes the title and a reference price, and gives the row button a click listener tagged
 * with the row position.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.utils.Util;

import java.util.Locale;

public class DistMgrAddCommissionAdapter extends BaseAdapter<MarketProduct> {

	public DistMgrAddCommissionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DistMgrAddCommissionAdapter$ViewHolder viewHolder = null;
		if (convertView == null) {
			// This configuration runs only when a row is first inflated; recycled rows already
			// carry it, so it is not repeated per bind.
			convertView = inflater.inflate(R.layout.adpter_dist_goods, null);
			convertView.findViewById(R.id.ll_item_pay).setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_goods_pay).setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_goods_add).setVisibility(View.VISIBLE);

			viewHolder = new DistMgrAddCommissionAdapter$ViewHolder(this);
			viewHolder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
			viewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			viewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			viewHolder.iv_goods_btn = (ImageView) convertView.findViewById(R.id.iv_goods_btn);
			// The button image is set once here and never changed during binding, so every row
			// shows the unchecked drawable.
			viewHolder.iv_goods_btn.setImageResource(R.drawable.icon_overfood_unchecked);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DistMgrAddCommissionAdapter$ViewHolder) convertView.getTag();
		}
		// 设置商品
		setGoods(getItem(position), viewHolder);
		// 设置状态按钮
		setBtnResId(position, viewHolder);
		return convertView;
	}

	/** 设置商品对象内容 */
	private void setGoods(MarketProduct goods, DistMgrAddCommissionAdapter$ViewHolder viewHolder) {
		// 设置商品图片
		setIcon(goods, viewHolder);
		// 设置商品信息
		setGoodsInfo(goods, viewHolder);
	}

	/** 设置商品图片 */
	private void setIcon(MarketProduct goods, DistMgrAddCommissionAdapter$ViewHolder vh) {
		// 设置商品图片
		if (goods.getIndex_image() != null) {
			// 显示商品图片
			vh.iv_goods.setTag(goods.getIndex_image());
			// The view tag holds the image URL while a load is pending, and a fresh listener
			// instance is created for each load.
			ImageLoader.getInstance().displayImage(goods.getIndex_image(), vh.iv_goods, this.getBaseDisplayImageOptions().build(),
					new DistMgrAddCommissionImageListener(this));
		} else {
			// With no image, any pending load for this recycled view is cancelled and its drawable
			// cleared, so the previous product's picture cannot show up late.
			vh.iv_goods.setTag(null);
			ImageLoader.getInstance().cancelDisplayTask(vh.iv_goods);
			vh.iv_goods.setImageDrawable(null);
		}
	}

	/** 设置商品信息 */
	private void setGoodsInfo(MarketProduct goods, DistMgrAddCommissionAdapter$ViewHolder vh) {
		vh.tv_goods_name.setText(goods.getTitle());
		// 设置商品参考价格
		float p = 0.0F;
		String s = "";
		// A single SKU uses the product's own sale price string unchanged; otherwise the highest
		// SKU price is shown.
		if (goods.getSku().size() == 1) {
			// 设置参考价格
			s = goods.getSale_price();
		} else {
			// 获取最高价格
			for (ProductSku sku : goods.getSku()) {
				String save_amount = sku.getSale_price();
				// Empty SKU prices are skipped, and a non-numeric one makes Float.parseFloat
				// throw. Example: SKU prices '12.5', '30' and '' give 30.0.
				if (!Util.isEmpty(save_amount)) {
					float amount = Float.parseFloat(save_amount);
					if (amount > p) {
						p = amount;
					}
				}
			}
			// If no SKU price is above zero the text becomes '0.0'; the float conversion also
			// turns '30' into '30.0'.
			s = String.valueOf(p);
		}
		// The price string fills the placeholder in the reference-price format resource.
		vh.tv_goods_price.setText(String.format(Locale.getDefault(), context.getResources()
				.getString(R.string.distm_refer_format), s));
	}

	/** 设置状态按钮 */
	private void setBtnResId(final int position, final DistMgrAddCommissionAdapter$ViewHolder vh) {
		// The position is stored in the tag and a new listener is set on every bind, so a recycled
		// button reports its current row.
		vh.iv_goods_btn.setTag(position);
		vh.iv_goods_btn.setOnClickListener(new DistMgrAddCommissionModifyClickListener(this));
	}
}
