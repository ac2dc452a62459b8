package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

/**
 * 根据优惠券绑定二维码或券号兑换优惠券
 */
@BeanName("exchange")
public class CouponExchangeParam implements Serializable {
	

}
