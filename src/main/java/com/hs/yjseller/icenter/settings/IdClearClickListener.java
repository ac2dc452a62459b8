/*
 * Empties NameAuthActivity's et_id field when the bound view is tapped, leaving et_name untouched.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class IdClearClickListener implements View.OnClickListener {

    final NameAuthActivity activity;

    IdClearClickListener(NameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.et_id.setText("");
    }
}
