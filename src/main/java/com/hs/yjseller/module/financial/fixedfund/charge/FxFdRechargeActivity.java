/*
 * Recharge screen with no members of its own; all its behavior comes from FxFdBaseWebViewActivity.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import com.hs.yjseller.module.financial.fixedfund.FxFdBaseWebViewActivity;

public class FxFdRechargeActivity extends FxFdBaseWebViewActivity {

}
