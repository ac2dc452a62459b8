/*
 * Shows a paged, pull-to-refresh list of market products for one parent category, with that
 * category's subcategory list passed to the same adapter. requestSecondCategroy asks for the
 * subcategories, and its reply in refreshUI updates the adapter, resets the inherited pageNum to 1
 * and calls requestProduct. Each product reply then replaces or extends the list and advances
 * pageNum. Single items are also patched in place, from the product detail result in
 * onActivityResult and from two broadcasts handled by GoodsStateReceiver, which initUI registers
 * and onDestroyView unregisters. The first load starts in initUI if setInInitUI(true) came first,
 * or otherwise on the first showByViewPager call.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.ProsperProductAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.HomeAnimUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 类目货源
 */
@EFragment
public class CategoryProductFragment extends BaseFragment {

    /**
     * Bundle key for the serialized parent category: newInstance writes it and initUI reads it
     * back.
     */
    private static final String PARENT_CATEGORY_KEY="parentCategory";

    @ViewById
    PullToRefreshListView pullToRefreshListView;

    /**
     * Task ids that refreshUI switches on to tell a product page reply from a subcategory reply.
     */
    private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001; // 类目货源
    private final int CATEGORY_LIST_TASK_ID = 1002; // 二级类目

    /**
     * Request code matched in onActivityResult; the result intent is expected to carry the extras
     * "position" and "prosperProduct".
     */
    public static final int PRODUCT_DETAIL_RESULT_CODE = 101;

    /**
     * Created and registered in initReceiver each time initUI runs, and unregistered in
     * onDestroyView.
     */
    private GoodsStateReceiver goodsStateReceiver;

    private Category parentCategory;

