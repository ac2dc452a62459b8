/*
 * Adds one value, delay_time, to what MarketingAdvertisement already carries.
 */
package com.hs.yjseller.entities.Model.marketing;

/**
 * 启动广告实体
 */
public class LaunchAdvertisement extends MarketingAdvertisement {
    /**
     * Starts at 0 and takes any int; there is no range check.
     */
    private int delay_time = 0;//倒计时时间

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }
}
