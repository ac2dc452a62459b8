/*
 * Callbacks for the buttons of a GoodsMenuSelectPopWindow: sure, close, right and left. Each
 * receives the chosen SKU id and name, and the sure button also receives the buy count.
 */
package com.hs.yjseller.utils;

public interface GoodsMenuSelectPopWindow$OnBtnClickListener {

	public abstract void onSelectedSureBtnClick(String skuId, String skuName, int buyCount);

	public abstract void onSelectedCloseBtnClick(String skuId, String skuName);

	public abstract void onSelectedRightBtnClick(String skuId, String skuName);

	public abstract void onSelectedLeftBtnClick(String skuId, String skuName);
}
