/*
 * Bare screen that only runs the base activity's onCreate and sets no layout.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.os.Bundle;

import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;

public class ConfirmCardActivity extends FxFdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
