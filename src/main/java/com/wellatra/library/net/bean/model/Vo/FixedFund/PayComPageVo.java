/*
 * Pairs the payment details in a PayComfirmVo with a PictureInfo header that describes the
 * investment target.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/**
 * Unlike the other value objects here, its BaseObject comes from the uikit base package.
 */
public class PayComPageVo extends BaseObject {
	
	/**	支付信息 */
	private PayComfirmVo info;
	/**	投资对象的配置信息 */
	private PictureInfo head;

	public PictureInfo getHead() {
		return head;
	}
	public void setHead(PictureInfo head) {
		this.head = head;
	}
	/**	支付信息 */
	public PayComfirmVo getInfo() {
		return info;
	}
	/**	支付信息 */
	public void setInfo(PayComfirmVo info) {
		this.info = info;
	}
	
}
