/*
 * Shows the fixed-fund screen: a two-column product list under an asset-summary header, a notice
 * area, a promotional banner and a gift dialog. onCreate builds the views and sends the user-auth
 * check. Every server reply comes back through refreshUI, which switches on the request id. The
 * auth reply's user status decides which follow-up requests go out and whether the gift or login
 * dialog opens. onResume reloads the asset summary and the product list on every resume. It also
 * reloads the notice info, except on the first resume, because the auth reply already requests it
 * then.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.adapter.FixedFundAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.FxFdGiftDialog;
import com.hs.yjseller.view.ImageGuideView.ImageGuideView;
import com.hs.yjseller.view.ImageGuideView.adapter.GuideViewAdapter;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.CheckLoginStatusAndBankCardStatus;
import com.wellatra.library.net.bean.model.CheckUserAuth;
import com.wellatra.library.net.bean.model.GetChargeUrl;
import com.wellatra.library.net.bean.model.GetMyAssetSummary;
import com.wellatra.library.net.bean.model.GetNoticeInfo;
import com.wellatra.library.net.bean.model.GetProductList;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdAssetVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdChargeVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.UserAuthVo;

import java.util.List;

/**
 * Request ids start at 1002 because the base class's refreshUI also switches on requestId and uses
 * 1001 for its login-URL request; sharing an id would make both handlers react to one reply.
 */
public class FixedFundActivity extends FxFdBaseActivity {
    private static final String EXTRA_KEY_RESULT = "result";
    private static final String EXTRA_RESULT_MSG = "resultMsg";

    private RelativeLayout titleBar;

    private ExRecyclerView recyclerView;

    private TextView back;
    private ImageView profileIcon;
    ImageGuideView guideView;

    private RelativeLayout bannerLayout;
    private ImageView imgBanner;
    private ImageView bannerClose;

    UserAuthVo authInfo;
    private FixedFundAdapter adapter;

    private FxFdGiftDialog fxFdGiftDialog;

    private final int REQ_ID_CHECK_UESER_AUTH = 1002;
    private final int REQ_ID_GET_ASSET_SUMMARY = 1003;
    private final int REQ_ID_GET_PRODUCT_LIST = 1004;
    private final int REQ_ID_GET_CHARGE_URL = 1005;
    private final int REQ_CODE_RECHARGE = 1006;
    private final int REQ_ID_CHECK_LOGIN_AND_BIND = 1007;
    private final int REQ_ID_GET_NOTICE_INFO = 1008;


    /**
     * When the auth check fails with this code, refreshUI closes the screen.
     */
    private final String JBH_SWITCH_CLOSE_CODE = "900057";
    GuideViewAdapter guideViewAdapter;
    List<Integer> couponGuideDatas;
    List<Integer> redpGuideDatas;

    /**
     * Page size sent with each product-list request. refreshUI also uses it to decide whether more
     * pages may exist.
     */
    private final int limit = 5;

