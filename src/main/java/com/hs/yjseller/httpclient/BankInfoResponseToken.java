/*
 * Captures ResponseObj<BankInfo> so Gson can deserialize into ResponseObj with BankInfo as its
 * type argument.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.BankInfo;
import com.hs.yjseller.entities.ResponseObj;

final class BankInfoResponseToken extends TypeToken<ResponseObj<BankInfo>> {
   
}
