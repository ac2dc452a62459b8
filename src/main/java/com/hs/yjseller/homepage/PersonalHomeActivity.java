/*
 * Runs a shop's personal home page. The page has a header with the avatar, counters and a pop-down
 * explanation, a horizontal strip of recommended goods, and a pull-to-refresh grid of goods that
 * is either grouped by category or flat. initUI checks the shop id, builds the header rows, and
 * asks for the recommended goods and the first page of categories. That first category-list answer
 * picks the adapter and installs the grid, then requestRefresh fans out the detail, description
 * and goods requests. The shop detail answer leads to a relation query, and initShopDetail then
 * adapts buttons and counters to that relation. Every network answer comes back through refreshUI
 * keyed by task ID, and the isRequest flags plus the page counters are shared with the scroll and
 * refresh listener classes.
 */
package com.hs.yjseller.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.PersonHomeAdapter;
import com.hs.yjseller.adapters.PersonHomeCategoryGoodsAdapter;
import com.hs.yjseller.adapters.PersonHomeRecommendGoodsAdapter;
import com.hs.yjseller.adapters.PersonHomeUnCategoryGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopPersonalDesc;
import com.hs.yjseller.homepage.task.LoadShopRelationsTask;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.HorizontalListView.HorizontalListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Iterator;
import java.util.List;

