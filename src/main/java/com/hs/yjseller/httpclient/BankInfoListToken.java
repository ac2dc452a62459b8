/*
 * Gson TypeToken subclass that captures ArrayList<BankInfoVo> so a JSON array can be read with its
 * element type intact.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Vo.FixedFund.BankInfoVo;

import java.util.ArrayList;

final class BankInfoListToken extends TypeToken<ArrayList<BankInfoVo>> {
}
