/*
 * Drives a seller-shop home screen. It inflates one layout, wires the header, income, statistics,
 * channel grid, help grid, floating pictures and banner views, then fires network requests whose
 * results come back through refreshUI, which switches on the request ids declared at the top. A
 * successful shop-detail response stores the shop on the application singleton and triggers the
 * statistics request; header and address rendering read that stored shop. The lifecycle callbacks
 * set the statistics page name, reload data when shown to a signed-in user and stop the banner
 * timer otherwise. onClick routes taps to other screens and logs a tap event for most of them.
 */
package com.hs.yjseller.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.FragmentMdMenuAdapter;
import com.hs.yjseller.adapters.HomeBannerPagerAdapter;
import com.hs.yjseller.adapters.MdHelpAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.collection.CollecctionStepOneActivity;
import com.hs.yjseller.customermanager.CustomerManagerActivity_;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.distmgr.DistMgrActivity;
import com.hs.yjseller.entities.ActionInfo;
import com.hs.yjseller.entities.IntroInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.TodayEarnObject;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.entities.resp.StatisticsResp;
import com.hs.yjseller.fortune.FortuneMainActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.homepage.FindMasterActivity;
import com.hs.yjseller.homepage.PersonalHomeActivity;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.OtherRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.icenter.settings.CheckNameAuthTool;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AddSelfRunActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.hs.yjseller.ordermanager.OrderManagerActivity;
import com.hs.yjseller.shopmamager.GoodsManagerActivity_;
import com.hs.yjseller.shopmamager.house.MoveHouseActivity;
import com.hs.yjseller.shopmamager.settings.ShopManagerSettingActivity;
import com.hs.yjseller.statistics.ReportChartActivity;
import com.hs.yjseller.statistics.StatisticsMainActivity;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.SelectAddGoodsDialog;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewPagerUtil;
import com.hs.yjseller.view.ExpandGridView;
import com.hs.yjseller.view.NumberRunView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;
import com.wellatra.library.net.bean.model.MultiActionItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Acts as its own click listener, so every view registered with setOnClickListener(this) is
 * dispatched by id in onClick.
 */
public class MdFragment extends AbsHomeFragment implements View.OnClickListener {

    /**
     * Request ids passed to each REST call; refreshUI matches on these values to pick the handler,
     * so each must stay distinct from the others.
     */
    private final int REQ_ID_FINANCE_INDXE = 1001;
    private final int REQ_ID_SHOP_DETAIL = 1002;
    private final int REQ_ID_GET_STASTICS = 1003; // 销售数据统计
    private final int REQ_ID_DETAIL_ADDR = 1004; // 编辑地址接口
    private final int REQ_ID_NOTICE_DETAIL = 1005;
    private final int REQ_ID_MD_SHOP_AD = 1006;
    private final int REQ_ID_TODAY_EARN = 1007;
    private final int SELLER_SHOP = 1008;


    /**
     * Guards requestNoticeViewData against repeat calls. It is set when a notice request starts
     * and cleared only by onPause or by onHiddenChanged's else branch, not when the response
     * arrives.
     */
    private boolean isRequestingRefresh;

    private View mRootView = null;

    private RelativeLayout home_layout_header = null;
    private ImageView home_bg = null;
    private CircleImageView home_user_icon = null;
    private TextView home_shop_title = null;
    private ImageView home_location = null;
    private TextView home_addr = null;
    private NoticeView noticeView = null;
    private RelativeLayout home_layout_income = null;
    private NumberRunView home_label_income_number = null;
    private TextView home_arrow_gray_next = null;

    private LinearLayout layout_home_month_income = null;
    private LinearLayout layout_home_month_sales = null;
    private LinearLayout layout_home_daily_visit = null;
    private TextView home_month_income = null;
    private TextView home_month_sales = null;
    private TextView home_daily_visit = null;

    private LinearLayout home_add_goods = null;
    private SelectAddGoodsDialog mSelectAddGoodsDialog = null;

    private ExpandGridView home_matrix = null;
    /**
     * Position-indexed targets for onGridItemClick. Index 4 is routed through an auth check and
     * index 7 gets extra title and url extras, so reordering changes which grid slot gets that
     * handling.
     */
    private final Class<?>[] mGridMatrix = new Class<?>[]{GoodsManagerActivity_.class,
            OrderManagerActivity.class, ShopManagerSettingActivity.class,
            CustomerManagerActivity_.class, CollecctionStepOneActivity.class, DistMgrActivity.class,
            ReportChartActivity.class,
            BaseWebViewActivity.class,
    };

    private TextView top_left = null;
    private TextView top_title = null;
    private ImageView top_right = null;

    ViewPager mdViewPager = null;
    ImageView lastImgView = null;
    private RelativeLayout pagerRelay = null;
    private CirclePageIndicator circlePageIndicator = null;
    private HomeBannerPagerAdapter mdRecomPagerAdapter = null;
    /**
     * Holds the single banner auto-switch timer; startAutoSwitch cancels any existing one first,
     * so at most one is scheduled at a time.
     */
    private Timer mdRecomTimer = null;

