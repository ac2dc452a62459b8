package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Vo.FixedFund.InvestDetailVo;

/**
 * A token for a non-generic type, equivalent to InvestDetailVo's class literal.
 */
final class InvestDetailToken extends TypeToken<InvestDetailVo> {
}
