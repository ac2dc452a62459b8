package com.hs.yjseller.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.google.gson.Gson;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.FragmentEarnAdapter;
import com.hs.yjseller.adapters.FragmentEarnMenuAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.NewMsgCallback;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShowTipsObject;
import com.hs.yjseller.entities.TodayEarnObject;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.fortune.FortuneMainActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.OtherRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.hs.yjseller.module.earn.highcommission.ChannelActivity;
import com.hs.yjseller.module.earn.sharedprofit.ShareProActivity;
import com.hs.yjseller.module.financial.wallet.WalletBalanceActivity;
import com.hs.yjseller.module.financial.wallet.WalletViewActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BackToTopImageView;
import com.hs.yjseller.view.ExpandGridView;
import com.hs.yjseller.view.InterceptRelativeLayout;
import com.hs.yjseller.view.MatrixView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.NumberRunView;
import com.hs.yjseller.view.TipsView.ShowTipsBuilder;
import com.hs.yjseller.view.TipsView.ShowTipsView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;
import com.wellatra.library.net.bean.model.Business.Hermes.BizPicInfoBlock;
import com.wellatra.library.net.bean.model.GetHomeTaskInfoList;
import com.wellatra.library.net.bean.model.MultiActionItem;
import com.wellatra.library.net.bean.model.Vo.Hermes.HermesIndexVo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home Page
 */
public class EarnFragment extends AbsHomeFragment implements View.OnClickListener, CaptureActivity.ResultCallBack {


    private MoreDropDownView moreDropDownView;
    private LinearLayout earnTipLinLay;
    private TextView earnTipTxtView, reportsTxtView;
    private ImageView earnIconImgView;
    private CircleImageView userIconView;
    private BackToTopImageView backTopImgView;
    private ListView resfreshView;
    private TextView loginTxtView;
    private RelativeLayout earnHeadView, shopManagerReLay;
    private UnReadMsgCountReceiver newFriendsUnReadMsgReceiver;
    private NumberRunView todayIncomeView;
    ImageView mistyView;
    RelativeLayout mistyCropView;
    private RelativeLayout titleBar;
    private ImageView rightBtn;
    private TextView clickToSeeMoreTxtView, shopManagerTxtView, accountBalanceTxtView, totalIncomeTxtView, shopTitleTxtView, home_city,
            hintTxtView, searchClickTxtView, categoryClickTxtView;
    TextView todayEarnTxtView, todayEarnClickTxtView;
    RelativeLayout loginReLay;
    private RelativeLayout todayIncomeReLay;
    private LinearLayout totalIncomeLinLay, accountBalanceLinLay, activeMatrixLinLay;
    private ImageView helpImgView;
    private NoticeView noticeView;
    InterceptRelativeLayout moreDropReLay;
    private PullToRefreshListView earnMoneyListView;
    private HashMap<Integer, Integer> earnHeadViewWidths, earnTipViewWidths;

    public static final int REQUEST_CODE_ACCEPT_TASK = 0x0065;
    private final int REQ_ID_HOME_PAGE_DETAIL = 1001, REQ_ID_NOTICE_DETAIL = 1002, REQ_ID_SHOP_DETAIL = 1003,
            REQ_ID_FINANCE_INDXE = 1004, REQ_ID_DETAIL_ADDR = 1005, REQ_ID_TODAY_EARN = 1006, REQ_ID_COMMISSION_TASK = 1007;
    private int currType, headerViewPosition;
    private Map<Integer, MultiActionItem> headerItems = new HashMap<Integer, MultiActionItem>();
    final String INITI_GROUP_CHAT = "发起群聊", ADD_FRIEND = "添加好友", SWEEP = "扫一扫", RECEIPT = "收款";
    com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
    FragmentEarnAdapter mAdapter;
    private boolean lastLogin;
    boolean isPullingFromStart;
    private View mRootView = null, headerView = null,martixViewline;
    private ExpandGridView homeMatrixView;
    private FragmentEarnMenuAdapter channelAdapter;
    Context context;
    MdAppWebView advertiseWebView;
    FloatRoute webViewFloatRoute = new FloatRoute();
    boolean isWebInterceptTouch = false;
    private final int MIN_X_DISTANCE = 50;
    public HashMap<Integer, Integer> getEarnHeadViewWidths() {
        return earnHeadViewWidths;
    }

