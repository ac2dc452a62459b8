/*
 * Channel home page that lists promotion materials followed by a paged goods list. onCreate sends
 * three independent requests: page info, notice and top info. The page info response fills the
 * title, materials and right button, then asks for sort config. The sort config response picks the
 * first sort, fills the adapter's tabs and starts the goods request. refreshUI receives every
 * response and rebuilds the adapter's combined list. Goods load only once needSearchGoods and
 * curGoodSort are both set, and pageNum and productList hold the paging state.
 */
package com.hs.yjseller.module.earn.highcommission;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SearchSortConfigParam;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.adapter.ChannelAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseActivity implements ChannelAdapter.MenuSortChangeListener {
    /**
     * Task ids that refreshUI switches on to tell the responses apart.
     */
    private final int REQ_ID_GET_PAGEINFO = 1001;
    private final int REQ_SEARCH_SORT_CONFIG = 1002;
    private final int REQ_SEARCH_PRODUCT = 1003;
    private final int REQ_ID_NOTICE_DETAIL = 1004;
    private final int REQ_ID_TOP_INFO = 1005;
    private TextView title = null;
    private ImageView rightBtn = null;
    ExRecyclerView recyclerView = null;
    ChannelAdapter adapter = null;
    private ArrayList<Object> materialList = null;
    ArrayList<MarketProduct> productList = new ArrayList<MarketProduct>();
    /**
     * Set by a type 6 material or by the "OverseaHome" page; while it is false, requestGoods only
     * closes the refresh indicator.
     */
    private boolean needSearchGoods = false;
    /**
     * Joined with commas in requestGoods; kept as is when onChanged passes null.
     */
    private List<String> categoryIds = null;
    /**
     * The first entry of the sort config until onChanged replaces it.
     */
    private GoodSort curGoodSort = null;

    /**
     * Requires a segue carrying a channel with a non-empty page name, because every later request
     * uses that name; without it the activity finishes before any view is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_layout);
        if (segue == null || segue.getMc() == null || Util.isEmpty(segue.getMc().getPn())) {
            finish();
        } else {
            IStatistics.getInstance(this).pageStatistic(segue.getMc().getPn(), "pv", "view");
            initView();
            getPageInfo();
            requestNoticeViewData();
            requestTopInfo();
        }

    }

    private void initView() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        TextView backbtn = (TextView) findViewById(R.id.component_rx_title_back_btn);
        backbtn.setOnClickListener(new ChannelBackClickListener(this));

        rightBtn = (ImageView) findViewById(R.id.component_rx_title_actionbar_rbtn);

        title = (TextView) findViewById(R.id.component_rx_title_center_text);
        title.setOnClickListener(new ChannelSearchClickListener(this));
    }

    /**
     * A null action hides the button. Otherwise the action is stored as the view tag, where
     * ChannelActionClickListener reads it on tap, and the icon is loaded only when a URL is
     * present.
     */
    private void setRightBtn(Action action) {
        if (action == null) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setTag(action);
            if (!Util.isEmpty(action.getIconUrl())) {
                ImageLoaderUtil.displayImage(this, action.getIconUrl(), rightBtn);
            }
            rightBtn.setOnClickListener(new ChannelActionClickListener(this));
        }
    }

    /**
     * Reaching the last items calls requestGoods for the next page, using the pageNum advanced by
     * the previous successful response.
     */
    private void initRecyclerView() {
        adapter = new ChannelAdapter(this);
        recyclerView = (ExRecyclerView) findViewById(R.id.exrc_content);
        recyclerView.initialize(2).pinnedEnable(true).setHeaderView(R.layout.layout_exrc_content_header_view).setFooterView(R.layout.layout_exrc_content_footer_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new ChannelRefreshListener(this));
        recyclerView.setReciprocalCount(3);
        recyclerView.setOnLastItemVisibleListener(new ExRecyclerView.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                requestGoods();
            }
        });
        adapter.setPageName(segue.getMc().getPn());
        adapter.setMenuSortChangeListener(this);
    }

    /**
     * Sends the page name as the channel; the response is handled under REQ_ID_GET_PAGEINFO.
     */
    private void getPageInfo() {
        MarketingPageInfo pageInfo = new MarketingPageInfo();
        pageInfo.setChannel(segue.getMc().getPn());
        MarketingRestUsage.getPageInfo(REQ_ID_GET_PAGEINFO, getIdentification(), this, pageInfo);
    }

    /**
     * Uses a default SearchSortConfigParam when the search type carries none.
     */
    private void requestSearchSortConfig(SearchType type) {
        SearchSortConfigParam searchSortConfigParam = type.getSearchSortConfigParam();
        if (searchSortConfigParam == null) {
            searchSortConfigParam = new SearchSortConfigParam();
        }
        GoodsRestUsage.searchSortConfig(this, REQ_SEARCH_SORT_CONFIG, getIdentification(), searchSortConfigParam.getScenarios(), searchSortConfigParam.getExhibitList());
    }

    private void requestGoodsInfo(String cataId, String orderType, String label, int type) {
        FoundRestUsage.searchGFProduct(REQ_SEARCH_PRODUCT, getIdentification(), this, null, cataId, null, orderType, label, String.valueOf(pageNum), "SearchGoods", "1", type, segue.getMc().getPn());
    }

    private void requestNoticeViewData() {
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), this, segue.getMc().getPn());
    }

    private void requestTopInfo() {
        ShopRestUsage.getOrderCommissionUserInfo(this, REQ_ID_TOP_INFO, getIdentification());
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            // 10 items count as a full page. Any received list is appended and pageNum advanced,
            // while a null or shorter list ends loading. Example: 7 items are added and loading
            // stops.
            case REQ_SEARCH_PRODUCT:
                recyclerView.onLoadMoreComplete();
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        List<MarketProduct> list = responseObj.getGoods_lists();
                        if (list != null) {
                            productList.addAll(list);
                            pageNum++;
                        }
                        if (list == null || list.size() < 10) {
                            recyclerView.onLoadNoMoreComplete();
                        }
                    }
                }
                break;
            // Sort config is requested on any success, even when the body is null; the right
            // button is updated only when a material list is present.
            case REQ_ID_GET_PAGEINFO:
                if (msg.getIsSuccess()) {
                    MarketingGetPageInfoResp respobj = (MarketingGetPageInfoResp) msg.getObj();
                    if (respobj != null) {
                        title.setText(respobj.getSearchTitle());
                        if (respobj.getMaterialList() != null) {
                            refreshMaterialData(respobj.getMaterialList());
                            setRightBtn(respobj.getRightBtn());
                        }
                    }
                    requestSortConfig();
                }
                break;
            case REQ_SEARCH_SORT_CONFIG:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    UICombineSort combineSort = (UICombineSort) msg.getObj();
                    if (combineSort.getSortList().size() > 0) {
                        curGoodSort = combineSort.getSortList().get(0);
                    }
                    adapter.setTabInfos(combineSort);
                    requestGoods();
                }
                break;
            case REQ_ID_NOTICE_DETAIL:
                if (msg.getIsSuccess()) {
                    MultiActionItem obj = (MultiActionItem) msg.getObj();
                    if (obj != null && obj.getActionItems() != null) {
                        adapter.setNotice(obj);
                    }
                }
                break;
            // The top info replaces the adapter's header data and is redrawn at once.
            case REQ_ID_TOP_INFO:
                if (msg.getIsSuccess() && adapter != null) {
                    adapter.setTopInfo((MultiActionItem) msg.getObj());
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // The list is rebuilt after every response except sort config, because the goods request
        // it starts rebuilds the list when that request answers.
        recyclerView.onRefreshComplete();
        if (taskId != REQ_SEARCH_SORT_CONFIG)
            refreshAdapter();
    }

    /**
     * Only "HiHome" and "OverseaHome" get a sort config; on any other page curGoodSort stays null
     * until onChanged supplies one, so no goods load.
     */
    private void requestSortConfig() {
        if ("HiHome".equals(segue.getMc().getPn())) {
            requestSearchSortConfig(VKConstants.GYJ_INIT_PAGE_TYPE);
        } else if ("OverseaHome".equals(segue.getMc().getPn())) {
            requestSearchSortConfig(VKConstants.FYC_INIT_PAGE_TYPE);
        }
    }

    /**
     * Called when the category or sort menu changes; null arguments keep the previous values. The
     * list scrolls to the pinned menu (one position further when a header view exists), then
     * products are cleared and paging restarts at page 1 before reloading.
     */
    @Override
    public void onChanged(List<String> categoryIds, GoodSort curGoodSort) {
        if (categoryIds != null) {
            this.categoryIds = categoryIds;
        }
        if (curGoodSort != null) {
            this.curGoodSort = curGoodSort;
        }

        if (productList != null) {
            int index = adapter.getPinnedPosition();
            if (recyclerView.hasHeaderView()) {
                index++;
            }
            recyclerView.smoothScrollToPosition(index);
            productList.clear();
        }
        this.pageNum = 1;
        recyclerView.reset();
        requestGoods();
    }

    /**
     * Package-visible so that ChannelRefreshListener can call it. Example: ids ["12","34"] become
     * "12,34". The type sent is 0 for "HiHome" and 1 for any other page.
     */
    final void requestGoods() {
        if (needSearchGoods && curGoodSort != null) {
            String categoryId = "";

            if (categoryIds != null && categoryIds.size() > 0) {
                for (String id : categoryIds) {
                    categoryId += id + ",";
                }
                //去除最后一个逗号
                categoryId = categoryId.substring(0, categoryId.length() - 1);
            }
            requestGoodsInfo(categoryId, String.valueOf(curGoodSort.getSortIndex()), curGoodSort.getSortRule(), segue.getMc().getPn().equals("HiHome") ? 0 : 1);
        } else {
            recyclerView.onRefreshComplete();
        }
    }

    /**
     * The order is: the notice placeholder (material type 101, added only when the adapter holds a
     * notice), then materials, then products. An empty result leaves the adapter's previous list
     * in place.
     */
    private void refreshAdapter() {
        ArrayList<Object> infoList = new ArrayList<Object>();
        if (adapter.getNotice() != null) {
            MaterialInfo material = new MaterialInfo();
            material.setMaterialType(101);
            infoList.add(material);
        }
        if (materialList != null && materialList.size() > 0) {
            infoList.addAll(materialList);
        }
        if (productList != null && productList.size() > 0) {
            infoList.addAll(productList);
        }
        if (infoList.size() > 0) {
            adapter.setInfoList(infoList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A type 6 material switches goods on and takes its category ids from its first sub-material's
     * extInfo. Types 0, 5, 13 and 7, and any material with a fractional column, are added whole.
     * Any other material is dropped unless it has a list and a column of at least 1. If kept, it
     * is added as given, followed by one copy per further row with up to column items, starting at
     * index column. Example: column 3 with 7 sub-materials gives the original, then a row with
     * items 3 to 5 and a row with item 6.
     */
    private void refreshMaterialData(List<MaterialInfo> materialLists) {
        if (materialList == null) {
            materialList = new ArrayList<Object>();
        } else {
            materialList.clear();
        }

        if (materialLists != null && materialLists.size() > 0) {
            for (int i = 0; i < materialLists.size(); i++) {
                MaterialInfo info = materialLists.get(i);


                if (info.getMaterialType() == 6) {
                    needSearchGoods = true;
                    if (info.getMaterialList() != null && info.getMaterialList().size() > 0) {
                        categoryIds = info.getMaterialList().get(0).getExtInfo();
                    }
                }
                if (info.getMaterialType() == 0) {
                    materialList.add(info);
                } else if (info.getMaterialType() == 5){
                    materialList.add(info);
                } else if (info.getMaterialType() == 13){
                    materialList.add(info);
                } else if (info.getMaterialType() == 7){
                    materialList.add(info);
                } else if (info.getColumn() != (int) info.getColumn()) {
                    materialList.add(info);
                } else {
                    if (info.getMaterialList() == null && info.getGoodsList() == null) {

                    } else if (info.getColumn() < 1) { // 每列多少个

                    } else if (info.getColumn() != (int) info.getColumn()) {  // 不是整数

                    } else {
                        materialList.add(info);
                        if (info.getMaterialList() != null && info.getMaterialList().size() > 0) {
                            int length = info.getMaterialList().size();
                            for (int j = (int) info.getColumn(); j < length; j += info.getColumn()) {
                                MaterialInfo newInfo = getMaterialInfo(info);
                                setMaterialList(info, newInfo, j, length);
                                materialList.add(newInfo);
                            }
                        } else if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
                            int length = info.getGoodsList().size();
                            for (int j = (int) info.getColumn(); j < length; j += info.getColumn()) {
                                MaterialInfo newInfo = getMaterialInfo(info);
                                setGoodsList(info, newInfo, j, length);
                                materialList.add(newInfo);
                            }
                        }
                    }
                }
            }
        }
        // On "OverseaHome", goods are always requested, and a bare type 6 material is appended
        // when categoryIds is still null.
        if (segue.getMc().getPn().equals("OverseaHome")) {//OverseaHome默认展示商品列表
            needSearchGoods = true;
            if (categoryIds == null) {
                MaterialInfo mif = new MaterialInfo();
                mif.setMaterialType(6);
                materialList.add(mif);
            }
        }
    }

    /**
     * Copies only the layout fields; the caller then fills the row's items through setMaterialList
     * or setGoodsList.
     */
    private MaterialInfo getMaterialInfo(MaterialInfo origin) {
        MaterialInfo info = new MaterialInfo();
        info.setMaterialType(origin.getMaterialType());
        info.setSubMaterialType(origin.getSubMaterialType());
        info.setColumn(origin.getColumn());
        info.setRatio(origin.getRatio());
        info.setPadding(origin.getPadding());
        return info;
    }

    /**
     * Takes up to column items from index start and stops at length, so the last row may be
     * shorter.
     */
    private void setMaterialList(MaterialInfo origin, MaterialInfo info, int start, int length) {
        ArrayList<MaterialInfo> materials = new ArrayList<MaterialInfo>();
        for (int j = 0; j < origin.getColumn(); j++) {
            if ((start + j) < length) {
                materials.add(origin.getMaterialList().get(start + j));
            }
        }
        info.setMaterialList(materials);
    }

    /**
     * Same slicing as setMaterialList, applied to the goods list.
     */
    private void setGoodsList(MaterialInfo origin, MaterialInfo info, int start, int length) {
        ArrayList<MarketProduct> goods = new ArrayList<MarketProduct>();
        for (int j = 0; j < origin.getColumn(); j++) {
            if ((start + j) < length) {
                goods.add(origin.getGoodsList().get(start + j));
            }
        }
        info.setGoodsList(goods);
    }

}
