/*
 * Shows paged comments for one goods item in a pull-to-refresh list, with an empty view when there
 * are none. initUI closes the screen without a goods id, otherwise sets up the list and empty view
 * and requests page pageNum with pageCount items. refreshUI replaces the adapter data on page 1,
 * appends on later pages, rolls pageNum back when a later page fails or comes back empty, and
 * toggles between list and empty view.
 */
package com.hs.yjseller.module.treasure;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCommentAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GetAppraiseListObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseGoodsComment;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BaskActivity extends BaseActivity {
    private static final String GET_APPRAISE_LIST = "getAppraiseList";
    /**
     * Request id that refreshUI matches to route the comment response.
     */
    private final int REQ_ID_APPRAISE_LIST = 1000;

    @ViewById
    PullToRefreshListView comment_list_view;
    @ViewById
    View emptyView;
    @ViewById
    MoreDropDownView moreView;

    GoodsCommentAdapter adapter;

    int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private final int pageCount = 10;

    @Override
    public void initUI() {
        if (null == segue || segue.getGoods_id() == null) {
            finish();
            return;
        }
        showTopLeftArrow();
        topTitle.setText(getString(R.string.str_bask));
        moreView.setVisibility(View.VISIBLE);
        initRecyclerView();
        initEmptyView();
        requestData();
    }

    private void initEmptyView() {
        TextView tvTitle;
        tvTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout)emptyView.findViewById(R.id.button_layout);
        // The empty view's button row is hidden, leaving only an icon and a text.
        layout.setVisibility(View.GONE);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.ic_tongyong),
                null, null);
        tvTitle.setText(getString(R.string.nocontent));
    }

    @Click
    void common_toplayout_left() {
        finish();
    }


    final void requestData() {
        showProgressDialog();
        GetAppraiseListObject appraiseListObject = new GetAppraiseListObject();
        appraiseListObject.setGoods_id(segue.getGoods_id());
        appraiseListObject.setSell_shop_id(segue.getShop_id());
        appraiseListObject.setIs_wp("1");
        appraiseListObject.setPage_num(String.valueOf(pageNum));
        appraiseListObject.setPage_size(String.valueOf(pageCount));
        AppraiseRestUsage.getAppraiseListIn(REQ_ID_APPRAISE_LIST, this.getIdentification(), this, appraiseListObject);
    }

    private void initRecyclerView() {
        adapter = new GoodsCommentAdapter(this);
        comment_list_view.getRefreshableView().setAdapter(adapter);
        comment_list_view.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.color_e0)));
        comment_list_view.getRefreshableView().setDividerHeight(2);
        comment_list_view.getRefreshableView().setCacheColorHint(0);
        // BOTH allows pulling from the top and from the bottom, both reported to
        // BaskRefreshListener.
        comment_list_view.setMode(PullToRefreshBase.Mode.BOTH);
        comment_list_view.setOnRefreshListener(new BaskRefreshListener(this));
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        switch (requestId) {
            case REQ_ID_APPRAISE_LIST:
                if (msg.getIsSuccess()) {
                    ResponseGoodsComment obj = (ResponseGoodsComment) msg.getObj();
                    if (obj != null) {
                        if (obj.getData_lists() != null && obj.getData_lists().size() > 0) {
                            // Page 1 replaces the list, so a refresh doesn't duplicate rows; later
                            // pages append.
                            if(pageNum== 1) {
                                adapter.getDataList().clear();
                            }
                            adapter.getDataList().addAll(obj.getData_lists());
                            adapter.notifyDataSetChanged();
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    } else if (pageNum > 1) {
                        pageNum--;
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
                break;
        }
        // These run for every response, so the pull indicator stops and the dialog closes even on
        // failure.
        super.refreshUI(requestId, msg);
        comment_list_view.onRefreshComplete();
        switchEmptyView();
        dismissProgressDialog();
    }

    private void switchEmptyView() {
        // Decided by the adapter's list, so a failed refresh keeps earlier comments on screen.
        if (adapter.getDataList().size() == 0) {
            comment_list_view.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            comment_list_view.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
