/*
 * Wraps the payment result string returned by a payment check.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.entities.BaseEntities;

/**
 * 校验支付返回
 * 
 */
public class CheckPayResponse extends BaseEntities {
	private String paymentResult;

	public String getPaymentResult() {
		return this.paymentResult;
	}

	public void setPaymentResult(String paymentResult) {
		this.paymentResult = paymentResult;
	}

	/**
	 * True only for exactly "1"; null or any other string, even " 1", gives false.
	 */
	public boolean isPaySuccess() {
		return "1".equals(this.paymentResult);
	}

}
