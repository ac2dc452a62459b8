package com.hs.yjseller.module.search;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.HistoryV4ListAdapter;
import com.hs.yjseller.adapters.SearchTypeAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.SearchHistoryV4Operation;
import com.hs.yjseller.entities.AttrInfos;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.SearchFilterPropertyRequest;
import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.entities.SearchResultFilterConfig;
import com.hs.yjseller.entities.SearchSortConfigParam;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.SuggestRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.search.adapter.RelatedAdapter;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.AutoWrapView;
import com.hs.yjseller.view.CustomPopupWindow;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.MultiExpandView.FilterArea;
import com.hs.yjseller.view.MultiExpandView.FilterConfig;
import com.hs.yjseller.view.MultiExpandView.FilterDomestic;
import com.hs.yjseller.view.MultiExpandView.FilterShipmentArea;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.SearchFilterView;
import com.hs.yjseller.view.search.SearchTabConfig;
import com.hs.yjseller.view.search.SearchTabView;
import com.wellatra.library.net.bean.model.HotWordsDetailRequest;
import com.wellatra.library.net.bean.model.SuggestByKeyWordRequest;
import com.wellatra.library.net.bean.model.SuggestCategoryVo;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractSearchResultActivity extends BaseActivity {
    /**
     * Intent extra key read in initExtra; when it holds a serializable list of SuggestVo, initUI
     * shows it as trending words and skips the hot-words request.
     */
    protected final static String EXTRA_DEFAULT_TREND_SUGGEST_VO_LIST_KEY = "defaultTrendSuggestVoList";
    /**
     * Duration in milliseconds shared by the top-bar slide animations and the arrow rotations.
     */
    private final long ANIM_DURATION = 250;
    /**
     * Task IDs sent with each request and matched in the refreshUI switch; they must stay distinct
     * from one another so replies are not routed to the wrong branch.
     */
    private final int REQUEST_SEARCH_SORT_CONFIG_TASK_ID = 5001;
    private final int REQUEST_GOODS_GPS_TASK_ID = 5002;
    private final int REQUEST_HOT_WORDS_TASK_ID = 5003;
    private final int REQUEST_SUGGEST_KEYWORD_TASK_ID = 5004;
    private final int REQUEST_GOODS_SIEVE = 5005;
    /**
     * Width of the search-type popup in dp, converted to pixels in initPopWindow.
     */
    private final int DEFAULT_WIDTH_DP = 140;
    /**
     * Compared with the cancel button's current label in onClick to decide between leaving and
     * searching; it must match the label switchCancelSearchBtn sets for the empty-input state.
     */
    private final String CANCEL_TXT = "取消";
    /**
     * These runnables are posted on searchEditTxt; removeTrendCallBack and
     * removeAssociationCallBack cancel pending posts, and onDestroy calls both so nothing runs
     * after the screen is gone.
     */
    TrendRunnable searchTrendRunnable = new TrendRunnable(this);
    AssociationRunnable searchAssociationRunnable = new AssociationRunnable(this);
    /**
     * Run directly at the end of initHistoryView to load saved history, unless history is
     * disabled.
     */
    private HistoryRunnable searchHistroyRunnable = new HistoryRunnable(this);
    /**
     * Stores search history by type; addIfNoExitsByType returns false when the entry already
     * exists, which saveHistroy uses to move a repeated query to the top instead of listing it
     * twice.
     */
    SearchHistoryV4Operation searchHistoryV4Operation = new SearchHistoryV4Operation();
    /**
     * Created only in initPopWindow, which runs only when the subclass returns a non-empty type
     * list; showPopMenu checks it for null.
     */
    CustomPopupWindow searchTypePopupWindow;
    /**
     * Holds the result fragment; its top padding is kept equal to the top bar height plus the
     * visible tab row so results start below them.
     */
    FrameLayout searchResultFrameLay;
    /**
     * Chip-style history view used instead of the list rows when the history view type is
     * AUTO_WRAP.
     */
    AutoWrapView historyAutoWrapView;
    /**
     * V4 adapter
     */
    HistoryV4ListAdapter historyV4ListAdapter;
    /**
     * Becomes true once a result fragment has been shown; the back key and the cancel/back buttons
     * finish the activity while it is false and return to the results panel once it is true.
     */
    private boolean isSearched = false;
    /**
     * Read-only search field on the results panel that shows the current query; tapping it reopens
     * the history panel through searchHitClick.
     */
    EditText searchTxtView;
    private boolean isSearchClick = false;
    /**
     * 动画标识
     */
    boolean isAniming = false;

    /**
     * Fragment
     */
    AbstractSearchResultFragment currFragment;
    /**
     * Filled from the intent in initExtra; when non-null it replaces the hot-words request at
     * startup.
     */
    private List<SuggestVo> defaultTrendSuggestVoList;
    /**
     * 标识是否在获取config 成功后进行调用默认搜索
     */
    private boolean isNeedDefaultSearchWhenConfig = false;
    /**
     * 标识是否在获取config 成功后进行调用第一次搜索页面的UI启动
     */
    private boolean isNeedSearchWhenConfig = false;
    /**
     * 缓存各分类Tab
     */
    private HashMap<SearchType, SearchTabView> cacheSearchTypeViewMap = new HashMap<SearchType, SearchTabView>();

    /**
     * Final, so subclasses customise the screen through the hooks below rather than here; the
     * decor background is set to transparent before initUI builds everything.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search_list);
        getWindow().getDecorView().setBackgroundColor(0);
        initUI();
    }

    /**
     * Unregisters the history adapter observer and removes pending trend and suggestion runnables
     * so none of them touch views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyDataSetObserver != null && historyV4ListAdapter != null) {
            historyV4ListAdapter.unregisterDataSetObserver(historyDataSetObserver);
        }
        removeAssociationCallBack();
        removeTrendCallBack();
    }

    /**
     * Order matters: initExtra fills the default trend list, initView finds the views every later
     * step uses, and initHistoryView runs switchSearchTypeMenu, which sets currSearchType before
     * the trend request and tab setup read it; then one of three startup paths runs.
     */
    @Override
    public void initUI() {
        initExtra();
        initView();
        initHistoryView();
        initResultView();
        // Trending words passed in the intent are shown at once; otherwise they are requested for
        // the current type when the subclass supplies trend parameters.
        if (defaultTrendSuggestVoList != null) {
            addTrendData(defaultTrendSuggestVoList);
        } else {
            requestTrendIfSupport(currSearchType);
        }
        //历史搜索优先展示
        if (isShowHistoryFirst()) {
            // May send a sort-config request; with neither pending flag set, the reply in
            // refreshUI only builds the tab row and starts no search.
            judgeInitTabView();
            showHistoryOrResult(true);
            // Posted on the edit text's message queue so the history runnable runs after the
            // current setup finishes.
            searchEditTxt.post(new InitialHistoryRunnable(this));
        } else {
            showHistoryOrResult(false);
            // The flag must be set before judgeInitTabView, because that call sends the config
            // request and refreshUI runs defaultSearch only when it sees the flag.
            if (isNeedCallSearchConfigInterface()) {
                //搜索配置接口
                isNeedDefaultSearchWhenConfig = true;
                judgeInitTabView();
            } else {
                // No config is needed here, so the tab row comes from the subclass or the cache
                // and the results page opens at once.
                judgeInitTabView();
                //进入结果页
                defaultSearch();
            }
        }
    }

    /**
     * Dispatches every reply by the task ID it was sent with; the message's target object carries
     * back whatever the request passed along.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            // A successful reply builds and caches the tab row; the pending flags are then handled
            // whether or not it succeeded, so a failed config still opens the results, just
            // without a tab row, and both flags are cleared so a later reply cannot trigger the
            // search twice.
            case REQUEST_SEARCH_SORT_CONFIG_TASK_ID:
                if (msg.getIsSuccess()) {
                    addSearchTabView((UICombineSort) msg.getObj());
                }
                if (isNeedDefaultSearchWhenConfig) {
                    //调用进入结果页
                    defaultSearch();
                } else if (isNeedSearchWhenConfig) {
                    searchStartSetView();
                }
                isNeedSearchWhenConfig = false;
                isNeedDefaultSearchWhenConfig = false;
                dismissProgressDialog();
                break;
            // Location reply from requestGoodsGPS; the progress dialog shown there is dismissed on
            // both outcomes.
            case REQUEST_GOODS_GPS_TASK_ID:
                if (msg.getIsSuccess()) {
                    setGpsLocationData((FilterShipmentArea) msg.getObj());
                }
                dismissProgressDialog();
                break;
            // An empty list on success hides the trending header; a failed request leaves the
            // trending header as it was.
            case REQUEST_HOT_WORDS_TASK_ID:
                if (msg.getIsSuccess()) {

                    List<SuggestVo> suggestVoList = (List<SuggestVo>) msg.getObj();

                    if (suggestVoList == null || suggestVoList.size() == 0) {
                        histroyTrendingHeaderView.setVisibility(View.GONE);
                    } else {
                        SearchType currSearchType = (SearchType) msg.getTargetObj();
                        addTrendData(suggestVoList);
                    }
                }
                break;
            // The boolean sent as the target object decides whether returned attributes are saved
            // to GlobalSimpleDB. The filter view is refreshed on every success; a reply without
            // attributes empties it. On failure only the progress dialog is dismissed.
            case REQUEST_GOODS_SIEVE:
                if (msg.getIsSuccess()) {
                    AttrInfos attrInfos = (AttrInfos) msg.getObj();
                    boolean isFilter = (boolean) msg.getTargetObj();
                    if (attrInfos != null && isFilter) {
                        GlobalSimpleDB.savePropertyData(this, attrInfos.getAttr_info());
                    }
                    initPropertyView(attrInfos != null ? attrInfos.getAttr_info() : null);
                }else{
                    dismissProgressDialog();
                }
                break;
            // The keyword sent with the request comes back as the target object, and the reply is
            // applied only if the input still equals it; for example, a reply for "ab" that
            // arrives after the user has typed "abc" is dropped.
            case REQUEST_SUGGEST_KEYWORD_TASK_ID:
                if (searchEditTxt.getText().toString().equals(msg.getTargetObj() + "")) {
                    if (msg.getIsSuccess()) {
                        List<SuggestVo> suggestVoLists = (List<SuggestVo>) msg.getObj();
                        relatedAdapter.getDataList().clear();
                        if (suggestVoLists != null && suggestVoLists.size() > 0) {
                            // Flattens suggestions into rows: a suggestion with N categories
                            // becomes N rows sharing its word and type, each with one category,
                            // while one without categories is added as it is and null entries are
                            // skipped; for example, one word with 2 categories plus one plain word
                            // gives 3 rows.
                            for (int i = 0; i < suggestVoLists.size(); i++) {
                                SuggestVo tempSuggestVo = suggestVoLists.get(i);
                                if (tempSuggestVo != null) {
                                    List<SuggestCategoryVo> suggestCategoryVos = tempSuggestVo.getCategories();
                                    if (suggestCategoryVos != null && suggestCategoryVos.size() > 0) {
                                        for (int j = 0; j < suggestCategoryVos.size(); j++) {
                                            SuggestVo suggestVo = new SuggestVo();
                                            suggestVo.setWord(tempSuggestVo.getWord());
                                            suggestVo.setType(tempSuggestVo.getType());
                                            suggestVo.setSuggestCategoryVo(suggestCategoryVos.get(j));
                                            relatedAdapter.getDataList().add(suggestVo);
                                        }
                                    } else {
                                        relatedAdapter.getDataList().add(tempSuggestVo);
                                    }
                                }
                            }
                        }
                        relatedAdapter.notifyDataSetChanged();
                        // The suggestion list is shown only when at least one row was produced.
                        if (relatedAdapter.getItemCount() > 0) {
                            relatedRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            relatedRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed suggestion request clears and hides the list so old suggestions
                        // for other input are not left on screen.
                        relatedAdapter.getDataList().clear();
                        relatedAdapter.notifyDataSetChanged();
                        relatedRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the shipment area to preselect from a location reply: a domestic city wins over
     * overseas. The city is looked up by areaId among the filter config's city groups so the
     * selection is the config's own FilterArea object; if no match is found the city from the
     * reply is used. Overseas is used only when there is no domestic result and its areaId is
     * non-empty, and nothing is applied when no area was chosen.
     */
    private void setGpsLocationData(FilterShipmentArea shipmentArea) {
        // Nothing is done unless the reply carries a domestic or an overseas location.
        if (shipmentArea.getLocation() != null && (shipmentArea.getLocation().getDomestic() != null || shipmentArea.getLocation().getOverseas() != null)) {
            FilterArea citySelectedItem = null;
            //优先切换城市
            if (shipmentArea.getLocation().getDomestic() != null) {
                if (shipmentArea.getLocation().getDomestic().getCity() != null && !Util.isEmpty(shipmentArea.getLocation().getDomestic().getCity().getAreaId()) && filterConfig != null && filterConfig.getShipmentArea() != null
                        && filterConfig.getShipmentArea().getDomestic() != null && filterConfig.getShipmentArea().getDomestic() != null && filterConfig.getShipmentArea().getDomestic().size() != 0) {
                    for (FilterDomestic domestic : filterConfig.getShipmentArea().getDomestic()) {
                        // Only groups marked as cities are searched; groups with no areas are
                        // skipped.
                        if (domestic.isCity()) {
                            //寻找城市选中值
                            if (domestic.getArea() == null || domestic.getArea().size() == 0) {
                                continue;
                            }
                            for (FilterArea filterArea : domestic.getArea()) {
                                if (shipmentArea.getLocation().getDomestic().getCity().getAreaId().equals(filterArea.getAreaId())) {
                                    citySelectedItem = filterArea;
                                    break;
                                }
                            }
                            if (citySelectedItem != null) {
                                break;
                            }
                        }
                    }
                }
                // Fallback when the config has no matching city entry or the lookup guard failed;
                // the reply's own city may still be null here.
                if (citySelectedItem == null && shipmentArea.getLocation().getDomestic() != null) {
                    citySelectedItem = shipmentArea.getLocation().getDomestic().getCity();
                }
            } else if (shipmentArea.getLocation().getOverseas() != null && !Util.isEmpty(shipmentArea.getLocation().getOverseas().getAreaId())) {
                citySelectedItem = shipmentArea.getLocation().getOverseas();
            }
            if (citySelectedItem != null) {
                searchFilterView.setGpsLocationData(citySelectedItem, citySelectedItem.getName());
            }
        }
    }

    /**
     * 初始化搜索页面
     */
    private void initView() {
        // Looks up every view field used by the other init methods, so it must run before them;
        // also wires the location and attribute listeners of the filter view and the keyboard
        // action of the search field.
        historyReLay = (RelativeLayout) findViewById(R.id.historyReLay);
        histroyTypeTxtView = (TextView) findViewById(R.id.histroyTypeTxtView);

        searchEditTxt = (EditText) findViewById(R.id.searchEditTxt);
        clearImgBtn = (ImageButton) findViewById(R.id.clearImgBtn);
        searchCancelBtn = (Button) findViewById(R.id.searchCancelBtn);
        historyListView = (ListView) findViewById(R.id.searchListView);
        arrowImgView = (ImageView) findViewById(R.id.arrowImgView);

        historyArrowImgView = (ImageView) findViewById(R.id.historyArrowImgView);
        iconSearchImgView = (ImageView) findViewById(R.id.iconSearchImgView);

        histroyTopTypeLinLay = (LinearLayout) findViewById(R.id.histroyTopTypeLinLay);
        topTypeLinLay = (LinearLayout) findViewById(R.id.topTypeLinLay);
        topLinLayout = (LinearLayout) findViewById(R.id.topLinLayout);
        historyBackImgView = (ImageView) findViewById(R.id.historyBackImgView);
        searchHitLinLay = (LinearLayout) findViewById(R.id.searchHitLinLay);
        contentLinLay = (LinearLayout) findViewById(R.id.contentLinLay);
        typeTxtView = (TextView) findViewById(R.id.typeTxtView);

        searchTxtView = (EditText) findViewById(R.id.searchTxtView);
        rightTxtView = (TextView) findViewById(R.id.rightTxtView);
        moreDropDownView = (MoreDropDownView) findViewById(R.id.moreDropDownView);
        topLabelReLay = (RelativeLayout) findViewById(R.id.topLabelReLay);

        searchResultReLay = (RelativeLayout) findViewById(R.id.searchResultReLay);
        searchResultFrameLay = (FrameLayout) findViewById(R.id.searchResultFrameLay);

        searchFilterView = (SearchFilterView) findViewById(R.id.searchFilterView);
        searchFilterView.setLocationListener(new LocationListener(this));
        setFilterAttribute();
        searchGuidence = (ImageView) findViewById(R.id.searchGuidence);
        // The guide image is loaded from a local drawable through ImageLoaderUtil and kept hidden
        // until showGuide is called.
        ImageLoaderUtil.displayImage(this, "drawable://" + R.drawable.searchguidence, searchGuidence);
        searchGuidence.setVisibility(View.GONE);
        searchGuidence.setOnClickListener(new GuideClickListener(this));
        searchEditTxt.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * Shows the guide overlay; its click listener was attached in initView.
     */
    public void showGuide() {
        searchGuidence.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化选择页面
     */
    private void initResultView() {
        // Taps on the results header are routed to onClick, which opens the history panel; the tab
        // row is emptied here and filled later through addTabView.
        searchTxtView.clearFocus();
        searchTxtView.setOnClickListener(this);
        searchHitLinLay.setOnClickListener(this);

        topLabelReLay.removeAllViews();

        // A subclass top bar replaces the default contents of topLinLayout; returning null keeps
        // the layout's own views.
        if (getTopSearchLayoutView() != null) {
            topLinLayout.removeAllViews();
            topLinLayout.addView(getTopSearchLayoutView());
        }
    }

    /**
     * 进行热词回调，如果支持的话
     */
    final void requestTrendIfSupport(SearchType currSearchType) {
        //进行回调热词动作
        removeTrendCallBack();
        // Any queued trend runnable is removed first. The request is sent only when the subclass
        // returns parameters, with the user's shop_id and wid added and the search type set only
        // when one is given; the type also travels as the reply's target object.
        HotWordsDetailRequest hotWordsDetailRequest = getTrendParam();
        if (hotWordsDetailRequest != null) {
            hotWordsDetailRequest.setShopId(GlobalHolder.getHolder().getUser().shop_id);
            hotWordsDetailRequest.setWid(GlobalHolder.getHolder().getUser().wid);
            if (currSearchType != null) {
                hotWordsDetailRequest.setSearchType(currSearchType.getType());
            }
            SuggestRestUsage.getHotWordsDetail(this, REQUEST_HOT_WORDS_TASK_ID, getIdentification(), hotWordsDetailRequest, currSearchType);
        }
    }

    /**
     * 相关联想请求
     */
    final void requestSuggestByKeyWord(String suggestKeyWord) {
        //进行相关联想
        SuggestByKeyWordRequest suggestByKeyWordRequest = getRelatedParam();
        // Sent only when the subclass returns parameters; the type comes from the currSearchType
        // field, and the keyword is also passed as the target object so refreshUI can discard
        // replies for text the user has since changed.
        if (suggestByKeyWordRequest != null) {
            suggestByKeyWordRequest.setShopId(GlobalHolder.getHolder().getUser().shop_id);
            suggestByKeyWordRequest.setWid(GlobalHolder.getHolder().getUser().wid);
            suggestByKeyWordRequest.setKeyword(suggestKeyWord);
            if (currSearchType != null) {
                suggestByKeyWordRequest.setSearchType(currSearchType.getType());
            }
            SuggestRestUsage.getSuggestByKeyWord(this, REQUEST_SUGGEST_KEYWORD_TASK_ID, getIdentification(), suggestByKeyWordRequest, suggestKeyWord);
        }
    }

    /**
     * 重置选中的view
     */
    private void judgeInitTabView() {
        // With no current type the subclass tab view is used. A cached tab view for the type is
        // reused, and a type with neither a cache entry nor a need for config falls back to the
        // subclass tab view; otherwise a config request is sent and the tab row is built when it
        // returns.
        if (currSearchType == null) {
            initTabView();
        } else {
            SearchTabView searchTabView = cacheSearchTypeViewMap.get(currSearchType);
            if (searchTabView != null) {
                // A View can have only one parent, so the cached tab view is detached before
                // addTabView inserts it again; ViewGroup.addView throws if the child still has a
                // parent.
                if (searchTabView.getParent() != null) {
                    ((ViewGroup) searchTabView.getParent()).removeView(searchTabView);
                }
                addTabView(searchTabView);
            } else {
                if (isNeedCallSearchConfigInterface()) {
                    //进行默认config参数回调
                    requestSearchSortConfig(currSearchType);
                } else {
                    initTabView();
                }
            }
        }
    }

    /**
     * @return true(需要执行接口 false不需要执行)
     */
    private boolean isNeedCallSearchConfigInterface() {
        // True only when the type has a config parameter with non-empty scenarios and no tab view
        // is cached for it yet, so each type's config is fetched at most once while it stays
        // cached.
        return (currSearchType != null && currSearchType.getSearchSortConfigParam() != null && !Util.isEmpty(currSearchType.getSearchSortConfigParam().getScenarios()) && cacheSearchTypeViewMap.get(currSearchType) == null);
    }

    /**
     * 初始化tab选择view
     */
    private void initTabView() {
        // getTopLabelTabView may return null, in which case addTabView hides the tab row.
        addTabView(getTopLabelTabView());
    }

    /**
     * Replaces the tab row with the given view, which must be a ViewGroup or a RuntimeException is
     * thrown. Height starts at 55dp; from API 16 (where View.getMinimumHeight exists) it is
     * replaced by the view's minimum height, and a value of 0 or less becomes WRAP_CONTENT. The
     * result padding is recomputed because the header height may have changed.
     */
    private void addTabView(View searchTabView) {
        topLabelReLay.removeAllViews();
        if (searchTabView != null) {
            if(searchTabView instanceof ViewGroup) {
                topLabelReLay.setVisibility(View.VISIBLE);
                int height = DensityUtil.dp2px(this, 55);
                //设置最小高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    height = searchTabView.getMinimumHeight();
                }
                height = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
                topLabelReLay.addView(searchTabView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }else{
                throw new RuntimeException("tabView must extends ViewGroup");
            }
        } else {
            topLabelReLay.setVisibility(View.GONE);
        }
        setSearchFrameLayoutPadding();
    }

    /**
     * Hides the tab row, then resets scroll and padding so results move up by the row's height.
     */
    public void hiddenTopTabView() {
        if (topLabelReLay.getVisibility() != View.GONE) {
            topLabelReLay.setVisibility(View.GONE);
        }
        resetSearchPaddingScroll();
    }

    /**
     * The tab row is shown only when a cached tab view exists for the type selected in the popup.
     */
    private void showTopTabView() {
        if (getSelectedSearchTabView() != null && topLabelReLay.getVisibility() != View.VISIBLE) {
            topLabelReLay.setVisibility(View.VISIBLE);
        }
        setSearchFrameLayoutPadding();
    }

    /**
     * Result offset = the top bar's layout-param height plus the tab row's measured height when it
     * is visible; the row is measured by hand if no layout pass has measured it yet. Example: a
     * 48px top bar and a 55px tab row give 103.
     */
    private int getFrameLayoutPadding() {
        int top = topLinLayout.getLayoutParams().height;
        if (topLabelReLay.getVisibility() == View.VISIBLE) {
            if (topLabelReLay.getMeasuredHeight() == 0) {
                ViewUtils.measureView(topLabelReLay);
            }
            top += topLabelReLay.getMeasuredHeight();
        }
        return top;
    }

    /**
     * Padding is set only when it differs, to avoid requesting a layout with no change.
     */
    private void setSearchFrameLayoutPadding() {
        int top = getFrameLayoutPadding();
        if (searchResultFrameLay.getPaddingTop() != top) {
            searchResultFrameLay.setPadding(searchResultFrameLay.getPaddingLeft(), top, searchResultFrameLay.getPaddingRight(), searchResultFrameLay.getPaddingBottom());
        }
    }

    /**
     * Zeroes the top padding before the hide animation, which then moves the content itself.
     */
    private void restoreSearchFrameLayoutPadding() {
        if (searchResultFrameLay.getPaddingTop() != 0) {
            searchResultFrameLay.setPadding(searchResultFrameLay.getPaddingLeft(), 0, searchResultFrameLay.getPaddingRight(), searchResultFrameLay.getPaddingBottom());
        }
    }

    /**
     * Clears the fragment's animated scroll and the frame's scroll before recomputing padding, so
     * results are not left offset from a previous hide/show of the top bar.
     */
    public void resetSearchPaddingScroll() {
        if (currFragment != null) {
            currFragment.setAnimScrollY(0);
        }
        searchResultFrameLay.scrollTo(0, 0);
        setSearchFrameLayoutPadding();
    }

    /**
     * 展示历史搜索或搜索结果页
     */
    private void showHistoryOrResultSearch() {
        //历史搜索优先展示
        if (isShowHistoryFirst()) {
            // History first: show the history panel and load its entries on the next message;
            // otherwise open the results at once with the default keywords.
            showHistoryOrResult(true);
            searchEditTxt.post(new SearchHistoryRunnable(this));
        } else {
            showHistoryOrResult(false);
            //进入结果页
            defaultSearch();
        }
    }


    /**
     * 对tab进行赋值
     */
    private void addSearchTabView(UICombineSort uiCombineSort) {
        // The row is cleared and hidden first, so a null reply or an empty sort list leaves no tab
        // row.
        topLabelReLay.setVisibility(View.GONE);
        topLabelReLay.removeAllViews();
        if (uiCombineSort != null && uiCombineSort.getSortList() != null && uiCombineSort.getSortList().size() > 0) {
            topLabelReLay.setVisibility(View.VISIBLE);
            SearchTabView searchTabView = new SearchTabView(this);
            // The tab row gets its menu from the reply; the slider and menu padding follow the
            // type's tab config when it has one.
            searchTabView.loadMenu(uiCombineSort);
            searchTabView.setOnMenuSelectedListener(new MenuSelectedListener(this));
            if (currSearchType != null && currSearchType.getSearchTabConfig() != null) {
                searchTabView.setShowSlider(currSearchType.getSearchTabConfig().isShowSlider());
                SearchTabConfig.Rect searchTabRect = currSearchType.getSearchTabConfig().getSearchTabRect();
                if (searchTabRect != null) {
                    searchTabView.setMenuPadding(searchTabRect.left, searchTabRect.top, searchTabRect.right, searchTabRect.bottom);
                }
            }
            // Kept for setGpsLocationData, which looks up city areas in this config.
            filterConfig = uiCombineSort.getFilterConfig();
            searchFilterView.loadData(filterConfig);
            searchTabView.setOnButtonClickListener(new ButtonClickListener(this));
            searchTabView.setSearchFilterView(searchFilterView);
            addTabView(searchTabView);
            //加入缓存
            SearchType currSearchType = null;
            if (getSearchTypeList() == null) {
                currSearchType = this.currSearchType;
            } else if (getSelectedSearchType() != null) {
                currSearchType = getSelectedSearchType();
            }
            if (currSearchType != null) {
                cacheSearchTypeViewMap.remove(currSearchType);
                cacheSearchTypeViewMap.put(currSearchType, searchTabView);
            }
        }
    }

    /**
     * Reports the current filter config as JSON through Gson; nothing is sent when no filter is
     * set. The reset variant below works the same way.
     */
    final void searchFilterOKStatistics() {
        if (searchResultFilterConfig != null) {
            IStatistics.getInstance(this).pageStatisticSearchFilterOkTap(new Gson().toJson(searchResultFilterConfig));
        }
    }

    final void searchFilterResetStatistics() {
        if (searchResultFilterConfig != null) {
            IStatistics.getInstance(this).pageStatisticSearchFilterResetTap(new Gson().toJson(searchResultFilterConfig));
        }
    }


    /**
     * 进行属性筛选请求
     *
     * @param propertyTagList
     */
    final void requestSearchFilterProperty(List<PropertyTag> propertyTagList, boolean isShow) {
        // Sent only when the subclass returns a request object, which is then filled in place.
        // Price range, extra service and areas come from the current filter config and stay null
        // without one. The category is the chosen suggestion's category id when it is non-empty,
        // else the request's existing category. isShow comes back as the reply's target object,
        // and refreshUI saves the returned attributes only when it is true.
        SearchFilterPropertyRequest searchFilterPropertyRequest = getSearchFilterPropertyParam();
        if (searchFilterPropertyRequest != null) {
            String lowPrice = null;
            String maxPrice = null;
            String extraService = null;
            List<FilterArea> areaList = null;
            if (searchResultFilterConfig != null) {
                lowPrice = searchResultFilterConfig.getLowPrice();
                maxPrice = searchResultFilterConfig.getMaxPrice();
                extraService = searchResultFilterConfig.getExtraService();
                areaList = searchResultFilterConfig.getAreaList();
            }
            String oldCategorId = searchFilterPropertyRequest.getCategory_id();
            String categoryId = currSuggestVo != null && currSuggestVo.getSuggestCategoryVo() != null && !Util.isEmpty(currSuggestVo.getSuggestCategoryVo().getId()) ? currSuggestVo.getSuggestCategoryVo().getId() : oldCategorId;

            searchFilterPropertyRequest.setKeyword(getSearchTxt());
            searchFilterPropertyRequest.setAttr_info(propertyTagList);
            searchFilterPropertyRequest.setLowSellPricegt(lowPrice);
            searchFilterPropertyRequest.setLowSellPricelt(maxPrice);
            searchFilterPropertyRequest.setExtraService(extraService);
            searchFilterPropertyRequest.setAreaList(areaList);
            searchFilterPropertyRequest.setCategory_id(categoryId);
            GoodsRestUsage.searchFilterProperty(this, REQUEST_GOODS_SIEVE, getIdentification(), searchFilterPropertyRequest, isShow);
        }
    }

    /**
     * 进行顶部搜索配置回调
     */
    private void requestSearchSortConfig(SearchType currSearchType) {
        // A type without config parameters gets an empty SearchSortConfigParam; the progress
        // dialog shown here is dismissed in refreshUI on success and on failure.
        SearchSortConfigParam searchSortConfigParam = currSearchType.getSearchSortConfigParam();
        if (searchSortConfigParam == null) {
            searchSortConfigParam = new SearchSortConfigParam();
        }
        showProgressDialog();
        GoodsRestUsage.searchSortConfig(this, REQUEST_SEARCH_SORT_CONFIG_TASK_ID, this.getIdentification(), searchSortConfigParam.getScenarios(), searchSortConfigParam.getExhibitList());
    }

    /**
     * Coordinates are sent as decimal strings; the reply is applied in refreshUI through
     * setGpsLocationData.
     */
    final void requestGoodsGPS(double longitude, double latitude, String adcode) {
        showProgressDialog("正在定位...");
        GoodsRestUsage.shipmentAreaGPS(this, REQUEST_GOODS_GPS_TASK_ID, this.getIdentification(), String.valueOf(longitude), String.valueOf(latitude), adcode);
    }

    /**
     * A negative top margin on the top bar counts as hidden; dispatchKeyEvent and hiddenTopLayout
     * rely on this.
     */
    private boolean isHiddenTopLayTab() {
        return ((RelativeLayout.LayoutParams) topLinLayout.getLayoutParams()).topMargin < 0;
    }

    /**
     * 隐藏上部分
     */
    public void hiddenTopLayout() {
        // Runs only when no animation is running and the bar is not already hidden. Two animators
        // play together for ANIM_DURATION: one from 0 to minus the bar's measured height, one from
        // minus the full header offset up to 0; padding is zeroed first. Example: with a 48px bar
        // and a 55px tab row, the second animator runs from -103 to 0.
        if (!isAniming) {
            if (!isHiddenTopLayTab()) {
                isAniming = true;
                //还原默认state
                restoreSearchFrameLayoutPadding();
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -topLinLayout.getMeasuredHeight());
                valueAnimator.addUpdateListener(new HiddenTopLayoutListener(this));

                ValueAnimator valuePaddingAnimator = ValueAnimator.ofInt(-getFrameLayoutPadding(), 0);
                valuePaddingAnimator.addUpdateListener(new HiddenPaddingListener(this));

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(ANIM_DURATION);
                animatorSet.playTogether(valueAnimator, valuePaddingAnimator);
                animatorSet.addListener(new HiddenTopLayoutEndListener(this));
                animatorSet.start();
            }
        }
    }

    public void showTopLayout() {
        showTopLayout(null);
    }

    /**
     * Mirror of hiddenTopLayout, run only when the top margin is not 0; the optional listener is
     * handed to the end listener together with this activity.
     */
    private void showTopLayout(AnimatorListenerAdapter animatorListenerAdapter) {
        if (!isAniming) {
            if (((RelativeLayout.LayoutParams) topLinLayout.getLayoutParams()).topMargin != 0) {
                isAniming = true;
                ValueAnimator valueAnimator = ValueAnimator.ofInt(-topLinLayout.getMeasuredHeight(), 0);
                valueAnimator.addUpdateListener(new ShowTopLayoutListener(this));

                ValueAnimator valuePaddingAnimator = ValueAnimator.ofInt(0, -getFrameLayoutPadding());
                valuePaddingAnimator.addUpdateListener(new ShowPaddingListener(this));

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(ANIM_DURATION);
                animatorSet.playTogether(valueAnimator, valuePaddingAnimator);
                animatorSet.addListener(new ShowTopLayoutEndListener(this, animatorListenerAdapter));
                animatorSet.start();
            }
        }
    }

    /**
     * 初始化历史页面
     */
    private void initHistoryView() {
        // Wires the history-panel buttons, the suggestion list, the trending/history header and
        // the clear-history footer, then the type menu and text watcher, and finally loads history
        // unless it is disabled.
        historyBackImgView.setOnClickListener(this);
        clearImgBtn.setOnClickListener(this);
        searchCancelBtn.setOnClickListener(this);

        histroyTopTypeLinLay.setOnClickListener(this);
        topTypeLinLay.setOnClickListener(this);
        if (getDefaultSearchHItTxt() != null) {
            searchEditTxt.setHint(getDefaultSearchHItTxt());
        }

        relatedRecyclerView = (RecyclerView) findViewById(R.id.relatedRecyclerView);
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The item animator is removed because the whole suggestion list is replaced on every
        // reply.
        relatedRecyclerView.setItemAnimator(null);
        relatedAdapter = new RelatedAdapter(this);
        relatedRecyclerView.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemClickListener(new RelatedItemClickListener(this));
        relatedAdapter.setButtonClick(new RelatedButtonClickListener(this));

        // The header holds the trending chips and the chip-style history; the trending part stays
        // hidden until data arrives.
        View headerView = inflateView(R.layout.layout_histroytrending_header);
        historyListView.addHeaderView(headerView);
        histroyTrendingHeaderView = headerView.findViewById(R.id.histroyTrendingHeaderView);
        histroyTrendingAutoWrapView = (AutoWrapView) headerView.findViewById(R.id.histroyTrendingAutoWrapView);
        historyAutoWrapView = (AutoWrapView) headerView.findViewById(R.id.historyAutoWrapView);
        historyHeaderLayoutView = headerView.findViewById(R.id.historyHeaderLayoutView);

        histroyTrendingHeaderView.setVisibility(View.GONE);
        // Trending chip spacing is set only when the subclass supports trending words.
        if (getTrendParam() != null) {
            histroyTrendingAutoWrapView.setHorizontalSpaceMargin(DensityUtil.dp2px(this, 10));
            histroyTrendingAutoWrapView.setVerticalSpaceMargin(DensityUtil.dp2px(this, 15));
            histroyTrendingAutoWrapView.removeAllViews();
        }
        // The chip-style history is used only in AUTO_WRAP mode; in the default mode history shows
        // as list rows.
        if (isHistoryViewAutoWrap()) {
            //历史
            historyAutoWrapView.setHorizontalSpaceMargin(DensityUtil.dp2px(this, 10));
            historyAutoWrapView.setVerticalSpaceMargin(DensityUtil.dp2px(this, 15));
            historyAutoWrapView.removeAllViews();
            historyAutoWrapView.setVisibility(View.VISIBLE);
        } else {
            historyAutoWrapView.setVisibility(View.GONE);
        }

        // The footer's clear button goes through onClick to a confirmation dialog.
        historyFooterView = inflateView(R.layout.layout_history_footer);
        historyListView.addFooterView(historyFooterView);
        historyFooterView.findViewById(R.id.clearBtnLinLay).setOnClickListener(this);

        historyV4ListAdapter = new HistoryV4ListAdapter(this);
        historyDataSetObserver = new HistoryDataSetObserver(this);
        // The observer is registered before the adapter is attached and is removed in onDestroy.
        historyV4ListAdapter.registerDataSetObserver(historyDataSetObserver);
        historyListView.setAdapter(historyV4ListAdapter);
        // Called while the adapter is still empty, so the history header and footer start hidden.
        switchHistroyListView();
        historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
        historyListView.setOnScrollListener(new HistoryScrollListener(this));

        switchSearchTypeMenu();
        searchEditTxt.addTextChangedListener(new SearchTextWatcher(this));
        switchCancelSearchBtn();
        // With history disabled nothing is loaded and the list keeps the main background colour.
        if (isDisableHistory()) {
            switchHistroyListView();
            historyListView.setBackgroundColor(this.getResources().getColor(R.color.main_bg));
        } else {
            searchHistroyRunnable.run();
        }
    }

    /**
     * 进行设置默认文字
     */
    final void setSearchTxtAndSearch(String str) {
        // A null string becomes empty; the caret moves to the end and the keyboard is hidden
        // before search() runs.
        if (str == null) {
            str = "";
        }
        searchEditTxt.setText(str);
        searchEditTxt.setSelection(searchEditTxt.getText().length());
        searchEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
        search();
    }

    /**
     * When any type has a default search word the button always reads "搜索", since an empty input
     * still searches the default hint, and only the clear button toggles. Otherwise the label
     * changes only when the clear button's visibility flips: typing the first character shows the
     * clear button and the search label, and erasing back to empty restores the cancel label.
     */
    final void switchCancelSearchBtn() {
        if (isExitsDefaultSearchWord()) {
            if (Util.isEmpty(searchEditTxt.getText().toString()) && clearImgBtn.getVisibility() == View.VISIBLE) {
                clearImgBtn.setVisibility(View.GONE);
            } else if (!Util.isEmpty(searchEditTxt.getText().toString()) && clearImgBtn.getVisibility() == View.GONE) {
                clearImgBtn.setVisibility(View.VISIBLE);
            }
            searchCancelBtn.setTextColor(this.getResources().getColor(R.color.txt_red_color));
            searchCancelBtn.setText("搜索");
        } else {
            if (Util.isEmpty(searchEditTxt.getText().toString()) && clearImgBtn.getVisibility() == View.VISIBLE) {
                clearImgBtn.setVisibility(View.GONE);
                searchCancelBtn.setTextColor(this.getResources().getColor(R.color.txt_red_color));
                searchCancelBtn.setText("取消");
            } else if (!Util.isEmpty(searchEditTxt.getText().toString()) && clearImgBtn.getVisibility() == View.GONE) {
                clearImgBtn.setVisibility(View.VISIBLE);
                searchCancelBtn.setTextColor(this.getResources().getColor(R.color.txt_red_color));
                searchCancelBtn.setText("搜索");
            }
        }
    }

    /**
     * A non-empty type list shows both type selectors and builds the popup, which sets
     * currSearchType; with no list, currSearchType comes from getDefaultSelectedSearchType and a
     * plain search icon is shown instead.
     */
    private void switchSearchTypeMenu() {
        List<SearchType> searchTypes = getSearchTypeList();
        if (searchTypes != null && searchTypes.size() != 0) {
            topTypeLinLay.setVisibility(View.VISIBLE);
            histroyTopTypeLinLay.setVisibility(View.VISIBLE);
            iconSearchImgView.setVisibility(View.GONE);
            initPopWindow();
            // The back arrow and the content's left margin depend on whether any type has a
            // default search word.
            if (isExitsDefaultSearchWord()) {
                historyBackImgView.setVisibility(View.VISIBLE);
                if (contentLinLay.getLayoutParams() != null && contentLinLay.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) contentLinLay.getLayoutParams()).leftMargin = 0;
                }
            } else {
                historyBackImgView.setVisibility(View.GONE);
                if (contentLinLay.getLayoutParams() != null && contentLinLay.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) contentLinLay.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.staff_history_leftright_margin);
                }
            }
        } else {
            currSearchType = getDefaultSelectedSearchType();
            topTypeLinLay.setVisibility(View.GONE);
            histroyTopTypeLinLay.setVisibility(View.GONE);
            iconSearchImgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return true(存在) false(不存在)
     */
    private boolean isExitsDefaultSearchWord() {
        // True when at least one type is flagged as having a default search word; false for a null
        // or empty list.
        List<SearchType> searchTypes = getSearchTypeList();
        if (searchTypes == null || searchTypes.size() == 0) {
            return false;
        }
        for (SearchType searchType : searchTypes) {
            if (searchType.isDefaultSearchWord()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels a pending trend runnable posted on the search field; the method below does the same
     * for the suggestion runnable.
     */
    final void removeTrendCallBack() {
        searchEditTxt.removeCallbacks(searchTrendRunnable);
    }

    final void removeAssociationCallBack() {
        searchEditTxt.removeCallbacks(searchAssociationRunnable);
    }

    /**
     * Rebuilds the trending chips; items with a segue get a tinted copy of the chip background,
     * the rest use black text and the default shape. An empty or null list hides the trending
     * header.
     */
    private void addTrendData(List<SuggestVo> suggestVoList) {
        if (histroyTrendingHeaderView != null && histroyTrendingAutoWrapView != null) {
            histroyTrendingAutoWrapView.removeAllViews();
            if (suggestVoList == null || suggestVoList.size() == 0) {
                histroyTrendingHeaderView.setVisibility(View.GONE);
            } else {
                histroyTrendingHeaderView.setVisibility(View.VISIBLE);
                histroyTrendingAutoWrapView.setOnItemClickListener(new TrendItemClickListener(this));
                for (SuggestVo suggestVo : suggestVoList) {
                    if (suggestVo.getSegue() != null) {
                        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.history_trend_default_shape_bg);
                        // mutate() gives this drawable its own state so setting its colour does
                        // not recolour other chips that share the resource.
                        drawable.mutate();
                        drawable.setColor(Color.parseColor("#21FF534C"));
                        histroyTrendingAutoWrapView.addDefaultTxtView(suggestVo, suggestVo.getWord(), getResources().getDimensionPixelSize(R.dimen.smalll_txtsize), Color.parseColor("#FF534C"), drawable);
                    } else {
                        histroyTrendingAutoWrapView.addDefaultTxtView(suggestVo, suggestVo.getWord(), getResources().getDimensionPixelSize(R.dimen.smalll_txtsize), Color.BLACK, R.drawable.history_trend_default_shape_bg);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the chip-style history from the given list; an empty list hides the chip view.
     */
    final void addHistoryData(List<com.hs.yjseller.entities.SearchHistoryV4> searchHistoryV4s) {
        if (searchHistoryV4s != null && searchHistoryV4s != null) {
            historyAutoWrapView.removeAllViews();
            if (searchHistoryV4s == null || searchHistoryV4s.size() == 0) {
                historyAutoWrapView.setVisibility(View.GONE);
            } else {
                historyAutoWrapView.setVisibility(View.VISIBLE);
                historyAutoWrapView.setOnItemClickListener(new HistoryAutoWrapClickListener(this));
                for (com.hs.yjseller.entities.SearchHistoryV4 searchHistoryV4 : searchHistoryV4s) {
                    historyAutoWrapView.addDefaultTxtView(searchHistoryV4, searchHistoryV4.getContent(), getResources().getDimensionPixelSize(R.dimen.smalll_txtsize), Color.BLACK, R.drawable.history_trend_default_shape_bg);
                }
            }
        }
    }

    /**
     * Counts chips in AUTO_WRAP mode and adapter rows otherwise; saveHistroy and
     * switchHistroyListView depend on this count.
     */
    private int getHistoryCount() {
        return isHistoryViewAutoWrap() ? historyAutoWrapView.getChildCount() : historyV4ListAdapter.getCount();
    }

    /**
     * Asks for confirmation before clearing; the clearing itself is left to
     * ClearHistoryConfirmListener.
     */
    private void showClearHistroyTip() {
        D.show(this, null, "您确定要清空搜索历史吗", "确定", "取消", new ClearHistoryConfirmListener(this));
    }

    /**
     * The history header and footer are shown only when there is at least one entry, and the chip
     * view only in AUTO_WRAP mode.
     */
    final void switchHistroyListView() {
        if (getHistoryCount() > 0) {
            historyHeaderLayoutView.setVisibility(View.VISIBLE);
            historyFooterView.setVisibility(View.VISIBLE);
            if (isHistoryViewAutoWrap()) {
                historyAutoWrapView.setVisibility(View.VISIBLE);
            } else {
                historyAutoWrapView.setVisibility(View.GONE);
            }
        } else {
            historyHeaderLayoutView.setVisibility(View.GONE);
            historyAutoWrapView.setVisibility(View.GONE);
            historyFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Only called when the type list is non-empty, since its loop reads the list's size. The
     * default type is matched by getType() and becomes the adapter's selection, and currSearchType
     * then comes from the adapter. The empty bitmap background is set so the popup can react to
     * outside touches and be dismissed.
     */
    private void initPopWindow() {
        View searchTypeMenuPopView = LayoutInflater.from(this).inflate(R.layout.layout_search_type_popuwindow, null);
        searchTypePopupWindow = new CustomPopupWindow(searchTypeMenuPopView, DensityUtil.dp2px(this, DEFAULT_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        searchTypePopupWindow.setOutsideTouchable(true);
        searchTypePopupWindow.setFocusable(true);
        menuSearchTypeListView = (ListView) searchTypeMenuPopView.findViewById(R.id.menuSearchTypeListView);

        List<SearchType> searchTypeList = getSearchTypeList();
        SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(this, searchTypeList);
        SearchType defaultSearchType = getDefaultSelectedSearchType();
        if (defaultSearchType != null) {
            for (int i = 0; i < searchTypeList.size(); i++) {
                if (searchTypeList.get(i).getType() == defaultSearchType.getType()) {
                    searchTypeAdapter.setSelectedPosition(i);
                    searchTypeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        currSearchType = searchTypeAdapter.getSelectedSearchType();
        if (currSearchType != null) {
            typeTxtView.setText(currSearchType.getTypeName());
            histroyTypeTxtView.setText(currSearchType.getTypeName());
            searchEditTxt.setHint(currSearchType.getHitTxt());
        }
        menuSearchTypeListView.setAdapter(searchTypeAdapter);
        menuSearchTypeListView.setOnItemClickListener(new SearchTypeItemClickListener(this));
    }

    /**
     * Rotates from 180 to 360 degrees; with the show rotation from 0 to 180, one open-close cycle
     * brings the arrow back to its starting angle.
     */
    final void hiddenRotationArrowView(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "rotation", 180, 360));
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    }

    private void showRotationArrowView(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "rotation", 0, 180));
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    }

    /**
     * Switches between the panels; focus is requested in both cases so the keyboard call targets
     * the search field.
     */
    public void showHistoryOrResult(boolean isShowHistroy) {
        if (isShowHistroy) {
            searchResultReLay.setVisibility(View.GONE);
            historyReLay.setVisibility(View.VISIBLE);
            searchEditTxt.requestFocus();
            InputMethodUtil.showSoftInput(this, searchEditTxt);
        } else {
            searchResultReLay.setVisibility(View.VISIBLE);
            historyReLay.setVisibility(View.GONE);
            searchEditTxt.requestFocus();
            InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
        }
    }

    /**
     * Reports whether the history panel is the one on screen.
     */
    final boolean isHistoryVisibility() {
        return historyReLay.getVisibility() == View.VISIBLE;
    }

    /**
     * Before any search there are no results to return to, so the activity finishes.
     */
    private void showResultOrFinish() {
        if (isSearched) {
            showHistoryOrResult(false);
        } else {
            searchEditTxt.requestFocus();
            InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
            finish();
        }
    }

    /**
     * Rotates the arrow, shows the type popup under the given anchor and collapses any open filter
     * panel so the two do not overlap.
     */
    private void showPopMenu(View popLayout, View arrowView) {
        if (searchTypePopupWindow != null) {
            showRotationArrowView(arrowView);
            searchTypePopupWindow.setOnDismissBeforeListener(new PopupDismissListener(this, arrowView));
            searchTypePopupWindow.showAsDropDown(popLayout);
            SearchTabView searchTabView = getSelectedSearchTabView();
            if (searchTabView != null) {
                searchTabView.hiddenFilterView();
            }
        }
    }

    /**
     * Skipped when history is disabled or the query is blank. getSearchTxt may return the default
     * hint word, so that word can be saved too. A query already stored is removed from the
     * on-screen list, and in every case it is then inserted at the top; for example history [a, b,
     * c] becomes [b, a, c] after searching b.
     */
    protected void saveHistroy() {
        if (!isDisableHistory()) {
            String historyStr = getSearchTxt();
            if (!Util.isEmpty(historyStr) && !Util.isEmpty(historyStr.trim())) {
                if (!searchHistoryV4Operation.addIfNoExitsByType(historyStr, getSearchHistoryType())) {
                    //去重
                    int historyCount = getHistoryCount();
                    if (!isHistoryViewAutoWrap()) {
                        for (int i = 0; i < historyCount; i++) {
                            com.hs.yjseller.entities.SearchHistoryV4 sourceSearchHistoryV4 = this.historyV4ListAdapter.getItem(i);
                            if (sourceSearchHistoryV4 != null && historyStr.equals(sourceSearchHistoryV4.getContent())) {
                                historyV4ListAdapter.getDataList().remove(sourceSearchHistoryV4);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < historyCount; i++) {
                            View view = historyAutoWrapView.getChildAt(i);
                            com.hs.yjseller.entities.SearchHistoryV4 sourceSearchHistoryV4 = null;
                            if (view != null && view instanceof TextView) {
                                if (view.getTag() != null && view.getTag() instanceof com.hs.yjseller.entities.SearchHistoryV4) {
                                    sourceSearchHistoryV4 = (com.hs.yjseller.entities.SearchHistoryV4) view.getTag();
                                    if (sourceSearchHistoryV4 != null && historyStr.equals(sourceSearchHistoryV4.getContent())) {
                                        historyAutoWrapView.removeView(view);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (isHistoryViewAutoWrap()) {
                    com.hs.yjseller.entities.SearchHistoryV4 searchHistoryV4 = new com.hs.yjseller.entities.SearchHistoryV4(historyStr);
                    historyAutoWrapView.addDefaultTxtView(0, searchHistoryV4, searchHistoryV4.getContent(), getResources().getDimensionPixelSize(R.dimen.smalll_txtsize), Color.BLACK, R.drawable.history_trend_default_shape_bg);
                } else {
                    historyV4ListAdapter.getDataList().add(0, new com.hs.yjseller.entities.SearchHistoryV4(historyStr));
                }
                // Notifies the adapter in both modes, which also triggers the history observer.
                historyV4ListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses the current query, which may be the default hint word.
     */
    protected void replaceResultFragment() {
        replaceResultFragment(getSearchTxt());
    }

    /**
     * A new fragment is requested from the subclass each time and given the current type, filter
     * config, suggestion, keyword, sort label and order, exhibit type and condition filters as
     * arguments; these keys form the contract with the fragment. A property request with isShow
     * true is sent when the tab row has a filter view.
     */
    protected void replaceResultFragment(String keyWord) {
        currFragment = getSearchResultFragment();
        if (currFragment != null) {
            Bundle bundle = currFragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("currSearchType", currSearchType);
            bundle.putSerializable("searchResultFilterConfig", searchResultFilterConfig);
            bundle.putSerializable("currSuggestVo", currSuggestVo);
            bundle.putString("keyWord", keyWord);
            bundle.putString("label", this.getCurrOrderByValue());
            bundle.putString("orderType", this.getCurrOrderTypeStr());
            bundle.putString("currExhiBitType", getCurrExhiBitType());

            bundle.putSerializable("checkTypeFilterList", getCurrConditionFilterValueList());
            currFragment.setArguments(bundle);

            SearchTabView searchTabView = getSelectedSearchTabView();
            if (searchTabView != null && searchTabView.hasFilterView()) {
                requestSearchFilterProperty(searchResultFilterConfig != null ? searchResultFilterConfig.getSelectedPropertyTagList() : null, true);
            }
            replaceFragment(R.id.searchResultFrameLay, currFragment, false, false);
        }
    }

    /**
     * Passes the current list/grid choice from the tab row, or the subclass default, to the
     * fragment.
     */
    protected void switchListGrid() {
        if (currFragment != null) {
            currFragment.switchListGrid(this.getCurrExhiBitType());
        }
    }

    /**
     * The results header shows the default display keyword parsed as HTML, while the edit text
     * gets the default search keyword so getSearchTxt returns it for the fragment.
     */
    private void defaultSearch() {
        searchTxtView.setText(Util.isEmpty(getDefaultShowKeyWord()) ? "" : Html.fromHtml(getDefaultShowKeyWord()));
        String defaultSearchKeyWord = getDefaultSearchKeyWord();
        if (!Util.isEmpty(defaultSearchKeyWord)) {
            searchEditTxt.setText(defaultSearchKeyWord);
        }
        replaceResultFragment();
        isSearched = true;
    }

    /**
     * 进行搜索
     */
    protected void search() {
        // Order: show the tab row, reset tab state and filters so a new query starts unfiltered,
        // hide the empty view and keyboard, call the searchStart hook, save history, then handle a
        // type change in the popup. A changed type that still needs config defers the results to
        // the config reply through isNeedSearchWhenConfig; otherwise the tab row is reset and
        // results are shown at once.
        showTopTabView();
        String historyStr = getSearchTxt();
        SearchTabView searchTabView = getSelectedSearchTabView();
        if (searchTabView != null) {
            searchTabView.resetAllSearchView();
            searchResultFilterConfig = null;
        }

        hiddenEmptyView();
        searchEditTxt.requestFocus();
        InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
        searchStart();
        saveHistroy();
        //是否进行回调config
        if (menuSearchTypeListView != null) {
            SearchTypeAdapter searchTypeAdapter = (SearchTypeAdapter) menuSearchTypeListView.getAdapter();
            // Reference comparison: any selection different from the current type counts as a
            // switch.
            if (currSearchType != searchTypeAdapter.getSelectedSearchType()) {
                //已经发生了类型的转换
                currSearchType = searchTypeAdapter.getSelectedSearchType();
                if (isNeedCallSearchConfigInterface()) {
                    //进行默认config参数回调
                    isNeedSearchWhenConfig = true;
                    requestSearchSortConfig(currSearchType);
                } else {
                    judgeInitTabView();
                    searchStartSetView();
                }
            } else {
                searchStartSetView();
            }
        } else {
            searchStartSetView();
        }
    }

    private void hiddenEmptyView() {
        if (currFragment != null) {
            currFragment.hiddenEmptyView();
        }
    }

    /**
     * Copies the query to the results header, switches panels, clears scroll offsets and swaps in
     * a new result fragment.
     */
    private void searchStartSetView() {
        if (currSearchType != null) {
            typeTxtView.setText(currSearchType.getTypeName());
        }
        searchTxtView.setText(getSearchTxt());
        showHistoryOrResult(false);
        resetSearchPaddingScroll();
        replaceResultFragment();
        isSearched = true;
    }

    /**
     * Reopens the history panel over the results for editing: collapses the filter panel, resolves
     * the type from the popup if none is set, copies the current query into the search field with
     * the caret at the end and shows the keyboard.
     */
    public void searchHitClick() {
        SearchTabView searchTabView = getSelectedSearchTabView();
        if (searchTabView != null) {
            searchTabView.hiddenFilterView();
        }
        historyReLay.setVisibility(View.VISIBLE);
        if (currSearchType == null && menuSearchTypeListView != null) {
            SearchTypeAdapter searchTypeAdapter = (SearchTypeAdapter) menuSearchTypeListView.getAdapter();
            currSearchType = searchTypeAdapter.getSelectedSearchType();
        }
        if (currSearchType != null) {
            histroyTypeTxtView.setText(currSearchType.getTypeName());
            searchEditTxt.setHint(currSearchType.getHitTxt());
        }
        searchEditTxt.setText(searchTxtView.getText());
        searchEditTxt.setSelection(searchEditTxt.getText().length());
        searchEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(this, searchEditTxt);
    }

    /**
     * 获取到当前搜索内容
     */
    protected final String getSearchTxt() {
        // Element 0 of getSearchTxtResult; null when the input is blank and the selected type has
        // no default search word.
        Object[] searchTxtObj = getSearchTxtResult();
        return (String) searchTxtObj[0];
    }

    /**
     * Element 1 of getSearchTxtResult; true only when the default hint word is being used.
     */
    protected final boolean isDefaultSearchWord() {
        Object[] searchTxtObj = getSearchTxtResult();
        return (boolean) searchTxtObj[1];
    }

    /**
     * @return 0-搜索结果 1-是否默认搜索词
     */
    private Object[] getSearchTxtResult() {
        // Typed text that is not whitespace-only wins; otherwise the selected type's hint is used
        // when that type is flagged as a default search word. Examples: "tea" gives ["tea",
        // false], "   " with a flagged type gives [hint, true], and "   " without one gives [null,
        // false].
        Object[] objects = new Object[]{null, false};
        String text = null;
        if (searchEditTxt != null) {
            text = searchEditTxt.getText().toString();
        }
        if (!Util.isEmpty(text) && !Util.isEmpty(text.trim())) {
            objects[0] = text;
            objects[1] = false;
        } else {
            SearchType searchType = getSelectedSearchType();
            if (searchType != null && searchType.isDefaultSearchWord()) {
                objects[0] = searchType.getHitTxt();
                objects[1] = true;
            }
        }
        return objects;
    }

    /**
     * Null when there is no type popup, meaning the subclass returned no type list.
     */
    private SearchType getSelectedSearchType() {
        return menuSearchTypeListView != null ? ((SearchTypeAdapter) menuSearchTypeListView.getAdapter()).getSelectedSearchType() : null;
    }

    /**
     * Looked up by the popup's selection rather than currSearchType, so after a type is picked but
     * before search() runs this can return another type's tab view than the getters below.
     */
    private SearchTabView getSelectedSearchTabView() {
        SearchType currSearchType = getSelectedSearchType();
        return currSearchType != null ? cacheSearchTypeViewMap.get(currSearchType) : null;
    }

    protected SearchType getCurrSearchType() {
        return this.currSearchType;
    }

    /**
     * Changes the result frame's top margin, which is separate from the top padding this class
     * manages.
     */
    protected void setFragmentMarginTop(int marginTop) {
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) searchResultFrameLay.getLayoutParams();
        relativeLayout.topMargin = marginTop;
        searchResultFrameLay.setLayoutParams(relativeLayout);
    }

    /**
     * 获取到扩展数据
     */
    @SuppressWarnings("unchecked")
    protected void initExtra() {
        // Unchecked cast of the serializable extra; a missing extra leaves the list null.
        defaultTrendSuggestVoList = (List<SuggestVo>) getIntent().getSerializableExtra(EXTRA_DEFAULT_TREND_SUGGEST_VO_LIST_KEY);
    }

    /**
     * 获取到默认切换的type
     */
    protected String getDefaultSwitchType() {
        // Fallback exhibit type used by getCurrExhiBitType when no tab view supplies one.
        return null;
    }

    /**
     * 获取到是否优先展示历史页面
     *
     * @return true(展示历史页面) false(展示搜索页面)
     */
    protected boolean isShowHistoryFirst() {
        // By default history is shown first unless history is disabled.
        return !isDisableHistory();
    }

    /**
     * 获取到默认展示关键字
     */
    protected String getDefaultShowKeyWord() {
        return null;
    }

    /**
     * 获取到默认搜索关键字
     */
    protected String getDefaultSearchKeyWord() {
        return null;
    }

    /**
     * 获取到保存搜索历史type
     */
    protected int getSearchHistoryType() {
        // Type under which history entries are stored and deduplicated; subclasses can return
        // another value to keep their history apart.
        return 100;
    }

    /**
     * A null or empty list hides the type selectors and disables the popup logic.
     */
    protected abstract List<SearchType> getSearchTypeList();

    /**
     * Called on every search, so it should return a fresh fragment each time.
     */
    protected abstract AbstractSearchResultFragment getSearchResultFragment();

    /**
     * 获取到默认搜索提示
     */
    protected String getDefaultSearchHItTxt() {
        return null;
    }

    /**
     * 搜索开始时调用，可从getSearchTxt()获取搜索内容
     */
    protected void searchStart() {

    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void searchTabViewItemClick(SearchTabView.SearchTab searchTab, String label, String orderType) {

    }

    /**
     * Must return a ViewGroup or null; addTabView throws for any other view.
     */
    protected abstract View getTopLabelTabView();

    /**
     * Null keeps the layout's default top bar.
     */
    protected abstract View getTopSearchLayoutView();

    /**
     * Preselects a type in the popup and serves as currSearchType when there is no type list.
     */
    protected SearchType getDefaultSelectedSearchType() {
        return null;
    }

    /**
     * Sort label from the cached tab view of currSearchType; null when there is no type or no
     * cached view. The next three getters follow the same lookup.
     */
    protected String getCurrOrderByValue() {
        SearchTabView searchTabView = null;
        if (currSearchType != null) {
            searchTabView = cacheSearchTypeViewMap.get(currSearchType);
            if (searchTabView != null) {
                return searchTabView.getCurrOrderByValue();
            }
        }
        return null;
    }


    protected ArrayList<String> getCurrConditionFilterValueList() {
        SearchTabView searchTabView = null;
        if (currSearchType != null) {
            searchTabView = cacheSearchTypeViewMap.get(currSearchType);
            if (searchTabView != null) {
                return searchTabView.getCurrConditionFilterValueList();
            }
        }
        return null;
    }

    protected String getCurrOrderTypeStr() {
        SearchTabView searchTabView = null;
        if (currSearchType != null) {
            searchTabView = cacheSearchTypeViewMap.get(currSearchType);
            if (searchTabView != null) {
                return searchTabView.getCurrOrderTypeStr();
            }
        }
        return null;
    }

    protected String getCurrExhiBitType() {
        SearchTabView searchTabView = null;
        String currExhiBitTypeStr = null;
        if (currSearchType != null) {
            searchTabView = cacheSearchTypeViewMap.get(currSearchType);
            if (searchTabView != null) {
                currExhiBitTypeStr = searchTabView.getCurrExhiBitType();
            }
        }
        // Falls back to the subclass default when no tab view supplies an exhibit type.
        if (currExhiBitTypeStr == null) {
            currExhiBitTypeStr = getDefaultSwitchType();
        }
        return currExhiBitTypeStr;
    }

    /**
     * 获取热词参数
     */
    protected HotWordsDetailRequest getTrendParam() {
        // Returning a request object turns on trending words; requestTrendIfSupport fills it with
        // user and type fields.
        return null;
    }

    /**
     * 即使匹配结果
     */
    protected SuggestByKeyWordRequest getRelatedParam() {
        // Returning a request object turns on keyword suggestions; requestSuggestByKeyWord fills
        // it in.
        return null;
    }

    /**
     * 获取到属性筛选请求参数
     */
    protected SearchFilterPropertyRequest getSearchFilterPropertyParam() {
        // Returning a request object turns on property filtering; requestSearchFilterProperty
        // fills it in place.
        return null;
    }

    /**
     * 获取历史搜索状态
     */
    protected HistoryViewType getHistoryViewEnum() {
        // Chooses list rows (DEFAULT) or chips (AUTO_WRAP) for history.
        return HistoryViewType.DEFAULT;
    }

    /**
     * 获取到是否禁用历史记录
     */
    protected boolean isDisableHistory() {
        return false;
    }

    /**
     * A null view type counts as the default mode.
     */
    protected final boolean isHistoryViewDefault() {
        return getHistoryViewEnum() == null || getHistoryViewEnum() == HistoryViewType.DEFAULT;
    }

    protected final boolean isHistoryViewAutoWrap() {
        return getHistoryViewEnum() != null && getHistoryViewEnum() == HistoryViewType.AUTO_WRAP;
    }

    /**
     * Both results-header views open the history panel; the two type selectors open the popup
     * anchored under their own row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchHitLinLay:
            case R.id.searchTxtView:
                searchHitClick();
                break;
            case R.id.topTypeLinLay:
                showPopMenu(searchHitLinLay, arrowImgView);
                break;
            case R.id.historyBackImgView:
                showResultOrFinish();
                break;
            case R.id.histroyTopTypeLinLay:
                showPopMenu(contentLinLay, historyArrowImgView);
                break;
            case R.id.clearImgBtn:
                searchEditTxt.setText("");
                break;
            case R.id.searchCancelBtn:
                // The cancel label leaves the panel or the activity; any other label runs a
                // search.
                if (CANCEL_TXT.equals(searchCancelBtn.getText().toString())) {
                    showResultOrFinish();
                    break;
                }
                // The empty check uses getSearchTxt, so a default hint word counts as a query; the
                // chosen suggestion is cleared so a typed search carries no suggestion category.
                if (!Util.isEmpty(getSearchTxt())) {
                    searchEditTxt.requestFocus();
                    InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
                    currSuggestVo = null;
                    search();
                }
                break;
            case R.id.clearBtnLinLay:
                showClearHistroyTip();
                break;
            default:
                break;
        }
    }

    /**
     * Back-key order: finish before any search, return from history to results, collapse the
     * filter panel, then show a hidden top bar. Only when none of these applied, and no filter
     * panel was collapsed, does the default handling run.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isSearched) {
                searchEditTxt.requestFocus();
                InputMethodUtil.hiddenSoftInput(this, searchEditTxt);
                finish();
                return true;
            }
            if (historyReLay.getVisibility() == View.VISIBLE) {
                showHistoryOrResult(false);
                return true;
            }
            //先收起筛选框
            boolean isFilterHidden = false;
            SearchTabView searchTabView = getSelectedSearchTabView();
            if (searchTabView != null) {
                isFilterHidden = searchTabView.hiddenFilterView();
            }
            if (isHiddenTopLayTab()) {
                showTopLayout();
                return true;
            }
            return isFilterHidden || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Attribute selections in the filter view go to FilterAttributeListener.
     */
    private void setFilterAttribute() {
        searchFilterView.setAttributeListener(new FilterAttributeListener(this));
    }

    /**
     * Fills the brand/attribute section of the filter view and adds a global layout listener that
     * reacts once the filter view has been laid out again.
     */
    private void initPropertyView(List<AttrInfo> attrInfoList) {
        if (searchFilterView != null) {
            searchFilterView.addGoodsBrandLayout(attrInfoList);
            searchFilterView.getViewTreeObserver().addOnGlobalLayoutListener(new PropertyLayoutListener(this));
        }
    }

    RecyclerView relatedRecyclerView;
    RelatedAdapter relatedAdapter;
    /**
     * Suggestion behind the current search; cleared in onClick before a typed search, its category
     * id feeds property requests and it is passed to the fragment.
     */
    SuggestVo currSuggestVo;
    /**
     * Current search type; set by the popup setup, by search() on a type switch and by
     * searchHitClick, and used as the tab cache key by the getters.
     */
    SearchType currSearchType;
    /**
     * Current filter selection; set to null by search() when a tab row exists, and read by
     * property requests, statistics and the fragment arguments.
     */
    SearchResultFilterConfig searchResultFilterConfig;
    private RelativeLayout historyReLay;
    TextView histroyTypeTxtView;
    EditText searchEditTxt;
    private ImageButton clearImgBtn;
    protected Button searchCancelBtn;
    /**
     * Null when the subclass has no type list; several methods treat null as "no type selector".
     */
    ListView menuSearchTypeListView;
    ListView historyListView;
    private ImageView arrowImgView;
    private ImageView historyArrowImgView;
    private ImageView iconSearchImgView;
    private LinearLayout histroyTopTypeLinLay;
    private LinearLayout topTypeLinLay;
    /**
     * Its layout-param height is the fixed part of the result offset, and a negative top margin
     * means it is hidden.
     */
    LinearLayout topLinLayout;
    private ImageView historyBackImgView;
    private LinearLayout searchHitLinLay;
    private LinearLayout contentLinLay;
    TextView typeTxtView;
    protected TextView rightTxtView;
    protected MoreDropDownView moreDropDownView;
    protected RelativeLayout topLabelReLay;
    private RelativeLayout searchResultReLay;
    private View histroyTrendingHeaderView;
    private AutoWrapView histroyTrendingAutoWrapView;
    private View historyHeaderLayoutView;
    private View historyFooterView;
    SearchFilterView searchFilterView;
    /**
     * Filter config from the last config reply; setGpsLocationData looks up city areas in it.
     */
    private FilterConfig filterConfig;
    /**
     * Registered in initHistoryView and removed in onDestroy.
     */
    private HistoryDataSetObserver historyDataSetObserver;
    ImageView searchGuidence;
}
