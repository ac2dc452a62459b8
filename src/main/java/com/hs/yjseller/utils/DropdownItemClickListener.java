package com.hs.yjseller.utils;

import android.view.View;
import android.widget.AdapterView;

/** An address in the list: becomes the current one, is shown in the field, and the list closes. */
class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final DropdownDialog dialog;

    DropdownItemClickListener(DropdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.curIndex = position;
        String[] addr = dialog.data.get(position);
        dialog.dropDown.setText(addr[0] + " " + addr[1]);
        dialog.lvDropdown.setVisibility(View.GONE);
    }
}
