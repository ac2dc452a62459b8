/*
 * Shows the seller's own shop: a header with shop name, domain and logo, shortcut buttons, and a
 * pull-to-refresh list of goods with a swipe delete action, filtered and sorted by a sort menu.
 * Each network call is sent with one of the task ids, and its reply comes back through refreshUI,
 * which switches on that id to fill the list, set the shared shelves and warehouse counts in
 * VKConstants, load sort-menu categories or finish a delete. Two copies of the sort menu, one
 * inside the list header and one floating over the list, are kept in step by onMenuDismiss. That
 * method also stores the current filters, which requestProduct sends together with the page
 * counter. onCreate must build the header before wiring the menus and listeners, because those
 * reach views inside the header.
 */
package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.market.SearchActivity;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.shopmamager.settings.ShopManagerQRCodeActivity;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.GoodsSortMenuLayout.OnSortMenuDismissListener;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnSortMenuDismissListener, com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Task ids tag each request; refreshUI switches on them to tell which reply arrived.
     */
    private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001;
    private final int DELETE_PRODUCT_TASK_ID = 1002;
    private final int SHELVES_COUNT_TASK_ID = 1003;
    private final int GOODS_COUNT_TASK_ID = 1004;
    private final int CATEGORY_LIST_TASK_ID = 1005;
    /**
     * Request codes for activities started from here; onActivityResult acts only on
     * GOODS_DETAIL_REQUEST_CODE.
     */
    private final int CLOUD_GOODS_REQUEST_CODE = 101;
    public static final int PRODUCT_DETAIL_REQUEST_CODE = 102;
    private final int ADD_PRODUCT_REQUEST_CODE = 103;
    public static final int EDIT_PRODUCT_REQUEST_CODE = 104;
    public static final int PRODUCT_OPERATE_REQUEST_CODE = 105;
    public static final int GOODS_DETAIL_REQUEST_CODE = 106;

    PullToRefreshSwipeMenuListView pullToRefreshListView;
    LinearLayout searchLinLay;
    LinearLayout bottomLinLay;
    private View topView;
    private int currSlideMenuPosition = -1;
    GoodsSortMenuLayout goodsSortMenuLayout;
    private GoodsSortMenuLayout goodsSortMenuLayoutTemp;
    TextView tipsTxtView;
    TextView orderTxtView;
    private String orderField;
    private String wp_commission_ratio = null;
    private String is_recommend = null;
    private String is_top = null;
    private String product_type = null;
    private String source = null;
    private String categorys = null;

    View menuLinLay;
    RelativeLayout topReLay;
    Button rightBtn;
    private View topMenuLinLay;

    private TextView orderHeaderTxtView;

    private TextView shopNameTxtView;
    private TextView domainNameTxtView;
    private CircleImageView shopLogoImgView;

    /**
     * When true, a successful product reply replaces the rows instead of appending a page; it
     * starts true, so the first load replaces.
     */
    boolean isPullDownToRefresh = true;

    /**
     * Selects goods on shelves ("1" sent to the server) or not ("0"); set from the sort menu in
     * onMenuDismiss and read by the tip text.
     */
    boolean isShelves;

    private View topEmptyViewRelay;

    /**
     * Row of the pending delete; the delete reply removes this object from the adapter, so a
     * second delete sent before the first reply replaces it.
     */
    private MarketProduct delMarketProduct;
    private GoodsStateReceiver goodsStateReceiver;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShopManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case GOODS_DETAIL_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    MarketProduct marketProduct = (MarketProduct) intent.getSerializableExtra("marketProduct");
                    ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                            .getRefreshableView().getBaseAdapter();
                    if (null != marketProduct && null != shopManagerListViewAdapter) {
                        MarketProduct product;
                        int cnt = shopManagerListViewAdapter.getCount();
                        // Matches by master goods id, skipping rows with no id, copies only status
                        // and shelves into the first match, then stops; e.g. a returned product
                        // with id "A" and shelves "0" updates the first row with id "A" and leaves
                        // later rows alone.
                        for (int simpleIndex = 0; simpleIndex < cnt; simpleIndex++) {
                            product = shopManagerListViewAdapter.getItem(simpleIndex);
                            if (product == null)
                                continue;
                            if (Util.isEmpty(product.getMaster_goods_id()))
                                continue;

                            if (product.getMaster_goods_id().equals(
                                    marketProduct.getMaster_goods_id())) {
                                product.setStatus(marketProduct.getStatus());
                                product.setShelves(marketProduct.getShelves());
                                shopManagerListViewAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on each resume, so a shop name, domain or logo changed on another screen is
        // shown when the user returns.
        initShopInfoTxt();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initReceiver; the null check covers a destroy that
        // happens before registration.
        if (goodsStateReceiver != null) {
            unregisterReceiver(goodsStateReceiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_manager_activity);
        // Order matters: initListView creates the header that holds goodsSortMenuLayoutTemp and
        // the empty view, and initSlideGuideMenu then sets a listener on that header menu, so
        // swapping them would hit a null field.
        initialUI();
        initReceiver();
        initListView();
        initSlideGuideMenu();
        ScrollListener scrollListener = new ScrollListener(this);
        pullToRefreshListView.getRefreshableView().setOnScrollListener(scrollListener);

        // First load uses the first guide menu's shelves flag, the first order field and no other
        // filters, and syncs the two menu copies as if the user had closed the menu.
        onMenuDismiss(goodsSortMenuLayout, VKConstants.SHOP_MANAGE_GUIDE_MENUS[0].isValueBoolean(),
                GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD[0], null, null, null, null, null, null);
    }

    private void initialUI() {
        rightBtn = (Button) findViewById(R.id.right_btn);
        rightBtn.setOnClickListener(this);
        searchLinLay = (LinearLayout) findViewById(R.id.search_lin_lay);
        searchLinLay.setOnClickListener(this);
        bottomLinLay = (LinearLayout) findViewById(R.id.bottom_lin_lay);
        bottomLinLay.setOnClickListener(this);
        topReLay = (RelativeLayout) findViewById(R.id.top_re_lay);
        goodsSortMenuLayout = (GoodsSortMenuLayout) findViewById(R.id.goods_sort_m_lay);
        menuLinLay = findViewById(R.id.menu_lin_lay);
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.sv);
        tipsTxtView = (TextView) findViewById(R.id.tips_txt);
        orderTxtView = (TextView) findViewById(R.id.title_txt);
    }

    @Override
    public void refreshUI(int reqID, MSG msg) {
        super.refreshUI(reqID, msg);
        List<MarketProduct> goodsLists;
        switch (reqID) {
            case QUERY_WEICUSTOMER_PRODUCT_TASK_ID:
                // Success with a list: a pull-down clears the old rows first, and in shelves mode
                // stores the server total as the shelves count, before the new rows are appended.
                // Every failure path instead tags the tip text "0", which stops
                // hiddenTipTxtViewAnim until showTipTxtViewAnim sets a new count. Refresh
                // completion and the empty-view check run in every outcome.
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                            .getRefreshableView().getBaseAdapter();
                    if (responseObj != null) {
                        goodsLists = responseObj.getData_lists();
                        if (goodsLists != null) {
                            if (isPullDownToRefresh) {
                                if (isShelves == true) {
                                    VKConstants.SHELVES_GOODS_COUNT = responseObj
                                            .getTotal_results();
                                }
                                shopManagerListViewAdapter.getDataList().clear();
                            }
                            shopManagerListViewAdapter.getDataList().addAll(goodsLists);
                            shopManagerListViewAdapter.notifyDataSetChanged();
                            // The page counter advances only when a list came back, so a failed
                            // pull-up asks for the same page again.
                            pageNum++;
                        } else {
                            tipsTxtView.setTag("0");
                        }
                    } else {
                        tipsTxtView.setTag("0");
                    }
                } else {
                    tipsTxtView.setTag("0");
                }
                pullToRefreshListView.onRefreshComplete();
                switchEmptyView();
                break;
            case DELETE_PRODUCT_TASK_ID:

                if (msg.getIsSuccess()) {
                    ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                            .getRefreshableView().getBaseAdapter();
                    // Removes the product object stored by delProduct, not a position, so rows
                    // shifted by a reload in between do not matter.
                    shopManagerListViewAdapter.getDataList().remove(delMarketProduct);
                    shopManagerListViewAdapter.notifyDataSetChanged();

                    // The shelves count drops only when the deleted item was on shelves ("1"); the
                    // warehouse count drops for every delete.
                    if ("1".equals(delMarketProduct.getShelves())) {
                        GoodsTipUtil.shelvesSubGoodsCount();
                    }
                    GoodsTipUtil.wareHoseSubGoodsCount();

                    // 发送Intent
                    GoodsReceiverUtil.sendDelGoodsReceiver(this, delMarketProduct.getId(), delMarketProduct.getWk_itemid());
                    ToastUtil.showCenterForBusiness(ShopManagerActivity.this, "删除成功");
                } else {
                    ToastUtil.showCenter(this, "删除失败,请重试");
                }
                break;
            case SHELVES_COUNT_TASK_ID:
                // Count replies change the shared static counts only when the count string is
                // numeric; otherwise the old value stays. showTipTxtViewAnim later reads these
                // fields.
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    if (null != marketProduct
                            && MathUtil.isNumber(marketProduct.getCount())) {
                        VKConstants.SHELVES_GOODS_COUNT = Integer
                                .parseInt(marketProduct.getCount());
                    }
                }
                break;
            case GOODS_COUNT_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    if (null != marketProduct
                            && MathUtil.isNumber(marketProduct.getCount())) {
                        VKConstants.WARE_HOSE_GOODS_COUNT = Integer
                                .parseInt(marketProduct.getCount());
                    }
                }
                break;

            case CATEGORY_LIST_TASK_ID:
                // Both menu copies get the same category list. An empty or missing list passes
                // null to both, while a failed request leaves them unchanged.
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        List categories = (ArrayList) responseObj.getDatalist();
                        if (categories != null && categories.size() > 0) {
                            goodsSortMenuLayout.initGoodsSortMenuData(categories);
                            goodsSortMenuLayoutTemp.initGoodsSortMenuData(categories);
                        } else {
                            goodsSortMenuLayout.initGoodsSortMenuData(null);
                            goodsSortMenuLayoutTemp.initGoodsSortMenuData(null);
                        }
                    } else {
                        goodsSortMenuLayout.initGoodsSortMenuData(null);
                        goodsSortMenuLayoutTemp.initGoodsSortMenuData(null);
                    }
                }
                break;
            case 32769:
                initShopInfoTxt();
                break;

        }
        // Runs after every reply id, which closes the dialog opened by requestDelProduct.
        dismissProgressDialog();
    }

    private void initReceiver() {
        goodsStateReceiver = new GoodsStateReceiver(this);
        // Listens for goods delete, shelf up/down and edit broadcasts while the activity lives;
        // unregistered in onDestroy.
        IntentFilter goodsStateReceiverFilter = new IntentFilter();
        goodsStateReceiverFilter.addAction("com.hs.yjseller.market.del.goods");
        goodsStateReceiverFilter.addAction("com.hs.yjseller.market.downupshelves.goods");
        goodsStateReceiverFilter.addAction("com.hs.yjseller.market.edit.goods");
        registerReceiver(goodsStateReceiver, goodsStateReceiverFilter);
    }

    private void initShopInfoTxt() {
        shopNameTxtView.setText(VkerApplication.getInstance().getShop().getTitle());
        // Precedence makes the ternary choose between the plain domain and the personalized domain
        // plus suffix: personalized "abc" with suffix ".x" gives "abc.x", and an empty
        // personalized domain gives the plain domain with no suffix.
        String domain = Util.isEmpty(VkerApplication.getInstance().getShop()
                .getPersonalized_domain()) ? VkerApplication.getInstance().getShop().getDomain() : VkerApplication.getInstance()
                .getShop().getPersonalized_domain()
                + VkerApplication.getInstance().getConfig().getSuffix_string();
        domainNameTxtView.setText(domain);
        // Memory and disk caching let the repeated calls from onResume reuse the logo already
        // loaded.
        ImageLoaderUtil.displayImage(this,
                VkerApplication.getInstance().getShop().getLogo(),
                shopLogoImgView,
                new Builder().cacheInMemory(true).cacheOnDisk(true).build());
    }

    private void initHeaderView() {
        topView = inflater.inflate(R.layout.shop_manager_top_view, null);
        // This local shadows the field of the same name: it is the header's shop info row, while
        // the field topReLay is the activity's top bar that layoutTopMenuView measures.
        RelativeLayout topReLay = (RelativeLayout) topView.findViewById(R.id.shop_info_re_lay);
        topEmptyViewRelay = topView.findViewById(R.id.top_empty_re_lay);
        orderHeaderTxtView = (TextView) topView.findViewById(R.id.header_title_txt);
        topEmptyViewRelay.setVisibility(View.GONE);
        topMenuLinLay = topView.findViewById(R.id.top_menu_lin_lay);

        goodsSortMenuLayoutTemp = (GoodsSortMenuLayout) topView
                .findViewById(R.id.shop_manager_m_lay);

        shopNameTxtView = (TextView) topView.findViewById(R.id.shop_name_txt);
        domainNameTxtView = (TextView) topView.findViewById(R.id.domain_name_txt);
        shopLogoImgView = (CircleImageView) topView.findViewById(R.id.logo_img);
        shopLogoImgView.setOnClickListener(this);
        topReLay.setOnClickListener(this);
        topView.findViewById(R.id.domain_txt_btn).setOnClickListener(this);
        topView.findViewById(R.id.personal_website_txt_btn).setOnClickListener(this);
        topView.findViewById(R.id.add_product_txt_btn).setOnClickListener(this);
        topView.findViewById(R.id.share_txt_btn).setOnClickListener(this);
        topView.findViewById(R.id.qrcode_txt_btn).setOnClickListener(this);
        // BOTH enables pulling from the top and from the bottom of the list.
        pullToRefreshListView.setMode(Mode.BOTH);

        // Reads topEmptyViewRelay, so it must come after the lookups above.
        initEmptyView();
        pullToRefreshListView.getRefreshableView().addHeaderView(topView);
    }

    private void initListView() {
        // The header is added here, before setAdapter below, which ListView requires on Android
        // versions before 4.4.
        initHeaderView();

        // create and set the swipe menu creator
        pullToRefreshListView.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(this));

        // listen to swipe menu item clicks
        pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);

        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
        // Color 0 is fully transparent: it hides the row dividers, and a zero cache color hint
        // stops a solid color from being drawn behind rows while scrolling.
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0);

        pullToRefreshListView.getRefreshableView().setAdapter(new ShopManagerGoodsAdapter(this));

        pullToRefreshListView.setOnRefreshListener(new PullRefreshListenerImpl(this));

    }

    private void initSlideGuideMenu() {

        goodsSortMenuLayout.setOnSortMenuDismissListener(this);
        goodsSortMenuLayoutTemp.setOnSortMenuDismissListener(this);
    }

    /**
     * The tip, layout and request methods below are package-private, so helpers in this package
     * built with this activity, such as this Runnable and ScrollListener, can call them.
     */
    Runnable hiddenTipTxtViewAnimRunable = new HiddenTipRunnable(this);

    /**
     * this must run in UI thread
     */
    final void showTipTxtViewAnim() {
        int dis = 0;
        // Text and tag carry the same count. Shelves mode shows the shelves count clamped to zero;
        // otherwise it shows warehouse minus shelves, e.g. 30 and 12 give 18, while 5 and 8 give
        // -3, clamped to 0.
        if (isShelves == true) {
            if (VKConstants.SHELVES_GOODS_COUNT < 0) {
                VKConstants.SHELVES_GOODS_COUNT = 0;
            }
            tipsTxtView.setText("共" + VKConstants.SHELVES_GOODS_COUNT + "件商品销售中");
            tipsTxtView.setTag("" + VKConstants.SHELVES_GOODS_COUNT);
        } else {
            dis = VKConstants.WARE_HOSE_GOODS_COUNT
                    - VKConstants.SHELVES_GOODS_COUNT;
            if (dis < 0) {
                dis = 0;
            }
            tipsTxtView.setText("共" + dis + "件商品未上架");
            tipsTxtView.setTag("" + dis);
        }
        // A zero count leaves the tip as it is, and a tip already fully shown is not faded in
        // again.
        if ("0".equals(tipsTxtView.getTag()))
            return;
        if (tipsTxtView.getVisibility() == View.VISIBLE
                && tipsTxtView.getAlpha() == 1) {
            return;
        }
        // Fades alpha from 0 to 1 over 400 ms; the listener is given this activity for the
        // animation's events.
        ObjectAnimator animObj = ObjectAnimator.ofFloat(tipsTxtView,
                "alpha", new float[]{0, 1});
        animObj.setDuration(400);
        animObj.addListener(new ShowTipAnimatorListener(this));
        animObj.start();
    }

    /**
     * this must run in UI thread
     */
    final void hiddenTipTxtViewAnim() {
        // Mirror of showTipTxtViewAnim: it skips when the tag is "0" or the tip is already
        // invisible at alpha 0, and otherwise fades from 1 to 0 over 400 ms.
        if ("0".equals(tipsTxtView.getTag()))
            return;

        if (tipsTxtView.getVisibility() == View.INVISIBLE
                && tipsTxtView.getAlpha() == 0) {
            return;
        }
        ObjectAnimator animObj = ObjectAnimator.ofFloat(tipsTxtView,
                "alpha", new float[]{1, 0});
        animObj.setDuration(400);
        animObj.addListener(new HideTipAnimatorListener(this));
        animObj.start();
    }

    private boolean isOrderBySelectClick = false;


    @Override
    public void onMenuDismiss(GoodsSortMenuLayout goodsSortMenuLayout,
                              boolean isShelves, String orderField, String wp_commission_ratio,
                              String is_recommend, String is_top, String product_type, String source,
                              String categorys) {
        // Copies the state of the menu that was closed into the other copy, so the header menu and
        // the floating menu show the same choice.
        if (goodsSortMenuLayout == this.goodsSortMenuLayout) {
            goodsSortMenuLayoutTemp.cloneStatus(goodsSortMenuLayout);
        } else {
            this.goodsSortMenuLayout.cloneStatus(goodsSortMenuLayout);
        }
        this.isShelves = isShelves;
        this.orderField = orderField;
        this.wp_commission_ratio = wp_commission_ratio;
        this.is_recommend = is_recommend;
        this.is_top = is_top;
        this.product_type = product_type;
        this.source = source;
        this.categorys = categorys;

        // Filters are stored before setTopRefreshing, so any request made from it uses them; an
        // empty order field skips that call and leaves the list as it is.
        if (Util.isEmpty(this.orderField) == false) {
            pullToRefreshListView.setTopRefreshing();
        }
    }

    /**
     * this must run in ui thread
     */
    private void switchEmptyView() {
        ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                .getRefreshableView().getBaseAdapter();
        if (shopManagerListViewAdapter.getCount() == 0) {
            // The empty view fills the space under the header menu: a 1200 px list with the menu
            // bottom at 500 px gives a 700 px empty area.
            topEmptyViewRelay.getLayoutParams().height = pullToRefreshListView.getHeight() - topMenuLinLay.getBottom();
            topEmptyViewRelay.setVisibility(View.VISIBLE);
        } else {
            topEmptyViewRelay.setVisibility(View.GONE);
        }
    }

    private void initEmptyView() {
        TextView textView = (TextView) topEmptyViewRelay.findViewById(R.id.empty_tips_txt);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.new_btn_bg), null, null);
        textView.setText("您还没有此类商品哦!");
        Button rightBtn = (Button) topEmptyViewRelay
                .findViewById(R.id.right_txt);
        rightBtn.setText("添加商品");
        rightBtn.setOnClickListener(new AddProductClickListener(this));
    }

    /**
     * should run in ui thread
     */
    final void layoutTopMenuView() {
        // y is the header menu's top relative to the list; a negative value means it has scrolled
        // past the top edge, so the floating copy is shown and the header copy hidden. E.g.
        // topView at -120 and menu top at 80 give -40, so the floating menu shows and is pinned at
        // 0 plus the top bar height.
        int y = topMenuLinLay.getTop() + topView.getTop();
        if (y < 0) {
            menuLinLay.setVisibility(View.VISIBLE);
            topMenuLinLay.setVisibility(View.INVISIBLE);
        } else {
            menuLinLay.setVisibility(View.INVISIBLE);
            topMenuLinLay.setVisibility(View.VISIBLE);
        }
        y = Math.max(y, 0);
        y += topReLay.getMeasuredHeight();
        // The floating menu is laid out by hand on each call, following the header copy until it
        // pins under the top bar.
        menuLinLay.layout(0, y, menuLinLay.getMeasuredWidth(), menuLinLay.getMeasuredHeight() + y);
    }

    /**
     * Sends both count requests; their replies set SHELVES_GOODS_COUNT and WARE_HOSE_GOODS_COUNT
     * separately, in whatever order they arrive.
     */
    final void requestCount() {
        requestShelvesCount();
        requestGoodsSumCount();
    }

    final void requestCategory() {
        CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), this);
    }

    private void requestShelvesCount() {
        GoodsRestUsage.shopGoodsShelvesCount(SHELVES_COUNT_TASK_ID, getIdentification(), this);
    }

    private void requestGoodsSumCount() {
        GoodsRestUsage.shopGoodsCount(GOODS_COUNT_TASK_ID, getIdentification(), this);
    }

    /**
     * Requests the page given by the page counter, sorted descending on orderField, with the
     * filters stored by onMenuDismiss; filters never chosen go out as null.
     */
    final void requestProduct() {
        GoodsRestUsage.weiCategoryGoodsNoCategoryId(this,
                QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(), pageNum,
                is_recommend, is_top, orderField, categorys, "DESC", isShelves ? "1" : "0",
                wp_commission_ratio, product_type, source);
    }

    public void requestDelProduct(String wkItemId) {
        // The dialog is closed by dismissProgressDialog at the end of refreshUI, whether the
        // delete succeeds or fails.
        showProgressDialog();
        GoodsRestUsage.delete(DELETE_PRODUCT_TASK_ID,
                getIdentification(), this, wkItemId);
    }

    private void delProduct(int position) {
        MarketProduct marketProduct;
        ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                .getRefreshableView().getBaseAdapter();
        marketProduct = shopManagerListViewAdapter.getItem(position);
        // A null item sends nothing; otherwise the product is kept for the reply handler and
        // deleted by its wk item id.
        if (marketProduct != null) {
            delMarketProduct = marketProduct;
            requestDelProduct(marketProduct.getWk_itemid());

        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only the first swipe-menu action (index 0) is handled, and it deletes; other indexes do
        // nothing.
        switch (index) {
            case 0:
                // delete
                delProduct(position);
                break;
        }
        return false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted: with one header,
        // tapping position 1 opens item 0.
        position = position - pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
        ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView
                .getRefreshableView().getBaseAdapter();
        MarketProduct product = shopManagerListViewAdapter.getItem(position);
        if (null != product) {
            ProductOperateActivity.startActivity(this, product);
        }
    }

    @Override
    public void onClick(View v) {
        Shop shop;
        Intent intent;
        switch (v.getId()) {
            case R.id.right_btn:
                // A new Shop carrying only title, location and logo goes to the preview, with the
                // location also passed as its url.
                shop = new Shop();
                shop.setTitle(VkerApplication.getInstance().getShop().getTitle());
                shop.setLocation(VkerApplication.getInstance().getShop().getLocation());
                shop.setLogo(VkerApplication.getInstance().getShop().getLogo());
                intent = new Intent(ShopManagerActivity.this, PreviewActivity.class);
                intent.putExtra("title", shop.getTitle());
                intent.putExtra("url", shop.getLocation());
                intent.putExtra("shop", shop);
                startActivity(intent);
                break;
            case R.id.search_lin_lay:
                SearchActivity.startActivityGoodSelf(this);
                break;
            case R.id.bottom_lin_lay:
                GoodsManagerActivity.startActivity(this);
                break;
            // Three spots in the header open the same settings screen.
            case R.id.shop_info_re_lay:
            case R.id.logo_img:
            case R.id.domain_txt_btn:
                ShopManagerSettingActivity.startActivity(this);
                break;
            case R.id.personal_website_txt_btn:
                ShopDecorationV1_2Activity.startActivity(this);
                break;
            case R.id.add_product_txt_btn:
                CloudGoodsActivity.startActivityForResult(this, CLOUD_GOODS_REQUEST_CODE);
                break;
            case R.id.share_txt_btn:
                ShareUtil.shareShop(this);
                break;
            case R.id.qrcode_txt_btn:
                // The QR screen gets the current shop's title, location and logo as read at click
                // time.
                ShopManagerQRCodeActivity.startQRCode(this, VkerApplication.getInstance().getShop().getTitle(),
                        VkerApplication.getInstance().getShop().getLocation(),
                        VkerApplication.getInstance().getShop().getLogo());
                break;
        }
    }
}