public class PersonalHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra under which startActivity stores the shop id and initVariable reads it back.
     */
    private static final String EXTRA_SHOP_ID_KEY = "shopId";
    /**
     * Id of the shop being shown. It is read from the intent, may be replaced by segue in initUI,
     * and must be non-empty or the screen closes at once.
     */
    String shopId;
    /**
     * Detail of the shown shop. It stays null until the SHOP_DETAIL answer arrives, and the
     * request helpers keep the raw shopId until then.
     */
    Shop shopDetail;
    PullToRefreshHeaderGridView pullToRefreshHeaderGridView;
    private LinearLayout bottomLinLay;
    private View shopHeaderView;
    private ImageView headerBgImgView;
    private CircleImageView headerImgView;
    private TextView shopNickNameTxtView;
    private TextView introTxtView;
    private LinearLayout nameLinLay;
    private TextView contributionNumTextView;
    private TextView partnerNumTextView;
    private TextView sellNumTextView;
    private RelativeLayout contributionReLay, partnerReLay, sellReLay;
    private TextView authDescTxtView;
    TextView explanationTxtView;
    private TextView hayaShiBtn;
    private TextView whisperBtn;
    private RelativeLayout goodsRecommendReLay;
    private RelativeLayout headerContentReLay;
    private RelativeLayout headerTmpReLay;
    private CircleImageView headerTmpImgView;
    private ImageView phoneImgView;
    private ImageView chatImgView;
    /**
     * Target height in pixels of the explanation text animation. initUI sets it to 40 dp.
     */
    private int explanationHeight;
    /**
     * Counter row clicked last. executeExplViewAnim compares the new click against it to decide
     * between toggling and opening.
     */
    private View currClickAnimView;
    /**
     * Guard checked before any alpha or height animation starts. While it is true, new animation
     * requests are ignored.
     */
    boolean isAniming;
    private LinearLayout headerBtnsLinLay;
    ImageView iconTriangleImgView;
    private ImageView bgImgView;
    private ImageView bgTmpImgView;
    private HorizontalListView goodsRecommendListview;
    /**
     * Text templates for the explanation line. onClick fills their placeholders; when this is null
     * the line is set to an empty string.
     */
    private ShopPersonalDesc shopPersonalDesc;

    /**
     * Grid adapter. It is created once, in the first successful category-list answer, and its
     * concrete type decides the column count and how goods answers are merged. It is null before
     * that answer.
     */
    PersonHomeAdapter personHomeAdapter;
    PersonHomeRecommendGoodsAdapter personHomeRecommendGoodsAdapter;
    private PersonHomeAdapter personHomeUncategoryGoodsAdapter;
    private View goodsSaleHeaderView;
    private LinearLayout sellGoodsNumLinLay;
    private TextView sellGoodsNumTxtView, sellGoodsNumTmpTxtView;
    private LinearLayout sellGoodsNumTmpLinLay;
    private View recommendHeaderView;
    boolean isHorizontallScroll;
    /**
     * Read by the category-goods handler: only when this is false does the handler chain the next
     * category or uncategorized request on its own.
     */
    boolean isScrolling;
    //最小的手指坐标滑动值
    private final int MIN_DISTANCE_X_HORIZ_LIST_VIEW = 30;
    private final int MIN_DISTANCE_Y_HORIZ_LIST_VIEW = 40;
    /**
     * Page size used to tell whether the recommended strip has received a full page, which is when
     * its scroll width is extended.
     */
    private final int RECOMMEND_GOODS_ONE_PAGE_COUNT = 10;

    /**
     * When true, a GOODS_LIST answer clears the flat list before it appends, so a refresh replaces
     * the goods instead of adding to them.
     */
    boolean isPullDownToRefresh;
    /**
     * Placeholder in the partner description that onClick replaces with the partner count.
     */
    private final String REPLACE_PARTNER_STR = "{partner_num}";
    /**
     * Placeholder in the contribution and sales descriptions that onClick replaces with a role
     * word.
     */
    private final String REPLACE_SELL_NAME_STR = "{name}";
    /**
     * Scale limits for the avatars while scrolling: 1.0 at rest, shrinking linearly to 0.75.
     */
    private final float MIN_HEADER_IMG_SIZE_SCALE = 0.75f;
    private final float MAX_HEADER_IMG_SIZE_SCALE = 1.0f;
    /**
     * Becomes true once the loaded category list holds as many entries as category_sum reports. It
     * stops remedy fetches of further category pages.
     */
    private boolean isCategoryListLoadingEnd;
    // 大分类加载
    private final int SHOP_CATEGORY_LIST_TASK_ID = 1001;
    //大V店铺用户详细信息
    private final int SHOP_DETAIL_TASK_ID = 1002;
    //大V店铺与老板关系查询任务ID
    private final int SHOP_RELATION_TASK_ID = 1003;
    //大V的翻译文本
    private final int PERSONAL_DESC_TASK_ID = 1004;
    //大V的推荐商品
    private final int RECOMMEND_GOODS_LIST_TASK_ID = 1005;
    //商品加载（分类）
    private final int CATEGORY_GOODS_LIST_TASK_ID = 1006;
    //商品加载（未分类）
    private final int GOODS_LIST_TASK_ID = 1007;
    private final int APPLY_MASTER_TASK_ID = 1008;
    //上架师傅所有商品
    private final int SYNC_MASTER_GOODS_TASK_ID = 1009;
    /**
     * Incremented on each empty category or uncategorized page. Because the threshold is 1, it is
     * reset to 0 in the same step, so an empty page is skipped at once. requestGoods only starts a
     * request while it is below 1.
     */
    int mRepeatRequestCount = 0;
    /**
     * Running count of categories whose goods page came back empty.
     */
    int mFailedCategoryItem = 0;
    /**
     * Empty categories within the current category-list page. Two or more, once that page is used
     * up, trigger a fetch of the next category page. It is reset on every category-list answer.
     */
    private int mOnePageFailedCategoryItem = 0;
    /**
     * Uncategorized pages that came back empty. It is subtracted from mUnCategoryPageNum so the
     * first non-empty uncategorized page can still be recognised and labelled.
     */
    private int mFailedUnCategoryItem = 0;
    /**
     * Number of categories requested per category-list page. Category goods are also requested 4
     * per category.
     */
    int mCategoryLimit = 4;
    /**
     * Next category-list page to fetch. It starts at 1 and grows by one per non-empty page, so
     * (mCategoryIndex - 2) * mCategoryLimit is the list index of the first category on the newest
     * loaded page.
     */
    int mCategoryIndex = 1;
    /**
     * True until the first category-list answer with a category sum. It makes adapter creation,
     * grid setup and the initial refresh happen once.
     */
    private boolean isOpening = true;
    /**
     * Records whether the last shelve-all request left out special goods. The sync handler and the
     * success dialog read it.
     */
    private boolean isContinueShelves = false;

    /**
     * 1-based position, in the loaded category list, of the category whose goods are requested
     * next. A value of 3 means categoryLists.get(2).
     */
    public int mCategoryPageNum;
    /**
     * Page number for uncategorized goods, 4 per page. It starts at 1 after requestRefresh.
     */
    public int mUnCategoryPageNum;
    /**
     * Number of uncategorized pages, computed as the total result count divided by 4 and rounded
     * up.
     */
    public int mTotalUnCategoryCount;
    /* 推荐商品页码 */
    public int mRecommendPageNum;
    /**
     * Total number of categories, parsed from category_sum in each category-list answer.
     */
    public int mTotalCategoryCount;

    /**
     * In-flight guards. requestCategoryGoods and the other helpers set them, and the matching
     * answer clears them. isRemedyRequest marks a request the answer handler chained itself, which
     * stops requestGoods from sending a duplicate.
     */
    boolean isRequestCategoryLists, isRequestRecommendGoods, isRequestCategoryGoods, isRequestUnCategoryGoods, isRemedyRequest;
    /**
     * True once the goods of the last category have been handled. After that, CATEGORY_GOODS_LIST
     * answers are read as uncategorized pages.
     */
    boolean isCategoryGoodsLoadingEnd;
    boolean isUnCategoryGoodsLoadingEnd;
    /**
     * Relation code from the relation task. switchViewState(int) and chatClick pass it to
     * Shop.getShopRelation.
     */
    private int relationType;

    /**
     * Opens this screen for one shop and puts the id under EXTRA_SHOP_ID_KEY.
     */
    public static void startActivity(Context context, String shopId) {
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra(EXTRA_SHOP_ID_KEY, shopId);
        context.startActivity(intent);
    }


    /**
     * The order matters: the shop id and the views must exist before initUI builds headers and
     * sends requests that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home);
        initVariable();
        findViewById();
        initUI();
    }

    /**
     * Copies the shop id from the launching intent. initUI may still replace it from segue.
     */
    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getStringExtra(EXTRA_SHOP_ID_KEY);
        }

    }


    /**
     * Binds the views of the activity layout that sit outside the grid headers: the zoom
     * background, the sticky top bar, the sticky sale counter and the chat and phone icons. It
     * also registers the click listeners.
     */
    private void findViewById() {
        pullToRefreshHeaderGridView = (PullToRefreshHeaderGridView) findViewById(R.id.shop_goods_pulltorefresh_headergridview);
        bottomLinLay = (LinearLayout) findViewById(R.id.bottom_linlay);
        bgImgView = (ImageView) findViewById(R.id.header_bg_imgview);
        bgTmpImgView = (ImageView) findViewById(R.id.header_tmp_bg_imgview);
        sellGoodsNumTmpTxtView = (TextView) findViewById(R.id.sell_txt);
        sellGoodsNumTmpLinLay = (LinearLayout) findViewById(R.id.sell_lin);
        headerTmpReLay = (RelativeLayout) findViewById(R.id.header_tmp_relay);
        headerTmpImgView = (CircleImageView) findViewById(R.id.header_tmp_imgview);
        chatImgView = (ImageView) findViewById(R.id.chat_imgview);
        phoneImgView = (ImageView) findViewById(R.id.phone_imgview);
        bottomLinLay.setOnClickListener(this);
        chatImgView.setOnClickListener(this);
        phoneImgView.setOnClickListener(this);

    }

    /**
     * Request codes for screens started from this page or its adapters. onActivityResult uses them
     * to merge the returned changes into the grid.
     */
    public static final int GOODS_DETAIL_REQUEST_CODE = 101;
    public static final int NAME_AUTH_REQUEST_CODE = 102;
    public static final int MORE_GOODS_REQUEST_CODE = 103;

    /**
     * Merges results from child screens into the grid without reloading it. Goods detail changes
     * one product's status, real-name auth resumes shelving, and the more-goods screen toggles the
     * shelve state of the products it returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // When the current user owns the shown shop, a product that came back off the shelves
            // is removed. For any other shop, the matching product's agent, status and shelves
            // values are copied from the result.
            case GOODS_DETAIL_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    MarketProduct marketProduct = (MarketProduct) data.getSerializableExtra("marketProduct");
                    if (marketProduct == null) {
                        break;
                    }
                    if (personHomeAdapter != null) {
                        int count = personHomeAdapter.getCount();
                        for (int position = 0; position < count; position++) {
                            // In the category adapter each row is a CategoryInfo, so the product
                            // is searched inside that category's product list.
                            if (personHomeAdapter instanceof PersonHomeCategoryGoodsAdapter) {//分类商品
                                CategoryInfo categoryInfo = (CategoryInfo) personHomeAdapter
                                        .getDataList().get(position);
                                if (categoryInfo == null) {
                                    continue;
                                }
                                List<MarketProduct> marketProducts = categoryInfo.getMarketProducts();
                                for (MarketProduct item : marketProducts) {
                                    if (item == null) {
                                        continue;
                                    }
                                    // Own shop means the logged-in shop id is non-empty and equal
                                    // to the shown shopId.
                                    if (!Util.isEmpty(VkerApplication.getInstance().getShop().getShop_id()) && VkerApplication.getInstance().getShop().getShop_id().equals(shopId)) {//我的店铺
                                        if (!Util.isEmpty(item.getWk_itemid()) && item.getWk_itemid().equals(marketProduct.getWk_itemid())) {//是我的商品
                                            if (!marketProduct.isShelvesStatus()) {
                                                // The break right after remove leaves the for-each
                                                // at once, so its iterator never advances over the
                                                // changed list, which would throw
                                                // ConcurrentModificationException. It only ends the
                                                // inner loop, so later categories are still scanned.
                                                marketProducts.remove(item);
                                                personHomeAdapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    } else {//别人店铺||大盘
                                        // Matched by master goods id, because another shop's copy
                                        // of a product shares that id with the source product.
                                        if (!Util.isEmpty(item.getMaster_goods_id()) && item.getMaster_goods_id().equals(marketProduct.getMaster_goods_id())) {
                                            item.setAgent_status(marketProduct.getAgent_status());
                                            item.setStatus(marketProduct.getStatus());
                                            item.setShelves(marketProduct.getShelves());
                                            personHomeAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            } else if (personHomeAdapter instanceof PersonHomeUnCategoryGoodsAdapter) {//未分类商品
                                // The flat adapter holds MarketProduct items directly, so
                                // getItem(position) is the product itself.
                                MarketProduct item = (MarketProduct) personHomeAdapter
                                        .getItem(position);
                                if (item == null) {
                                    continue;
                                }
                                if (!Util.isEmpty(VkerApplication.getInstance().getShop().getShop_id()) && VkerApplication.getInstance().getShop().getShop_id().equals(shopId)) {//我的店铺
                                    if (!Util.isEmpty(item.getWk_itemid()) && item.getWk_itemid().equals(marketProduct.getWk_itemid())) {//是我的商品
                                        if (!marketProduct.isShelvesStatus()) {
                                            // The break leaves the position loop as well, so the
                                            // count read before the loop is not used on the
                                            // shorter list.
                                            personHomeAdapter.getDataList().remove(item);
                                            personHomeAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                } else {//别人店铺||大盘
                                    if (!Util.isEmpty(item.getMaster_goods_id()) && item.getMaster_goods_id().equals(marketProduct.getMaster_goods_id())) {
                                        item.setAgent_status(marketProduct.getAgent_status());
                                        item.setStatus(marketProduct.getStatus());
                                        item.setShelves(marketProduct.getShelves());
                                        personHomeAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // After real-name auth succeeds, the adapter is asked to repeat its pending shelve
            // request. If it reports there is none, every master good is shelved. On cancel, the
            // pending request is dropped.
            case NAME_AUTH_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (!personHomeAdapter.reRequestShelves()) {
                        requestShelvesAllGoods();
                    }
                } else {
                    personHomeAdapter.clearRequest();
                }
                break;
            // Only for the category layout with relation code 1. Each product returned by the
            // more-goods screen is found by id in every category and toggled: if it was agent and
            // shelved it becomes unshelved, otherwise it becomes agent and shelved.
            case MORE_GOODS_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (personHomeAdapter instanceof PersonHomeCategoryGoodsAdapter && 1 == relationType) {
                        PersonHomeCategoryGoodsAdapter categoryGoodsAdapter = (PersonHomeCategoryGoodsAdapter) personHomeAdapter;
                        List<MarketProduct> marketProductList = (List<MarketProduct>) data.getSerializableExtra("marketProduct");
                        if (marketProductList != null && categoryGoodsAdapter != null) {
                            for (MarketProduct innerMarketProduct : marketProductList) {
                                String innerId = innerMarketProduct.getId();
                                if (Util.isEmpty(innerId)) {
                                    continue;
                                }
                                for (CategoryInfo categoryInfo : categoryGoodsAdapter.getDataList()) {
                                    if (categoryInfo == null) {
                                        continue;
                                    }
                                    List<MarketProduct> marketProducts = categoryInfo.getMarketProducts();
                                    for (MarketProduct item : marketProducts) {
                                        if (item == null) {
                                            continue;
                                        }
                                        if (innerId.equals(item.getId())) {//用ID
                                            if (item.isAgentStatus() && item.isShelvesStatus()) {
                                                item.setNoShelvesStatus();
                                            } else {
                                                item.setAgentStatus();
                                                item.setShelvesStatus();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    personHomeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * segue (held by the base activity) can override the intent's shop id. The headers are added
     * in order, shop header first and recommend strip second, and then the first category page is
     * requested. The result of that request chooses the grid layout.
     */
    @Override
    public void initUI() {
        if (null != segue) {
            if (!Util.isEmpty(segue.getShop_id())) {
                this.shopId = segue.getShop_id();
            }
        }
        if (Util.isEmpty(shopId)) {
            ToastUtil.showCenter(this, "shopId为空");
            finish();
        } else {
            showProgressDialog();
            explanationHeight = DensityUtil.dp2px(this, 40);
            initReceiver();
            initHeaderView();
            initRecommendView();
            requestCategoryList();
            L.v("---------------加载请求分类列表-------->" + mCategoryIndex);
        }
    }

    /**
     * Single callback for every task started here. Each case also clears its in-flight flag so a
     * later scroll or refresh can send the next request.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            //加载分类列表
            case SHOP_CATEGORY_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj;
                    responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getData_list() != null && !Util.isEmpty(responseObj.getCategory_sum())) {
                        mTotalCategoryCount = Integer.parseInt(responseObj
                                .getCategory_sum());
                        if (responseObj.getData_list().size() > 0) {
                            if (isOpening) {
                                personHomeAdapter = new PersonHomeCategoryGoodsAdapter(
                                        this);
                                ((PersonHomeCategoryGoodsAdapter) personHomeAdapter).setTotalCategoryCount(mTotalCategoryCount);
                            }
                            ((PersonHomeCategoryGoodsAdapter) personHomeAdapter)
                                    .getCategoryLists().addAll(
                                            responseObj.getData_list());
                            // Advances to the next category-list page. After the first page
                            // mCategoryIndex is 2, so requestGoods reads the new page's first
                            // category at index (2 - 2) * 4 = 0.
                            mCategoryIndex++;
                            pageNum++;
                            // Later pages start goods loading for their categories here. On the
                            // opening answer, requestRefresh below sends the first goods request
                            // instead.
                            if (!isOpening) {
                                requestGoods();
                            }
                            // For example, with a sum of 10, loading ends after the third page,
                            // when the list reaches 4 + 4 + 2 entries.
                            if (((PersonHomeCategoryGoodsAdapter) personHomeAdapter).getCategoryLists().size() == mTotalCategoryCount) {
                                L.v("------分类列表加载完成，总分类数----------->" + mTotalCategoryCount);
                                isCategoryListLoadingEnd = true;
                            }
                        } else {
                            if (isOpening) {
                                personHomeAdapter = new PersonHomeUnCategoryGoodsAdapter(
                                        this);
                                initGoodsSaleView();
                            }
                        }
                        // Grid setup and the first full refresh happen only for the opening
                        // answer. They need personHomeAdapter, which was created just above.
                        if (isOpening) {
                            initGridView(personHomeAdapter);
                            requestRefresh();
                            isOpening = false;
                        }
                    }
                }
                // These resets run even when the request failed, so a failed page does not block
                // later category-list requests.
                mOnePageFailedCategoryItem = 0;
                isRequestCategoryLists = false;
                pullToRefreshHeaderGridView.onRefreshComplete();
                break;
            // The relation query needs the detail's own shop id, so it is chained here instead of
            // being sent along with the other refresh requests.
            case SHOP_DETAIL_TASK_ID:
                if (msg.getIsSuccess()) {
                    shopDetail = (Shop) msg.getObj();
                    if (shopDetail != null) {
                        requestShopRelation(shopDetail.getShop_id());
                    }
                }
                break;
            case SHOP_RELATION_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The result object is unboxed to an int relation code and used at once to
                    // fill the header.
                    relationType = (int) msg.getObj();
                    initShopDetail(relationType);
                }
                break;
            case PERSONAL_DESC_TASK_ID:
                if (msg.getIsSuccess()) {
                    shopPersonalDesc = (ShopPersonalDesc) msg.getObj();
                }
                break;
            // The recommended container stays hidden until a page with items arrives. Items are
            // appended, and the page counter only advances on a non-empty page.
            case RECOMMEND_GOODS_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getData_lists() != null && responseObj.getData_lists().size() > 0) {
                        goodsRecommendReLay.setVisibility(View.VISIBLE);
                        personHomeRecommendGoodsAdapter.getDataList().addAll(responseObj.getData_lists());
                        int count = personHomeRecommendGoodsAdapter.getCount();
                        // When a full page has arrived, the strip's scroll width is widened to fit
                        // the items. With 10 items on page 1 it becomes dp2px(140 + (10 - 7) * 141
                        // + 7) = dp2px(570). The first request goes out with page 0, so the first
                        // non-empty answer passes this check.
                        if (count >= mRecommendPageNum * RECOMMEND_GOODS_ONE_PAGE_COUNT) {
                            goodsRecommendListview.setmTotalX(DensityUtil.dp2px(this, 140 + ((count - 7) * 141) + 7));
                        }
                        personHomeRecommendGoodsAdapter.notifyDataSetChanged();
                        mRecommendPageNum++;
                    }
                }
                isRequestRecommendGoods = false;
                break;
            // Both category and uncategorized goods requests use this task ID. While categories
            // remain, the answer is read as the goods of category mCategoryPageNum; after that it
            // is read as an uncategorized page.
            case CATEGORY_GOODS_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (mTotalCategoryCount >= mCategoryPageNum && mTotalCategoryCount != 0 && !isCategoryGoodsLoadingEnd) {
                        if (responseObj != null && responseObj.getData_lists() != null) {
                            List<CategoryInfo> categoryLists = ((PersonHomeCategoryGoodsAdapter) personHomeAdapter).getCategoryLists();
                            if (categoryLists.size() > 0 && responseObj.getData_lists().size() > 0) {
                                // mCategoryPageNum is 1-based, so category 1 is
                                // categoryLists.get(0). A copy carries the category's name and id,
                                // the result total as goods_sum, and the first products.
                                CategoryInfo categoryInfo = categoryLists.get(mCategoryPageNum - 1);
                                CategoryInfo loadCategory = new CategoryInfo();
                                loadCategory.setCategory_name(categoryInfo.getCategory_name());
                                loadCategory.setCategory_id(categoryInfo.getCategory_id());
                                loadCategory.setGoods_sum("" + responseObj.getTotal_results());
                                loadCategory.getMarketProducts().addAll(responseObj.getData_lists());
                                personHomeAdapter.getDataList().add(loadCategory);
                                // When the last category arrives and the user is not scrolling,
                                // the first uncategorized page is requested at once. The break
                                // leaves the whole switch, so the tail resets are skipped:
                                // isRemedyRequest stays true and the progress dialog stays up
                                // until that request is answered.
                                if (mCategoryPageNum == mTotalCategoryCount) {
                                    isCategoryGoodsLoadingEnd = true;
                                    L.v("-------分类商品请求结束，总共分类数目为---->" + mCategoryPageNum);
                                    if (!isScrolling) {
                                        L.v("---------------补偿请求-------未分类数-------->" + mUnCategoryPageNum + "-----请求次数--->" + mRepeatRequestCount);
                                        isRemedyRequest = true;
                                        requestUnCategoryGoods();
                                        isRequestCategoryGoods = false;
                                        break;
                                    }
                                } else {
                                    mCategoryPageNum += 1;
                                }
                                personHomeAdapter.notifyDataSetChanged();
                                L.v("----------personHome------------->" + personHomeAdapter.getDataList().size());
                            } else {
                                // An empty category is skipped at once, because the counter
                                // reaches the threshold of 1 on its first increment.
                                mRepeatRequestCount++;
                                if (mRepeatRequestCount >= 1) {
                                    mRepeatRequestCount = 0;
                                    // If the empty category was the last one, category loading
                                    // ends and uncategorized loading is chained here, the same as
                                    // after a non-empty last category.
                                    if (mCategoryPageNum == mTotalCategoryCount) {
                                        isCategoryGoodsLoadingEnd = true;
                                        L.v("-------请求" + mCategoryPageNum + "失败，分类商品请求结束，总共分类数目为---->" + mCategoryPageNum);
                                        if (!isScrolling) {
                                            L.v("---------------补偿请求-------未分类数-------->" + mUnCategoryPageNum + "-----请求次数--->" + mRepeatRequestCount);
                                            isRemedyRequest = true;
                                            requestUnCategoryGoods();
                                            isRequestCategoryGoods = false;
                                            mFailedCategoryItem++;
                                            mOnePageFailedCategoryItem++;
                                            break;
                                        }
                                    } else {
                                        // Moves past the empty category. The follow-up is only
                                        // chained when the user is not scrolling and the next
                                        // position lies within loaded pages. For example, with
                                        // mCategoryIndex 3 and limit 4, positions up to 8 qualify.
                                        mCategoryPageNum += 1;
                                        L.v("-------请求" + (mCategoryPageNum - 1) + "失败------下一个加载---->" + mCategoryPageNum);
                                        if (!isScrolling && mCategoryPageNum <= ((mCategoryIndex - 1) * mCategoryLimit)) {
                                            isRequestCategoryGoods = false;
                                            isRemedyRequest = true;
                                            mFailedCategoryItem++;
                                            mOnePageFailedCategoryItem++;
                                            // The next position may already be past the loaded
                                            // list. In that case no goods request is sent, and
                                            // only the category-list check below can move loading
                                            // on.
                                            if ((mCategoryPageNum - 1) < categoryLists.size()) {
                                                L.v("---------------补偿请求-------分类数-------->" + mCategoryPageNum + "-----请求次数--->" + mRepeatRequestCount);
                                                requestCategoryGoods(categoryLists.get(mCategoryPageNum - 1).getCategory_id());
                                            }

                                            // The current page counts as used up when the
                                            // remaining window runs past the list. For example,
                                            // position 3, limit 4 and 4 loaded categories give 3 +
                                            // 3 = 6 > 4.
                                            boolean isExhaustedCategoryLists = (mCategoryPageNum + mCategoryLimit - 1) > categoryLists.size();
                                            if (mOnePageFailedCategoryItem >= 2 && !isCategoryGoodsLoadingEnd && !isCategoryListLoadingEnd && isExhaustedCategoryLists) {
                                                if (!isRequestCategoryLists) {
                                                    requestCategoryList();
                                                    L.v("---------------补偿请求分类列表-------->" + mCategoryIndex);
                                                }
                                            }
                                            // The break skips the tail resets, so the chained
                                            // request keeps isRequestCategoryGoods and
                                            // isRemedyRequest set until its own answer arrives.
                                            break;
                                        }
                                    }
                                    // Reached when scrolling, or when the next position is beyond
                                    // loaded pages. The failure is counted and no follow-up is
                                    // sent from this branch.
                                    mFailedCategoryItem++;
                                    mOnePageFailedCategoryItem++;
                                }
                            }
                            // The same used-up check with an offset of 2, since mCategoryPageNum
                            // has already been advanced. For example, position 4, limit 4 and size
                            // 4 give 4 + 2 = 6 > 4, which asks for the next category page once two
                            // categories on it were empty.
                            boolean isExhaustedCategoryLists = (mCategoryPageNum + mCategoryLimit - 2) > categoryLists.size();
                            if (mOnePageFailedCategoryItem >= 2 && !isCategoryGoodsLoadingEnd && isExhaustedCategoryLists && !isCategoryListLoadingEnd) {
                                if (!isRequestCategoryLists) {
                                    requestCategoryList();
                                    L.v("---------------补偿请求分类列表-------->" + mCategoryIndex);
                                }
                            }
                        }
                    } else {
                        // The first non-empty uncategorized page is recognised when every category
                        // is done and the page number minus the empty pages equals 1. Only this
                        // page computes the page total and gets the labelled "更多" block with the
                        // result count.
                        if (mTotalCategoryCount == mCategoryPageNum && (mUnCategoryPageNum - mFailedUnCategoryItem) == 1 && isCategoryGoodsLoadingEnd) {
                            if (responseObj != null && responseObj.getData_lists() != null) {

                                // Page total is the result count divided by 4, rounded up. For
                                // example, 10 results give 10 / 4 = 2 with remainder 2, so 3
                                // pages.
                                if ((responseObj.getTotal_results()) % 4 == 0) {
                                    mTotalUnCategoryCount = (responseObj.getTotal_results()) / 4;
                                } else {
                                    mTotalUnCategoryCount = (responseObj.getTotal_results()) / 4 + 1;
                                }


                                L.v("----------未分类的页数--------->" + mTotalUnCategoryCount);
                                if (responseObj.getData_lists().size() > 0) {
                                    CategoryInfo loadCategory = new CategoryInfo();
                                    loadCategory.setCategory_name("更多");
                                    loadCategory.setGoods_sum("" + responseObj.getTotal_results());
                                    loadCategory.getMarketProducts().addAll(responseObj.getData_lists());
                                    personHomeAdapter.getDataList().add(loadCategory);
                                    if (mUnCategoryPageNum == mTotalUnCategoryCount) {
                                        L.v("-------未分类商品请求结束，总未分类数目为---->" + mUnCategoryPageNum);
                                        isUnCategoryGoodsLoadingEnd = true;
                                        dismissProgressDialog();
                                    } else {
                                        mUnCategoryPageNum += 1;
                                    }
                                    personHomeAdapter.notifyDataSetChanged();
                                    L.v("----------personHome------------->" + personHomeAdapter.getDataList().size());
                                } else {
                                    mRepeatRequestCount++;
                                    if (mRepeatRequestCount >= 1) {
                                        mRepeatRequestCount = 0;
                                        // A total of zero also ends loading, because no later page
                                        // would ever equal it.
                                        if (mUnCategoryPageNum == mTotalUnCategoryCount || mTotalUnCategoryCount == 0) {
                                            isUnCategoryGoodsLoadingEnd = true;
                                            if (mTotalUnCategoryCount==0){
                                                L.v("-------未分类商品请求结束，总未分类数目为---->" + mTotalUnCategoryCount);
                                            }else {
                                                L.v("-------未分类商品请求结束，总未分类数目为---->" + mUnCategoryPageNum);
                                            }

                                            dismissProgressDialog();
                                        } else {


                                            mUnCategoryPageNum += 1;
                                            L.v("-------请求" + (mUnCategoryPageNum - 1) + "失败------下一个加载未分类---->" + mUnCategoryPageNum);
                                        }
                                        mFailedUnCategoryItem++;
                                    }
                                }
                            }
                        } else {
                            // Later uncategorized pages are appended as unnamed blocks of up to 4
                            // products each, until the page number reaches the computed total.
                            if (responseObj != null && responseObj.getData_lists() != null) {
                                if (responseObj.getData_lists().size() > 0) {
                                    CategoryInfo loadCategory = new CategoryInfo();
                                    loadCategory.getMarketProducts().addAll(responseObj.getData_lists());
                                    personHomeAdapter.getDataList().add(loadCategory);
                                    if (mUnCategoryPageNum == mTotalUnCategoryCount) {
                                        isUnCategoryGoodsLoadingEnd = true;
                                        L.v("-------未分类商品请求结束，总未分类数目为---->" + mUnCategoryPageNum);
                                        dismissProgressDialog();
                                    } else {
                                        mUnCategoryPageNum += 1;
                                    }
                                    personHomeAdapter.notifyDataSetChanged();
                                    L.v("----------personHome------------->" + personHomeAdapter.getDataList().size());
                                } else {
                                    mRepeatRequestCount++;
                                    if (mRepeatRequestCount >= 1) {
                                        mRepeatRequestCount = 0;
                                        if (mUnCategoryPageNum == mTotalUnCategoryCount) {
                                            isUnCategoryGoodsLoadingEnd = true;
                                        } else {
                                            mUnCategoryPageNum += 1;

                                        }
                                        mFailedUnCategoryItem++;
                                        L.v("-------请求失败------下一个加载未分类---->" + mUnCategoryPageNum);

                                    }

                                }
                            }
                        }
                    }
                }
                // Normal end of a goods answer: the refresh spinner stops, all goods in-flight
                // flags are cleared, and the dialog is dismissed.
                pullToRefreshHeaderGridView.onRefreshComplete();
                isRemedyRequest = false;
                isRequestCategoryGoods = false;
                isRequestUnCategoryGoods = false;
                dismissProgressDialog();
                break;
            // Flat-layout goods. The total is written both to the sale header and to its sticky
            // copy in the top bar. Products are appended only when the adapter is the flat type.
            case GOODS_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getData_lists() != null) {
                        if (responseObj.getData_lists().size() != 0) {
                            sellGoodsNumTxtView.setText("" + responseObj.getTotal_results());
                            sellGoodsNumTmpTxtView.setText("" + responseObj.getTotal_results());
                        }

                        if (isPullDownToRefresh) {
                            personHomeAdapter.getDataList().clear();
                        }
                        if (personHomeAdapter instanceof PersonHomeUnCategoryGoodsAdapter) {
                            personHomeAdapter.getDataList().addAll(responseObj.getData_lists());
                            personHomeAdapter.notifyDataSetChanged();
                            pageNum++;
                        }

                    }
                }
                pullToRefreshHeaderGridView.onRefreshComplete();
                dismissProgressDialog();
                break;
            // After a successful shelve-all, every product that can be distributed is marked as
            // agent and shelved, so the grid matches the server without reloading. In continue
            // mode, global-buy products are left as they were.
            case SYNC_MASTER_GOODS_TASK_ID:
                if (msg.getIsSuccess()) {
                    if (personHomeAdapter instanceof PersonHomeCategoryGoodsAdapter) {
                        Iterator iterator = personHomeAdapter.getDataList().iterator();
                        while (iterator.hasNext()) {
                            CategoryInfo categoryInfo = (CategoryInfo) iterator.next();
                            List<MarketProduct> marketProducts = categoryInfo.getMarketProducts();
                            for (MarketProduct item : marketProducts) {
                                if (item.isCanDistributor()) {
                                    if (isContinueShelves && item.isGlobalBuysGoodsType()) {
                                    } else {
                                        item.setAgentStatus();
                                        item.setShelvesStatus();
                                    }
                                }
                            }
                        }
                    } else if (personHomeAdapter instanceof PersonHomeUnCategoryGoodsAdapter) {
                        List<MarketProduct> dataList = personHomeAdapter.getDataList();
                        Iterator<MarketProduct> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            MarketProduct marketProduct = iterator.next();
                            if (marketProduct.isCanDistributor()) {
                                if (isContinueShelves && marketProduct.isGlobalBuysGoodsType()) {
                                } else {
                                    marketProduct.setAgentStatus();
                                    marketProduct.setShelvesStatus();
                                }
                            }
                        }
                    }
                    personHomeAdapter.notifyDataSetChanged();
                    showSyncGoodsSuccessDialog();
                } else {
                    // A failure carrying this server code opens the risk dialog, which offers to
                    // continue without special goods or to do real-name auth. Any other failure
                    // shows the server message.
                    if ("200004".equals(msg.getCode())) {
                        showRiskTipDialog();
                    } else {
                        ToastUtil.showCenterForServer(this, msg);
                    }
                }
                dismissProgressDialog();
                break;
        }
    }



    /**
     * Adds the sale-count header used only by the flat layout. layoutTopSellView and the
     * GOODS_LIST handler depend on the views created here.
     */
    private void initGoodsSaleView() {
        goodsSaleHeaderView = getLayoutInflater().inflate(R.layout.header_sale_layout, null);
        sellGoodsNumTxtView = (TextView) goodsSaleHeaderView.findViewById(R.id.header_sell_txt);
        sellGoodsNumLinLay = (LinearLayout) goodsSaleHeaderView.findViewById(R.id.header_sell_lin);
        pullToRefreshHeaderGridView.getRefreshableView().addHeaderView(goodsSaleHeaderView);

    }


    private void initReceiver() {

    }


    /**
     * Inflates the shop header and adds it as the first grid header. The button row starts
     * INVISIBLE until switchViewState picks the buttons for the relation.
     */
    private void initHeaderView() {
        shopHeaderView = getLayoutInflater().inflate(R.layout.shop_header_view, null);
        headerBgImgView = (ImageView) shopHeaderView.findViewById(R.id.bg_imgview);
        headerImgView = (CircleImageView) shopHeaderView.findViewById(R.id.shop_logo_imgview);
        shopNickNameTxtView = (TextView) shopHeaderView.findViewById(R.id.shop_name_txtview);
        introTxtView = (TextView) shopHeaderView.findViewById(R.id.intro_txtview);
        nameLinLay = (LinearLayout) shopHeaderView.findViewById(R.id.name_linlay);
        contributionNumTextView = (TextView) shopHeaderView.findViewById(R.id.contribution_num_txtview);
        partnerNumTextView = (TextView) shopHeaderView.findViewById(R.id.partner_num_txtview);
        sellNumTextView = (TextView) shopHeaderView.findViewById(R.id.sell_num_txtview);
        authDescTxtView = (TextView) shopHeaderView.findViewById(R.id.auth_desc_txtview);
        explanationTxtView = (TextView) shopHeaderView.findViewById(R.id.explanation_txtview);
        headerBtnsLinLay = (LinearLayout) shopHeaderView.findViewById(R.id.lin_4);
        headerContentReLay = (RelativeLayout) shopHeaderView.findViewById(R.id.header_content_relay);
        contributionReLay = (RelativeLayout) shopHeaderView.findViewById(R.id.contribution_relay);
        partnerReLay = (RelativeLayout) shopHeaderView.findViewById(R.id.partner_relay);
        sellReLay = (RelativeLayout) shopHeaderView.findViewById(R.id.sell_relay);
        iconTriangleImgView = (ImageView) shopHeaderView.findViewById(R.id.bottom_arrow_imgview);
        hayaShiBtn = (TextView) shopHeaderView.findViewById(R.id.haya_shi_btn);
        whisperBtn = (TextView) shopHeaderView.findViewById(R.id.whisper_btn);

        headerBtnsLinLay.setVisibility(View.INVISIBLE);

        contributionReLay.setOnClickListener(this);
        partnerReLay.setOnClickListener(this);
        sellReLay.setOnClickListener(this);
        whisperBtn.setOnClickListener(this);
        hayaShiBtn.setOnClickListener(this);
        pullToRefreshHeaderGridView.getRefreshableView().addHeaderView(shopHeaderView);
        // bgImgView lies outside the grid and serves as the pull-to-zoom view. It takes the header
        // background's layout height so the zoom starts from the same area the header shows.
        pullToRefreshHeaderGridView.setZoomView(bgImgView);
        bgImgView.getLayoutParams().height = headerBgImgView.getLayoutParams().height;
        pullToRefreshHeaderGridView.setmZoomViewHeight(bgImgView.getLayoutParams().height);
    }


    /**
     * The strip stays GONE until a non-empty answer arrives. Its first request goes out here,
     * before requestRefresh sets mRecommendPageNum to 1, so it is sent with page 0.
     */
    private void initRecommendView() {
        recommendHeaderView = getLayoutInflater().inflate(R.layout.header_recommend_layout, null);
        goodsRecommendReLay = (RelativeLayout) recommendHeaderView.findViewById(R.id.recommend_goods_container);
        goodsRecommendListview = (HorizontalListView) recommendHeaderView.findViewById(R.id.recommend_goods_listview);

        personHomeRecommendGoodsAdapter = new PersonHomeRecommendGoodsAdapter(this);
        goodsRecommendListview.setAdapter(personHomeRecommendGoodsAdapter);
        goodsRecommendListview.setOnScrollListener(new PersonalHomeScrollListener(this));
        goodsRecommendListview.setOnItemClickListener(new PersonalHomeRecommendItemClickListener(this));
        goodsRecommendReLay.setVisibility(View.GONE);
        pullToRefreshHeaderGridView.getRefreshableView().addHeaderView(recommendHeaderView);
        requestRecommendGoods();
    }

    /**
     * When the shown shop is the user's own, null is sent instead of the id. Before shopDetail
     * arrives the relation is unknown, so the id is always sent then.
     */
    final void requestRecommendGoods() {
        String shopId = this.shopId;
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null) {
            Shop.ShopRelations shopRelation = shop
                    .getShopRelation(shopDetail);
            if (Shop.ShopRelations.MYSLEF.name().equals(shopRelation.name())) {
                shopId = null;
            }
        }
        isRequestRecommendGoods = true;
        GoodsRestUsage.queryWeiCustomerRecommendProductByShopId(
                RECOMMEND_GOODS_LIST_TASK_ID, getIdentification(), this,
                shopId, mRecommendPageNum);
    }

    /**
     * Requests only the first page of 4 products for one category. The answer is matched to a
     * category by mCategoryPageNum, not by this id.
     */
    final void requestCategoryGoods(String category_id) {
        isRequestCategoryGoods = true;
        String shopId = this.shopId;
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null) {
            Shop.ShopRelations shopRelation = shop
                    .getShopRelation(shopDetail);
            if (Shop.ShopRelations.MYSLEF.name().equals(shopRelation.name())) {
                shopId = null;
            }
        }
        GoodsRestUsage.queryWeiCustomerCategoryProductByShopId(
                CATEGORY_GOODS_LIST_TASK_ID, getIdentification(), this,
                shopId, category_id, 4 + "", 1);
    }

    /**
     * Uses CATEGORY_GOODS_LIST_TASK_ID on purpose, so the answer goes to the shared handler, which
     * tells the two phases apart by isCategoryGoodsLoadingEnd. Pages hold 4 products.
     */
    final void requestUnCategoryGoods() {
        String shopId = this.shopId;
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null) {
            Shop.ShopRelations shopRelation = shop
                    .getShopRelation(shopDetail);
            if (Shop.ShopRelations.MYSLEF.name().equals(shopRelation.name())) {
                shopId = null;
            }
        }
        isRequestUnCategoryGoods = true;
        GoodsRestUsage.queryWeiCustomerUnCategoryProductByShopId(
                CATEGORY_GOODS_LIST_TASK_ID, getIdentification(), this,
                shopId, 4 + "", mUnCategoryPageNum);
    }

    /**
     * 初始化商品列表
     *
     * @param adapter
     */
    private void initGridView(PersonHomeAdapter adapter) {
        // Sets up the grid for the chosen adapter: one column for category blocks, two for flat
        // products, and pull in both directions. The scroll and refresh listeners get both this
        // activity and the adapter.
        adapter.setShopId(shopId);
        pullToRefreshHeaderGridView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshHeaderGridView
                .disableHeaderLayoutAlwaysVisibilityWhenPull();
        if (adapter instanceof PersonHomeCategoryGoodsAdapter) {
            pullToRefreshHeaderGridView.getRefreshableView()
                    .setNumColumns(1);
        } else if (adapter instanceof PersonHomeUnCategoryGoodsAdapter) {
            pullToRefreshHeaderGridView.getRefreshableView()
                    .setNumColumns(2);
        }
        pullToRefreshHeaderGridView.getRefreshableView()
                .setAdapter(adapter);
        pullToRefreshHeaderGridView
                .setOnScrollListener(new PersonalHomeAdapterScrollListener(this, adapter));
        pullToRefreshHeaderGridView
                .setOnRefreshListener(new PersonalHomeAdapterRefreshListener(this, adapter));
    }

	
    /**
     * Resets every page counter to 1 and reloads the detail, description and goods. mCategoryIndex
     * and the loaded category list are kept.
     */
    private void requestRefresh() {
        isPullDownToRefresh = true;
        pageNum = 1;
        mRecommendPageNum = 1;
        mCategoryPageNum = 1;
        mUnCategoryPageNum = 1;
        requestShopDetail();
        requestPersonalDesc();
        requestGoods();
    }

    private void requestShopRelation(String shopId) {
        execuTask(new LoadShopRelationsTask(SHOP_RELATION_TASK_ID, shopId));
    }

    /**
     * Category layout: starts with the first category of the newest loaded category page, at index
     * (mCategoryIndex - 2) * 4. After one page that is index 0; after two pages it is index 4,
     * which needs more than 4 loaded categories and mCategoryPageNum above 4. Nothing is sent
     * while another goods request or a chained request is pending.
     */
    private void requestGoods() {
        if (personHomeAdapter != null) {
            if (personHomeAdapter instanceof PersonHomeCategoryGoodsAdapter) {
                List<CategoryInfo> categoryLists = ((PersonHomeCategoryGoodsAdapter) personHomeAdapter).getCategoryLists();
                boolean isNeedLoadCategoryLists = (categoryLists.size() > ((mCategoryIndex - 2) * mCategoryLimit) && mCategoryPageNum > ((mCategoryIndex - 2) * mCategoryLimit));
                if (isNeedLoadCategoryLists) {
                    if (mRepeatRequestCount < 1) {
                        if (!isRequestCategoryGoods && !isRemedyRequest) {
                            requestCategoryGoods(categoryLists.get((mCategoryIndex - 2) * mCategoryLimit).getCategory_id());
                            L.v("---------------首个请求-------分类数-------->" + (((mCategoryIndex - 2) * mCategoryLimit) + 1) + "-----请求次数--->" + mRepeatRequestCount);
                        }
                    }
                }
            } else if (personHomeAdapter instanceof PersonHomeUnCategoryGoodsAdapter) {
                requestAllGoods();
            }
        }
    }

    /**
     * Fetches page mCategoryIndex of the category list, 4 categories at a time. The answer
     * advances the index.
     */
    final void requestCategoryList() {
        isRequestCategoryLists = true;
        GoodsRestUsage.queryWeiCustomerCategoryListByShopId(
                SHOP_CATEGORY_LIST_TASK_ID, getIdentification(), this,
                shopId, mCategoryLimit, mCategoryIndex);
    }

    /**
     * Fills the header from shopDetail, then loads the facade image twice: once sized to the zoom
     * background, and once blurred and sized to the sticky top bar. With no detail the URL stays
     * null and both show the transparent placeholder.
     */
    private void initShopDetail(int relationType) {
        shopHeaderView.setVisibility(View.VISIBLE);
        String img_url = null;
        int bgImgViewHeght = bgImgView.getLayoutParams().height;
        int headerTmpReLayHeght = headerTmpReLay.getLayoutParams().height;
        DisplayImageOptions options = new Builder().preProcessor(
                new BitmapPreProcessor(bgImgView
                        .getMeasuredWidth(), bgImgViewHeght))
                .cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.transparent).showImageOnFail(R.drawable.transparent)
                .build();
        DisplayImageOptions optionsTmp = new Builder().preProcessor(
                new BitmapPreProcessor(
                        bgImgView.getMeasuredWidth(), headerTmpReLayHeght).setBlur(true))
                .cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.transparent).showImageOnFail(R.drawable.transparent)
                .build();
        if (shopDetail != null) {
            img_url = shopDetail.getShopFacadeFirstImgUrl();
            DisplayImageOptions headerImgOptions = new Builder()
                    .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                    .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.logo_head).showImageForEmptyUri(R.drawable.logo_head)
                    .build();
            // The same avatar goes into both the header and the sticky bar so they can swap during
            // scrolling.
            ImageLoaderUtil.displayImage(this, shopDetail.getAvatar(), headerImgView,
                    headerImgOptions);
            ImageLoaderUtil.displayImage(this, shopDetail.getAvatar(), headerTmpImgView,
                    headerImgOptions);
            shopNickNameTxtView.setText(shopDetail.getShopDislpayname());
            contributionNumTextView.setText(shopDetail.getShop_contribution());
            partnerNumTextView.setText(shopDetail.getPartner_num());
            sellNumTextView.setText(shopDetail.getSale_num());
            if (shopDetail.isShopAuth()) {
                authDescTxtView.setVisibility(View.VISIBLE);
                authDescTxtView.setText(shopDetail.getAuth_desc());
            }
            if (!Util.isEmpty(shopDetail.getPersonal_desc())) {
                introTxtView.setVisibility(View.VISIBLE);
                introTxtView.setText(shopDetail.getPersonal_desc());
            }
            // Runs only with a detail present, because the relation and the adapter flags depend
            // on it.
            switchViewState(relationType);
            personHomeAdapter.notifyDataSetChanged();
        }
        ImageLoaderUtil.displayImage(this, img_url, bgImgView,
                options);
        ImageLoaderUtil.displayImage(this, img_url, bgTmpImgView,
                optionsTmp);
    }

    /**
     * Shows the buttons and counters that fit the viewer's relation to this shop. For a master,
     * shelve buttons, the shelve-all bar and a disabled master button appear. For the viewer's own
     * shop the chat icon is hidden. A viewer with no master sees the request-master button.
     * Nothing changes until the current user's shop id is known.
     */
    private void switchViewState(int relationType) {
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null && !Util.isEmpty(shop.getShop_id())) {
            Shop.ShopRelations shopRelation = shop.getShopRelation(relationType, shopDetail);
            personHomeRecommendGoodsAdapter.setShopRelations(shopRelation);
            personHomeAdapter.setShopRelations(shopRelation);
            if (Shop.ShopRelations.MASTER.name().equals(
                    shopRelation.name())) {
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(true);
                personHomeRecommendGoodsAdapter.setMasterShopId(shopId);
                personHomeAdapter.setShowShelvesBtn(true);
                personHomeAdapter.setMasterShopId(shopId);
                contributionReLay.setVisibility(View.GONE);
                partnerReLay.setVisibility(View.VISIBLE);
                sellReLay.setVisibility(View.VISIBLE);
                bottomLinLay.setVisibility(View.VISIBLE);
                hayaShiBtn.setVisibility(View.VISIBLE);
                hayaShiBtn.setText("已拜师");
                hayaShiBtn.setBackgroundResource(R.drawable.shape_5_bg_gray);
                hayaShiBtn.setTextColor(this.getResources().getColor(R.color.text_dark_gray));
                // Clearing the listener keeps the already-master state from opening the request
                // screen again.
                hayaShiBtn.setOnClickListener(null);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            } else if (Shop.ShopRelations.FRIEND.name()
                    .equals(shopRelation.name())) {
                personHomeRecommendGoodsAdapter
                        .setShowShelvesBtn(false);
                personHomeAdapter
                        .setShowShelvesBtn(false);
                contributionReLay.setVisibility(View.GONE);
                sellReLay.setVisibility(View.VISIBLE);
                partnerReLay.setVisibility(View.VISIBLE);
                bottomLinLay.setVisibility(View.GONE);
                hayaShiBtn.setVisibility(View.GONE);
                headerBtnsLinLay
                        .setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            } else if (Shop.ShopRelations.PARTNER.name()
                    .equals(shopRelation.name())) {
                personHomeRecommendGoodsAdapter
                        .setShowShelvesBtn(false);
                personHomeAdapter
                        .setShowShelvesBtn(false);
                partnerReLay.setVisibility(View.VISIBLE);
                contributionReLay.setVisibility(View.VISIBLE);
                sellReLay.setVisibility(View.VISIBLE);
                bottomLinLay.setVisibility(View.GONE);
                hayaShiBtn.setVisibility(View.GONE);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            } else if (Shop.ShopRelations.MYSLEF.name()
                    .equals(shopRelation.name())) {
                personHomeRecommendGoodsAdapter
                        .setShowShelvesBtn(false);
                personHomeAdapter
                        .setShowShelvesBtn(false);
                bottomLinLay.setVisibility(View.GONE);
                contributionReLay.setVisibility(View.GONE);
                partnerReLay.setVisibility(View.VISIBLE);
                sellReLay.setVisibility(View.VISIBLE);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.INVISIBLE);
            } else if (VkerApplication.getInstance().getShop().isMasterShopIdEmpty()) {
                personHomeRecommendGoodsAdapter
                        .setShowShelvesBtn(false);
                personHomeAdapter
                        .setShowShelvesBtn(false);
                contributionReLay.setVisibility(View.GONE);
                sellReLay.setVisibility(View.VISIBLE);
                partnerReLay.setVisibility(View.VISIBLE);
                bottomLinLay.setVisibility(View.GONE);
                hayaShiBtn.setVisibility(View.VISIBLE);
                hayaShiBtn.setText("拜师");
                hayaShiBtn.setBackgroundResource(R.drawable.shape_5_bg_white);
                hayaShiBtn.setTextColor(Color.BLACK);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            } else {
                personHomeRecommendGoodsAdapter
                        .setShowShelvesBtn(false);
                personHomeAdapter
                        .setShowShelvesBtn(false);
                bottomLinLay.setVisibility(View.GONE);
                contributionReLay.setVisibility(View.GONE);
                sellReLay.setVisibility(View.VISIBLE);
                partnerReLay.setVisibility(View.VISIBLE);
                headerBtnsLinLay
                        .setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            }
            personHomeRecommendGoodsAdapter.notifyDataSetChanged();
            personHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fades a view from alpha 0 to 1 over 300 ms. isAniming is set first so another fade or height
     * animation cannot start on top of it.
     */
    private void showAlphaAnim(View target) {
        if (target != null && !isAniming) {
            isAniming = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{0f, 1f});
            PersonalHomeViewAnimatorListener listener = new PersonalHomeViewAnimatorListener(this, target);
            animator.addListener(listener);
            animator.setDuration(300L);
            animator.start();
        }
    }

    /*
     * 当列表滑动时，此方法经过多次调用，不断切换顶部临时栏的显示
     */
    final void layoutTopTmpBgImgView() {
        // Example: a 300 px header background and a 100 px top bar give 200, so the sticky bar
        // fades in once the header row's top reaches -200. It is hidden at once on the way back.
        int topDistanceY = (headerBgImgView.getMeasuredHeight() - headerTmpReLay.getMeasuredHeight());// 头部背景滑到顶部临时栏下沿的距离
        int top = 0;
        if (shopHeaderView.getParent() != null) {
            top = ((ViewGroup) shopHeaderView.getParent()).getTop();// 获取父控件距离__gridgview顶底的距离
        }
        if (top <= -topDistanceY) {
            if (headerTmpReLay.getVisibility() != View.VISIBLE) {
                showAlphaAnim(headerTmpReLay);
            }
        } else {
            headerTmpReLay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shrinks both avatars linearly as the header scrolls. With a threshold of 200 and top -100,
     * the scale is 1.0 + 100 * (-0.25 / 200) = 0.875. It is clamped at 1.0 for top >= 0 and at
     * 0.75 past the threshold.
     */
    final void scaleTopTmpHeaderImgView() {
        int topDistanceY = (headerImgView.getTop() + headerImgView.getMeasuredHeight() / 2 - headerTmpReLay
                .getMeasuredHeight());//头像最上(中)角离底部距离
        int top = 0;
        if (shopHeaderView.getParent() != null) {
            top = ((ViewGroup) shopHeaderView.getParent()).getTop();// 获取父控件距离__gridgview顶底的距离
        }
        float scale = MAX_HEADER_IMG_SIZE_SCALE;
        if (top >= 0) {
            scale = MAX_HEADER_IMG_SIZE_SCALE;
        } else if (top <= -topDistanceY) {
            scale = MIN_HEADER_IMG_SIZE_SCALE;
        } else {
            float percentage = Math.abs(top) * ((MIN_HEADER_IMG_SIZE_SCALE - MAX_HEADER_IMG_SIZE_SCALE) * 1.0f / topDistanceY);
            scale += percentage;
        }
        ViewHelper.setScaleX(headerImgView, scale);
        ViewHelper.setScaleY(headerImgView, scale);
        ViewHelper.setScaleX(headerTmpImgView, scale);
        ViewHelper.setScaleY(headerTmpImgView, scale);
    }

    /**
     * Before the threshold is reached nothing is set, so the sticky avatar keeps its last
     * translation.
     */
    final void layoutTopTmpHeaderImgView() {
        int topDistanceY = (headerImgView.getTop() - headerTmpReLay
                .getMeasuredHeight());//头像最上角离底部距离
        int top = 0;
        if (shopHeaderView.getParent() != null) {
            top = ((ViewGroup) shopHeaderView.getParent()).getTop();// 获取父控件距离__gridgview顶底的距离
        }
        if (top <= -topDistanceY) {
            // Past the threshold the sticky avatar follows the scroll. A 100 px bar, threshold 150
            // and top -180 give 100 - (180 - 150) = 70. The value never drops below tmpDistance: a
            // quarter of the bar height minus the avatar height times ViewHelper.f(headerTmpImgView),
            // less 3 dp.
            int distance = headerTmpReLay.getMeasuredHeight() - (Math.abs(top) - Math
                    .abs(topDistanceY));
            // Because it reads the current Y scale, this floor depends on whether
            // scaleTopTmpHeaderImgView has already run for this scroll position.
            int tmpDistance = (int) ((headerTmpReLay.getMeasuredHeight() - headerTmpImgView
                    .getMeasuredHeight() * ViewHelper.getScaleY(headerTmpImgView)) / 4.0f)
                    - DensityUtil.dp2px(this, 3);
            int valueDistance = distance > tmpDistance ? distance : tmpDistance;
            ViewHelper.setTranslationY(headerTmpImgView, valueDistance);
        }
    }

    /**
     * Needs goodsSaleHeaderView, which exists only in the flat layout. It shows the sticky sale
     * counter once the sale header's counter row scrolls under the top bar.
     */
    final void layoutTopSellView() {
        int topDistanceY = goodsSaleHeaderView.getTop() + sellGoodsNumLinLay.getTop() - goodsSaleHeaderView.getMeasuredHeight();
        int top = 0;
        if (shopHeaderView.getParent() != null) {
            top = ((ViewGroup) goodsSaleHeaderView.getParent()).getTop();// 获取父控件距离__gridgview顶底的距离
        }
        if (top <= -topDistanceY) {
            // Both values are 0 before the header is laid out, and that case must not count as
            // scrolled past.
            if (top == 0 && topDistanceY == 0) {
                sellGoodsNumTmpLinLay.setVisibility(View.INVISIBLE);
            } else {
                sellGoodsNumTmpLinLay.setVisibility(View.VISIBLE);
            }
        } else {
            sellGoodsNumTmpLinLay.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Variant that takes the relation from shopDetail alone. Unlike switchViewState(int), it
     * leaves the partner and sales rows as they are, has no friend branch, and shows the header
     * button row for a viewer without a master.
     */
    private void switchViewState() {
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null && !Util.isEmpty(shop.getShop_id())) {
            Shop.ShopRelations shopRelation = shop
                    .getShopRelation(shopDetail);
            personHomeRecommendGoodsAdapter.setShopRelations(shopRelation);
            personHomeAdapter.setShopRelations(shopRelation);
            if (Shop.ShopRelations.MASTER.name().equals(
                    shopRelation.name())) {
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(true);
                personHomeRecommendGoodsAdapter.setMasterShopId(shopId);
                personHomeAdapter.setShowShelvesBtn(true);
                personHomeAdapter.setMasterShopId(shopId);
                contributionReLay.setVisibility(View.GONE);
                bottomLinLay.setVisibility(View.VISIBLE);
                hayaShiBtn.setVisibility(View.VISIBLE);
                hayaShiBtn.setText("已拜师");
                hayaShiBtn.setBackgroundResource(R.drawable.shape_5_bg_gray);
                hayaShiBtn.setTextColor(this.getResources().getColor(R.color.text_dark_gray));
                hayaShiBtn.setOnClickListener(null);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            }
            else if (Shop.ShopRelations.PARTNER.name().equals(shopRelation.name())) {
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(false);
                personHomeAdapter.setShowShelvesBtn(false);
                contributionReLay.setVisibility(View.VISIBLE);
                bottomLinLay.setVisibility(View.GONE);
                hayaShiBtn.setVisibility(View.GONE);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            } else if (Shop.ShopRelations.MYSLEF.name().equals(shopRelation.name())) {
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(false);
                personHomeAdapter.setShowShelvesBtn(false);
                bottomLinLay.setVisibility(View.GONE);
                contributionReLay.setVisibility(View.GONE);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.INVISIBLE);
            } else if (VkerApplication.getInstance().getShop().isMasterShopIdEmpty()) {//师傅是否存在
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(false);
                personHomeAdapter.setShowShelvesBtn(false);
                contributionReLay.setVisibility(View.GONE);
                bottomLinLay.setVisibility(View.GONE);
                hayaShiBtn.setVisibility(View.VISIBLE);
                hayaShiBtn.setText("拜师");
                hayaShiBtn.setBackgroundResource(R.drawable.shape_5_bg_white);
                hayaShiBtn.setTextColor(Color.BLACK);
                headerBtnsLinLay.setVisibility(View.VISIBLE);
                chatImgView.setVisibility(View.VISIBLE);
            } else {
                personHomeRecommendGoodsAdapter.setShowShelvesBtn(false);
                personHomeAdapter.setShowShelvesBtn(false);
                bottomLinLay.setVisibility(View.GONE);
                contributionReLay.setVisibility(View.GONE);
                headerBtnsLinLay.setVisibility(View.GONE);
                chatImgView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestPersonalDesc() {
        ShopRestUsage.distDescAll(PERSONAL_DESC_TASK_ID,
                getIdentification(), this);
    }

    private void requestShopDetail() {
        ShopRestUsage.detailOtherShop(SHOP_DETAIL_TASK_ID,
                getIdentification(), this, shopId);
    }

    /**
     * Requests page pageNum of the flat shelved-goods list. It sends null for the viewer's own
     * shop, like the other goods helpers.
     */
    final void requestAllGoods() {
        String shopId = this.shopId;
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null) {
            Shop.ShopRelations shopRelation = shop
                    .getShopRelation(shopDetail);
            if (Shop.ShopRelations.MYSLEF.name().equals(shopRelation.name())) {
                shopId = null;
            }
        }
        GoodsRestUsage.queryWeiCustomerShelvesProductByShopId(GOODS_LIST_TASK_ID,
                getIdentification(), this, shopId, pageNum);
    }


    /**
     * Shelves every master good. isContinueShelves is cleared first so the answer marks all
     * distributable items and shows the full-sync message.
     */
    private void requestShelvesAllGoods() {
        showProgressDialog();
        isContinueShelves = false;
        GoodsRestUsage.syncUpShelvesMasterGoodsNoTip(SYNC_MASTER_GOODS_TASK_ID, getIdentification(), this, shopId, false);
    }

    /**
     * Continue mode: special goods are left out, as the risk dialog says. The flag makes the
     * answer skip global-buy items and show the reminder about real-name auth.
     */
    final void requestContinueShelvesAllGoods() {
        showProgressDialog();
        isContinueShelves = true;
        GoodsRestUsage.syncUpShelvesMasterGoodsNoTip(SYNC_MASTER_GOODS_TASK_ID, getIdentification(), this, shopId, true);
    }

    /**
     * Grows an int from 0 to explanationHeight over 300 ms and feeds each value to the height
     * updater. Skipped while another animation runs.
     */
    private void showExpanAnim() {
        if (!isAniming) {
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, explanationHeight});
            PersonalHomeExplanationHeightUpdater updateListener = new PersonalHomeExplanationHeightUpdater(this);
            animator.addUpdateListener(updateListener);
            PersonalHomeAnimatorListener listener = new PersonalHomeAnimatorListener(this);
            animator.addListener(listener);
            animator.setDuration(300L);
            animator.start();

        }
    }

    /**
     * Reverse of showExpanAnim, from explanationHeight down to 0, with its own update and end
     * listeners.
     */
    private void hiddenIndenAnim() {
        if (!isAniming) {
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{explanationHeight, 0});
            PersonalHomeExplanationHeightListener updateListener = new PersonalHomeExplanationHeightListener(this);
            animator.addUpdateListener(updateListener);
            PersonalHomeAnimListener listener = new PersonalHomeAnimListener(this);
            animator.addListener(listener);
            animator.setDuration(300L);
            animator.start();
        }
    }

    /**
     * Requests the description templates again if they are missing; the text for this click is
     * still empty, since onClick sets it right after. Clicking the same row toggles the text.
     * Clicking another row runs the expand animation from 0 even if the text is already open.
     */
    private void executeExplViewAnim(View clickView) {
        if (shopPersonalDesc == null) {
            requestPersonalDesc();
        }
        layoutTrianImgView(clickView);
        if (clickView == currClickAnimView) {
            if (isExplanationViewHidden()) {
                showExpanAnim();
            } else {
                hiddenIndenAnim();
            }
        } else {
            showExpanAnim();
        }
    }

    /**
     * Centres the arrow under the clicked row. For example, a row at left 200 and 120 px wide with
     * a 20 px arrow gives 200 + 60 - 10 = 250.
     */
    private void layoutTrianImgView(View clickView) {
        int leftDistance = clickView.getLeft();
        leftDistance += (clickView.getMeasuredWidth() / 2 - iconTriangleImgView
                .getMeasuredWidth() / 2);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconTriangleImgView
                .getLayoutParams();
        params.leftMargin = leftDistance;
        iconTriangleImgView.setLayoutParams(params);
        iconTriangleImgView.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden means a layout height of exactly 0. Any other height counts as shown.
     */
    private boolean isExplanationViewHidden() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) explanationTxtView.getLayoutParams();
        return params.height == 0;
    }


    private void showRiskTipDialog() {
        D.showCustomHorizontal(this, "提示", "萌主，师傅商品中包含特殊商品，需实名认证后才可代销，继续上架将不包含此类特殊商品", "继续上架", "实名认证", new PersonalHomeNameAuthDialogListener(this));
    }

    /**
     * The message depends on isContinueShelves, which the last shelve request set.
     */
    private void showSyncGoodsSuccessDialog() {
        D.showCustomHorizontal(this, "提示", isContinueShelves ? "上架成功~进行实名认证后，可上架师傅所有商品哦~" : "师傅的商品已全部同步，上架成功", "商品管理", "确定", new PersonalHomeGoodsManagerDialogListener(this));
    }

    /**
     * Used for a viewer without a master, who can either add a friend or request a master, so only
     * an acknowledge button is given.
     */
    private void showWhisperTipDialog2() {
        D.showCustomHorizontal(this, "", "添加我为好友或拜我为师，才能聊天哦~", "", "知道了", new PersonalHomeDismissDialogListener(this));
    }

    private void showWhisperTipDialog() {
        D.showCustomHorizontal(this, "", "添加我为好友，才能聊天哦~", "取消", "去添加", new PersonalHomeShopInfoDialogListener(this));
    }


    /**
     * Opens the dialer only when the detail has a non-empty contact phone.
     */
    private void phoneClick() {
        if (shopDetail != null && !Util.isEmpty(shopDetail.getContact_phone())) {
            PhoneUtil.callPhoneDial(this, shopDetail.getContact_phone());
        }
    }

    /**
     * Opens the consult screen that matches the relation. A viewer with no relation gets a tip
     * dialog instead. The own-shop relation matches no branch, so nothing happens.
     */
    private void chatClick() {
        Shop shop = VkerApplication.getInstance().getShop();
        if (shopDetail != null && shop != null) {
            Shop.ShopRelations shopRelation = shop.getShopRelation(relationType, shopDetail);
            if (Shop.ShopRelations.MASTER.name().equals(shopRelation.name())) {
                ConsultTransitActivity.startActivityMaster(this, shopId);
            } else if (Shop.ShopRelations.FRIEND.name().equals(shopRelation.name())) {
                ConsultTransitActivity.startActivityFriend(this, shopId);
            } else if (Shop.ShopRelations.PARTNER.name().equals(shopRelation.name())) {
                ConsultTransitActivity.startActivityPartner(this, shopId);
            } else if (Shop.ShopRelations.NOTHING.name().equals(shopRelation.name())) {
                if (VkerApplication.getInstance().getShop().isMasterShopIdEmpty()) {
                    showWhisperTipDialog2();
                } else {
                    showWhisperTipDialog();
                }
            }
        }
    }
    private void shelvesMasterAllGoods() {
        requestShelvesAllGoods();
    }

    @Override
    public void onClick(View v) {
        Shop shop = VkerApplication.getInstance().getShop();
        switch (v.getId()) {
            case R.id.bottom_linlay:shelvesMasterAllGoods();
                break;
            case R.id.partner_relay:
                executeExplViewAnim(partnerReLay);
                // The count falls back to "0" when the detail is missing or its partner number is
                // empty.
                String partnerNum = "0";
                if (shopDetail != null && !Util.isEmpty(shopDetail
                        .getPartner_num())) {
                    partnerNum = shopDetail.getPartner_num();
                }
                explanationTxtView.setText(shopPersonalDesc != null ? shopPersonalDesc
                        .getPartner_desc().replace(REPLACE_PARTNER_STR,
                                partnerNum) : "");
                // currClickAnimView is updated only after executeExplViewAnim, so that call
                // compares the click against the previous row.
                currClickAnimView = partnerReLay;
                break;

            case R.id.contribution_relay:
                executeExplViewAnim(contributionReLay);
                explanationTxtView
                        .setText(shopPersonalDesc != null ? shopPersonalDesc
                                .getContribution().replace(REPLACE_SELL_NAME_STR, "合伙人") : "");
                currClickAnimView = contributionReLay;
                break;
            case R.id.sell_relay:
                executeExplViewAnim(sellReLay);
                // The role word comes from the relation worked out from the detail alone. It stays
                // empty for the viewer's own shop or when the detail is missing.
                String name = "";
                if (shopDetail != null && shop != null) {
                    Shop.ShopRelations shopRelation = shop
                            .getShopRelation(shopDetail);
                    if (Shop.ShopRelations.MASTER.name().equals(
                            shopRelation.name())) {
                        name = "师傅";
                    } else if (Shop.ShopRelations.PARTNER.name().equals(
                            shopRelation.name())) {
                        name = "合伙人";
                    } else if (Shop.ShopRelations.MYSLEF.name().equals(
                            shopRelation.name())) {
                        name = "";
                    } else {
                        name = "萌主";
                    }
                }
                explanationTxtView.setText(shopPersonalDesc != null ? shopPersonalDesc
                        .getSale_num_desc().replace(REPLACE_SELL_NAME_STR,
                                name) : "");
                currClickAnimView = sellReLay;
                break;
            case R.id.phone_imgview:
                phoneClick();
                break;
            case R.id.chat_imgview:
                chatClick();
                break;
            case R.id.haya_shi_btn:
                // In the master state this button's listener is cleared, so this case only runs
                // for the other states.
                RequestMasterActivity.startActivity(this, shopId);
                break;
            case R.id.whisper_btn:
                chatClick();
                break;
            default:
                break;
        }
    }
}
