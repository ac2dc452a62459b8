/*
 * Runs a shopping cart screen: a pull-to-refresh list of cart rows, a bottom bar for checkout or
 * batch delete, and a wheel overlay for choosing a different SKU. dataRequest asks for recommended
 * supplier goods, and that response starts the cart detail request. refreshUI routes each response
 * by task id and rebuilds cartShopList, which holds the valid shops followed by one merged group
 * of invalid goods. getDataObjects flattens cartShopList into adapter rows and carries checked
 * states over from the previous build. When isRefresh is set it also hands the checked shops to
 * the adapter for a promotion calculation, whose response is merged into promotionList before the
 * rows are rebuilt once more.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.FragmentShopCarAdapter;
import com.hs.yjseller.adapters.FragmentShopCarAdapter.OnItemClickListener;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarDelete;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.ShopCartNumResponse;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.PromotionRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.wheelview.WheelView;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.CartGoodsOfShopVo;
import com.wellatra.library.net.bean.model.CartPromotionVo;
import com.wellatra.library.net.bean.model.Promotion;
import com.wellatra.library.net.bean.req.CalculateCartGoodsPromotionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class ShopCarFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Each request is sent with one of these task ids, and refreshUI switches on the id to decide
     * how to handle the response.
     */
    private final int CART_DELETE_TASK_ID = 1001;
    private final int CART_DETAIL_TASK_ID = 1002;
    private final int CART_EDIT_TASK_ID = 1003;
    private final int CART_CALC_TASK_ID = 1004;
    private final int SUPPLIER_RECOMMEND_GOODS_TASK_ID = 1005;
    private final int REQ_ID_SHOP_CART_COUNT = 1006;
    private View mRootView = null;
    private FragmentShopCarAdapter shopCarAdapter = null;
    private PullToRefreshListView list_view = null;
    /**
     * Valid shops in response order, then at most one extra entry holding all invalid goods. After
     * a delete or a promotion calculation it is rebuilt from the adapter's lists rather than from
     * a server response.
     */
    ArrayList<CartShop> cartShopList = null;
    /**
     * Promotions per shop. They come from the cart detail response and are updated in place by
     * promotion calculation responses. getDataObjects uses them to insert discount rows.
     */
    private ArrayList<Promotion> promotionList;
    /**
     * Recommended goods from the supplier request, shown two per row after all cart rows.
     */
    private ArrayList<MarketProduct> mpList = null;
    /**
     * Scene value from the last cart detail response that carried one. It is passed to the adapter
     * on every rebuild.
     */
    private String scene = null;

    private RelativeLayout layout_btn;
    private TextView tv_all_checkbox;
    private TextView tv_total_price;
    private TextView tv_ems;
    private TextView tv_btn_total;
    /**
     * Count of selected goods reported by onCheckboxClick. gotoConfirmOrder does nothing while it
     * is 0.
     */
    private int totalGoods = 0;
    /**
     * When true, the next getDataObjects call asks the adapter to recalculate promotions and then
     * clears the flag. The rebuild that follows a calculation response therefore does not start
     * another calculation.
     */
    private boolean isRefresh = false;
    /**
     * 0 means checkout mode and 1 means delete mode. The bottom button's label and its onClick
     * action both depend on it.
     */
    private int editStatus = 0;

    private SkuWhellAdapter adapter = null;
    private WheelView wheel_sku = null;
    private View layout_mask = null;
    private LinearLayout layout_wheel = null;
    private TextView tv_cancel = null;
    private TextView tv_ok = null;
    /**
     * Adapter position of the row whose SKU wheel is open, or -1 when no wheel is open. tv_ok
     * applies the chosen SKU to this row.
     */
    private int itemPosition = -1;

    private Hide hide;

    private LinearLayout layout_empty = null;
    private LinearLayout layoutInfo;
    private TextView tv_shop_car;
    private TextView tvShopCarEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initHideView runs here, so setHide must be called before the view is created for the
        // host to hide the back button and title.
        mRootView = inflater.inflate(R.layout.fragment_shopcar, container, false);
        initHideView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here, after onCreateView. onResume, canBack and refreshUI dereference
        // these fields, so they rely on this having run.
        initView();
        VkerApplication.getInstance().setPageName("cart");
        IStatistics.getInstance(getActivity()).pageStatistic("cart", "pv", "view");
    }

    private void initHideView() {
        if (hide != null)
            hide.hideView((ImageView) mRootView.findViewById(R.id.iv_shopcar_back), (LinearLayout) mRootView.findViewById(R.id.fragment_title));
    }

    /**
     * Returns false while the SKU wheel is showing, so the wheel consumes the back action. With
     * dispatch true the wheel is also closed; with false the call only reports the state.
     */
    public boolean canBack(boolean dispatch) {
        boolean back = true;
        if (layout_wheel.getVisibility() == View.VISIBLE) {
            back = false;
            if (dispatch) {
                closeWheel();
            }
        }
        return back;
    }

    /**
     * Pushes the mode to every adapter row and hides the price info in delete mode. The label
     * "结算(0)" shows a count of 0 until the next onCheckboxClick reports the real count.
     */
    public void setEditStatus(int status) {
        this.editStatus = status;
        if (shopCarAdapter != null) {
            shopCarAdapter.editAll(editStatus);
        }
        layoutInfo.setVisibility(this.editStatus == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_btn_total.setText(this.editStatus == 0 ? "结算(0)" : "删除");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("cart");
            IStatistics.getInstance(getActivity()).pageStatistic("cart", "pv", "view");
        }
        // Runs on every resume, so the cart reloads each time the fragment comes back to the
        // foreground.
        refresh();
    }

    private void initView() {
        initEmpty();
        initListView();
        initBottomBar();
        initWheel();
        initTitleBtn();
    }

    private void initTitleBtn() {
        tv_shop_car = (TextView) mRootView.findViewById(R.id.tv_shopcar_title);
        tvShopCarEdit = (TextView) mRootView.findViewById(R.id.tv_all_edit);
        // The tag holds the current edit status, starting at 0. switchEditStatus(int) keeps the
        // tag and the button text in sync.
        tvShopCarEdit.setTag(0);
        tvShopCarEdit.setOnClickListener(new ShopCarEditToggleListener(ShopCarFragment.this));
        mRootView.findViewById(R.id.iv_shopcar_back).setOnClickListener(new ShopCarBackClickListener(ShopCarFragment.this));
    }

    /**
     * Sets the title button text ("编辑" for 0, "完成" otherwise), stores the status in the button's
     * tag and then applies the mode through setEditStatus.
     */
    final void switchEditStatus(int status) {
        if (status == 0) {
            tvShopCarEdit.setText("编辑");
        } else {
            tvShopCarEdit.setText("完成");
        }
        tvShopCarEdit.setTag(status);
        setEditStatus(status);
    }

    private void initListView() {
        shopCarAdapter = new FragmentShopCarAdapter(getActivity());
        shopCarAdapter.setOnItemClickListener(this);
        list_view = (PullToRefreshListView) mRootView.findViewById(R.id.mListView);
        list_view.setAdapter(shopCarAdapter);
        // Only a pull from the top triggers a refresh. There is no load-more from the bottom.
        list_view.setMode(Mode.PULL_FROM_START);
        list_view.setOnRefreshListener(new ShopCarRefreshListener(ShopCarFragment.this));
    }

    private void refresh() {
        // Puts the list into its top refreshing state. refreshUI calls onRefreshComplete at the
        // end of every response to close that state.
        list_view.setTopRefreshing();
    }

    private void initBottomBar() {
        layoutInfo = (LinearLayout) mRootView.findViewById(R.id.layout_info);
        layout_btn = (RelativeLayout) mRootView.findViewById(R.id.layout_btn);
        tv_all_checkbox = (TextView) mRootView.findViewById(R.id.tv_all_checkbox);
        tv_total_price = (TextView) mRootView.findViewById(R.id.tv_total_price);
        tv_ems = (TextView) mRootView.findViewById(R.id.tv_ems);
        tv_btn_total = (TextView) mRootView.findViewById(R.id.tv_btn_total);
        // The tag stores the current select-all state as a Boolean. onClick reads it and inverts
        // it.
        tv_all_checkbox.setTag(false);
        tv_all_checkbox.setOnClickListener(this);
        tv_btn_total.setOnClickListener(this);
    }

    private void initEmpty() {
        layout_empty = (LinearLayout) mRootView.findViewById(R.id.layout_empty);
        // Kept hidden until refreshShopCar finds no shops and changeBg(true) shows it.
        layout_empty.setVisibility(View.GONE);
        TextView buyer_goto = (TextView) mRootView.findViewById(R.id.buyer_goto);
        buyer_goto.setOnClickListener(new ShopCarBuyerHomeClickListener(ShopCarFragment.this));
    }

    private void initWheel() {
        layout_mask = mRootView.findViewById(R.id.layout_mask);
        layout_wheel = (LinearLayout) mRootView.findViewById(R.id.layout_wheel);

        tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mRootView.findViewById(R.id.tv_ok);

        layout_mask.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // The wheel itself gets this adapter only in onSkuClick, after the SKU data has been
        // loaded.
        adapter = new SkuWhellAdapter(this);
        wheel_sku = (WheelView) mRootView.findViewById(R.id.wheel_sku);
        wheel_sku.setTextSize(13);
    }

    /**
     * First step of a reload. Whether the recommendation request succeeds or fails, its response
     * triggers the cart detail request in refreshUI.
     */
    final void dataRequest() {
        GoodsRestUsage.supplierGoodsRecommend(getActivity(), SUPPLIER_RECOMMEND_GOODS_TASK_ID, getIdentification(), "Cart");
    }

    /**
     * Skips the request when no user is signed in. A successful response is broadcast as the new
     * cart count in refreshUI.
     */
    final void updateShopCartCount() {
        GlobalHolder holder = GlobalHolder.getHolder();
        if (holder.hasSignIn()) {
            CartRestUsage.getShopCartCount(REQ_ID_SHOP_CART_COUNT, getIdentification(), getActivity());
        }
    }

    /**
     * Deletes one cart item. The given id is sent as the cart item id, and the response is handled
     * under CART_DELETE_TASK_ID.
     */
    private void deleteCartGoods(String goodsId) {
        ShopCarDelete req = new ShopCarDelete();
        req.setCart_item_id(goodsId);
        CartRestUsage.cartDelete(getActivity(), CART_DELETE_TASK_ID, getIdentification(), req);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // The base handling runs first, then this switch picks a branch by task id.
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case CART_DELETE_TASK_ID:// 删除购物车
                // Set before the rebuild so that promotions are recalculated for the goods that
                // remain after the delete.
                isRefresh = true;
                refreshShopCarAfterDelete();
                refreshShopCar();
                switchEditStatus();
                // 继续执行,更新购物车数量
            case CART_EDIT_TASK_ID:
                updateShopCartCount();
                break;
            case CART_DETAIL_TASK_ID:
                // On failure, or when the response object is null, the previous cartShopList is
                // kept, but the list is still rebuilt and the edit button updated below.
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null) {
                        if (cartShopList == null) {
                            cartShopList = new ArrayList<CartShop>();
                        } else {
                            cartShopList.clear();
                        }
                        // All invalid shops are merged into one entry appended after the valid
                        // shops, so invalid goods always appear below the valid ones.
                        CartShop invalidlist = getInvalidData((ArrayList<CartShop>) obj.getInvalid());
                        if (obj.getValid() != null) {
                            cartShopList.addAll(obj.getValid());
                        }
                        if (invalidlist != null) {
                            cartShopList.add(invalidlist);
                        }
                        // promotionList and scene are replaced only when the response carries
                        // them; otherwise the earlier values stay.
                        if (obj.getPromotion_list() != null) {
                            promotionList = obj.getPromotion_list();
                        }
                        if (obj.getScene() != null) {
                            scene = obj.getScene();
                        }
                    }
                }
                isRefresh = true;
                refreshShopCar();
                switchEditStatus();
                break;
            case CART_CALC_TASK_ID:
                if (msg.getIsSuccess()) {
                    CartPromotionVo cartPromotionVo = (CartPromotionVo) msg.getObj();
                    if (cartPromotionVo != null) {
                        updatePromotionInfo(cartPromotionVo.getShopPromotionList());
                    }
                }
                // By this point updatePromotionInfo has already rebuilt the rows with the flag
                // false, because getDataObjects cleared it when it requested the calculation.
                isRefresh = false;
                break;
            case SUPPLIER_RECOMMEND_GOODS_TASK_ID:
                if (msg.getIsSuccess()) {
                    mpList = (ArrayList<MarketProduct>) msg.getObj();
                }
                // The cart detail request is sent even if the recommendation request failed, so
                // the cart still loads without recommendations.
                CartRestUsage.cartDetail(getActivity(), CART_DETAIL_TASK_ID, getIdentification());
                break;
            case REQ_ID_SHOP_CART_COUNT:
                if (msg.getIsSuccess()) {
                    ShopCartNumResponse shopCartNum = (ShopCartNumResponse) msg.getObj();
                    if (shopCartNum != null) {
                        try {
                            // A non-numeric valid_num throws NumberFormatException, which is
                            // caught, and no count is broadcast.
                            int total = Integer.parseInt(shopCartNum.getValid_num());
                            MessageReceiverUtil.sendShopCartCountReceiver(getActivity(), total);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
        // Runs after every task's response, including failures, so the pull-to-refresh indicator
        // never stays open.
        list_view.onRefreshComplete();
    }

    /**
     * Builds the rows and shows the list and bottom bar when there is at least one shop entry.
     * Otherwise only the empty layout is shown.
     */
    private void refreshShopCar() {
        if (cartShopList != null && cartShopList.size() > 0) {
            getDataObjects();
            changeBg(false);
        } else {
            changeBg(true);
        }
    }

    /**
     * Hides the title edit button when the cart is empty, or when its only entry is the merged
     * invalid group, because invalid goods cannot be edited. Example: one valid shop gives size 1
     * and the adapter has no invalid data, so the button is shown.
     */
    private void switchEditStatus() {
        if (cartShopList != null && cartShopList.size() > 0) {
            if (cartShopList.size() == 1 && shopCarAdapter != null && shopCarAdapter.getInvalidData() != null) {
                showOrHiddenEditStatus(false);
            } else {
                showOrHiddenEditStatus(true);
            }
        } else {
            showOrHiddenEditStatus(false);
        }
    }

    public void showOrHiddenEditStatus(boolean flag) {
        tvShopCarEdit.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Rebuilds cartShopList from the adapter's current valid shops plus its invalid group, keeping
     * the same order as a detail response.
     */
    private void refreshShopCarAfterDelete() {
        if (cartShopList != null) {
            cartShopList.clear();
        }
        cartShopList.addAll(shopCarAdapter.getAllValidList());
        CartShop invalidData = shopCarAdapter.getInvalidData();
        if (invalidData != null) {
            cartShopList.add(invalidData);
        }
    }


    /**
     * 将所有失效店铺的商品合并到一个CartShop中,并为每个商品标记店铺类型
     *
     * @param list 失效店铺列表
     * @return 合并后的CartShop,列表为空时返回null
     */
    private CartShop getInvalidData(ArrayList<CartShop> list) {
        CartShop data = null;
        if (list != null && list.size() > 0) {
            data = new CartShop();
            ArrayList<MarketProduct> mpList = new ArrayList<MarketProduct>();
            for (int i = 0; i < list.size(); i++) {
                CartShop shop = list.get(i);
                for (int j = 0; j < shop.getGoods().size(); j++) {
                    // The product id is overwritten with the shop type code from getType. Example:
                    // a shop with aid "12" gives "1"; aid "0" with shop_id "5" gives "2"; both
                    // empty gives null.
                    shop.getGoods().get(j).setId(getType(shop));
                    mpList.add(shop.getGoods().get(j));
                }
            }
            data.setGoods(mpList);
        }
        return data;
    }

    /**
     * New promotions are merged into the stored list. When no earlier detail response set
     * promotionList, the stored list starts empty.
     */
    private void updatePromotionInfo(ArrayList<Promotion> promotionList) {
        // A new promotion replaces a stored one with the same aid or shopId, ignoring empty values
        // and "0". Otherwise it is appended. Example: a stored shopId "7" and a new shopId "7"
        // leads to replacement at the same index.
        if (promotionList != null && promotionList.size() > 0) {
            if (this.promotionList == null) {
                this.promotionList = new ArrayList<Promotion>();
            }
            for (int i = 0; i < promotionList.size(); i++) {
                Promotion newItem = promotionList.get(i);
                boolean flag = false;
                for (int j = 0; j < this.promotionList.size(); j++) {
                    Promotion item = this.promotionList.get(j);
                    // && binds tighter than ||, so this tests for an aid match OR a shopId match,
                    // and each side excludes empty values and "0".
                    if (!Util.isEmpty(newItem.getAid()) && !Util.isEmpty(item.getAid()) && newItem.getAid().equals(item.getAid()) && !newItem.getAid().equals("0") || !Util.isEmpty(newItem.getShopId()) && !Util.isEmpty(item.getShopId()) && newItem.getShopId().equals(item.getShopId()) && !newItem.getShopId().equals("0")) {
                        flag = true;
                        this.promotionList.set(j, newItem);
                        break;
                    }
                }
                if (!flag) {
                    this.promotionList.add(newItem);
                }
            }
        }
        // The rows are rebuilt from the adapter's lists, not from a server response, so the
        // checked states the adapter holds are carried into the rebuild.
        if (cartShopList == null) {
            cartShopList = new ArrayList<>();
        } else {
            cartShopList.clear();
        }
        CartShop invalidData = shopCarAdapter.getInvalidData();
        if (shopCarAdapter.getAllValidList() != null) {
            cartShopList.addAll(shopCarAdapter.getAllValidList());
        }
        if (invalidData != null) {
            cartShopList.add(invalidData);
        }
        refreshShopCar();
    }

    /**
     * Returns the aid when it is non-empty and not "0", and otherwise the shop_id, which may
     * itself be empty. This value becomes the shop node id that checkBeforeSetMap matches on.
     */
    private String getShopOrAid(CartShop shop) {
        if (shop != null) {
            if (!Util.isEmpty(shop.getAid()) && !shop.getAid().equals("0")) {
                return shop.getAid();
            } else {
                return shop.getShop_id();
            }
        }
        return null;
    }

    /**
     * Returns "1" for a shop identified by aid, "2" for one identified by shop_id, or null when
     * neither holds a usable value. The aid is checked first.
     */
    private String getType(CartShop shop) {
        String type = null;
        if (!Util.isEmpty(shop.getAid()) && !shop.getAid().equals("0")) {
            type = "1";
        } else if (!Util.isEmpty(shop.getShop_id()) && !shop.getShop_id().equals("0")) {
            type = "2";
        }
        return type;
    }

    private String getGoodsId(MarketProduct product) {
        if (product != null) {
            // Builds the node id from the goods id and SKU id, for example goods 88 with SKU 301
            // gives "88^301". Two SKUs of the same goods therefore get distinct ids.
            return String.format(Locale.getDefault(), "%s^%s", product.getSelect_sku().getGoods_id(), product.getSelect_sku().getGood_sku_id());
        }
        return null;
    }

    /**
     * Flattens the cart into adapter rows in this order: for each shop, one shop row, then its
     * goods rows, with discount action rows after each promotion group. Recommendation rows and
     * one tail placeholder row follow. It also builds a TreeMap of CarStatusMap entries, one per
     * shop, keyed by the shop row's node position.
     */
    private void getDataObjects() {
        if (cartShopList != null && cartShopList.size() > 0) {
            TreeMap<Integer, CarStatusMap> map = new TreeMap<Integer, CarStatusMap>();
            ArrayList<Object> dataObjects = new ArrayList<Object>();
            for (int i = 0; i < cartShopList.size(); i++) {
                CartShop item = cartShopList.get(i);
                dataObjects.add(item);
                // shop line
                CarStatusMap parentNode = new CarStatusMap();
                // The shop node is given the index of the row just added.
                parentNode.node = parentNode.new LinkCartItem(-1, dataObjects.size() - 1, true);
                parentNode.node.id = getShopOrAid(item);
                parentNode.promotionMap = new HashMap<String, ArrayList<ActionItem>>();
                // shop aid
                if (Util.isEmpty(item.getShop_id())) {
                    parentNode.parentStatus = 2;
                }
                // goods line
                for (int j = 0; j < item.getGoods().size(); j++) {
                    MarketProduct product = item.getGoods().get(j);
                    // The second argument is the goods row's offset from its shop row, taken
                    // before the product is added. Example: shop row at index 4, first product
                    // gives 5-4=1; after two discount rows are inserted, a following product gets
                    // a larger offset.
                    CarStatusMap.LinkCartItem goodsNode = parentNode.new LinkCartItem(parentNode.node.position, dataObjects.size() - parentNode.node.position, true);
                    goodsNode.id = getGoodsId(product);
                    parentNode.node.children.add(goodsNode);
                    dataObjects.add(product);
                    // discount line
                    String promotionDetailId = product.getPromotionDetailId();
                    // Discount rows go after the last product of a run that shares a
                    // promotionDetailId. Example: ids A, A, B put one block after the second
                    // product and one after the third.
                    if (!Util.isEmpty(promotionDetailId) && (j == item.getGoods().size() - 1 || !promotionDetailId.equals(item.getGoods().get(j + 1).getPromotionDetailId()))) {
                        // 同一优惠只在其最后一个商品之后显示,且优惠列表非空
                        if (promotionList != null && promotionList.size() > 0) {
                            for (int k = 0; k < promotionList.size(); k++) {
                                Promotion promotion = promotionList.get(k);
                                // shop id
                                if (!Util.isEmpty(item.getShop_id()) && item.getShop_id().equals(promotion.getShopId()) && !item.getShop_id().equals("0") || !Util.isEmpty(item.getAid()) && item.getAid().equals(promotion.getAid()) && !item.getAid().equals("0")) {
                                    ArrayList<ActionItem> actionList = promotion.getPromotionMap().get(promotionDetailId);
                                    if (actionList != null && actionList.size() > 0) {
                                        dataObjects.addAll(actionList);
                                        parentNode.promotionMap.put(promotionDetailId, actionList);
                                    }
                                    // total discount of the shop
                                    parentNode.node.totalDiscountAmount = MathUtil.with2DEC(promotion.getTotalDiscountAmount());
                                }
                            }
                        }

                    }
                }
                // put parent node
                map.put(parentNode.node.position, parentNode);
            }
            // recommend line
            if (mpList != null && mpList.size() > 0) {
                // Recommended goods are paired into rows. Example: 5 products give rows [0,1],
                // [2,3], [4], so the last row holds one product.
                for (int i = 0; i < mpList.size(); i = i + 2) {
                    ArrayList<MarketProduct> list = new ArrayList<MarketProduct>();
                    list.add(mpList.get(i));
                    if (mpList.size() > i + 1) {
                        list.add(mpList.get(i + 1));
                    }
                    dataObjects.add(list);
                }
            }
            // tail line
            dataObjects.add(new Object());
            if (shopCarAdapter != null) {
                // Checked states are carried over into the new map before the adapter receives the
                // new rows, so the recalculation below sees the restored selection.
                checkBeforeSetMap(map);//数据刷新前检查一下状态
                shopCarAdapter.setScene(scene);
                shopCarAdapter.setListAndNotifyDataSetChanged(dataObjects);
                // Makes the adapter report the current selection and price, which it sends back
                // through onCheckboxClick.
                shopCarAdapter.getCheckboxStatusAndPrice();
            }
            // 需要进行计算
            if (isRefresh) {
                // Only shops with a non-empty node id are sent for calculation. Example: a shop
                // with aid "0" and an empty shop_id gets an empty id and is left out.
                ArrayList<CarStatusMap> validList = new ArrayList<>();
                for (int shopKey : shopCarAdapter.getCheckMap().keySet()) {
                    CarStatusMap item = shopCarAdapter.getCheckMap().get(shopKey);
                    if (!Util.isEmpty(item.node.id)) {
                        validList.add(item);
                    }
                }
                shopCarAdapter.calcPromotion(validList);
                isRefresh = false;
            }
        }
    }

    /**
     * Copies the checked flags and parentStatus from the previous map to new shop nodes with the
     * same id, and the checked flags of goods nodes matched by id. Goods whose ids are in the
     * application's new-goods cache are then marked checked. The cache is cleared once all shops
     * are processed. All of this happens only when an old map exists; the new map always replaces
     * the adapter's map.
     */
    private void checkBeforeSetMap(TreeMap<Integer, CarStatusMap> nMap) {
        TreeMap<Integer, CarStatusMap> oldMap = shopCarAdapter.getCheckMap();
        if (oldMap != null) {
            for (int nKey : nMap.keySet()) {
                CarStatusMap parentNode = nMap.get(nKey);
                for (int oKey : oldMap.keySet()) {
                    CarStatusMap parentNode2 = oldMap.get(oKey);
                    if (!Util.isEmpty(parentNode.node.id) && !Util.isEmpty(parentNode2.node.id) && parentNode.node.id.equals(parentNode2.node.id)) {
                        // whole checked
                        parentNode.node.checked = parentNode2.node.checked;
                        // aid part
                        parentNode.parentStatus = parentNode2.parentStatus;
                        for (int i = 0; i < parentNode.node.children.size(); i++) {
                            for (int j = 0; j < parentNode2.node.children.size(); j++) {
                                if (parentNode.node.children.get(i).id.equals(parentNode2.node.children.get(j).id)) {
                                    parentNode.node.children.get(i).checked = parentNode2.node.children.get(j).checked;
                                    break;
                                } else if (i == j) {
                                    parentNode.node.checked = true;
                                }
                            }
                        }
                        break;
                    }
                }
                // 新商品的情况
                ArrayList<String> newGoodsIdList = VkerApplication.getInstance().getShopCarNewGoodsCache();
                if (newGoodsIdList != null && newGoodsIdList.size() > 0) {
                    if (!Util.isEmpty(parentNode.node.id)) {
                        for (int i = 0; i < parentNode.node.children.size(); i++) {
                            int index = -1;
                            for (int j = 0; j < newGoodsIdList.size(); j++) {
                                // Newly added goods are checked even if an old state was restored
                                // above, because this step runs after the restore.
                                if (parentNode.node.children.get(i).id.equals(newGoodsIdList.get(j))) {
                                    index = j;
                                    parentNode.node.children.get(i).checked = true;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                // The matched id is removed from the list so that later shops do
                                // not match it again.
                                newGoodsIdList.remove(index);
                            }
                        }
                    }
                }
            }
            VkerApplication.getInstance().clearShopCarNewGoods();
        }
        shopCarAdapter.setCheckMap(nMap);
    }

    /**
     * true shows only the empty layout; false shows the list and the bottom bar.
     */
    private void changeBg(boolean flag) {
        if (flag) {
            layout_empty.setVisibility(View.VISIBLE);
            list_view.setVisibility(View.GONE);
            layout_btn.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            list_view.setVisibility(View.VISIBLE);
            layout_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_checkbox:
                // Select-all works only when there are valid goods. It inverts the state stored in
                // the tag.
                if (shopCarAdapter != null && shopCarAdapter.getAllValidList().size() > 0) {
                    setCheckboxAllDefaultStatus(!(Boolean) tv_all_checkbox.getTag());
                }
                break;
            case R.id.tv_cancel:
                closeWheel();
                itemPosition = -1;
                break;
            case R.id.tv_ok:
                closeWheel();
                // The wheel index refers to the compacted list of non-deleted SKUs, so the SKU is
                // resolved through the wheel adapter rather than taken from the original list.
                int index = wheel_sku.getCurrentItem();
                ProductSku sku = adapter.getCurrentProductSku(index);
                shopCarAdapter.setSelectSku(itemPosition, sku);
                itemPosition = -1;
                break;
            case R.id.tv_btn_total:
                // The same button checks out in mode 0 and deletes the selected goods in batch in
                // mode 1.
                if (editStatus == 0) {
                    gotoConfirmOrder();
                } else if (editStatus == 1) {
                    shopCarAdapter.deleteBat();
                }
                IStatistics.getInstance(getActivity()).pageStatistic("cart", "account", "tap");
                break;
        }
    }

    private void closeWheel() {
        layout_mask.setVisibility(View.GONE);
        layout_wheel.setVisibility(View.GONE);
    }

    /**
     * Opens order confirmation only when goods are selected and the adapter returns a non-empty
     * valid list. Otherwise the tap does nothing.
     */
    private void gotoConfirmOrder() {
        if (totalGoods > 0) {
            ArrayList<CartShop> validList = shopCarAdapter.getValidList();
            if (validList != null && validList.size() > 0) {
                ConfirmOrderTransferActivity.startActivityFromCart(getActivity(), validList);
                return;
            }
        }
    }


    /**
     * Shows the mask and the wheel, loads the row's SKUs and starts at the first entry. The
     * position is remembered so that tv_ok can apply the choice to the right row.
     */
    @Override
    public void onSkuClick(int position, List<ProductSku> skuList) {
        layout_mask.setVisibility(View.VISIBLE);
        layout_wheel.setVisibility(View.VISIBLE);
        adapter.setData(skuList);
        wheel_sku.setAdapter(adapter);
        wheel_sku.setCurrentItem(0);
        itemPosition = position;
    }

    @Override
    public void onCheckboxClick(boolean status, float totalPrice, int totalGoods) {
        // A negative total is shown as 0.00. The count is stored so that gotoConfirmOrder can
        // check for a selection.
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        tv_total_price.setText("￥" + MathUtil.with2DEC(totalPrice));
        tv_btn_total.setText(editStatus == 0 ? "结算 (" + totalGoods + ")" : "删除");
        setTextViewCheckbox(tv_all_checkbox, status);
        tv_all_checkbox.setTag(status);
        this.totalGoods = totalGoods;
    }

    @Override
    public void onDeleteItem(String goodsId) {
        deleteCartGoods(goodsId);
    }

    @Override
    public void onEditItem(ShopCarAddOrEdit req) {
        CartRestUsage.cartEdit(getActivity(), CART_EDIT_TASK_ID, getIdentification(), req);
    }


    @Override
    public void calculate(ArrayList<CartGoodsOfShopVo> cartList) {
        CalculateCartGoodsPromotionInfo req = new CalculateCartGoodsPromotionInfo();
        // The buyer's own shop id comes from the application's shop and is sent with the per-shop
        // goods. The response is handled under CART_CALC_TASK_ID.
        req.setBuyerShopId(VkerApplication.getInstance().getShop().getShop_id());
        req.setCartGoodsOfShopVoList(cartList);
        PromotionRestUsage.calculateCartGoodsPromotionInfo(getActivity(), CART_CALC_TASK_ID, getIdentification(), req);
    }

    @SuppressWarnings("deprecation")
    private void setTextViewCheckbox(TextView tv, boolean checkStatus) {
        Drawable checkbox = null;
        if (Build.VERSION.SDK_INT < 21) {
            if (checkStatus) {
                checkbox = getResources().getDrawable(R.drawable.icon_selected);
            } else {
                checkbox = getResources().getDrawable(R.drawable.icon_noselect);
            }
        } else {
            if (checkStatus) {
                checkbox = getResources().getDrawable(R.drawable.icon_selected, null);
            } else {
                checkbox = getResources().getDrawable(R.drawable.icon_noselect, null);
            }
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to the minimum
        // size first; without bounds the icon would not be drawn.
        checkbox.setBounds(0, 0, checkbox.getMinimumWidth(), checkbox.getMinimumHeight());
        tv.setCompoundDrawables(checkbox, null, null, null);
    }

    /**
     * The tag is updated before the adapter is told, so the next tap on select-all inverts the new
     * state.
     */
    final void setCheckboxAllDefaultStatus(boolean checkboxAllStatus) {
        tv_all_checkbox.setTag(checkboxAllStatus);
        shopCarAdapter.setAllCheckStatus(checkboxAllStatus);
    }

    /**
     * Becoming visible counts as a page view and triggers a reload, just as onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            VkerApplication.getInstance().setPageName("cart");
            IStatistics.getInstance(getActivity()).pageStatistic("cart", "pv", "view");
            refresh();
        }
    }

    /**
     * Must be called before onCreateView, where initHideView reads this field.
     */
    public void setHide(Hide hide) {
        this.hide = hide;
    }

    /**
     * Lets the host receive the back button and title layout so it can hide them.
     */
    public interface Hide {
        void hideView(ImageView backImageView, LinearLayout titleLayout);
    }

    /**
     * Feeds the SKU wheel with the non-deleted SKUs of one product, indexed from 0 without gaps.
     */
    public class SkuWhellAdapter implements WheelAdapter {
        private List<ProductSku> skuList = null;
        private java.util.TreeMap<Integer, ProductSku> map = null;
        private int skuCount = 0;

        /**
         * The fragment argument is not used. Data is loaded only through setData.
         */
        public SkuWhellAdapter(ShopCarFragment fragment) {
            this.skuList = null;
            this.map = null;
            this.skuCount = 0;
        }

        /**
         * Skips deleted SKUs and indexes the rest from 0. Example: [A, B deleted, C] gives {0: A,
         * 1: C} and a count of 2. A null or empty list gives a count of 0.
         */
        public void setData(List<ProductSku> skuList) {
            this.skuList = skuList;
            this.map = new java.util.TreeMap<Integer, ProductSku>();
            this.skuCount = 0;
            if (skuList != null && skuList.size() > 0) {
                for (int k = 0; k < skuList.size(); k++) {
                    ProductSku sku = skuList.get(k);
                    if (!sku.isDel()) {
                        map.put(skuCount, sku);
                        skuCount++;
                    }
                }
            }
        }

        /**
         * Returns null for an index outside 0 to count-1.
         */
        public ProductSku getCurrentProductSku(int index) {
            if (index >= 0 && index < getItemsCount()) {
                return map.get(index);
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return skuCount;
        }

        @Override
        public String getItem(int index) {
            String str = null;
            if (getItemsCount() > 0) {
                ProductSku sku = getCurrentProductSku(index);
                // SKUs with goods_sku_info are labelled through getWpGoodsSkuInfo; the others use
                // sku_name.
                if (!Util.isEmpty(sku.getGoods_sku_info())) {
                    str = getWpSkuInfo(sku);
                } else {
                    str = sku.getSku_name();
                }
            }
            return str;
        }

        /**
         * Fixed at 5 characters.
         */
        @Override
        public int getMaximumLength() {
            return 5;
        }

        /**
         * Repeats the check made in getItem, so it falls back to sku_name when goods_sku_info is
         * empty.
         */
        private String getWpSkuInfo(ProductSku sku) {
            String str = null;
            if (!Util.isEmpty(sku.getGoods_sku_info())) {
                str = sku.getWpGoodsSkuInfo();
            } else {
                str = sku.getSku_name();
            }
            return str;
        }
    }
}
