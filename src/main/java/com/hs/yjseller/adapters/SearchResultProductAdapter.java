/*
 * Binds search-result products into list rows, each showing title, sale price, commission,
 * formatted sales and collection counts, an image and a shelve toggle. getView reuses a row's view
 * holder and its two click listeners through view tags and points them at the new item on each
 * bind. switchShelvesState then sets the toggle's icon, label, colour and listener from the
 * product's approve status. switchRequestState swaps the toggle for a progress bar while the
 * product reports a pending request. The two toggle drawables are loaded once in the constructor
 * and shared by every row.
 */
package com.hs.yjseller.adapters;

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

@Deprecated
public class SearchResultProductAdapter extends CustomBaseAdapter<MarketProduct> {
	/**
	 * Loaded once here and shared by all rows, so binding a row never fetches resources again.
	 */
	private Drawable shelvesDrawable,noShelvesDrawable;
	String categoryId;
	
	public SearchResultProductAdapter(Fragment f, String categoryId){
		super(f);
		this.categoryId = categoryId;
		
		shelvesDrawable = context.getResources().getDrawable(R.drawable.shelves);
		noShelvesDrawable = context.getResources().getDrawable(R.drawable.noshelves);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchProductViewHolder viewHolder;
		ShelvesToggleClickListener shelvesLis;
		SearchResultProductClickListener speLis;
		if (null == convertView) {
			viewHolder = new SearchProductViewHolder(this);
			// A new row view gets its own pair of listeners, which stay with that view through
			// every later recycle.
			shelvesLis = new ShelvesToggleClickListener(this);
			speLis = new SearchResultProductClickListener(this);
			convertView = inflater.inflate(R.layout.item_shopping_search_product, null);
			
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview_product);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.textview_title);
			viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.textview_price);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.textview_yongjin);
			viewHolder.stockText = (TextView) convertView.findViewById(R.id.textview_stock);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.textview_sales);
			viewHolder.actionText = (TextView) convertView.findViewById(R.id.textview_action);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			
			convertView.setOnClickListener(speLis);
			convertView.setTag(viewHolder);
			// Keyed tags need resource ids as keys, so the ids of the action text and image views
			// serve as the keys. Storing the listeners here lets a recycled row reuse them instead
			// of allocating new ones.
			convertView.setTag(viewHolder.actionText.getId(), shelvesLis);
			convertView.setTag(viewHolder.imageView.getId(), speLis);
		} else {
			viewHolder = (SearchProductViewHolder) convertView.getTag();
			shelvesLis = (ShelvesToggleClickListener) convertView.getTag(viewHolder.actionText.getId());
			speLis = (SearchResultProductClickListener) convertView.getTag(viewHolder.imageView.getId());
		}
		
		final MarketProduct product = dataList.get(position);
		// The reused listener must be pointed at the new position on every bind, or a recycled row
		// would act on the item it showed before.
		speLis.setPosition(position);
		// A title that Util.isEmpty rejects is shown as an empty string, so a recycled row never
		// keeps the previous product's title.
		viewHolder.titleText.setText(Util.isEmpty(product.getTitle()) ? "" : product.getTitle());
		viewHolder.subtitleText.setText("￥"+product.getGoodsSalePrice());
		
		viewHolder.priceText.setText("￥"+product.getGoodsCommission());
		viewHolder.stockText.setText(product.getFormatGoodsSalesNum());
		viewHolder.statusText.setText(product.getFormatGoodsCollection());
		
		switchShelvesState(product, viewHolder, shelvesLis);
		switchRequestState(product, viewHolder);
		
		// The image is requested at the image view's layout width and height, so the options match
		// the size it is drawn at.
		ImageLoaderUtil.displayImage(context, product.getPic_url(), viewHolder.imageView, getDisplayImageOptions(viewHolder.imageView.getLayoutParams().width, viewHolder.imageView.getLayoutParams().height));
		return convertView;
	}
	
	final void switchShelvesState(MarketProduct product, SearchProductViewHolder viewHolder, final ShelvesToggleClickListener lis){
		// An approve status of "1" selects the shelves drawable and black text. Any other value,
		// including null, takes the other drawable and label and the textred colour.
		if("1".equals(product.getApprove_status())){
			viewHolder.actionText.setCompoundDrawablesWithIntrinsicBounds(null, shelvesDrawable, null, null);
			viewHolder.actionText.setText("下架");
			viewHolder.actionText.setTextColor(0xFF000000);
		}else{
			viewHolder.actionText.setCompoundDrawablesWithIntrinsicBounds(null, noShelvesDrawable, null, null);
			viewHolder.actionText.setText("上架");
			viewHolder.actionText.setTextColor(context.getResources().getColor(R.color.textred));
		}
		
		// Holder and product are rebound on every call, so the shared listener acts on this row's
		// current product and can update this row's views.
		lis.setHolder(viewHolder);
		lis.setProduct(product);
		viewHolder.actionText.setOnClickListener(lis);
	}
	
	final void switchRequestState(MarketProduct product, SearchProductViewHolder viewHolder){
		// INVISIBLE rather than GONE keeps the action text's space, so the row layout does not
		// shift while the progress bar shows.
		if(product.isRequesting()){
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.actionText.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.progressBar.setVisibility(View.GONE);
			viewHolder.actionText.setVisibility(View.VISIBLE);
		}
	}
	
}