    /**
     * Builds the CategoryProductFragment_ subclass rather than this class, because the view
     * binding that fills pullToRefreshListView and calls initUI happens there.
     */
    public static CategoryProductFragment_ newInstance(Category parentCategory) {
        CategoryProductFragment_ fragment=new CategoryProductFragment_();
        Bundle args=new Bundle();
        args.putSerializable(PARENT_CATEGORY_KEY,parentCategory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays true until the first top refresh has been started, so that load happens at most once
     * whichever path starts it.
     */
    private boolean isInit=true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver exists only once initUI has run, hence the null check before unregistering.
        if(goodsStateReceiver!=null)
            getActivity().unregisterReceiver(goodsStateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRODUCT_DETAIL_RESULT_CODE:
                // A missing "position" extra reads as -1, and the result is then ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1)
                        return;
                    MarketProduct refreshProduct = (MarketProduct) data.getSerializableExtra("prosperProduct");
                    // The cast assumes the ListView wrapped the adapter in a
                    // HeaderViewListAdapter, which it does when headers or footers are present;
                    // the real ProsperProductAdapter is unwrapped from it.
                    HeaderViewListAdapter hadapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
                    ProsperProductAdapter adapter = (ProsperProductAdapter) hadapter.getWrappedAdapter();
                    MarketProduct product = adapter.getItem(position);
                    if (product != null) {
                        // Only the four status fields are copied into the existing item, so the
                        // list keeps the same object at the same position.
                        product.setStorage_status(refreshProduct.getStorage_status());
                        product.setApprove_status(refreshProduct.getApprove_status());
                        product.setWk_itemid(refreshProduct.getWk_itemid());
                        product.setBuy_url(refreshProduct.getBuy_url());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initUI() {
        if(getArguments()!=null){
            parentCategory=(Category) getArguments().getSerializable(PARENT_CATEGORY_KEY);
        }
        initReceiver();
        // A transparent selector and divider, plus a cache color hint of 0, keep rows from showing
        // a tinted background on press or while scrolling; the divider stays 1 pixel high as a
        // transparent gap.
        pullToRefreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        pullToRefreshListView.getRefreshableView().setDividerHeight(1);
        // BOTH allows pulling down from the top and pulling up at the bottom.
        pullToRefreshListView.setMode(Mode.BOTH);
        pullToRefreshListView.getRefreshableView().setAdapter(new ProsperProductAdapter(this));
        pullToRefreshListView.setOnRefreshListener(new CategoryProductRefreshListener(this));

        HomeAnimUtil.setHomeListViewAnim(this, pullToRefreshListView.getRefreshableView());

        // isInInitUI is set through setInInitUI before the view exists; in that case the first
        // load starts here and isInit is cleared, so a later showByViewPager does not start it
        // again.
        if(isInInitUI){
            isInInitUI=false;
            isInit=false;
            pullToRefreshListView.setTopRefreshing();
        }

    }

    @Override
    public void refreshUI(int actionId, MSG msg) {
        super.refreshUI(actionId, msg);
        switch (actionId) {
            case QUERY_WEICUSTOMER_PRODUCT_TASK_ID: {
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getGoods_lists() != null) {
                        HeaderViewListAdapter hadapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
                        ProsperProductAdapter adapter = (ProsperProductAdapter) hadapter.getWrappedAdapter();
                        // When isPullDownToRefresh is true, the reply replaces the current
                        // products; otherwise it is appended after them.
                        if(isPullDownToRefresh)
                            adapter.clearMarketProduct();
                        adapter.addMarketProductAll(responseObj.getGoods_lists());
                        adapter.notifyDataSetChanged();
                    }
                }
                // pageNum advances after each product reply, and the refresh indicator is stopped
                // in every case.
                pageNum++;
                pullToRefreshListView.onRefreshComplete();
                break;
            }
            case CATEGORY_LIST_TASK_ID: {
                // Stays null when the call fails or the reply has no category list, and null is
                // then passed to the adapter.
                List<Category> categoryList = null;
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getCategory_lists() != null) {
                        categoryList = responseObj.getCategory_lists();
                    }
                }
                HeaderViewListAdapter hadapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
                ProsperProductAdapter adapter = (ProsperProductAdapter) hadapter.getWrappedAdapter();
                adapter.refreshCategoryList(categoryList);
                adapter.notifyDataSetChanged();
                // getIsNetworkError returns a Boolean, so it is null-checked before unboxing. On a
                // network error only the indicator stops; otherwise products are fetched from page
                // 1, e.g. pageNum 1 is sent as "1" and the reply moves pageNum to 2.
                if (msg.getIsNetworkError()!=null&&msg.getIsNetworkError()) {
                    pullToRefreshListView.onRefreshComplete();
                } else{
                    pageNum = 1;
                    requestProduct();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Static nested class holding an explicit fragment reference; it reaches the list through
     * fragment.pullToRefreshListView.
     */
    public static class GoodsStateReceiver extends BroadcastReceiver{

        final CategoryProductFragment fragment;

        public GoodsStateReceiver(CategoryProductFragment fragment){
            this.fragment=fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                MarketProduct marketProduct = (MarketProduct) intent.getSerializableExtra("marketProduct");
                // Broadcasts without a product or without a product id are ignored.
                if(marketProduct==null|| Util.isEmpty(marketProduct.getId()))
                    return;
                HeaderViewListAdapter hadapter = (HeaderViewListAdapter) fragment.pullToRefreshListView.getRefreshableView().getAdapter();
                ProsperProductAdapter adapter = (ProsperProductAdapter) hadapter.getWrappedAdapter();
                int count = adapter.getCount();
                MarketProduct product = null;
                // Linear scan by id; the first adapter item with an equal id is the one that gets
                // updated.
                for (int i = 0; i < count; i++) {
                    MarketProduct temp = adapter.getItem(i);
                    if (temp != null && temp.getId() != null && temp.getId().equals(marketProduct.getId())) {
                        product = temp;
                        break;
                    }
                }
                if (product != null) {
                    // The delete action clears wk_itemid and sets both status fields to "0". The
                    // shelves action copies the broadcast's values, mapping its status to
                    // storage_status and its shelves to approve_status.
                    if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
                        product.setWk_itemid(null);
                        product.setStorage_status("0");
                        product.setApprove_status("0");
                        adapter.notifyDataSetChanged();
                    } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        product.setWk_itemid(marketProduct.getWk_itemid());
                        product.setBuy_url(marketProduct.getBuy_url());
                        product.setStorage_status(marketProduct.getStatus());
                        product.setApprove_status(marketProduct.getShelves());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * The filter lists the same two action strings that onReceive tests for; the receiver is
     * registered on the host activity, not on this fragment.
     */
    private void initReceiver() {
        goodsStateReceiver = new GoodsStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hs.yjseller.market.del.goods");
        intentFilter.addAction("com.hs.yjseller.market.downupshelves.goods");
        getActivity().registerReceiver(goodsStateReceiver, intentFilter);
    }

    /**
     * Meant for when the page becomes visible in a pager; only the first call, and only if initUI
     * has not already started the load, starts the top refresh.
     */
    public void showByViewPager() {
        if(isInit){
            isInit=false;
            pullToRefreshListView.setTopRefreshing();
        }
    }

    /**
     * Has effect only if set before initUI runs, since initUI reads it once.
     */
    private boolean isInInitUI=false;
    public void setInInitUI(boolean isInInitUI) {
        this.isInInitUI = isInInitUI;
    }

    /**
     * Package-private and read by refreshUI; true makes the next product reply replace the list
     * instead of extending it.
     */
    boolean isPullDownToRefresh=true;

    /**
     * With no parent category there is nothing to query, so only the refresh indicator is stopped.
     */
    final void requestSecondCategroy() {
        if (parentCategory != null) {
            NotificationUtil.notifyLoadingAutoCancel(getActivity(),"");
            FoundRestUsage.category(CATEGORY_LIST_TASK_ID, getIdentification(), getActivity(), parentCategory.getCat_id());
        } else {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * With no parent category both ids stay null and are sent that way; the page number is sent as
     * text built from pageNum.
     */
    final void requestProduct() {
        String wpCategoryId = null, catId = null;
        if (parentCategory != null) {
            wpCategoryId = parentCategory.getWp_category_id();
            catId = parentCategory.getCat_id();
        }
        FoundRestUsage.searchProsperProductV2(QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(), getActivity(), catId,
                wpCategoryId, "0", pageNum + "",  "SearchCategoryGoods");
    }
}
