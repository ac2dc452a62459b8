package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A click on a tab item selects it: the position is the item's tag.
 */
class TabMenuItemClickListener implements View.OnClickListener {
    final TabMenuView tabMenuView;

    TabMenuItemClickListener(TabMenuView tabMenuView) {
        this.tabMenuView = tabMenuView;
    }

    @Override
    public void onClick(View v) {
        tabMenuView.scrollToItemView((Integer) v.getTag());
    }
}
