/*
 * Wallet home screen. onCreate wires the views and click listeners and requests the finance index
 * and the banner; onResume requests finance, insurance and notice data again. Every response comes
 * back through refreshUI, which routes on request id to initHead/addCell, showInsuranceInfo,
 * setMdRecomAdData or the notice view. list_cell and the balance view tv_expected_income are
 * shared state: the grid adapter reads list_cell, and WithdrawClickListener reads the balance
 * view's text.
 */
package com.hs.yjseller.module.financial.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.WalletBannerPagerAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.ZongAnInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.entities.resp.FinanceResp.FinanceInfo;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.wallet.adapter.WalletViewAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GridViewNoScroll;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.NumberRunView;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WalletViewActivity extends BaseActivity {

    /**
     * Request ids that refreshUI switches on to tell the four asynchronous responses apart, so
     * each value must stay distinct.
     */
    private final int REQ_ID_FINANCE_INDXE_V2 = 1001;   //钱包首页
    private final int REQ_ID_ZONGAN_INFO = 1002;        //宗安信息
    private final int REQ_ID_BANNER_INFO = 1003;        //轮播广告
    private final int REQ_ID_NOTICE_DETAIL = 1004;      //公告数据

    private LinearLayout layout_investment_information = null;
    private GridViewNoScroll gridview = null;
    private WalletViewAdapter mAdapter = null;
    private ImageView img_right_btn = null;

    /**
     * Package-private so that WithdrawClickListener can read the displayed balance text.
     */
    NumberRunView tv_expected_income;
    private LinearLayout layout_insurance = null;
    private ImageView iv_insurance_logo = null;
    private TextView tv_insurance_content = null;
    private TextView btn_person_send_message;
    private NoticeView noticeView = null;
    /**
     * Reused list handed to the grid adapter; addCell clears and refills it on every successful
     * finance response.
     */
    private List<FinanceInfo> list_cell = null;

    private Action action = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WalletViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_view_layout);

        ((TextView) findViewById(R.id.title)).setText("钱包");
        ((MoreDropDownView) findViewById(R.id.btn_more)).setVisibility(View.GONE);
        tv_expected_income = (NumberRunView) findViewById(R.id.tv_expected_income);

        img_right_btn = (ImageView) findViewById(R.id.img_right_btn);
        iv_insurance_logo = (ImageView) findViewById(R.id.iv_insurance_logo);
        layout_insurance = (LinearLayout) findViewById(R.id.layout_insurance);
        tv_insurance_content = (TextView) findViewById(R.id.tv_insurance_content);
        btn_person_send_message = (TextView) findViewById(R.id.btn_person_send_message);

        // The image button on the right of the title bar is hidden, and the text button takes its
        // place as the withdrawal-records entry.
        img_right_btn.setVisibility(View.GONE);
        TextView information = (TextView) findViewById(R.id.tv_right_btn);
        information.setVisibility(View.VISIBLE);
        information.setText("提现记录");
        information.setTextColor(getResources().getColor(R.color.red));
        information.setTextSize(15);
        information.setPadding(10, 10, 30, 10);
        information.setOnClickListener(new CashFlowClickListener(this));

        btn_person_send_message.setOnClickListener(new WithdrawClickListener(this));

        layout_investment_information = (LinearLayout) findViewById(R.id.layout_investment_information);
        layout_investment_information.setOnClickListener(new AssetDetailClickListener(this));

        gridview = (GridViewNoScroll) findViewById(R.id.gridview);
        noticeView = (NoticeView) findViewById(R.id.notice_view);
        noticeView.setOnNoticeViewClickListener(new NoticeClickListener(this));

        mAdapter = new WalletViewAdapter(this);

        // Must run before any banner response arrives, because setMdRecomAdData uses bannerView
        // and mdRecomPagerAdapter.
        initBanner();

        // Must exist before a finance response reaches refreshUI, which passes the list to addCell
        // and to the adapter.
        list_cell = new ArrayList<FinanceInfo>();
        gridview.setAdapter(mAdapter);
        // onResume also calls requestFinanceIndex, so a fresh launch requests the finance index
        // twice, while the banner is requested only here.
        requestFinanceIndex();
        getBannerInfo();

        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    private BannerView bannerView;
    private WalletBannerPagerAdapter mdRecomPagerAdapter = null;
    private Timer mdRecomTimer = null;

    private void initBanner() {
        bannerView = (BannerView) findViewById(R.id.portrait_banner);
        mdRecomPagerAdapter = new WalletBannerPagerAdapter(this);
    }

    /**
     * Builds the slides from the first MaterialInfo. If that entry carries a non-empty nested list
     * (the batch case), the nested items become the slides; otherwise the outer list is used. For
     * example, outer [A] with A's list [x, y, z] gives three slides x, y, z, while outer [A, B]
     * with no nested lists gives slides A and B.
     */
    private void setMdRecomAdData(List<MaterialInfo> materialList) {
        // A null or empty list hides the banner, including when the response itself was null.
        if (materialList == null || materialList.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            List<PictureInfo> list = new ArrayList<PictureInfo>();
            List<MaterialInfo> materialInfoList = materialList.get(0).getMaterialList();
            final int matType = materialList.get(0).getMaterialType();
            mdRecomPagerAdapter.setType(materialList.get(0).getMaterialType());

            if (materialInfoList != null && materialInfoList.size() > 0)//批量
                materialList = materialInfoList;

            for (int i = 0; i < materialList.size(); i++) {
                PictureInfo info = new PictureInfo();
                info.setTitle(materialList.get(i).getTitle());
                info.setPictureUrl(materialList.get(i).getPictureUrl());
                info.setSegue(materialList.get(i).getSegue());
                list.add(info);
            }
            bannerView.setDefaultAdapter(list);
            // A new listener is installed on each update, carrying the type of the first entry.
            bannerView.setOnViewItemClickListener(new BannerItemClickListener(this, matType));
        }
    }

    private void cancelAutoSwitch() {
        // Nulling the timer after cancelling it makes repeated calls harmless.
        if (mdRecomTimer != null) mdRecomTimer.cancel();
        mdRecomTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestFinanceIndex();
        getInsuranceInfo();
        requestNoticeViewData();
    }

    /**
     * Prevents overlapping notice requests. It is cleared when a request is sent and set again
     * only when REQ_ID_NOTICE_DETAIL reaches refreshUI, whether that response succeeded or failed;
     * until then, further notice requests are skipped.
     */
    private boolean isRequestingComplete = true;

    private void requestNoticeViewData() {
        if (isRequestingComplete) {
            isRequestingComplete = false;
            MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, this.getIdentification(), this, "Wallet");
        }
    }

    /**
     * 获取数据
     */
    private void requestFinanceIndex() {
        // Without a logged-in user no request is sent, and the head and grid keep their earlier
        // content.
        if (GlobalHolder.getHolder().getUser() != null)
            FinanceRestUsage.indexV2(REQ_ID_FINANCE_INDXE_V2, this.getIdentification(), this, GlobalHolder.getHolder().getUser().wid, "1");
    }

    private void getBannerInfo() {
        MarketingRestUsage.requestWalletBanner(REQ_ID_BANNER_INFO, this.getIdentification(), this, "Wallet");
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case REQ_ID_FINANCE_INDXE_V2:

                if (msg.getIsSuccess()) {
                    FinanceResp resp = (FinanceResp) msg.getObj();
                    if (resp != null) {
                        initHead(resp, false);
                        addCell(resp);
                    }
                    // Runs even when resp is null; in that case the adapter receives the cells
                    // from the previous response unchanged.
                    mAdapter.setListAndNotifyDataSetChanged(list_cell);
                }
                break;

            case REQ_ID_ZONGAN_INFO:

                if (msg.getIsSuccess()) {
                    showInsuranceInfo((ZongAnInfo) msg.getObj());
                }

                break;
            case REQ_ID_BANNER_INFO:
                if (msg.getIsSuccess()) {
                    MaterialInfo mdRecomResponse = (MaterialInfo) msg.getObj();
                    List<MaterialInfo> list = mdRecomResponse != null ? mdRecomResponse.getMaterialList() : null;
                    setMdRecomAdData(list);
                }
                break;

            case REQ_ID_NOTICE_DETAIL:
                isRequestingComplete = true;
                if (msg.getIsSuccess()) {
                    MultiActionItem multiActionItem = (MultiActionItem) msg.getObj();
                    noticeView.setAction(multiActionItem);
                }
                break;
        }

        // Reached after every branch, including an unknown request id.
        this.dismissProgressDialog();
    }

    /**
     * 控制主界面显示
     *
     * @param resp
     */
    private void addCell(FinanceResp resp) {
        // The cells are rebuilt from scratch in a fixed order: seller home, fixed fund, mtz. Each
        // section is included only when it is present and its isShow equals "1". For example, the
        // values "1", "0", "1" give two cells, seller home followed by mtz.
        list_cell.clear();
        if (resp.getSeller_home_info() != null) {
            if ("1".equals(resp.getSeller_home_info().getIsShow())) {
                list_cell.add(resp.getSeller_home_info());
            }
        }

        if (resp.getFixed_fund_info() != null && "1".equals(resp.getFixed_fund_info().getIsShow())) {
            list_cell.add(resp.getFixed_fund_info());
        }

        if (resp.getMtz_info() != null && "1".equals(resp.getMtz_info().getIsShow())) {
            list_cell.add(resp.getMtz_info());
        }
    }

    /**
     * 展示宗安信息
     */
    private void showInsuranceInfo(ZongAnInfo zongAnInfo) {
        // All four conditions must hold. Otherwise the layout is left as it was, so once the
        // section has been shown, a later response cannot hide it.
        if (zongAnInfo != null && "1".equals(zongAnInfo.getIs_show()) && !Util.isEmpty(zongAnInfo.getLogo()) && !Util.isEmpty(zongAnInfo.getContent())) {
            layout_insurance.setVisibility(View.VISIBLE);
            tv_insurance_content.setText(zongAnInfo.getContent());
            ImageLoaderUtil.display(this, zongAnInfo.getLogo(), iv_insurance_logo);
        }
    }

    /**
     * 获取宗安信息
     */
    private void getInsuranceInfo() {
        AppRestUsage.getInsurance(REQ_ID_ZONGAN_INFO, this.getIdentification(), this);
    }

    /**
     * 头部信息
     *
     * @param resp
     * @param isSimpleInfo
     */
    private void initHead(FinanceResp resp, boolean isSimpleInfo) {
        // With an empty balance, neither the button nor the number is updated. A non-empty total
        // such as "12.50" parses to a value above 0 and turns the withdraw button red; parseDouble
        // throws NumberFormatException on non-numeric text. The red background is never reset
        // here.
        if (!Util.isEmpty(resp.getBalance())) {
            if (!Util.isEmpty(resp.getTotal_assets()) && Double.parseDouble(resp.getTotal_assets()) > 0)//是否可以提现 通过总资产来判断
            {
                btn_person_send_message.setBackgroundResource(R.drawable.btn_red_red_selector);
            }

            tv_expected_income.setText(resp.getBalance());
            tv_expected_income.startRun();//开始跑数字动画
        }

        // Assigned from every non-null response, whether or not the balance is empty.
        action = resp.getShare_help_url();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannerView is assigned in onCreate through initBanner, so it is set by the time the
        // screen is destroyed.
        bannerView.stopAutoScroll();
    }

}
