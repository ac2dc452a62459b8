/*
 * Bean tagged getCrainCoupon that carries a hit count and a timestamp, each behind a plain getter
 * and setter with no checks.
 */
package com.wellatra.library.net.bean.model.Business.Coupon;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getCrainCoupon")
public class GetCrainCoupon extends BaseObject {
    /**
     * Starts at zero, so an unset count reads as 0 rather than null.
     */
    private int hitNum = 0;
    /**
     * Also zero by default; nothing here fixes its unit.
     */
    private long timeStamp = 0;

    public GetCrainCoupon(){}

	public int getHitNum() {
		return hitNum;
	}

	public void setHitNum(int hitNum) {
		this.hitNum = hitNum;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
