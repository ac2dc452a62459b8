/*
 * Handles the reply to deleting one product from the shop manager list. Each callback acts only
 * when the request object passed back is the same product given at construction, and both clear
 * its requesting flag. Success drops the product from the adapter's list, refreshes the list,
 * lowers the shelves and warehouse counts and toasts. Failure hides the progress bar and asks for
 * a retry.
 */
package com.hs.yjseller.adapters;

import android.widget.ProgressBar;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class ShopManagerDeleteResponseHandler extends GsonHttpResponseHandler {
	final ShopManagerGoodsAdapter adapter;
	final MarketProduct product;
	final ProgressBar progressBar;

	ShopManagerDeleteResponseHandler(ShopManagerGoodsAdapter adapter2, Object response, Type type, MarketProduct model, ProgressBar pb) {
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
			GoodsTipUtil.wareHoseSubGoodsCount();
			ToastUtil.show(this.adapter.context, "删除成功");
		}
	}

	@Override
	public void onFailure(Object param1, String param2) {
		if (this.product == param1) {
			this.product.setRequesting(false);
			this.progressBar.setVisibility(ProgressBar.INVISIBLE);
			ToastUtil.show(this.adapter.context, "删除失败,请重试");
		}
	}
}
