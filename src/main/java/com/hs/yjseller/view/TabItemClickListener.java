package com.hs.yjseller.view;

import android.view.View;

/**
 * Selects the tab whose index is stored in the clicked item's tag.
 */
class TabItemClickListener implements View.OnClickListener {

    final IMdNewTabview tabView;

    TabItemClickListener(IMdNewTabview tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View view) {
        tabView.tabChange((Integer) view.getTag());
    }
}
