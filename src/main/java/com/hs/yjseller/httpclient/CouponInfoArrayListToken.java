/*
 * Captures ArrayList<CouponInfoResp> so Gson can turn a JSON array into CouponInfoResp elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CouponInfoResp;

import java.util.ArrayList;

final class CouponInfoArrayListToken extends TypeToken<ArrayList<CouponInfoResp>> {
  
}
