/*
 * Shows a paged list of shops with their market products, filtered by a label from the fragment
 * arguments. initUI reads the label and registers the goods-state receiver on the host activity.
 * It also sets up the pull-to-refresh list with a ProsperShopAdapter and shows the top refresh
 * state. requestShop asks for the current page under task id 1001, and refreshUI handles that id
 * by replacing or appending shops and advancing pageNum. The receiver is unregistered when the
 * view is destroyed.
 */
package com.hs.yjseller.market;

import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.ProsperShopAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.HomeAnimUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ProsperousPuListFragment extends BaseFragment {
    @ViewById
    PullToRefreshListView proPuListView;
    private String label;
    private String goodsLabel;
    private final int SEARCH_SHOP_LISTS_TASK_ID = 1001;
    /**
     * When true, the next successful response replaces the listed shops instead of appending to
     * them.
     */
    boolean isPullDownToRefresh = true;
    private ProsperousPuListFragment$GoodsStateReceiver goodsStateReceiver;
    private static final String EXTRA_LABEL_KEY = "label";

    public static final int PRODUCT_DETAIL_RESULT_CODE = 201;

    public ProsperousPuListFragment() {
    }

    /**
     * The label is stored under the key "label", the same value as EXTRA_LABEL_KEY, and initUI
     * reads it back.
     */
    public static ProsperousPuListFragment_ newInstance(String label) {
        ProsperousPuListFragment_ prosperousPuListFragment = new ProsperousPuListFragment_();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        prosperousPuListFragment.setArguments(bundle);
        return prosperousPuListFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view binding runs initUI and registers a new receiver, and this unregisters the
        // current one, so registration and unregistration pair up per view.
        if (this.goodsStateReceiver != null) {
            this.getActivity().unregisterReceiver(this.goodsStateReceiver);
        }

    }

    @Override
    public void initUI() {
        if (this.getArguments() != null) {
            this.label = this.getArguments().getString("label");
        }

        // "new" maps to goodsLabel "1"; any other label, including a missing one, maps to "0". The
        // adapter gets goodsLabel, while requestShop sends label itself.
        if ("new".equals(this.label)) {
            this.goodsLabel = "1";
        } else {
            this.goodsLabel = "0";
        }

        this.initReceiver();
        // Colour 0 is fully transparent, so the list has no visible selector, cache hint or
        // divider.
        this.proPuListView.getRefreshableView().setSelector(new ColorDrawable(0));
        this.proPuListView.getRefreshableView().setCacheColorHint(0);
        this.proPuListView.getRefreshableView().setDivider(new ColorDrawable(0));
        this.proPuListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.proPuListView.getRefreshableView().setAdapter(new ProsperShopAdapter(this, this.goodsLabel));
        this.proPuListView.setOnRefreshListener(new ProsperousPuListRefreshListener(this));
        HomeAnimUtil.setHomeListViewAnim(this.getParentFragment(), this.proPuListView.getRefreshableView());
        this.proPuListView.setTopRefreshing();
    }

    @Override
    public void refreshUI(int taskFlag, MSG msg) {
        super.refreshUI(taskFlag, msg);
        switch(taskFlag) {
        // This case value matches the task id passed to searchShopList in requestShop.
        case 1001:
            if (msg.getIsSuccess()) {
                ResponseObj responseObj = (ResponseObj)msg.getObj();
                if (responseObj != null && responseObj.getShop_lists() != null) {
                    ProsperShopAdapter adp = (ProsperShopAdapter)((HeaderViewListAdapter)this.proPuListView.getRefreshableView().getAdapter()).getWrappedAdapter();
                    // For example, with 10 shops listed and 5 returned, a pull-down leaves 5
                    // shops, while a load-more leaves 15.
                    if (this.isPullDownToRefresh) {
                        adp.getDataList().clear();
                    }

                    adp.getDataList().addAll(responseObj.getShop_lists());
                    adp.notifyDataSetChanged();
                }
            }

            // pageNum advances and the refresh indicator stops whether or not the request
            // succeeded or returned any shops.
            ++this.pageNum;
            this.proPuListView.onRefreshComplete();
        default:
        }
    }

    final void requestShop() {
        // Sends the current pageNum as a string together with label; the reply is expected back in
        // refreshUI under task id 1001.
        FoundRestUsage.searchShopList(1001, this.getIdentification(), this.getActivity(), this.label, this.pageNum + "");
    }

    private void initReceiver() {
        // The receiver is registered on the host activity, which receives both the delete and the
        // shelf-change actions, and stays active until onDestroyView unregisters it.
        this.goodsStateReceiver = new ProsperousPuListFragment$GoodsStateReceiver(this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.hs.yjseller.market.del.goods");
        intentfilter.addAction("com.hs.yjseller.market.downupshelves.goods");
        this.getActivity().registerReceiver(this.goodsStateReceiver, intentfilter);
    }

}
