/*
 * Logs a goods-detail statistic with the source "recommend", then opens ProductDetailActivity with
 * request code 101 for the bound product.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ProductDetailActivity;

class ProductDetailClickListener implements View.OnClickListener{

	private MarketProduct product;
	final GoodStuffListAdapter adapter;
	
	ProductDetailClickListener(GoodStuffListAdapter adapter){
		this.adapter = adapter;
	}
	
	public void setProduct(MarketProduct product){
		this.product = product;
	}
	
	@Override
	public void onClick(View v) {
		// setProduct must be called before any click; a null product throws here before any
		// navigation happens.
		IStatistics.getInstance(adapter.context).page_goods_detail(product.getWp_goods_id(),"recommend");
		// The launcher is the fragment's parent fragment if it has one, else the fragment itself,
		// and the context only when the adapter has no fragment.
		if(adapter.fragment!=null){
			if(adapter.fragment.getParentFragment()!=null){
				ProductDetailActivity.startActivityDistributionForResult(adapter.fragment.getParentFragment(), 101, product, 0);
			}else{
				ProductDetailActivity.startActivityDistributionForResult(adapter.fragment, 101, product, 0);
			}
		}else{
			ProductDetailActivity.startActivityDistributionForResult(adapter.context, 101, product, 0);
		}
		
	}

}
