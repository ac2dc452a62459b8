/*
 * Forwards a click on the view it is attached to into the add-edit activity's goAddSelfRunClick
 * handler.
 */
package com.hs.yjseller.market;

import android.view.View;

class AddSelfRunClickListener
        implements View.OnClickListener {
    final AddEditProductResultActivity_ activity;

    AddSelfRunClickListener(AddEditProductResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goAddSelfRunClick();
    }
}
