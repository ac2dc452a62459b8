/*
 * Lists shop products with image, title, price, commission, sales and a button that toggles
 * listing state. Each row view gets one item click listener and one shelves listener, stored on
 * the view and reused when it is recycled. getView updates both listeners for the current item,
 * then switchShelvesState styles the button from the approve status and switchRequestState swaps
 * it for a progress bar during a request.
 */
package com.hs.yjseller.adapters;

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

public class BusinessShopGoodsAdapter extends CustomBaseAdapter<MarketProduct> {
	/**
	 * Icons for the two states of the shelves button, loaded once by init from either constructor.
	 */
	private Drawable noShelvesDrawable;
    private Drawable shelvesDrawable;
    public BusinessShopGoodsAdapter(Activity context) {
		super(context);
		init();
	}

	public BusinessShopGoodsAdapter(Fragment context) {
		super(context);
		init();
	}

	private void init() {

        shelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_icon);

		noShelvesDrawable = context.getResources().getDrawable(R.drawable.no_shelves_icon);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessGoodsViewHolder holder;
		BusinessShopGoodsShelvesListener shelvesClickListener;
		BusinessShopGoodsClickListener goodsListener;
		// Listeners are created only with a new row view; afterwards they are found again through
		// keyed tags instead of being rebuilt.
		if (convertView == null) {
			holder = new BusinessGoodsViewHolder(this);
			shelvesClickListener = new BusinessShopGoodsShelvesListener(this);
			goodsListener = new BusinessShopGoodsClickListener(this);
			convertView = inflater.inflate(R.layout.business_shop_goods_item,
					null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.stock = (TextView) convertView.findViewById(R.id.stock);
			holder.sold = (TextView) convertView.findViewById(R.id.sold);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.tag = (TextView) convertView.findViewById(R.id.go_shelves);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar1);
			convertView.setOnClickListener(goodsListener);
			convertView.setTag(holder);
			// setTag with a key requires a resource id, so the child view ids serve as keys for
			// the two listeners.
			convertView.setTag(holder.tag.getId(), shelvesClickListener);
			convertView.setTag(holder.image.getId(),goodsListener);
		} else {
			holder = (BusinessGoodsViewHolder) convertView.getTag();
			shelvesClickListener = (BusinessShopGoodsShelvesListener) convertView
					.getTag(holder.tag.getId());
			goodsListener = (BusinessShopGoodsClickListener) convertView.getTag(holder.image.getId());
		}

		MarketProduct goods = dataList.get(position);
		// The reused click listener gets the current position on every bind so taps act on the
		// product now shown.
		goodsListener.setPosition(position);
		switchShelvesState(goods, holder, shelvesClickListener);
		switchRequestState(goods, holder);
		holder.title.setText(Util.isEmpty(goods.getTitle()) ? ""
				: goods.getTitle());
        holder.price.setText("￥"+goods.getGoodsSalePrice());
        // The stock view shows the commission amount, with the same currency sign as the price.
        holder.stock.setText("￥"+goods.getGoodsCommission());

		holder.sold.setText(goods.getFormatGoodsSalesNum());
		holder.status.setText(goods.getFormatGoodsCollection());
		// Image options are sized from the image's layout width and height.
		ImageLoaderUtil.displayImage(context, goods.getPic_url(), holder.image,getDisplayImageOptions(holder.image.getLayoutParams().width,holder.image.getLayoutParams().height));

		return convertView;
	}

	/**
	 * An approve status of "1" shows the shelves icon, the corresponding label and black text; any
	 * other value, including null, shows the other icon, label and colour. The listener then gets
	 * this holder and product so a tap acts on the current row.
	 */
	final void switchShelvesState(MarketProduct goods, BusinessGoodsViewHolder holder, BusinessShopGoodsShelvesListener shelvesClickListener) {
		if ("1".equals(goods.getApprove_status())) {
			holder.tag.setCompoundDrawablesWithIntrinsicBounds(null, shelvesDrawable, null, null);
			holder.tag.setText("下架");
			holder.tag.setTextColor(Color.BLACK);
		} else {
			holder.tag.setCompoundDrawablesWithIntrinsicBounds(null, noShelvesDrawable,	null, null);
			holder.tag.setText("上架");
            holder.tag.setTextColor(context.getResources().getColor(R.color.main_scan));
		}
		shelvesClickListener.setHolder(holder);
		shelvesClickListener.setGoods(goods);
		holder.tag.setOnClickListener(shelvesClickListener);
	}

	/**
	 * While a request is running the button is hidden but keeps its space and the progress bar
	 * shows in its place; otherwise the progress bar is removed.
	 */
	final void switchRequestState(MarketProduct goods, BusinessGoodsViewHolder holder) {
		if (goods.isRequesting()) {
			holder.progress.setVisibility(View.VISIBLE);
			holder.tag.setVisibility(View.INVISIBLE);
		} else {
			holder.progress.setVisibility(View.GONE);
			holder.tag.setVisibility(View.VISIBLE);
		}

	}
}
