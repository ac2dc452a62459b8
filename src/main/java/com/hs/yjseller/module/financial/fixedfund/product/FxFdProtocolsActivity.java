/*
 * Shows the electronic agreements for one order. It reads the order number from the segue or the
 * launch intent, getData requests the agreement list, and refreshUI passes the returned rows to a
 * FxFdProdAdapter in mode 3. Pull-to-refresh is disabled, so loading happens once, from onCreate.
 * A progress dialog covers the request and is dismissed in refreshUI on both success and failure.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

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
import com.hs.yjseller.module.financial.fixedfund.product.adapter.FxFdProdAdapter;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.GetAgreements;

import java.util.List;

/** 电子协议 **/
public class FxFdProtocolsActivity extends FxFdBaseActivity {
    private PullToRefreshListView list_content = null;
    private FxFdProdAdapter mAdapter = null;
    private List<PictureInfo> list_details = null;
    private String orderId = null;
    private static final String GET_ORDER_ID = "getOrderId";
    /**
     * Request code that refreshUI matches to recognise the agreements reply.
     */
    private static final int GET_INVESTMENT_DEALS = 1002;

    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, FxFdProtocolsActivity.class);
        intent.putExtra(GET_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fx_fd_prot);
        // Order number from the segue first and the intent extra second; without either, the
        // activity finishes before building its views.
        if (segue != null && !Util.isEmpty(segue.getOrder().getOrder_no())) {
            orderId = segue.getOrder().getOrder_no();
        } else
            orderId = getIntent().getStringExtra(GET_ORDER_ID);
        if (Util.isEmpty(orderId)) {
            finish();
            return;
        }
        L.v("FxFdProtocolsActivity=================> OrderId:" + orderId);
        TextView titleTxtView = (TextView) findViewById(R.id.txt_title);
        titleTxtView.setText("电子协议");
        MoreDropDownView view = (MoreDropDownView) findViewById(R.id.MoreDropDownView);
        view.setVisibility(View.GONE);
        list_content = (PullToRefreshListView) findViewById(R.id.list_content);
        // Mode 3 with the order id sets up the shared adapter class for agreement rows.
        mAdapter = new FxFdProdAdapter(this, 3);
        mAdapter.setOrderId(orderId);
        list_content.setMode(Mode.DISABLED);
        list_content.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        if (!Util.isEmpty(orderId)) {
            GetAgreements getAgreements = new GetAgreements();
            getAgreements.setWid(GlobalHolder.getHolder().getUser().wid);
            getAgreements.setOrderId(orderId);
            showProgressDialog();
            FxFdRestUsage.getAgreements(this, GET_INVESTMENT_DEALS, getIdentification(), getAgreements);
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        super.refreshUI(type, msg);
        if (msg.getIsSuccess())
            switch (type) {
                case GET_INVESTMENT_DEALS:
                    if (msg.getObj() != null) {
                        // The reply object is cast unchecked to a list of PictureInfo rows; an
                        // empty list is ignored and the current rows stay.
                        list_details = (List<PictureInfo>) msg.getObj();
                        if (list_details.size() > 0) {
                            mAdapter.setListAndNotifyDataSetChanged(list_details);
                        }
                    }
                    break;
            }
        // Dismissed after every reply, including a failed one.
        dismissProgressDialog();
    }

}
