/*
 * Dialog button handler for a failed agent-shelves request. The positive button records the
 * handler's product and row holder on the adapter and opens NameAuthActivity for a result with
 * request code 102. Every button dismisses the dialog.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.icenter.settings.NameAuthActivity;

class NameAuthDialogClickListener implements DialogInterface.OnClickListener {
    final PersonHomeCategoryGoodsAgentShelvesHandler holder;

    NameAuthDialogClickListener(PersonHomeCategoryGoodsAgentShelvesHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Recorded on the adapter before the activity starts, since this listener holds
            // nothing once the dialog is gone.
            this.holder.adapter.currMarketProduct = this.holder.product;
            this.holder.adapter.currGoodsDetailItem = this.holder.holder;
            NameAuthActivity.startActivityForResult( this.holder.adapter.context, 102);
        }
        dialog.dismiss();
    }
}
