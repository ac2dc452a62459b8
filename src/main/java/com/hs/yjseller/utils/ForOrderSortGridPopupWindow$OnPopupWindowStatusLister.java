/*
 * Single-method callback that signals a popup window was dismissed.
 */
package com.hs.yjseller.utils;

public interface ForOrderSortGridPopupWindow$OnPopupWindowStatusLister {
    void onPopupWindowDismiss();
}
