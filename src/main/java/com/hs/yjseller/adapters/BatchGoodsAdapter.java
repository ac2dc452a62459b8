/*
 * Renders MarketProduct rows for batch management, each with a selection mark, an image, a title
 * with tag images, figures, and a shelve toggle. The toggle's label, colour, icon and clickability
 * depend on shelf and supplier state. Each row's ShelvesToggleListener is created once per
 * inflated view and kept as a tag keyed by countText's id. It is rebound to the current product
 * and holder on every bind. While a product is requesting, a progress bar takes the toggle's
 * place.
 */
package com.hs.yjseller.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class BatchGoodsAdapter extends CustomBaseAdapter<MarketProduct> {
	
	/**
	 * Keyed by wk_itemid. Only the presence of a key marks a product as selected, and the adapter
	 * reads the map but never changes it; callers edit it through getSelectedMap.
	 */
	private Map<String, MarketProduct> selectedMap = new HashMap<String, MarketProduct>();
	/**
	 * Loaded once in init and shared by all rows, instead of being read from resources on each
	 * bind.
	 */
	private Drawable shelvesDrawable, checkedDrawable, noShelvesDrawable,
	noCheckedDrawable;

	public BatchGoodsAdapter(Activity context) {
		super(context);
		init();
	}

	public BatchGoodsAdapter(Fragment context) {
		super(context);
		init();
	}
	
	/**
	 * Relies on the context that the super constructor provides, so it runs after super in both
	 * constructors.
	 */
	private void init() {
		shelvesDrawable = context.getResources().getDrawable(
				R.drawable.shelves_icon_red);
		noShelvesDrawable = context.getResources().getDrawable(
				R.drawable.shelves_icon_green);
		checkedDrawable = context.getResources().getDrawable(
				R.drawable.pub_list_btn_selected);
		noCheckedDrawable = context.getResources().getDrawable(
				R.drawable.pub_list_btn_select);
	}

	public Map<String, MarketProduct> getSelectedMap() {
		return selectedMap;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BatchGoodsViewHolder viewHolder;
		ShelvesToggleListener listener;
		if (convertView == null) {
			viewHolder = new BatchGoodsViewHolder(this);
			listener = new ShelvesToggleListener(this);
			convertView = inflater.inflate(R.layout.item_batch_goods, null);
			viewHolder.rootView = convertView.findViewById(R.id.rl_order_top);
			viewHolder.imageOne = (ImageView) convertView
					.findViewById(R.id.iv_batch_goods_image_one);
			viewHolder.imageTwo = (ImageView) convertView
					.findViewById(R.id.iv_batch_goods_image_two);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.tv_goods_status);
			viewHolder.subtitleText = (TextView) convertView
					.findViewById(R.id.tv_batch_goods_detail);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.tv_batch_goods_price);
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.tv_operate);
			viewHolder.sellText = (TextView) convertView
					.findViewById(R.id.tv_sold_num);
			viewHolder.profitText = (TextView) convertView
					.findViewById(R.id.tv_income);
			viewHolder.stockText = (TextView) convertView
					.findViewById(R.id.tv_stock_num);
			viewHolder.divider = convertView
					.findViewById(R.id.v_profit_sold_divider);
			viewHolder.divider2 = convertView
					.findViewById(R.id.v_profit_stock_divider);
			viewHolder.divider3 = convertView
					.findViewById(R.id.v_status_sold_divider);
			viewHolder.countText = (TextView) convertView
					.findViewById(R.id.tv_profit_num);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_request);
			convertView.setTag(viewHolder);
			// The listener is stored under countText's id as the tag key, so a recycled row gets
			// back its own listener next to the holder.
			convertView.setTag(viewHolder.countText.getId(), listener);
		} else {
			viewHolder = (BatchGoodsViewHolder) convertView.getTag();
			listener = (ShelvesToggleListener) convertView.getTag(viewHolder.countText.getId());
		}

		MarketProduct goods = dataList.get(position);
		// Self-owned goods hide two of the dividers. Both branches set visibility so that recycled
		// rows are reset.
		if (goods.isSelfGoods()) {
			viewHolder.divider2.setVisibility(View.GONE);
			viewHolder.divider3.setVisibility(View.GONE);
		} else {
			viewHolder.divider2.setVisibility(View.VISIBLE);
			viewHolder.divider3.setVisibility(View.VISIBLE);
		}

		// The plain title is set first. displayGoodsTagImage then gets the same title together
		// with the product's tag image URLs for the same view.
		viewHolder.subtitleText.setText(Util.isEmpty(goods.getTitle()) ? ""
				: goods.getTitle());
		ImageLoaderUtil.displayGoodsTagImage(context, viewHolder.subtitleText, goods.getTitle(), "", goods.getTagImgUrlList());
		// In order, these views receive the sale price, the commission, the stock (shown as "0"
		// when empty), the formatted sales count and the formatted collection count.
		viewHolder.statusText.setText("￥" + goods.getGoodsSalePrice());
		viewHolder.sellText.setText("￥" + goods.getGoodsCommission());
		viewHolder.priceText.setText(Util.isEmpty(goods.getStock()) ? "0"
				: goods.getStock());
		viewHolder.profitText.setText(goods.getFormatGoodsSalesNum());
		viewHolder.stockText.setText(goods.getFormatGoodsCollection());

		ImageLoaderUtil.displayImage(context, goods.getIndex_image(),
				viewHolder.imageTwo, getDisplayImageOptions());

		// The mark is drawn as checked only when selectedMap has an entry for this product's
		// wk_itemid.
		Drawable d = selectedMap.get(goods.getWk_itemid()) == null ? noCheckedDrawable
				: checkedDrawable;
		viewHolder.imageOne.setImageDrawable(d);

		// The shelf state is applied before the request state. The latter only switches
		// visibility, so it hides the toggle without undoing its label.
		switchShelvesState(goods, viewHolder, listener);
		switchRequestState(goods, viewHolder);

		return convertView;
	}

	@SuppressLint("ResourceAsColor")
	final void switchShelvesState(MarketProduct product, BatchGoodsViewHolder holder, ShelvesToggleListener listener) {
		if ("1".equals(product.getShelves()) && "1".equals(product.getStatus())) {
			holder.titleText.setText("已上架");
			holder.countText.setText("下架");
			holder.countText.setTextColor(Color.BLACK);
			holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
					shelvesDrawable, null, null);
		} else {
			holder.titleText.setText("未上架");
			holder.countText.setText("上架");
			holder.countText.setTextColor(context.getResources().getColor(R.color.common_blue2));
			holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
					noShelvesDrawable, null, null);
		}
		// The listener is rebound and reattached on every bind, because a branch below may have
		// cleared the click listener when this recycled row showed another product.
		listener.setViewHolder(holder);
		listener.setProduct(product);
		holder.countText.setOnClickListener(listener);

		// Distribution goods test the raw string fields directly: shop_shelves "2" for removal by
		// the manufacturer, is_wp_popularize "0" for stopped promotion, and stock "0" for sold
		// out.
		if (product.isWpDistributionGoods()) { // 分销
			if ("2".equals(product.getShop_shelves())
					&& "0".equals(product.getShelves())) {
				holder.titleText.setText("已被厂商下架");
				holder.countText.setText("已被厂商下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			} else if ("2".equals(product.getShop_shelves())
					&& "1".equals(product.getShelves())) {
				holder.titleText.setText("已被厂商下架");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if ("0".equals(product.getIs_wp_popularize())
					&& "1".equals(product.getShelves())) {
				holder.titleText.setText("厂商停止推广");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if ("0".equals(product.getIs_wp_popularize())
					&& "0".equals(product.getShelves())) {
				holder.titleText.setText("厂商停止推广");
				holder.countText.setText("厂商停止推广");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			} else if ("0".equals(product.getStock())
					&& "1".equals(product.getShelves())) {
				holder.titleText.setText("已售完");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if ("0".equals(product.getStock())
					&& "0".equals(product.getShelves())) {
				holder.titleText.setText("已售完");
				holder.countText.setText("已售完");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			}
		} else if (product.isSelfGoods()) {
			if ("0".equals(product.getStock())
					&& "1".equals(product.getShelves())) {
				holder.titleText.setText("已售完");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if ("0".equals(product.getStock())
					&& "0".equals(product.getShelves())) {
				holder.titleText.setText("已售完");
				holder.countText.setText("已售完");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			}
		} else { // 代销
			// For consigned goods, the party named in the messages is picked by isMasterOwnGoods
			// and then inserted into each label below.
			String text = product.isMasterOwnGoods() ? "师傅" : "供货商";

			// A product that is both removed and sold out shows the removed text, because the
			// removal checks come before the sold-out ones.
			if (product.isManufactShelves() && !product.isShelvesStatus()) { // 厂商下架
				holder.titleText.setText("已被" + text + "下架");
				holder.countText.setText("已被" + text + "下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			} else if (product.isManufactShelves() && product.isShelvesStatus()) {
				holder.titleText.setText("已被" + text + "下架");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if (product.isManufactStopPro() && product.isShelvesStatus()) {
				holder.titleText.setText(text + "停止推广");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if (product.isManufactStopPro() && !product.isShelvesStatus()) {
				holder.titleText.setText(text + "停止推广");
				holder.countText.setText(text + "停止推广");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			} else if (product.isSoldOut() && product.isShelvesStatus()) {
				holder.titleText.setText("已售完");
				holder.countText.setText("下架");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						shelvesDrawable, null, null);
			} else if (product.isSoldOut() && !product.isShelvesStatus()) {
				holder.titleText.setText("已售完");
				holder.countText.setText("已售完");
				holder.countText.setTextColor(Color.BLACK);
				holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
				holder.countText.setOnClickListener(null);
			}
		}
	}
	
	/**
	 * While requesting, the toggle is made INVISIBLE rather than GONE, so it keeps its space and
	 * the row layout does not shift.
	 */
	final void switchRequestState(MarketProduct product, BatchGoodsViewHolder holder) {
		if (product.isRequesting()) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.INVISIBLE);
		} else {
			holder.progressBar.setVisibility(View.GONE);
			holder.countText.setVisibility(View.VISIBLE);
		}
	}

}
