package com.hs.yjseller.module.earn;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

class PopupHideAnimatorListener implements b_2 {
    final StatisticsActionActivity activity;

    PopupHideAnimatorListener(StatisticsActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animator) {

    }

    @Override
    public void b(a_2 animator) {

        // INVISIBLE rather than GONE keeps the measured height the next slide-in depends on.
        activity.popupLayout.setVisibility(View.INVISIBLE);
        activity.popupLayoutGrey.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(a_2 animator) {

    }

    @Override
    public void d(a_2 animator) {

    }
}
