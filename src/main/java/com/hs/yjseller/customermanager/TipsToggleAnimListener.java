package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * a shows the tips text and b hides it with INVISIBLE, so the view keeps its layout space.
 */
class TipsToggleAnimListener extends com.c.a.c_2{

    final CustomerDetailActivity activity;

    TipsToggleAnimListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.tipsTxtView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.c.a.a_2 animator) {
        activity.tipsTxtView.setVisibility(View.INVISIBLE);
    }
}
