/*
 * Handles a choice list dialog. Picking the first item calls the order contact for the stored
 * position through the adapter. Every other item only closes the dialog.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

class CallWpContactListener implements DialogInterface.OnClickListener {
    private final OrderAdapter adapter;
    private final int position;

    CallWpContactListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                adapter.callOrderWpContact(position);
                break;
        }
        dialog.dismiss();
    }
}
