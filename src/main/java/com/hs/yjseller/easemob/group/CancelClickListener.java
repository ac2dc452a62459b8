/*
 * Click handler that forwards each tap to cancelClick on the RequestFriendDialog_ it was built
 * with.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RequestFriendDialog_ dialog;

    CancelClickListener(RequestFriendDialog_ dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancelClick();
    }
}
