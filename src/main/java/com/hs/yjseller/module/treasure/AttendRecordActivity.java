/*
 * Shows join records for one goods item in a list grouped under header strings. initUI closes the
 * screen without a goods id, otherwise sets up the recycler and requests page pageNum. refreshUI
 * appends each successful page to joinDetailListAll, regroups the whole list into the adapter and
 * toggles the empty view. The goods id and link info come from segue.
 */
package com.hs.yjseller.module.treasure;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GetJoinDetailRequest;
import com.hs.yjseller.entities.JoinDetailResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.RecordPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.RecordAdapter;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AttendRecordActivity extends BaseActivity {

    /**
     * Request id that refreshUI matches to route the join-detail response.
     */
    private final int REQ_ID_JOIN_DETAIL = 1000;
    int pageNum = 1;

    @ViewById
    MoreDropDownView moreView;
    @ViewById
    FrameLayout empty;
    @ViewById
    ExRecyclerView recyclerView;

    RecordAdapter periodAdapter;
    /**
     * Accumulates every record received so far; handleData regroups this whole list each time, not
     * just the new page.
     */
    List<PictureInfo> joinDetailListAll;

    @Override
    public void initUI() {
        // Without a goods id no request can be built, so the screen closes before any view setup.
        if (null == segue || segue.getGoods_id() == null) {
            finish();
            return;
        }
        showTopLeftArrow();
        topTitle.setText(getString(R.string.str_my_join_history));
        moreView.setVisibility(View.VISIBLE);
        initRecyclerView();
        requestData();
    }

    @Click
    void common_toplayout_left() {
        finish();
    }


    final void requestData() {
        showProgressDialog();
        GetJoinDetailRequest getJoinDetailRequest = new GetJoinDetailRequest();
        getJoinDetailRequest.setGoodsId(segue.getGoods_id());
        // Requires segue's link info to contain a shopType entry; its toString value is sent as
        // the shop type.
        getJoinDetailRequest.setShopType(segue.getLinkInfo().get("shopType").toString());
        getJoinDetailRequest.setFindType(0);
        getJoinDetailRequest.setPage(pageNum);
        RecordPageRestUsage.getJoinDetailRequest(this, REQ_ID_JOIN_DETAIL, this.getIdentification(), getJoinDetailRequest);
    }

    private void initRecyclerView() {
        joinDetailListAll = new ArrayList<>();
        periodAdapter = new RecordAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(periodAdapter);
        recyclerView.setHeaderView(R.layout.listview_head);
        recyclerView.setFooterView(R.layout.listview_loading_footer);
        // Refresh events are routed to AttendRecordRefreshListener, built around this activity.
        recyclerView.setOnRefreshListener(new AttendRecordRefreshListener(this));
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        switch (requestId) {
            case REQ_ID_JOIN_DETAIL:
                if (msg.getIsSuccess()) {
                    JoinDetailResponse response = (JoinDetailResponse) msg.getObj();
                    List<PictureInfo> infos = response.getJoinDetailListAll();
                    if (infos != null) {
                        joinDetailListAll.addAll(infos);
                        handleData(joinDetailListAll);
                    }
                    // A page with fewer than 10 records, or none, counts as the last page and
                    // stops further loading; exactly 10 leaves loading open.
                    if (infos == null || infos.size() < 10)
                        recyclerView.onLoadNoMoreComplete();
                }
                break;
        }
        // These steps run after every response, success or failure, so the empty view, refresh
        // indicator and progress dialog settle each time.
        super.refreshUI(requestId, msg);
        switchEmptyView();
        recyclerView.onRefreshComplete();
        dismissProgressDialog();
    }

    private void switchEmptyView() {
        // Based on the accumulated records, so a failed later page keeps earlier results visible.
        if (joinDetailListAll.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // Groups the records under a header for each distinct first word of the subtitle
    private void handleData(List<PictureInfo> list) {
        List<Object> objects = new ArrayList<>();
        Map<String, Integer> dateMap = new HashMap<>();
        for (PictureInfo info : list) {
            if (info != null) {
                // The header key is the text before the first space; subtitles "A 1", "A 2", "B 3"
                // give [A, rec1, rec2, B, rec3].
                String[] arr = info.getSubtitle().split(" ");
                // A key gets a header only at its first occurrence; for "A", "B", "A" the second A
                // record adds no header and sits under B.
                if(dateMap.get(arr[0]) == null) {
                    objects.add(arr[0]);
                    dateMap.put(arr[0], 1);
                }
                objects.add(info);
            }
        }
        periodAdapter.setLists(objects);
    }
}
