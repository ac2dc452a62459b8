/*
 * Dialog button handler that passes the ids captured when the dialog was built back to the
 * adapter's confirmDelete. Which button was pressed is not checked.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FragmentShopCarAdapter adapter;
    final Integer[] ids;

    DeleteConfirmListener(FragmentShopCarAdapter adapter, Integer[] ids) {
        this.adapter = adapter;
        this.ids = ids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.confirmDelete(ids);
    }
}
