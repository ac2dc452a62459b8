/*
 * Forwards every click on the view it is attached to straight to the held activity's okClick
 * method.
 */
package com.hs.yjseller.market;

import android.view.View;

class AddEditResultOkListener implements View.OnClickListener {
    final AddEditProductResultActivity_ activity;
    AddEditResultOkListener(AddEditProductResultActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.okClick();
    }
}
