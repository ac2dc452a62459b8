/*
 * Captures AddressInfo as a Gson TypeToken for deserializing one JSON object.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.AddressInfo;

final class AddressInfoToken extends TypeToken<AddressInfo> {
   
}
