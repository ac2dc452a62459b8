/*
 * Turns search-bar actions into calls on FindMasterActivity: action 0 goes back to the full
 * mBigVShopList with the keyword cleared, 1 empties earlier results and starts a search behind a
 * progress dialog, and 2 passes focus handling to the activity.
 */
package com.hs.yjseller.homepage;

import com.hs.yjseller.view.searchView.SearchView.OnSearchChangeListener;

class FindMasterSearchListener implements OnSearchChangeListener {

    final FindMasterActivity activity;

    FindMasterSearchListener(FindMasterActivity finalActivity){
        this.activity = finalActivity;
    }

    @Override
    public void onTextChanged(String newText) {

    }

    @Override
    public void onAction(int action) {
        switch (action) {
            case 0:// 返回
                activity.visibleChange((byte) 2);
                // If no full list has been loaded yet, only the visibility changes.
                if (activity.mBigVShopList != null) {
                    activity.mAdapter.setKeyword(null);
                    activity.mAdapter.setListAndNotifyDataSetChanged(activity.mBigVShopList);
                }
                break;
            case 1:// 搜索
                activity.visibleChange((byte) 1);
                if (activity.mSearchVShopList != null) {
                    activity.mSearchVShopList.clear();
                }
                activity.showProgressDialog("正在查询...");
                activity.doSearch();
                break;
            case 2:// 获得焦点
                activity.doFocus();
                break;
            default:
                break;
        }
    }
}
