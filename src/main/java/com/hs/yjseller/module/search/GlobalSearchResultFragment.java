/*
 * Fills a search-result page with either goods or shops. isGoodSearchType picks the branch again
 * on every hook call, so each override reads the current currSearchType. getAdapter keeps the
 * adapter it builds in a field. requestData starts a page request and returns its task id.
 * appendResponseDataList adds each page's items to that kept adapter. isLoadMoreCompleteAndNoData
 * decides from the page size whether further pages can exist.
 */
package com.hs.yjseller.module.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProsperShopV3Adapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SearchResultFilterConfig;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.shopmamager.index.search.adapter.ShopIndexSearchGoodsAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.List;

/**
 * Results of the buyer's global search: goods (filtered by the category it was opened with and the
 * filter panel) or shops, depending on currSearchType. Pages hold 10 items.
 */
public class GlobalSearchResultFragment extends AbstractSearchResultFragment {
    private static final String EXTRA_CATEGORY_KEY = "category";
    /**
     * Task ids tell goods responses apart from shop responses; requestData returns the one it
     * used.
     */
    private final int SEARCH_PRODUCT_TASK_ID = 1001;
    private final int SEARCH_SHOP_TASK_ID = 1002;
    /**
     * Sent as the goods page size and also used as the threshold for the last page, for shops too.
     */
    private final int PAGE_SIZE = 10;

    private Category category;
    private ShopIndexSearchGoodsAdapter goodsAdapter;
    private ShopResultAdapter shopAdapter;

    public static GlobalSearchResultFragment newInstance(Category category) {
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle so the category survives fragment recreation.
        bundle.putSerializable(EXTRA_CATEGORY_KEY, category);
        GlobalSearchResultFragment fragment = new GlobalSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        if (getArguments() != null) {
            // Read before the base initUI so the category is already set if that setup leads to
            // requestData.
            category = (Category) getArguments().getSerializable(EXTRA_CATEGORY_KEY);
        }
        super.initUI();
    }

    private boolean isGoodSearchType() {
        // A null type counts as goods, so a fragment opened without a type searches goods.
        return currSearchType == null || currSearchType.getType() == VKConstants.GOODSSEARCHTYPE.getType();
    }

    @Override
    protected SearchResultAdapter getAdapter() {
        if (isGoodSearchType()) {
            // The adapter is kept in a field because appendResponseDataList writes into it. The
            // type at that time must match the one getAdapter saw, or the other field is used.
            goodsAdapter = new ShopIndexSearchGoodsAdapter(this).setLabel(label).setCurrSearchType(currSearchType);
            return goodsAdapter;
        }
        shopAdapter = new ShopResultAdapter(this, label);
        return shopAdapter;
    }

    @Override
    protected int requestData() {
        if (isGoodSearchType()) {
            String catId = category != null ? category.getCat_id() : null;
            String catIds = category != null ? category.getWp_category_id() : null;
            // Either id makes it a category search. For example, cat_id "12" with no wp id gives
            // SearchCategoryGoods, and both empty gives SearchGoods.
            String actionType = !Util.isEmpty(catId) || !Util.isEmpty(catIds) ? "SearchCategoryGoods" : "SearchGoods";
            // With no filter config, every price, service, area and property argument is sent as
            // null.
            SearchResultFilterConfig f = searchResultFilterConfig;
            FoundRestUsage.searchGlobalProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), catId, catIds, null, keyWord,
                    null, label, orderType, null, f != null ? f.getLowPrice() : null, f != null ? f.getMaxPrice() : null,
                    f != null ? f.getExtraService() : null, f != null ? f.getAreaList() : null, String.valueOf(pageNum), actionType, "2",
                    "BuyerHome", f != null ? f.getSelectedPropertyTagList() : null, String.valueOf(PAGE_SIZE));
            return SEARCH_PRODUCT_TASK_ID;
        }
        // The shop search sends only keyword, label and page number.
        FoundRestUsage.searchShopList(SEARCH_SHOP_TASK_ID, getIdentification(), getActivity(), keyWord, label, String.valueOf(pageNum));
        return SEARCH_SHOP_TASK_ID;
    }

    @Override
    protected void appendResponseDataList(Object dataObj) {
        ResponseObj responseObj = (ResponseObj) dataObj;
        if (isGoodSearchType()) {
            // A page without a goods list leaves the adapter unchanged.
            if (responseObj.getGoods_lists() != null) {
                goodsAdapter.getDataList().addAll(responseObj.getGoods_lists());
            }
        } else if (responseObj.getShop_lists() != null) {
            shopAdapter.getDataList().addAll(responseObj.getShop_lists());
        }
    }

    @Override
    protected boolean isLoadMoreCompleteAndNoData(Object dataObj) {
        ResponseObj responseObj = (ResponseObj) dataObj;
        // A missing response is treated as the end of the results.
        if (responseObj == null) {
            return true;
        }
        List<?> list = isGoodSearchType() ? responseObj.getGoods_lists() : responseObj.getShop_lists();
        // A short page ends loading. A page of 9 is complete, while a page of exactly 10 allows
        // one more request that may come back shorter.
        return list == null || list.size() < PAGE_SIZE;
    }

    @Override
    protected int getEmptyViewIconResId() {
        return isGoodSearchType() ? R.drawable.icon_empty_product_180 : R.drawable.icon_empty_shop_180;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        return isGoodSearchType() ? "没有搜到商品哦~" : "没有搜到店铺哦~";
    }

    @Override
    protected String getEmptyViewBtnTxt() {
        return null;
    }

    @Override
    protected void emptyBtnClick() {
    }

    /** Shop rows drawn by ProsperShopV3Adapter over this adapter's list. */
    static class ShopResultAdapter extends SearchResultAdapter<Shop> {
        private final ProsperShopV3Adapter rows;

        ShopResultAdapter(Fragment fragment, String label) {
            super(fragment);
            rows = new ProsperShopV3Adapter(fragment).setLabel(label);
            // Both adapters share one list object, so items appended here are what the row adapter
            // draws. Reassigning either list would break that link.
            rows.dataList = dataList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View building, including reuse of convertView, is left to the row adapter.
            return rows.getView(position, convertView, parent);
        }
    }
}
