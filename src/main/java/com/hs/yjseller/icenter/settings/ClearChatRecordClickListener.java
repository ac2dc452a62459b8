package com.hs.yjseller.icenter.settings;

import android.view.View;

import com.hs.yjseller.utils.IosAlertDialog;

class ClearChatRecordClickListener implements View.OnClickListener {

    final NewMsgNotifyActivity activity;

    ClearChatRecordClickListener(NewMsgNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The single label "清空聊天记录" becomes index 0, which ClearChatRecordDialogListener checks.
        // Keep both in step if buttons are added or reordered.
        IosAlertDialog dialog = new IosAlertDialog(activity);
        dialog.setCancelTextSize(15);
        dialog.setCancelTextColor(activity.getResources().getColor(2131492887));
        dialog.setBtnGruops(
                new String[]{"清空聊天记录"},
                new int[]{15, 19},
                new int[]{2131493009, 2131493087});
        dialog.setListener(new ClearChatRecordDialogListener(this));
        dialog.show();
    }
}
