package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * Only a does anything, making the order layout visible. b to d are empty, so this listener never
 * hides it.
 */
class OrderLayoutShowAnimListener implements com.c.a.b_2{

    final CustomerManagerActivity activity;

    OrderLayoutShowAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.orderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.c.a.a_2 animator) {

    }

    @Override
    public void c(com.c.a.a_2 animator) {

    }

    @Override
    public void d(com.c.a.a_2 animator) {

    }
}
