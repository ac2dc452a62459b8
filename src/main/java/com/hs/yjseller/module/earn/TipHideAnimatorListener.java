package com.hs.yjseller.module.earn;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * hide tip 监听器
 */
class TipHideAnimatorListener implements b_2 {
    final SalesIncomeFragment fragment;

    TipHideAnimatorListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 animator) {

    }

    /**
     * Hidden as GONE in callback b, so it stops taking space.
     */
    @Override
    public void b(a_2 animator) {
        fragment.showTipTextView.setVisibility(View.GONE);
    }

    @Override
    public void c(a_2 animator) {

    }

    @Override
    public void d(a_2 animator) {

    }
}
