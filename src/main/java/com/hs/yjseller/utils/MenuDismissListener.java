/*
 * Keeps the menu, arrow image and mask views it was built with, and hands them to the popup's hide
 * animation when the window is dismissed.
 */
package com.hs.yjseller.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hs.yjseller.view.UIComponent.NoScrollMenuView;

/** Plays the hide animation before the sort popup closes. */
class MenuDismissListener implements PopupWindow.OnDismissListener {
    final ForOrderSortGridPopupWindow popupWindow;
    final NoScrollMenuView menuView;
    final ImageView iv;
    final View maskView;

    MenuDismissListener(ForOrderSortGridPopupWindow popupWindow, NoScrollMenuView menuView, ImageView iv, View maskView) {
        this.popupWindow = popupWindow;
        this.menuView = menuView;
        this.iv = iv;
        this.maskView = maskView;
    }

    @Override
    public void onDismiss() {
        // Passes the same three views so the popup can animate them out.
        popupWindow.hiddenTopMenuAnim(menuView, iv, maskView);
    }
}
