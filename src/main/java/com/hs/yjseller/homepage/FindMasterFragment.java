/*
 * Fragment version of the find-master screen. It shows recommended ("big V") shops in a
 * pull-to-refresh list and switches to shop search by nickname, with saved search history shown
 * when the empty box gains focus. Listener objects attached in initView call back into
 * dataRequest, doSearch, doFocus and visibleChange. Requests made through ShopRestUsage.search
 * with ids 1001 and 1002 return through refreshUI. mCurrent chooses which list loading acts on,
 * and each list keeps its own page counter. A page-view statistic is sent once the view is set up
 * and again each time the fragment is shown.
 */
package com.hs.yjseller.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MasterAdapter;
import com.hs.yjseller.adapters.SearchHistoryAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.database.HistorySimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.ShopSearchResp;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.searchView.SearchView;

import java.util.ArrayList;

public class FindMasterFragment extends BaseFragment {
    private View mRoot;
    /**
     * Page size sent with every request, for both lists.
     */
    private final int              MAX_PAGE_SIZE     = 50;
    /**
     * Next big V page. It is reset to 1 when dataRequest is called with true, and incremented in
     * refreshUI only after a page with rows.
     */
    private       int              mMasterPageNum    = 1;
    /**
     * Next search page. It is reset to 1 by dataRequest(true) and by visibleChange(ACTION_SEARCH).
     */
    private       int              mSearchPageNum    = 1;
    /**
     * visibleChange(ACTION_FOCUS) also sets -1. Then dataRequest searches, and refreshUI refreshes
     * neither list view.
     */
    private       int              mCurrent          = 0;            //在当前页面是大V还是搜索结果 0-大V 1-搜索结果
    /**
     * visibleChange matches the literals 1 to 5, so these codes must keep their values.
     */
    private final int              ACTION_SEARCH             = 1;
    private final int              ACTION_CANCEL             = 2;
    private final int              ACTION_FOCUS              = 3;
    private final int              ACTION_NET_GETV           = 4;
    private final int              ACTION_NET_SEARCH         = 5;
    /**
     * getBigV and doSearch pass the literals 1001 and 1002, which return as refreshUI's type, so
     * these ids must match them.
     */
    private final int REQ_ID_SHOP_GETV          = 1001;
    private final int REQ_ID_SHOP_SEARCH        = 1002;
    private       RelativeLayout layout_master       = null;         //整个页面
    SearchView                   layout_search       = null;         //搜索框
    private LinearLayout                    layout_bigv         = null;
    private TextView                        tv_bigv             = null;         //大V推荐字样
    private       PullToRefreshListView    list_master         = null;         //找师傅列表
    MasterAdapter                mAdapter            = null;         //找师傅adapter
    /**
     * Null until a big V page with rows arrives. That first page's list becomes this list, and
     * later pages are appended.
     */
    ArrayList<Shop>              mBigVShopList       = null;         //大V数据集合
    ArrayList<Shop>              mSearchVShopList    = null;         //搜索数据集合
    private ListView                        list_history        = null;         //搜索历史列表
    /**
     * Loaded from HistorySimpleDB. After doFocus it also carries one extra trailing entry, and
     * refreshUI reads element 0 as the keyword.
     */
    ArrayList<String>            mHistory            = null;         //搜索历史数据集合
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_master, container, false);

        return mRoot;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("找师傅","找师傅打点");
        // Reports a page view under the application's current page name once the views can be set
        // up.
        IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        initTitlebar();

        initView();

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible is counted; hiding sends nothing.
        if(!hidden){
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        }
    }

    private void initTitlebar() {
        View backView = mRoot.findViewById(R.id.back_button);
        // The back button in fragment_master is hidden here.
        backView.setVisibility(View.GONE);
        TextView tvTitle = (TextView) mRoot.findViewById(R.id.title);
        tvTitle.setText(R.string.my_master);
    }

    private void initView() {
        layout_master = (RelativeLayout) mRoot.findViewById(R.id.fragment_master);

        initSearchLayout();
        initMasterListview();
        initHistoryListView();

    }

    private void initSearchLayout() {
        layout_search = (SearchView) mRoot.findViewById(R.id.layout_search);

        layout_search.setSearchEditHint(R.string.master_please_input_nick_name);
        layout_search.setSearchEditFocusAndUnfocusBgDrawableResId(R.drawable.main_white_gray_chat_edit_bg, R.drawable.main_white_gray_chat_edit_bg);
        layout_search.setSearchViewFocusAndUnfocusBgColor(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        layout_search.setOnSearchChangeListener(new FindMasterFragmentSearchListener(this));
    }
    private void initMasterListview() {
        mAdapter = new MasterAdapter(getActivity());

        layout_bigv = (LinearLayout) mRoot.findViewById(R.id.layout_bigv);
        tv_bigv     = (TextView)     mRoot.findViewById(R.id.tv_bigv);

        list_master = (PullToRefreshListView) mRoot.findViewById(R.id.list_pulltorefresh_master);
        // Both pull directions are enabled for reloading and paging.
        list_master.setMode(Mode.BOTH);
        list_master.setAdapter(mAdapter);
        list_master.setOnRefreshListener(new FindMasterFragmentRefreshListener(this));
        list_master.setTopRefreshing();
        list_master.setOnItemClickListener(new FindMasterFragmentShopClickListener(this));
    }
    private void initHistoryListView() {
        list_history = (ListView) mRoot.findViewById(R.id.list_listview_history);
        list_history.setOnItemClickListener(new FindMasterFragmentHistoryClickListener(this));
    }

    /**
     * When rGetMore is true, the active list is reset to page 1 and its rows cleared before
     * requesting. When false, the stored next page is requested. mCurrent 0 loads big V, and any
     * other value, 1 or -1, searches.
     */
    final void dataRequest(boolean rGetMore) {
        if(rGetMore) {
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
            if(mCurrent == 0) {
                getBigV();
            } else {
                doSearch();
            }
        }
    }
    private void getBigV() {
        // Big V request with a null keyword. The reply arrives in refreshUI as type 1001.
        ShopRestUsage.search(1001, getIdentification(),getActivity(),String.valueOf(mMasterPageNum), String.valueOf(MAX_PAGE_SIZE),null);
    }



    final void doSearch() {
        String searchText = layout_search.getSearchText();

        // An empty box sends nothing. Otherwise the term is moved to the front of the history
        // first, so refreshUI can read it back as the keyword.
        if (!Util.isEmpty(searchText)) {
            setHistory(searchText);
            ShopRestUsage.search(1002, getIdentification(),getActivity(),String.valueOf(mSearchPageNum), String.valueOf(MAX_PAGE_SIZE),searchText);
        }
    }



    final void doFocus() {
        // If the box already has text, focusing leaves the current view as it is.
        if(Util.isEmpty(layout_search.getSearchText())) {
            mHistory = HistorySimpleDB.getHistoryMasterSearch(getActivity());
            visibleChange(ACTION_FOCUS);
            // One trailing entry is appended: a blank string for empty history, otherwise the
            // clear-history label. For example, [a] becomes [a, label].
            if(mHistory.size() == 0) {
                mHistory.add("");
            } else {
                mHistory.add(getResources().getString(R.string.master_search_history_clear));
            }
            SearchHistoryAdapter mHistoryAdapter = new SearchHistoryAdapter(getActivity());
            mHistoryAdapter.setList(mHistory);
            list_history.setAdapter(mHistoryAdapter);
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        super.refreshUI(type, msg);
        dismissProgressDialog();
        // The progress dialog and the refresh indicator close for every response, whether it
        // succeeded or not.
        list_master.onRefreshComplete();
        ArrayList<Shop> list = null;
        // Any successful response is cast straight to ShopSearchResp, so both request ids must
        // deliver that type.
        if (msg.getIsSuccess()) {
            ShopSearchResp resp = (ShopSearchResp) msg.getObj();
            if (resp != null) {
                list = resp.getData();
            }
        }
        // A failed or empty page leaves the lists and page counters unchanged, so paging retries
        // the same page.
        if (list == null || list.size() == 0) {

        } else {
            switch (type) {
                case REQ_ID_SHOP_GETV:
                    if(list.size() > 0) {
                        // The first page's list object becomes the stored list, and later pages
                        // are appended to it.
                        if(mBigVShopList == null) {
                            mBigVShopList = list;
                        } else {
                            mBigVShopList.addAll(list);
                        }
                        mMasterPageNum++;
                    }
                    // Rows are kept even if the user left the big V view, but the adapter is
                    // refreshed only while mCurrent is 0.
                    if (mCurrent == 0) {
                        mAdapter.setKeyword(null);
                        mAdapter.setListAndNotifyDataSetChanged(mBigVShopList);//大V推荐
                        visibleChange(ACTION_NET_GETV);
                    }
                    break;
                case REQ_ID_SHOP_SEARCH:
                    if(list.size() > 0 ) {
                        if(mSearchVShopList == null) {
                            mSearchVShopList = list;
                        }else{
                            mSearchVShopList.addAll(list);
                        }
                        mSearchPageNum++;
                    }
                    if (mCurrent == 1) {
                        // The keyword is mHistory element 0, which setHistory made the term just
                        // searched.
                        mAdapter.setKeyword(mHistory.get(0));//搜索成功后的关键字
                        mAdapter.setListAndNotifyDataSetChanged(mSearchVShopList);
                        visibleChange(ACTION_NET_SEARCH);
                    }
                    break;
            }
        }

    }


    //保存搜索历史
    private void setHistory(String name) {
        // Deduplicates and moves name to the front, then saves. For example, [x, y, z] searched
        // for z becomes [z, x, y].
        mHistory = HistorySimpleDB.getHistoryMasterSearch(getActivity());
        mHistory.remove(name);
        mHistory.add(0, name);
        HistorySimpleDB.setHistoryMasterSearch(getActivity(), mHistory);
    }


    /**
     * 控制整个布局的样式
     */
    final void visibleChange(int type) {
        // Only codes 1, 2 and 3 change mCurrent, to 1, 0 and -1. Codes 4 and 5 only adjust views
        // after a response arrives.
        switch (type) {
            case 1:
                //初始化
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                list_history.setVisibility(View.GONE);
                mCurrent = 1;
                mSearchPageNum = 1;
                break;
            case 2:
                //取消
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.VISIBLE);
                tv_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                mCurrent = 0;
                break;
            case 3:
                //聚焦得到搜索历史
                layout_master.setBackgroundColor(getResources().getColor(R.color.graye1));
                layout_bigv.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                list_history.setVisibility(View.VISIBLE);
                mCurrent = -1;
                break;
            case 4:
                //获取后台大V
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                layout_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.VISIBLE);
                break;
            case 5:
                //搜索
                layout_master.setBackgroundColor(getResources().getColor(R.color.white));
                // For search results the big V container stays visible while its label is hidden.
                layout_bigv.setVisibility(View.VISIBLE);
                list_history.setVisibility(View.GONE);
                tv_bigv.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

}
