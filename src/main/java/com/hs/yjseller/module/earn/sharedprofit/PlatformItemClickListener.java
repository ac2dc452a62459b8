/*
 * Grid item click listener that passes the clicked position to the dialog's switchItemClick.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.view.View;
import android.widget.AdapterView;

class PlatformItemClickListener implements AdapterView.OnItemClickListener {
    PlatformItemClickListener(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.switchItemClick(position);
    }

    final SharedProfitDialog dialog;
}
