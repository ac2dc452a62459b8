/*
 * Captures ResponseObj<OrderInfo> so Gson can deserialize into ResponseObj with OrderInfo as its
 * type argument.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;

final class OrderInfoResponseEighthToken extends TypeToken<ResponseObj<OrderInfo>> {
    
}
