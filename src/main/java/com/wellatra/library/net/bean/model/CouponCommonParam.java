/*
 * Request parameters for a coupon list, exposed through setters only. page starts at 0 and
 * merchantId at null until set.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

/**
 * 我的优惠券列表实体
 *
 */
@BeanName("list")
public class CouponCommonParam implements Serializable {
	
	/**
	 * 页数
	 */
	private int page = 0;
	/**
	 * 商户ID
	 */
	private String merchantId = null;
	
	public void setPage(int page) {
		this.page = page;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	
}
