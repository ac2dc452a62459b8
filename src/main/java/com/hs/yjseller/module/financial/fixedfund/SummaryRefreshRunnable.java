/*
 * Reloads the asset summary of the activity held by the gift dialog callback. That callback passes
 * it to FxFdCheckLogin, which runs it on the main thread when it continues after the check.
 */
package com.hs.yjseller.module.financial.fixedfund;

class SummaryRefreshRunnable implements Runnable
{
  final FixedFundGiftDialogCallBack callback;

  SummaryRefreshRunnable(FixedFundGiftDialogCallBack callback)
  {
    this.callback = callback;
  }

  public void run() {
    this.callback.activity.getMyAssetSummary();
  }
}
