package com.hs.yjseller.view;

import android.widget.PopupWindow;

/**
 * Updates the filter tab's colour and arrow when the filter window closes.
 */
class FilterMenuDismissListener implements PopupWindow.OnDismissListener {
    final GoodsSortMenuLayout layout;

    FilterMenuDismissListener(GoodsSortMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        layout.switchMenuFilterStatus();
    }
}
