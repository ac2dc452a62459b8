/*
 * Holds a grouped-order result: a promotion text, the list of MarketProduct items, and a loosely
 * typed map of promotion details.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.MarketProduct;

import java.util.ArrayList;
import java.util.HashMap;

public class TogetherOrderResp extends BaseEntities {
	/** 返利和拼单信息 */
	private String promotion_info = null;
	/** 商品列表 */
	private ArrayList<MarketProduct> data_lists = null;
	/** 拼单信息 */
	private HashMap<String, Object> promotion_info_data = null;

	public String getPromotion_info() {
		return promotion_info;
	}

	public void setPromotion_info(String promotion_info) {
		this.promotion_info = promotion_info;
	}

	public ArrayList<MarketProduct> getData_lists() {
		return data_lists;
	}

	public void setData_lists(ArrayList<MarketProduct> data_lists) {
		this.data_lists = data_lists;
	}

	/**
	 * Values in promotion_info_data are plain Objects, so readers must check and cast each entry
	 * by key. The getter hands back the stored map itself, so changes made through it affect this
	 * response.
	 */
	public HashMap<String, Object> getPromotion_info_data() {
		return promotion_info_data;
	}

	public void setPromotion_info_data(
			HashMap<String, Object> promotion_info_data) {
		this.promotion_info_data = promotion_info_data;
	}

}
