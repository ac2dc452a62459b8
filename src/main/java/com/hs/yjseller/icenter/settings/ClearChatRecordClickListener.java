/*
 * On tap, builds and shows a one-title action dialog on NewMsgNotifyActivity with a cancel text
 * style and a single "clear chat records" entry. The button choice goes to
 * ClearChatRecordDialogListener.
 */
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
        IosAlertDialog dialog = new IosAlertDialog(activity);
        dialog.setCancelTextSize(15);
        dialog.setCancelTextColor(activity.getResources().getColor(com.hs.yjseller.R.color.dialog_cancel_text));
        // The size and color arrays each carry two entries for the single title. The listener acts
        // only on index 0, the clear entry.
        dialog.setBtnGruops(
                new String[]{"清空聊天记录"},
                new int[]{15, 19},
                new int[]{com.hs.yjseller.R.color.clear_chat_button_text, com.hs.yjseller.R.color.dialog_confirm_text});
        dialog.setListener(new ClearChatRecordDialogListener(this));
        dialog.show();
    }
}
