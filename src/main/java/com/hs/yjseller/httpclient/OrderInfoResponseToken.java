/*
 * Captures ResponseObj<OrderInfo> as a runtime Type for Gson deserialization into ResponseObj.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;

final class OrderInfoResponseToken extends TypeToken<ResponseObj<OrderInfo>> {
   
}
