/*
 * Opens a search result screen for picking goods to send in a chat, with the search type fixed by
 * the caller, no search bar or tab view supplied and history disabled. startActivityForResult
 * packs an id and a search type into the intent, initExtra reads them back, and the fragment made
 * by getSearchResultFragment receives the id. The right title text acts as a send button whose
 * label and color follow the selection count. Selected products are kept in a map exposed through
 * getSelectedArrayGoodsMap.
 */
package com.hs.yjseller.easemob;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.module.search.AbstractSearchResultActivity;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.utils.VKConstants;

import java.util.List;

/**
 * 选择商品跳转activity
 */
public class IMSupplierSelectGoodsActivity extends AbstractSearchResultActivity {

    private static final String EXTRA_AID_KEY = "aId";

    private static final String EXTRA_DEFAULT_SEARCH_TYPE_KEY = "defaultSearchType";

    public static final String EXTRA_SELECTED_GOODS_LIST_KEY = "selectedGoodsList";

    private String aId;

    private SearchType defaultSearchType;

    /**
     * Selected products keyed by string. This class only creates and returns the map, so callers
     * of getSelectedArrayGoodsMap are the ones that fill and read it.
     */
    ArrayMap<String,MarketProduct> selectedArrayGoodsMap = new ArrayMap<String,MarketProduct>();

    public static void startActivityForResult(Activity activity, int requestCode, String aId,String shopType) {
        SearchType searchType ;
        // Only the exact string "1" picks the distribution search type. Any other value, null
        // included, picks the buy search type.
        if("1".equals(shopType)){
            searchType = VKConstants.IM_SHOP_INDEX_DISTRI_SEARCH_TYPE;
        }else{
            searchType = VKConstants.IM_SHOP_INDEX_BUY_SEARCH_TYPE;
        }

        Intent intent = new Intent(activity, IMSupplierSelectGoodsActivity.class);
        intent.putExtra(EXTRA_AID_KEY,aId);
        // SearchType travels as a Serializable extra and is cast back in initExtra.
        intent.putExtra(EXTRA_DEFAULT_SEARCH_TYPE_KEY,searchType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initExtra() {
        this.aId = getIntent().getStringExtra(EXTRA_AID_KEY);
        this.defaultSearchType = (SearchType)getIntent().getSerializableExtra(EXTRA_DEFAULT_SEARCH_TYPE_KEY);
    }

    @Override
    public void initUI() {
        super.initUI();
        moreDropDownView.setVisibility(View.GONE);

        rightTxtView.setVisibility(View.VISIBLE);
        // Size and padding are read as pixel sizes and the text size is set in raw pixels, so the
        // dimension is not scaled a second time.
        rightTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.imsupplier_select_goods_activity_size_2));
        rightTxtView.setPadding(getResources().getDimensionPixelSize(R.dimen.imsupplier_select_goods_activity_size),0,getResources().getDimensionPixelSize(R.dimen.imsupplier_select_goods_activity_size),0);
        rightTxtView.setCompoundDrawablePadding(0);
        rightTxtView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        changeSendTxt(0);

        rightTxtView.setOnClickListener(new SendTextClickListener(this));
    }

    public void changeSendTxt(int selNum){
        rightTxtView.setText("发送");
        // With no selection the label is plain "发送" in the disabled color. For selNum 3 it becomes
        // "发送(3)" in the enabled color. Negative counts fall to the disabled branch.
        if(selNum > 0){
            rightTxtView.append("(" + selNum + ")");
            rightTxtView.setTextColor(getResources().getColor(com.hs.yjseller.R.color.supplier_right_text_enabled));
        }else{
            rightTxtView.setTextColor(getResources().getColor(com.hs.yjseller.R.color.supplier_right_text_disabled));
        }
    }

    @Override
    protected View getTopSearchLayoutView() {
        return null;
    }

    @Override
    protected View getTopLabelTabView() {
        return null;
    }

    @Override
    protected SearchType getDefaultSelectedSearchType() {
        return defaultSearchType;
    }

    @Override
    protected List<SearchType> getSearchTypeList() {
        return null;
    }

    @Override
    protected boolean isDisableHistory() {
        return true;
    }

    @Override
    protected String getDefaultSwitchType() {
        return "list";
    }

    @Override
    protected AbstractSearchResultFragment getSearchResultFragment() {
        return IMSupplierSelectGoodsFragment.newInstance(aId);
    }

    public ArrayMap<String, MarketProduct> getSelectedArrayGoodsMap() {
        return selectedArrayGoodsMap;
    }
}
