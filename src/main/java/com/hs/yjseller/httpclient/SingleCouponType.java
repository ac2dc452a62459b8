package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponData;

/**
 * One coupon as returned by /coupon/getcouponone.
 */
final class SingleCouponType extends TypeToken<CouponData> {

}
