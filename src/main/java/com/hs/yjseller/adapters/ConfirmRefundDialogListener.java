/*
 * Handles the buttons of the confirm-refund dialog. The negative button asks the order adapter to
 * confirm the refund for the stored list position, with progress shown on the stored bar. The
 * positive button does nothing.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;
import android.widget.ProgressBar;

class ConfirmRefundDialogListener implements DialogInterface.OnClickListener {

    private final OrderAdapter adapter;
    /**
     * 确认退款按钮进度条
     **/
    private final ProgressBar progressBar;
    private final int position;

    ConfirmRefundDialogListener(OrderAdapter adapter, ProgressBar progressBar, int position) {
        this.adapter = adapter;

        this.progressBar = progressBar;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                adapter.confirmRefund(progressBar, position);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                break;
        }
        // The dialog is dismissed whatever button was pressed, including any not matched above.
        dialog.dismiss();
    }
}
