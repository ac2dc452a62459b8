/*
 * Runs the goods search for the selection screen and appends each page of results to the supplier
 * goods adapter. requestData sends a search for the id given through newInstance, either listing
 * all goods or matching the current keyword. It returns the task id so the response can be
 * matched, and appendResponseDataList then adds the returned goods. getAdapter must run before any
 * append, since it is where the adapter field is set.
 */
package com.hs.yjseller.easemob;

import android.os.Bundle;

import com.hs.yjseller.adapters.IMSupplierGoodsAdapter;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

/**
 * 选择商品fragment
 */
public class IMSupplierSelectGoodsFragment extends AbstractSearchResultFragment {

    private static final String EXTRA_AID_KEY = "aId";

    public static final int SEARCH_PRODUCT_TASK_ID = 1001;

    private String aId;

    private IMSupplierGoodsAdapter imSupplierGoodsAdapter;

    public static IMSupplierSelectGoodsFragment newInstance(String aId){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_AID_KEY,aId);
        IMSupplierSelectGoodsFragment fragment = new IMSupplierSelectGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initExtra(){
        if(getArguments() != null){
            aId = getArguments().getString(EXTRA_AID_KEY);
        }
    }

    @Override
    protected SearchResultAdapter getAdapter() {
        // The adapter is built for the search type current at this moment and kept in a field,
        // because appendResponseDataList writes into its data list directly.
        imSupplierGoodsAdapter = new IMSupplierGoodsAdapter(this).setCurrSearchType(currSearchType);
        return imSupplierGoodsAdapter;
    }

    @Override
    protected int getEmptyViewIconResId() {
        return 0;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        // With no keyword there is no tip text. Otherwise the keyword is wrapped in a red font
        // tag; for example, keyword k gives 没有找到"<font color='red'>k</font>"相关结果.
        return Util.isEmpty(keyWord) ? null : "没有找到\"<font color='red'>" + keyWord + "</font>"+"\"相关结果";
    }

    @Override
    protected String getEmptyViewBtnTxt() {
        return null;
    }

    @Override
    protected void emptyBtnClick() {
    }

    @Override
    protected boolean isDisableScrollAnim() {
        return true;
    }

    private void requestAllGoods(){
        String scenarios = getScenarios();

        FoundRestUsage.searchGFProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), null, null, null,
                null, null, label, orderType, aId, String.valueOf(pageNum), "SupplierAllGoods", scenarios);
    }

    @Override
    protected int requestData() {
        // Every request overwrites the inherited label and order with "0" and "desc", whatever
        // they held before.
        label = "0";
        orderType = "desc";

        if(Util.isEmpty(keyWord)){
            requestAllGoods();
        }else{
            String scenarios = getScenarios();
            // Only keyword searches record a page-view statistic, with the page number passed as a
            // string.
            IStatistics.getInstance(getActivity()).pageStatisticWithGoodsList("goodlist", "pv", "view", null, keyWord, label, null, aId, null, null,null, "" + pageNum);

            FoundRestUsage.searchGFProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), null, null, null,
                    keyWord, null, label, orderType, aId, String.valueOf(pageNum), "SearchAidGoods", scenarios);
        }
        return SEARCH_PRODUCT_TASK_ID;
    }

    private String getScenarios(){
        String scenarios;
        // Compares by getType, so any SearchType carrying the distribution type value counts. A
        // null or other type gives scenario "2".
        if(currSearchType != null && currSearchType.getType() == VKConstants.SHOP_INDEX_DISTRI_SEARCH_TYPE.getType()){
            scenarios = "1";
        }else{
            scenarios = "2";
        }
        return scenarios;
    }

    @Override
    protected void appendResponseDataList(Object resObj) {
        ResponseObj responseObj = (ResponseObj)resObj;
        // A null response or a null goods list adds nothing and leaves the existing rows
        // untouched.
        if (responseObj != null && responseObj.getGoods_lists() != null) {
            imSupplierGoodsAdapter.getDataList().addAll(responseObj.getGoods_lists());
        }
    }
}
