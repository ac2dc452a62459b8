/*
 * A PictureInfo that also carries coupon data: an activity id, a channel id, a status string and a
 * list of further CouponPictureInfo objects for custom buttons.
 */
package com.hs.yjseller.module.optimization.entity;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class CouponPictureInfo extends PictureInfo{
    private String couponActivityId;//优惠券id
    private String status;
    private String couponChannelId;//优惠券渠道id
    /**
     * Each button entry is itself a CouponPictureInfo, so it inherits the picture fields and can
     * carry its own buttons. The list is null until set.
     */
    private List<CouponPictureInfo> buttonPicList;//用户自定义按钮

    public String getCouponChannelId() {
        return couponChannelId;
    }

    public void setCouponChannelId(String couponChannelId) {
        this.couponChannelId = couponChannelId;
    }

    public String getCouponActivityId() {
        return couponActivityId;
    }

    public void setCouponActivityId(String couponActivityId) {
        this.couponActivityId = couponActivityId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CouponPictureInfo> getButtonPicList() {
        return buttonPicList;
    }

    public void setButtonPicList(List<CouponPictureInfo> buttonPicList) {
        this.buttonPicList = buttonPicList;
    }
}
