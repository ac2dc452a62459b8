/*
 * Abstract fragment that shows search results in a pull-to-refresh staggered grid, with an
 * empty-state panel and a back-to-top/counter widget. onActivityCreated calls initUI, which reads
 * search parameters from the arguments bundle, runs the initExtra hook, binds the views, prepares
 * the empty panel and the grid, and then starts a top refresh. Subclasses supply the adapter, the
 * request hook requestData and the parsing hook appendResponseDataList. refreshUI only acts on the
 * response whose task id equals requestDataTaskId: it appends or replaces data, advances pageNum,
 * then switches between the grid and the empty view. pageNum, isPullDownToRefresh and
 * requestDataTaskId are the paging state these steps share.
 */
package com.hs.yjseller.module.search;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.SearchResultFilterConfig;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BackTopAndCounterView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提供搜索结果UI逻辑管理
 *
 */
public abstract class AbstractSearchResultFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Keys of the arguments bundle read in initUI; a caller must use the same keys and value
     * types, with serializable values for the search type, filter config, suggest and filter list,
     * and strings for the rest.
     */
    public static final String EXTRA_CURR_SEARCH_TYPE_KEY = "currSearchType";
    public static final String EXTRA_SEARCH_RESULT_FILTER_CONFIG_KEY = "searchResultFilterConfig";
    public static final String EXTRA_CURR_SUGGEST_VO_KEY = "currSuggestVo";
    public static final String EXTRA_KEY_WORD_KEY = "keyWord";
    public static final String EXTRA_ORDER_TYPE_KEY = "orderType";
    public static final String EXTRA_CURR_EXHI_BIT_TYPE_KEY = "currExhiBitType";
    public static final String EXTRA_LABEL_KEY = "label";
    public static final String EXTRA_DEFAULT_SWITCH_TYPE_KEY = "defaultSwitchType";
    public static final String EXTRA_SEARCH_TYPE_FILTER_LIST_KEY = "checkTypeFilterList";
    /**
     * 是否正在动画
     */
    private boolean isAniming = false;
    protected String keyWord;
    protected String label;

    // 空页面管理
    private RelativeLayout emptyRootReLay;
    private TextView emptyTxtView;
    /**
     * Stays at its previous value, null at first, when the icon resource can't be found;
     * switchEmptyView uses null here to help decide whether the panel is hidden.
     */
    private Drawable emptyDrawable = null;// 空数据提示Drawable

    protected SearchResultFilterConfig searchResultFilterConfig;
    protected SuggestVo currSuggestVo;
    protected SearchType currSearchType;
    protected String orderType;// 排序类型
    /**
     * 当前的显示的模式类型
     */
    private String currExhiBitType;// list/grid/waterfall

    protected ArrayList<String> curCheckTypeFilterList;// 当前的过滤字段

    // 列表管理
    protected PullToRefreshStaggeredGridView dataListGridView;
    SearchResultAdapter searchResultAdapter;
    int lastFirstVisibleItem;// 之前的第一个可视Item
    /**
     * Decides in refreshUI whether the adapter's list is cleared before new data is appended.
     */
    boolean isPullDownToRefresh;

    /**
     * refreshUI ignores responses for any other task id, so only the latest tracked request
     * updates the list.
     */
    int requestDataTaskId;
    /**
     * Incremented once per successful non-null response; with the default start of 1, two loaded
     * pages leave it at 3.
     */
    protected int pageNum;
    private View mRootView;
    BackTopAndCounterView backTopAndCounterView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView is final so every subclass uses this layout; initUI later looks up all
        // views inside mRootView, so it must run after this.
        mRootView = inflater.inflate(R.layout.simple_search_result_fragment, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        // Without arguments every search field keeps its default (null), and currExhiBitType is
        // not defaulted.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            this.currSearchType = (SearchType) bundle.getSerializable(EXTRA_CURR_SEARCH_TYPE_KEY);
            this.searchResultFilterConfig =
                    (SearchResultFilterConfig) bundle.getSerializable(EXTRA_SEARCH_RESULT_FILTER_CONFIG_KEY);
            this.currSuggestVo = (SuggestVo) bundle.getSerializable(EXTRA_CURR_SUGGEST_VO_KEY);
            this.keyWord = bundle.getString(EXTRA_KEY_WORD_KEY);
            this.label = bundle.getString(EXTRA_LABEL_KEY);
            this.orderType = bundle.getString(EXTRA_ORDER_TYPE_KEY);
            this.currExhiBitType = bundle.getString(EXTRA_CURR_EXHI_BIT_TYPE_KEY);
            this.curCheckTypeFilterList = (ArrayList<String>) bundle.getSerializable(EXTRA_SEARCH_TYPE_FILTER_LIST_KEY);

            if (Util.isEmpty(currExhiBitType)) {
                currExhiBitType = "waterfall";
            }
        }
        // 额外的初始化
        initExtra();
        // Views are bound after initExtra, so the hook can read arguments but must not use these
        // view fields yet.
        dataListGridView = (PullToRefreshStaggeredGridView) mRootView.findViewById(R.id.dataListGridView);
        emptyRootReLay = (RelativeLayout) mRootView.findViewById(R.id.emptyRootReLay);
        backTopAndCounterView = (BackTopAndCounterView) mRootView.findViewById(R.id.backTopAndCounterView);
        backTopAndCounterView.getBackTopImgView().setOnClickListener(new BackTopClickListener(this));
        // The empty panel is prepared before the grid starts its first refresh, so a response that
        // arrives early can already call switchEmptyView.
        initEmptyView();
        initListGridView();
    }

    /**
     * 初始化额外的参数，可通过getArguments获取
     */
    protected void initExtra() {

    }

    private void initListGridView() {
        // getAdapter is called once here; a null adapter throws a RuntimeException and stops
        // setup.
        searchResultAdapter = getAdapter();
        if (searchResultAdapter == null) {
            throw new RuntimeException("getAdapter为空!!");
        }
        dataListGridView.setMode(Mode.PULL_FROM_START);
        dataListGridView.setAdapter(searchResultAdapter);
        dataListGridView.setReciprocalCount(3);
        dataListGridView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
        dataListGridView.setOnRefreshListener(new PullRefreshListener(this));
        // The scroll listener is only attached when the subclass allows scroll animation.
        if (!isDisableScrollAnim()) {
            dataListGridView.setOnScrollListener(new GridScrollListener(this));
        }

        // The type "list" gives a single column with the list margin; other types only apply the
        // grid margin and keep the layout's column count.
        searchResultAdapter.setCurrExhiBitType(currExhiBitType);
        if ("list".equals(currExhiBitType)) {
            dataListGridView.getRefreshableView().setColumnCountAndItemMargin(1, getItemMargin(false));
        } else {
            dataListGridView.getRefreshableView().setItemMargin(getItemMargin(true));
        }
        // The label "21" then forces one column with the list margin whatever the type; any other
        // label re-applies the grid margin over the first step, keeping its column count.
        if("21".equals(label)){
            dataListGridView.getRefreshableView().setColumnCountAndItemMargin(1, getItemMargin(false));
        }else{
            dataListGridView.getRefreshableView().setItemMargin(getItemMargin(true));
        }

        // 开始加载页面
        dataListGridView.setTopRefreshing();
    }

    /**
     * Item之间的Margin，单位:px
     *
     * @param isGrid 是否是网格模式
     */
    public int getItemMargin(boolean isGrid) {
        // Default 0 gives no spacing until a subclass overrides it.
        return 0;
    }

    /**
     * 设置滚动动画的Y值
     *
     * @param animY 滚动的Y值
     */
    public void setAnimScrollY(int animY) {
        // Null check lets this be called before initUI has bound the view.
        if (backTopAndCounterView != null) {
            backTopAndCounterView.setTranslationY(animY);
        }
    }

    public void stopScroll() {
        // refreshUI calls this before notifyDataSetChanged, so a running fling is halted before
        // the item set changes.
        if (dataListGridView != null) {
            dataListGridView.getRefreshableView().stopFlingRunnable();
        }
    }

    /**
     * 是否禁用滚动动画
     */
    protected boolean isDisableScrollAnim() {
        return false;
    }


    /**
     * 动态设置Mode
     */
    protected void switchListGridMode(Mode mode) {
        // Valid only after initUI, since dataListGridView is null before then.
        dataListGridView.setMode(mode);
    }

    /**
     * 设置分母
     */
    protected void setCounterViewDenominator(final int denominator) {
        if (backTopAndCounterView != null) {
            // Zero or negative totals leave the current denominator text unchanged.
            if (denominator > 0) {
                backTopAndCounterView.getListCounterView().setDenominatorTxt(String.valueOf(denominator));
            }
        }
    }

    /**
     * 请求数据
     */
    protected abstract int requestData();

    /**
     * 追加数据和初始化MODEL
     */
    protected abstract void appendResponseDataList(Object responseDataObj);

    /**
     * Must not return null; initListGridView throws when it does.
     */
    protected abstract SearchResultAdapter getAdapter();

    /**
     * 空页面按钮点击
     */
    protected abstract void emptyBtnClick();

    /**
     * 控制加载更多是否不出现因些页面，用于区分是否所有数据已经加载完毕
     */
    protected boolean isLoadMoreCompleteAndNoData(Object responseDataObj) {
        // Default false makes refreshUI call onLoadMoreComplete rather than the no-more-data
        // variant.
        return false;
    }

    /**
     * 返回起始页索引，默认从1开始
     */
    protected int getStartPageNum() {
        return 1;
    }

    /**
     * 数据返回后，是否更换额外的View,默认为更换
     */
    protected boolean isSwitchEmptyViewWhenDataAfter() {
        return true;
    }

    @Override
    public void refreshUI(int task, MSG msg) {
        super.refreshUI(task, msg);
        if (task == requestDataTaskId) {
            // A failed response or a null body leaves the data and pageNum unchanged, but the
            // loading indicator below is still finished.
            if (msg.getIsSuccess()) {
                if (msg.getObj() != null) {
                    if (isPullDownToRefresh) {
                        // A pull-down refresh replaces the list, so old items are dropped before
                        // the new page is appended.
                        searchResultAdapter.getDataList().clear();
                    }
                    appendResponseDataList(msg.getObj());
                    stopScroll();
                    searchResultAdapter.notifyDataSetChanged();
                    pageNum++;
                }

            }

            // msg.getObj() is passed even after a failure, so overrides must handle a null
            // argument.
            if (isLoadMoreCompleteAndNoData(msg.getObj())) {
                dataListGridView.onLoadMoreCompleteAndNoData();
            } else {
                dataListGridView.onLoadMoreComplete();
            }

            // The top layout is forced back only when the host is an AbstractSearchResultActivity.
            if (isPullDownToRefresh && getActivity() instanceof AbstractSearchResultActivity) {
                // 下拉刷新的时候，要强行显示顶部View
                ((AbstractSearchResultActivity) getActivity()).showTopLayout();
            }

            // 切换空View
            if (isSwitchEmptyViewWhenDataAfter()) {
                switchEmptyView();
            }

        }
    }

    /**
     * 控制空View数据样式
     */
    private void initEmptyView() {
        // Hidden until a response shows an empty list.
        emptyRootReLay.setVisibility(View.GONE);
        emptyTxtView = (TextView) emptyRootReLay.findViewById(R.id.emptyTxtView);
        Button emptyButton = (Button) emptyRootReLay.findViewById(R.id.emptyButton);
        setEmptyData();

        // A null or empty button text hides the button; otherwise it shows the text and routes
        // clicks to EmptyViewButtonClickListener.
        if (Util.isEmpty(getEmptyViewBtnTxt())) {
            emptyButton.setVisibility(View.GONE);
        } else {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(getEmptyViewBtnTxt());
            emptyButton.setOnClickListener(new EmptyViewButtonClickListener(this));
        }
    }

    /**
     * 获取空图片的Id
     */
    protected abstract int getEmptyViewIconResId();

    /**
     * 获取空页面提示
     */
    protected abstract String getEmptyViewTipTxt();

    /**
     * 获取空页面按钮文字
     *
     * @return 文字为空，就隐藏
     */
    protected abstract String getEmptyViewBtnTxt();

    private void setEmptyData() {
        try {
            // A missing resource is caught and logged, leaving emptyDrawable unchanged.
            emptyDrawable = getResources().getDrawable(getEmptyViewIconResId());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, emptyDrawable, null, null);
        // The tip text is parsed as HTML; a null tip clears the text.
        emptyTxtView.setText(getEmptyViewTipTxt() != null ? Html.fromHtml(getEmptyViewTipTxt()) : null);
    }

    /**
     * 统一切换空数据显示View
     */
    protected void switchEmptyView() {
        // An empty adapter records a page statistic with blank=1 on each call, then shows the
        // empty state.
        if (searchResultAdapter.getCount() == 0) {
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("blank", "1");
            IStatistics.getInstance(getActivity()).pageStatistic(
                    VkerApplication.getInstance().getPageName(),
                    "pv",
                    "view",
                    values);
            // A custom empty view from a subclass takes the place of the built-in icon and tip.
            View emptyView = getEmptyView();
            if (emptyView != null) {
                boolean isNeedAddEmptyView = false;
                // 显示RelLayout
                emptyRootReLay.setVisibility(View.VISIBLE);
                // 切换空View
                if (emptyView.getParent() == null) {
                    // With no parent the view is added; with another ViewGroup parent it is
                    // detached first; if it is already in emptyRootReLay nothing is added, since
                    // adding a view that has a parent throws in Android.
                    isNeedAddEmptyView = true;
                } else if (emptyView.getParent() != null && emptyView.getParent() != emptyRootReLay
                        && emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    isNeedAddEmptyView = true;
                }
                if (isNeedAddEmptyView) {
                    emptyView.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    emptyRootReLay.addView(emptyView);
                }
            } else {
                // Icon and tip are reloaded because subclass values may have changed since
                // initEmptyView.
                setEmptyData();
                // 当没有emptyView时，没有Drawable，也没有提示文字，可以直接隐藏
                if (emptyDrawable != null || !Util.isEmpty(getEmptyViewTipTxt())) {
                    emptyRootReLay.setVisibility(View.VISIBLE);
                } else {
                    emptyRootReLay.setVisibility(View.GONE);
                }
            }

            // The grid is hidden whenever the list is empty, whichever empty view is used.
            dataListGridView.setVisibility(View.GONE);
        } else {// 添加数据，则隐藏EmptyView
            emptyRootReLay.setVisibility(View.GONE);
            dataListGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏默认的Empty View
     */
    protected void hiddenEmptyView() {
        if (emptyRootReLay != null) {
            emptyRootReLay.setVisibility(View.GONE);
        }
    }

    /**
     * 获取自定义Empty View，
     */
    protected View getEmptyView() {
        // Default null makes switchEmptyView use the built-in icon and tip panel.
        return null;
    }


    protected void hiddenSearchTabView() {
        if (getActivity() instanceof AbstractSearchResultActivity) {
            ((AbstractSearchResultActivity) getActivity()).hiddenTopTabView();
        }
    }

    private void showTopLayAnim() {
        if (getActivity() instanceof AbstractSearchResultActivity) {
            ((AbstractSearchResultActivity) getActivity()).showTopLayout();
        }
    }

    /**
     * 切换显示模式列表/瀑布流
     *
     * @param currExhiBitType 列表：list 大图：grid 瀑布流：waterfall
     */
    public void switchListGrid(String currExhiBitType) {
        // "list" means one column; "grid" and any other string mean two columns; the column count
        // is only reset when it differs from the current one.
        this.currExhiBitType = currExhiBitType;
        if ("list".equalsIgnoreCase(currExhiBitType)) {// 列表模式
            if (dataListGridView.getRefreshableView().getmColumnCountPortrait() != 1) {
                dataListGridView.getRefreshableView().setColumnCountAndItemMargin(1, getItemMargin(false));
            }
        } else if ("grid".equalsIgnoreCase(currExhiBitType)) {// 大图
            if (dataListGridView.getRefreshableView().getmColumnCountPortrait() != 2) {
                dataListGridView.getRefreshableView().setColumnCountAndItemMargin(2, getItemMargin(true));
            }
        } else {// 瀑布流
            if (dataListGridView.getRefreshableView().getmColumnCountPortrait() != 2) {
                dataListGridView.getRefreshableView().setColumnCountAndItemMargin(2, getItemMargin(true));
            }
        }
        // The adapter gets the new type and is notified so every visible item is rebound in the
        // new style.
        searchResultAdapter.setCurrExhiBitType(currExhiBitType);
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * 返回顶部
     */
    final void backTopClick() {
        if (!isAniming) {
            // The scroll to top is posted with a delay on the grid, while the top layout is shown
            // at once.
            dataListGridView.postDelayed(new BackTopScrollRunnable(this), 280);
            showTopLayAnim();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-top image id is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.backTopImgView:
                backTopClick();
                break;
            default:
                break;
        }
    }
}
