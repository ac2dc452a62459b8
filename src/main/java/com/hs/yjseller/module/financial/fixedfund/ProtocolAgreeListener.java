/*
 * Handles agreement on the protocol page. It stores that the protocol was accepted, returns
 * RESULT_OK with no data and closes the page.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.view.View;

import com.hs.yjseller.database.GlobalSimpleDB;

class ProtocolAgreeListener implements View.OnClickListener {
    final FxFdLocalHtmlActivity activity;

    ProtocolAgreeListener(FxFdLocalHtmlActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        GlobalSimpleDB.saveJbhProtocolClick(activity, true);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
