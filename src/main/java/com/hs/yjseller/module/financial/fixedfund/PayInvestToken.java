/*
 * Gson type token for PayInvestVo that holds the creating web-view activity. Subclassing keeps the
 * generic type at runtime.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayInvestVo;

class PayInvestToken extends TypeToken<PayInvestVo> {
    final FxFdBaseWebViewActivity activity;
    PayInvestToken(FxFdBaseWebViewActivity activity) {
        this.activity = activity;
    }

}
