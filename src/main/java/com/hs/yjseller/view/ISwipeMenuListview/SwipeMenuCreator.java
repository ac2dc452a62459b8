package com.hs.yjseller.view.ISwipeMenuListview;

/** Fills the menu of one row view type (menu.getViewType()). */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
