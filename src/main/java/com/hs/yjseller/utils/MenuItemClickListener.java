/*
 * Ties a tap in the menu view to the popup. The selection mark is set before the popup closes, and
 * the listener is called last.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;
import com.hs.yjseller.view.UIComponent.NoScrollMenuView;

/** Marks the tapped menu entry, closes the popup and hands the entry to the popup's listener. */
class MenuItemClickListener implements ForOrderSortTabView.OnItemClickListener {
    final ForOrderSortGridPopupWindow popupWindow;
    final NoScrollMenuView menuView;

    MenuItemClickListener(ForOrderSortGridPopupWindow popupWindow, NoScrollMenuView menuView) {
        this.popupWindow = popupWindow;
        this.menuView = menuView;
    }

    @Override
    public void setOnItemClickListener(int position, Object v) {
        menuView.setSelectPosition(position);
        popupWindow.dismissPopWin();
        if (popupWindow.onItemClickListener != null) {
            // The listener gets the entry from menuView.getItem for that position, along with the
            // position itself.
            popupWindow.onItemClickListener.onItemClick(menuView.getItem(position), position);
        }
    }
}
