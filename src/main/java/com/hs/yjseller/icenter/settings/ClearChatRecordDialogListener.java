/*
 * For index 0, the dialog's only titled entry, it reaches NewMsgNotifyActivity through the parent
 * listener to request clearing chat data. Any other index is ignored.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.utils.IosAlertDialog;

class ClearChatRecordDialogListener implements IosAlertDialog.onBtnClick {

    final ClearChatRecordClickListener parent;

    ClearChatRecordDialogListener(ClearChatRecordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(int index) {
        if (index == 0) {
            parent.activity.requestClearChatData();
        }
    }

}
