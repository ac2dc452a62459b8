package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class HideMenuAnimListener implements com.c.a.b_2 {

    final FxFdBankSearchActivity activity;
    final View view;

    HideMenuAnimListener(FxFdBankSearchActivity act, View v) {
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
     * Leaves the view INVISIBLE, which hiddenMenuAnim then treats as already hidden.
     */
    @Override
    public void b(com.c.a.a_2 animation) {
        activity.isAniming = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(com.c.a.a_2 animation) {
    }

    @Override
    public void d(com.c.a.a_2 animation) {
    }

}
