/*
 * Passes a click on the detail screen's top-left button to the activity's common_toplayout_left
 * method.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class MyIndDetailBackClickListener implements View.OnClickListener {
    final MyIndDetailActivity_ activity;

    MyIndDetailBackClickListener(MyIndDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
