/*
 * Gson TypeToken subclass that captures ResponseObj<CouponData>, so the wrapped coupon payload
 * keeps its generic type when parsed.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.ResponseObj;

final class CouponResponseToken extends TypeToken<ResponseObj<CouponData>> {

}
