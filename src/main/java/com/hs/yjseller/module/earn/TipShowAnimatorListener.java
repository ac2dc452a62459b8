package com.hs.yjseller.module.earn;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * show tip 监听器
 */
class TipShowAnimatorListener implements b_2 {
    final SalesIncomeFragment fragment;

    TipShowAnimatorListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tip is made visible in callback a so it shows while animating.
     */
    @Override
    public void a(a_2 animator) {
        fragment.showTipTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(a_2 animator) {

    }

    @Override
    public void c(a_2 animator) {

    }

    @Override
    public void d(a_2 animator) {

    }
}
