/*
 * Request under the bean name CalculateCartGoodsPromotionInfo, holding a buyer shop ID and an
 * ArrayList of per-shop cart goods; both start null.
 */
package com.wellatra.library.net.bean.req;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.CartGoodsOfShopVo;

import java.util.ArrayList;

@BeanName("CalculateCartGoodsPromotionInfo")
public class CalculateCartGoodsPromotionInfo extends BaseObject {

	private String buyerShopId = null;
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only that concrete type; it is
	 * null until set.
	 */
	private ArrayList<CartGoodsOfShopVo> cartGoodsOfShopVoList = null;

	public String getBuyerShopId() {
		return buyerShopId;
	}

	public void setBuyerShopId(String buyerShopId) {
		this.buyerShopId = buyerShopId;
	}

	public ArrayList<CartGoodsOfShopVo> getCartGoodsOfShopVoList() {
		return cartGoodsOfShopVoList;
	}

	public void setCartGoodsOfShopVoList(ArrayList<CartGoodsOfShopVo> cartGoodsOfShopVoList) {
		this.cartGoodsOfShopVoList = cartGoodsOfShopVoList;
	}

}
