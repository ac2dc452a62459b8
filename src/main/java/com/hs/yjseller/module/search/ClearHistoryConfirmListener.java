package com.hs.yjseller.module.search;

import com.hs.yjseller.utils.D;

/** "确定" deletes the saved words of this screen's type and empties the history list and chips. */
class ClearHistoryConfirmListener extends D.DialogCallback {
    final AbstractSearchResultActivity activity;

    ClearHistoryConfirmListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void okButtonClick() {
        activity.searchHistoryV4Operation.executeRaw("delete from " + activity.searchHistoryV4Operation.getTableName() + " where type = ?",
                String.valueOf(activity.getSearchHistoryType()));
        activity.historyAutoWrapView.removeAllViews();
        activity.historyV4ListAdapter.getDataList().clear();
        activity.historyV4ListAdapter.notifyDataSetChanged();
        activity.switchHistroyListView();
    }
}
