/*
 * Binds the seller's cloud goods rows and keeps each row's shelves button in step with its
 * product. getView fills text and picture and tints the row grey in batch mode when the product's
 * wk_itemid is in selectedMap. It then calls switchShelvesState to label the button and aim the
 * row's reused CloudProductClickListener at the current product and holder. Last,
 * switchRequestState swaps the button for a progress bar while a request runs. isBatchMode and
 * selectedMap are read on each bind, so a change shows only when rows are bound again.
 */
package com.hs.yjseller.adapters;

import android.graphics.Color;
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

/**
 * The seller's cloud goods: picture, title, price, stock, sales and a shelves toggle per row. In batch mode the
 * toggle is hidden and the rows chosen in selectedMap (keyed by wk_itemid) are highlighted.
 */
public class CloudProductAdapter extends CustomBaseAdapter<MarketProduct> {
	/**
	 * Package visible; read on every bind by getView and switchRequestState.
	 */
	boolean isBatchMode;
	/**
	 * Keyed by wk_itemid; this adapter only reads it, and filling it is left to whoever takes the
	 * map from getSelectedMap.
	 */
	private Map<String, MarketProduct> selectedMap = new HashMap<String, MarketProduct>();

	public CloudProductAdapter(Fragment fragment) {
		super(fragment);
	}

	public boolean isBatchMode() {
		return isBatchMode;
	}

	public void setBatchMode(boolean isBatchMode) {
		this.isBatchMode = isBatchMode;
	}

	public Map<String, MarketProduct> getSelectedMap() {
		return selectedMap;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CloudProductViewHolder holder;
		CloudProductClickListener shelvesListener;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.business_shop_goods_item, null);
			holder = new CloudProductViewHolder(this);
			holder.root = convertView;
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.stock = (TextView) convertView.findViewById(R.id.stock);
			holder.sold = (TextView) convertView.findViewById(R.id.sold);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.tag = (TextView) convertView.findViewById(R.id.go_shelves);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar1);
			// One listener per row view, kept under the go_shelves tag id and re-aimed at each
			// bound product, so a recycled row needs no new listener.
			shelvesListener = new CloudProductClickListener(this);
			convertView.setTag(holder);
			convertView.setTag(R.id.go_shelves, shelvesListener);
		} else {
			holder = (CloudProductViewHolder) convertView.getTag();
			shelvesListener = (CloudProductClickListener) convertView.getTag(R.id.go_shelves);
		}
		MarketProduct product = getItem(position);
		// The fallbacks keep empty fields readable: when Util.isEmpty reports the stock empty, the
		// row shows "库存 0".
		holder.name.setText(Util.isEmpty(product.getTitle()) ? "" : product.getTitle());
		holder.price.setText("￥" + product.getFormatGoodsSalePrice());
		holder.stock.setText("库存 " + (Util.isEmpty(product.getStock()) ? "0" : product.getStock()));
		holder.sold.setText(product.getFormatGoodsSalesNum());
		holder.status.setText(product.getFormatGoodsCollection());
		ImageLoaderUtil.displayImage(context, product.getPic_url(), holder.image, getDisplayImageOptions());
		// The grey highlight shows only in batch mode, so selections still in selectedMap stay
		// unmarked once batch mode is off; transparent is set otherwise so a recycled row drops an
		// earlier highlight.
		holder.root.setBackgroundColor(isBatchMode && selectedMap.containsKey(product.getWk_itemid())
				? Color.parseColor("#FFF2F2F2") : Color.TRANSPARENT);
		switchShelvesState(product, holder, shelvesListener);
		switchRequestState(product, holder);
		return convertView;
	}

	/** Goods on shelves (shelves and status "1") offer 下架, others 上架; the listener is re-aimed at this row. */
	final void switchShelvesState(MarketProduct product, CloudProductViewHolder holder, CloudProductClickListener listener) {
		if ("1".equals(product.getShelves()) && "1".equals(product.getStatus())) {
			holder.tag.setText("下架");
			holder.tag.setTextColor(Color.BLACK);
		} else {
			holder.tag.setText("上架");
			holder.tag.setTextColor(context.getResources().getColor(R.color.main_scan));
		}
		// Updated on every bind, so a click acts on the product and holder the row shows now, not
		// the ones the view was created for.
		listener.setProduct(product);
		listener.setViewHolder(holder);
		holder.tag.setOnClickListener(listener);
	}

	/** While a shelves request runs the progress bar takes the toggle's place; batch mode hides both. */
	final void switchRequestState(MarketProduct product, CloudProductViewHolder holder) {
		boolean requesting = product.isRequesting();
		// Requesting outside batch mode shows the bar and makes the button INVISIBLE, so it keeps
		// its space. Without a request only the button shows. Batch mode hides both, whatever the
		// request state.
		holder.progress.setVisibility(requesting && !isBatchMode ? View.VISIBLE : View.GONE);
		holder.tag.setVisibility(isBatchMode ? View.GONE : requesting ? View.INVISIBLE : View.VISIBLE);
	}
}
