/*
 * Request parameters carrying one coupon serial string, which is null until setCouponSn is called.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

/**
 * 根据优惠券流水号获取优惠券详情
 *
 */
@BeanName("detail")
public class CouponDetailParam implements Serializable {
	/**
	 * 优惠券单号
	 */
	private String couponSn = null;

	public String getCouponSn() {
		return couponSn;
	}

	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

}
