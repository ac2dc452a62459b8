/*
 * Forwards a tap on the top bar's left button to the activity's common_toplayout_left.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class CashMessageActivity2TopLeftClickListener implements View.OnClickListener {
    final CashMessageActivity2 activity;

    CashMessageActivity2TopLeftClickListener(CashMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
