/*
 * Shows a paged, pull-to-refresh list of group-buy goods for the page named in the launch segue,
 * with a banner header, an optional bubble notice strip and a share button. A refresh resets
 * paging and the rows, then asks for the banner; the banner reply always chains to a goods
 * request, and each goods reply sets currentPage for the next load-more call. Goods rows are mixed
 * with plan header rows in list_data, which the adapter shows and whose indices come back through
 * update(). Tapping a remind control asks for that good's status, and the reply either opens the
 * detail page and reloads or stores the new remind state.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GBGood;
import com.hs.yjseller.entities.GBGoodsListPageResp;
import com.hs.yjseller.entities.GBGoodsListResp;
import com.hs.yjseller.entities.GBPlan;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.GoodsRemind;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.resp.RecommendBubbleResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.adapter.GBGoodsListAdapter;
import com.hs.yjseller.module.fightgroup.adapter.GBGoodsListAdapter.UpdateListener;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshAndPinnedListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.scrollnoticeview.NoScrollNoticeView;
import com.hs.yjseller.view.scrollnoticeview.adapter.ScNoticeViewAdapter;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼团商品列表
 */
public class GBGoodsListActivity extends BaseActivity implements View.OnClickListener, UpdateListener {
    /**
     * Page name from the launch segue. It is sent with the banner, goods and status requests and
     * is given to the adapter; "PioneerFreeGroup" hides the share button and skips the bubble
     * strip.
     */
    String pageName;
    /**
     * Request ids passed to MarketingRestUsage and matched in refreshUI to tell the replies apart.
     */
    private static final int GET_GROUP_BUYING_BANNER = 1001;
    private static final int GET_GROUP_BUYING_GOODS = 1002;
    private final int REQ_ID_GET_BUBBLE_INFO = 1003;
    private static final int GET_GROUP_BUYING_STATUS = 1004;
    /**
     * Goods asked for per page. currentPage is the next page to request, set from the server's
     * answer plus one; totalSize holds the server's total page count, not an item count.
     */
    private int pageSize = 10;
    int currentPage = 1; // 当前第几页
    int totalSize = 0; // 总页码

    /**
     * Plan id of the last plan header added to list_data. It is kept across pages so a plan that
     * runs onto the next page gets no second header, and it is cleared only on refresh.
     */
    String currPlanId = null;
    private PullToRefreshAndPinnedListView list_content = null;
    private View headView = null;
    private BannerView bannerLayout = null;
    private LinearLayout emptyLayout = null;

    private NoScrollNoticeView noScrollNoticeView; //气泡
    private ScNoticeViewAdapter scNoticeViewAdapter;

    private ImageView img_right_btn = null;
    private TextView titleTxtView = null;

    /**
     * Mixed rows for the adapter: GBPlan headers and GBGood items; indices passed to update()
     * point into this list.
     */
    private List<Object> list_data = null;
    private GBGoodsListAdapter mAdapter = null;
    private View footerView = null;
    /**
     * Share data from the latest banner reply; the share button does nothing until it is set.
     */
    private HashMap<String, WebViewShare> share = null; //分享

