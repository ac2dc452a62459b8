package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A click on a menu cell selects it: the index is the cell's tag.
 */
class GridRowClickListener implements View.OnClickListener {
    final NoScrollMenuView menuView;

    GridRowClickListener(NoScrollMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        menuView.onItemViewClick((Integer) v.getTag());
    }
}
