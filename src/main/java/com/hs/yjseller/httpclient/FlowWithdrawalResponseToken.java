/*
 * Gson TypeToken subclass that captures ResponseObj<FlowWithdrawal>, so Gson can deserialize the
 * wrapper together with its typed FlowWithdrawal payload.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.FlowWithdrawal;
import com.hs.yjseller.entities.ResponseObj;

final class FlowWithdrawalResponseToken extends TypeToken<ResponseObj<FlowWithdrawal>> {

}
