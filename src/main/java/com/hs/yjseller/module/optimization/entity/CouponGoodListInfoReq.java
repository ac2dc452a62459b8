/*
 * Request parameters for a page of goods tied to one coupon, identified by both its id and its
 * code, along with a page number and page size. The fields are only written here.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.BaseEntities;

public class CouponGoodListInfoReq extends BaseEntities {
    private String couponId;
    private String couponCode;
    private int pageNo;
    private int pageSize;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
