package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A tap on the dark mask below the list closes the drop-down.
 */
class DropDownViewClickListener implements View.OnClickListener {
    final DropDownView dropDownView;

    DropDownViewClickListener(DropDownView dropDownView) {
        this.dropDownView = dropDownView;
    }

    @Override
    public void onClick(View v) {
        if (dropDownView.popupWindow != null) {
            dropDownView.popupWindow.dismiss();
        }
    }
}
