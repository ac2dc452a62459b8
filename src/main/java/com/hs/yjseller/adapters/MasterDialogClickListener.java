/*
 * Dialog button listener that keeps a reference to the master adapter and takes no action for any
 * button.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

class MasterDialogClickListener implements DialogInterface.OnClickListener {

    final MasterAdapter adapter;

    MasterDialogClickListener(MasterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
