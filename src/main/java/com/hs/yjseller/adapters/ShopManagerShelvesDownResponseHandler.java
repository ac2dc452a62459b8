/*
 * Handles the reply to taking one product off the shelves in the shop manager list. It acts only
 * when the returned request object is the product bound at construction. Both outcomes clear its
 * requesting flag. Success drops the product from the adapter's list, refreshes the list, lowers
 * the shelves count and toasts; failure hides the progress bar and asks for a retry.
 */
package com.hs.yjseller.adapters;

import android.widget.ProgressBar;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class ShopManagerShelvesDownResponseHandler extends GsonHttpResponseHandler {
	final ShopManagerGoodsAdapter adapter;
	final MarketProduct product;
	final ProgressBar progressBar;

	ShopManagerShelvesDownResponseHandler(ShopManagerGoodsAdapter adapter2, Object response, Type type, MarketProduct model, ProgressBar pb) {
		super(response, type);
		this.adapter = adapter2;
		this.product = model;
		this.progressBar = pb;
	}

	@Override
	public void onSuccess(Object param1, Object param2) {
		if (this.product == param1) {
			this.product.setRequesting(false);
			this.adapter.dataList.remove(this.product);
			this.adapter.notifyDataSetChanged();
			GoodsTipUtil.shelvesSubGoodsCount();
			ToastUtil.show(this.adapter.context, "下架成功");
		}
	}

	@Override
	public void onFailure(Object param1, String param2) {
		if (this.product == param1) {
			this.product.setRequesting(false);
			this.progressBar.setVisibility(ProgressBar.INVISIBLE);
			ToastUtil.show(this.adapter.context, "下架失败,请重试");
		}
	}
}
