/*
 * Screen that manages one market product. It starts from the MarketProduct passed in the launch
 * intent, asks the server for the full record and keeps it in marketProductDetail, which every
 * action button then reads. Each server call carries a task id, and its answer arrives in
 * refreshUI, which updates marketProductDetail, redraws buttons, switches and category text
 * through initTxt, broadcasts changes through GoodsReceiverUtil and closes the progress dialog.
 * Category picking and the goods detail screen report back through onActivityResult, and leaving
 * the screen returns the current detail to the caller.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.adapters.CollectionStepTwoGridAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ExpandableHeightGridView;
import com.hs.yjseller.view.SwitchButton;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ProductOperateActivity extends BaseActivity {
    /**
     * Each request below is routed back by this id through the switch in refreshUI, so a request
     * and its result branch must use the same constant.
     */
    private final int SHELVES_TASK_ID = 1003;//上架任务的taskId
    private final int SHELVES_CANCEL_TASK_ID = 1004;//下架任务的taskId
    private final int WP_SHELVES_TASK_ID = 1005;//网铺上架任务的taskId
    private final int GOODS_DETAIL_TASK_ID = 1006;//请求商品详情的taskId
    private final int DELETE_PRODUCT_TASK_ID = 1007;//删除商品的taskId
    private final int EDIT_GOODS_CATEGORY_TASK_ID = 1008;//修改商品分类的taskId
    private final int EDIT_GOODS_RECOMMEND_TASK_ID = 1009;//修改商品是否为精选的taskId
    private final int EDIT_GOODS_TOP_TASK_ID = 1010;//修改商品是否为置顶商品的taskId

    /**
     * Matched in onActivityResult against the code passed when the category dialog or the goods
     * detail screen is started.
     */
    private final int SELECTED_CATEGORY_REQUEST_CODE = 101;//选择分类返回的requestCode
    private final int GOODS_DETAIL_REQUEST_CODE = 102;//商品详情返回的requestCode
    private static final String EXTRA_IS_FROM_PERSONAL_PAGE_KEY = "isFromPersonalPage";
    public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";
    /**
     * Set by delGoodsResult instead of RESULT_OK, so a caller can tell a deleted product apart
     * from an ordinary return carrying the same extra.
     */
    public static final int GOODS_DEL_RESULT_CODE = 201;

    /**
     * Every launcher goes through the generated ProductOperateActivity_ builder; this overload
     * starts from a Fragment, so the result goes back to that fragment.
     */
    public static void startActivityForResult(Fragment context, int requestCode, MarketProduct marketProduct) {
        ProductOperateActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).startForResult(requestCode);
    }

    public static void startActivityForResult(Context context, int requestCode, MarketProduct marketProduct) {
        ProductOperateActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).startForResult(requestCode);
    }

    public static void startActivity(Context context, MarketProduct marketProduct) {
        ProductOperateActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).start();
    }

    /**
     * The extra set here makes a successful down-shelves close this screen at once (see
     * refreshUI).
     */
    public static void startActivityFromPersonPage(Context context, MarketProduct marketProduct) {
        ProductOperateActivity_.intent(context).extra(EXTRA_MARKET_PRODUCT_KEY, marketProduct).extra(EXTRA_IS_FROM_PERSONAL_PAGE_KEY, true).start();
    }

    @ViewById
    TextView preViewTxtView;
    @ViewById
    TextView upShelvesTxtView;
    @ViewById
    TextView editTxtView;
    @ViewById
    TextView downShelvesTxtView;
    @ViewById
    TextView categoryTxtView;
    @ViewById
    TextView delTxtView;
    @ViewById
    TextView titleTxtView;
    @ViewById
    TextView detailTxtView;
    @ViewById
    SwitchButton switchBtn;
    @ViewById
    SwitchButton topSwitchBtn;
    @ViewById
    ExpandableHeightGridView shareGridview;
    /**
     * Launch copy of the product: its wk_itemid drives the detail request, and goodsDetailClick
     * picks its target screen from it.
     */
    @Extra
    MarketProduct marketProduct;
    @Extra
    boolean isFromPersonalPage;
    /**
     * Server copy, null until a detail response with a non-empty wk_itemid arrives; every action
     * click does nothing while it is null.
     */
    MarketProduct marketProductDetail;
    /**
     * Holds the categories returned by the dialog until the edit request succeeds, when they are
     * written into marketProductDetail.
     */
    private List<Category> selectedCategoryList;
    private GoodsStateReceiver goodsStateReceiver;
    /**
     * Lowered only while switchRecommendStateNoRequest sets the switch from the model, and raised
     * again right after; the listener gets this activity and can read it.
     */
    boolean isRequestRecommend = true;//是否请求修改商品精选状态，默认请求修改
    boolean isRequestTop = true;//是否请求修改商品是否属于置顶

    /**
     * Index into the share grid; -1 means no share is pending. share() resets it after use, and a
     * successful up-shelves replays a pending one.
     */
    int sharePosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECTED_CATEGORY_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The dialog is expected to return a Serializable list under this key; the
                    // cast is unchecked, so any other type would only fail when the list is read.
                    selectedCategoryList = (List<Category>) data.getSerializableExtra("selectedCategoryList");
                    // The edit request needs marketProductDetail's wk_itemid, so a result that
                    // arrives before the detail has loaded is dropped.
                    if (selectedCategoryList != null && marketProductDetail != null) {
                        requestEditGoodsCategory(selectedCategoryList);
                    }
                }
            }
            break;
            case GOODS_DETAIL_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    MarketProduct marketProductTemp = (MarketProduct) data.getSerializableExtra(EXTRA_MARKET_PRODUCT_KEY);
                    if (marketProductTemp == null || marketProductDetail == null) {
                        return;
                    }
                    // Only status and shelves are copied from the detail screen's product; every
                    // other field of marketProductDetail stays as loaded, and initTxt redraws the
                    // buttons.
                    marketProductDetail.setStatus(marketProductTemp.getStatus());
                    marketProductDetail.setShelves(marketProductTemp.getShelves());
                    initTxt();
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initUI never ran, in which case nothing was registered.
        if (goodsStateReceiver != null) {
            unregisterReceiver(goodsStateReceiver);
        }
    }

    @Override
    public void initUI() {
        // The receiver is registered first, so broadcasts arriving while the detail request is
        // still running are also received.
        initReceiver();
        titleTxtView.setText("\u5546\u54c1\u7ba1\u7406");
        shareGridview.setExpanded(true);
        // Grid items are Platform objects from ShareUtil.list(false); share() casts the item at
        // sharePosition back to Platform.
        shareGridview.setAdapter(new CollectionStepTwoGridAdapter(ProductOperateActivity.this, ShareUtil.list(false)));
        shareGridview.setOnItemClickListener(new ShareGridItemClickListener(this));
        // Without a launch product there is no wk_itemid for the detail request, so the screen
        // shows a toast and closes.
        if (marketProduct == null) {
            ToastUtil.showCenter(ProductOperateActivity.this, "\u5546\u54c1\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
            finish();
        } else {
            // Buttons are first drawn from the launch copy, so they appear before the detail
            // arrives; initTxt draws them again from the server copy.
            initOperateBtnState();
            requestProductDetail();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SHELVES_TASK_ID: {
                // A successful up-shelves copies buy_url and rc_code_url from the response and
                // sets status and shelves to "1" locally, with no new detail request.
                if (msg.getIsSuccess()) {
                    MarketProduct marketProductTemp = (MarketProduct) msg.getObj();
                    marketProductDetail.setBuy_url(marketProductTemp.getBuy_url());

                    marketProductDetail.setStatus("1");
                    marketProductDetail.setShelves("1");
                    marketProductDetail.setRc_code_url(marketProductTemp.getRc_code_url());
                    GoodsTipUtil.shelvesAddGoodsCount();
                    // The broadcast id is getId() for self goods and getWpGoodsId() for the rest,
                    // so listeners receive whichever id fits the product kind.
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, marketProductDetail.isSelfGoods() ? marketProductDetail.getId() : marketProductDetail.getWpGoodsId(),
                            marketProductDetail.getWk_itemid(),
                            marketProductDetail.getStatus(),
                            marketProductDetail.getShelves(),
                            marketProductDetail.getBuy_url());
                    StatisticsUtil.wpGoodsShelves(this, marketProductDetail);
                    ToastUtil.showCenterForBusiness(ProductOperateActivity.this, "\u4e0a\u67b6\u6210\u529f");
                    initTxt();
                    // An item picked before the product was on shelves is shared now, using the
                    // fresh buy_url.
                    if (sharePosition != -1) {
                        share();
                    }
                }
            }
            break;
            case SHELVES_CANCEL_TASK_ID: {
                if (msg.getIsSuccess()) {
                    // Only shelves is reset to "0"; status keeps its value, and the broadcast
                    // sends both as they now stand.
                    marketProductDetail.setShelves("0");
                    GoodsTipUtil.shelvesSubGoodsCount();
                    ToastUtil.showCenterForBusiness(ProductOperateActivity.this, "\u4e0b\u67b6\u6210\u529f");
                    initTxt();
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, marketProductDetail.isSelfGoods() ? marketProductDetail.getId() : marketProductDetail.getWpGoodsId(),
                            marketProductDetail.getWk_itemid(),
                            marketProductDetail.getStatus(),
                            marketProductDetail.getShelves(),
                            marketProductDetail.getBuy_url());
                    if (isFromPersonalPage) {
                        finish();
                    }
                }
            }
            break;
            case GOODS_DETAIL_TASK_ID: {
                if (msg.getIsSuccess()) {
                    MarketProduct marketProductTemp = (MarketProduct) msg.getObj();
                    if (marketProductTemp != null) {
                        // The response replaces the detail only when it has a wk_itemid; otherwise
                        // the earlier detail, or null, is kept, and initTxt still runs.
                        if (!Util.isEmpty(marketProductTemp.getWk_itemid())) {
                            marketProductDetail = marketProductTemp;
                        }
                        initTxt();
                    }
                }
                // Checked on failure too: if no detail has ever loaded, the screen shows a toast
                // and closes.
                if (marketProductDetail == null) {
                    ToastUtil.showCenter(ProductOperateActivity.this, "\u5546\u54c1\u83b7\u53d6\u5931\u8d25");
                    finish();
                    return;
                }
            }
            break;
            case DELETE_PRODUCT_TASK_ID: {
                if (msg.getIsSuccess()) {
                    delGoodsResult();
                    ToastUtil.showCenterForBusiness(ProductOperateActivity.this, "\u5220\u9664\u6210\u529f");
                }
            }
            break;
            case EDIT_GOODS_CATEGORY_TASK_ID: {
                if (msg.getIsSuccess()) {
                    // Writes the list saved in onActivityResult, so the model follows only after
                    // the server has accepted the change.
                    marketProductDetail.setCategory_list(selectedCategoryList);
                    initCategoryTxt();
                }
            }
            break;
            case EDIT_GOODS_RECOMMEND_TASK_ID: {
                if (msg.getIsSuccess()) {
                    // On success the model takes the switch's new position; on failure the switch
                    // is set back from the unchanged model without sending another request.
                    marketProductDetail.setIs_recommend(switchBtn.isChecked() ? "1" : "0");
                } else {
                    switchRecommendStateNoRequest();
                }
            }
            break;
            case EDIT_GOODS_TOP_TASK_ID: {
                if (msg.getIsSuccess()) {
                    marketProductDetail.setIs_top(topSwitchBtn.isChecked() ? "1" : "0");
                } else {
                    switchTopStateNoRequest();
                }
            }
            break;
        }
        // Runs for every task id, including ids with no branch above, so each request's progress
        // dialog is closed here.
        dismissProgressDialog();
    }

    /**
     * 初始化BroadcastReceiver
     */
    private void initReceiver() {
        // The three actions cover category or recommend changes, deletion and shelves changes; the
        // receiver gets this activity to act on.
        goodsStateReceiver = new GoodsStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hs.yjseller.market.categoryrecommend.change");
        filter.addAction("com.hs.yjseller.market.del.goods");
        filter.addAction("com.hs.yjseller.market.downupshelves.goods");
        registerReceiver(goodsStateReceiver, filter);
    }

    private void requestProductDetail() {
        showProgressDialog();
        // Uses the launch copy's wk_itemid, because marketProductDetail is still null at this
        // point.
        GoodsRestUsage.detailAll(GOODS_DETAIL_TASK_ID, getIdentification(), this, marketProduct.getWk_itemid(), null, null, "0", "");
    }

    private void requestEditGoodsCategory(List<Category> categoryList) {
        if (categoryList != null) {
            showProgressDialog();
            // Ids are collected in list order, and blank ones are skipped: ids "a", "", "b" are
            // sent as ["a","b"]; an empty list is still sent.
            List<String> categoryIdList = new ArrayList<>();
            for (Category category : categoryList) {
                if (!Util.isEmpty(category.getId())) {
                    categoryIdList.add(category.getId());
                }
            }
            GoodsRestUsage.editGoodsCategory(EDIT_GOODS_CATEGORY_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid(), categoryIdList);
        }
    }

    final void requestEditGoodsRecommend() {
        showProgressDialog();
        // Reads the switch after it has changed, so the request carries the new state as "1" or
        // "0".
        GoodsRestUsage.editGoodsRecommend(EDIT_GOODS_RECOMMEND_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid(), switchBtn.isChecked() ? "1" : "0");
    }

    final void requestEditGoodsTop() {
        showProgressDialog();
        // Same pattern as the recommend request, though editGoodsTop takes the context before the
        // task id.
        GoodsRestUsage.editGoodsTop(this, EDIT_GOODS_TOP_TASK_ID, getIdentification(), marketProductDetail.getWk_itemid(), topSwitchBtn.isChecked() ? "1" : "0");
    }

    private void initOperateBtnState() {
        // Prefers the server copy and falls back to the launch copy; when both are null no view is
        // touched.
        MarketProduct marketProductTemp = null;
        if (marketProductDetail == null) {
            marketProductTemp = marketProduct;
        } else {
            marketProductTemp = marketProductDetail;
        }
        if (marketProductTemp != null) {
            // Self goods can be edited, and exactly one of up/down is shown, chosen by
            // isShelvesStatus.
            if (marketProductTemp.isSelfGoods()) {
                editTxtView.setVisibility(View.VISIBLE);
                detailTxtView.setVisibility(View.GONE);
                //是否已上架
                if (marketProductTemp.isShelvesStatus()) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.VISIBLE);
                } else {
                    upShelvesTxtView.setVisibility(View.VISIBLE);
                    downShelvesTxtView.setVisibility(View.GONE);
                }
            } else if (marketProductTemp.isWpDistributionGoods()) {
                editTxtView.setVisibility(View.GONE);
                detailTxtView.setVisibility(View.VISIBLE);
                if ("2".equals(marketProductTemp.getShop_shelves()) && "0".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.GONE);
                } else if ("2".equals(marketProductTemp.getShop_shelves()) && "1".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.VISIBLE);
                } else if ("0".equals(marketProductTemp.getIs_wp_popularize()) && "1".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.VISIBLE);
                } else if ("0".equals(marketProductTemp.getIs_wp_popularize()) && "0".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.GONE);
                } else if ("0".equals(marketProductTemp.getStock()) && "0".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.GONE);
                } else if ("1".equals(marketProductTemp.getShelves())) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.VISIBLE);
                } else {
                    upShelvesTxtView.setVisibility(View.VISIBLE);
                    downShelvesTxtView.setVisibility(View.GONE);
                }
            } else {
                // All other products: both shelves buttons stay hidden when isManufactShelves or
                // isManufactStopPro holds; otherwise isShelvesStatus chooses.
                editTxtView.setVisibility(View.GONE);
                detailTxtView.setVisibility(View.VISIBLE);
                if (marketProductTemp.isManufactShelves()) {
                    upShelvesTxtView.setVisibility(View.GONE);
                    downShelvesTxtView.setVisibility(View.GONE);
                } else {
                    if (marketProductTemp.isManufactStopPro()) {
                        upShelvesTxtView.setVisibility(View.GONE);
                        downShelvesTxtView.setVisibility(View.GONE);
                    } else {
                        if (marketProductTemp.isShelvesStatus()) {
                            upShelvesTxtView.setVisibility(View.GONE);
                            downShelvesTxtView.setVisibility(View.VISIBLE);
                        } else {
                            upShelvesTxtView.setVisibility(View.VISIBLE);
                            downShelvesTxtView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switch states are taken from the model before the listeners are set; each call replaces both
     * listeners with fresh instances.
     */
    final void initTxt() {
        initOperateBtnState();
        initCategoryTxt();
        switchTopState();
        switchRecommendState();
        switchBtn.setOnCheckedChangeListener(new RecommendCheckedChangeListener(this));
        topSwitchBtn.setOnCheckedChangeListener(new TopCheckedChangeListener(this));
    }

    final void initCategoryTxt() {
        // Default text, used when there is no detail or its category list is null or empty.
        String categoryStr = "\u672a\u5206\u7c7b";
        if (marketProductDetail != null && marketProductDetail.getCategory_list() != null && marketProductDetail.getCategory_list().size() != 0) {
            categoryStr = "";
            int length = marketProductDetail.getCategory_list().size();
            for (int i = 0; i < length; i++) {
                // Names are joined with commas and no trailing comma: categories A, B, C give
                // "A,B,C".
                categoryStr += marketProductDetail.getCategory_list().get(i).getName();
                if (i != length - 1) {
                    categoryStr += ",";
                }
            }
        }
        categoryTxtView.setText(categoryStr);
    }

    private void switchTopState() {
        if (marketProductDetail != null) {
            // Does nothing until the detail has loaded, so the switch keeps its layout state.
            topSwitchBtn.setChecked(marketProductDetail.isTop());
        }
    }

    final void switchTopStateNoRequest() {
        // The flag is false only for the length of the setChecked call and true again afterwards.
        isRequestTop = false;
        switchTopState();
        isRequestTop = true;
    }

    private void switchRecommendState() {
        if (marketProductDetail != null) {
            switchBtn.setChecked(marketProductDetail.isRecommend());
        }
    }

    final void switchRecommendStateNoRequest() {
        isRequestRecommend = false;
        switchRecommendState();
        isRequestRecommend = true;
    }

    public void share() {
        // Needs both a loaded detail and a picked platform; otherwise the call does nothing and
        // sharePosition is kept.
        if (marketProductDetail != null && sharePosition != -1) {
            // Releases the WebView controller's share state before starting this native share.
            WebViewNativeHelperController.INSTANCE.releaseShare();
            ShareUtil.shareObjectByPlatform(this, new String[]{((Platform) shareGridview.getAdapter().getItem(sharePosition)).getName()}, marketProductDetail);
            // Reset so that the next successful up-shelves does not share the same item again.
            sharePosition = -1;
        }
    }

    @Override
    public void backClick(View view) {
        back();
    }

    private void back() {
        // The caller gets RESULT_OK with the latest detail only once it has loaded; otherwise the
        // screen finishes with the default result.
        if (marketProductDetail != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProductDetail));
        }
        finish();
    }

    @Click
    public void editGoodsClick() {
        if (marketProductDetail != null) {
            AddSelfRunActivity.startEditActivity(this, marketProductDetail);
        }
    }

    @Click
    public void goodsDetailClick() {
        if (marketProductDetail != null) {
            // Guarded by the server copy, but the target screen and its ids come from the launch
            // copy marketProduct, in three cases checked in order.
            IStatistics.getInstance(this).page_goods_detail(marketProductDetail.getWp_goods_id(), "vdshop");
            if (marketProduct.isWpDistributionGoods() && marketProduct.isMasterShopIdEmpty()) {
                GoodsDetailActivity.startActivityWpGoodsForResult(this, GOODS_DETAIL_REQUEST_CODE, marketProduct.getAid(), marketProduct.getWp_goods_id(),marketProduct.getScene(), marketProduct.getActivityId());
            } else if (marketProduct.isMasterDistributionGoods() && marketProduct.isMasterShopIdEmpty()) {
                GoodsDetailActivity.startActivityGoodsForResult(this, GOODS_DETAIL_REQUEST_CODE, marketProduct.getShop_id(), marketProduct.getWk_itemid(), marketProduct.getScene(), marketProduct.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult(this, GOODS_DETAIL_REQUEST_CODE, marketProduct.getMaster_shop_id(), marketProduct.getMaster_goods_id(), marketProduct.getScene(), marketProduct.getActivityId());
            }
        }
    }

    @Click
    public void upShelvesClick() {
        if (marketProductDetail != null) {
            showProgressDialog();
            // Self goods send only the item id; other products also send "normal" and "1".
            if (marketProductDetail.isSelfGoods()) {
                GoodsRestUsage.upShelves(SHELVES_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid());
            } else {
                GoodsRestUsage.upShelves(SHELVES_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid(), "normal", "1");
            }
        }
    }

    @Click
    public void downShelvesClick() {
        if (marketProductDetail != null) {
            showProgressDialog();
            GoodsRestUsage.downShelves(SHELVES_CANCEL_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid());
        }
    }

    @Click
    public void preViewClick() {
        if (marketProductDetail != null) {
            // Stays empty when no user is held, and the statistics call still runs.
            String shop_id = "";
            if (GlobalHolder.getHolder().getUser() != null) {
                shop_id = GlobalHolder.getHolder().getUser().shop_id;
            }
            if (marketProductDetail.isSelfGoods()) {
                IStatistics.getInstance(this).page_goods_preview_self(marketProductDetail.getWk_itemid(), shop_id, "vdshop");
            } else {
                IStatistics.getInstance(this).page_goods_preview_wangpu(marketProductDetail.getWk_itemid(), shop_id, marketProductDetail.getWp_goods_id(), "vdshop");
            }
            // The preview gets the title, buy_url and the whole detail object.
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("title", marketProductDetail.getTitle());
            intent.putExtra("url", marketProductDetail.getBuy_url());
            intent.putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProductDetail);
            startActivity(intent);
        }
    }

    @Click
    public void delClick() {
        if (marketProductDetail != null) {
            showProgressDialog();
            GoodsRestUsage.delete(DELETE_PRODUCT_TASK_ID, getIdentification(), this, marketProductDetail.getWk_itemid());
        }
    }

    private void delGoodsResult() {
        // The shelves counter drops only when both storage_status and approve_status are "1"; the
        // warehouse counter drops for every deletion.
        if ("1".equals(marketProductDetail.getStorage_status()) && "1".equals(marketProductDetail.getApprove_status())) {
            GoodsTipUtil.shelvesSubGoodsCount();
        }
        GoodsTipUtil.wareHoseSubGoodsCount();
        GoodsReceiverUtil.sendDelGoodsReceiver(this, marketProductDetail.getId(), marketProductDetail.getWk_itemid());
        // The result is set before finish() so the caller receives GOODS_DEL_RESULT_CODE with the
        // deleted product.
        setResult(GOODS_DEL_RESULT_CODE, new Intent().putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProductDetail));
        finish();
    }

    @Click
    public void selectCategoryClick() {
        if (marketProductDetail != null) {
            // The list is cast to ArrayList for the dialog; a null list is replaced by an empty
            // one, so the dialog always gets a list.
            ArrayList<Category> selectedCategoryList = (ArrayList<Category>) marketProductDetail.getCategory_list();
            SelectCategoryDialog.startActivityForResult(this, SELECTED_CATEGORY_REQUEST_CODE, selectedCategoryList == null ? new ArrayList<Category>() : selectedCategoryList);
        }
    }

    @Click
    public void topClick() {
        // Tapping the row only flips the switch; no request is sent from here.
        topSwitchBtn.toggle();
    }

    @Click
    public void recommendClick() {
        switchBtn.toggle();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Back is taken on ACTION_DOWN and routed through back(), so the result intent is set as
        // it is for the on-screen back button; the event is then marked handled.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
}
