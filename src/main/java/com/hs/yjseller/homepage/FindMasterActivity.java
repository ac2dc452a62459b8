/*
 * Screen that lists recommended ("big V") shops and lets the user search shops by nickname,
 * showing saved search history when the empty search box gains focus. The listener objects built
 * in initView call back into dataRequest, doSearch, doFocus and visibleChange. Requests go out
 * through ShopRestUsage.search with ids 1001 and 1002, and responses come back to refreshUI with
 * that id as type. mCurrent selects which list loading and display act on, and each list keeps its
 * own page counter that advances only when a page returns rows.
 */
package com.hs.yjseller.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MasterAdapter;
import com.hs.yjseller.adapters.SearchHistoryAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.HistorySimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.ShopSearchResp;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.searchView.SearchView;

import java.util.ArrayList;

/**
 * 找师傅主页面
 */
public class FindMasterActivity extends BaseActivity {

    /**
     * Page size sent with every request, for both the big V and the search lists.
     */
    private final int              MAX_PAGE_SIZE     = 50;
    /**
     * Next big V page to request. It starts at 1, is reset to 1 by a refreshing dataRequest, and
     * is incremented in refreshUI only after a page with rows.
     */
    private       int              mMasterPageNum    = 1;
    /**
     * Next search page. A refreshing dataRequest and visibleChange(ACTION_SEARCH) both reset it to
     * 1.
     */
    private       int              mSearchPageNum    = 1;
    /**
     * visibleChange(ACTION_FOCUS) can also set -1 while history is shown. In that state
     * dataRequest takes the search path, and refreshUI updates neither list view.
     */
    private       int              mCurrent          = 0;          // 在当前页面是显示大V师傅还是显示搜索结果 0-大V 1-搜索结果
    /**
     * visibleChange switches on the literals 1 to 5, so these codes must keep their values.
     */
    private final int ACTION_SEARCH             = 1;              // 搜索
    private final int ACTION_CANCEL             = 2;              // cancel
    private final int ACTION_FOCUS              = 3;              // 聚焦
    private final int ACTION_NET_GETV           = 4;              // 获取大V接口
    private final int ACTION_NET_SEARCH         = 5;              // 搜索店铺接口
    /**
     * getBigV and doSearch pass the literals 1001 and 1002, which come back as refreshUI's type,
     * so these ids must match them.
     */
    private final int REQ_ID_SHOP_GETV          = 1001;           // 大V接口
    private final int REQ_ID_SHOP_SEARCH        = 1002;           // 搜索接口
    private RelativeLayout                  layout_master       = null;       // 整个页面
    SearchView                   layout_search       = null;       // 搜索框
    private LinearLayout                    layout_bigv         = null;
    private TextView                        tv_bigv             = null;       // 大V推荐字样
    private PullToRefreshListView           list_master         = null;       // 找师傅列表
    MasterAdapter mAdapter            = null;                                 // 找师傅adapter
    /**
     * Null until the first big V page with rows arrives. That page's list object becomes this
     * list, and later pages are appended to it.
     */
    ArrayList<Shop>              mBigVShopList       = null;                  // 大V数据集合
    ArrayList<Shop>              mSearchVShopList    = null;                  // 搜索数据集合
    private ListView                        list_history        = null;       // 搜索历史列表
    /**
     * Loaded from HistorySimpleDB. After doFocus it also holds one extra trailing entry, and
     * refreshUI reads element 0 as the search keyword.
     */
    ArrayList<String>            mHistory            = null;                  // 搜索历史数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_master);

        // 标题栏
        initTitlebar();

