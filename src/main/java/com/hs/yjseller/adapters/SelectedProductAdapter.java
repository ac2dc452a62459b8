/*
 * Lists market products with a read-only check box, a status tag, prices, stock, sales and
 * collection counts and an image. In multi-check mode the check box shows whether the product's
 * wk_itemid is a key of selectedMap. Taps on the item view then go to a per-row listener that
 * receives the position on each bind; with multi-check off the box is hidden. switchSalesStatus
 * picks at most one red status tag by a fixed precedence and puts it before the title.
 * getSelectedList and cleanSeletedMap read and reset the selection.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedProductAdapter extends CustomBaseAdapter<MarketProduct> {
	/**
	 * Stored through setOnClickItem.
	 */
	OnCheckBoxCLicker onCheckBoxCLicker;
	
	/**
	 * Keyed by wk_itemid, which is the key getView uses to decide whether a row's box is checked.
	 */
	Map<String, MarketProduct> selectedMap = new HashMap<String, MarketProduct>();
	/**
	 * True by default; setMutilCheck changes it and returns the adapter for chaining.
	 */
	private boolean isMutilCheck = true;
	
	public SelectedProductAdapter(Activity activity) {
		super(activity);
	}
	
	public SelectedProductAdapter(Fragment fragment) {
		super(fragment);
	}
	
	public List<MarketProduct> getSelectedList(){
		// Builds a new list on every call, in HashMap iteration order, so the order of the
		// selected products is not defined.
		List<MarketProduct> selectedList = new ArrayList<MarketProduct>();
		for(MarketProduct p:selectedMap.values()){
			selectedList.add(p);
		}
		return selectedList;
	}
	
	public void cleanSeletedMap(){
		selectedMap.clear();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedProductViewHolder viewHolder;
		SelectedProductClickListener speLis ;
		if (null == convertView) {
			viewHolder = new SelectedProductViewHolder(this);
			speLis = new SelectedProductClickListener(this);
			convertView = inflater.inflate(R.layout.listitem_shopping_selected_product, null);


			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			viewHolder.itemView = convertView.findViewById(R.id.item_view);
			viewHolder.productImage = (ImageView) convertView.findViewById(R.id.image_view);
			viewHolder.shopIcon = (ImageView) convertView.findViewById(R.id.shop_icon);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_view);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.textview_title);
			viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.textview_price);
			viewHolder.salesView = (TextView) convertView.findViewById(R.id.textview_yongjin);
			viewHolder.stockView = (TextView) convertView.findViewById(R.id.stock_view);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.textview_stock);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.textview_sales);
			viewHolder.tagView = (TextView) convertView.findViewById(R.id.tag_view);
			viewHolder.checkLayout = convertView.findViewById(R.id.check_layout);
			viewHolder.actionLayout = convertView.findViewById(R.id.action_layout);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
			
			// The click listener is attached only when a row view is created, so the flag's value
			// at that moment decides the behaviour for that view.
			if(isMutilCheck){
				viewHolder.itemView.setOnClickListener(speLis);
			}
			
			convertView.setTag(viewHolder);
			convertView.setTag(viewHolder.itemView.getId(),speLis);
		} else {
			viewHolder = (SelectedProductViewHolder) convertView.getTag();
			speLis = (SelectedProductClickListener) convertView.getTag(viewHolder.itemView.getId());
		}

		MarketProduct product = dataList.get(position);
		// Rebinding the position on every call keeps a recycled row's listener pointed at its
		// current product.
		speLis.setPosition(position);
		
		// The box only displays state; taps are handled by the item view instead of toggling the
		// box directly.
		viewHolder.checkBox.setClickable(false);
		if(isMutilCheck){
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.checkBox.setChecked(selectedMap.get(product.getWk_itemid())!=null);
		}else{
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		
		if(product.isRequesting()){
			viewHolder.progressBar.setVisibility(View.VISIBLE);
		}else{
			viewHolder.progressBar.setVisibility(View.GONE);
		}
		
		// Products of type "1" hide the check and action areas. INVISIBLE keeps their space, so
		// these rows stay aligned with the others.
		if("1".equals(product.getProduct_type())){
			viewHolder.checkLayout.setVisibility(View.INVISIBLE);
			viewHolder.actionLayout.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.checkLayout.setVisibility(View.VISIBLE);
			viewHolder.actionLayout.setVisibility(View.VISIBLE);
		}
		
		switchSalesStatus(product, viewHolder);
		
		// The title view gets one of two fixed labels by product type; the product's own title
		// goes into priceView through switchSalesStatus.
		viewHolder.titleView.setText("1".equals(product.getProduct_type()) ? "自营商品" : "代销商品");
		
		// An empty stock value is shown as "0".
		viewHolder.stockView.setText(Util.isEmpty(product.getStock())? "0" : product.getStock());
		viewHolder.originalPriceView.setText("￥"+product.getFormatGoodsSalePrice());
		viewHolder.salesView.setText("￥"+product.getFormatGoodsCommission());
		viewHolder.statusView.setText(product.getFormatGoodsSalesNum());
		viewHolder.labelView.setText(product.getFormatGoodsCollection());
		
		ImageLoaderUtil.displayImage(context, product.getIndex_image(), viewHolder.productImage, getDisplayImageOptions());
		return convertView;
	}
	
	private void switchSalesStatus(MarketProduct product, SelectedProductViewHolder viewHolder){
		String statusStr = "";
		// Type "1" products check stock only. Others test shop_shelves "2", then stock "0", then
		// is_wp_popularize "0", and the first match wins. For example, shop_shelves "2" with stock
		// "0" shows the shelves tag.
		if("1".equals(product.getProduct_type())){
			if("0".equals(product.getStock())){
				viewHolder.tagView.setText("【已售完】");
				statusStr = "<font color='red'>【已售完】</font>";
			}else{
				viewHolder.tagView.setText("");
				statusStr = "";
			}
		}else if("2".equals(product.getShop_shelves())){
			viewHolder.tagView.setText("【已被厂家下架】");
			statusStr = "<font color='red'>【已被厂家下架】</font>";
		}else if("0".equals(product.getStock())){
			viewHolder.tagView.setText("【已售完】");
			statusStr = "<font color='red'>【已售完】</font>";
		}else if("0".equals(product.getIs_wp_popularize())){
			viewHolder.tagView.setText("【厂家停止推广】");
			statusStr = "<font color='red'>【厂家停止推广】</font>";
		}else{
			viewHolder.tagView.setText("");
			statusStr = "";
		}
		statusStr += (Util.isEmpty(product.getTitle()) ? "" : product.getTitle());
		// Html.fromHtml renders the font tag, so only the status prefix is red and the title after
		// it keeps the default colour.
		viewHolder.priceView.setText(Html.fromHtml(statusStr));
	}
	
	public void setOnClickItem(OnCheckBoxCLicker l)
	{
		onCheckBoxCLicker=l;
	}

	public SelectedProductAdapter setMutilCheck(boolean isMutilCheck) {
		this.isMutilCheck = isMutilCheck;
		return this;
	}

	public interface OnCheckBoxCLicker {

		/**
		 * 选中项的个数
		 * @param Count
		 */
		public void selectedCount(int Count);
		
	}
}