    private FragmentMdMenuAdapter channelAdapter;

    private ImageView todayEarnClickImgView;

    private ExpandGridView homeHelpMatrix;

    private TextView mdHomeWebView;//介绍内容

    private ImageView introImgView;

    private LinearLayout introLinLay;

    private ImageView iv_float_layer_middle;

    private ImageView iv_float_layer_bottom;

    private MdHelpAdapter helpAdapter;

    private View frgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view so the init methods can look up children later; nothing is found
        // here because onActivityCreated does the wiring.
        mRootView = inflater.inflate(R.layout.frg_md, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the requests below, since their responses in refreshUI write
        // directly into the views found here.
        initView();
        // Shop detail runs first; its success handler in refreshUI also starts the front-page
        // statistics request, which is why getFrontPageIndex is not called here.
        shopDetail();
        getFinanceIndex();
        requestSellerShopData();

        VkerApplication.getInstance().setPageName("shop_entrance");

        IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment claims the page name, so a hidden tab does not overwrite the
        // name set by whichever screen is showing.
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("shop_entrance");
        }
        // Skipped if a notice request is already flagged as in flight; onPause clears the flag, so
        // each return to the foreground can fetch notices again.
        requestNoticeViewData();
        // Uses the cached shop from a previous detail response to repaint header and address
        // without waiting for the network.
        Shop shop = VkerApplication.getInstance().getShop();
        if (shop != null) {
            setAddr(getRequireAddr(shop.getProvince(), shop.getCity(), shop.getArea()));
            setInfo();
        }
        // Both adapters exist here because onActivityCreated (and thus initGridView) runs before
        // onResume in the fragment lifecycle.
        channelAdapter.notifyDataSetChanged();
        helpAdapter.notifyDataSetChanged();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            VkerApplication.getInstance().setPageName("shop_entrance");
        }

        // Reload happens only when becoming visible with a signed-in user; the else branch also
        // catches the visible-but-signed-out case, stopping the banner and resetting the notice
        // guard there too.
        if (!hidden && GlobalHolder.getHolder().hasSignIn()) {
            requestNoticeViewData();
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            shopDetail();
            getFinanceIndex();
            // Unlike onActivityCreated, this path requests statistics directly instead of relying
            // on the shop-detail response to chain it.
            getFrontPageIndex();
            requestSellerShopData();
        } else {
            cancelAutoSwitch();
            isRequestingRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the guard here lets the next onResume issue a fresh notice request.
        isRequestingRefresh = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog field is only dismissed when non-null, so destroying the view before any
        // add-goods dialog exists is a no-op.
        if (mSelectAddGoodsDialog != null) {
            mSelectAddGoodsDialog.dismissAddGoodsDialog();
        }
    }

    /**
     * Pairs each icon resource with the background at the same index, e.g. entry i becomes
     * {pic[i], bg[i]}; md_grid_value_bg therefore needs at least as many entries as
     * md_grid_value_pic.
     */
    private ArrayList<int[]> loadResource() {
        ArrayList<int[]> list = new ArrayList<int[]>();
        TypedArray array = getResources().obtainTypedArray(R.array.md_grid_value_pic);
        TypedArray bgArray = getResources().obtainTypedArray(R.array.md_grid_value_bg);
        for (int i = 0; i < array.length(); i++) {
            int[] item = new int[2];
            item[0] = array.getResourceId(i, 0);
            item[1] = bgArray.getResourceId(i, 0);
            list.add(item);
        }
        // TypedArrays are recycled only after the loop has copied every resource id out of them.
        array.recycle();
        bgArray.recycle();
        return list;
    }

    /**
     * Each step only finds views and attaches listeners or adapters; data is filled in later by
     * setInfo and refreshUI.
     */
    private void initView() {
        initTitle();
        initHeaderLayout();
        initIncomeLayout();
        initSummaryLayout();
        initAddGoods();
        initGridView();
        initFloatLayer();
        initBottomBanner();
    }

    /***
     * 悬浮图片
     */
    private void initFloatLayer() {
        iv_float_layer_middle = (ImageView) mRootView.findViewById(R.id.iv_float_layer_middle);
        iv_float_layer_bottom = (ImageView) mRootView.findViewById(R.id.iv_float_layer_bottom);
    }

    private void initTitle() {
        top_left = (TextView) mRootView.findViewById(R.id.back_btn);
        top_title = (TextView) mRootView.findViewById(R.id.title_text);
        top_right = (ImageView) mRootView.findViewById(R.id.right_btn);

        // Places the home icon to the left of the back-button text using the drawable's own size.
        Drawable drawable = getResources().getDrawable(R.drawable.btn_tab_icon_kd_home_normal);
        top_left.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        top_left.setOnClickListener(new TopLeftClickListener(this));
        top_right.setOnClickListener(new TopRightClickListener(this));
        top_title.setText("我的萌店");
    }

    private void initHeaderLayout() {
        home_user_icon = (CircleImageView) mRootView.findViewById(R.id.home_user_icon);
        home_shop_title = (TextView) mRootView.findViewById(R.id.home_shop_title);
        home_location = (ImageView) mRootView.findViewById(R.id.home_location);
        home_addr = (TextView) mRootView.findViewById(R.id.home_addr);
        home_bg = (ImageView) mRootView.findViewById(R.id.home_bg);

        todayEarnClickImgView = (ImageView) mRootView.findViewById(R.id.iv_home_earn_today_click);

        home_user_icon.setOnClickListener(this);
        mRootView.findViewById(R.id.rl_home_header_search).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_home_header_category).setOnClickListener(this);
        mdHomeWebView = (TextView) mRootView.findViewById(R.id.tv_md_homepage_intro);
        introImgView = (ImageView) mRootView.findViewById(R.id.iv_md_homepage_intro);
        introLinLay = (LinearLayout) mRootView.findViewById(R.id.ll_md_homepage_intro);
        // The today-earn image and intro row read their navigation targets from view tags set in
        // refreshUI and initIntroData, so taps before those responses find no tag.
        todayEarnClickImgView.setOnClickListener(this);
        introLinLay.setOnClickListener(this);

        mRootView.findViewById(R.id.tv_md_homepage_preview).setOnClickListener(this);
    }

    private void initIncomeLayout() {
        noticeView = (NoticeView) mRootView.findViewById(R.id.notice_view);
        home_layout_income = (RelativeLayout) mRootView.findViewById(R.id.home_layout_income);
        home_label_income_number = (NumberRunView) mRootView
                .findViewById(R.id.home_label_income_number);
        home_arrow_gray_next = (TextView) mRootView.findViewById(R.id.home_arrow_gray_next);
        // Tapping the income row opens the fortune screen; the number itself is animated by
        // setIncome.
        home_layout_income.setOnClickListener(this);
    }

    private void initSummaryLayout() {
        home_month_income = (TextView) mRootView.findViewById(R.id.home_month_income);
        home_month_sales = (TextView) mRootView.findViewById(R.id.home_month_sales);
        home_daily_visit = (TextView) mRootView.findViewById(R.id.home_daily_visit);
        layout_home_month_income = (LinearLayout) mRootView
                .findViewById(R.id.layout_home_month_income);
        layout_home_month_sales = (LinearLayout) mRootView.findViewById(R.id.layout_home_month_sales);
        layout_home_daily_visit = (LinearLayout) mRootView.findViewById(R.id.layout_home_daily_visit);

        layout_home_month_income.setOnClickListener(this);
        layout_home_month_sales.setOnClickListener(this);
        layout_home_daily_visit.setOnClickListener(this);
    }

    private void initAddGoods() {
        home_add_goods = (LinearLayout) mRootView.findViewById(R.id.home_add_goods);
        home_add_goods.setOnClickListener(this);

    }

    private void initGridView() {


        // The channel adapter is attached to its grid immediately, while the help adapter is
        // attached only in refreshMdHelp once items exist.
        channelAdapter = new FragmentMdMenuAdapter(getActivity());
        home_matrix = (ExpandGridView) mRootView.findViewById(R.id.gridview_home_channel);
        // frgView stays in whatever state the layout gives it until refreshMdChannels makes it
        // visible on a non-empty material list.
        frgView = mRootView.findViewById(R.id.frg_header);
        home_matrix.setAdapter(channelAdapter);

        helpAdapter = new MdHelpAdapter(getActivity());
        homeHelpMatrix = (ExpandGridView) mRootView.findViewById(R.id.gv_md_homepage_help);

    }

    private void initBottomBanner() {
        pagerRelay = (RelativeLayout) mRootView.findViewById(R.id.home_recommand_relay);
        circlePageIndicator = (CirclePageIndicator) mRootView.findViewById(R.id.indicator);

        mdViewPager = (ViewPager) mRootView.findViewById(R.id.home_recommand_pager);
        lastImgView = (ImageView) mRootView.findViewById(R.id.iv_img1);

        mdRecomPagerAdapter = new HomeBannerPagerAdapter(getActivity());
        mdViewPager.setAdapter(mdRecomPagerAdapter);
        circlePageIndicator.setViewPager(mdViewPager);
        // 430 ms matches the AnimatorSet duration in startSwitchAnim, so page swipes and the
        // manual slide run at the same speed.
        ViewPagerUtil.setAnimDuration(mdViewPager, 430);
        mdViewPager.setOnTouchListener(new PagerTouchListener(this));

        // Banner height scales with screen width, e.g. 0.23733333 × 1080 px gives 256 px after the
        // int cast truncates.
        pagerRelay.getLayoutParams().height = (int) (0.23733333F * Util
                .getScreenWidth(getActivity()));

    }

    private void setInfo() {
        setHeaderInfo();
    }

    private void setHeaderInfo() {
        Shop shop = VkerApplication.getInstance().getShop();
        if (shop != null) {
            setIconInfo(shop);
            // A missing title shows as empty text rather than leaving the previous shop's title.
            home_shop_title.setText(Util.isEmpty(shop.getTitle()) ? "" : shop.getTitle());
            setHeaderBg(shop);
        }
    }

    private void setIconInfo(Shop shop) {
        // Logo bitmaps are cached both in memory and on disk, so repeated onResume calls avoid
        // refetching.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderUtil.displayImage(getActivity(), shop.getLogo(), home_user_icon, options);
    }

    /**
     * An address built from the shop wins; otherwise the application's province, city and district
     * are used, and if any of those is empty the unknown-address string is shown.
     */
    private void setAddr(String addr) {
        if (!Util.isEmpty(addr)) {
            home_addr.setText(addr);
        } else {
            if (!Util.isEmpty(VkerApplication.getInstance().province)
                    && !Util.isEmpty(VkerApplication.getInstance().city)
                    && !Util.isEmpty(VkerApplication.getApplication().district)) {
                String util = getRequireAddr(VkerApplication.getInstance().province, VkerApplication.getInstance().city,
                        VkerApplication.getApplication().district);
                // Rewrites the label and pushes the location to the server only when the text
                // actually changes, so repeated onResume calls do not resend the same address.
                if (!util.equals(home_addr.getText())) {
                    home_addr.setText(util);
                    saveAddr();
                }
            } else {
                home_addr.setText(R.string.home_unkonw_addr);
            }
        }
    }

    private void setHeaderBg(Shop shop) {
        ImageLoaderUtil.displayImage(getActivity(), shop.getShopFacadeFirstImgUrl(), home_bg);
    }

    /**
     * Non-numeric text makes Double.valueOf throw NumberFormatException; a negative value such as
     * "-3.5" returns early and keeps whatever number was displayed before.
     */
    private void setIncome(String price) {
        if (!Util.isEmpty(price)) {
            if (Double.valueOf(price) < 0) {
                return;
            }
            home_label_income_number.setText(price);
            // The number view is given its target text first, then startRun animates towards it.
            home_label_income_number.startRun();
        }
    }

    /**
     * Only non-empty fields overwrite their labels, so a response with a blank month_sales leaves
     * the previous sales figure on screen.
     */
    private void setStastics(StatisticsResp resp) {
        if (!Util.isEmpty(resp.getMonth_sales())) {
            home_month_sales.setText(resp.getMonth_sales());
        }
        if (!Util.isEmpty(resp.getMonth_income())) {
            home_month_income.setText(resp.getMonth_income());
        }
        if (!Util.isEmpty(resp.getDaily_users())) {
            home_daily_visit.setText(resp.getDaily_users());
        }
    }

    private void setMdRecomAdData(List<MarketingAdvertisement> adList) {
        if (adList != null && adList.size() != 0) {
            pagerRelay.setVisibility(View.GONE);
            // New ads are appended to the adapter's existing list rather than replacing it.
            mdRecomPagerAdapter.getDataList().addAll(adList);
            mdRecomPagerAdapter.notifyDataSetChanged();

            // With two or more ads the indicator is shown, the extra image view is preloaded with
            // the first ad, and the timer starts; a single ad gets no indicator and no rotation.
            if (adList.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                initLastImgView(adList.get(0));
                startAutoSwitch();
            } else {
                if (adList.size() <= 1) {
                    circlePageIndicator.setVisibility(View.GONE);
                }
                initLastImgView(null);
            }
        } else {
            pagerRelay.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the previous bitmap and hides the view each call, so passing null leaves it blank and
     * invisible.
     */
    private void initLastImgView(MarketingAdvertisement ad) {
        lastImgView.setVisibility(View.INVISIBLE);
        lastImgView.setImageBitmap(null);
        if (ad == null)
            return;

        // The view is sized to the pager only while its width is still 0; if the pager has not
        // been measured yet, the width stays 0 and the next call tries again.
        if (lastImgView.getLayoutParams().width == 0) {
            lastImgView.getLayoutParams().width = mdViewPager.getMeasuredWidth();
            lastImgView.getLayoutParams().height = mdViewPager.getMeasuredHeight();
        }
        ImageLoaderUtil.display(getActivity(), ad.getImg(), lastImgView);
    }

    final void startAutoSwitch() {
        cancelAutoSwitch();
        // Bails out before creating a timer when there is no pager, no adapter, or one page or
        // fewer, so single-ad banners never rotate.
        if (mdViewPager == null || mdViewPager.getAdapter() == null) {
            return;
        }
        if (mdViewPager.getAdapter().getCount() <= 1)
            return;

        mdRecomTimer = new Timer();
        // First tick after 1000 ms, then every 4000 ms; java.util.Timer runs the task on its own
        // background thread.
        mdRecomTimer.schedule(new AutoSwitchTask(this), 1000, 4000);
    }

    final void cancelAutoSwitch() {
        if (mdRecomTimer != null) {
            mdRecomTimer.cancel();
        }
        // Nulling after cancel lets startAutoSwitch tell there is no live timer and makes repeated
        // cancels harmless.
        mdRecomTimer = null;
    }

    final void startSwitchAnim() {
        com.nineoldandroids.animation.AnimatorSet animSet = new com.nineoldandroids.animation.AnimatorSet();
        animSet.setDuration(430L);

        // Widths are read at animation time, so both views must already be laid out; an unmeasured
        // width of 0 makes the slide a no-op.
        int vpWidth = mdViewPager.getMeasuredWidth();
        int intvWidth = lastImgView.getMeasuredWidth();

        // The pager slides fully out to the left while the preloaded image slides in from the
        // right edge, e.g. with 1080 px widths the pager goes 0 → -1080 and the image 1080 → 0
        // over 430 ms.
        animSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(mdViewPager, "translationX", new float[]{0.0F, -vpWidth}),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(lastImgView, "translationX", new float[]{intvWidth, 0.0F}));
        animSet.addListener(new SwitchAnimListener(this));
        animSet.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_user_icon:// 点击头像
                gotoShopPreview();
                UMEvent.mdMainPage(getActivity(), 12);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "head", "tap");
                break;
            case R.id.rl_home_header_search://搜索
                // Opens search with a channel named "SellSearch" and value 0 passed through the
                // segue params.
                BaseSegueParams segue = new BaseSegueParams();
                segue.setMc(new MkChannel("SellSearch", 0));
                BaseActivity.startActivity(getActivity(), GFSearchResultActivity.class, segue);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "search", "tap");
                break;
            case R.id.rl_home_header_category://类目
                // The host is MdActivity, opened from the main screen: the newest main screen takes the
                // segue and turns to its category tab, and the hub closes.
                BaseSegueParams segue1 = new BaseSegueParams();
                // The segue carries spid "0" and page name "DistributeCat" for the receiving main
                // screen.
                segue1.setSpid("0");
                MkChannel mc = new MkChannel();
                mc.setPn("DistributeCat");
                segue1.setMc(mc);
                List<Activity> screens = VkerApplication.getInstance().getActivities();
                // Walks the application's activity list from the end, so the most recently added
                // main screen is chosen; the loop stops at the first match.
                for (int i = screens.size() - 1; i >= 0; i--) {
                    if (screens.get(i) instanceof VDNewMainActivity) {
                        ((VDNewMainActivity) screens.get(i)).segue = segue1;
                        ((VDNewMainActivity) screens.get(i)).tabChange("CategoryBrandHome");
                        break;
                    }
                }
                // The host activity is finished even when no main screen was found in the list.
                getActivity().finish();
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "category", "tap");
                break;
            case R.id.tv_md_homepage_preview://预览
                gotoShopPreview();
                UMEvent.mdMainPage(getActivity(), 12);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "preview", "tap");
                break;
            case R.id.home_layout_income: {// 今日收益
                UMEvent.mdMainPage(getActivity(), 13);
                // The true flag is passed straight to the fortune screen's starter.
                FortuneMainActivity.startActivityMdFortune(getActivity(), true);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "kdincome", "tap");
                break;
            }
            case R.id.layout_home_month_income:// 30天收入
                // The two ints pick the statistics screen's initial view; 30-day income and 30-day
                // sales share the first value 2 and differ in the second.
                StatisticsMainActivity.startActivity(getActivity(), 2, 2);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "income", "tap");
                break;
            case R.id.layout_home_month_sales:// 最近30销
                StatisticsMainActivity.startActivity(getActivity(), 2, 1);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "Order", "tap");
                break;
            case R.id.layout_home_daily_visit:// 日访客
                StatisticsMainActivity.startActivity(getActivity(), 1, 3);
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "todayvisitor", "tap");
                break;
            case R.id.home_add_goods://添加商品
                AddSelfRunActivity.startAddActivity(getActivity());
                break;
            case R.id.iv_home_earn_today_click://最新战绩
                // The tag is a GlobalPageSegue stored by the today-earn response; without it the
                // tap only records the statistic.
                if (todayEarnClickImgView.getTag() != null) {
                    GlobalPageSegue segue2 = (GlobalPageSegue) todayEarnClickImgView.getTag();
                    if (segue2 != null) {
                        new WebViewNativeMethodController(getActivity(), null).segueAppSpecifiedPages(segue2);
                    }
                }
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "newzlist", "tap");
                break;
            case R.id.ll_md_homepage_intro://更多介绍

                // A segue tagged by initIntroData takes priority; with no tag the fallback web
                // page opens, sending an empty ShopId when no shop is cached.
                GlobalPageSegue segue2 = (GlobalPageSegue) v.getTag();
                if (segue2 != null) {
                    new WebViewNativeMethodController(getActivity(), null).segueAppSpecifiedPages(segue2);
                } else {
                    Shop shop = VkerApplication.getInstance().getShop();
                    Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                    intent.putExtra("ShopId", shop == null ? "" : shop.getShop_id());
                    intent.putExtra("title", getResources().getString(R.string.menu_xx));
                    intent.putExtra("url", "http://pc.shop.example");
                    this.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the first entry of material type 3 and ignores the rest; an empty or missing list
     * returns before frgView is shown.
     */
    private void refreshMdChannels(MaterialInfo info) {

        List<MaterialInfo> infoList = info.getMaterialList();
        if (infoList == null || infoList.size() <= 0) {
            return;
        }
        frgView.setVisibility(View.VISIBLE);
        for (int i = 0; i < infoList.size(); i++) {
            MaterialInfo listInfo = infoList.get(i);

            if (listInfo != null && listInfo.getMaterialType() == 3) {

                channelAdapter.setType(listInfo.getMaterialType());
                int column = (int) listInfo.getColumn();
                float v = listInfo.getRatio();

                // Non-positive column counts fall back to 3, e.g. a server column of 0 yields a
                // three-column grid, and the adapter is told the same count so item sizing
                // matches.
                if (column > 0) {
                    home_matrix.setNumColumns(column);
                    channelAdapter.setColumn(column);
                } else {
                    home_matrix.setNumColumns(3);
                    channelAdapter.setColumn(3);
                }

                // A ratio of 0 or less is replaced by 1 before reaching the adapter.
                if (v > 0) {
                    channelAdapter.setRatio(v);
                } else {
                    channelAdapter.setRatio(1);
                }

                List<MaterialInfo> list = listInfo.getMaterialList();
                // The adapter's list is replaced only when the new list has items, so an empty
                // channel list keeps the old grid contents.
                if (list != null && list.size() > 0) {
                    channelAdapter.getList().clear();
                    channelAdapter.setList(list);
                    channelAdapter.notifyDataSetChanged();
                }
                break;
            }

        }

    }

    private void refreshMdHelp(List<MaterialInfo> infos) {
        // The help section is read from the second material entry, so fewer than two entries hides
        // the grid entirely.
        if (infos == null || infos.size() <= 1) {
            homeHelpMatrix.setVisibility(View.GONE);
            return;
        }

        homeHelpMatrix.setVisibility(View.VISIBLE);
        MaterialInfo info = infos.get(1);

        if (info == null) {
            return;
        }

        helpAdapter.setType(info.getMaterialType());
        int column = (int) info.getColumn();
        float v = info.getRatio();

        // Same defaulting as the channel grid except the fallback is 2 columns, e.g. column 0
        // gives a two-column help grid.
        if (column > 0) {
            homeHelpMatrix.setNumColumns(column);
            helpAdapter.setColumn(column);
        } else {
            homeHelpMatrix.setNumColumns(2);
            helpAdapter.setColumn(2);
        }

        if (v > 0) {
            helpAdapter.setRatio(v);
        } else {
            helpAdapter.setRatio(1);
        }

        List<MaterialInfo> list = info.getMaterialList();
        if (list != null && list.size() > 0) {
            helpAdapter.getList().clear();
            helpAdapter.setList(list);
            // The adapter is attached to the grid here rather than in initGridView, so the grid
            // has no adapter until a non-empty help list arrives.
            homeHelpMatrix.setAdapter(helpAdapter);
            helpAdapter.notifyDataSetChanged();
        }

    }

    private void onGridItemClick(int position) {
        Class<?> nextActivity = null;
        // Out-of-range positions leave nextActivity null and the method returns without logging an
        // event.
        if (position >= 0 && position < mGridMatrix.length)
            nextActivity = mGridMatrix[position];
        if (nextActivity == null)
            return;
        UMEvent.mdMainPage(getActivity(), position);
        Shop shop = VkerApplication.getInstance().getShop();
        if (nextActivity.equals(MoveHouseActivity.class)
                && UserSimpleDB.getUserBooleanFalse(getActivity(), "move_house_id")) {
            ToastUtil.showYoffset(getActivity(), "暂不开放", 100);
        } else if (nextActivity.equals(FindMasterActivity.class) && shop != null
                && !shop.isMasterShopIdEmpty()) {
            PersonalHomeActivity.startActivity(getActivity(), shop.getMaster_shop_id());
        } else if (nextActivity.equals(CollecctionStepOneActivity.class)) {
            // The collection flow first goes through the real-name auth check; the callback object
            // decides what happens afterwards.
            CheckNameAuthTool.startActivityCheckLoginAuth(getActivity(),
                    new CollectionAuthCallback(this));
        } else {
            Intent intent = new Intent(getActivity(), nextActivity);
            // Every plain launch carries the shop id, or an empty string when no shop is cached.
            intent.putExtra("ShopId", shop == null ? "" : shop.getShop_id());
            if (nextActivity.equals(BaseWebViewActivity.class)) {
                intent.putExtra("title", getResources().getString(R.string.menu_xx));
                intent.putExtra("url", "http://pc.shop.example");
            }
            startActivity(intent);
        }
    }

    private void shopDetail() {
        // The dialog opened here is dismissed in the REQ_ID_SHOP_DETAIL branch of refreshUI on
        // both success and failure.
        showProgressDialog();
        ShopRestUsage.detail(REQ_ID_SHOP_DETAIL, getIdentification(), getActivity());
    }

    private void requestNoticeViewData() {
        if (isRequestingRefresh)
            return;
        // The flag is set before the request is sent, so a second call during the same visible
        // period returns at the check above.
        isRequestingRefresh = true;
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL, getIdentification(),
                getActivity(), "SellerShop");
    }

    private void gotoShopPreview() {
        Shop shop = VkerApplication.getInstance().getShop();
        //没有拿到shop对象不跳转预览页
        if (shop != null) {
            //只需要拿到shop对象的Title  Location  Logo设置值
            Shop showShop = new Shop();
            showShop.setTitle(shop.getTitle());
            showShop.setLocation(shop.getLocation());
            showShop.setLogo(shop.getLogo());
            PreviewActivity.startActivityOnlyUrl(getActivity(), showShop.getTitle(),
                    showShop.getLocation(), showShop);
        }
    }

    private void getFinanceIndex() {
        // Reads wid from the global holder's user, so a signed-in user must be present when this
        // runs.
        FinanceRestUsage.indexV2(REQ_ID_FINANCE_INDXE, getIdentification(), getActivity(),
                GlobalHolder.getHolder().getUser().wid);
    }

    private void getFrontPageIndex() {
        OtherRestUsage.index(REQ_ID_GET_STASTICS, getIdentification(), getActivity());
    }

    private void requestMdRecomAdInfo() {
        MarketingRestUsage.getMdRecomAdInfo(REQ_ID_MD_SHOP_AD, getIdentification(), getActivity());
    }

    private void requestTodayEarnData() {
        OtherRestUsage.requestTodayEarn(REQ_ID_TODAY_EARN, getIdentification(), getActivity());
    }

    private void requestSellerShopData() {
        MarketingRestUsage.requestSellerShop(SELLER_SHOP, getIdentification(), getActivity(), "SellerShop");
    }

    private void saveAddr() {
        // Saving needs all four parts, including street, which setAddr does not check; with any of
        // them empty the location is not sent.
        if (!Util.isEmpty(VkerApplication.getInstance().province)
                && !Util.isEmpty(VkerApplication.getInstance().city)
                && !Util.isEmpty(VkerApplication.getInstance().district)
                && !Util.isEmpty(VkerApplication.getInstance().street)) {
            ShopRestUsage.editLocation(REQ_ID_DETAIL_ADDR, getIdentification(), getActivity(),
                    VkerApplication.getInstance().province, VkerApplication.getInstance().city,
                    VkerApplication.getInstance().district, VkerApplication.getInstance().street);
        }
    }

    @Override
    public void refreshUI(int reqId, MSG msg) {
        // The superclass handles the message first; this override then dispatches on the request
        // id.
        super.refreshUI(reqId, msg);
        switch (reqId) {
            case REQ_ID_SHOP_DETAIL: {
                if (msg.getIsSuccess()) {
                    // The shop is cached on the application before the statistics request and
                    // address update, so later screens and onResume see the fresh copy.
                    Shop shop = (Shop) msg.getObj();
                    VkerApplication.getInstance().setShop(shop);
                    getFrontPageIndex();
                    setAddr(getRequireAddr(shop.getProvince(), shop.getCity(), shop.getArea()));
                }
                // setInfo runs even on failure, repainting the header from whatever shop is
                // already cached.
                setInfo();
                dismissProgressDialog();
                break;
            }
            case REQ_ID_FINANCE_INDXE: {
                if (msg.getIsSuccess()) {
                    FinanceResp resp = (FinanceResp) msg.getObj();
                    if (resp != null) {
                        // Both income fields must be non-empty, but only the v2 value is parsed
                        // and shown; parseDouble throws on non-numeric text.
                        if (!Util.isEmpty(resp.getToday_shop_income())
                                && !Util.isEmpty(resp.getToday_open_shop_income_v2())) {
                            setIncome(TextUtils.decimalFormat(Double.parseDouble(resp.getToday_open_shop_income_v2())));
                        }
                    }
                }
                break;
            }
            case REQ_ID_GET_STASTICS: {
                if (msg.getIsSuccess()) {
                    StatisticsResp resp = (StatisticsResp) msg.getObj();
                    setStastics(resp);
                }
                break;
            }
            case 1005:
                // On a failed notice request the fall-through reaches the today-earn block with
                // isSuccess false, so only dismissProgressDialog runs there.
                if (msg.getIsSuccess()) {
                    if (msg.getIsSuccess()) {
                        noticeView.setAction((MultiActionItem) msg.getObj());
                    }
                    break;
                }
                // on failure, falls through to the next case
            case REQ_ID_TODAY_EARN:
                if (msg.getIsSuccess()) {
                    TodayEarnObject obj = (TodayEarnObject) msg.getObj();
                    // A null result or zero amount or missing segue clears the tag and hides the
                    // image; otherwise the segue becomes the tag and the image is shown, e.g.
                    // amount 12.5 with a segue makes it tappable.
                    if (obj == null) {
                        refreshWallet();
                    } else {
                        float amount = obj.getAmount();
                        if (!Util.isEmpty(amount)) {
                            if (amount == 0 || amount == 0.0 || obj.getSegue() == null) {
                                refreshWallet();
                                todayEarnClickImgView.setVisibility(View.GONE);
                                break;
                            }
                            todayEarnClickImgView.setTag(obj.getSegue());
                            todayEarnClickImgView.setVisibility(View.VISIBLE);
                        } else {
                            refreshWallet();
                            todayEarnClickImgView.setVisibility(View.GONE);
                        }
                    }
                }
                dismissProgressDialog();
                break;

            case REQ_ID_MD_SHOP_AD: {
                if (msg.getIsSuccess()) {
                    List<MarketingAdvertisement> adList = (List<MarketingAdvertisement>) msg
                            .getObj();
                    setMdRecomAdData(adList);
                }
                break;
            }
            case SELLER_SHOP: {
                if (msg.getIsSuccess()) {

                    // One response feeds five sections: channels, help grid, intro text, floating
                    // picture and bottom picture.
                    MaterialInfo materialInfo = (MaterialInfo) msg.getObj();
                    refreshMdChannels(materialInfo);
                    refreshMdHelp(materialInfo.getMaterialList());
                    initIntroData(materialInfo.getIntro());
                    showFloatPic(materialInfo.getFloatPic());
                    showBottomPic(materialInfo.getBottomPic());

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Skips entirely when there is no material or picture URL, leaving the bottom image in its
     * layout state.
     */
    private void showBottomPic(final MaterialInfo materialInfo) {
        if (materialInfo == null || materialInfo.getPictureUrl() == null) {
            return;
        }
        iv_float_layer_bottom.setVisibility(View.VISIBLE);
        if (!Util.isEmpty(materialInfo.getRatio())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_float_layer_bottom.getLayoutParams();
            // Height is screen width times the material's ratio, e.g. 1080 px × 0.2 gives 216 px.
            layoutParams.height = (int) (Util.getScreenWidth(this.getActivity()) * materialInfo.getRatio());
            iv_float_layer_bottom.setLayoutParams(layoutParams);
        }
        ImageLoaderUtil.display(getActivity(), materialInfo.getPictureUrl(), iv_float_layer_bottom);
        // The listener is built with this material, so a later response replaces it with one bound
        // to the newer data.
        iv_float_layer_bottom.setOnClickListener(new BottomPicClickListener(this, materialInfo));
    }

    private void showFloatPic(final MaterialInfo middle) {
        if (middle == null || middle.getPictureUrl() == null) {
            return;
        }
        iv_float_layer_middle.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_float_layer_middle.getLayoutParams();
        // Position is a fixed fraction of the screen, e.g. on 1080 × 1920 the margins become 874
        // px left and 1036 px top after truncation.
        layoutParams.leftMargin = (int) (Util.getScreenWidth(this.getActivity()) * 0.81);
        layoutParams.topMargin = (int) (Util.getScreenHeight(this.getActivity()) * 0.54);
        iv_float_layer_middle.setLayoutParams(layoutParams);
        ImageLoaderUtil.display(getActivity(), middle.getPictureUrl(), iv_float_layer_middle);
        iv_float_layer_middle.setOnClickListener(new FloatPicClickListener(this, middle));
    }

    /**
     * Text is updated only when non-empty; the icon and tap target need an action, and the tag is
     * set to its segue even when that segue is null.
     */
    private void initIntroData(IntroInfo intro) {
        if (intro == null) {
            return;
        }
        if (!Util.isEmpty(intro.getText())) {
            mdHomeWebView.setText(intro.getText());
        }
        ActionInfo info = intro.getAction();
        if (info == null) {
            return;
        }
        String url = info.getIconUrl();
        if (!Util.isEmpty(url)) {
            ImageLoaderUtil.displayImage(getActivity(), url, introImgView);
        }
        introLinLay.setTag(info.getSegue());
    }


    /**
     * Municipality names use province plus area, e.g. "北京市" with area "朝阳区" gives "北京市 朝阳区"; other
     * provinces use province plus city. All three empty gives "未知", while an empty province with a
     * non-empty city or area returns null.
     */
    private String getRequireAddr(String province, String city, String area) {

        String requireAddr = null;
        if(TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(area)){
            requireAddr = "未知";
        }else{
            if(!TextUtils.isEmpty(province)){
                if(province.contains("北京") || province.contains("天津") || province.contains("上海") || province.contains("重庆")){
                    //直辖市格式要求省 + 地区     北京 朝阳区
                    requireAddr = province + " " + area;
                }else{
                    //非直辖市的格式省 + 城市  广东 广州
                    requireAddr = province + " " + city;
                }
            }
        }

        return requireAddr;
    }

    /**
     * Clearing the tag makes later taps on the today-earn image open nothing.
     */
    private void refreshWallet() {
        todayEarnClickImgView.setTag(null);
    }


}
