/*
 * Forwards a click on the view it is attached to to the dialog's sendClick method.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final RequestFriendDialog_ dialog;

    SendClickListener(RequestFriendDialog_ dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.sendClick();
    }
}
