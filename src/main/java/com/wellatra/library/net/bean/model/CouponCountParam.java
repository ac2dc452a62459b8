package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

/**
 * 商户可使用的优惠券数量列表
 * 
 */
@BeanName("count")
public class CouponCountParam implements Serializable {
	
	


}
