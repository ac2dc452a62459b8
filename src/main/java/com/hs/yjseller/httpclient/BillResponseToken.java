/*
 * Gson TypeToken subclass that captures ResponseObj<Bill>, so Gson can read the wrapper with its
 * generic Bill payload typed.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.entities.ResponseObj;

final class BillResponseToken extends TypeToken<ResponseObj<Bill>> {

}
