/*
 * Drives pull-to-refresh on PersonalHomeActivity's header grid. Pulling down only ends the refresh
 * indicator. Pulling up loads more for whichever adapter type the listener was built with, using
 * paging fields shared with the activity. When the category path starts no request, it calls
 * onRefreshComplete itself so the indicator stops.
 */
package com.hs.yjseller.homepage;

import com.hs.yjseller.adapters.PersonHomeAdapter;
import com.hs.yjseller.adapters.PersonHomeCategoryGoodsAdapter;
import com.hs.yjseller.adapters.PersonHomeUnCategoryGoodsAdapter;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.HeaderGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;

class PersonalHomeAdapterRefreshListener implements com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2<HeaderGridView> {
    final PersonalHomeActivity activity;
    final PersonHomeAdapter adapter;

    PersonalHomeAdapterRefreshListener(PersonalHomeActivity activity, PersonHomeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
        activity.pullToRefreshHeaderGridView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
        activity.isPullDownToRefresh = false;
        if (adapter != null) {
            if (adapter instanceof PersonHomeCategoryGoodsAdapter) {
                // More categories are needed only when mCategoryPageNum exceeds the count already
                // held. Example: with 5 categories held and mCategoryPageNum 6, the list is
                // requested, unless a category-list request is running or category loading has
                // ended.
                boolean categoryRequest = (activity.mCategoryPageNum > ((PersonHomeCategoryGoodsAdapter) adapter).getCategoryLists().size());
                if (categoryRequest && !activity.isRequestCategoryLists && !activity.isCategoryGoodsLoadingEnd) {
                    activity.requestCategoryList();
                    L.v("---------------下拉请求分类列表-------->" + activity.mCategoryIndex);
                } else {
                    activity.pullToRefreshHeaderGridView.onRefreshComplete();
                }
            } else if (adapter instanceof PersonHomeUnCategoryGoodsAdapter) {
                // No flag is checked on this path, so each pull-up on the uncategorized adapter
                // issues requestAllGoods.
                activity.requestAllGoods();
            }
        }
    }
}
