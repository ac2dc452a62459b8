package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;

/**
 * The coupon total of /coupon/coupontotal, as text.
 */
final class CouponCountType extends TypeToken<String> {

}
