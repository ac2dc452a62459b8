/*
 * Holds an int flag, authShow, and seven String fields for company details and a service phone
 * number. Each field has a plain getter and setter, and there is no validation.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class AidShopAuthDetailResp extends BaseEntities {

	/**
	 * Stored as an int starting at 0 rather than as a boolean; this class gives no meaning to
	 * particular values, so any int is accepted.
	 */
	private int authShow = 0; //是否显示实体信息
	private String company_name=null;
	/**
	 * The accessors use the same spelling, getQrganization_code and setQrganization_code.
	 */
	private String qrganization_code=null;
	private String company_rang=null;
	private String company_type=null;
	/**
	 * Kept as a String, so no date parsing or format check happens here, and any text is stored as
	 * given.
	 */
	private String company_time=null;
	private String company_address=null;
	/**
	 * A String, so leading zeros, spaces or symbols in the number are kept exactly as set.
	 */
	private String shop_service_tel=null; //客服电话
	public int getAuthShow() {
		return authShow;
	}
	public void setAuthShow(int authShow) {
		this.authShow = authShow;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getQrganization_code() {
		return qrganization_code;
	}
	public void setQrganization_code(String qrganization_code) {
		this.qrganization_code = qrganization_code;
	}
	public String getCompany_rang() {
		return company_rang;
	}
	public void setCompany_rang(String company_rang) {
		this.company_rang = company_rang;
	}
	public String getCompany_type() {
		return company_type;
	}
	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}
	public String getCompany_time() {
		return company_time;
	}
	public void setCompany_time(String company_time) {
		this.company_time = company_time;
	}
	public String getCompany_address() {
		return company_address;
	}
	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}
	public String getShop_service_tel() {
		return shop_service_tel;
	}
	public void setShop_service_tel(String shop_service_tel) {
		this.shop_service_tel = shop_service_tel;
	}
	
	
	
}
