/*
 * Shows a paged list of appraisal comments in a single-column recycler, with pull-down to reload
 * and pull-up to load the next page. The generated MyBaskActivity_ binds the @ViewById fields and
 * then calls initUI, which sets up the list and the empty view and sends the first request.
 * requestData sends the current pageNum. refreshUI merges the reply into listAll, rolls the page
 * back when nothing arrives and toggles the empty view.
 */
package com.hs.yjseller.module.treasure;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GetAppraiseListObject;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseGoodsComment;
import com.hs.yjseller.httpclient.AppraiseRestUsage;
import com.hs.yjseller.module.treasure.adapter.BaskAdapter;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的晒单
 */
@EActivity
public class MyBaskActivity extends BaseActivity {

    private final int REQ_ID_APPRAISE_LIST = 1000;
    @ViewById
    ExRecyclerView recyclerView;
    @ViewById
    View emptyView;
    BaskAdapter adapter;
    List<GoodsDetialComment> listAll;
    int pageNum = 1;
    private final int pageCount = 10;
    @ViewById
    MoreDropDownView moreView;

    /**
     * Starts the generated subclass, because only MyBaskActivity_ binds the views and calls
     * initUI.
     */
    public static void startActivity(Activity activity){
        MyBaskActivity_.intent(activity).start();
    }
    @Override
    public void initUI() {
        showTopLeftArrow();
        topTitle.setText(getString(R.string.my_bask_show));
        moreView.setVisibility(View.VISIBLE);
        initRecyclerView();
        initEmptyView();
        requestData();
    }

    private void initEmptyView() {
        TextView tv = (TextView)emptyView.findViewById(R.id.err_tv);
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.rl_readp);
        linearLayout.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.bgn_no_pic);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tv.setText(getString(R.string.no_bask_data));
    }

    @Click
    void common_toplayout_left() {
        finish();
    }


    private void initRecyclerView() {
        listAll = new ArrayList<>();
        adapter = new BaskAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span in a vertical StaggeredGridLayoutManager gives a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setHeaderView(R.layout.refresh_header);
        recyclerView.setFooterView(R.layout.refresh_footer);
        recyclerView.setOnRefreshListener(new ExRecyclerView.OnRefreshListener() {
            @Override
            public void onHeaderRefresh() {
                // Resetting to page 1 makes refreshUI replace listAll instead of appending to it.
                pageNum = 1;
                requestData();
            }

            @Override
            public void onFooterRefresh() {
                // The page number is raised before the request and is rolled back by
                // refreshUI when the reply fails or brings no items.
                pageNum++;
                requestData();
            }
        });
    }

    final void requestData() {
        // The dialog opened here is dismissed at the end of refreshUI. Only the page number varies
        // between calls; every other query value is a fixed string.
        showProgressDialog();
        GetAppraiseListObject baseObj = new GetAppraiseListObject();
        baseObj.setPage_num(String.valueOf(pageNum));
        baseObj.setGoods_id("197932");
        baseObj.setPage_size(String.valueOf(pageCount));
        baseObj.setSell_shop_id("100507400");
        baseObj.setIs_wp("1");
        baseObj.setIndiana_periods_id("1127000001677932");
        baseObj.setShop_id("13650286");
        AppraiseRestUsage.getAppraiseListIn(REQ_ID_APPRAISE_LIST,getIdentification(),this,baseObj);
    }

    @Override
    public void refreshUI(int requestId,MSG msg){
        switch (requestId){
            case REQ_ID_APPRAISE_LIST:
                if(msg.getIsSuccess()){
                    ResponseGoodsComment goodsComment = (ResponseGoodsComment)msg.getObj();
                    // Page 1 clears the list before appending, later pages append, and the adapter
                    // always gets the whole list. An empty page-1 reply leaves the old items in
                    // place, because the list is cleared only when items arrived. Example: loading
                    // page 3 returns nothing, so pageNum falls back to 2 and the next pull asks
                    // for page 3 again.
                    if(goodsComment != null && goodsComment.getData_lists() != null && goodsComment.getData_lists().size() > 0){
                        if(pageNum == 1){
                            listAll.clear();
                        }
                        listAll.addAll(goodsComment.getData_lists());
                        adapter.setListsAndRefresh(listAll);
                    }else if(pageNum > 1){
                        pageNum--;
                    }
                }else if(pageNum > 1){
                    pageNum--;
                }
                break;
        }
        // These steps run for every request id, so the refresh animation ends and the dialog
        // closes whatever the outcome.
        super.refreshUI(requestId,msg);
        recyclerView.onRefreshComplete();
        switchEmptyView();
        dismissProgressDialog();
    }

    /**
     * The empty view is shown exactly when listAll holds no items.
     */
    private void switchEmptyView() {
        if(listAll.size() == 0){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
