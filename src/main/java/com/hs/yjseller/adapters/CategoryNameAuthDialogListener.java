/*
 * Handles the buttons of the name-authentication dialog that PersonHomeCategoryUpShelvesHandler
 * shows for failure code 200004. The positive button stores the handler's product and row on the
 * adapter and opens NameAuthActivity. Either button dismisses the dialog.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.icenter.settings.NameAuthActivity;

class CategoryNameAuthDialogListener implements DialogInterface.OnClickListener {
    final PersonHomeCategoryUpShelvesHandler handler;

    CategoryNameAuthDialogListener(PersonHomeCategoryUpShelvesHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            handler.adapter.currMarketProduct = handler.product;
            handler.adapter.currViewHolder = handler.viewHolder;
            NameAuthActivity.startActivityForResult(handler.adapter.context, 102);
        }
        dialog.dismiss();
    }
}
