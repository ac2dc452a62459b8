/*
 * Handles the reply to pinning a product to the top of the shop manager list, ignoring replies
 * whose request object is not the product given at construction. Either outcome clears the
 * requesting flag and hides the progress bar; failure shows a retry toast.
 */
package com.hs.yjseller.adapters;

import android.widget.ProgressBar;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class ShopManagerPushTopResponseHandler extends GsonHttpResponseHandler {
	final ShopManagerGoodsAdapter adapter;
	final MarketProduct product;
	final ProgressBar progressBar;

	ShopManagerPushTopResponseHandler(ShopManagerGoodsAdapter adapter, Object obj, Class clazz, MarketProduct product, ProgressBar progressBar) {
		super(obj, clazz);
		this.adapter = adapter;
		this.product = product;
		this.progressBar = progressBar;
	}

	@Override
	public void onSuccess(Object param1, Object param2) {
		if (this.product == param1) {
			this.product.setRequesting(false);
			this.progressBar.setVisibility(ProgressBar.INVISIBLE);
			// Removing before inserting at index 0 moves the product rather than listing it twice.
			this.adapter.dataList.remove(this.product);
			this.adapter.dataList.add(0, this.product);
			this.adapter.notifyDataSetChanged();
			ToastUtil.show(this.adapter.context, "置顶成功");
		}
	}

	@Override
	public void onFailure(Object param1, String param2) {
		if (this.product == param1) {
			this.product.setRequesting(false);
			this.progressBar.setVisibility(ProgressBar.INVISIBLE);
			ToastUtil.show(this.adapter.context, "置顶失败,请重试");
		}
	}
}
