package com.hs.yjseller.module.earn;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * 显示弹出层动画
 */
class PopupShowAnimatorListener implements b_2 {
    final StatisticsActionActivity activity;

    PopupShowAnimatorListener(StatisticsActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animator) {
        // Both layers become visible in callback a so the slide and fade are seen.
        activity.popupLayout.setVisibility(View.VISIBLE);
        activity.popupLayoutGrey.setVisibility(View.VISIBLE);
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
