package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.ResponseObj;

/**
 * The page of shop coupons returned by /coupon/getcoupons.
 */
final class CouponListType extends TypeToken<ResponseObj<CouponData>> {

}
