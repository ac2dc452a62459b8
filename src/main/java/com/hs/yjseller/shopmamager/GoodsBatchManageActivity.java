/*
 * Lets a seller select many goods at once and delete them, put them on sale or take them off sale.
 * The list reloads under the filters and ordering last chosen in the sort menu; onMenuDismiss
 * stores these and triggers a top refresh. Selection lives in the adapter's selected map, keyed by
 * wk_itemid. Single taps toggle an entry, and the select-all box fills or empties the map. Each
 * batch request sends the selected ids joined with commas. When it succeeds, refreshUI updates the
 * local products, the shared shelf and warehouse counters and the list, then clears the selection
 * and broadcasts a refresh. The view fields are bound by the GoodsBatchManageActivity_ subclass,
 * which then calls initUI.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BatchGoodsAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.GoodsSortMenuLayout.OnSortMenuDismissListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GoodsBatchManageActivity extends BaseActivity implements OnItemClickListener, OnSortMenuDismissListener {

    /**
     * Task ids sent with each request; refreshUI receives them as what and switches on them to
     * route the response.
     */
    private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001;
    private final int DELETE_MUTIL_PRODUCT_TASK_ID = 1002;
    private final int UPSHELVES_TASK_ID = 1003;
    private final int DOWNSHELVES_TASK_ID = 1004;
    private final int CATEGORY_LIST_TASK_ID = 1005;
    @ViewById
    PullToRefreshListView pullToRefreshListView;
    @ViewById
    GoodsSortMenuLayout goodsSortMenuLayout;
    @ViewById
    View topReLay;
    @ViewById
    CheckBox allCheckBox;
    @ViewById
    ImageView arrowImgView;
    @ViewById
    TextView titleTxtView;
    private BatchGoodsAdapter batchGoodsAdapter;
    /**
     * When true, the next product response replaces the list instead of being appended to it.
     */
    boolean isPullDownToRefresh = true;
    private boolean isAniming = false;
    /**
     * Filter and order values last delivered by onMenuDismiss; requestProduct sends them all.
     */
    private String orderField;
    private boolean isShelves;
    private String wp_commission_ratio = null;
    private String is_recommend = null;
    private String is_top = null;
    private String product_type = null;
    private String source = null;
    private String categorys = null;

    /**
     * Starts the GoodsBatchManageActivity_ subclass through its intent builder, so the annotated
     * views are bound before initUI runs.
     */
    public static void startActivity(Context context) {
        GoodsBatchManageActivity_.intent(context).start();
    }

    /**
     * Runs only after the views are bound, because it uses titleTxtView, allCheckBox and
     * pullToRefreshListView.
     */
    @Override
    public void initUI() {
        titleTxtView.setText("批量管理");
        allCheckBox.setOnCheckedChangeListener(new BatchAllCheckedListener(this));
        initListView();
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            // Product page result; an empty or failed response leaves the current list as it was.
            case QUERY_WEICUSTOMER_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null && obj.getData_lists() != null) {
                        if (isPullDownToRefresh) {
                            batchGoodsAdapter.getDataList().clear();
                        }
                        batchGoodsAdapter.getDataList().addAll(obj.getData_lists());
                        batchGoodsAdapter.notifyDataSetChanged();
                        // pageNum advances only when a list came back, so a failed pull-up asks
                        // for the same page again.
                        pageNum++;
                    }
                }
                // Runs on success and on failure alike, so the pull indicator always stops.
                pullToRefreshListView.onRefreshComplete();
                break;
            // Batch delete result; the local list is changed only when the server reports success.
            case DELETE_MUTIL_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenterForBusiness(this, "删除成功");
                    // The selected products are read before the map is cleared below, because the
                    // counter updates and removals both depend on them.
                    Collection<MarketProduct> products = batchGoodsAdapter.getSelectedMap().values();
                    for (MarketProduct product : products) {
                        //删除一件商品，仓库数量减1
                        GoodsTipUtil.wareHoseSubGoodsCount();
                        if ("1".equals(product.getStatus()) && "1".equals(product.getShelves())) {
                            //删除一件商品，如果是上架的，上架数量减1
                            GoodsTipUtil.shelvesSubGoodsCount();
                        }
                        // Removes each deleted product from the adapter's list so the screen
                        // matches the server without reloading.
                        batchGoodsAdapter.getDataList().remove(product);
                    }
                    batchGoodsAdapter.getSelectedMap().clear();
                    batchGoodsAdapter.notifyDataSetChanged();
                    // Unchecks select-all; CheckBox.setChecked calls its change listener only when
                    // the state actually changes.
                    allCheckBox.setChecked(false);
                    //发送刷新广播
                    GoodsReceiverUtil.sendRefreshReceiver(this);
                } else {
                    ToastUtil.showCenter(this, "删除失败,请重试");
                }
                break;
            // Batch up-shelf result; products are updated locally instead of reloading the page.
            case UPSHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    Collection<MarketProduct> products = batchGoodsAdapter.getSelectedMap().values();
                    for (MarketProduct product : products) {
                        // Skips the same distribution goods that getMutilWkItemid(true) left out
                        // of the request, so their local state stays untouched.
                        if ((product.isWpDistributionGoods() || product.isMasterDistributionGoods())
                                && (product.isManufactShelves() || product.isManufactStopPro())) {
                            continue;
                        }
                        // Only goods going from off sale to on sale raise the shelf count. For
                        // example, status "1" with shelves "0" adds one; status "0" adds nothing
                        // but is still marked on sale below.
                        if ("1".equals(product.getStatus()) && "0".equals(product.getShelves())) {//本商品上架
                            //真实商品上架成功，需要上架数量加1
                            GoodsTipUtil.shelvesAddGoodsCount();
                        }
                        product.setStatus("1");
                        product.setShelves("1");
                    }
                    batchGoodsAdapter.getSelectedMap().clear();
                    batchGoodsAdapter.notifyDataSetChanged();
                    allCheckBox.setChecked(false);
                    //发送刷新广播
                    GoodsReceiverUtil.sendRefreshReceiver(this);
                }
                // Shown after both outcomes; the text depends on success.
                ToastUtil.showCenterForBusiness(this, msg.getIsSuccess() ? "上架成功" : "上架失败,请重试");
                break;
            // Down-shelf result; every selected product is updated, since this request filters
            // nothing out.
            case DOWNSHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    Collection<MarketProduct> products = batchGoodsAdapter.getSelectedMap().values();
                    for (MarketProduct product : products) {
                        // Only goods that were on sale lower the shelf count; all selected goods
                        // end as status "1", shelves "0".
                        if ("1".equals(product.getStatus()) && "1".equals(product.getShelves())) {
                            //真实商品下架成功，需要上架数量减1
                            GoodsTipUtil.shelvesSubGoodsCount();
                        }
                        product.setStatus("1");
                        product.setShelves("0");
                    }
                    batchGoodsAdapter.getSelectedMap().clear();
                    batchGoodsAdapter.notifyDataSetChanged();
                    allCheckBox.setChecked(false);
                    //发送刷新广播
                    GoodsReceiverUtil.sendRefreshReceiver(this);
                }
                ToastUtil.showCenterForBusiness(this, msg.getIsSuccess() ? "下架成功" : "下架失败,请重试");
                break;
            // Category list for the sort menu; a failed request leaves the menu as it was.
            case CATEGORY_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        List categories = (ArrayList) responseObj.getDatalist();
                        if (categories != null && categories.size() > 0) {
                            goodsSortMenuLayout.initGoodsSortMenuData(categories);
                        } else {
                            // An empty or missing category list is passed on as null.
                            goodsSortMenuLayout.initGoodsSortMenuData(null);
                        }
                    } else {
                        goodsSortMenuLayout.initGoodsSortMenuData(null);
                    }
                }
                break;
        }
    }

    /**
     * Builds the list and adapter, then applies the default filters, which starts the first load.
     */
    private void initListView() {
        initEmptyView();
        pullToRefreshListView.setOnItemClickListener(this);
        pullToRefreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.color_eae7e8)));
        pullToRefreshListView.getRefreshableView().setDividerHeight(1);
        // BOTH allows pull-down to reload and pull-up to fetch more.
        pullToRefreshListView.setMode(Mode.BOTH);
        batchGoodsAdapter = new BatchGoodsAdapter(this);
        pullToRefreshListView.getRefreshableView().setAdapter(batchGoodsAdapter);
        pullToRefreshListView.setOnRefreshListener(new BatchGoodsRefreshListener(this));
        goodsSortMenuLayout.setOnSortMenuDismissListener(this);
        // Default filters are the first guide menu's on-sale flag and the first order field, with
        // every other filter null. A non-empty order starts the first load.
        onMenuDismiss(goodsSortMenuLayout, VKConstants.SHOP_MANAGE_GUIDE_MENUS[0].isValueBoolean(), GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD[0], null, null, null, null, null, null);
    }

    private void initEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_publish, null);
        pullToRefreshListView.setEmptyView(view);
        TextView emptyText = (TextView) view.findViewById(R.id.message);
        Drawable img = getResources().getDrawable(R.drawable.empty_goods);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        emptyText.setText("您还没有此类商品哦!");
        view.findViewById(R.id.hint).setVisibility(View.GONE);
    }

    /**
     * Asks for the categories used by the sort menu; the reply is handled under
     * CATEGORY_LIST_TASK_ID.
     */
    final void requestCategory() {
        CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), this);
    }

    /**
     * pageNum is inherited from BaseActivity. The sort direction is always "DESC", and isShelves
     * is sent as "1" or "0".
     */
    final void requestProduct() {
        GoodsRestUsage.weiCategoryGoodsNoCategoryId(this, QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(), pageNum, is_recommend, is_top, orderField, categorys, "DESC", isShelves ? "1" : "0", wp_commission_ratio, product_type, source);
    }


    /**
     * Needs at least one selected product; otherwise it only shows a toast and sends nothing.
     */
    private void requestDelMutilProduct() {
        if (batchGoodsAdapter.getSelectedMap().size() == 0) {
            ToastUtil.showCenterForBusiness(this, "请选择要删除的商品");
            return;
        }
        String wk_itemids = getMutilWkItemid(false);
        GoodsRestUsage.delete(DELETE_MUTIL_PRODUCT_TASK_ID, getIdentification(), this, wk_itemids);
    }

    /**
     * Sends only the ids that pass the distribution filter; the local update in refreshUI skips
     * the same products.
     */
    public void requestAddShelvesMutil() {
        if (batchGoodsAdapter.getSelectedMap().size() == 0) {
            ToastUtil.showCenterForBusiness(this, "请选择要上架的商品");
        } else {
            String wk_itemids = getMutilWkItemid(true);
            // Empty when every selected product was filtered out. For example, if the only two
            // selected goods are distribution goods stopped by the manufacturer, the toast is
            // shown and no request is sent.
            if (Util.isEmpty(wk_itemids)) {
                ToastUtil.showCenterForBusiness(this, "被厂商下架或停止推广");
            } else {
                // The comma-joined ids go in the goods_id field of a fresh MarketProduct that is
                // used only to carry them.
                MarketProduct marketProduct = new MarketProduct();
                marketProduct.setGoods_id(wk_itemids);
                GoodsRestUsage.upShelves(UPSHELVES_TASK_ID, getIdentification(), this, marketProduct);
            }
        }
    }

    public void requestDelShelvesMutil() {
        if (batchGoodsAdapter.getSelectedMap().size() == 0) {
            ToastUtil.showCenterForBusiness(this, "请选择要下架的商品");
        } else {
            MarketProduct marketProduct = new MarketProduct();
            marketProduct.setGoods_id(getMutilWkItemid(false));
            GoodsRestUsage.downShelves(DOWNSHELVES_TASK_ID, getIdentification(), this, marketProduct);
        }
    }

    /**
     * Joins the wk_itemid of every selected product with commas. With isFilter true, it leaves out
     * distribution goods the manufacturer has taken off shelf or stopped. For example, selecting
     * 1, 2 and 3, where 2 is such a product, gives "1,3" when filtering and "1,2,3" otherwise; the
     * order follows the map's values.
     */
    private String getMutilWkItemid(boolean isFilter) {
        Collection<MarketProduct> products = batchGoodsAdapter.getSelectedMap().values();
        int size = products.size();
        int count = 0;
        StringBuffer sb = new StringBuffer();
        for (MarketProduct product : products) {
            count++;
            if (isFilter && (product.isWpDistributionGoods() || product.isMasterDistributionGoods())) {
                if (product.isManufactShelves()) {
                    continue;
                }
                if (product.isManufactStopPro()) {
                    continue;
                }
            }
            // A comma is written only before an id that follows another one, so skipped products
            // leave no stray commas.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(product.getWk_itemid());
        }
        return sb.toString();
    }

    /**
     * Receives the sort menu's choices and stores every value, including nulls, replacing the
     * previous filters.
     */
    @Override
    public void onMenuDismiss(GoodsSortMenuLayout menu, boolean isOnSell, String order, String wp_commission_ratio, String is_recommend, String is_top, String product_type, String source, String categorys) {
        this.isShelves = isOnSell;
        this.orderField = order;
        this.wp_commission_ratio = wp_commission_ratio;
        this.is_recommend = is_recommend;
        this.is_top = is_top;
        this.product_type = product_type;
        this.source = source;
        this.categorys = categorys;
        // Reloads only when an order field is given; otherwise the new filters wait for the next
        // refresh.
        if (!Util.isEmpty(order)) {
            pullToRefreshListView.setTopRefreshing();
        }
    }

    /**
     * Clears the selection first, so unchecking leaves it empty. Checking then adds every loaded
     * item keyed by wk_itemid, and items sharing an id collapse into one entry.
     */
    final void allChecked(boolean isChecked) {
        batchGoodsAdapter.getSelectedMap().clear();
        if (isChecked) {
            for (int i = 0; i < batchGoodsAdapter.getCount(); i++) {
                MarketProduct product = batchGoodsAdapter.getItem(i);
                batchGoodsAdapter.getSelectedMap().put(product.getWk_itemid(), product);
            }
        }
        batchGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Click handlers are attached to views with matching ids by the subclass's onViewChanged,
     * which skips any id missing from the layout.
     */
    @Click
    public void delClick() {
        requestDelMutilProduct();
    }

    @Click
    public void addShelvesClick() {
        requestAddShelvesMutil();
    }

    @Click
    public void delShelvesClick() {
        requestDelShelvesMutil();
    }

    /**
     * Toggles a product in or out of the selection, but only for clicks coming from the
     * refreshable list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        if (adapterView.getId() == pullToRefreshListView.getRefreshableView().getId()) {
            // ListView positions count header rows, so they are subtracted. With one header, a tap
            // at position 1 is adapter item 0, and a tap on the header gives -1, which is ignored.
            position = position - pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
            if (position < 0 || position >= batchGoodsAdapter.getCount())
                return;
            MarketProduct product = batchGoodsAdapter.getItem(position);
            if (product == null)
                return;
            // Selection is keyed by wk_itemid, so a second tap on the same product removes it.
            if (batchGoodsAdapter.getSelectedMap().containsKey(product.getWk_itemid())) {
                batchGoodsAdapter.getSelectedMap().remove(product.getWk_itemid());
            } else {
                batchGoodsAdapter.getSelectedMap().put(product.getWk_itemid(), product);
            }
            batchGoodsAdapter.notifyDataSetChanged();
        }
    }
}
