/*
 * Specializes the shared search result screen for a single shop. startActivity packs aid, keyword,
 * shown word and search type into the intent, initExtra reads them back, and the base activity
 * then asks these overrides for the type list, the default type, the shown and searched words, and
 * the result fragment. The fragment receives aid through its arguments. For each page it is asked
 * for, it calls the product search with the shop id and a scenario taken from the selected type,
 * then appends the returned goods to its adapter.
 */
package com.hs.yjseller.shopmamager.index.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.module.search.AbstractSearchResultActivity;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.shopmamager.index.search.adapter.ShopIndexSearchGoodsAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Searches the goods of one shop (aid), for buying or for distribution (the two shop-index search
 * types). Opened with a keyword it searches at once; the shown word may differ from it (a sort name).
 */
public class ShopIndexSearchV4Activity extends AbstractSearchResultActivity {
    /**
     * These keys are shared by the intent and the fragment arguments; ResultFragment reads aid
     * with the same key.
     */
    private static final String EXTRA_AID_KEY = "aId";
    private static final String EXTRA_KEY_WORD_KEY = "searchKeyWord";
    private static final String EXTRA_SHOW_WORD_KEY = "showWord";
    private static final String EXTRA_SEARCH_TYPE_KEY = "defaultSearchType";

    /**
     * Protected so that ShopAllProductActivity can overwrite it from its own "aid" extra after
     * this initExtra has run.
     */
    protected String aId;
    private String searchKeyWord;
    private String showWord;
    private SearchType defaultSearchType;

    /**
     * Opens the shop search with no keyword and no shown word, so history is shown first.
     */
    public static void startActivity(Context context, String aId) {
        startActivity(context, aId, null, null, null);
    }

    public static void startActivity(Context context, String aId, String searchKeyWord, String showWord, SearchType searchType) {
        Intent intent = new Intent(context, ShopIndexSearchV4Activity.class);
        intent.putExtra(EXTRA_AID_KEY, aId);
        intent.putExtra(EXTRA_KEY_WORD_KEY, searchKeyWord);
        intent.putExtra(EXTRA_SHOW_WORD_KEY, showWord);
        intent.putExtra(EXTRA_SEARCH_TYPE_KEY, searchType);
        context.startActivity(intent);
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        aId = getIntent().getStringExtra(EXTRA_AID_KEY);
        searchKeyWord = getIntent().getStringExtra(EXTRA_KEY_WORD_KEY);
        showWord = getIntent().getStringExtra(EXTRA_SHOW_WORD_KEY);
        // Null when the caller passed no search type.
        defaultSearchType = (SearchType) getIntent().getSerializableExtra(EXTRA_SEARCH_TYPE_KEY);
    }

    @Override
    protected List<SearchType> getSearchTypeList() {
        // The selectable search types are the shop-index buy and distribution types from the
        // constants.
        return Arrays.asList(VKConstants.SHOP_INDEX_SEARCH_TYPE);
    }

    @Override
    protected SearchType getDefaultSelectedSearchType() {
        return defaultSearchType;
    }

    @Override
    protected AbstractSearchResultFragment getSearchResultFragment() {
        return ResultFragment.newInstance(aId);
    }

    @Override
    protected View getTopLabelTabView() {
        // Null here and in getTopSearchLayoutView below: this screen adds no label tab view or top
        // search layout of its own.
        return null;
    }

    @Override
    protected View getTopSearchLayoutView() {
        return null;
    }

    @Override
    protected boolean isShowHistoryFirst() {
        // History shows first only when both words are empty; opening with either one searches at
        // once.
        return Util.isEmpty(searchKeyWord) && Util.isEmpty(showWord);
    }

    @Override
    protected String getDefaultShowKeyWord() {
        // A non-empty show word replaces the keyword on screen. For example, showWord "Shoes" with
        // keyword "123" displays "Shoes" but searches "123".
        return !Util.isEmpty(showWord) ? showWord : searchKeyWord;
    }

    @Override
    protected String getDefaultSearchKeyWord() {
        return searchKeyWord;
    }

    /** The shop's goods matching the keyword (all of them for an empty keyword), page by page. */
    public static class ResultFragment extends AbstractSearchResultFragment {
        private static final int SEARCH_PRODUCT_TASK_ID = 1001;
        private String aId;
        private ShopIndexSearchGoodsAdapter adapter;

        /**
         * aid travels in the arguments bundle and is read back in initExtra; without arguments it
         * stays null.
         */
        static ResultFragment newInstance(String aId) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_AID_KEY, aId);
            ResultFragment fragment = new ResultFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected void initExtra() {
            if (getArguments() != null) {
                aId = getArguments().getString(EXTRA_AID_KEY);
            }
        }

        @Override
        protected SearchResultAdapter getAdapter() {
            // The adapter is kept because appendResponseDataList adds to its data list. It starts
            // with the current label and search type.
            adapter = new ShopIndexSearchGoodsAdapter(this).setLabel(label).setCurrSearchType(currSearchType);
            return adapter;
        }

        @Override
        protected int requestData() {
            // The scenario is "1" for the distribution type and "2" otherwise, including when no
            // type is selected. Types are compared by getType, not as objects.
            String scenarios = currSearchType != null && currSearchType.getType() == VKConstants.SHOP_INDEX_DISTRI_SEARCH_TYPE.getType() ? "1" : "2";
            // An empty keyword sends null with the "SupplierAllGoods" mode, which lists the whole
            // shop; otherwise the keyword goes with "SearchAidGoods". The page number is sent as a
            // string.
            FoundRestUsage.searchGFProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), null, null, null,
                    Util.isEmpty(keyWord) ? null : keyWord, null, label, orderType, aId, String.valueOf(pageNum),
                    Util.isEmpty(keyWord) ? "SupplierAllGoods" : "SearchAidGoods", scenarios);
            return SEARCH_PRODUCT_TASK_ID;
        }

        @Override
        protected void appendResponseDataList(Object responseDataObj) {
            ResponseObj responseObj = (ResponseObj) responseDataObj;
            // A null response or a null goods list adds nothing, so the rows already loaded stay
            // as they are.
            if (responseObj != null && responseObj.getGoods_lists() != null) {
                adapter.getDataList().addAll(responseObj.getGoods_lists());
            }
        }

        @Override
        protected void emptyBtnClick() {
        }

        @Override
        protected int getEmptyViewIconResId() {
            return 0;
        }

        @Override
        protected String getEmptyViewTipTxt() {
            // An empty keyword gets the no-goods-in-shop text. Otherwise the keyword is wrapped in
            // red font tags inside the not-found text.
            return Util.isEmpty(keyWord) ? "店铺内暂无商品" : "没有找到\"<font color='red'>" + keyWord + "</font>\"相关结果";
        }

        @Override
        protected String getEmptyViewBtnTxt() {
            return null;
        }
    }
}
