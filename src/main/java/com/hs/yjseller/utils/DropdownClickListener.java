package com.hs.yjseller.utils;

import android.view.View;

/** The address field: opens the list of addresses, or closes it when it is open. */
class DropdownClickListener implements View.OnClickListener {
    final DropdownDialog dialog;

    DropdownClickListener(DropdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.lvDropdown.setVisibility(dialog.lvDropdown.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
