/*
 * Builds the treasure home page as one list. getData requests page 1 of the home data, and
 * refreshUI turns the response into IndianaBean sections (banner with winners, announcements,
 * goods types, action items) plus recommended items in a fixed order. On failure the request is
 * repeated after 6 s. initView gives a DelayedMessageHandler two delayed messages, using the
 * announcement and winner codes, and refreshUI patches or inserts the matching section when those
 * refresh answers arrive. Every instance shares the static isStopRequest flag, which the lifecycle
 * and visibility methods flip, and the static mIdentification, which requestLastpublishData uses.
 * onDetach clears all pending handler work and drops the handler.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.treasure.adapter.RobTreasureAdpter;
import com.hs.yjseller.module.treasure.adapter.viewholder.OnFinishListenner;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.DBBaseRequest;
import com.wellatra.library.net.bean.model.IndianaBean;
import com.wellatra.library.net.bean.model.LastPublishReponse;
import com.wellatra.library.net.bean.model.LastRefeshDataRequest;
import com.wellatra.library.net.bean.model.ListPageResponse;
import com.wellatra.library.net.bean.model.WiningResponse;

import java.util.HashMap;
import java.util.List;

public class IndianaFragment extends AbsHomeFragment implements View.OnClickListener, OnFinishListenner, ExRecyclerView.OnRefreshListener {
    /**
     * Task id of the home-data request, handled in the first case of refreshUI.
     */
    public static final int HOME_DATE_CODE = 1111;
    /**
     * Used both as a delayed-message code on mHandler and as the task id whose LastPublishReponse
     * result refreshUI handles.
     */
    public static final int HOME_LASTPUBLISH_CODE = 1119;
    /**
     * Message code scheduled two minutes after initView, and also the refreshUI case that updates
     * the banner's winners.
     */
    public static final int HOME_WINNINGUSER_CODE = 1200;

    private TextView common_toplayout_title, common_toplayout_left;
    private ExRecyclerView recyclerView;
    private ImageView iv_rob_think;
    MoreDropDownView moreDropDownView;
    protected RobTreasureAdpter mRobTreasureAdpter;
    /**
     * Created in initView and set to null in onDetach; onEnd checks for null before using it.
     */
    private DelayedMessageHandler mHandler;
    /**
     * Static, so every instance shares one flag. It is set true on hide, pause and stop, and false
     * in initView, on show, and on resume while visible.
     */
    static boolean isStopRequest = false;//控制handler是否继续请求
    /**
     * Becomes true once a signed-in show has reloaded the page and false whenever the fragment is
     * shown signed out, so each sign-in leads to one reload on the next show.
     */
    private boolean isRefreshSharaMap;
    /**
     * Static copy of the latest instance's identification, written in initView, so that the static
     * requestLastpublishData can send requests.
     */
    static String mIdentification;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VkerApplication.getInstance().setPageName("IndianaActivity");
        IStatistics.getInstance(VkerApplication.getInstance()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indiana, container, false);
        initView(view);
        // initView has to run first, because getData clears the adapter that initView creates.
        getData();
        return view;
    }


    private void getData() {
        showProgressDialog(getString(R.string.loading));
        // Clearing first matters because refreshUI only appends sections; without it, a pull
        // refresh or a retry would stack a second copy.
        mRobTreasureAdpter.getmInfoLists().clear();
        mRobTreasureAdpter.notifyDataSetChanged();
        DBBaseRequest request = new DBBaseRequest();
        request.setPage(1);
        request.setPageCount(50);
        request.setFindType(0);
        // The user's wid is sent only when signed in; otherwise the request goes without it.
        if (globalHolder.hasSignIn()) {
            request.setwId(user.wid);
        }
        IndianPageRestUsage.getIndianaHomeData(getActivity(), HOME_DATE_CODE, getIdentification(), request);
    }

    private void initView(View view) {
        recyclerView = (ExRecyclerView) view.findViewById(R.id.elistview);
        common_toplayout_title = (TextView) view.findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) view.findViewById(R.id.common_toplayout_left);
        moreDropDownView = (MoreDropDownView) view.findViewById(R.id.common_toplayout_menu);
        common_toplayout_title.setText(getString(R.string.indiana));
        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.nav_back), null, null, null);
        common_toplayout_left.setPadding(20, 0, 0, 0);
        common_toplayout_left.setOnClickListener(this);

        moreDropDownView.setVisibility(View.VISIBLE);
        moreDropDownView.addMenu(R.drawable.selector_ind_share, getString(R.string.app_share), false);

        iv_rob_think = (ImageView) view.findViewById(R.id.iv_rob_think);
        iv_rob_think.setOnClickListener(this);
        // The adapter must exist before getData runs, since getData clears its list.
        mRobTreasureAdpter = new RobTreasureAdpter(getActivity());
        mRobTreasureAdpter.setOnFinishListenner(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mRobTreasureAdpter);
        recyclerView.setHeaderView(R.layout.fragment_indiana_header);
        recyclerView.setOnRefreshListener(this);
        // Stored before the timers are scheduled, so requestLastpublishData has an identification
        // when it is used.
        mIdentification = getIdentification();
        mHandler = new DelayedMessageHandler(getActivity());
        // Resets the shared flag, which an earlier instance may have left true.
        isStopRequest = false;
        // The first announcement message fires after 6 s; the first winner message fires after 2
        // minutes.
        mHandler.sendEmptyMessageDelayed(HOME_LASTPUBLISH_CODE, 6 * 1000);
        mHandler.sendEmptyMessageDelayed(HOME_WINNINGUSER_CODE, 2 * 60 * 1000);

    }

    private void initShare(HashMap<String, WebViewShare> webViewShareHashMap) {
        if (webViewShareHashMap != null) {
            // The share map travels as the menu view's tag. A null map leaves the previous tag and
            // listener in place.
            moreDropDownView.setTag(webViewShareHashMap);
            moreDropDownView.setOnItemClickListener(new ShareItemClickListener(this));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_toplayout_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_rob_think:
                // The tag is set in refreshUI from the third action item, and only when that item
                // has an icon URL.
                if (v.getTag() != null && v.getTag() instanceof ActionItem) {
                    new WebViewNativeMethodController(getActivity(), null).segueAppSpecifiedPages(((ActionItem) v.getTag()).getAction().getSegue());
                    IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "guide", "tap");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        switch (taskId) {
            case HOME_DATE_CODE:
                // The refresh indicator and progress dialog are closed on success and failure
                // alike.
                recyclerView.onRefreshComplete();
                dismissProgressDialog();
                if (!msg.getIsSuccess()) {//如果请求失败继续请求
                    // Asked again after 6 s, not at once; onDetach drops a pending retry.
                    mHandler.postDelayed(this::getData, 6 * 1000);
                    break;
                }
                ListPageResponse pageResponse = (ListPageResponse) msg.getObj();
                // A null body leaves the list empty, because getData already cleared it.
                if (pageResponse != null) {

                    initShare(pageResponse.getWebViewShareMap());
                    if (pageResponse != null) {
                        // Sections are appended in this order, each skipped when its data is
                        // missing: banner (1), announcements (2), goods types (3), second action
                        // item (5), recommended items, fourth action item (4). Example: three
                        // action items and no announcements give no type 2, so item 0 goes unused.
                        // Item 1 becomes type 5, item 2 goes to iv_rob_think, and no type 4 is
                        // added.
                        if (pageResponse.getBannerList() != null && pageResponse.getBannerList().size() > 0) {
                            IndianaBean mIndianaBean = new IndianaBean();
                            mIndianaBean.setViewType(1);
                            mIndianaBean.setWinningUserInfoList(pageResponse.getWinningUserInfoList());
                            mIndianaBean.setBannerList(pageResponse.getBannerList());
                            mRobTreasureAdpter.getmInfoLists().add(mIndianaBean);
                        }

                        List<ActionItem> actionItemList = pageResponse.getActionItemList();
                        if (pageResponse.getLatestAnnouncementList() != null && pageResponse.getLatestAnnouncementList().size() > 0) {
                            IndianaBean mIndianaBean = new IndianaBean();
                            mIndianaBean.setViewType(2);
                            if (actionItemList != null && actionItemList.size() > 0) {
                                // The first action item travels with the announcement section, so
                                // it is shown only when announcements exist.
                                mIndianaBean.setActionItem(actionItemList.get(0));
                            }
                            mIndianaBean.setLatestAnnouncementList(pageResponse.getLatestAnnouncementList());
                            mRobTreasureAdpter.getmInfoLists().add(mIndianaBean);
                        }
                        if (pageResponse.getGoodsTypeList() != null && pageResponse.getGoodsTypeList().size() > 0) {
                            IndianaBean mIndianaBean = new IndianaBean();
                            mIndianaBean.setViewType(3);
                            mIndianaBean.setGoodsTypeList(pageResponse.getGoodsTypeList());
                            mRobTreasureAdpter.getmInfoLists().add(mIndianaBean);
                        }
                        if (actionItemList != null && actionItemList.size() > 1) {
                            IndianaBean mIndianaBean = new IndianaBean();
                            mIndianaBean.setViewType(5);
                            mIndianaBean.setActionItem(actionItemList.get(1));
                            mRobTreasureAdpter.getmInfoLists().add(mIndianaBean);
                        }
                        if (pageResponse.getRecommendList() != null && pageResponse.getRecommendList().size() > 0) {
                            // Recommended items are added as they come, not wrapped in an
                            // IndianaBean.
                            mRobTreasureAdpter.getmInfoLists().addAll(pageResponse.getRecommendList());
                        }
                        // The third action item is shown as the floating image rather than as a
                        // list section. INVISIBLE hides the image but keeps its layout space.
                        if (actionItemList != null && actionItemList.size() > 2 && actionItemList.get(2) != null && !Util.isEmpty(actionItemList.get(2).getIconUrl())) {
                            ActionItem actionItem = actionItemList.get(2);
                            iv_rob_think.setVisibility(View.VISIBLE);
                            iv_rob_think.setTag(actionItem);
                            ImageLoaderUtil.display(getActivity(), actionItem.getIconUrl(), iv_rob_think);
                        } else {
                            iv_rob_think.setVisibility(View.INVISIBLE);
                        }
                        if (actionItemList != null && actionItemList.size() > 3) {
                            IndianaBean mIndianaBean = new IndianaBean();
                            mIndianaBean.setViewType(4);
                            mIndianaBean.setActionItem(actionItemList.get(3));
                            mRobTreasureAdpter.getmInfoLists().add(mIndianaBean);
                        }
                    }

                    // A single adapter notification follows all the additions.
                    mRobTreasureAdpter.notifyDataSetChanged();
                }
                break;
            case HOME_LASTPUBLISH_CODE: //定时刷新上次揭晓快报数据
                // Needs more than two entries. If entry 0 or 1 is an announcement its list is replaced.
                // Otherwise a new announcement is inserted at 1, which shifts later entries down.
                if (msg != null && msg.getObj() instanceof LastPublishReponse && mRobTreasureAdpter.getmInfoLists().size() > 2) {
                    // In the order built above the banner comes before the announcements, so the
                    // announcement section sits at entry 0 when there is no banner and at entry 1
                    // when there is one.
                    IndianaBean mBean = (IndianaBean) mRobTreasureAdpter.getmInfoLists().get(0);
                    if (mBean.getViewType() != 2) {
                        mBean = (IndianaBean) mRobTreasureAdpter.getmInfoLists().get(1);
                    }
                    if (mBean.getViewType() == 2) {// 如果是快报类型
                        mBean.setLatestAnnouncementList((((LastPublishReponse) msg.getObj()).getLatestAnnouncementList()));
                    } else {// 生成快报类型
                        IndianaBean mIndianaBean = new IndianaBean();
                        mIndianaBean.setViewType(2);
                        mIndianaBean.setLatestAnnouncementList((((LastPublishReponse) msg.getObj()).getLatestAnnouncementList()));
                        mRobTreasureAdpter.getmInfoLists().add(1, mIndianaBean);
                    }
                    mRobTreasureAdpter.notifyDataSetChanged();
                }
                break;
            case HOME_WINNINGUSER_CODE://定时刷新上次中奖快报数据
                // Only entry 0 is checked, because refreshUI builds the banner section first and
                // the announcement insert at 1 never displaces it.
                if (msg != null && msg.getObj() instanceof WiningResponse && mRobTreasureAdpter.getmInfoLists().size() > 0) {
                    IndianaBean mBean = (IndianaBean) mRobTreasureAdpter.getmInfoLists().get(0);
                    WiningResponse mWiningResponse = (WiningResponse) msg.getObj();
                    if (mBean.getViewType() == 1) {
                        // The banner's winner list is cleared and refilled in place, so the same
                        // list object stays in use.
                        mBean.getWinningUserInfoList().clear();
                        mBean.getWinningUserInfoList().addAll(mWiningResponse.getWinningUserInfoList());
                    }
                }
                break;
        }
    }

    @Override
    public void onHeaderRefresh() {
        // Pull-to-refresh reloads the whole page through getData, which empties the list first.
        getData();
    }

    @Override
    public void onFooterRefresh() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets the shared flag. Showing clears it and records the page again, and it
        // reloads the page once for a signed-in user who has had no reload since signing in.
        if (hidden) {
            isStopRequest = true;
        } else {
            VkerApplication.getInstance().setPageName("IndianaActivity");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            isStopRequest = false;
            if (!globalHolder.hasSignIn()) {
                isRefreshSharaMap = false;
            } else if (globalHolder.hasSignIn() && !isRefreshSharaMap) {
                onHeaderRefresh();
                isRefreshSharaMap = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its activity; isVisible is false then, so the flag
        // stays set until onHiddenChanged shows the fragment.
        if (isVisible()) {
            isStopRequest = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopRequest = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isStopRequest = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With a null token, every pending message and runnable on the handler is removed,
        // including the retry posted in refreshUI.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void refreshTheseGoods(HashMap<String, String> map) {
    }

    static void requestLastpublishData(Activity activity) {//请求上次揭晓快报
        // Static, so it can be called without a fragment instance; it relies on initView having
        // set mIdentification. refreshUI handles the LastPublishReponse result under
        // HOME_LASTPUBLISH_CODE.
        LastRefeshDataRequest request = new LastRefeshDataRequest();
        IndianPageRestUsage.refreshLastPublishData(activity, HOME_LASTPUBLISH_CODE, mIdentification, request);
    }


    @Override
    public void onEnd() {
        // The null check covers calls after onDetach. Removing before re-sending keeps at most one
        // pending announcement message, so repeated calls collapse into one message delivered 1.2
        // s after the last call.
        if (mHandler != null) {
            mHandler.removeMessages(HOME_LASTPUBLISH_CODE);
            mHandler.sendEmptyMessageDelayed(HOME_LASTPUBLISH_CODE, 1200);
        }
    }

    /** Tab tapped again: back to the top of the list. */
    public void toTop() {
        // recyclerView is null until onCreateView has run, and the call is then a no-op.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
