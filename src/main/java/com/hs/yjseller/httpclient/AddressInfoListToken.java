/*
 * Captures List<AddressInfo> as a runtime Type, so Gson can deserialize a JSON array into it.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.AddressInfo;

import java.util.List;

final class AddressInfoListToken extends TypeToken<List<AddressInfo>> {
   }
