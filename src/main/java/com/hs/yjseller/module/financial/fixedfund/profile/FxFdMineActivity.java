/*
 * Screen showing the user's investments. onCreate sets the title, hides the drop-down menu,
 * disables pull-to-refresh and calls getData, which sends the user's wid to myInvestmentsList
 * under REQ_ALL_INVESTMENT. On a successful response, refreshUI adds the asset summary as a list
 * header, then appends current and historical projects to list_items, each group led by a
 * title-only Cell, and attaches the adapter. The progress dialog is dismissed whatever the
 * outcome.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.adapter.FxFdMineAdapter;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.GetMyInvestmentsList;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdMyInvestmentVo;

import java.util.ArrayList;
import java.util.List;

public class FxFdMineActivity extends FxFdBaseActivity {
    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FxFdMineActivity.class);
        context.startActivity(intent);
    }

    private final int REQ_ALL_INVESTMENT = 0x3ea;

    private PullToRefreshListView list_item = null;

    private FxFdMineAdapter mAdapter = null;

    private List<FxFdMyInvestmentVo.Cell> list_items = null;

    private ListView resfreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxfd_mine_activity);

        TextView tv_title = (TextView) findViewById(R.id.tv_header_title);
        tv_title.setText("我的投资");

        MoreDropDownView more_view = (MoreDropDownView) findViewById(R.id.more_drop_down_view);
        more_view.setVisibility(View.GONE);
        list_item = (PullToRefreshListView) findViewById(R.id.ryxf_other_asset_all_lv);
        // Pull-to-refresh is off, and getData is only called from onCreate, so data loads once per
        // screen creation.
        list_item.setMode(PullToRefreshBase.Mode.DISABLED);
        resfreshView = list_item.getRefreshableView();
        mAdapter = new FxFdMineAdapter(this);
        // Collects every row handed to the adapter; it is only ever appended to.
        list_items = new ArrayList<FxFdMyInvestmentVo.Cell>();
        getData();
    }

    private void getData() {
        GetMyInvestmentsList param = new GetMyInvestmentsList();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        showProgressDialog();
        FxFdRestUsage.myInvestmentsList(this, REQ_ALL_INVESTMENT, getIdentification(), param);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        // Only successful responses are read; the dialog is dismissed after this check either way.
        if (msg.getIsSuccess()) {
            switch (requestId) {
            case REQ_ALL_INVESTMENT:
                FxFdMyInvestmentVo obj = (FxFdMyInvestmentVo) msg.getObj();
                if (obj != null) {
                    if (obj.getAssetSummary() != null) {
                        // This runs before setAdapter below, so the header is added before the
                        // adapter is attached, which older ListView versions require.
                        setAssetSummaryData(obj.getAssetSummary());
                    }
                    List<FxFdMyInvestmentVo.Cell> list_temp = obj.getCurrentProjects();
                    if (list_temp != null && list_temp.size() > 0) {
                        // Cell is an inner class and needs an outer FxFdMyInvestmentVo instance.
                        // The title-only Cell is inserted at index 0 of the response's own list,
                        // so two current projects and one historical project give rows [持有项目, c1,
                        // c2, 历史项目, h1].
                        FxFdMyInvestmentVo.Cell title_cell = new FxFdMyInvestmentVo().new Cell();
                        title_cell.setTitle("持有项目");
                        list_temp.add(0, title_cell);
                        list_items.addAll(list_temp);
                    }
                    List<FxFdMyInvestmentVo.Cell> list_temp_2 = obj.getHistoricalProjects();
                    if (list_temp_2 != null && list_temp_2.size() > 0) {
                        FxFdMyInvestmentVo.Cell title_cell = new FxFdMyInvestmentVo().new Cell();
                        title_cell.setTitle("历史项目");
                        list_temp_2.add(0, title_cell);
                        list_items.addAll(list_temp_2);
                    }
                    // The whole list_items is passed to addList, and then the adapter is attached
                    // to the list view.
                    mAdapter.addList(this.list_items);
                    list_item.setAdapter(mAdapter);
                }
                break;
            }
        }
        dismissProgressDialog();
    }

    /**
     * Inflates the summary header and fills it only when extInfo has at least four entries.
     * Entries 0 and 2 are labels drawn at 70% opacity, and entries 1 and 3 are their values; all
     * are parsed as HTML. With fewer entries, no header is added.
     */
    private void setAssetSummaryData(PictureInfo obj) {
        View topView = LayoutInflater.from(this).inflate(R.layout.fxfd_asset_int_view, null);

        List<String> rows = obj.getExtInfo();
        if (rows != null&&rows.size()>=4) {
            TextView tv_2 = (TextView) topView.findViewById(R.id.ryxf_item_row_1_msg_txt);
            tv_2.setText(Html.fromHtml(rows.get(0)));
            tv_2.setAlpha(0.7f);

            TextView tv_4 = (TextView) topView.findViewById(R.id.ryxf_item_row_1_value_txt);
            tv_4.setText(Html.fromHtml(rows.get(1)));

            TextView tv_3 = (TextView) topView.findViewById(R.id.ryxf_item_row_2_msg_txt);
            tv_3.setText(Html.fromHtml(rows.get(2)));
            tv_3.setAlpha(0.7f);

            TextView tv_5 = (TextView) topView.findViewById(R.id.ryxf_item_row_2_value_txt);
            tv_5.setText(Html.fromHtml(rows.get(3)));
            resfreshView.addHeaderView(topView);
        }
    }
}
