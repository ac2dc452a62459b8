/*
 * Shows the opening-bank branches for a bank code, city and province passed in by the caller, and
 * hands a picked result back. onCreate finds the list view. initData then reads and checks the
 * three extras and, only when all three are present, builds the search header and the list, which
 * sends the branch request. The reply in refreshUI adds the returned branches to the adapter.
 * Tapping the search header opens FxFdBankSearchActivity with the same three values. When that
 * screen returns RESULT_OK with data, the data is passed straight up as this screen's result.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.adapter.FxFdBankAdapter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.net.bean.model.GetOpenBankList;

import java.util.List;

/**
 * 开户行列表界面
 * 
 */
public class FxFdBankListActivity extends FxFdBaseActivity {

    public static final String EXTRA_KEY_BANKCODE = "bankCode";

    public static final String EXTRA_KEY_CITY = "city";

    public static final String EXTRA_KEY_PROVINCE = "province";

    /**
     * Query values read from the intent in initData. They are used both for the branch request and
     * for the search screen.
     */
    String bankCode;

    String city;

    String province;

    private final int REQ_ID_BANK_PAGE_DETAIL = 1002; // 获取开户行列表

    PullToRefreshListView beneBankListView;

    private FxFdBankAdapter mAdapter;

    private View searchLayout;

    private RelativeLayout searchRelay;

    /**
     * Request code for the search screen; onActivityResult passes a result on only under this
     * code.
     */
    public static final int REQUEST_CODE_SEARCH_BANK = 101;

    /**
     * Only an Activity can start a screen for a result, so with any other context this method
     * opens nothing.
     */
    public static void startActivityForResult(Context context, String bankCode, String city, String province,
            int requestCode) {
        Intent intent = new Intent(context, FxFdBankListActivity.class);
        intent.putExtra(EXTRA_KEY_BANKCODE, bankCode);
        intent.putExtra(EXTRA_KEY_CITY, city);
        intent.putExtra(EXTRA_KEY_PROVINCE, province);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shows the progress dialog that refreshUI closes when the reply arrives. initListView passes
     * null for openBankName.
     */
    private void requestBankInfo(String bankCode, String province, String city, String openBankName) {
        showProgressDialog();

        GetOpenBankList getOpenBankList = new GetOpenBankList();
        getOpenBankList.setBankCode(bankCode);
        getOpenBankList.setCity(city);
        getOpenBankList.setProvince(province);
        getOpenBankList.setOpenBankName(openBankName);

        FxFdRestUsage.openBankList(this, REQ_ID_BANK_PAGE_DETAIL, this.getIdentification(), getOpenBankList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bene_bank_list);

        // initContentView must come first because initListView, reached through initData, uses the
        // list view it finds.
        initContentView();
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        bankCode = intent.getStringExtra(EXTRA_KEY_BANKCODE);
        city = intent.getStringExtra(EXTRA_KEY_CITY);
        province = intent.getStringExtra(EXTRA_KEY_PROVINCE);

        // bankCode, city and province are all required. The first missing one is reported by a
        // toast and the screen closes.
        if (Util.isEmpty(bankCode)) {
            ToastUtil.showCenter(this, "bankCode为空");
            finish();
            return;
        }

        if (Util.isEmpty(city)) {
            ToastUtil.showCenter(this, "city为空");
            finish();
            return;
        }

        if (Util.isEmpty(province)) {
            ToastUtil.showCenter(this, "province为空");
            finish();
            return;
        }

        // The header and the list are built only after all three checks pass, so a rejected screen
        // sends no request.
        initView();
    }

    private void initContentView() {
        beneBankListView = (PullToRefreshListView) findViewById(R.id.lv_bank_list);
    }

    private void initView() {
        initHeaderView();
        initListView();
    }

    private void initHeaderView() {
        // Inflated without a parent because it is added as a ListView header below.
        searchLayout = getLayoutInflater().inflate(R.layout.header_bank_locale, null);
        searchRelay = (RelativeLayout) searchLayout.findViewById(R.id.rl_search);
        searchRelay.setOnClickListener(this);
    }

    private void initListView() {
        mAdapter = new FxFdBankAdapter(this);

        // Pull-to-refresh is turned off, so the list is loaded once.
        beneBankListView.setMode(Mode.DISABLED);

        ListView actualListView = beneBankListView.getRefreshableView();

        actualListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        actualListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        actualListView.setCacheColorHint(Color.TRANSPARENT);
        // The header is added before setAdapter, because older Android ListView versions refuse
        // addHeaderView after an adapter is set.
        actualListView.addHeaderView(searchLayout);

        beneBankListView.setAdapter(mAdapter);

        requestBankInfo(bankCode, province, city, null);
    }

    @Override
    public void refreshUI(int identification, MSG msg) {
        super.refreshUI(identification, msg);

        switch (identification) {

            case REQ_ID_BANK_PAGE_DETAIL: { // 根据城市选择查询银行列表
                if (msg.getIsSuccess()) {
                    // Rows are appended, not replaced, so each successful reply adds to what is
                    // shown. A failure leaves the list as it was.
                    List bankInfoList = (List) msg.getObj();
                    if (bankInfoList != null) {
                        mAdapter.getDataList().addAll(bankInfoList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Closed after both success and failure of this request; replies with other ids
                // leave the dialog as it is.
                dismissProgressDialog();
            }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SEARCH_BANK:
                // A cancel or an empty result keeps this list open so the user can pick again.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search:
                FxFdBankSearchActivity.startActivityForResult(this, bankCode, city, province, REQUEST_CODE_SEARCH_BANK);
                // Slide animation for the search screen, applied right after starting it.
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.slide_out_no_alpha);
                break;
        }
    }

}
