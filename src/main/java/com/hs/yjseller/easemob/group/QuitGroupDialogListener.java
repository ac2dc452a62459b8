/*
 * Callback for the quit-group IosAlertDialog that calls requestQuitGroup only when the button
 * index is 1; any other index does nothing.
 */
package com.hs.yjseller.easemob.group;

import com.hs.yjseller.utils.IosAlertDialog;

class QuitGroupDialogListener implements IosAlertDialog.onBtnClick {

    final ChatGroupDetailActivity activity;

    QuitGroupDialogListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            activity.requestQuitGroup();
        }
    }
}
