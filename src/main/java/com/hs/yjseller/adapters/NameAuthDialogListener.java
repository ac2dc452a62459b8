/*
 * Handles the buttons of the authentication prompt that ShelvesUpHandler shows when putting an
 * item on shelves fails. Before starting NameAuthActivity for a result, it copies that handler's
 * product and row holder onto the adapter's currMarketProduct and currViewHolder.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.icenter.settings.NameAuthActivity;

class NameAuthDialogListener implements DialogInterface.OnClickListener {
        final ShelvesUpHandler handler;

        NameAuthDialogListener(ShelvesUpHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // positive button: remember the pending item and open real-name authentication
            if (which == -1) {
                this.handler.adapter.currMarketProduct = this.handler.product;
                this.handler.adapter.currViewHolder = this.handler.holder;
                NameAuthActivity.startActivityForResult(this.handler.adapter.context, 102);
            }

            // Every button closes the dialog, including the one that does not start
            // authentication.
            dialog.dismiss();
        }
    }
