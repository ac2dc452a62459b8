/*
 * Models one SKU of a goods item as loosely typed strings and derives display and stock values
 * from them. The numeric accessors parse sku_num and sale_price each time they are called and
 * swallow parse errors, each falling back to its own default. The deletion check combines a
 * Boolean flag with a string code. The label methods decode the JSON in goods_sku_info with Gson
 * into a SKU label list and a SKU value list that are paired by index.
 */
package com.hs.yjseller.entities;

import com.google.gson.Gson;
import com.hs.yjseller.entities.Model.Goods.SkuLabelInfo;
import com.hs.yjseller.entities.Model.Goods.SkuValueInfo;
import com.hs.yjseller.entities.Model.Goods.WpGoodsSkuInfo;
import com.hs.yjseller.utils.Util;

public class ProductSku extends BaseEntities {
	
	private String id;
	private String sku_name;
	private String sku_num;
	private  String sale_price;
	private  String goods_id;
	private String market_price;
	private String wk_itemid;
	private  String sku_key_list;
	private String wp_sku_id;
	private  Boolean wp_is_del;
	/**
	 * Holds JSON text that is parsed again on every call to getWpGoodsSkuInfo or
	 * getWpGoodsSkuValueInfo; nothing is cached.
	 */
	private String goods_sku_info = null;
	private String is_del;//2-已删除
	private String commission;//佣金
	
	public ProductSku() {
	};

	public ProductSku(String id, String sku_name, String sku_num, String sale_price) {
		super();
		this.id = id;
		this.sku_name = sku_name;
		this.sku_num = sku_num;
		this.sale_price = sale_price;
	}
	
	/**
	 * This form leaves id null.
	 */
	public ProductSku(String sku_name, String sku_num, String sale_price) {
		super();
		this.sku_name = sku_name;
		this.sku_num = sku_num;
		this.sale_price = sale_price;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSku_name() {
		return sku_name;
	}

	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}

	public String getSku_num() {
		return sku_num;
	}

	public void setSku_num(String sku_num) {
		this.sku_num = sku_num;
	}


	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getWk_itemid() {
		return wk_itemid;
	}

	public void setWk_itemid(String wk_itemid) {
		this.wk_itemid = wk_itemid;
	}

	public String getSku_key_list() {
		return sku_key_list;
	}

	public void setSku_key_list(String sku_key_list) {
		this.sku_key_list = sku_key_list;
	}

	public String getWp_sku_id() {
		return wp_sku_id;
	}

	public void setWp_sku_id(String wp_sku_id) {
		this.wp_sku_id = wp_sku_id;
	}

	public Boolean getWp_is_del() {
		return wp_is_del;
	}

	public void setWp_is_del(Boolean wp_is_del) {
		this.wp_is_del = wp_is_del;
	}

	public String getGoods_sku_info() {
		return goods_sku_info;
	}

	public void setGoods_sku_info(String goods_sku_info) {
		this.goods_sku_info = goods_sku_info;
	}

	public String getIs_del() {
		return is_del;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}


	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	/**
	 * A missing or non-numeric sku_num yields 1 here, while isSku_numZero and getAutoSkuNum fall
	 * back to 0 for the same input.
	 */
	public int getSku_numInt(){
		int result = 1;
		try {
			result = Integer.parseInt(sku_num);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns 0 when sale_price is null or cannot be parsed as a float.
	 */
	public float getSalePriceFloat() {
		float salePrice = 0;
		try {
			salePrice = Float.parseFloat(sale_price);
		} catch (Exception e) {
		}
		return salePrice;
	}
	

	/**
	 * wp_is_del equal to true is checked first, then is_del equal to "2"; for example wp_is_del
	 * false with is_del "2" gives true, and both unset gives false.
	 */
	public boolean isDel(){
		boolean result = false;
		if (wp_is_del != null || !Util.isEmpty(is_del)) {
			if (wp_is_del != null && wp_is_del) {
				result = true;
			}else if ("2".equals(is_del)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * The SKU and SKUVal lists must both be non-empty and of equal length, otherwise the result is
	 * an empty string. Entries are paired by index, so labels [Color, Size] with values [Red, L]
	 * give "Color: Red;Size: L;". A parse failure thrown by Gson is not caught here and reaches
	 * the caller.
	 */
	public String getWpGoodsSkuInfo() {
		String resultSku = "";
		if (!Util.isEmpty(goods_sku_info)) {
			WpGoodsSkuInfo info = new Gson().fromJson(goods_sku_info, WpGoodsSkuInfo.class);
			if (info != null && info.getSKU() != null && info.getSKU().size() > 0
					&& info.getSKUVal() != null && info.getSKUVal().size() > 0){
				if (info.getSKU().size() == info.getSKUVal().size()) {
					resultSku = "";
					for (int i = 0; i < info.getSKU().size(); i++) {
						SkuLabelInfo label = info.getSKU().get(i);
						SkuValueInfo value = info.getSKUVal().get(i);
						resultSku += label.getName() + ": " + value.getVal() + ";";
					}
				}
			}
		}
		return resultSku;
	}
	
	/**
	 * Parsing as a long lets counts beyond int range compare correctly; a null or non-numeric
	 * sku_num falls back to 0, so it reports true.
	 */
	public boolean isSku_numZero(){
		boolean result = false;
		long skuNumInt = 0;
		try {
			skuNumInt = Long.parseLong(sku_num);
		} catch (Exception e) {
		}
		result = skuNumInt <= 0;
		return result;
	}

	/**
	 * 获取当前产品的SKU名称
	 * @return
	 */
	public String getWpGoodsSkuValueInfo() {
		String skuName = "";
		if (!Util.isEmpty(goods_sku_info)) {
			WpGoodsSkuInfo info = new Gson().fromJson(goods_sku_info, WpGoodsSkuInfo.class);
			if (info != null && info.getSKU() != null && info.getSKU().size() > 0
					&& info.getSKUVal() != null && info.getSKUVal().size() > 0){
				if (info.getSKU().size() == info.getSKUVal().size()) {
					skuName = "";
					// Only the values are joined, each followed by a space, so the result keeps a
					// trailing space; values [Red, L] give "Red L ".
					for (int i = 0; i < info.getSKUVal().size(); i++) {
						SkuValueInfo value=info.getSKUVal().get(i);
						skuName += value.getVal() + " ";
					}
				}
			}
		}
		return skuName;
	}

	/**
	 * 获取当前产品的SKU名称（规格没有赋值的话表示为"统一规格"）
	 * @return
	 */
	public String getWpGoodsSkuNameInfo(String goodsTitle) {
		// A null goodsTitle never equals sku_name, so in that case a non-empty sku_name is
		// returned as it is.
		String resultSku = "统一规格";
		if (!Util.isEmpty(sku_name)) {
			resultSku = sku_name;
			if (sku_name.equals(goodsTitle)) {//sku_name=商品标题，表示没有自定义sku名字
				resultSku = "统一规格";
			}
		}
		return resultSku;
	}

	/**
	 * Counts above 999 come back as "999+"; a null or non-numeric sku_num shows as "0", and
	 * negative numbers are returned unchanged, so -3 gives "-3".
	 */
	public String getAutoSkuNum(){
		int num = 0;
		try {
			num = Integer.parseInt(sku_num);
		} catch (Exception e) {
		}
		if (num > 999) {
			return "999+";
		}
		return num + "";
	}
	
	
}
