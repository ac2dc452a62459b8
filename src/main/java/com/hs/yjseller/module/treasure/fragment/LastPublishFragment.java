/*
 * Shows a feed of recently published items in a single-column list that grows at both ends: a pull
 * from the top puts new items in front, and a pull from the bottom appends older pages. Each
 * network call is sent with a request code, and its reply comes back through refreshUI under that
 * code, which picks how the list changes. The adapter reports items through refreshTheseGoods;
 * those items are sent in a batch check, and any returned item whose index differs from the one
 * shown replaces it. Lifecycle and show/hide callbacks switch the shared static isNeenRequest
 * flag, and a handler is given a delayed refresh message when the view is built.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.treasure.adapter.LatestPublishAdapter;
import com.hs.yjseller.module.treasure.adapter.viewholder.OnFinishListenner;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.net.bean.model.LastAnnouncementResponse;
import com.wellatra.library.net.bean.model.LastPublishReponse;
import com.wellatra.library.net.bean.model.LatestAnnouncementRequest;
import com.wellatra.library.net.bean.model.LatestCheckRequest;
import com.wellatra.library.net.bean.model.XpictureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LastPublishFragment extends AbsHomeFragment implements OnFinishListenner, ExRecyclerView.OnRefreshListener {
    /**
     * Request codes travel with each call to IndianPageRestUsage and come back as the what
     * argument of refreshUI, so each must stay distinct.
     */
    private static final int HOME_LASTPUBLISH_CODE = 1616;
    private static final int HOME_LOADMORE_CODE = 1717;
    private static final int HOME_CHECK_CODE = 1818;
    private TextView common_toplayout_left, common_toplayout_title;
    private MoreDropDownView moreDropDownView;
    private ExRecyclerView recyclerView;
    private LatestPublishAdapter adapter;
    private LatestAnnouncementRequest request;
    private List<XpictureInfo> lastAnnouncementList;
    /**
     * Set only from the first successful top-refresh reply, then sent with every load-more
     * request, so older pages are all asked for against that first version.
     */
    private String oldLastVersion;
    private int page = 1;
    /**
     * Static so that the static getData can read it; it stays null until initView has run.
     */
    private static String mIdentification;
    private LastPublishHandler mHandler;
    private boolean isFirstRequest = true;
    private List<HashMap<String, String>> maps = new ArrayList<>();
    /**
     * Shared by every instance: true while the fragment is resumed and shown, false once it is
     * paused, stopped or hidden.
     */
    static boolean isNeenRequest = true;
    static String newLastVersion;

    @Override
    public void onHeaderRefresh() {
        refreshData();
    }

    /**
     * Resets paging to page 1 but leaves any last version set by an earlier load-more on the
     * request; it does nothing until onCreateView has built the request.
     */
    private void refreshData() {
        if (request != null) {
            showProgressDialog(getString(R.string.titanic_msg));
            page = 1;
            request.setPage(page);
            getData(getActivity(), request, HOME_LASTPUBLISH_CODE);
        }
    }

    /**
     * The page is bumped before the call and is not rolled back if the call fails, so a failed
     * page is skipped on the next pull.
     */
    @Override
    public void onFooterRefresh() {
        if (request != null) {
            page++;
            request.setLastVersion(oldLastVersion);
            request.setPage(page);
            getData(getActivity(), request, HOME_LOADMORE_CODE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VkerApplication.getInstance().setPageName("LastPublishActivity");
        IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.last_publish_layout, container, false);
        initView(view);
        // The request must exist before refreshData, which returns silently while it is null.
        request = new LatestAnnouncementRequest();
        request.setPage(page);
        refreshData();
        return view;
    }

    private void initView(View v) {
        adapter = new LatestPublishAdapter(getActivity());
        recyclerView = (ExRecyclerView) v.findViewById(R.id.recyclerView);
        common_toplayout_title = (TextView) v.findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) v.findViewById(R.id.common_toplayout_left);
        moreDropDownView = (MoreDropDownView) v.findViewById(R.id.iv_more);
        Drawable topLeftBackGrray = getResources().getDrawable(R.drawable.goods_btn_back_normal_ico);
        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(topLeftBackGrray, null, null, null);
        common_toplayout_left.setPadding(20, 0, 0, 0);
        moreDropDownView.setVisibility(View.VISIBLE);
        common_toplayout_left.setOnClickListener(new LastPublishBackClickListener(this));
        common_toplayout_title.setText(getString(R.string.last_publish_title));
        adapter.setmOnFinishListenner(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setFooterView(R.layout.common_footer);
        recyclerView.setOnRefreshListener(this);
        // Captured here so the static getData, and anything else that calls it, sends the same
        // identification as this fragment.
        mIdentification = getIdentification();
        mHandler = new LastPublishHandler(getActivity());
        // Posts the top-refresh code to the handler five seconds after the view is built; onDetach
        // clears it if it is still pending.
        mHandler.sendEmptyMessageDelayed(HOME_LASTPUBLISH_CODE, 5000);
    }

    static void getData(FragmentActivity activity, LatestAnnouncementRequest request, int code) {
        IndianPageRestUsage.getLastAnnouncementData(activity, code, mIdentification, request);
    }

    /**
     * Dispatches on the request code the reply was sent with; replies for other codes are ignored.
     */
    @Override
    public void refreshUI(int what, MSG msg) {
        LastAnnouncementResponse response;
        switch (what) {
            case HOME_LASTPUBLISH_CODE:
                recyclerView.onRefreshComplete();
                dismissProgressDialog();
                // keep at most 499 items before new ones are put in front
                if (adapter.getInfos().size() > 500) {
                    for (int i = adapter.getInfos().size() - 1; i >= 499; i--) {
                        adapter.getInfos().remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                }
                response = (LastAnnouncementResponse) msg.getObj();
                if (response != null && response.getLastAnnouncementList() != null) {
                    lastAnnouncementList = response.getLastAnnouncementList();
                    // New items go in front of the old ones with no check for repeats, so an item
                    // returned twice is shown twice.
                    adapter.getInfos().addAll(0, lastAnnouncementList);
                    adapter.notifyDataSetChanged();
                    // Only the first reply of this instance fixes oldLastVersion; later refreshes
                    // update just the static newLastVersion.
                    if (isFirstRequest) {
                        isFirstRequest = false;
                        oldLastVersion = response.getLastVersion();
                    }
                    newLastVersion = response.getLastVersion();
                }
                break;
            case HOME_LOADMORE_CODE:
                // Ends the footer's loading state whether or not the reply carried data.
                recyclerView.onLoadNoMoreComplete();
                response = (LastAnnouncementResponse) msg.getObj();
                if (response != null && response.getLastAnnouncementList() != null) {
                    // The inserted range is reported as starting at the item count less one, taken
                    // before the new items are added.
                    int lastPositionStart = adapter.getItemCount() - 1;
                    adapter.getInfos().addAll(response.getLastAnnouncementList());
                    newLastVersion = response.getLastVersion();
                    adapter.notifyItemRangeInserted(lastPositionStart, response.getLastAnnouncementList().size());
                }
                break;
            case HOME_CHECK_CODE:
                // The pending check list is cleared as soon as any check reply arrives, so the
                // next refreshTheseGoods starts a new batch.
                maps.clear();
                if (msg.getObj() != null && msg.getObj() instanceof LastPublishReponse) {
                    LastPublishReponse reponse = (LastPublishReponse) msg.getObj();
                    List<XpictureInfo> checkPictures = reponse.getLastAnnouncementList();
                    if (checkPictures != null && checkPictures.size() > 0) {
                        refreshItemStatus(checkPictures);
                    }
                }
                break;
        }
    }

    /**
     * For each checked item that has both a goods id and a pid, finds the first list entry with
     * the same pair whose index differs, and swaps in the checked item; entries with an equal
     * index are left as they are.
     */
    private void refreshItemStatus(List<XpictureInfo> checkPictures) {
        for (int i = 0; i < checkPictures.size(); i++) {
            XpictureInfo xpictureInfo = checkPictures.get(i);
            String id = xpictureInfo.getSegue().getSegue().getGoods_id();
            String pid = xpictureInfo.getSegue().getSegue().getPid();
            if (Util.isEmpty(id) || Util.isEmpty(pid)) {
                continue;
            }
            for (int j = 0; j < adapter.getInfos().size(); j++) {
                // same goods whose index has changed
                if (id.equals(adapter.getInfos().get(j).getSegue().getSegue().getGoods_id()) && pid.equals(adapter.getInfos().get(j).getSegue().getSegue().getPid()) && xpictureInfo.getIndex() != adapter.getInfos().get(j).getIndex()) {
                    adapter.getInfos().set(j, xpictureInfo);
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Show and hide here come from fragment switching, so they mirror resume and pause; each time
     * the page is shown it is logged again as a page view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) { //相当于  onPasue
            isNeenRequest = false;
        } else { //相当于 onResume
            VkerApplication.getInstance().setPageName("LastPublishActivity");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            isNeenRequest = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VkerApplication.getInstance().setPageName("LastPublishActivity");
        // A fragment that is resumed while hidden keeps the flag false until onHiddenChanged shows
        // it.
        if (isVisible())
            isNeenRequest = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isNeenRequest = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isNeenRequest = false;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the delayed refresh message and any others still queued, so none is handled after
        // the fragment leaves its activity.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Called through the adapter's finish listener; each call adds one item and sends the whole
     * batch collected since the last check reply.
     */
    @Override
    public void refreshTheseGoods(HashMap<String, String> data) {
        maps.add(data);
        requestCheckData(new LatestCheckRequest(maps));
    }

    private void requestCheckData(LatestCheckRequest data) {
        IndianPageRestUsage.refreshItemInfoChangeAfterData(getActivity(), HOME_CHECK_CODE, getIdentification(), data);
    }

    /** Tab tapped again: back to the top of the list. */
    public void toTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
