package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * Keeps the view visible through the animation and holds isAniming true from a until b.
 */
class ShowViewAnimatorListener implements b_2 {
    final BaseGoodsDetActivity activity;
    final View view;

    ShowViewAnimatorListener(BaseGoodsDetActivity activity, View view) {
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
        view.setVisibility(View.VISIBLE);
        activity.isAniming = false;
    }

    @Override
    public void c(a_2 animation) {

    }

    @Override
    public void d(a_2 animation) {

    }
}
