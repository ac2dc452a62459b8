/*
 * Callback that reports the tab index chosen in the order menu.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

public interface ForOrderMenuViewHolder$OnTabchangeListener{
    void onMenuViewTabChange(int tabIndex);
}
