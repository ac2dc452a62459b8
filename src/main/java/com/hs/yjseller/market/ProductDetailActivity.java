/*
 * Shows a market product's web page and lets the seller stock it, cancel stocking, put it on the
 * shelf, take it off the shelf and share it. The product arrives either as an extra or, when only
 * a goods id is passed, from a detail request whose reply fills it in. Each button click picks a
 * REST call from the current button labels and tags it with a task id. refreshUI receives the
 * reply under that id, updates the product's status fields, broadcasts the change, adjusts the
 * shared goods counters and redraws the buttons. A static badge over the product-library button
 * shows the shelved-goods count and is updated through refreshTip.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EActivity
public class ProductDetailActivity extends BaseActivity {
    /**
     * Container that initUI attaches the count badge to.
     */
    @ViewById
    FrameLayout productLibraryFrameLay;
    @ViewById
    ImageButton productLibraryImgView;
    @ViewById
    WebView webView;
    @ViewById
    Button backBtn;
    @ViewById
    TextView titleTxtView;
    @ViewById
    Button rightBtn;
    @ViewById
    Button closeBtn;
    @ViewById
    ProgressBar titleProgressBar;
    /**
     * The click handlers read this label back as the stock state, so switchButtonState must keep
     * it in step with the product.
     */
    @ViewById
    Button wareHoseBtn;
    @ViewById
    Button shelvesBtn;
    @ViewById
    LinearLayout bottomLinLay;
    /**
     * Each request carries one of these ids, and refreshUI uses it to tell which reply it is
     * handling, so the ids must stay distinct.
     */
    private final int WARE_HOUSE_TASK_ID = 1001;
    private final int WARE_HOUSE_CANCEL_TASK_ID = 1002;
    private final int SHELVES_TASK_ID = 1003;
    private final int SHELVES_CANCEL_TASK_ID = 1004;
    private final int WP_SHELVES_TASK_ID = 1005;
    private final int GOODS_DETAIL_TASK_ID = 1006;
    private final int MASTER_SHELVES_TASK_ID = 1007;
    private final int MASTER_SHELVES_CANCEL_TASK_ID = 1008;
    private final int MASTER_STORE_SHELVES_TASK_ID = 1009;
    /**
     * Button labels for stock in, cancel stock in, put on shelf and take off shelf. The click
     * handlers compare button text against these, so changing a string changes behaviour, not just
     * wording.
     */
    private final String WARE_HOSE = "入库";
    private final String NO_WARE_HOSE = "取消入库";
    private final String SHELVES = "上架";
    private final String NO_SHELVES = "下架";
    public static final String EXTRA_PROSPER_PRODUCT_KEY = "prosperProduct";
    public static final String EXTRA_POSITION_KEY = "position";
    public static final String EXTRA_IS_DISTRIBUTION_KEY = "isDistribution";
    public static final String EXTRA_VD_AD_TYPE_KEY = "vdAdType";
    public static final String EXTRA_VD_AD_ID_KEY = "vdAdId";
    public static final String EXTRA_IS_FROM_BANNER_KEY = "isFromBanner";//是否从banner进入商品详情的
    public static final String EXTRA_WP_GOODS_ID_KEY = "wpGoodsId";
    private static final String EXTRA_IS_HAYASHI_KEY = "isHayashi";
    private static final String EXTRA_IS_PARTNER_KEY = "isPartner";
    private static final String EXTRA_MASTER_SHOP_ID_KEY = "masterShopId";
    private static final String EXTRA_IS_FROM_PERSONAL_PAGE_KEY = "isFromPersonalPage";
    private static final String EXTRA_IS_DIRECT_RETURN_WHEN_SHELVES_KEY = "isDirectReturnWhenShelves";
    @Extra
    int position;
    @Extra
    boolean isDistribution;
    @Extra
    String vdAdType;
    @Extra
    String vdAdId;
    @Extra
    boolean isFromBanner;
    @Extra
    String wpGoodsId;
    @Extra
    boolean isHayashi;
    @Extra
    boolean isPartner;
    @Extra
    String masterShopId;
    @Extra
    boolean isFromPersonalPage;
    @Extra
    boolean isDirectReturnWhenShelves; //当下架成功后，直接返回前一个界面

    /**
     * Platforms passed to a direct share; share sets it back to null after each direct share.
     */
    List<Platform> checkPlatform;
    /**
     * The product on screen. It is null until the detail reply arrives when the screen is started
     * with only a goods id. Every handler changes it in place, and initViewStatue returns it to
     * the caller in the result intent.
     */
    @Extra
    MarketProduct prosperProduct;
    private GoodsStateReceiver goodsStateReceiver;
    /**
     * Static so the static refreshTip can reach it; onDestroy sets it to null, which makes
     * refreshTip do nothing.
     */
    private static BadgeView badgeView;

    /**
     * Marks distribution mode and fixes the ad type to "normal" and the ad id to "1". The result
     * reaches the fragment with the product and position set by initViewStatue.
     */
    public static void startActivityDistributionForResult(Fragment fragment, int requestCode, MarketProduct prosperProduct, int position) {
        ProductDetailActivity_.intent(fragment).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_POSITION_KEY, position).extra(EXTRA_IS_DISTRIBUTION_KEY, true).extra(EXTRA_VD_AD_TYPE_KEY, "normal").extra(EXTRA_VD_AD_ID_KEY, "1").startForResult(requestCode);
    }

    public static void startActivityDistributionForResult(Context context, int requestCode, MarketProduct prosperProduct, int position) {
        ProductDetailActivity_.intent(context).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_POSITION_KEY, position).extra(EXTRA_IS_DISTRIBUTION_KEY, true).extra(EXTRA_VD_AD_TYPE_KEY, "normal").extra(EXTRA_VD_AD_ID_KEY, "1").startForResult(requestCode);
    }

    /**
     * These starters pass no ad type or id, so vdAdType and vdAdId stay null and are sent as null
     * by the shelving calls.
     */
    public static void startActivityDistribution(Context context, MarketProduct prosperProduct, int position) {
        ProductDetailActivity_.intent(context).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_POSITION_KEY, position).extra(EXTRA_IS_DISTRIBUTION_KEY, true).start();
    }

    public static void startActivityDistribution(Context context, MarketProduct prosperProduct, boolean isDirectReturnWhenShelves) {
        ProductDetailActivity_.intent(context).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_IS_DISTRIBUTION_KEY, true).extra(EXTRA_IS_DIRECT_RETURN_WHEN_SHELVES_KEY, isDirectReturnWhenShelves).start();
    }

    public static void startActivityDistribution(Context context, MarketProduct prosperProduct) {
        ProductDetailActivity_.intent(context).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_IS_DISTRIBUTION_KEY, true).start();
    }

    /**
     * With only a goods id, initUI hides the bottom bar and fetches the product before building
     * the page.
     */
    public static void startActivityDistribution(Context context, String wpGoodsId) {
        ProductDetailActivity_.intent(context).extra(EXTRA_WP_GOODS_ID_KEY, wpGoodsId).extra(EXTRA_IS_DISTRIBUTION_KEY, true).start();
    }

    /**
     * Like the id-only starter, but it also flags banner entry and carries the ad type and id for
     * the later shelving statistics.
     */
    public static void startActivityDistributionFromBanner(Context context, String wpGoodsId, String vdAdType,
                                                           String vdAdId) {
        ProductDetailActivity_.intent(context).extra(EXTRA_WP_GOODS_ID_KEY, wpGoodsId).extra(EXTRA_IS_DISTRIBUTION_KEY, true).extra(EXTRA_IS_FROM_BANNER_KEY, true).
                extra(EXTRA_VD_AD_TYPE_KEY, vdAdType).extra(EXTRA_VD_AD_ID_KEY, vdAdId).start();
    }

    public static void startActivityDistributionFromBanner(Fragment fragment, String wpGoodsId, String vdAdType, String vdAdId) {
        ProductDetailActivity_.intent(fragment).extra(EXTRA_WP_GOODS_ID_KEY, wpGoodsId).extra(EXTRA_IS_DISTRIBUTION_KEY, true).extra(EXTRA_IS_FROM_BANNER_KEY, true).
                extra(EXTRA_VD_AD_TYPE_KEY, vdAdType).extra(EXTRA_VD_AD_ID_KEY, vdAdId).start();
    }

    /**
     * @param isDirectReturnWhenShelves 下架成功后是否直接返回之前的界面
     */
    public static void startActivityMasterPartnerDistriGoodsDetail(Context context, MarketProduct prosperProduct, boolean isHayashi,
                                                                   boolean isPartner, String masterShopId, boolean isFromPersonalPage,
                                                                   boolean isDirectReturnWhenShelves) {

        // isDistribution false sends the screen down the agent and shelves status paths in
        // switchButtonState, shelvesClick and refreshUI. masterShopId is used only by the
        // store-and-shelve request.
        ProductDetailActivity_.intent(context).extra(EXTRA_IS_DISTRIBUTION_KEY,
                false).extra(EXTRA_IS_HAYASHI_KEY,
                isHayashi).extra(EXTRA_IS_PARTNER_KEY, isPartner).extra(EXTRA_MASTER_SHOP_ID_KEY, masterShopId).extra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).extra(EXTRA_IS_FROM_PERSONAL_PAGE_KEY, isFromPersonalPage).extra(EXTRA_IS_DIRECT_RETURN_WHEN_SHELVES_KEY, isDirectReturnWhenShelves).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static badge stops refreshTip from touching this destroyed view.
        badgeView = null;
        // The receiver is registered only when initUI gets past its null-product check, so it can
        // still be null here.
        if (goodsStateReceiver != null) {
            unregisterReceiver(goodsStateReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initUI() {
        titleTxtView.setText("商品详情");
        // With a goods id, the product is fetched and the bottom bar stays hidden until initTxt
        // shows it from the reply. Otherwise the passed product is required and the page is built
        // at once.
        if (!Util.isEmpty(wpGoodsId)) {
            bottomLinLay.setVisibility(View.GONE);
            requestProductDetail();
        } else {
            if (prosperProduct == null) {
                ToastUtil.showCenter(this, "商品获取失败");
                // Returning here skips registering the receiver and creating the badge.
                finish();
                return;
            }
            initTxt();
            initViewStatue();

        }
        initReceiver();
        // The badge attaches to the product-library frame; refreshTip then sets its number and
        // visibility.
        badgeView = new BadgeView(ProductDetailActivity.this, productLibraryFrameLay);
        badgeView.setBadgePosition(2);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setBackgroundResource(R.drawable.home_fragment_badge2);
        badgeView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        refreshTip();
    }

    /**
     * A failed reply changes nothing in the switch but still reaches the button redraw and
     * progress hiding at the end. Status fields are "1"/"0" strings. In distribution mode,
     * switchButtonState reads storage_status "1" as stocked and approve_status "1" as shelved.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case WARE_HOUSE_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (isDistribution) {
                        MarketProduct marketProduct = (MarketProduct) msg.getObj();
                        // The reply's goods id becomes the item id that the later cancel and
                        // shelve calls send.
                        prosperProduct.setWk_itemid(marketProduct.getGoods_id());
                        prosperProduct.setBuy_url(marketProduct.getBuy_url());
                        prosperProduct.setStorage_status("1");
                        prosperProduct.setApprove_status("0");
                        // Broadcasts the new ids and statuses to listeners of goods-state changes.
                        GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getStorage_status(), prosperProduct.getApprove_status(), prosperProduct.getBuy_url());
                    }
                    GoodsTipUtil.wareHoseAddGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "入库成功");
                }
                break;
            case WARE_HOUSE_CANCEL_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (isDistribution) {
                        // A product that was both stocked and shelved also leaves the shelf, so
                        // the shelves count drops as well as the stock count below.
                        if ("1".equals(prosperProduct.getStorage_status()) && "1".equals(prosperProduct.getApprove_status())) {
                            GoodsTipUtil.shelvesSubGoodsCount();
                        }
                        // Sent before the fields are cleared, because it needs the current item
                        // id.
                        GoodsReceiverUtil.sendDelGoodsReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid());
                        prosperProduct.setWk_itemid(null);
                        prosperProduct.setBuy_url(null);
                        prosperProduct.setStorage_status("0");
                        prosperProduct.setApprove_status("0");
                    }
                    GoodsTipUtil.wareHoseSubGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "取消入库成功");
                }
                break;
            // Distribution mode marks both statuses "1" and logs shelving statistics. Other modes
            // instead copy the URL and set status and shelves to "1".
            case SHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    if (isDistribution) {
                        prosperProduct.setWk_itemid(marketProduct.getGoods_id());
                        prosperProduct.setBuy_url(marketProduct.getBuy_url());
                        prosperProduct.setStorage_status("1");
                        prosperProduct.setApprove_status("1");
                        GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getStorage_status(), prosperProduct.getApprove_status(), prosperProduct.getBuy_url());
                        StatisticsUtil.wpGoodsShelves(this, prosperProduct, vdAdType, vdAdId);
                    } else {
                        prosperProduct.setUrl(marketProduct.getUrl());
                        prosperProduct.setStatus("1");
                        prosperProduct.setShelves("1");
                    }
                    GoodsTipUtil.shelvesAddGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "上架成功");
                    // share reads the status fields set just above.
                    share();
                }
                break;
            case SHELVES_CANCEL_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (isDistribution) {
                        prosperProduct.setBuy_url(null);
                        prosperProduct.setApprove_status("0");
                        GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getStorage_status(), prosperProduct.getApprove_status(), prosperProduct.getBuy_url());
                    } else {
                        prosperProduct.setShelves("0");
                    }

                    GoodsTipUtil.shelvesSubGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "下架成功");
                    // With isDirectReturnWhenShelves, the screen closes after a successful
                    // take-off.
                    if (isDirectReturnWhenShelves) {
                        finish();
                    }

                }
                break;
            // Direct shelving stocks and shelves in one request, so both counters rise, whereas
            // SHELVES_TASK_ID adds only to the shelves count.
            case WP_SHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (isDistribution) {
                        MarketProduct marketProduct = (MarketProduct) msg.getObj();
                        prosperProduct.setWk_itemid(marketProduct.getGoods_id());
                        prosperProduct.setBuy_url(marketProduct.getBuy_url());
                        prosperProduct.setStorage_status("1");
                        prosperProduct.setApprove_status("1");
                        GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getStorage_status(), prosperProduct.getApprove_status(), prosperProduct.getBuy_url());
                        StatisticsUtil.wpGoodsShelves(this, prosperProduct, vdAdType, vdAdId);
                    }
                    GoodsTipUtil.wareHoseAddGoodsCount();
                    GoodsTipUtil.shelvesAddGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "上架成功");
                    share();
                }
                break;
            // Only the first product in the reply's list is used. A missing reply or an empty list
            // closes the screen, and the return skips the redraw at the end.
            case GOODS_DETAIL_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        List products = responseObj.getGoods_lists();
                        if (products == null || products.size() == 0) {
                            ToastUtil.showCenter(this, "商品获取失败");
                            finish();
                            return;
                        } else {
                            prosperProduct = (MarketProduct) products.get(0);
                            // Because the id-only starters always set isDistribution, initTxt here
                            // makes the bottom bar that initUI hid visible again.
                            initTxt();
                        }
                    } else {
                        ToastUtil.showCenter(this, "商品获取失败");
                        finish();
                        return;
                    }
                }
                break;
            case MASTER_SHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    // The old item id moves into id before wk_itemid is overwritten with the
                    // reply's goods id, so these two lines must keep their order.
                    prosperProduct.setId(prosperProduct.getWk_itemid());
                    prosperProduct.setWk_itemid(marketProduct.getGoods_id());
                    prosperProduct.setBuy_url(marketProduct.getBuy_url());
                    prosperProduct.setShelvesStatus();
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getAgent_status(), prosperProduct.getShelves(), prosperProduct.getBuy_url());
                    GoodsTipUtil.shelvesAddGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "上架成功");
                    share();
                }
                break;
            case MASTER_SHELVES_CANCEL_TASK_ID:
                if (msg.getIsSuccess()) {
                    // id takes the current item id; wk_itemid itself is not changed.
                    prosperProduct.setId(prosperProduct.getWk_itemid());
                    prosperProduct.setNoShelvesStatus();
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getAgent_status(), prosperProduct.getShelves(), prosperProduct.getBuy_url());
                    GoodsTipUtil.shelvesSubGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "下架成功");
                    if (isDirectReturnWhenShelves) {
                        finish();
                    }
                }
                break;
            // Store-and-shelve makes the product both agent-held and shelved, so both counters
            // rise.
            case MASTER_STORE_SHELVES_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    prosperProduct.setId(prosperProduct.getWk_itemid());
                    prosperProduct.setWk_itemid(marketProduct.getGoods_id());
                    prosperProduct.setBuy_url(marketProduct.getBuy_url());
                    prosperProduct.setAgentStatus();
                    prosperProduct.setShelvesStatus();
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, prosperProduct.getId(), prosperProduct.getWk_itemid(), prosperProduct.getAgent_status(), prosperProduct.getShelves(), prosperProduct.getBuy_url());
                    GoodsTipUtil.wareHoseAddGoodsCount();
                    GoodsTipUtil.shelvesAddGoodsCount();
                    ToastUtil.showCenterForBusiness(this, "上架成功");
                    share();
                }
                break;
        }
        // Reached by every path except the early returns of the failed detail fetch. It redraws
        // the buttons, refreshes the result intent and hides both progress views.
        initViewStatue();
        titleProgressBar.setVisibility(View.INVISIBLE);
        dismissProgressDialog();
    }

    /**
     * Clamps a negative shared shelves count to 0 before showing it. For example, -1 is stored
     * back as 0 and the badge is hidden, while 3 shows "3". The method is public, static and
     * synchronized, so it can be called without an instance.
     */
    public static synchronized void refreshTip() {
        if (badgeView != null) {
            if (VKConstants.SHELVES_GOODS_COUNT < 0) {
                VKConstants.SHELVES_GOODS_COUNT = 0;
            }
            int toUpdGoods = VKConstants.SHELVES_GOODS_COUNT;
            badgeView.setText("" + toUpdGoods);
            if (toUpdGoods == 0) {
                if (badgeView.isBadgeViewShow()) {
                    badgeView.hide(true);
                }
            } else {
                if (!badgeView.isBadgeViewShow()) {
                    badgeView.show(true);
                }
            }
        }
    }


    /**
     * Registers for the goods-deleted and shelf-changed broadcast actions; onDestroy unregisters
     * the receiver.
     */
    private void initReceiver() {
        goodsStateReceiver = new GoodsStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hs.yjseller.market.del.goods");
        filter.addAction("com.hs.yjseller.market.downupshelves.goods");
        registerReceiver(goodsStateReceiver, filter);
    }

    /**
     * Redraws the buttons and sets RESULT_OK with the current product and position, so the caller
     * sees the latest state when the screen closes. Before a product exists it does nothing.
     */
    final void initViewStatue() {
        if (prosperProduct != null) {
            switchButtonState();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PROSPER_PRODUCT_KEY, prosperProduct).putExtra(EXTRA_POSITION_KEY, position));
        }

    }

    /**
     * Needs prosperProduct to be set. It decides the header button and bottom bar for the current
     * mode, then loads the product page.
     */
    private void initTxt() {
        if (isDistribution) {
            rightBtn.setText("进入店铺");
            rightBtn.setVisibility(View.VISIBLE);
            bottomLinLay.setVisibility(View.VISIBLE);
        } else {

            if (prosperProduct.isWpDistributionGoods()) {
                rightBtn.setText("进入店铺");
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
            if (isHayashi) {
                if (isFromPersonalPage) {
                    // On the personal page, the seller's own goods with a commission ratio of 0 or
                    // less get no bottom bar. For example, 0.0 hides it and 0.05 shows it.
                    if (prosperProduct.isSelfGoods() && prosperProduct.getWpCommissionRatio() <= 0.0f) {
                        bottomLinLay.setVisibility(View.GONE);
                    } else {
                        bottomLinLay.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomLinLay.setVisibility(View.VISIBLE);
                }
            } else if (isPartner) {
                bottomLinLay.setVisibility(View.GONE);
            } else {
                bottomLinLay.setVisibility(View.GONE);
            }
        }
        // Turns JavaScript on, and the client connects page calls to native methods through
        // WebViewNativeMethodController.
        webView.getSettings().setJavaScriptEnabled(true);
        ViewUtils.setWebView(webView);
        webView.setWebViewClient(new ProductDetailWebViewClient(ProductDetailActivity.this, this, new WebViewNativeMethodController(this, webView)));
        // Falls back to the buy URL when the product has no page URL.
        String url = Util.isEmpty(prosperProduct.getUrl()) ? prosperProduct.getBuy_url() : prosperProduct.getUrl();
        webView.loadUrl(url);
    }


    /**
     * Shows both the title spinner and a dialog; refreshUI hides both when the reply arrives.
     */
    private void requestProductDetail() {
        titleProgressBar.setVisibility(View.VISIBLE);
        showProgressDialog("处理中...");
        wpGoodsProductDetailRestTask(GOODS_DETAIL_TASK_ID);
    }

    private void wpGoodsProductDetailRestTask(int taskId) {
        FoundRestUsage.searchProsperProductDetail(taskId, getIdentification(), this, wpGoodsId);
    }

    /**
     * Records shelving statistics only when the product has neither an ad id nor an ad type. It
     * then stamps this screen's values on the product, so a second call on the same object logs
     * nothing.
     */
    private void statisticsShelves() {
        if (Util.isEmpty(prosperProduct.getVd_ad_id()) && Util.isEmpty(prosperProduct.getVd_ad_type())) {
            IStatistics.getInstance(this).goods_handle_putaway(vdAdType, vdAdId, prosperProduct.getWp_goods_id(), prosperProduct.getWk_itemid());
            prosperProduct.setVd_ad_type(vdAdType);
            prosperProduct.setVd_ad_id(vdAdId);
        }
    }

    /**
     * In distribution mode, an unstocked product shows stock-in and shelve, and a stocked one
     * shows cancel-stock plus shelve or take-off depending on approve_status. In other modes, only
     * agent-held shelved goods show take-off, and wareHoseBtn is left as it is.
     */
    private void switchButtonState() {
        if (prosperProduct != null) {
            if (isDistribution) {
                if ("1".equals(prosperProduct.getStorage_status())) {
                    if ("1".equals(prosperProduct.getApprove_status())) {
                        shelvesBtn.setText(NO_SHELVES);
                    } else {
                        shelvesBtn.setText(SHELVES);
                    }
                    wareHoseBtn.setText(NO_WARE_HOSE);
                } else {
                    wareHoseBtn.setText(WARE_HOSE);
                    shelvesBtn.setText(SHELVES);
                }
            } else {
                if (prosperProduct.isAgentStatus()) {
                    if (prosperProduct.isShelvesStatus()) {
                        shelvesBtn.setText(NO_SHELVES);
                    } else {
                        shelvesBtn.setText(SHELVES);
                    }
                } else {
                    shelvesBtn.setText(SHELVES);
                }
            }
        }

    }

    @Click
    public void productLibraryClick() {
        GoodsManagerActivity.startActivity(this);
    }

    /**
     * Master-distribution goods open the master-goods consult flow; all other goods open the
     * shop-goods consult.
     */
    @Click
    public void consulteClick() {
        if (prosperProduct == null) {
            ToastUtil.showCenter(this, "商品获取失败,请重试");
            return;
        }

        if (prosperProduct.isMasterDistributionGoods()) {
            ConsultTransitActivity.startActivityMasterGoods(this, prosperProduct);
        } else {
            ConsultTransitActivity.startActivityShopGoodsConsult(this, prosperProduct);
        }
    }

    /**
     * Acts only in distribution mode. The button label chooses between deleting the item by item
     * id and stocking it by product id and aid.
     */
    @Click
    public void wareHoseClick() {
        if (prosperProduct != null && isDistribution) {
            if (NO_WARE_HOSE.equals(wareHoseBtn.getText().toString())) {
                goodsDeleteRestTask(WARE_HOUSE_CANCEL_TASK_ID);
            } else {
                wpStorageRestTask(WARE_HOUSE_TASK_ID);
            }

        }
    }

    @Click
    public void shelvesClick() {
        if (prosperProduct != null) {
            if (isDistribution) {
                // When the product is not stocked, only the shelve label starts a direct
                // stock-and-shelve; for example, the labels stock-in and shelve send
                // WP_SHELVES_TASK_ID. When it is stocked, the shelves label toggles between
                // take-off and shelve.
                if (WARE_HOSE.equals(wareHoseBtn.getText().toString())) {
                    if (SHELVES.equals(shelvesBtn.getText().toString())) {
                        wpDirectShelvesRestTask(WP_SHELVES_TASK_ID);
                    }
                } else {
                    if (NO_SHELVES.equals(shelvesBtn.getText().toString())) {
                        shelvesCancelRestTask(SHELVES_CANCEL_TASK_ID);
                    } else {
                        shelvesRestTask(SHELVES_TASK_ID);
                    }
                }
            } else {
                if (prosperProduct.isAgentStatus() && !prosperProduct.isShelvesStatus()) {//代销，代销模式下代销商品未上架
                    shelvesRestTaskMasterGoods(MASTER_SHELVES_TASK_ID);
                } else if (prosperProduct.isAgentStatus() && prosperProduct.isShelvesStatus()) {//代销，代销模式下代销商品已上架
                    shelvesRestTaskCancelMasterdGoods(MASTER_SHELVES_CANCEL_TASK_ID);
                } else {//两步操作
                    // Only this branch opens the dialog here; refreshUI dismisses it.
                    showProgressDialog();
                    storeShelvesRestTaskMasterGoods(MASTER_STORE_SHELVES_TASK_ID);
                }
            }
        }
    }

    /**
     * Sends the product id and aid rather than wk_itemid, which is set only once a stock or shelve
     * reply arrives.
     */
    private void wpDirectShelvesRestTask(int taskId) {
        FoundRestUsage.wpDirectShelves(taskId, getIdentification(), this, prosperProduct.getId(), prosperProduct.getAid(), vdAdType, vdAdId);
    }

    private void wpStorageRestTask(int taskId) {
        FoundRestUsage.wpStorage(taskId, getIdentification(), this, prosperProduct.getId(), prosperProduct.getAid());
    }

    private void goodsDeleteRestTask(int taskId) {
        GoodsRestUsage.delete(taskId, getIdentification(), this, prosperProduct.getWk_itemid());
    }

    private void shelvesRestTaskCancelMasterdGoods(int taskId) {
        GoodsRestUsage.downShelves(taskId, getIdentification(), this, prosperProduct.getWk_itemid());
    }

    private void shelvesRestTaskMasterGoods(int taskId) {
        GoodsRestUsage.upShelves(taskId, getIdentification(), this, prosperProduct.getWk_itemid());
    }

    /**
     * masterShopId comes from the master/partner starter; the other starters leave it null.
     */
    private void storeShelvesRestTaskMasterGoods(int taskId) {
        GoodsRestUsage.upShelvesMasterGoods(taskId, getIdentification(), this, masterShopId, prosperProduct.getWk_itemid());
    }

    private void shelvesCancelRestTask(int taskId) {
        GoodsRestUsage.downShelves(taskId, getIdentification(), this, prosperProduct.getWk_itemid());
    }

    private void shelvesRestTask(int taskId) {
        GoodsRestUsage.upShelves(taskId, getIdentification(), this, prosperProduct.getWk_itemid(), vdAdType, vdAdId);
    }


    /**
     * A shelved product (approve status in distribution mode, shelves status otherwise) is shared
     * directly with checkPlatform, which is then cleared. Otherwise indirectShare runs with a
     * callback to this activity.
     */
    private void share() {
        if (prosperProduct != null) {
            if (isDistribution) {
                if (prosperProduct.isApproveStatus()) {
                    ShareUtil.directShare(this, checkPlatform, prosperProduct);
                    checkPlatform = null;
                } else {
                    ShareUtil.indirectShare(this, new IndirectShareCallback(this));
                }
            } else {
                if (prosperProduct.isShelvesStatus()) {
                    ShareUtil.directShare(this, checkPlatform, prosperProduct);
                    checkPlatform = null;
                } else {
                    ShareUtil.indirectShare(this, new IndirectShareCallback(this));
                }
            }
        }


    }

    @Click
    public void shareClick() {
        if (prosperProduct != null) {
            share();
        }

    }

    /**
     * aid identifies the shop to open; an empty aid only shows a toast.
     */
    @Click
    public void goToShopClick() {
        if (prosperProduct != null) {
            if (Util.isEmpty(prosperProduct.getAid())) {
                ToastUtil.showCenter(this, "Aid为空");
            } else {
                BusinessShopActivity.startActivity(this, prosperProduct.getAid());
            }
        }
    }

    @Click
    public void closeClick() {
        finish();
    }

    /**
     * Steps back through web history first and shows the close button so the user can still leave
     * in one tap; with no history left, the screen closes.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void backClick(View v) {
        back();
    }

    /**
     * Routes the back key's down event to back so it follows web history too; the key-up event
     * goes to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
