package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

/**
 * 是否有新的优惠券
 *
 */
@BeanName("hasNew")
public class CouponTipParam {

}