    private ListView resfreshView;
    /**
     * Good whose remind status was last requested; the status reply in refreshUI is applied to
     * whichever good was tapped last.
     */
    private GBGood gbGood = null;
    private boolean isGoToDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_goods_list_layout);
        list_data = new ArrayList<Object>();
        // Without a page name from the segue there is nothing to request, so the activity closes
        // before any view is built.
        if (segue == null || segue.getMc() == null || Util.isEmpty(segue.getMc().getPn())) {
            finish();
            return;
        }
        pageName = segue.getMc().getPn();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page view on every resume, not only on first creation.
        IStatistics.getInstance(this).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "pv",
                "view",
                segue);
    }

    private void initView() {
        initTitleBar();
        initListView();
        if (!"PioneerFreeGroup".equals(pageName)) {
            initBubbleView();
        }

    }

    private void initTitleBar() {
        findViewById(R.id.MoreDropDownView).setVisibility(View.GONE);
        titleTxtView = (TextView) findViewById(R.id.titleTxtView);
        img_right_btn = (ImageView) findViewById(R.id.img_right_btn);
        img_right_btn.setImageDrawable(getResources().getDrawable(R.drawable.btn_group_buying_share));
        img_right_btn.setOnClickListener(this);
        if ("PioneerFreeGroup".equals(pageName)) {
            img_right_btn.setVisibility(View.GONE);
        } else {
            img_right_btn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the list with the banner header, attaches the adapter and the refresh and load-more
     * listeners, and starts a top refresh; the footer is inflated here but attached only on the
     * last page.
     */
    private void initListView() {
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        list_content = (PullToRefreshAndPinnedListView) findViewById(R.id.list_content);
        headView = LayoutInflater.from(this).inflate(R.layout.header_activity_gb_goods_list_layout, null);
        bannerLayout = (BannerView) headView.findViewById(R.id.bannerLayout);
        resfreshView = list_content.getRefreshableView();
        resfreshView.addHeaderView(headView);
        footerView = View.inflate(this, R.layout.footer_activity_gb_goods_list_layout, null);
        mAdapter = new GBGoodsListAdapter(this, pageName);
        mAdapter.setListener(this);
        // Only pull-down refresh is on; later pages come from the last-item-visible listener, not
        // a pull-up.
        list_content.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        list_content.setAdapter(mAdapter);
        list_content.setOnRefreshListener(new GBGoodsListRefreshListener(this));
        //设置预加载
        list_content.setReciprocalCount(2);
        list_content.setOnLastItemVisibleListener(new LoadMoreListener(this));
        list_content.getRefreshableView().setNotRecycle(true);
        // Started last, once the adapter and the refresh listener are attached.
        list_content.setTopRefreshing();
    }

    private void addFooterView() {
        // Removing first keeps the footer from being added twice when several last-page replies
        // arrive.
        removeFooterView();
        if (footerView != null) {
            list_content.getRefreshableView().addFooterView(footerView);
        }
    }

    private void removeFooterView() {
        list_content.getRefreshableView().removeFooterView(footerView);
    }

    /**
     * 初始化气泡
     */
    private void initBubbleView() {
        noScrollNoticeView = (NoScrollNoticeView) findViewById(R.id.scroll_notice_view);
        scNoticeViewAdapter = new ScNoticeViewAdapter(this);
        noScrollNoticeView.setAdapter(scNoticeViewAdapter);
    }

    /**
     * Package-visible entry point for loading. true resets paging, the plan marker and the rows,
     * then asks for the banner, whose reply goes on to request page 1; false asks for the next
     * page directly.
     */
    final void getData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            currPlanId = null;
            if (list_data != null) {
                list_data.clear();
            }
            getBannerInfo();

        } else {
            getGoodsList();
        }
    }

    private void getBannerInfo() {
        MarketingRestUsage.requestGroupbanner(GET_GROUP_BUYING_BANNER, getIdentification(),
                this, pageName);
    }

    private void getGoodsList() {
        MarketingRestUsage.requestGroupGoodsList(GET_GROUP_BUYING_GOODS, getIdentification(),
                this, pageName, pageSize, currentPage);
    }

    /**
     * The reply only fills the bubble strip when initBubbleView has created its adapter, so on
     * "PioneerFreeGroup" it is dropped.
     */
    final void getHomeRecommendBubble() {
        MarketingRestUsage.getHomeRecommendBubble(REQ_ID_GET_BUBBLE_INFO, getIdentification(),
                this);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case GET_GROUP_BUYING_BANNER:
                if (msg.getIsSuccess()) {
                    GBGoodsListPageResp entity = (GBGoodsListPageResp) msg.getObj();
                    if (entity != null) {
                        if (entity.getShareData() != null) {
                            share = entity.getShareData();
                        }

                        if (!Util.isEmpty(entity.getTitle())) {
                            titleTxtView.setText(entity.getTitle());
                        }
                        if (entity.getMaterialList() != null && entity.getMaterialList().size() > 0) {
                            bannerLayout.setVisibility(View.VISIBLE);
                            refreshBanner(entity.getMaterialList());
                        } else {
                            bannerLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // Refresh ends and the goods request follows whether or not the banner call
                // succeeded, so a failed banner still loads page 1.
                list_content.onRefreshComplete();
                getGoodsList();
                break;
            case GET_GROUP_BUYING_GOODS:
                boolean isLastPage = false;
                if (msg.getIsSuccess()) {
                    GBGoodsListResp entity = (GBGoodsListResp) msg.getObj();
                    if (entity != null) {
                        // Example: a reply with currentPage 3 and totalPage 3 gives isLastPage
                        // true, shows the footer and leaves currentPage at 4 for any later call; a
                        // failed or empty reply keeps isLastPage false and removes the footer.
                        totalSize = entity.getTotalPage();
                        currentPage = entity.getCurrentPage();
                        isLastPage = currentPage < totalSize ? false : true;
                        refreshList(entity);
                        currentPage += 1;
                    }
                }
                list_content.onLoadMoreComplete();
                // 最后一页时显示底部视图
                if (isLastPage) {
                    addFooterView();
                } else {
                    removeFooterView();
                }
                // Runs after every goods reply, failed ones too, so the empty layout reflects the
                // adapter's current count.
                switchEmptyView();
                break;
            case REQ_ID_GET_BUBBLE_INFO: {
                if (msg.getIsSuccess()) {
                    RecommendBubbleResp entity = (RecommendBubbleResp) msg.getObj();
                    if ((entity != null) && (entity.getMaterialList() != null) && (scNoticeViewAdapter != null)) {
                        if (scNoticeViewAdapter.getDatas() != null) {
                            // Old notices are cleared before the new list is set.
                            scNoticeViewAdapter.getDatas().clear();
                        }
                        scNoticeViewAdapter.setDatas(entity.getMaterialList());
                        scNoticeViewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case GET_GROUP_BUYING_STATUS: {
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    GoodsRemind remind = (GoodsRemind) msg.getObj();
                    if (remind != null) {
                        int flag = remind.getStatus();
                        // Status 3 opens the good's detail page and reloads the whole list from
                        // page 1; any other status becomes the good's remind state and the rows
                        // are redrawn.
                        if (flag == 3) {//需要跳转详情
                            mAdapter.goToGoodsDetail(gbGood);
                            getData(true);
                        } else {
                            gbGood.setNeedRemind(remind.getStatus());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

        }
    }

    /**
     * 刷新界面
     */
    private void refreshList(GBGoodsListResp entity) {
        // Appends one page to list_data. When the reply has plans, a plan row is put before the
        // first good of each new plan id, looked up by id in the plan map: goods with plans A, A,
        // B give [A, g1, g2, B, g3]. Goods with an empty plan id, or an id absent from the map,
        // get no header. An empty product list leaves rows and adapter unchanged.
        if (entity != null && entity.getProductList() != null && entity.getProductList().size() > 0) {
            if (entity.getPlanList() != null && entity.getPlanList().size() > 0) {
                for (int i = 0; i < entity.getProductList().size(); i++) {
                    GBGood gbGood = entity.getProductList().get(i);
                    if (gbGood != null) {
                        String planId = gbGood.getPlanId();
                        if (!Util.isEmpty(planId) && !planId.equals(currPlanId)) {
                            currPlanId = planId;
                            GBPlan plan = entity.getPlanList().get(currPlanId);
                            if (plan != null) {
                                list_data.add(plan);
                            }
                        }
                        list_data.add(gbGood);
                    }
                }

            } else {
                // Without plans the goods are appended as they are, with no header rows.
                list_data.addAll(entity.getProductList());
            }
            mAdapter.setListAndNotifyDataSetChanged(list_data);
        }
    }

    private void switchEmptyView() {
        if (mAdapter != null) {
            // With no rows the list view itself is hidden, not just left empty.
            if (mAdapter.getCount() != 0) {
                emptyLayout.setVisibility(View.GONE);
                list_content.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                list_content.setVisibility(View.GONE);
            }
        }
    }

    private void refreshBanner(List<MaterialInfo> infoList) {
        if (infoList != null && infoList.size() > 0) {
            // Banner height is the first entry's ratio times screen width, e.g. 0.4 × 1080 px
            // gives 432 px. The pages come from that first entry's nested material list; other
            // entries are not used.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (infoList.get(0).getRatio() * Util.getScreenWidth(this)));
            bannerLayout.setLayoutParams(layoutParams);
            List<MaterialInfo> list = infoList.get(0).getMaterialList();
            MaterialInfo[] pageInfos = list.toArray(new MaterialInfo[list.size()]);
            bannerLayout.setDefaultAdapter(pageInfos).setOnViewItemClickListener(new GBBannerItemClickListener(this));
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_right_btn:
                if (share != null) {
                    ShareUtil.directShare(this, share);
                }
                break;
        }

    }

    @Override
    public void update(int ent) {

        // ent indexes list_data, which also holds plan rows, and is cast straight to GBGood. A
        // signed-in user gets a status request carrying the good's current remind state; otherwise
        // the login flow runs with a runnable given this activity.
        gbGood = (GBGood) list_data.get(ent);
        if (GlobalHolder.getHolder().hasSignIn()) {
            showProgressDialog();
            getGoodsStatus();
        } else {
            CheckLoginTool.startActivity(this, new RemindLoginReloadRunnable(this));
        }

        // The tap is logged by the state before the request: 1 as remind, 2 as cancel, other
        // values log nothing.
        if (gbGood.getNeedRemind() == 1) {//提醒
            IStatistics.getInstance(this).pageStatisticWithSegue(
                    VkerApplication.getInstance().getPageName(),
                    "remind",
                    "tap",
                    segue);
        } else if (gbGood.getNeedRemind() == 2) {//取消提醒
            IStatistics.getInstance(this).pageStatisticWithSegue(
                    VkerApplication.getInstance().getPageName(),
                    "cancel",
                    "tap",
                    segue);
        }

    }

    private void getGoodsStatus() {
        // Sends the tapped good's ids, sell type and current remind state; the reply arrives in
        // refreshUI under GET_GROUP_BUYING_STATUS.
        MarketingRestUsage.requestGroupStatus(GET_GROUP_BUYING_STATUS, getIdentification(),
                this, gbGood.getGid(), gbGood.getSellType(), gbGood.getNeedRemind(), pageName, gbGood.getActivityId());
    }

    @Override
    public void updateToDetails() {
        // Only the "SeckillGroup" page records the move to details.
        if ("SeckillGroup".equals(pageName)) {
            isGoToDetail = true;
        }
    }

}
