package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class ShowMenuAnimListener implements com.c.a.b_2 {

    final FxFdBankSearchActivity activity;
    final View view;

    ShowMenuAnimListener(FxFdBankSearchActivity act, View v) {
        this.activity = act;
        this.view = v;
    }

    /**
     * isAniming set here blocks showMenuAnim and hiddenMenuAnim until b clears it.
     */
    @Override
    public void a(com.c.a.a_2 animation) {
        activity.isAniming = true;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Clears isAniming so the next show or hide can run. The view stays VISIBLE.
     */
    @Override
    public void b(com.c.a.a_2 animation) {
        view.setVisibility(View.VISIBLE);
        activity.isAniming = false;
    }

    @Override
    public void c(com.c.a.a_2 animation) {
    }

    @Override
    public void d(com.c.a.a_2 animation) {
    }

}
