package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class AttendRecordRefreshListener implements ExRecyclerView.OnRefreshListener {
    final AttendRecordActivity activity;

    AttendRecordRefreshListener(AttendRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderRefresh() {
        // Pull-down restarts from page 1.
        activity.pageNum = 1;
        activity.requestData();
    }

    @Override
    public void onFooterRefresh() {
        // Load more moves to the next page before requesting it.
        activity.pageNum++;
        activity.requestData();
    }
}
