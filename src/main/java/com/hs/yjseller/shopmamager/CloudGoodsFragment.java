/*
 * Shows a paged, pull-to-refresh list of cloud products with swipe-to-delete, batch selection, and
 * batch delete, up-shelf and down-shelf requests. requestProduct builds each page query from the
 * order-field argument, the page number and the host activity's menu position. Each result comes
 * back through refreshUI, routed by its task id. The adapter's selected map, keyed by wk_itemid,
 * is the state all batch actions share: the request methods build their comma-joined id lists from
 * it, and the success handlers walk it again to update rows, adjust the GoodsTipUtil counters and
 * then clear it. Results from the product screens are merged back into the rows by
 * onActivityResult.
 */
package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CloudProductAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Listens to its own list for row clicks and swipe-menu clicks. The two view fields are assigned
 * by CloudGoodsFragment_.onViewChanged, just before it calls initUI.
 */
@Deprecated
@EFragment
public class CloudGoodsFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Argument key under which newInstance stores the order field; requestProduct reads it back
     * for every page query.
     */
    private static final String ORDER_FIELD_KEY = "orderField";
    /**
     * Set true when a batch-mode switch begins and exposed through isAniming().
     */
    boolean isAniming = false;
    @ViewById
    PullToRefreshSwipeMenuListView pullToRefreshListView;
    /**
     * When true, a successful page query replaces the rows instead of appending to them.
     */
    boolean isPullDownToRefresh = true;
    /**
     * Task ids that the request methods pass to GoodsRestUsage and that refreshUI switches on to
     * tell the responses apart.
     */
    private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001;
    private final int DELETE_MUTIL_PRODUCT_TASK_ID = 1002;
    private final int UPSHELVES_TASK_ID = 1003;
    private final int DOWNSHELVES_TASK_ID = 1004;

    /**
     * Request codes that onActivityResult switches on.
     */
    public static final int PRODUCT_DETAIL_REQUEST_CODE = 102;
    public static final int PRODUCT_OPERATE_REQUEST_CODE = 103;
    @ViewById
    View emptyRelay;

    /**
     * Returns the CloudGoodsFragment_ subclass, because that is the class that binds the views and
     * calls initUI; a plain CloudGoodsFragment would leave both view fields null.
     */
    public static CloudGoodsFragment_ newInstance(String orderField) {
        CloudGoodsFragment_ fragment = new CloudGoodsFragment_();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_FIELD_KEY, orderField);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PRODUCT_DETAIL_REQUEST_CODE:
                // Acts only on RESULT_OK with data. A missing "position" extra reads as -1, and
                // nothing is changed.
                if (Activity.RESULT_OK == resultCode & data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1) {
                        return;
                    }
                    // The host is marked modified as soon as a position is present, even if no
                    // product extra follows.
                    notifyModify();
                    MarketProduct product = (MarketProduct) data.getSerializableExtra("prosperProduct");
                    CloudProductAdapter adapter = ((CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter());
                    if (product != null && adapter != null) {
                        // position is used directly as a data-list index, so the sender must pass
                        // an adapter index, not a list-view position. A product with type "2",
                        // storage status "0" and approve status "0" is dropped. Otherwise
                        // storage_status is copied to status, approve_status to shelves and
                        // approve_shop_status to shop_shelves on the existing row.
                        if ("2".equals(product.getProduct_type()) && "0".equals(product.getStorage_status()) && "0".equals(product.getApprove_status())) {
                            adapter.getDataList().remove(position);
                        } else {
                            MarketProduct origProduct = adapter.getItem(position);
                            if (origProduct != null) {
                                origProduct.setStatus(product.getStorage_status());
                                origProduct.setShelves(product.getApprove_status());
                                origProduct.setShop_shelves(product.getApprove_shop_status());
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case PRODUCT_OPERATE_REQUEST_CODE:
                // Runs for every result code, including a cancelled screen, before the result is
                // checked.
                notifyModify();
                CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                //如果是删除商品 resultCode是201
                if ((resultCode == Activity.RESULT_OK || resultCode == 201) && data != null) {
                    MarketProduct marketProduct = (MarketProduct) data
                            .getSerializableExtra("marketProduct");
                    // Finds the first row with the same wk_itemid by a linear scan. A returned
                    // product with an empty id matches no row, so the list stays as it was.
                    int index = -1;
                    for (int i = 0, size = adapter.getCount(); i < size; ++i) {
                        MarketProduct item = adapter.getItem(i);
                        if (item != null && !Util.isEmpty(marketProduct.getWk_itemid()) && marketProduct.getWk_itemid().equals(item.getWk_itemid())) {
                            index = i;
                            break;
                        }
                    }
                    // For RESULT_OK the edited product is put back at the same index, so the row
                    // keeps its place. For 201 the row is only removed. When no row matches,
                    // nothing changes.
                    if (index != -1) {
                        adapter.getDataList().remove(index);
                        if (resultCode == Activity.RESULT_OK) {
                            adapter.getDataList().add(index, marketProduct);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called once the view fields are bound. The header is added before setAdapter because older
     * ListView versions reject addHeaderView after an adapter is set. The header takes list
     * position 0, which is why onItemClick subtracts the header count.
     */
    @Override
    public void initUI() {
        // The empty layout stays hidden until the first query response lets switchEmptyView
        // decide.
        emptyRelay.setVisibility(View.GONE);
        initEmptyView();
        LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
        pullToRefreshListView.getRefreshableView().addHeaderView(mLayoutInflater.inflate(R.layout.proserper_cloud_goods_header, null));
        pullToRefreshListView.getRefreshableView().setMenuCreator(new SwipeMenuCreator2(this));
        pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);

        pullToRefreshListView.getRefreshableView().setSelector(new ColorDrawable(0x00000000));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.egf2f2f2)));
        pullToRefreshListView.getRefreshableView().setDividerHeight(1);
        // BOTH enables pull-down (refresh) and pull-up (next page).
        pullToRefreshListView.setMode(Mode.BOTH);
        pullToRefreshListView.getRefreshableView().setAdapter(new CloudProductAdapter(this));
        pullToRefreshListView.setOnRefreshListener(new PullRefreshListener(this));
        pullToRefreshListView.setOnPullEventListener(new PullEventListener(this));
        // Starts the top refresh indicator, which begins the first load.
        pullToRefreshListView.setTopRefreshing();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case QUERY_WEICUSTOMER_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj response = (ResponseObj) msg.getObj();
                    // A null response or null list leaves the rows unchanged, but the refresh
                    // below still completes and the empty view is re-evaluated.
                    if (response != null && response.getData_lists() != null) {
                        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                        if (isPullDownToRefresh) {
                            adapter.getDataList().clear();
                        }
                        adapter.getDataList().addAll(response.getData_lists());
                        adapter.notifyDataSetChanged();
                        // pageNum advances only when a list came back, so a failed pull-up asks
                        // for the same page again. Only requestFiltProduct resets it to 1.
                        pageNum++;
                    }
                }
                // Runs whether or not the query succeeded, so the refresh indicator always stops.
                pullToRefreshListView.onRefreshComplete();
                switchEmptyView();
                break;
            case DELETE_MUTIL_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.show(getActivity(), "删除成功");
                    CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                    // Walks the selected values. Each one lowers the warehouse count, and also the
                    // shelves count if it was on shelf (status "1" and shelves "1"). It is then
                    // removed from the rows with List.remove(Object), which matches by equals.
                    Collection<MarketProduct> selectedMap = adapter.getSelectedMap().values();
                    Iterator<MarketProduct> it = selectedMap.iterator();
                    while (it.hasNext()) {
                        GoodsTipUtil.wareHoseSubGoodsCount();
                        //已上架状态
                        MarketProduct product = it.next();
                        if ("1".equals(product.getStatus()) && "1".equals(product.getShelves())) {
                            GoodsTipUtil.shelvesSubGoodsCount();
                        }
                        adapter.getDataList().remove(product);
                    }
                    // The selection is cleared only on success; after a failure it is kept so the
                    // user can retry the same delete.
                    adapter.getSelectedMap().clear();
                    adapter.notifyDataSetChanged();
                    setModify();
                } else {
                    ToastUtil.show(getActivity(), "删除失败,请重试");
                }
                break;
            case UPSHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                    Collection<MarketProduct> selectedMap = adapter.getSelectedMap().values();
                    Iterator<MarketProduct> it = selectedMap.iterator();
                    while (it.hasNext()) {
                        MarketProduct product = it.next();
                        // The first half of this test is the same filter getMutilWkItemid(true)
                        // applies when building the request, so products left out of the request
                        // are left untouched here. Products already on shelf are skipped too, so
                        // they are not counted twice.
                        if (("2".equals(product.getProduct_type()) && ("2".equals(product.getShop_shelves()) || "0".equals(product.getIs_wp_popularize())))
                                || ("1".equals(product.getStatus()) && "1".equals(product.getShelves()))) {
                            continue;
                        }
                        GoodsTipUtil.shelvesAddGoodsCount();
                        // After a successful up-shelf, each product sent and not already shelved gets
                        // status and shelves "1", and the shelves count goes up once per such product.
                        product.setStatus("1");
                        product.setShelves("1");
                    }
                    adapter.getSelectedMap().clear();
                    adapter.notifyDataSetChanged();
                    setModify();
                }
                // The toast shows on both outcomes. After a failure the selection is kept.
                ToastUtil.show(getActivity(), msg.getIsSuccess() ? "上架成功" : "上架失败,请重试");
                break;
            case DOWNSHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                    Collection<MarketProduct> selectedMap = adapter.getSelectedMap().values();
                    Iterator<MarketProduct> it = selectedMap.iterator();
                    while (it.hasNext()) {
                        // There is no skip test here. Each selected product lowers the shelves
                        // count once and gets status "1" and shelves "0".
                        GoodsTipUtil.shelvesSubGoodsCount();
                        MarketProduct product = it.next();
                        product.setStatus("1");
                        product.setShelves("0");
                    }
                    adapter.getSelectedMap().clear();
                    adapter.notifyDataSetChanged();
                    setModify();
                }
                ToastUtil.show(getActivity(), msg.getIsSuccess() ? "下架成功" : "下架失败,请重试");
                break;
        }
    }

    /**
     * Shows the empty layout and hides the list only when the adapter has no rows at all.
     */
    private void switchEmptyView() {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        if (adapter.getCount() == 0) {
            emptyRelay.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.GONE);
        } else {
            emptyRelay.setVisibility(View.GONE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the shared empty layout with this screen's icon (drawn above the text) and message,
     * and hides its separate image view.
     */
    private void initEmptyView() {
        TextView tv = ((TextView) emptyRelay.findViewById(R.id.no_message_tv));
        tv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.proserper_no_cloud_product), null, null);
        tv.setText("您还没有此类商品哦!");
        emptyRelay.findViewById(R.id.no_message_iv).setVisibility(View.GONE);
    }

    /**
     * Starts the current filter over at page 1. The rows are cleared first so results from the
     * previous filter do not stay visible, and then the refresh indicator starts.
     */
    public void requestFiltProduct() {
        pageNum = 1;
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
        pullToRefreshListView.setRefreshing();
    }

    /**
     * Builds one page query. The host must be a CloudGoodsActivity, or the cast throws. Menu
     * position 1 sends product_type "2", 2 sends product_type "1", 3 sends shelves "1" and 4 sends
     * shelves "0". Any other position adds no filter. With no activity attached, no request is
     * sent.
     */
    final void requestProduct() {
        MarketProduct product = new MarketProduct();
        if (getArguments() != null) {
            product.setOrder_field(getArguments().getString(ORDER_FIELD_KEY));
        }
        product.setPage_num("" + pageNum);
        if (getActivity() != null) {
            int menuPosition = ((CloudGoodsActivity) getActivity()).getMenuPosition();
            if (menuPosition == 1) {
                product.setProduct_type("2");
            } else if (menuPosition == 2) {
                product.setProduct_type("1");
            } else if (menuPosition == 3) {
                product.setShelves("1");
            } else if (menuPosition == 4) {
                product.setShelves("0");
            }
            GoodsRestUsage.queryWeiCustomerProduct(QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(), getActivity(), product);
        }
    }

    /**
     * 删除
     */
    public void requestDelMutilProduct() {
        // An empty selection gives a toast and sends no request.
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        Map<String, MarketProduct> map = adapter.getSelectedMap();
        if (map.size() == 0) {
            ToastUtil.show(getActivity(), "请选择要删除的商品");
        } else {
            // Delete passes false, so every selected id is sent with no filtering.
            GoodsRestUsage.delete(DELETE_MUTIL_PRODUCT_TASK_ID, getIdentification(), getActivity(), getMutilWkItemid(false));
        }
    }

    public void requestAddShelvesMutil() {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        Map<String, MarketProduct> map = adapter.getSelectedMap();
        if (map.size() == 0) {
            ToastUtil.show(getActivity(), "请选择要上架的商品");
        } else {
            MarketProduct product = new MarketProduct();
            // Passes true so that products dropped by the up-shelf filter in getMutilWkItemid are
            // left out of goods_id.
            product.setGoods_id(getMutilWkItemid(true));
            GoodsRestUsage.upShelves(UPSHELVES_TASK_ID, getIdentification(), getActivity(), product);
        }
    }

    public void requestDelShelvesMutil() {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        Map<String, MarketProduct> map = adapter.getSelectedMap();
        if (map.size() == 0) {
            ToastUtil.show(getActivity(), "请选择要下架的商品");
        } else {
            MarketProduct product = new MarketProduct();
            product.setGoods_id(getMutilWkItemid(false));
            GoodsRestUsage.downShelves(DOWNSHELVES_TASK_ID, getIdentification(), getActivity(), product);
        }
    }

    /**
     * Joins the wk_itemid of the selected products in the map's iteration order. Example: A (type
     * "1", id a), B (type "2", shop_shelves "2", id b) and C (type "2", is_wp_popularize "1", id
     * c) give "a,c" when uporDown is true and "a,b,c" when it is false.
     */
    private String getMutilWkItemid(boolean uporDown) {
        Collection<MarketProduct> selectedMap = ((CloudProductAdapter) pullToRefreshListView.getRefreshableView()
                .getBaseAdapter()).getSelectedMap().values();
        Iterator<MarketProduct> it = selectedMap.iterator();
        StringBuffer buffer = new StringBuffer();
        while (it.hasNext()) {
            MarketProduct product = it.next();
            // 上架
            if (uporDown && "2".equals(product.getProduct_type())) {
                // 上架时跳过 shop_shelves 为 "2" 或 is_wp_popularize 为 "0" 的商品
                if ("2".equals(product.getShop_shelves())) {
                    continue;
                } else {
                    if("0".equals(product.getIs_wp_popularize()))
                        continue;
                }
            }
            // A comma goes before each appended id except the first one.
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(product.getWk_itemid());
        }
        return buffer.toString();
    }

    /**
     * Returns false and does nothing while a refresh or load is running. Otherwise it cancels any
     * touch scroll, closes an open swipe menu and disables swiping, then switches the mode 200 ms
     * later on the list's handler.
     */
    public boolean showBatchManageMode() {
        if (pullToRefreshListView.isRefreshing()) {
            return false;
        }
        isAniming = true;
        stopListViewScroll();
        pullToRefreshListView.getRefreshableView().smoothCloseMenu();
        pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(false);
        pullToRefreshListView.getRefreshableView().postDelayed(new EnterBatchModeRunnable(this), 200);
        return true;
    }

    /**
     * Same guard as showBatchManageMode, but swiping is turned back on before the delayed switch
     * out of batch mode.
     */
    public boolean hiddenBatchManageMode() {
        if (pullToRefreshListView.isRefreshing()) {
            return false;
        }
        isAniming = true;
        stopListViewScroll();
        pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(true);
        pullToRefreshListView.getRefreshableView().postDelayed(new ExitBatchModeRunnable(this), 200);
        return true;
    }

    /**
     * Always clears first, so false leaves nothing selected. With true, each row is put in under
     * its wk_itemid; rows that share an id end up as a single entry.
     */
    public void allChecked(boolean isChecked) {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        adapter.getSelectedMap().clear();
        if (isChecked) {
            for (int i = 0; i < adapter.getCount(); i++) {
                MarketProduct product = adapter.getItem(i);
                adapter.getSelectedMap().put(product.getWk_itemid(), product);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a synthetic ACTION_CANCEL so the list drops any touch or scroll it is tracking before
     * the mode changes.
     */
    private void stopListViewScroll() {
        pullToRefreshListView.getRefreshableView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    private void notifyModify() {
        if (getActivity() instanceof CloudGoodsActivity) {
            ((CloudGoodsActivity) getActivity()).setModify(true);
        }
    }

    /**
     * Reflects the refresh state in either direction, not only pull-up loading.
     */
    public boolean isLoadingMore() {
        return pullToRefreshListView.isRefreshing();
    }

    public boolean isAniming() {
        return isAniming;
    }

    public void setModify() {
        if (getActivity() instanceof CloudGoodsActivity) {
            ((CloudGoodsActivity) getActivity()).setModify(true);
        }
    }

    /**
     * Replaces the selection with the one swiped row, because requestDelMutilProduct and the
     * delete success handler both work only from the selected map.
     */
    private void delProduct(int position) {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        adapter.getSelectedMap().clear();
        MarketProduct product = adapter.getItem(position);
        adapter.getSelectedMap().put(product.getWk_itemid(), product);
        adapter.notifyDataSetChanged();
        requestDelMutilProduct();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Menu item 0 is delete; other indexes do nothing.
        if (index == 0) {
            // delete
            delProduct(position);
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CloudProductAdapter adapter = (CloudProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        // Converts the list position to an adapter index by removing the header count. Taps on the
        // header give a negative index and are ignored by the range check.
        position -= pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
        if (position >= 0 && position < adapter.getCount()) {
            MarketProduct product = adapter.getItem(position);
            if (product == null) {
                return;
            }
            // In batch mode a tap toggles the row's wk_itemid in the selection. Otherwise it opens
            // the operate screen, whose result onActivityResult merges back under
            // PRODUCT_OPERATE_REQUEST_CODE.
            if (adapter.isBatchMode()) {
                if (adapter.getSelectedMap().containsKey(product.getWk_itemid())) {
                    adapter.getSelectedMap().remove(product.getWk_itemid());
                } else {
                    adapter.getSelectedMap().put(product.getWk_itemid(), product);
                }
                adapter.notifyDataSetChanged();
            } else {
                ProductOperateActivity.startActivityForResult(this, PRODUCT_OPERATE_REQUEST_CODE, product);
            }
        }
    }

}
