package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * a shows the order layout and b sets it INVISIBLE. SlideGuideClickListener opens the list only on
 * INVISIBLE, so keep that value.
 */
class OrderLayoutToggleAnimListener implements com.c.a.b_2{

    final CustomerManagerActivity activity;

    OrderLayoutToggleAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.orderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.c.a.a_2 animator) {
        activity.orderLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(com.c.a.a_2 animator) {

    }

    @Override
    public void d(com.c.a.a_2 animator) {

    }
}
