/*
 * Forwards a tap on the top bar's left view to common_toplayout_left of the SelectPeriodActivity_
 * it was built with.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class SelectPeriodTopLeftListener implements View.OnClickListener {
    final SelectPeriodActivity_ activity;

    SelectPeriodTopLeftListener(SelectPeriodActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
