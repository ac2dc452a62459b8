/*
 * Dismisses the message dialog opened by WriteOffResponseHandler, whatever button is pressed, and
 * does nothing else.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class WriteOffMessageDialogListener implements DialogInterface.OnClickListener {

    final WriteOffResponseHandler handler;

    WriteOffMessageDialogListener(WriteOffResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
