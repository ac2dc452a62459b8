/*
 * Runnable that opens the fixed-fund profile page from the given FixedFundActivity when it is run.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.module.financial.fixedfund.profile.FxFdProfileActivity;

class ProfileStarter implements Runnable{
    final FixedFundActivity activity;
    ProfileStarter(FixedFundActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void run() {
        FxFdProfileActivity.startActivity(activity);
    }
}
