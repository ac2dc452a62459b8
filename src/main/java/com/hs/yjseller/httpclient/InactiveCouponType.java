package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponData;

/**
 * The coupon with its inactiveCount as returned by /coupon/getwaitcouponsphone.
 */
final class InactiveCouponType extends TypeToken<CouponData> {

}
