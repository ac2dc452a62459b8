/*
 * Shows search results for either goods or shops in a fragment whose settings come from
 * newInstance and are read back in initUI. isGoodSearchType makes the goods-or-shops choice on
 * each call, from pageName and the inherited currSearchType. That choice selects the adapter in
 * getAdapter, the request in requestData, the list appended in appendResponseDataList and the
 * end-of-list test. requestData returns the task id it fired, and each response is appended to
 * whichever adapter getAdapter created for the same type. The empty view's button leaves search
 * and goes back to the channel page, or opens a new one.
 */
package com.hs.yjseller.module.earn.hairwindfall.search.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.hs.yjseller.module.earn.hairwindfall.search.adapter.GFSearchResultAdapter;
import com.hs.yjseller.module.earn.hairwindfall.search.adapter.GFShopSearchResultAdapter;
import com.hs.yjseller.module.earn.highcommission.ChannelActivity;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.VKConstants;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

import java.util.ArrayList;
import java.util.List;

public class GFSearchResultFragment extends AbstractSearchResultFragment {
    /**
     * Returned by requestData when no search type is set, and by getSearchSouce for any page name
     * other than the two search pages.
     */
    public static final int NO_SOURCE = -1;
    private final int SEARCH_PRODUCT_TASK_ID = 1001;
    private final int SEARCH_SHOP_TASK_ID = 1002;

    private static final String EXTRA_CATEGORY_ID_KEY = "categoryId";
    private static final String EXTRA_CAT_ID_KEY = "catId";
    private static final String EXTRA_PAGE_NAME_KEY = "pageName";
    private static final String EXTRA_RESULT_SORT_INDEX_KEY = "sortIndex";
    private static final String ORDER_TYPE_KEY = "orderType";
    private static final String LABEL_KEY = "label";

    private GFSearchResultAdapter gfSearchResultAdapter;
    private GFShopSearchResultAdapter gfShopSearchResultAdapter;

    private String pageName;
    private String categoryId;
    private String catId;
    private int sortIndex;

    /**
     * Packs every value into the arguments Bundle so the values survive fragment recreation;
     * initUI reads them back.
     */
    public static GFSearchResultFragment newInstance(String categoryId, String catId, int resultSortIndex, String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CATEGORY_ID_KEY, categoryId);
        bundle.putString(EXTRA_CAT_ID_KEY, catId);
        bundle.putString(EXTRA_PAGE_NAME_KEY, pageName);
        bundle.putInt(EXTRA_RESULT_SORT_INDEX_KEY, resultSortIndex);
        GFSearchResultFragment fragment = new GFSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The arguments are read before super.initUI() so that pageName and sortIndex are already set
     * if the base setup calls getAdapter or isGoodSearchType. Without arguments the fields stay
     * null and 0.
     */
    @Override
    public void initUI() {
        if (this.getArguments() != null) {
            pageName = this.getArguments().getString(EXTRA_PAGE_NAME_KEY);
            categoryId = this.getArguments().getString(EXTRA_CATEGORY_ID_KEY);
            sortIndex = this.getArguments().getInt(EXTRA_RESULT_SORT_INDEX_KEY);
            catId = this.getArguments().getString(EXTRA_CAT_ID_KEY);
        }

        super.initUI();
    }

    /**
     * Creates only the adapter for the current search type and stores it in its field; the other
     * adapter field keeps its old value, so appendResponseDataList must run under the same search
     * type that built the adapter.
     */
    @Override
    protected SearchResultAdapter getAdapter() {
        SearchResultAdapter adapter;
        if (isGoodSearchType()) {
            gfSearchResultAdapter = new GFSearchResultAdapter(this);
            gfSearchResultAdapter.setSortIndex(sortIndex);

            adapter = gfSearchResultAdapter;
        } else {
            gfShopSearchResultAdapter = new GFShopSearchResultAdapter(this);

            adapter = gfShopSearchResultAdapter;
        }

        return adapter;
    }

    @Override
    protected int getEmptyViewIconResId() {
        return isGoodSearchType() ? R.drawable.icon_empty_product_180 : R.drawable.icon_empty_shop_180;
    }

    /**
     * Only goods items get the px22 margin; shop items get 0.
     */
    @Override
    public int getItemMargin(boolean isGoodITme) {
        //商品项才存在外边距
        return isGoodITme ? getResources().getDimensionPixelSize(R.dimen.px22) : 0;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        return isGoodSearchType() ? "没有搜到商品哦~" : "没有搜到店铺哦~";
    }

