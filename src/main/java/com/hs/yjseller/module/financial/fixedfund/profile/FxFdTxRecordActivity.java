/*
 * Shows the current user's transaction records in a list that cannot be pulled to refresh.
 * onCreate reads the required pageName extra, binds the views and top bar, then sends a single
 * record request; refreshUI appends the returned rows to the adapter or shows the empty view.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.adapter.FxFdTxRecordAdapter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DataEmptyView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.net.bean.model.GetMyTransJournalList;
import com.wellatra.library.net.bean.model.GetRecordVo;

/**
 * 交易记录
 */
public class FxFdTxRecordActivity extends FxFdBaseActivity {
    public static final int VIEW_RECORD_LIST_INDEX = 1002;
    /**
     * Extra key for the caller's page name; the profile screen passes FxFdProfile.
     */
    public static final String EXTRA_PAGENAME = "pageName";

    /**
     * 缺省页
     */
    DataEmptyView emptyView;
    TextView topLeft, topTitle;
    PullToRefreshListView pullToRefreshListView;
    private FxFdTxRecordAdapter fxFdTxRecordAdapter;
    private GetRecordVo recordVo;
    private GetMyTransJournalList getMyTransJournalList;
    /**
     * 页面跳转标识
     */
    String pageName;

    public static void startActivity(Context context, String pageName){
        Intent intent = new Intent(context, FxFdTxRecordActivity.class);
        intent.putExtra(EXTRA_PAGENAME, pageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxfd_record);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView_fx_record_activity);
        emptyView = (DataEmptyView) findViewById(R.id.view_fx_record_activity_empty);
        topLeft = (TextView) findViewById(R.id.common_toplayout_left);
        topTitle = (TextView) findViewById(R.id.common_toplayout_title);
        pageName = getIntent().getStringExtra(EXTRA_PAGENAME);
        // An empty or missing page name shows a toast and calls finish; the value WithdrawCash
        // instead shows a withdrawal success toast as the page opens.
        if (Util.isEmpty(pageName)){
            ToastUtil.showCenter(this, "pageName为空");
            finish();
        }else if ("WithdrawCash".equals(pageName)){
            ToastUtil.showCenterForBusiness(this, "提现申请成功");
        }
        showProgressDialog();
        topTitle.setText("交易记录");
        // The WithIntrinsicBounds form sizes the arrow itself, so no setBounds call is needed
        // here.
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.utils_arrow_left_default), null, null, null);
        topLeft.setOnClickListener(new TxRecordBackListener(this));
        initListView();
        requestRecord();
    }

    private void initListView() {
        fxFdTxRecordAdapter = new FxFdTxRecordAdapter(this);
        // Mode.DISABLED turns off both pull gestures, so records load only once per activity; the
        // adapter goes on the inner ListView from getRefreshableView.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.getRefreshableView().setAdapter(fxFdTxRecordAdapter);
    }

    private void requestRecord(){
        getMyTransJournalList = new GetMyTransJournalList();
        getMyTransJournalList.setWid(GlobalHolder.getHolder().getUser().wid);
        // The progress dialog shown in onCreate is dismissed in refreshUI when the
        // VIEW_RECORD_LIST_INDEX reply arrives.
        FxFdRestUsage.getJbhRecord(this, VIEW_RECORD_LIST_INDEX,
                getIdentification(), getMyTransJournalList);
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);
        switch (id) {
            case VIEW_RECORD_LIST_INDEX:
                if (msg.getIsSuccess()) {
                    recordVo = (GetRecordVo) msg.getObj();
                    // A null result and an empty data list both lead to the empty view; a failed
                    // reply shows neither and leaves the layout as inflated.
                    if (recordVo != null) {
                        if (recordVo.getData() != null && recordVo.getData().size() > 0) {
                            // Rows are appended to whatever the adapter's list already holds
                            // rather than replacing it.
                            fxFdTxRecordAdapter.getDataList().addAll(recordVo.getData());
                            fxFdTxRecordAdapter.notifyDataSetChanged();
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            initEmptyView();

                        }
                    } else {
                        initEmptyView();
                    }
                }
                dismissProgressDialog();
                break;
        }
    }

    /**
     * 空View
     */
    private void initEmptyView() {
        pullToRefreshListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setIconAndTxt(R.drawable.icon_transcrec_fx,"您还没有交易记录哦！");
        // Hiding the empty view's button leaves this screen with no action there.
        emptyView.setEmptyBtnVisible(View.GONE);
    }

}
