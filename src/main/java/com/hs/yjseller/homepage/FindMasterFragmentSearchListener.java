/*
 * Reacts to search-view actions on FindMasterFragment by switching the fragment's visible state
 * and list content. Text edits are ignored.
 */
package com.hs.yjseller.homepage;

import com.hs.yjseller.view.searchView.SearchView;

class FindMasterFragmentSearchListener implements SearchView.OnSearchChangeListener {
    final FindMasterFragment fragment;

    FindMasterFragmentSearchListener(FindMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(String text) {
    }

    @Override
    public void onAction(int action) {
        // Action 2 refocuses the search. Action 0 shows state 2 and restores the cached
        // mBigVShopList with the adapter keyword cleared. Action 1 shows state 1, empties earlier
        // results, shows a querying progress dialog and starts doSearch. Any other code does
        // nothing.
        switch (action) {
            default:
                return;
            case 2:
                fragment.doFocus();
                return;
            case 0:
                fragment.visibleChange(2);
                if (fragment.mBigVShopList != null) {
                    fragment.mAdapter.setKeyword(null);
                    fragment.mAdapter.setListAndNotifyDataSetChanged(fragment.mBigVShopList);
                    return;
                }
                // With no cached list yet, only the visible state changes.
                break;
            case 1:
                fragment.visibleChange(1);
                if (fragment.mSearchVShopList != null) {
                    // clear() empties the old results in place rather than replacing the list
                    // object.
                    fragment.mSearchVShopList.clear();
                }
                fragment.showProgressDialog("正在查询...");
                fragment.doSearch();
                return;
        }
    }
}
