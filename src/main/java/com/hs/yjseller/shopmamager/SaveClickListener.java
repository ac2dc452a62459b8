/*
 * Forwards each click on its view to saveClick of the SelectRecomitoActivity_ it was built with.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SelectRecomitoActivity_ activity;

    SaveClickListener(SelectRecomitoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveClick();
    }
}
