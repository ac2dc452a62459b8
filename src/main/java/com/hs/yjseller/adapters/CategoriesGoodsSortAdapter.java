/*
 * Shows a category's products in a drag-sortable list and reorders the backing data when an item
 * is dropped. Each row shows title, a self-operated or consignment label, sale price, commission,
 * and sales and favorite counts. After any drop that changes the order, the adapter records that
 * an edit happened, which callers read through isEdit().
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.dragsortlistview.DragSortListView.DropListener;

/**
 * 分类商品排序适配器
 */
public class CategoriesGoodsSortAdapter extends CustomBaseAdapter<MarketProduct> implements DropListener{
	/**
	 * Becomes true after the first drop that moves an item, and is not reset anywhere in this
	 * class.
	 */
	private boolean isEdit;
	public boolean isEdit() {
		return isEdit;
	}

	public CategoriesGoodsSortAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoriesGoodsSortViewHolder holder;
		if (convertView == null) {
			holder = new CategoriesGoodsSortViewHolder(this);
			convertView = inflater.inflate(R.layout.categories_store_goods_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.market_marketfrag_base_name);
			holder.code = (TextView) convertView.findViewById(R.id.market_marketfrag_base_code);
			holder.image = (ImageView) convertView.findViewById(R.id.market_marketfrag_base_image);
			holder.count= (TextView) convertView.findViewById(R.id.market_marketfrag_base_categories_goods_count);
			holder.originalPrice= (MoneyTextView) convertView.findViewById(R.id.market_marketfrag_base_categories_goods_original_price);
			holder.price= (MoneyTextView) convertView.findViewById(R.id.market_marketfrag_base_categories_goods_price);
			convertView.setTag(holder);
		} else {
			holder = (CategoriesGoodsSortViewHolder) convertView.getTag();
		}
		MarketProduct object = dataList.get(position);
		holder.name.setText(object.getTitle());
		if(object.isSelfGoods()){
			// The label reads "self-operated goods" or "consignment goods" depending on the
			// product flag.
			holder.code.setText("自营商品");
		}else{
			holder.code.setText("代销商品");
		}
		holder.price.setShowMoney(object.getSale_price());
		// The view named originalPrice displays the commission value.
		holder.originalPrice.setShowMoney(object.getCommission());
		holder.count.setText("销量："+object.getSales_num() +" "+"收藏："+object.getUser_collection_num());
		ImageLoaderUtil.displayImage(context, object.getIndex_image(), holder.image, getDisplayImageOptions());
		return convertView;
	}

	@Override
	public void drop(int from, int to) {
		// Dropping an item where it started changes nothing and leaves isEdit unchanged.
		if (from != to) {
			MarketProduct product = dataList.get(from);
			// The item is removed before it is inserted, so "to" indexes the shortened list.
			// Moving from 1 to 3 in [A,B,C,D,E] gives [A,C,D,E] and then [A,C,D,B,E].
			getDataList().remove(from);
			getDataList().add(to, product);
			notifyDataSetChanged();
			isEdit = true;
		}
	}
}
