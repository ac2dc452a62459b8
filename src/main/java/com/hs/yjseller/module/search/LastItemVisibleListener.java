/*
 * Requests the next result page when the end of the list comes into view.
 */
package com.hs.yjseller.module.search;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

/** Reaching the end of the results loads the next page. */
class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final AbstractSearchResultFragment fragment;

    LastItemVisibleListener(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // False marks the coming response to be appended rather than replacing the list.
        fragment.isPullDownToRefresh = false;
        // pageNum is not changed here, and the task id is kept for matching the response.
        fragment.requestDataTaskId = fragment.requestData();
    }
}
