/*
 * Request tagged getPayDetail carrying one boxed payment number. It is null until setPaymentNo
 * runs, so an unset number is distinguishable from 0.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

/**
 * @Title: GetPayDetailRequest.java
 * @Package com.wellatra.library.net.bean.model
 * @Description: 获取购买单
* */
@BeanName("getPayDetail")
public class GetPayDetailRequest extends BaseObject {
	private Long paymentNo;

	public Long getPaymentNo() {
		return paymentNo;
	}

	public void setPaymentNo(Long paymentNo) {
		this.paymentNo = paymentNo;
	}
}
