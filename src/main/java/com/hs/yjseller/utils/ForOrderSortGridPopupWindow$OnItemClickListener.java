/*
 * Callback that receives the menu item chosen in the sort grid popup and its position.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;

public interface ForOrderSortGridPopupWindow$OnItemClickListener {
    void onItemClick(MenuItems menuItem, int positon);
}
