/*
 * Gson TypeToken subclass that captures ResponseObj<Bill>; it yields the same generic Type as the
 * other Bill response tokens.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.entities.ResponseObj;

final class BillResponseTokenTwo extends TypeToken<ResponseObj<Bill>> {

}
