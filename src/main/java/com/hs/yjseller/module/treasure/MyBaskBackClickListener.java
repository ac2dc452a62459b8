/*
 * Routes a click on the bask screen's top-left button to the activity's common_toplayout_left
 * handler.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class MyBaskBackClickListener implements View.OnClickListener {
    final MyBaskActivity_ activity;

    MyBaskBackClickListener(MyBaskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
