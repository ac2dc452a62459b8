/*
 * Routes the list's pull-down and footer refresh events into the fragment's loading methods,
 * choosing category or component loading by the fragment's mode.
 */
package com.hs.yjseller.module.optimization;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class ComponentListRefreshListener implements ExRecyclerView.OnRefreshListener {
    final ComponentFragment fragment;

    ComponentListRefreshListener(ComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderRefresh() {
        // Page 1 makes the response reset all lists; category mode reloads only its goods.
        fragment.adapter.clearLocalMapCache();
        if (fragment.isCategoryType) {
            fragment.categoryPage = 1;
            fragment.getCategoryInfo();
        } else {
            fragment.componentPage = 1;
            fragment.getComponentInfo();
        }
    }

    @Override
    public void onFooterRefresh() {
        // A footer refresh takes the same path as reaching the last item, so both follow one
        // loading order.
        fragment.onLastItemVisibleListener.onLastItemVisible();
    }
}