        initView();

    }

    private void initTitlebar() {
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.my_master);
    }

    private void initView() {
        layout_master = (RelativeLayout) findViewById(R.id.fragment_master);

        initSearchLayout();

        initMasterListview();

        initHistoryListView();

    }

    /** 初始化搜索框 */
    private void initSearchLayout() {
        layout_search = (SearchView) findViewById(R.id.layout_search);

        layout_search.setSearchEditHint(R.string.master_please_input_nick_name);
        layout_search.setSearchEditFocusAndUnfocusBgDrawableResId(R.drawable.main_white_gray_chat_edit_bg, R.drawable.main_white_gray_chat_edit_bg);
        layout_search.setSearchViewFocusAndUnfocusBgColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        layout_search.setOnSearchChangeListener(new FindMasterSearchListener(this));
    }

    /** 初始化列表 */
    private void initMasterListview() {
        mAdapter = new MasterAdapter(this);

        // 大V标志
        layout_bigv = (LinearLayout) findViewById(R.id.layout_bigv);
        tv_bigv     = (TextView)     findViewById(R.id.tv_bigv);

        // 列表初始化
        list_master = (PullToRefreshListView) findViewById(R.id.list_pulltorefresh_master);
        // Both pull directions are enabled, so the list can be reloaded and paged.
        list_master.setMode(Mode.BOTH);
        list_master.setAdapter(mAdapter);
        list_master.setOnRefreshListener(new FindMasterActivityRefreshListener(this));
        list_master.setTopRefreshing();
        list_master.setOnItemClickListener(new FindMasterActivityItemClickListener(this));
    }

    /** 初始化历史 */
    private void initHistoryListView() {
        list_history = (ListView) findViewById(R.id.list_listview_history);
        list_history.setOnItemClickListener(new FindMasterActivityHistoryClickListener(this));
    }


    /**
     * 数据加载
     *
     * @param isRefresh 是否从第一页重新加载
     */
    final void dataRequest(boolean isRefresh) {
        // A refresh resets the active list to page 1 and clears its rows before requesting, so the
        // first page replaces the old rows instead of extending them.
        if(isRefresh) {
            if(mCurrent == 0) {
                mMasterPageNum = 1;
                if(this.mBigVShopList != null) {
                    mBigVShopList.clear();
                }
                getBigV();
            } else {
                mSearchPageNum = 1;
                if(this.mSearchVShopList != null) {
                    mSearchVShopList.clear();
                }
                doSearch();
            }
        } else {
            // Without a refresh the stored page number is requested, and it continues after the
            // last page that returned rows. Any mCurrent other than 0, including -1, searches.
            if(mCurrent == 0) {
                getBigV();
            } else {
                doSearch();
            }
        }
    }
    
    /** 得到大V */
    private void getBigV() {
        // Big V request with a null keyword. The reply reaches refreshUI as type 1001.
        ShopRestUsage.search(1001, getIdentification(),this,String.valueOf(mMasterPageNum), String.valueOf(MAX_PAGE_SIZE),null);
    }

    /** 执行搜索 */
    final void doSearch() {
        String searchText = layout_search.getSearchText();

        // An empty search box sends nothing and leaves history unchanged. Otherwise the term is
        // first moved to the front of the history, where refreshUI reads it back as the keyword.
        if (!Util.isEmpty(searchText)) {
            setHistory(searchText);
            ShopRestUsage.search(1002, getIdentification(),this,String.valueOf(mSearchPageNum), String.valueOf(MAX_PAGE_SIZE),searchText);
        }
    }

    /** 聚焦 */
    final void doFocus() {
        // History is shown only while the box is empty. If text is already typed, focusing changes
        // nothing.
        if(Util.isEmpty(layout_search.getSearchText())) {
            mHistory = HistorySimpleDB.getHistoryMasterSearch(this);
            //修改显示
            visibleChange(ACTION_FOCUS);

            // One trailing entry is appended: a blank string when there is no history, otherwise
            // the clear-history label. For example, [a, b] becomes [a, b, label]. setHistory
            // reloads the list before it saves.
            if(mHistory.size() == 0) {
                mHistory.add("");
            } else {
                mHistory.add(getResources().getString(R.string.master_search_history_clear));
            }
            SearchHistoryAdapter mHistoryAdapter = new SearchHistoryAdapter(this);
            mHistoryAdapter.setList(mHistory);
            list_history.setAdapter(mHistoryAdapter);
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        // The progress dialog and the pull-refresh indicator are closed for every response,
        // including failures and empty pages.
        super.refreshUI(type, msg);
        dismissProgressDialog();
        list_master.onRefreshComplete();
        ArrayList<Shop> list = null;
        // Only a successful response whose object is a ShopSearchResp yields rows; anything else
        // leaves list null.
        if (msg.getIsSuccess() && msg.getObj() instanceof ShopSearchResp) {
            ShopSearchResp resp = (ShopSearchResp) msg.getObj();
            if (resp != null) {
                list = resp.getData();
            }
        }
        // A failed or empty page changes neither list nor page counter, so the next paging call
        // asks for the same page again.
        if (list == null || list.size() == 0) {

        } else {
            switch (type) {
                /** 大V取得 */
                case REQ_ID_SHOP_GETV:
                    if(list.size() > 0) {
                        if(mBigVShopList == null) {
                            mBigVShopList = list;
                        } else {
                            mBigVShopList.addAll(list);
                        }
                        mMasterPageNum++;
                    }
                    // Rows are stored even after the user has left the big V view. The adapter and
                    // the layout are updated only while mCurrent is still 0.
                    if (mCurrent == 0) {
                        mAdapter.setKeyword(null);
                        //大V推荐
                        mAdapter.setListAndNotifyDataSetChanged(mBigVShopList);
                        visibleChange(ACTION_NET_GETV);
                    }
                    break;
                /** 搜索取得 */
                case REQ_ID_SHOP_SEARCH:
                    if(list.size() > 0 ) {
                        if(mSearchVShopList == null) {
                            mSearchVShopList = list;
                        }else{
                            mSearchVShopList.addAll(list);
                        }
                        mSearchPageNum++;
                    }
                    // 如果仍在搜索结果页面
                    if (mCurrent == 1) {
                        //搜索成功后的关键字
                        mAdapter.setKeyword(mHistory.get(0));
                        // The keyword set above is mHistory element 0, which setHistory made the
                        // term just searched.
                        mAdapter.setListAndNotifyDataSetChanged(mSearchVShopList);
                        // 切换到 搜索结果
                        visibleChange(ACTION_NET_SEARCH);
                    }
                    break;
            }
        }

    }


    /** 保存搜索历史 */
    private void setHistory(String name) {
        // Moves name to the front without duplicating it and saves the result. For example, [x, y,
        // z] searched for y becomes [y, x, z].
        mHistory = HistorySimpleDB.getHistoryMasterSearch(this);
        mHistory.remove(name);
        mHistory.add(0, name);
        HistorySimpleDB.setHistoryMasterSearch(this, mHistory);
    }


    /**
     * 改变可视状态
     */
    final void visibleChange(int action) {
        // Only cases 1, 2 and 3 change mCurrent, to 1, 0 and -1. Cases 4 and 5 only adjust views
        // after a response, and unknown codes do nothing.
        switch (action) {
            case 1:
                // 初始化(切换到 搜索结果 频道)
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                list_history.setVisibility(View.GONE);
                mCurrent = 1;
                mSearchPageNum = 1;
                break;
            case 2:
                // 取消 (切换到 大V推荐 频道)
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.VISIBLE);
                tv_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                mCurrent = 0;
                break;
            case 3:
                // 聚焦(切换到 搜索历史)
                layout_master.setBackgroundColor(getResources().getColor(R.color.graye1));
                layout_bigv.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                list_history.setVisibility(View.VISIBLE);
                mCurrent = -1;
                break;
            case 4:
                // 获取后台大V(切换到 大V推荐 频道)
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.VISIBLE);
                break;
            case 5:
                // 搜索(切换到 搜索结果 频道)
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                // In search results the big V container stays visible and only its label is
                // hidden.
                layout_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

}
