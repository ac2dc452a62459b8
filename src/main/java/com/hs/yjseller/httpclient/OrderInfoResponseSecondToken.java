/*
 * Captures ResponseObj<OrderInfo> as a runtime Type, letting Gson deserialize into ResponseObj
 * holding OrderInfo.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;

final class OrderInfoResponseSecondToken extends TypeToken<ResponseObj<OrderInfo>> {
   
}
