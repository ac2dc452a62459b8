/*
 * Drives a product list whose entry 0 is a placeholder MarketProduct. It carries only a category
 * list and is drawn as a 4-column category grid. Every later entry is a product row with price,
 * commission, counts and a shelves toggle. refreshCategoryList replaces the placeholder,
 * addMarketProductAll appends products, and clearMarketProduct drops the products but keeps the
 * placeholder. Row click listeners are stored in the row view's keyed tags and rebound to the
 * current product and position on each getView.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GridViewNoScroll;

import java.util.ArrayList;
import java.util.List;

public class ProsperProductAdapter extends CustomBaseAdapter<MarketProduct> {
	
	/**
	 * Both shelves icons are loaded once in init and shared by all rows.
	 */
	private Drawable shelvesDrawable;
	private Drawable noShelvesDrawable;

	public ProsperProductAdapter(Activity context) {
		super(context);
		init();
	}

	public ProsperProductAdapter(Fragment fragment) {
		super(fragment);
		init();
	}
	
	private void init() {
		shelvesDrawable = context.getResources().getDrawable(R.drawable.icon_shelves);
		noShelvesDrawable = context.getResources().getDrawable(R.drawable.icon_no_shelves);
		// Seeds dataList with an empty-category placeholder at index 0 before any products are
		// added.
		refreshCategoryList(null);
	}
	
	public void refreshCategoryList(List<Category> categoryList) {
		// A null list becomes an empty one so that the category grid adapter never receives null.
		MarketProduct product = new MarketProduct(categoryList == null ? new ArrayList<Category>() : categoryList);
		// Removing the old entry 0 first keeps a single placeholder. On an empty list the
		// placeholder is simply inserted.
		if (dataList.size() > 0) {
			dataList.remove(0);
		}
		dataList.add(0, product);
		notifyDataSetChanged();
	}
	
	public void addMarketProductAll(List<MarketProduct> list) {
		dataList.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * Keeps entry 0 aside, clears the rest and puts it back. An empty list is left untouched and
	 * nothing is refreshed.
	 */
	public void clearMarketProduct() {
		if (dataList.size() > 0) {
			MarketProduct product = dataList.remove(0);
			dataList.clear();
			dataList.add(0, product);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Position 0 is the grid, type 0. Every other position is a product row, type 1.
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int type = getItemViewType(position);
		ProsperProductHolder holder = null;
		ProsperShelvesClickListener clickListener = null;
		ProsperDetailClickListener clickListener1 = null;
		// Listeners are created only with a fresh view. A reused view gets them back from its
		// keyed tags.
		if (convertView == null) {
			holder = new ProsperProductHolder(this);
			clickListener = new ProsperShelvesClickListener(this);
			clickListener1 = new ProsperDetailClickListener(this);
			switch (type) {
			case 0:
				GridViewNoScroll gridView = new GridViewNoScroll(context);
				gridView.setNumColumns(4);
				gridView.setPadding(10, 50, 10, 10);
				gridView.setVerticalSpacing(50);
				gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				gridView.setCacheColorHint(Color.TRANSPARENT);
				// The grid view gets no holder tag. On reuse getTag returns null, and the null
				// check below skips the listener lookup.
				convertView = gridView;
				break;
			case 1:
				convertView = inflater.inflate(R.layout.prosper_listview_item, null);
				holder.picImage = (ImageView) convertView.findViewById(R.id.prosper_pic);
				holder.stateText = (TextView) convertView.findViewById(R.id.product_state_text);
				holder.nameText = (TextView) convertView.findViewById(R.id.prosper_name);
				holder.priceText = (TextView) convertView.findViewById(R.id.prosper_price);
				holder.commissionText = (TextView) convertView.findViewById(R.id.prosper_commision);
				holder.sellCountText = (TextView) convertView.findViewById(R.id.prosper_sellcount);
				holder.collectionCountText = (TextView) convertView.findViewById(R.id.prosper_collectioncount);
				holder.shelvesText = (TextView) convertView.findViewById(R.id.prosper_onshelves);
				holder.bottomView = convertView.findViewById(R.id.prosper_item_bottom);
				holder.middleView = convertView.findViewById(R.id.prosper_item_middle);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
				
				convertView.setOnClickListener(clickListener1);
				
				convertView.setTag(holder);
				// setTag(int, Object) needs a resource id as its key, which is why the child view
				// ids are used as keys here.
				convertView.setTag(holder.shelvesText.getId(), clickListener);
				convertView.setTag(holder.picImage.getId(), clickListener1);

				break;

			default:
				break;
			}
			
		} else {
			holder = (ProsperProductHolder) convertView.getTag();
			if (holder != null) {
				clickListener = (ProsperShelvesClickListener) convertView
						.getTag(holder.shelvesText.getId());
				clickListener1 = (ProsperDetailClickListener) convertView
						.getTag(holder.picImage.getId());
			}
		}
		
		MarketProduct product = dataList.get(position);
		if (position == 0) {
			GridViewNoScroll gridView = (GridViewNoScroll) convertView;
			// A new CategoryAdatper is built on every bind from the placeholder's category list.
			CategoryAdatper adatper = new CategoryAdatper(context,
					product.getCategorieList());
			gridView.setAdapter(adatper);
			gridView.setOnItemClickListener(new ProsperItemClickListener(this));
		} else {
			// The state label appears only on the first product row, position 1.
			if (position == 1) {
				holder.stateText.setVisibility(View.VISIBLE);
			} else {
				holder.stateText.setVisibility(View.GONE);
			}
			// Products whose product_type is "1" hide the bottom section.
			if("1".equals(product.getProduct_type())){
				holder.bottomView.setVisibility(View.GONE);
			}else{
				holder.bottomView.setVisibility(View.VISIBLE);
			}
			
			// A recycled row's detail listener must point at the current position, or clicks would
			// open the product the view showed before.
			clickListener1.setPosition(position);
			switchShelvesState(product, holder, clickListener);
			switchRequestState(product,holder);
			holder.nameText.setText(Util.isEmpty(product.getTitle()) ? "" : product.getTitle());
			// Prices are prefixed with the fullwidth yen/yuan sign U+FFE5.
			holder.priceText.setText("\uffe5" + product.getGoodsSalePrice());
			holder.commissionText.setText("\uffe5" + product.getGoodsCommission());
			holder.sellCountText.setText(product.getFormatGoodsSalesNum());
			holder.collectionCountText.setText(product.getFormatGoodsCollection());
			// The image is requested at the size given by the image view's layout params.
			ImageLoaderUtil
	        .displayImage(
	                        context,
	                        product.getPic_url(),
	                        holder.picImage,
	                        getDisplayImageOptions(
	        							                        holder.picImage.getLayoutParams().width,
	        							                        holder.picImage.getLayoutParams().height));
		}
		return convertView;
	}

	/**
	 * An approve_status of "1" shows the take-down action ("下架") in black with the shelves icon;
	 * any other value shows the put-on action ("上架") in gray. The listener then gets this holder
	 * and product so that a tap on the middle view acts on the current row.
	 */
	final void switchShelvesState(MarketProduct product,
			ProsperProductHolder holder, ProsperShelvesClickListener clickListener) {
		if ("1".equals(product.getApprove_status())) {
			holder.shelvesText.setCompoundDrawablesWithIntrinsicBounds(null, shelvesDrawable,
					null, null);
			holder.shelvesText.setText("下架");
			holder.shelvesText.setTextColor(Color.BLACK);
		} else {
			holder.shelvesText.setCompoundDrawablesWithIntrinsicBounds(null, noShelvesDrawable,
					null, null);
			holder.shelvesText.setText("上架");
			holder.shelvesText.setTextColor(context.getResources().getColor(R.color.color_middle_gray_text));
		}
		clickListener.setHolder(holder);
		clickListener.setProduct(product);
		holder.middleView.setOnClickListener(clickListener);
	}

	/**
	 * While the product reports a pending request, the progress bar takes the place of the shelves
	 * text. INVISIBLE keeps the text's space so the row does not shift.
	 */
	final void switchRequestState(MarketProduct product,
			ProsperProductHolder holder) {
		if (product.isRequesting()) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.shelvesText.setVisibility(View.INVISIBLE);
		} else {
			holder.progressBar.setVisibility(View.GONE);
			holder.shelvesText.setVisibility(View.VISIBLE);
		}
	}
}
