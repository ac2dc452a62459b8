/*
 * Shows a period's calculation detail as a list. onCreate reads the period id from the incoming
 * segue, binds a CalIndDetailAdpter to the list and requests the detail under task id 1000. The
 * reply arrives in refreshUI, which copies its top, middle, last and desc sections into the
 * adapter's detailResponse and redraws the list, or shows the server message on failure.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.CalIndDetailAdpter;
import com.hs.yjseller.utils.ToastUtil;
import com.wellatra.library.net.bean.model.Vo.treasure.CalculateDetailRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CalculateDetailResponse;

public class CalcIndDetailActivity extends BaseActivity {
    private TextView tvTopBarTitle;
    private ListView listView;
    private long periodsId;

    private CalIndDetailAdpter calIndDetailAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_detail);

        initVariable();
        // initVariable already calls finish when segue is null; returning here also skips view
        // lookup and the request, which need periodsId and the adapter.
        if (segue == null) {
            return;
        }
        findViews();
        loadData();
        setListener();
    }

    //开始页面
    public static void startActivity(Context context, long periodsId) {
        // periodsId is stored as a long under the "data" extra.
        Intent intent = new Intent(context, CalcIndDetailActivity.class);
        intent.putExtra("data", periodsId);
        context.startActivity(intent);
    }

    private void initVariable() {
        if (segue == null) {
            finish();
            return;
        }
        // The pid string is parsed as a long, so a non-numeric value throws NumberFormatException.
        periodsId = Long.parseLong(segue.getPid());   //得到期数的Id
        calIndDetailAdpter = new CalIndDetailAdpter(this);
    }

    private void findViews() {
        tvTopBarTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        listView = (ListView) findViewById(R.id.listview);
        // The adapter is attached empty; rows appear only after refreshUI fills its
        // detailResponse.
        listView.setAdapter(calIndDetailAdpter);
    }

    private void loadData() {
        CalculateDetailRequest calculateDetailRequest = new CalculateDetailRequest();
        calculateDetailRequest.setPeriodsId(periodsId);
        IndianPageRestUsage.getCalculateDetail(this, 1000, getIdentification(), calculateDetailRequest);
    }

    private void setListener() {
    }

    public void doClick(View v) {
        this.finish();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        // taskId is not checked, so every response to this screen is handled as a calculation
        // detail.
        if (msg.getIsSuccess()) {
            CalculateDetailResponse response = (CalculateDetailResponse) msg.getObj();
            Log.v("123", response.getDesc().toString());
            Log.v("123", response.getLast().toString());
            // The adapter's own detailResponse is updated field by field rather than replaced,
            // then notifyDataSetChanged rebuilds the rows from it.
            calIndDetailAdpter.detailResponse.setTop(response.getTop());
            calIndDetailAdpter.detailResponse.setMiddle(response.getMiddle());
            calIndDetailAdpter.detailResponse.setLast(response.getLast());
            calIndDetailAdpter.detailResponse.setDesc(response.getDesc());
            calIndDetailAdpter.notifyDataSetChanged();
        } else {
            ToastUtil.showCenterForServer(this, msg);
        }
    }
}
