package com.hs.yjseller.view.UIComponent;

import android.widget.PopupWindow;

/**
 * Drops the closed popup; the next show makes a new one.
 */
class DropDownViewDismissListener implements PopupWindow.OnDismissListener {
    final DropDownView dropDownView;

    DropDownViewDismissListener(DropDownView dropDownView) {
        this.dropDownView = dropDownView;
    }

    @Override
    public void onDismiss() {
        dropDownView.popupWindow = null;
    }
}