    @Override
    protected String getEmptyViewBtnTxt() {
        return "去逛逛";
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void emptyBtnClick() {
        gotoChannelPage();
    }

    /**
     * Sends a goods search (category, keyword, label, order, page) or a shop search (keyword,
     * label, page) and returns the matching task id. With no search type set, nothing is sent and
     * NO_SOURCE is returned.
     */
    @Override
    protected int requestData() {
        //重置taskId
        int taskId = NO_SOURCE;

        if (null != currSearchType) {
            if (isGoodSearchType()) {
                FoundRestUsage.searchGFProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(),
                        getActivity(), catId, categoryId, keyWord, label, orderType, pageNum + "", "SearchGoods", "1", getSearchSouce(), pageName);
                taskId = SEARCH_PRODUCT_TASK_ID;
            } else {
                FoundRestUsage.searchGFShopList(SEARCH_SHOP_TASK_ID, getIdentification(), getActivity(), keyWord, label, pageNum + "", getSearchSouce());
                taskId = SEARCH_SHOP_TASK_ID;
            }
        }

        return taskId;
    }

    /**
     * Maps the page name to the source value sent with each search: "HiSearch" gives 0,
     * "OverseaSearch" gives 1, and any other name, including null, gives -1.
     */
    private int getSearchSouce() {
        return "HiSearch".equals(pageName) ? 0 : "OverseaSearch".equals(pageName) ? 1 : NO_SOURCE;
    }

    /**
     * A null response or a missing list adds nothing; otherwise the goods or shop list is added to
     * the matching adapter's data.
     */
    @Override
    protected void appendResponseDataList(Object dataObj) {
        if (null != currSearchType) {
            ResponseObj responseObj = (ResponseObj) dataObj;
            if (isGoodSearchType()) {
                if (null != responseObj && null != responseObj.getGoods_lists()) {
                    gfSearchResultAdapter.getDataList().addAll(responseObj.getGoods_lists());
                }
            } else {
                if (null != responseObj && null != responseObj.getShop_lists()) {
                    gfShopSearchResultAdapter.getDataList().addAll(responseObj.getShop_lists());
                }
            }
        }
    }

    /**
     * A page with fewer than 10 items counts as the last page. For goods, a null response or a
     * null list falls through to the base class; for shops, either one already ends loading.
     * Example: 7 shops returns true, while 10 goods defers to super.
     */
    @Override
    protected boolean isLoadMoreCompleteAndNoData(Object dataObj) {
        ResponseObj responseObj = (ResponseObj) dataObj;

        if (isGoodSearchType()) {
            if (null != responseObj && null != responseObj.getGoods_lists() && responseObj.getGoods_lists().size() < 10) {
                return true;
            }
        } else {
            if (null == responseObj || null == responseObj.getShop_lists() || responseObj.getShop_lists().size() < 10) {
                return true;
            }
        }

        return super.isLoadMoreCompleteAndNoData(dataObj);
    }

    /**
     * Which goods type constant to compare against depends on pageName: GYJ for "HiSearch", FYC
     * for "OverseaSearch", and EARN otherwise. A null currSearchType is never a goods search, so
     * the shop branch is taken.
     */
    private boolean isGoodSearchType() {
        boolean isGood;
        if ("HiSearch".equals(pageName)) {
            isGood = null != currSearchType && currSearchType.getType() == VKConstants.GYJ_GOODS_SEARCH_TYPE.getType();
        } else if ("OverseaSearch".equals(pageName)) {
            isGood = null != currSearchType && currSearchType.getType() == VKConstants.FYC_GOODS_SEARCH_TYPE.getType();
        } else {
            isGood = null != currSearchType && currSearchType.getType() == VKConstants.EARN_GOODS_SEARCH_TYPE.getType();
        }

        return isGood;
    }

    /**
     * Walks the app's activity list downward from the entry below the top, collecting activities
     * until a ChannelActivity is found. If one is found, the collected activities above it are
     * finished so it comes back into view. Otherwise a new ChannelActivity is opened. The host
     * activity is finished in both cases; a null or empty activity list does nothing.
     */
    private void gotoChannelPage() {
        List<Activity> activities = VkerApplication.getInstance().getActivities();
        if (activities != null && activities.size() > 0) {
            List<Activity> activityList = new ArrayList<>();
            boolean isHave = false;
            for (int i = activities.size() - 2; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity != null) {
                    String className = activity.getClass().getName();
                    if (ChannelActivity.class.getName().equals(className)) {
                        isHave = true;
                        break;
                    }
                    activityList.add(activity);
                }
            }
            if (isHave) {
                for (Activity activity1 : activityList) {
                    activity1.finish();
                }
            } else {
                BaseSegueParams params = new BaseSegueParams();
                // The host must be a GFSearchResultActivity, since its page name is read through
                // this cast: "HiSearch" opens "HiHome" and anything else opens "OverseaHome".
                params.setMc(new MkChannel("HiSearch".equals(((GFSearchResultActivity) getActivity()).getPageName()) ? "HiHome" : "OverseaHome", 0));
                BaseActivity.startActivity(getActivity(), ChannelActivity.class, params);
            }
            getActivity().finish();
        }
    }
}
