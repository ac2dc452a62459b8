/*
 * On tap, passes the et_name and et_id text of NameAuthActivity to doSave only when both are
 * non-empty. No trim is applied, so a field of spaces counts as filled.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class NameAuthSaveClickListener implements View.OnClickListener {

    final NameAuthActivity activity;

    NameAuthSaveClickListener(NameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (((activity.et_name.getText().toString().length() > 0) && (activity.et_id.getText().toString().length() > 0))) {
            activity.doSave(activity.et_name.getText().toString(), activity.et_id.getText().toString());
        }
    }
}
