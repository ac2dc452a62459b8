/*
 * Holds extra message fields, shelves, refund_no, mobile and couponSn, each declared just after
 * its own getter and setter.
 */
package com.hs.yjseller.entities;

public class MDMessageOther extends BaseEntities {

	public String getShelves() {
		return shelves;
	}

	public void setShelves(String shelves) {
		this.shelves = shelves;
	}

	private String shelves;

	public String getRefund_no() {
		return refund_no;
	}

	public void setRefund_no(String refund_no) {
		this.refund_no = refund_no;
	}

	private String refund_no;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	private String mobile;

	public String getCouponSn() {
		return couponSn;
	}

	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

	private String couponSn;

	/**
	 * Follows the same rule as GoodsMessageObject.isShelvesStatus: only the exact string "1"
	 * returns true, and null returns false.
	 */
	public boolean isShelvesStatus() {
		return "1".equals(shelves);
	}

}
