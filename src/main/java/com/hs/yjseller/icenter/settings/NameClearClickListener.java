/*
 * Empties NameAuthActivity's et_name field when the bound view is tapped, leaving et_id as it is.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class NameClearClickListener implements View.OnClickListener {

    final NameAuthActivity activity;

    NameClearClickListener(NameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.et_name.setText("");
    }
}
