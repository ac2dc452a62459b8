/*
 * Tracks scrolling on PersonalHomeActivity's goods grid and, on each scroll event, repositions the
 * top header images and loads more goods as rows come into view. With the uncategorized adapter it
 * only lays out the top sell view. With the category adapter it fetches goods for the category
 * whose row matches the last visible position, then pages uncategorized goods once categories are
 * exhausted. All paging state (page numbers, counts, in-flight and end flags) lives on the
 * activity and is shared with PersonalHomeAdapterRefreshListener.
 */
package com.hs.yjseller.homepage;

import android.widget.AbsListView;

import com.hs.yjseller.adapters.PersonHomeAdapter;
import com.hs.yjseller.adapters.PersonHomeCategoryGoodsAdapter;
import com.hs.yjseller.adapters.PersonHomeUnCategoryGoodsAdapter;
import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.utils.L;

class PersonalHomeAdapterScrollListener implements android.widget.AbsListView.OnScrollListener {
    final PersonalHomeActivity activity;
    final PersonHomeAdapter adapter;

    PersonalHomeAdapterScrollListener(PersonalHomeActivity activity, PersonHomeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // isScrolling stays true in both touch-scroll and fling states; only idle clears it.
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.isScrolling = false;
        } else {
            activity.isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        // The three header calls run on every scroll event, before any adapter check, so the
        // header tracks the grid even when the adapter is null.
        activity.layoutTopTmpBgImgView();
        activity.scaleTopTmpHeaderImgView();
        activity.layoutTopTmpHeaderImgView();
        if (adapter != null) {
            if (adapter instanceof PersonHomeUnCategoryGoodsAdapter) {
                activity.layoutTopSellView();
            } else if (adapter instanceof PersonHomeCategoryGoodsAdapter) {
                // The else branch is taken once mCategoryPageNum passes mTotalCategoryCount or
                // category loading has ended.
                if (activity.mCategoryPageNum <= activity.mTotalCategoryCount
                        && !activity.isCategoryGoodsLoadingEnd) {
                    // first + count - 2 is the position compared against the category row, offset
                    // back by failed categories. Example: first 3 and count 6 give 7; with
                    // mCategoryPageNum 9 and mFailedCategoryItem 1, 9 - 1 - 1 = 7, so showCategory
                    // is true.
                    boolean showCategory = (first + count - 2 == activity.mCategoryPageNum
                            - activity.mFailedCategoryItem - 1);
                    // isSlideToBottom compares the same position with mCategoryLimit *
                    // (mCategoryIndex - 1) - mFailedCategoryItem, and reaching that value blocks
                    // the goods request below. Example: limit 10, index 2 and 1 failed give 9.
                    boolean isSlideToBottom = (first + count - 2 >= activity.mCategoryLimit
                            * (activity.mCategoryIndex - 1) - activity.mFailedCategoryItem);
                    if (showCategory) {
                        if (!activity.isRequestCategoryGoods && !isSlideToBottom
                                && !activity.isCategoryGoodsLoadingEnd && !activity.isRemedyRequest) {
                            L.v("---------------滑动请求-------分类数-------->"
                                    + activity.mCategoryPageNum + "-----请求次数--->"
                                    + activity.mRepeatRequestCount);
                            // The category list is indexed with mCategoryPageNum - 1.
                            CategoryInfo categoryInfo = ((PersonHomeCategoryGoodsAdapter) adapter)
                                    .getCategoryLists().get(activity.mCategoryPageNum - 1);
                            // Goods are fetched only for a category that has none yet and only
                            // while mRepeatRequestCount is still below 1.
                            if (categoryInfo.getMarketProducts().size() == 0 && activity.mRepeatRequestCount < 1) {
                                activity.requestCategoryGoods(categoryInfo.getCategory_id());
                            }
                        }
                    }
                } else {
                    // Past the categories, the target row counts on through the uncategorized
                    // pages. Example: mCategoryPageNum 9, mUnCategoryPageNum 2 and 1 failed give 9
                    // + 2 - 1 - 1 = 9.
                    boolean showCategory = (first + count - 2 == activity.mCategoryPageNum
                            + activity.mUnCategoryPageNum - activity.mFailedCategoryItem - 1);

                    if (showCategory && !activity.isRequestUnCategoryGoods
                            && !activity.isUnCategoryGoodsLoadingEnd && !activity.isRemedyRequest) {
                        L.v("---------------滑动请求-------未分类数-------->"
                                + activity.mUnCategoryPageNum + "-----请求次数--->"
                                + activity.mRepeatRequestCount);
                        activity.requestUnCategoryGoods();
                    }
                }
            }
        }
    }
}
