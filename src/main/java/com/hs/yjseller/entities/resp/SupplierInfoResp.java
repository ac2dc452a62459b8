/*
 * Describes a supplier: name, avatar image, business scope, shop type as both a number and text, a
 * service phone and a GlobalPageSegue. It extends BaseObject and adds only stored fields with
 * getters and setters.
 */
package com.hs.yjseller.entities.resp;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class SupplierInfoResp extends BaseObject {

	/**
	 * 名称
	 */
	private String name = null;

	/**
	 * 头像
	 */
	private String head_img = null;

	/**
	 * 经营范围
	 */
	private String business_scope = null;

	/**
	 * 类型
	 */
	private int shop_type = 0;

	/**
	 * 类型
	 */
	private String shop_type_text = null;

	/**
	 * 供应商电话
	 */
	private String shop_service_phone = null;

	private GlobalPageSegue segue = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getBusiness_scope() {
		return business_scope;
	}

	public void setBusiness_scope(String business_scope) {
		this.business_scope = business_scope;
	}

	/**
	 * shop_type is a primitive int, so an unset value reads as 0 rather than null. Nothing here
	 * keeps it in step with shop_type_text.
	 */
	public int getShop_type() {
		return shop_type;
	}

	public void setShop_type(int shop_type) {
		this.shop_type = shop_type;
	}

	public String getShop_type_text() {
		return shop_type_text;
	}

	public void setShop_type_text(String shop_type_text) {
		this.shop_type_text = shop_type_text;
	}

	public String getShop_service_phone() {
		return shop_service_phone;
	}

	public void setShop_service_phone(String shop_service_phone) {
		this.shop_service_phone = shop_service_phone;
	}

	public GlobalPageSegue getSegue() {
		return segue;
	}

	public void setSegue(GlobalPageSegue segue) {
		this.segue = segue;
	}

}