    FxFdPictureInfo noticeInfo;
    /**
     * Lets the first onResume skip the notice request, since the auth reply requests it when the
     * status calls for it.
     */
    private boolean isFirstIn = true;


    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FixedFundActivity.class));
    }

    /**
     * Starts the screen with the given string stored in the intent under EXTRA_KEY_RESULT.
     */
    public static void startActivityOnBindEnd(Context context, String result) {
        Intent intent = new Intent(context, FixedFundActivity.class);
        intent.putExtra(EXTRA_KEY_RESULT, result);
        context.startActivity(intent);
    }

    /**
     * initRecyclerView creates the adapter here, so it exists before onResume calls
     * getProductList, which touches the adapter's data list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_fund);


        initView();
        initGuideView();
        initTitleBar();
        checkUserAuth();
        initRecyclerView();
        isFirstIn = true;

    }


    @Override
    protected void onResume() {
        // Every resume refetches the header assets and the current product page, so changes made
        // on other screens, such as a recharge, show up on return.
        super.onResume();
        if (!isFirstIn) {
            getNoticeInfo();
        } else {
            isFirstIn = false;
        }
        getMyAssetSummary();
        getProductList();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Switches on resultCode only; requestCode is not checked, so any child activity that returns
     * RESULT_OK with a resultMsg extra of success or failed triggers the recharge toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                String result = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    result = data.getStringExtra(EXTRA_RESULT_MSG);
                    if (SUCCESS.equals(result)) {
                        ToastUtil.showCenterForBusiness(this, "充值成功");
                    } else if (FAILED.equals(result)) {
                        ToastUtil.showCenterForBusiness(this, "充值失败");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * The super call runs the base handler first: it opens the login dialog on the re-login error
     * code and dismisses the progress dialog. The dismiss at the end repeats that for this class's
     * ids.
     */
    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
            case REQ_ID_CHECK_UESER_AUTH:
                // The user status picks the follow-up. Logged-in users only get notice info,
                // because onResume already loads assets. Not-logged-in users get the login dialog.
                // Statuses 3 and 5 also get the gift dialog, and 3, 4 and 5 get an extra
                // asset-summary request.
                if (msg.getIsSuccess()) {
                    authInfo = (UserAuthVo) msg.getObj();
                    if (authInfo != null) {
                        // Must run before showGiftDialog below, since this is where fxFdGiftDialog
                        // is created.
                        initBannerAndGift();
                        // The status is saved even when it matches no case below.
                        GlobalSimpleDB.saveJbhUserStstus(this, authInfo.getUserStatus());
                        switch (authInfo.getUserStatus()) {
                            case HAS_LOGIN:
                                getNoticeInfo();
                                break;
                            case NOT_LOGIN:
                                showFxFdLoginDialog();
                                break;
                            case NOT_REGIST_UN:
                                getNoticeInfo();
                                getMyAssetSummary();
                                showGiftDialog();
                                break;
                            case NOT_REGIST:
                                getNoticeInfo();
                                getMyAssetSummary();
                                break;
                            case SHARED_USER:
                                getNoticeInfo();
                                getMyAssetSummary();
                                showGiftDialog();
                                break;
                        }
                    }
                } else {
                    String code = msg.getCode();
                    if (!Util.isEmpty(code) && JBH_SWITCH_CLOSE_CODE.equals(code)) {
                        finish();
                    }
                }
                break;
            case REQ_ID_GET_ASSET_SUMMARY:
                if (msg.getIsSuccess()) {
                    FxFdAssetVo fxFdAssetVo = (FxFdAssetVo) msg.getObj();
                    if (fxFdAssetVo != null) {
                        adapter.setHeaderInfo(fxFdAssetVo);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQ_ID_GET_PRODUCT_LIST:
                if (msg.getIsSuccess()) {
                    // A full page (size >= limit, e.g. 5 of 5) leaves paging open, while a short
                    // page (e.g. 3) marks the list as exhausted. In both cases the items are
                    // appended, so page 1 relies on getProductList having cleared the list first.
                    List obj = (List) msg.getObj();
                    if (obj != null) {
                        if (obj != null && obj.size() >= limit) {
                            recyclerView.onRefreshComplete();
                        } else {
                            recyclerView.onLoadNoMoreComplete();
                        }
                        adapter.getDataList().addAll(obj);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.onRefreshComplete();
                    }
                } else {
                    recyclerView.onRefreshComplete();
                }

                break;
            case REQ_ID_GET_CHARGE_URL:
                if (msg.getIsSuccess()) {
                    FxFdChargeVo chargeVo = (FxFdChargeVo) msg.getObj();
                    if (chargeVo != null && chargeVo.getSegue() != null) {
                        // Opens the recharge page for a result; its answer comes back through
                        // onActivityResult.
                        new WebViewNativeMethodController(this, null).segueAppSpecifiedPagesForResult(chargeVo.getSegue(), REQ_CODE_RECHARGE);
                    }
                }
                break;
            case REQ_ID_GET_NOTICE_INFO:
                if (msg.getIsSuccess()) {
                    // The notice is stored in the field as well as handed to the adapter, so the
                    // last value survives later failed requests.
                    noticeInfo = (FxFdPictureInfo) msg.getObj();
                    if (noticeInfo != null) {
                        adapter.setNoticeInfo(noticeInfo);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        dismissProgressDialog();

    }


    /**
     * Assumes initBannerAndGift has run; in this class it is only called from the auth reply,
     * right after that method.
     */
    private void showGiftDialog() {
        fxFdGiftDialog.show();
    }


    private void initGuideView() {
        guideView = (ImageGuideView) findViewById(R.id.guideView);
        guideView.setVisibility(View.GONE);
        guideViewAdapter = new GuideViewAdapter(this);
        couponGuideDatas = new FixedFundFourIconList(this);
        redpGuideDatas = new FixedFundSixIconList(this);
    }

    /**
     * Rebuilt on each successful auth reply. Shared users get a bind-card button title and
     * everyone else a plain enter title. Gift content is set only when at least two gift URLs
     * exist, using the first two. The banner image loads only when its URL is non-empty.
     */
    private void initBannerAndGift() {
        if (authInfo != null) {
            fxFdGiftDialog = new FxFdGiftDialog(this, new FixedFundGiftDialogCallBack(this));
            if (authInfo.getUserStatus() == SHARED_USER) {
                fxFdGiftDialog.setBtnOkTitle("绑卡并领取收益");
            } else {
                fxFdGiftDialog.setBtnOkTitle("进入");
            }
            if (authInfo.getGiftUrls() != null && authInfo.getGiftUrls().size() >= 2) {
                fxFdGiftDialog.setContent(authInfo.getGiftUrls().get(0), authInfo.getGiftUrls().get(1));
            }
            if (authInfo.getBannerInfo() != null && !Util.isEmpty(authInfo.getBannerInfo().getPictureUrl())) {
                ImageLoaderUtil.displayImage(this, authInfo.getBannerInfo().getPictureUrl(), imgBanner);
            }
        }

    }

    private void initView() {
        recyclerView = (ExRecyclerView) findViewById(R.id.recyclerView);
        titleBar = (RelativeLayout) findViewById(R.id.rl_titleBar);
        back = (TextView) findViewById(R.id.tv_back);
        bannerLayout = (RelativeLayout) findViewById(R.id.ll_fixed_fund_banner);
        profileIcon = (ImageView) findViewById(R.id.iv_fixed_fund_profile);
        imgBanner = (ImageView) findViewById(R.id.img_fixedfund_banner);
        bannerClose = (ImageView) findViewById(R.id.fixed_fund_banner_close);
        imgBanner.setOnClickListener(this);
        bannerClose.setOnClickListener(this);
    }

    private void initTitleBar() {
        back.setOnClickListener(this);
        profileIcon.setOnClickListener(this);
    }

    /**
     * The layout manager uses two vertical columns; header and footer layouts are attached after
     * the adapter is set, and pull-to-refresh is delegated to FixedFundRefreshListener.
     */
    private void initRecyclerView() {
        adapter = new FixedFundAdapter(this);
        adapter.setHeaderClickLis(new RechargeClickListener(this), new WithdrawClickListener(this), new GuideClickListener(this));
        recyclerView = (ExRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setHeaderView(R.layout.fx_rv_header);
        recyclerView.setFooterView(R.layout.fx_rv_footer);
        recyclerView.pinnedEnable(false);
        recyclerView.setOnRefreshListener(new FixedFundRefreshListener(this));
    }


    /**
     * Shows the progress dialog, which the reply's refreshUI dismisses. The request carries the
     * current user's wid and phone.
     */
    private void checkUserAuth() {
        showProgressDialog();
        CheckUserAuth checkUserAuth = new CheckUserAuth();
        checkUserAuth.setWid(GlobalHolder.getHolder().getUser().wid);
        checkUserAuth.setTelephone(globalHolder.getUser().mobile);
        FxFdRestUsage.checkUserAuth(this, REQ_ID_CHECK_UESER_AUTH, getIdentification(), checkUserAuth);
    }

    private void getNoticeInfo() {
        GetNoticeInfo getNoticeInfo = new GetNoticeInfo();
        getNoticeInfo.setWid(GlobalHolder.getHolder().getUser().wid);
        getNoticeInfo.setTelephone(globalHolder.getUser().mobile);
        FxFdRestUsage.getNoticeInfo(this, REQ_ID_GET_NOTICE_INFO, getIdentification(), getNoticeInfo);
    }


    /**
     * Page 1 empties the adapter before the request goes out, so a reload replaces the list
     * instead of appending to it. Later pages keep the existing items, and refreshUI appends to
     * them.
     */
    final void getProductList() {
        GetProductList getProductList = new GetProductList();
        getProductList.setLimit(limit);
        getProductList.setPage(pageNum);
        if (pageNum == 1) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        FxFdRestUsage.getProductList(this, REQ_ID_GET_PRODUCT_LIST, getIdentification(), getProductList);
    }

    final void getMyAssetSummary() {
        GetMyAssetSummary getMyAssetSummary = new GetMyAssetSummary();
        getMyAssetSummary.setWid(globalHolder.getUser().wid);
        FxFdRestUsage.getMyAssetSummary(this, REQ_ID_GET_ASSET_SUMMARY, getIdentification(), getMyAssetSummary);
    }


    /**
     * The progress dialog stays up until the charge-URL reply reaches refreshUI.
     */
    final void getChargeUrl() {
        showProgressDialog();
        GetChargeUrl getChargeUrl = new GetChargeUrl();
        getChargeUrl.setWid(globalHolder.getUser().wid);
        FxFdRestUsage.getChargeUrl(this, REQ_ID_GET_CHARGE_URL, getIdentification(), getChargeUrl);
    }

    private void checkLoginStatusAndBankCardStatus(boolean isPdBindCard) {
        showProgressDialog();
        CheckLoginStatusAndBankCardStatus checkLoginStatusAndBankCardStatus = new CheckLoginStatusAndBankCardStatus();
        checkLoginStatusAndBankCardStatus.setWid(GlobalHolder.getHolder().getUser().wid);
        checkLoginStatusAndBankCardStatus.setTelephone(GlobalHolder.getHolder().getUser().mobile);
        // The boolean is sent as the integer 1 or 0.
        checkLoginStatusAndBankCardStatus.setIsPdBankCardStatus(isPdBindCard ? 1 : 0);
        FxFdRestUsage.checkLogintSatusAndBankCardStatus(this, REQ_ID_CHECK_LOGIN_AND_BIND, getIdentification(), checkLoginStatusAndBankCardStatus);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_fixed_fund_profile:
                // The profile screen is reached through FxFdCheckLogin with a ProfileStarter
                // rather than started directly; the tap is then logged.
                FxFdCheckLogin.startActivity(this, new ProfileStarter(this), "FxFdProfile", false);
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "infocenter", "tap");

                break;
            // The tap is logged even if nothing navigates; navigation needs auth info, banner info
            // and a segue to all be present.
            case R.id.img_fixedfund_banner:
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "supernatant", "tap");
                if (authInfo != null && authInfo.getBannerInfo() != null && authInfo.getBannerInfo().getSegue() != null) {
                    new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(authInfo.getBannerInfo().getSegue());
                }
                break;
            case R.id.fixed_fund_banner_close:
                // Hides the banner only for this screen instance; nothing here stores the choice.
                bannerLayout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onFxFdLoginCallBack(String result) {
        super.onFxFdLoginCallBack(result);
        if (!Util.isEmpty(result) && SUCCESS.equals(result)) {
            getMyAssetSummary();
            getNoticeInfo();
        } else if (!CANCEL.equals(result) && !DISMISS.equals(result)) {
            ToastUtil.showCenterForBusiness(this, "登录失败");
        }
    }

    @Override
    public void onBackPressed() {
        if (guideView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();

        }
    }

    public void hideGuideView() {
        if (guideView.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
        }
    }
}
