/*
 * Shows the investment detail of one order. The order number comes from the segue or the launch
 * intent, getData fetches the detail, and refreshUI hands the returned rows and share data to a
 * FxFdProdAdapter in mode 2. Pull-to-refresh is disabled, so the fetch in onCreate is the only
 * load. A progress dialog is shown when the request is sent and is dismissed in refreshUI whatever
 * the outcome.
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
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.GetInvestDetail;
import com.wellatra.library.net.bean.model.Vo.FixedFund.InvestDetailVo;

import java.util.HashMap;
import java.util.List;

public class FxFdProdDetailActivity extends FxFdBaseActivity {

    private PullToRefreshListView list_content = null;
    private FxFdProdAdapter mAdapter = null;
    private List<PictureInfo> list_details = null;
    private String orderId = null;
    /**
     * Intent extra key for the order number, written by startActivity and read in onCreate.
     */
    private static final String GET_ORDER_ID = "getOrderId";
    private static final int GET_INVESTMENT_DETAIL = 1002;

    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, FxFdProdDetailActivity.class);
        intent.putExtra(GET_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fx_fd_prod_details);
        // An order number from the segue wins over the intent extra; with neither, the screen
        // finishes at once.
        if (segue != null && !Util.isEmpty(segue.getOrder().getOrder_no())) {
            orderId = segue.getOrder().getOrder_no();
        } else
            orderId = getIntent().getStringExtra(GET_ORDER_ID);
        if (Util.isEmpty(orderId)) {
            finish();
            return;
        }
        L.v("FxFdProdDetailActivity=================> OrderId:" + orderId);
        TextView titleTxtView = (TextView) findViewById(R.id.txt_title);
        titleTxtView.setText("投资详情");
        MoreDropDownView view = (MoreDropDownView) findViewById(R.id.MoreDropDownView);
        view.setVisibility(View.GONE);

        list_content = (PullToRefreshListView) findViewById(R.id.list_content);
        // Mode 2 with the order id; the same adapter class serves the product screen in mode 1 and
        // the agreement screen in mode 3.
        mAdapter = new FxFdProdAdapter(this, 2);
        mAdapter.setOrderId(orderId);
        list_content.setMode(Mode.DISABLED);
        list_content.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        if (!Util.isEmpty(orderId)) {
            GetInvestDetail getInvestDetail = new GetInvestDetail();
            getInvestDetail.setWid(GlobalHolder.getHolder().getUser().wid);
            getInvestDetail.setOrderId(orderId);
            // Shown only when a request is actually sent; refreshUI dismisses it.
            showProgressDialog();
            FxFdRestUsage.getInvestDetail(this, GET_INVESTMENT_DETAIL, getIdentification(), getInvestDetail);
        }
    }

    @Override
    public void refreshUI(int type, MSG msg) {
        super.refreshUI(type, msg);
        // On failure the list is left as it is, and dismissProgressDialog still runs below.
        if (msg.getIsSuccess())
            switch (type) {
                case GET_INVESTMENT_DETAIL:
                    if (msg.getObj() != null) {
                        InvestDetailVo deatilVo = (InvestDetailVo) msg.getObj();
                        list_details = deatilVo.getData();
                        HashMap<String, WebViewShare> share = deatilVo.getShare();
                        // Share data goes to the adapter here, not to a title-bar button as on the
                        // product screen.
                        if (share != null) {
                            mAdapter.setShare(share);
                        }
                        // An empty row list leaves the adapter's current contents unchanged.
                        if (list_details.size() > 0) {
                            mAdapter.setListAndNotifyDataSetChanged(list_details);
                        }
                    }
                    break;
            }
        dismissProgressDialog();
    }
}
