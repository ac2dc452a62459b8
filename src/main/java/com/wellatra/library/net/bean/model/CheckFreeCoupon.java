/*
 * Serializable marker with no fields, identified only by its @BeanName value.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

@BeanName("HasFreeGrouponCoupon")
/**
 * 是否含有免费券。
 */
public class CheckFreeCoupon implements Serializable{

}
