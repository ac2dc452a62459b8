/*
 * Requests go out with a task id, and BaseFragment's refreshUI callback routes each response by
 * that id. Goods pages are appended to the shared list, and the counts are updated from the
 * responses. A delete drops the row from the list at once and sends the request; if the server
 * refuses, the screen reloads. The counts tip fades in only when there are goods to count, reading
 * goodsCount and categoryCount as last set. Scrolling and touch are handled by listener objects
 * that receive this fragment and call back into it.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods library tab of the cart screen: the seller's goods on shelves, newest first, with
 * swipe-to-delete; a tip shows the counts while the list scrolls, and scrolling hides or shows the
 * screen's title bar.
 */
public class GoodLibFragment extends BaseFragment {
    /**
     * The task ids tag each request so refreshUI can tell the goods, category and delete responses
     * apart.
     */
    private static final int PRODUCT_TASK_ID = 1001;
    private static final int CATEGORY_TASK_ID = 1002;
    private static final int DELETE_TASK_ID = 1003;

    PullToRefreshSwipeMenuListView list_view;
    TextView tipsTxtView;
    /**
     * The adapter shows this list; refreshUI appends pages to it and delProduct removes rows from
     * it.
     */
    final List<MarketProduct> list = new ArrayList<MarketProduct>();
    final Runnable hiddenTipTxtViewAnimRunable = new GoodLibHideTipRunnable(this);
    final FloatRoute touchFloatRoute = new FloatRoute();
    boolean touchAction = true;
    private ShopManagerGoodsAdapter adapter;
    /**
     * Starts from the server's total and drops by one per confirmed delete. At zero the tip is not
     * shown.
     */
    private int goodsCount;
    private int categoryCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods_lib, container, false);
        tipsTxtView = (TextView) root.findViewById(R.id.goods_lib_tips);
        root.findViewById(R.id.goods_lib_search).setOnClickListener(new GoodLibSearchClickListener(this));
        root.findViewById(R.id.goods_lib_buyer_home).setOnClickListener(new GoodLibBuyerHomeClickListener(this));
        list_view = (PullToRefreshSwipeMenuListView) root.findViewById(R.id.goods_lib_list);
        // BOTH lets the list be pulled from its top end and from its bottom end.
        list_view.setMode(PullToRefreshBase.Mode.BOTH);
        list_view.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(getActivity()));
        list_view.getRefreshableView().setOnMenuItemClickListener(new GoodLibSwipeMenuItemListener(this));
        list_view.getRefreshableView().setOnItemClickListener(new GoodLibItemClickListener(this));
        list_view.getRefreshableView().setOnScrollListener(new GoodLibScrollStateListener(this));
        list_view.getRefreshableView().setOnTouchListener(new GoodLibTouchListener(this));
        adapter = new ShopManagerGoodsAdapter(this);
        adapter.setDataList(list);
        list_view.getRefreshableView().setAdapter(adapter);
        list_view.setOnRefreshListener(new GoodLibRefreshListener(this));
        // onCreateView requests nothing itself; the first load starts from this top refresh.
        list_view.setTopRefreshing();
        return root;
    }

    final void requestCategory() {
        CategoryRestUsage.categoryLists(CATEGORY_TASK_ID, getIdentification(), getActivity());
    }

    final void requestProduct() {
        // Asks for page pageNum, sorted descending on the id order field, with the other filters
        // left null.
        GoodsRestUsage.weiCategoryGoodsNoCategoryId(getActivity(), PRODUCT_TASK_ID, getIdentification(), pageNum,
                null, null, GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD_ID, null, "DESC", "1", null, null, null);
    }

    final void delProduct(int position) {
        // The product is read before its row is removed, because the removal shifts every later
        // index down by one.
        MarketProduct product = list.get(position);
        showProgressDialog();
        GoodsRestUsage.delete(DELETE_TASK_ID, getIdentification(), getActivity(), product.getWk_itemid());
        // The row leaves the list before the server answers; a failed delete is handled in
        // refreshUI.
        list.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Fades the counts tip in, unless there is nothing to count or it is already shown. */
    final void showTipTxtViewAnim() {
        if (goodsCount == 0 || tipsTxtView.getVisibility() == View.VISIBLE) {
            return;
        }
        // For example, goodsCount 25 and categoryCount 3 give "共25件商品，3个分类".
        tipsTxtView.setText("共" + goodsCount + "件商品，" + categoryCount + "个分类");
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipsTxtView, "alpha", new float[]{0.0F, 1.0F});
        animator.setDuration(400L);
        animator.addListener(new GoodLibTipsShowAnimatorListener(this));
        animator.start();
    }

    final void hiddenTipTxtViewAnim() {
        // Only a visible tip is faded, so calling this while the tip is hidden starts no fade.
        if (tipsTxtView.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipsTxtView, "alpha", new float[]{1.0F, 0.0F});
        animator.setDuration(400L);
        animator.addListener(new GoodLibTipsAnimatorListener(this));
        animator.start();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case PRODUCT_TASK_ID:
                // The total is taken even when the page has no rows; a null data list leaves the
                // list unchanged.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    goodsCount = responseObj.getTotal_results();
                    if (responseObj.getData_lists() != null) {
                        list.addAll(responseObj.getData_lists());
                    }
                    adapter.notifyDataSetChanged();
                }
                // This runs on failure too, so the pull indicator always stops.
                list_view.onRefreshComplete();
                break;
            case CATEGORY_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null && ((ResponseObj) msg.getObj()).getDatalist() != null) {
                    // On failure the previous count stays; it is zero until the first success.
                    categoryCount = ((ResponseObj) msg.getObj()).getDatalist().size();
                }
                break;
            case DELETE_TASK_ID:
                // Closes the dialog that delProduct opened, whatever the result.
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    goodsCount--;
                } else {
                    ToastUtil.show(getActivity(), "删除失败,请重试");
                    // The row is already gone from the list, so a failed delete starts a top
                    // refresh to load it again.
                    list_view.setTopRefreshing();
                }
                break;
        }
    }
}
