/*
 * Decides what the next load-more fetches from the fragment's three more-flags. They are checked
 * in a fixed order, so the first one still set wins.
 */
package com.hs.yjseller.module.optimization;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class ComponentLoadMoreListener implements ExRecyclerView.OnLastItemVisibleListener {
    final ComponentFragment fragment;

    ComponentLoadMoreListener(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // Components load first, then recommended goods or category goods.
        if (fragment.isComponentMore) {
            fragment.getComponentInfo();
        } else if (fragment.isRecommentMore) {
            fragment.getRecommentInfo();
        } else if (fragment.isCategoryMore) {
            fragment.getCategoryInfo();
        } else {
            // With all three flags false, the list is told nothing is left, which ends its
            // load-more state.
            fragment.exRecyclerView.onLoadNoMoreComplete();
        }
    }
}
