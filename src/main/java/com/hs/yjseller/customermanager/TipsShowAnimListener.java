package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * Overrides only a, which shows the tips text. Nothing in this listener hides it again.
 */
class TipsShowAnimListener extends com.c.a.c_2{

    final CustomerDetailActivity activity;

    TipsShowAnimListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }
}
