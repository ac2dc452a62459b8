/*
 * Gson TypeToken subclass that captures ResponseObj<CouponData>; it yields the same generic Type
 * as CouponResponseToken.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.entities.ResponseObj;

final class CouponResponseTokenTwo extends TypeToken<ResponseObj<CouponData>> {

}