    public HashMap<Integer, Integer> getEarnTipViewWidths() {
        return earnTipViewWidths;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_earn, container, false);
        context = getActivity();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lastLogin = !GlobalHolder.getHolder().hasSignIn();
        initView();
        VkerApplication.getInstance().setPageName("makemoney");
    }

    private ShowTipsView showtips;

    public void showGuideView() {
        if (VkerApplication.getInstance().getShowTipsTask() == null || VkerApplication.getInstance().getShowTipsTask().getList().size() == 0) {
            return;
        }
        final ShowTipsObject o = VkerApplication.getInstance().getShowTipsTask().getCurrentShowTipsObject();
        if (o.getViewId() == -1) {
            return;
        }
        View v = getActivity().findViewById(o.getViewId());
        showtips = new ShowTipsBuilder(getActivity())
                .setTarget(v)
                .setNumber(o.getNumber())
                .setTitle(o.getTitle())
                .setDescription(o.getDescription())
                .setArrowDirecation('\u0001')
                .setDelay(1000)
                .build();
        showtips.show(getActivity());
    }

    private void initView() {
        showProgressDialog();
        initTitleBar();
        initHeaderView();
        initListView();
        requestPageRefresh();
    }

    private void initTitleBar() {
        earnHeadViewWidths = new HashMap<Integer, Integer>();
        earnTipViewWidths = new HashMap<Integer, Integer>();
        titleBar = (RelativeLayout) mRootView.findViewById(R.id.topbar);
        reportsTxtView = (TextView) mRootView.findViewById(R.id.top_bar_title);
        moreDropDownView = (MoreDropDownView) mRootView.findViewById(R.id.dropDown_view);
        moreDropReLay = (InterceptRelativeLayout) mRootView.findViewById(R.id.top_bar_relays);
        earnHeadView = (RelativeLayout) mRootView.findViewById(R.id.home_head_view_re_lay);
        earnTipTxtView = (TextView) mRootView.findViewById(R.id.item_earn_tip_txt_view);
        earnTipLinLay = (LinearLayout) mRootView.findViewById(R.id.item_grid_top_dxz_lin);
        earnIconImgView = (ImageView) mRootView.findViewById(R.id.item_earn_icon_im_view);
        helpImgView = (ImageView) mRootView.findViewById(R.id.item_earn_help_img_view);
        backTopImgView = (BackToTopImageView) mRootView.findViewById(R.id.list_backTop);
        rightBtn = (ImageView) mRootView.findViewById(R.id.title_right_btn);
        backTopImgView.setVisibility(View.GONE);
        reportsTxtView.setOnClickListener(this);
        earnIconImgView.setOnClickListener(this);
        backTopImgView.setOnClickListener(this);
        helpImgView.setOnClickListener(this);
        earnHeadView.setOnClickListener(this);
        earnIconImgView.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        moreDropReLay.setObserver(new MoreDropInterceptObserver(this));
        initDisplayOptions();
    }

    private void initDisplayOptions() {
        displayImageOptions = new Builder().considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();
    }

    private void initLoginView(MultiActionItem notice) {
        if (GlobalHolder.getHolder().hasSignIn()) {
            loginReLay.setVisibility(View.INVISIBLE);
        } else {
            initBlurView(notice);
        }
    }

    private void initBlurView(MultiActionItem notice) {
        if (notice == null || notice.getActionItems() == null) {
            String srcPathWithoutNotice = Environment.getExternalStorageDirectory() + "/vker/image/bgWithoutNotice.jpg";
            if (new File(srcPathWithoutNotice).exists()) {
                mistyCropView.post(new BlurWithoutNoticeTask(this, srcPathWithoutNotice));
            } else {
                setBlurBackground(false);
            }
        } else {
            String srcPathWithNotice = Environment.getExternalStorageDirectory() + "/vker/image/bgWithNotice.jpg";
            if (new File(srcPathWithNotice).exists()) {
                mistyCropView.post(new BlurWithNoticeTask(this, srcPathWithNotice));
            } else {
                setBlurBackground(true);
            }
        }
    }

    private void setBlurBackground(final boolean withNotice) {
        noticeView.post(new BlurBackgroundTask(this, withNotice));
    }

    private void initListView() {
        earnMoneyListView = (PullToRefreshListView) mRootView.findViewById(R.id.earn_money_list_view);
        resfreshView = earnMoneyListView.getRefreshableView();
        resfreshView.setSelector(new ColorDrawable(0));
        resfreshView.setCacheColorHint(0);
        resfreshView.setDivider(new ColorDrawable(0));
        resfreshView.addHeaderView(headerView);
        earnMoneyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new FragmentEarnAdapter(this);
        earnMoneyListView.setAdapter(mAdapter);
        earnMoneyListView.setOnScrollListener(onScrollListener);
        backTopImgView.setListView(resfreshView);
        earnMoneyListView.setOnRefreshListener(new RefreshListener(this));
        mAdapter.setAcceptCommissionTaskListener(new AcceptTaskListener(this));

    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_header_view, null);
        todayIncomeReLay = (RelativeLayout) headerView.findViewById(R.id.home_head_today_income_value_cont_re_lay);
        todayIncomeView = (NumberRunView) headerView.findViewById(R.id.home_head_today_income_num_view);
        clickToSeeMoreTxtView = (TextView) headerView.findViewById(R.id.home_head_today_income_click_to_see_more_txt_view);
        todayEarnTxtView = (TextView) headerView.findViewById(R.id.home_head_today_income_content_txt_view);
        todayEarnClickTxtView = (TextView) headerView.findViewById(R.id.home_head_today_income_click_txt_view);
        totalIncomeLinLay = (LinearLayout) headerView.findViewById(R.id.home_head_income_value_cont_lin_lay);
        totalIncomeTxtView = (TextView) headerView.findViewById(R.id.home_head_income_num_txt_view);
        accountBalanceLinLay = (LinearLayout) headerView.findViewById(R.id.home_head_account_balance_value_cont_lin_lay);
        accountBalanceTxtView = (TextView) headerView.findViewById(R.id.home_head_account_balance_num_txt_view);
        loginReLay = (RelativeLayout) headerView.findViewById(R.id.home_login_re_lay);
        mistyCropView = (RelativeLayout) headerView.findViewById(R.id.home_head_misty_re_lay);
        loginTxtView = (TextView) headerView.findViewById(R.id.head_login_txt_view);
        mistyView = (ImageView) headerView.findViewById(R.id.head_misty_img_view);
        noticeView = (NoticeView) headerView.findViewById(R.id.home_in_view);
        hintTxtView = (TextView) headerView.findViewById(R.id.fragment_home_product_search_lin_search_txt_view);
        searchClickTxtView = (TextView) headerView.findViewById(R.id.home_head_search_txt_view);
        categoryClickTxtView = (TextView) headerView.findViewById(R.id.home_head_categoory_txt_view);
        activeMatrixLinLay = (LinearLayout) headerView.findViewById(R.id.home_head_activity_channel_lin_lay);
        userIconView = (CircleImageView) headerView.findViewById(R.id.home_head_user_icon_view);
        shopManagerReLay = (RelativeLayout) headerView.findViewById(R.id.home_head_shop_manager_re_lay);
        shopTitleTxtView = (TextView) headerView.findViewById(R.id.home_head_shop_title_txt_view);
        home_city = (TextView) headerView.findViewById(R.id.home_head_shop_city_txt_view);
        shopManagerTxtView = (TextView) headerView.findViewById(R.id.home_head_store_management_mate_mail_txt_view);
        todayIncomeReLay.setOnClickListener(this);
        totalIncomeLinLay.setOnClickListener(this);
        accountBalanceLinLay.setOnClickListener(this);
        userIconView.setOnClickListener(this);
        shopManagerReLay.setOnClickListener(this);
        shopManagerTxtView.setOnClickListener(this);
        todayEarnClickTxtView.setOnClickListener(this);
        loginTxtView.setOnClickListener(this);
        loginReLay.setOnClickListener(this);
        searchClickTxtView.setOnClickListener(this);
        categoryClickTxtView.setOnClickListener(this);
        initExpandGridView();
        initAdvertiseWebView();
    }

    private void initAdvertiseWebView() {
        advertiseWebView=(MdAppWebView)headerView.findViewById(R.id.item_market_channel_web_view);
        advertiseWebView.setOnTouchListener(new AdvertiseTouchListener(this));
    }


    private void initMoreView() {
        moreDropDownView.setVisibility(View.VISIBLE);
        moreDropDownView.disabledBubbleTip();
        moreDropDownView.setIcon(R.mipmap.title_right_icon_plus);
        moreDropDownView.setOnItemClickListener(new OnItemChildrenTxtViewClickListener(this));
    }

    private void addMoreViewChild() {
        if (moreDropDownView != null) {
            moreDropDownView.clearMenu();
            moreDropDownView.addMenu(R.mipmap.icon_addfirend, ADD_FRIEND);
            moreDropDownView.addMenu(R.mipmap.icon_group_chat, INITI_GROUP_CHAT);
            moreDropDownView.addMenu(R.mipmap.icon_sao, SWEEP);
            moreDropDownView.addMenu(R.mipmap.head_receipt, RECEIPT,false);
            moreDropDownView.setMenuTxtColor(R.color.color_6A6A6A);
        }
    }

    private void initExpandGridView() {
        homeMatrixView = (ExpandGridView) headerView.findViewById(R.id.home_head_channel_grid_view);
        martixViewline=headerView.findViewById(R.id.home_head_grid_view_top_line);
        channelAdapter = new FragmentEarnMenuAdapter(getActivity());
        homeMatrixView.setAdapter(channelAdapter);
    }

    private void moveNewFriendsUnReadMsgReceiver() {
        if (newFriendsUnReadMsgReceiver != null) UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getActivity(), newFriendsUnReadMsgReceiver);
        NewMsgCallback.callbacks.remove(this);
    }

    @Override
    public boolean result(String result) {
        return ResultUtils.processResult(getActivity(), result);
    }

    private int mScrollPosition;

    /**
     * 随列表滚动移动并切换顶部悬浮的分组头部
     */
    final void layoutEarnHeadView(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View preItem = view.getChildAt(0), nextItem = null;
        if (visibleItemCount > 1) nextItem = view.getChildAt(1);
        int scrollPosition = preItem == null ? 0 : (view.getFirstVisiblePosition() * preItem.getHeight() - preItem.getTop());
        if (nextItem != null && firstVisibleItem >= 2) {
            int preType = mAdapter.getItemViewType(firstVisibleItem - 2), nextType = mAdapter.getItemViewType(firstVisibleItem - 1);
            if (firstVisibleItem == 2 && preItem.getTop() <= 0) {
                earnHeadView.setVisibility(View.VISIBLE);
                currType = mAdapter.getItemViewType(0);
                MultiActionItem item = headerItems.get(currType);
                if (item != null && (earnTipLinLay.getTag() == null || (Integer) earnTipLinLay.getTag() != currType)) {
                    refreshEarnHeader(item, currType);
                }
            }
            if (scrollPosition < mScrollPosition) {
                if (earnHeadViewWidths.get(preType) != null && earnHeadViewWidths.get(currType) != null) {
                    if (preItem.getBottom() >= earnHeadViewWidths.get(preType)) {
                        com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, 0);
                        if (preType != currType) {
                            currType = preType;
                            MultiActionItem item = headerItems.get(currType);
                            if (item != null && (earnTipLinLay.getTag() == null || (Integer) earnTipLinLay.getTag() != currType)) {
                                refreshEarnHeader(item, currType);
                            }
                        }
                    } else if (preType != currType) {
                        com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, preItem.getBottom() - earnHeadViewWidths.get(preType));
                        MultiActionItem item = headerItems.get(preType);
                        if (item != null && (earnTipLinLay.getTag() == null || (Integer) earnTipLinLay.getTag() != preType)) {
                            refreshEarnHeader(item, preType);
                        }
                    } else if (mAdapter.getItemViewType(firstVisibleItem - 2) != currType || nextType != currType) {
                        com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, preItem.getBottom() - earnHeadViewWidths.get(preType));
                    }
                }
            } else {
                if (preType != currType) {
                    com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, 0);
                    currType = preType;
                    MultiActionItem item = headerItems.get(currType);
                    if (item != null && (earnTipLinLay.getTag() == null || (Integer) earnTipLinLay.getTag() != currType)) {
                        refreshEarnHeader(item, currType);
                    }
                }
                if (nextType != currType && earnHeadViewWidths.get(preType) != null && earnHeadViewWidths.get(currType) != null) {
                    if (preItem.getBottom() <= earnHeadViewWidths.get(preType)) {
                        com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, preItem.getBottom() - earnHeadViewWidths.get(currType));
                        if (nextItem.getTop() <= 0) {
                            com.nineoldandroids.view.ViewHelper.setTranslationY(earnHeadView, 0);
                            currType = nextType;
                            MultiActionItem item = headerItems.get(currType);
                            if (item != null && (earnTipLinLay.getTag() == null || (Integer) earnTipLinLay.getTag() != currType)) {
                                refreshEarnHeader(item, currType);
                            }
                        }
                    }
                }
            }
        } else {
            earnHeadView.setVisibility(View.GONE);
        }
        mScrollPosition = scrollPosition;
    }

    final void showBackToTopBtn(AbsListView view) {
        int pageHeight = earnMoneyListView.getMeasuredHeight();
        if (getScrollY(view) >= (3 * pageHeight) && pageHeight > 0) backTopImgView.showBackToTopImg();
        else backTopImgView.hideBackToTopImg();
    }

    /**
     * 当前总滚动距离
     */
    public int getScrollY(AbsListView view) {
        int scrollY = 0;
        int top = Math.abs(headerView.getTop());
        if (top == headerViewPosition) {
            View c = view.getChildAt(0); // this is the first visible row
            if (c != null) {
                int firstVisiblePosition = view.getFirstVisiblePosition();
                int scaleY = -c.getTop();
                int heightChild = c.getHeight();
                scrollY = (heightChild * (firstVisiblePosition - 1) + scaleY + headerView.getMeasuredHeight());
            }
        } else {
            headerViewPosition = top;
            scrollY = top;
        }
        return scrollY;
    }

    private void switchLoginState() {
        if (!GlobalHolder.getHolder().hasSignIn()){
            moreDropReLay.setVisibility(View.VISIBLE);
            requestOriginalDate();
        } else {
            moreDropReLay.setVisibility(View.GONE);
            requestShopDetail();
            requestFinanceIndex();
            requestTodayEarnData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("makemoney");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv",
                    "view");
        }
        addMoreViewChild();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            VkerApplication.getInstance().setPageName("makemoney");
            requestPageRefresh();
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv",
                    "view");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        moveNewFriendsUnReadMsgReceiver();
    }

    public void requestPageRefresh() {
        if (lastLogin) {
            if (GlobalHolder.getHolder().hasSignIn()) {
                loginReLay.setVisibility(View.INVISIBLE);
                refreshMoneyDataV2();
            } else {
                refreshMoneyDataV2();
                refreshPageV2();
            }
        } else {
            if (GlobalHolder.getHolder().hasSignIn()) {
                loginReLay.setVisibility(View.INVISIBLE);
                refreshMoneyDataV2();
                refreshPageV2();
            } else {
                refreshMoneyDataV2();
            }
        }
        lastLogin = GlobalHolder.getHolder().hasSignIn();
    }

    private void refreshPageV2() {
        requestHomePageDetail();
        earnMoneyListView.getRefreshableView().setSelection(0);
    }

    private void refreshMoneyDataV2() {
        requestNoticeViewData();
        switchLoginState();
    }

    final void requestHomePageDetail() {
        GetHomeTaskInfoList model = new GetHomeTaskInfoList();
        if (GlobalHolder.getHolder().hasSignIn() && GlobalHolder.getHolder().getUser() != null) {
            model.setShopId(GlobalHolder.getHolder().getUser().shop_id);
            model.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        model.setCurrentPage("1");
        HermesServiceRestUsage.index(getActivity(), REQ_ID_HOME_PAGE_DETAIL, getIdentification(), model);
    }

    final void requestNoticeViewData() {
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(), getActivity(), "SellerHome");
    }

    final void requestShopDetail() {
        ShopRestUsage.detail(REQ_ID_SHOP_DETAIL, getIdentification(), getActivity());
    }

    final void requestFinanceIndex() {
        if (GlobalHolder.getHolder().getUser() != null) {
            FinanceRestUsage.indexV2(REQ_ID_FINANCE_INDXE, getIdentification(), getActivity(), GlobalHolder.getHolder().getUser().wid);
        }
    }

    private void requestOriginalDate() {
        todayIncomeView.setText("0.00");
        totalIncomeTxtView.setText("0");
        accountBalanceTxtView.setText("0");
        shopTitleTxtView.setText("萌主店铺");
        userIconView.setImageResource(R.mipmap.home_icon);
        home_city.setText("地区：");
        todayEarnTxtView.setText(null);
        todayEarnClickTxtView.setTag(null);
        clickToSeeMoreTxtView.setVisibility(View.INVISIBLE);
    }

    /**
     * 今日任务
     */
    final void requestTodayEarnData() {
        OtherRestUsage.requestTodayEarn(REQ_ID_TODAY_EARN, getIdentification(), getActivity());
    }

    /**
     * 接取任务
     */
    final void requestCommissionTask(String taskId) {
        OtherRestUsage.acceptTask(REQ_ID_COMMISSION_TASK, getIdentification(), getActivity(), taskId);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQ_ID_HOME_PAGE_DETAIL:
                if (msg.getIsSuccess()) {
                    HermesIndexVo homePageEntity = ((HermesIndexVo) msg.getObj());
                    if (homePageEntity != null) {
                        refreshChannels(homePageEntity);
                        /**
                         * 共享赚
                         */
                        refreshFxzData(homePageEntity);
                        /**
                         * 接取赚
                         */
                        refreshDxzData(homePageEntity);
                        refreshAdvertiseData(homePageEntity);
                        refreshActiveChannels(homePageEntity);
                    }
                }
                earnMoneyListView.onRefreshComplete();
                isPullingFromStart = false;
                dismissProgressDialog();
                break;
            case REQ_ID_NOTICE_DETAIL:
                if (msg.getIsSuccess()) {
                    MultiActionItem noticeViewEntity = (MultiActionItem) msg.getObj();
                    noticeView.setAction(noticeViewEntity);
                    initLoginView(noticeViewEntity);
                } else {
                    initLoginView(null);
                    dismissProgressDialog();
                }
                break;
            case REQ_ID_SHOP_DETAIL:
                if (msg.getIsSuccess()) {
                    Shop shopEntity = (Shop) msg.getObj();
                    VkerApplication.getInstance().setShop(shopEntity);
                    setAddr(getRequireAddr(shopEntity.getProvince(), shopEntity.getCity(), shopEntity.getArea()));
                }
                refreshShopDetail();
                dismissProgressDialog();
                break;
            case REQ_ID_FINANCE_INDXE:
                if (msg.getIsSuccess()) {
                    FinanceResp financeIndexEntity = ((FinanceResp) msg.getObj());
                    if (financeIndexEntity != null) {
                        refreshFinanceInfo(financeIndexEntity);
                    }
                }
                dismissProgressDialog();
                break;
            case REQ_ID_TODAY_EARN:
                if (msg.getIsSuccess()) {
                    TodayEarnObject taskObject = (TodayEarnObject) msg.getObj();
                    clickToSeeMoreTxtView.setVisibility(View.VISIBLE);
                    if (taskObject != null) {
                        float amount = taskObject.getAmount();
                        if (Util.isEmpty(amount)) {
                            refreshWallet();
                        } else {
                            if (amount != 0 && taskObject.getSegue() != null) {
                                String str = "今日任务还可赚 " + amount + "元 ";
                                SpannableString spannable = new SpannableString(str);
                                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                todayEarnTxtView.setText(spannable);
                                todayEarnTxtView.post(new TodayEarnTask(this));

                                todayEarnClickTxtView.setTag(taskObject.getSegue());
                            } else {
                                refreshWallet();
                                break;
                            }
                        }
                    } else {
                        refreshWallet();
                    }
                }
                dismissProgressDialog();
                break;
            case REQ_ID_COMMISSION_TASK:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    WebViewNativeHelperController.INSTANCE.setShareMap(new Gson().toJson(msg.getObj()));
                    ShareUtil.directShare(context, (HashMap)msg.getObj());
                }
                break;
            default:
                break;
        }
    }

    private void refreshWallet() {
        String str = "钱包";
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayEarnTxtView.setText(spannable);
        todayEarnClickTxtView.setTag(null);
    }

    private void refreshChannels(HermesIndexVo homePageEntity) {
        MaterialInfo materialInfo = homePageEntity.getIconList();
        if (homePageEntity.getIconBlocks() != null && homePageEntity.getIconBlocks().size() > 0) martixViewline.setVisibility(View.VISIBLE);
        if (materialInfo != null) {
            int column = (int) materialInfo.getColumn();
            float ratio = materialInfo.getRatio();
            if (column > 0) {
                homeMatrixView.setNumColumns(column);
                channelAdapter.setColumn(column);
            } else {
                homeMatrixView.setNumColumns(4);
                channelAdapter.setColumn(4);
            }
            if(ratio > 0){
                channelAdapter.setRatio(ratio);
            }else {
                channelAdapter.setRatio(1);
            }

            List<MaterialInfo> tempList = materialInfo.getMaterialList();
            if (tempList != null && tempList.size() > 0) {
                channelAdapter.getList().clear();
                channelAdapter.setList(tempList);
                channelAdapter.notifyDataSetChanged();
            }

        }
    }

    private void refreshActiveChannels(HermesIndexVo homePageEntity) {
        /**
         * 先清除所有的view
         */
        activeMatrixLinLay.removeAllViews();
        List<MaterialInfo> tempList = homePageEntity.getIconBlocks();
        /**
         * 加图标
         */
        if(tempList != null){
            for (int i = 0;i< tempList.size();i++) {
                MaterialInfo activeChannel = tempList.get(i);
                if (activeChannel != null) {
                    MatrixView matrixView = new MatrixView(getActivity());
                    matrixView.refreshMatrixView(activeChannel);
                    if (i == tempList.size() - 1) matrixView.hideViewline();
                    activeMatrixLinLay.addView(matrixView);
                }
            }
        }
    }

    private void refreshAdvertiseData(HermesIndexVo homePageEntity) {
        MaterialInfo web = homePageEntity.getWeb();
        if (web != null && !Util.isEmpty(web.getPictureUrl())) {
            advertiseWebView.setVisibility(View.VISIBLE);
            advertiseWebView.loadUrl(web.getPictureUrl());
            advertiseWebView.setWebViewClient(new AdvertiseWebViewClient(this, getActivity(), new WebViewNativeMethodController(getActivity(), advertiseWebView)));
        } else {
            advertiseWebView.setVisibility(View.GONE);
        }
    }

    /**
     * 共享赚
     */
    private void refreshFxzData(HermesIndexVo homePageEntity) {
        mAdapter.getDataList().clear();
        earnTipLinLay.setTag(null);
        BizContainer fxzContainer = homePageEntity.getFxzContainer();
        if (fxzContainer != null) {
            MultiActionItem banner = fxzContainer.getBanner();
            if (banner != null) {
                headerItems.put(0,banner);
                mAdapter.getHeaderItems().put(0,banner);
            }

            List<BizPicInfoBlock> homePageBizBlocks = fxzContainer.getBizBlocks();
            if (homePageBizBlocks != null) {
                mAdapter.setFirstShareItem(0);
                for (BizPicInfoBlock bizBlock : homePageBizBlocks) {
                    if (bizBlock != null){
                        if( bizBlock.getBizStatus() != 5 ){
                            mAdapter.getDataList().add(bizBlock);
                        }
                    }
                    mAdapter.setLastShareItem(mAdapter.getDataList().size() - 1);
                }
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.setShareItemSize(mAdapter.getDataList().size());
            Action moreAction = fxzContainer.getMoreAction();
            if (moreAction != null) {
                mAdapter.getFooterItems().put(0,moreAction);
            }
        }
    }

    private void refreshDxzData(HermesIndexVo homePageEntity) {
        BizContainer dxzContainer = homePageEntity.getDxzContainer();
        if (dxzContainer != null) {
            MultiActionItem banner = dxzContainer.getBanner();
            if (banner != null) {
                headerItems.put(1,banner);
                mAdapter.getHeaderItems().put(1,banner);
            }

            List<BizPicInfoBlock> homePageBizBlocks = dxzContainer.getBizBlocks();
            if (homePageBizBlocks != null && homePageBizBlocks.size() > 0) {
                mAdapter.setFirstCommissionItem(mAdapter.getDataList().size());
                mAdapter.getDataList().addAll(homePageBizBlocks);
                mAdapter.setLastCommissionItem(mAdapter.getDataList().size() - 1);
                mAdapter.notifyDataSetChanged();
            }
            Action moreAction = dxzContainer.getMoreAction();
            if (moreAction != null) {
                mAdapter.getFooterItems().put(1, moreAction);
            }
        }
    }
    /**
     * 根据返回值refreshHeader
     */
    private void refreshEarnHeader(MultiActionItem homePageEntity, int type) {
        if (homePageEntity.getActionItems() != null && homePageEntity.getActionItems().size() > 0) {
            List<ActionItem> actionEntityList = homePageEntity.getActionItems();
            earnTipLinLay.removeAllViews();
            for (ActionItem entity : actionEntityList) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                View view = mInflater.inflate(R.layout.item_earn_action_view, null);
                ImageView iconImgView = (ImageView) view.findViewById(R.id.item_index_icon_view);
                TextView txtTextView = (TextView) view.findViewById(R.id.item_earn_current_date_txt);
                ImageLoaderUtil.displayImage(context, entity.getIconUrl(), iconImgView, displayImageOptions);
                txtTextView.setText(Html.fromHtml(Util.isEmptyString(entity.getText())));
                earnTipLinLay.addView(view);
            }
            if (earnTipViewWidths.get(type) != null) {
                ViewGroup.LayoutParams layoutParams = earnIconImgView.getLayoutParams();
                layoutParams.height = earnTipViewWidths.get(type);
                ImageLoaderUtil.displayImage(getActivity(), homePageEntity.getIconUrl(), earnIconImgView, displayImageOptions);
            }
            Action action = homePageEntity.getActionItems().get(0).getAction();
            if (action != null) {
                ImageLoaderUtil.displayImage(getActivity(), action.getIconUrl(), helpImgView, displayImageOptions);
                helpImgView.setTag(action);
            }

            earnTipLinLay.setTag(type);
        }
    }

    private void refreshShopDetail() {
        Shop shopEntity = VkerApplication.getInstance().getShop();
        if (shopEntity != null) {
            setIconInfo(shopEntity);
            shopTitleTxtView.setText(Util.isEmpty(shopEntity.getTitle()) ? "" : shopEntity.getTitle());
        }
    }

    private void refreshFinanceInfo(FinanceResp financeIndexEntity) {
        String todayIncome = financeIndexEntity.getToday_income();
        String totalIncome = financeIndexEntity.getTotal_income();
        String balance = financeIndexEntity.getBalance();
        if (!Util.isEmpty(todayIncome)) {
            float income = Float.parseFloat(todayIncome);
            if (income == 0) {
                todayIncomeView.setText("加油赚钱~");
            } else {
                todayIncomeView.setText(new DecimalFormat("##0.00").format(income));
                todayIncomeView.startRun();
            }
        }
        if (!Util.isEmpty(totalIncome)) {
            float income = Float.parseFloat(totalIncome);
            totalIncomeTxtView.setText(new DecimalFormat("##0.00").format(income));
        }
        if (!Util.isEmpty(balance)) {
            float income = Float.parseFloat(balance);
            accountBalanceTxtView.setText(new DecimalFormat("##0.00").format(income));
            accountBalanceLinLay.setTag("" + new DecimalFormat("##0.00").format(income));
        }
    }

    private void setIconInfo(Shop shopEntity) {
        com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions = new Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderUtil.displayImage(getActivity(), shopEntity.getLogo(), userIconView, displayImageOptions);
    }

    private void setAddr(String addr) {
        if (!Util.isEmpty(addr)) {
            home_city.setText(addr);
        } else {
            if (!Util.isEmpty(VkerApplication.getInstance().province) && !Util.isEmpty(VkerApplication.getInstance().city)
                    && !Util.isEmpty(VkerApplication.getApplication().district)) {
                String city = getRequireAddr(VkerApplication.getInstance().province, VkerApplication.getInstance().city, VkerApplication.getApplication().district);
                if (!city.equals(home_city.getText())) {
                    home_city.setText(city);
                    saveAddr();
                }
            } else {
                home_city.setText(R.string.address_unknow);
            }
        }
    }

    /**
     * 根据省，市获取所要的地址
     */
    private String getRequireAddr(String province, String city, String district) {
        String dest = null;
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
            dest = "未知";
        } else {
            if (!TextUtils.isEmpty(province)) {
                if (province.contains("北京") || province.contains("天津") || province.contains("上海") || province.contains("重庆")) {
                    dest = province + " " + district;
                } else {
                    dest = province + " " + city;
                }
            }
        }

        return dest;
    }

    private void saveAddr() {
        if (!Util.isEmpty(VkerApplication.getInstance().province) && !Util.isEmpty(VkerApplication.getInstance().city)
                && !Util.isEmpty(VkerApplication.getInstance().district) && !Util.isEmpty(VkerApplication.getInstance().street))
            ShopRestUsage.editLocation(REQ_ID_DETAIL_ADDR, getIdentification(), getActivity(), VkerApplication.getInstance().province, VkerApplication
                    .getInstance().city, VkerApplication.getInstance().district, VkerApplication.getInstance().street);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ACCEPT_TASK:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int stateId = data.getIntExtra("stateId", 1);
                    switch (stateId) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            earnMoneyListView.post(new RefreshAfterTaskTask(this));
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_btn:
                VkerApplication.getInstance().goToMainActivityShopCarFragment();
                IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "cart", "tap");
                break;
            case R.id.home_head_today_income_click_txt_view:
                if (todayEarnClickTxtView.getTag() != null) {
                    GlobalPageSegue segue = (GlobalPageSegue) todayEarnClickTxtView.getTag();
                    if (segue != null) {
                        new WebViewNativeMethodController(context, null).segueAppSpecifiedPages(segue);
                    } else {
                        WalletViewActivity.startActivity(getActivity());
                    }
                } else {
                    WalletViewActivity.startActivity(getActivity());
                }
                break;
            case R.id.item_earn_icon_im_view:
            case R.id.home_head_view_re_lay:
                if (earnTipLinLay.getTag() != null) {
                    switch ((Integer) earnTipLinLay.getTag()) {
                        case 0:
                            ShareProActivity.startActivity(context);
                            break;
                        case 1:
                            BaseSegueParams baseSegueParams = new BaseSegueParams();
                            MkChannel mc = new MkChannel();
                            mc.setPn("HiHome");
                            baseSegueParams.setMc(mc);
                            BaseActivity.startActivity(context, ChannelActivity.class, baseSegueParams);
                            break;
                        default:
                            break;
                    }
                }
                break;

            case R.id.item_earn_help_img_view:
                Action action = (Action) helpImgView.getTag();
                if (action != null) {
                    new WebViewNativeMethodController(context, null).segueAppSpecifiedPages(action.getSegue());
                }
                break;
            case R.id.head_login_txt_view:
                startActivity(new Intent(getActivity(), MainLoginDialog.class));
                break;
            case R.id.home_head_income_value_cont_lin_lay:
                FortuneMainActivity.startActivityMdFortune(getActivity(), true);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "incom_all", "tap");
                break;
            case R.id.home_head_today_income_value_cont_re_lay:
                WalletViewActivity.startActivity(getActivity());
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "income", "tap");
                break;
            case R.id.home_head_user_icon_view:
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "head", "tap");
                ShopManagerSettingActivity.startActivity(getActivity());
                break;
            case R.id.home_head_shop_manager_re_lay:
            case R.id.home_head_store_management_mate_mail_txt_view:
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "manage_shop", "tap");
                MdActivity.startActivity(getActivity());
                break;
            case R.id.home_head_account_balance_value_cont_lin_lay:
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "account", "tap");
                if (accountBalanceLinLay.getTag() != null) {
                    String balance = (String) accountBalanceLinLay.getTag();
                    WalletBalanceActivity.startActivity(getActivity(), balance);
                }
                break;
            case R.id.home_head_search_txt_view:
                BaseSegueParams baseSegueParams = new BaseSegueParams();
                baseSegueParams.setMc(new MkChannel("SellSearch", 0));
                BaseActivity.startActivity(getActivity(), GFSearchResultActivity.class, baseSegueParams);
                break;
            case R.id.home_head_categoory_txt_view:
                BaseSegueParams baseSegueParams2 = new BaseSegueParams();
                baseSegueParams2.setSpid("0");
                MkChannel mc = new MkChannel();
                mc.setPn("DistributeCat");
                baseSegueParams2.setMc(mc);
                ((VDNewMainActivity) getActivity()).segue = baseSegueParams2;
                ((VDNewMainActivity) getActivity()).tabChange("CategoryBrandHome");
                break;
            case R.id.top_bar_title:
                CheckLoginTool.startActivity(context, new ReportLoginCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "report", "tap");
                break;
            default:
                break;
        }
    }

    private AbsListView.OnScrollListener onScrollListener = new EarnScrollListener(this);
}
