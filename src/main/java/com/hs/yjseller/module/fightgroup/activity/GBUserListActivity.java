/*
 * Shows the paged list of users who joined a group buy, with a header image, an optional winner
 * show-off button and a button leading to the buyer home. The goods id and activity id come from
 * the intent extras set by the static starters or, when a segue exists, from its goods and pid;
 * without both the activity closes. getPersons drives paging, and each GET_INFO reply builds the
 * header on first use, appends users and may reveal the winner button. list_title lives in the
 * header view, so it exists only after setHeadView has run.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.adapter.GBUserListAdapter;
import com.hs.yjseller.module.fightgroup.entity.GrouponResp;
import com.hs.yjseller.module.fightgroup.http.GrouponRestUsage;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;
import java.util.List;

public class GBUserListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by the two startActivity methods and onCreate.
     */
    private static final String GET_ACTIVITY_ID = "getActivityId";
    private static final String GET_WP_GOODS_ID = "getWpGoodsId";
    private static final String GROUPONMOLD = "grouponMold";

    private String activityId = null;
    private String wp_goods_Id = null;
    /**
     * Group type name; "TrialGroup" selects the free-group title, and the value feeds the segue
     * built for the "more" button.
     */
    private String grouponMold = null;

    private static final int GET_INFO = 1001;

    PullToRefreshListView list_user = null;
    private RelativeLayout btn_bottom = null;
    private RelativeLayout btn_bottom_left = null;
    private RelativeLayout list_title = null;

    private TextView tv_bottom = null;
    private TextView tv_bottom_left = null;
    private TextView titleTxtView = null;
    private List<PictureInfo> users = null;
    private GBUserListAdapter mAdapter = null;

    private View headView = null;
    private ImageView iv_gb_user_head = null;
    private boolean headAdded = false;
    /**
     * Set when a reply carries an empty user list; getPersons does not clear it.
     */
    boolean isLastPage = false;
    /**
     * Next page to request. It advances only when a reply brings users, so an empty or failed page
     * is asked for again.
     */
    private int mPageNum = 1;
    private int singleSize = 10;
    private GlobalPageSegue segueJump = null;
    /**
     * Created empty when a reply marks the user as a winner; its presence alone lets the show-off
     * button open ShowWinActivity.
     */
    private HashMap<String, WebViewShare> share = null;

    /**
     * Starts without a group type, so the default title is shown.
     */
    public static void startActivity(Context context, String wp_goods_id, String activityId) {
        Intent intent = new Intent(context, GBUserListActivity.class);
        intent.putExtra(GET_WP_GOODS_ID, wp_goods_id);
        intent.putExtra(GET_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String wp_goods_id, String activityId, String grouponMold) {
        Intent intent = new Intent(context, GBUserListActivity.class);
        intent.putExtra(GET_WP_GOODS_ID, wp_goods_id);
        intent.putExtra(GET_ACTIVITY_ID, activityId);
        intent.putExtra(GROUPONMOLD, grouponMold);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gbuser_list_layout);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Intent extras are read only when there is no segue; with a segue, its goods id and pid
        // must both be non-empty or neither is taken.
        if (segue == null) {
            wp_goods_Id = getIntent().getStringExtra(GET_WP_GOODS_ID);
            activityId = getIntent().getStringExtra(GET_ACTIVITY_ID);
            grouponMold = getIntent().getStringExtra(GROUPONMOLD);
        } else if (segue.getGoods() != null && !Util.isEmpty(segue.getGoods().getWp_goods_id()) && !Util.isEmpty(segue.getPid())) {
            wp_goods_Id = segue.getGoods().getWp_goods_id();
            activityId = segue.getPid();
            if (segue.getMc() != null) {
                grouponMold = segue.getMc().getPn();
            }
        }
        if (Util.isEmpty(activityId) || Util.isEmpty(wp_goods_Id)) {
            finish();
            return;
        }
        ((MoreDropDownView) findViewById(R.id.MoreDropDownView)).setVisibility(View.GONE);
        titleTxtView = (TextView) findViewById(R.id.titleTxtView);
        if (grouponMold != null && "TrialGroup".equals(grouponMold)) {
            titleTxtView.setText(R.string.free_fight_group_user_list);
        } else {
            titleTxtView.setText(R.string.chenmax_gb_person_list);
        }
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        list_user = (PullToRefreshListView) findViewById(R.id.list_user);
        mAdapter = new GBUserListAdapter(this);
        // Both pull directions go to one listener, which is given this activity.
        list_user.setMode(PullToRefreshBase.Mode.BOTH);
        list_user.setAdapter(mAdapter);
        list_user.setOnRefreshListener(new UserListRefreshListener(this));
        btn_bottom = (RelativeLayout) findViewById(R.id.btn_bottom);
        btn_bottom.setOnClickListener(this);
        getPersons(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VkerApplication.getInstance().endShowTipsTask();
    }

    /**
     * true restarts at page 1 with the users cleared; both branches then request mPageNum. After
     * two full pages mPageNum is 3, and a refresh sets it back to 1.
     */
    final void getPersons(boolean t) {
        if (t) {
            mPageNum = 1;
            if (users != null) {
                users.clear();
            }
            requestData();
        } else {
            requestData();
        }
    }

    private void requestData() {
        // Every request shows the progress dialog; the GET_INFO reply dismisses it, success or
        // not.
        showProgressDialog();
        GrouponRestUsage.getUserList(GET_INFO, getIdentification(), this, wp_goods_Id, activityId, singleSize, mPageNum);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case GET_INFO:
                if (msg.getIsSuccess()) {
                    GrouponResp grouponResp = (GrouponResp) msg.getObj();
                    if (grouponResp != null) {
                        if (grouponResp.getSegue() != null) {
                            segueJump = grouponResp.getSegue();
                        }
                        setHeadView(grouponResp);
                        List<PictureInfo> list = grouponResp.getUserlist();
                        if (list != null && list.size() > 0) {
                            // The first non-empty reply's list is kept as users itself; later
                            // pages are appended to it and the whole list is handed to the
                            // adapter.
                            if (users == null) {
                                users = list;
                            } else {
                                users.addAll(list);
                            }
                            mPageNum++;
                            mAdapter.setListAndNotifyDataSetChanged(users);
                        } else if (list != null && list.size() == 0) {
                            isLastPage = true;
                        }
                        // Group mold 5 with at least one user shows the title row inside the
                        // header.
                        if (grouponResp.getGrouponMold() == 5 && users != null && users.size() > 0) {
                            list_title.setVisibility(View.VISIBLE);
                        } else {
                            list_title.setVisibility(View.GONE);
                        }
                        // Winner status 1 reveals the left bottom button and sets its label; later
                        // replies never hide it again.
                        if (grouponResp.getWinnerStatus() == 1) { //判断是否是中奖用户
                            share = new HashMap<String, WebViewShare>();
                            btn_bottom_left = (RelativeLayout) findViewById(R.id.btn_bottom_left);
                            btn_bottom_left.setVisibility(View.VISIBLE);
                            btn_bottom_left.setOnClickListener(this);
                            tv_bottom_left = (TextView) findViewById(R.id.tv_bottom_left);
                            tv_bottom_left.setText("炫耀一下");
                        }
                    }
                }
                list_user.onRefreshComplete();
                dismissProgressDialog();
                break;
        }
    }

    private void setHeadView(GrouponResp grouponResp) {
        // Header views are inflated once and reused on later replies.
        if (headView == null && iv_gb_user_head == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.header_gb_user_list_layout, null);
            iv_gb_user_head = (ImageView) headView.findViewById(R.id.iv_gb_user_head);
            list_title = (RelativeLayout) headView.findViewById(R.id.list_title);
        }
        // With winner text the bottom button reads 更多拼团; otherwise it keeps its space but is
        // invisible.
        if (!Util.isEmpty(grouponResp.getWinnerText())) {
            tv_bottom.setText("更多拼团");
        } else {
            tv_bottom.setVisibility(View.INVISIBLE);
        }
        // Center-crops to the screen width, caches on disk and in memory, and shows the default
        // image while loading or for an empty URL.
        DisplayImageOptions options = new Builder()
                .preProcessor(new BitmapCenterCropPreProcessor(getResources().getDisplayMetrics().widthPixels, -1))
                .cacheOnDisk(true).cacheInMemory(true).showImageOnLoading(R.drawable.default_img_2)
                .showImageForEmptyUri(R.drawable.default_img_2).build();
        ImageLoaderUtil.displayImage(this, grouponResp.getHeadurl(), iv_gb_user_head, options);
        // The header is added to the list once, on the first response.
        if (!headAdded) {
            list_user.getRefreshableView().addHeaderView(headView);
            headAdded = true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom_left:   //炫耀一下
                IStatistics.getInstance(this).pageStatistic(
                        VkerApplication.getInstance().getPageName(),
                        "Showoff",
                        "tap");
                if (share != null) {
                    ShowWinActivity.startActivity(this, wp_goods_Id, activityId);
                }
                break;
            case R.id.btn_bottom:   //更多拼团
                // Without a launch segue one is built carrying grouponMold so the statistic has a
                // page name; it then stays in the field for later taps.
                if (segue == null) {
                    segue = new BaseSegueParams();
                    MkChannel mkChannel = new MkChannel();
                    mkChannel.setPn(grouponMold);
                    segue.setMc(mkChannel);
                }
                IStatistics.getInstance(this).pageStatisticWithSegue(
                        VkerApplication.getInstance().getPageName(),
                        "more",
                        "tap",
                        segue);
                // Goes to the main activity on its "BuyerHome" tab.
                VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
