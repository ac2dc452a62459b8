/*
 * Handles the name-authentication prompt of CheckNameAuthTool. The positive button starts
 * NameAuthActivity for result with code 101, and any other button calls finishAndClear on the
 * tool.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class NameAuthDialogListener implements DialogInterface.OnClickListener {

    final CheckNameAuthTool tool;

    NameAuthDialogListener(CheckNameAuthTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NameAuthActivity.startActivityForResult(tool, 101);
        } else {
            tool.finishAndClear();
        }
    }
}
