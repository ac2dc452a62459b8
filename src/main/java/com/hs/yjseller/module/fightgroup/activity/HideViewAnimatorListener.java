package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * The view stays visible while animating and only turns INVISIBLE in b, which keeps its layout
 * space and clears isAniming.
 */
class HideViewAnimatorListener implements b_2 {
    final BaseGoodsDetActivity activity;
    final View view;

    HideViewAnimatorListener(BaseGoodsDetActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a(a_2 animation) {
        activity.isAniming = true;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(a_2 animation) {
        activity.isAniming = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(a_2 animation) {

    }

    @Override
    public void d(a_2 animation) {

    }
}
