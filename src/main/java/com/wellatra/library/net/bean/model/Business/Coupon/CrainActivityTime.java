/*
 * Request bean with no fields of its own; only its BeanName value and what BaseObject holds set it
 * apart.
 */
package com.wellatra.library.net.bean.model.Business.Coupon;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getCrainActivityTime")
public class CrainActivityTime extends BaseObject {

	public CrainActivityTime(){}

}
