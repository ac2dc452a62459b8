/*
 * Drives a tab page for the user's account. onActivityCreated binds every view from the inflated
 * layout, then asks for the seller-shop material. onResume and onHiddenChanged (when the page is
 * shown again) fire the full set of server calls, but only for a signed-in user. Each call carries
 * its own REQ_ id, and its response comes back through refreshUI, which switches on that id to
 * update order badges, income, coupon count and tip, the notice bar, banners and the help grid.
 * Taps go through onClick, which hands a callback object to CheckLoginTool and logs a tap
 * statistic for most targets. Shared state includes the bound views, flags persisted in
 * GlobalSimpleDB, and the page name held by VkerApplication.
 */
package com.hs.yjseller.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MyGroupAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.BaseSimpleDB;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.entities.resp.OrdersStatisticsResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.adapter.MyShopAndFinancingAdapter;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.ContactsRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.ExpandGridView;
import com.hs.yjseller.view.ListViewNoScroll;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.MultiActionItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * getIdentification, the application field and super.refreshUI are inherited from AbsHomeFragment.
 * The fragment is also the click listener for most of its own views, so every tap lands in
 * onClick.
 */
public class MyFragment extends AbsHomeFragment implements View.OnClickListener {

    /**
     * Request ids tag each outgoing call so refreshUI can tell the responses apart. Every id
     * handled in the refreshUI switch must stay distinct from the others, or one response would
     * run another's branch.
     */
    private final int REQ_ID_FINANCE_INDXE = 1001;
    private final int REQ_ID_ORDERS_STATUS = 1004;
    private final int REQ_CARD_PACK_COUNT = 1005;

    private final int ACTIVITY_REQUEST = 100;
    private final int REQ_CARD_PACK_TIP = 1007;
    private final int SELLER_MENG = 1010;
    private final int REQ_ID_NOTICE_DETAIL = 1011;
    private final int REQ_ID_APPLY_PARTNER_STATISTICS = 1012;

    Action action;
    /**
     * Caches the card-tip flag that initCardTipPoint reads from GlobalSimpleDB. It is only read
     * while the user is signed in.
     */
    private boolean cardTipsStatus;
    ImageView iv_money_tip;

    /**
     * Root of the inflated layout. Every findViewById in this class searches it, so no view can be
     * bound before onCreateView has run.
     */
    View mRootView = null;

    private TextView iv_my_setting = null;
    private ImageView iv_shopcar_activity = null;


    private CircleImageView iv_my_icon = null;
    private TextView tv_user_nickname = null;

    private LinearLayout layout_save_good = null;
    private LinearLayout layout_save_shop = null;



    private RelativeLayout layout_pending_pay = null;//待付款
    private RelativeLayout layout_pending_send = null;//待发货
    private RelativeLayout layout_pending_receive = null;//待收货
    private RelativeLayout layout_pending_comment = null;//待评价
    private RelativeLayout layout_cash_back = null;//退款


    private RelativeLayout ll = null;
    private TextView tv_pending_pay_tip = null;
    private TextView tv_pending_send_tip = null;
    private TextView tv_pending_receive_tip = null;
    private TextView tv_pending_comment_tip = null;

    private RelativeLayout loginReLay = null;
    private TextView newUserLogin = null;
    private TextView loginAtOnce = null;

    private LinearLayout layout_all_orders = null;
    private RelativeLayout layout_wallet = null;
    private TextView tv_my_fortune = null;
    private RelativeLayout layout_card_pack = null;
    private RelativeLayout layout_contact_custom = null;
    private RelativeLayout layout_communication = null;

    private RelativeLayout layout_invite = null;
    private TextView tv_invite = null;
    private TextView tv_invite_tip = null;
    private TextView tv_my_card_pack = null;

    ImageView iv_card_tip = null;

    ExpandGridView homeHelpMatrix = null;
    private MyGroupAdapter helpAdapter = null;
    int flag = 0;

    PopupWindow mPopupWindow;
    RelativeLayout popuParent;

    private BannerView bannerView = null;
    private BannerView newComerBannerView=null;

    private boolean isShowBLFloatIcon = false;

    private ImageView iv_set_up_shop;
    private TextView tv_set_up_shop;

    private ImageView iv_financing;


    private BadgeView messageBadgeView;
    /**
     * Assigned only in initBadgeView. onDestroy unregisters it only when it is non-null.
     */
    private UnReadMsgCountReceiver shopCarReceiver;


    private NoticeView noticeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the bare layout, and the fragment manager then
        // adds it to container itself.
        mRootView = inflater.inflate(R.layout.fragment_my, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before any request is sent, because refreshUI writes straight into
        // view fields such as newComerBannerView and ll_shop_financing. An early response would
        // otherwise meet null fields.
        initView();
        initNetRequest();
        // The page name set here is read back by every pageStatistic call in this class, so stats
        // are tagged with it.
        VkerApplication.getInstance().setPageName("menghead");
    }

    private void initNetRequest() {
        requestSellerShopData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("hidden", hidden + "");
        flag++;
        // hidden is false when the fragment becomes visible again. A signed-out user gets no
        // page-view log and no reload here.
        if (!hidden && GlobalHolder.getHolder().hasSignIn()) {
            VkerApplication.getInstance().setPageName("menghead");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            netRequest();
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        flag++;
        // Signed-in users get every request refired and the login/header panels re-synced on each
        // resume. Signed-out users get neither.
        if (GlobalHolder.getHolder().hasSignIn()) {
            netRequest();
            changeStats();

        }
        // The new-user icon can only appear when nobody is signed in and the stored "isShowIcon"
        // flag is true. Every other case hides it.
        if (!GlobalHolder.getHolder().hasSignIn()) { // 无登录
            Boolean isshow = GlobalSimpleDB.getBoolean(getActivity(), "isShowIcon");
            if (isshow) {
                // 显示动画
                newUserImageView.setVisibility(View.VISIBLE);// 显示
                // Fades the icon in from fully transparent to opaque over 200 ms each time the
                // page resumes in that state.
                AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
                alphaAni.setDuration(200);
                newUserImageView.startAnimation(alphaAni);
            } else {
                newUserImageView.setVisibility(View.GONE);// 隐藏
            }
        } else {
            newUserImageView.setVisibility(View.GONE);// 隐藏
        }


        // Re-reads the stored money-tip flag on each resume, so a change made on another page
        // shows up here.
        initTips();
        // The page view is logged only while visible. A hidden tab logs its view later, through
        // onHiddenChanged.
        if (!isHidden()) {
            VkerApplication.getInstance().setPageName("menghead");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        }

        // helpAdapter is created in initLayout during onActivityCreated, which runs before
        // onResume, so it is already set at this point.
        helpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the activity the receiver was registered on, so the badge stops
        // receiving updates after the fragment is gone.
        if (shopCarReceiver != null) {
            UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getActivity(), shopCarReceiver);
        }
    }

    /**
     * Sends six independent requests. Their responses can reach refreshUI in any order, and each
     * branch there only touches its own views.
     */
    private void netRequest() {
        getFinanceIndex();
        ordersStatistics();
        initCouponCount();
        initCouponTip();
        requestSellerShopData();
        requestNoticeViewData();
    }



    private void requestNoticeViewData() {
        // A successful reply makes refreshUI return straight after updating noticeView, so neither
        // refreshData nor the base refreshUI runs for it.
        MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL,getIdentification(),getActivity(),"GroupLeader");
    }

    private void initCouponTip() {
        // The reply is an Integer flag that refreshUI uses to show or hide iv_card_tip and to
        // persist the tip state.
        CouponSoaRestUsage.getCouponTip(REQ_CARD_PACK_TIP, getIdentification(), getActivity());
    }


    //初始化布局
    private void initView() {
        // Order matters: initLoginView calls changeStats, which reads ll, and ll is bound in
        // initHeadLayout. initLayout also binds iv_card_tip through initCardTipPoint.
        initTitleBtns();
        initHeadLayout();
        initLoginView();
        initMyBtns();
        initLayout();
        initShopAndFinancing();
        initNewComerBannerView();
        initNewUserImageView();
    }

    private void initNewComerBannerView() {
        newComerBannerView=(BannerView)mRootView.findViewById(R.id.newComerBannerView);
    }

    private LinearLayout ll_shop_financing;
    private ListViewNoScroll shopAndFinanceListView;
    private MyShopAndFinancingAdapter myShopAndFinancingAdapter;

    private void initShopAndFinancing() {
        ll_shop_financing = (LinearLayout) mRootView.findViewById(R.id.ll_shop_financing);
        shopAndFinanceListView = (ListViewNoScroll) mRootView.findViewById(R.id.shopAndFinanceListView);
        // The adapter receives this fragment and is attached once. refreshShopAndFinancing later
        // replaces its list contents in place.
        myShopAndFinancingAdapter=new MyShopAndFinancingAdapter(this);
        shopAndFinanceListView.setAdapter(myShopAndFinancingAdapter);
    }

    private void initBadgeView() {
        // The badge is anchored to the cart icon, so initTitleBtns must have bound
        // iv_shopcar_activity first.
        messageBadgeView = new BadgeView(getActivity(), iv_shopcar_activity);
        messageBadgeView.setBadgePosition(2);
        messageBadgeView.setBadgeMargin(DensityUtil.dp2px(getActivity(), 7), DensityUtil.dp2px(getActivity(), 10));
        messageBadgeView.setLrPaddingDip(0, 0);
        messageBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        messageBadgeView.setBackgroundResource(R.drawable.label_red_bg);
        messageBadgeView.setGravity(Gravity.CENTER);
        messageBadgeView.setTextColor(Color.RED);
        // The receiver gets the badge view and updates it on each broadcast. It is stored so
        // onDestroy can unregister it.
        shopCarReceiver = UnReadMsgCountReceiver.registerShopCartCountReceiver(getActivity(), messageBadgeView);
        //设置购物车显示的最大消息位置为 9
        shopCarReceiver.setMaxMessageCount(9);
    }


    private void initPopupWindow() {

        // The popup is built only when the stored "isShowPopup" flag is true. Otherwise
        // mPopupWindow stays null and no listeners are attached.
        boolean isShowPopu = BaseSimpleDB.getBoolean(getActivity(), "isShowPopup");

        popuParent = (RelativeLayout) mRootView.findViewById(R.id.popuParent);

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_home_poup_window, null);
        final LinearLayout linearLayout = (LinearLayout) view
                .findViewById(R.id.ll_popup_home);

        ImageView iv_popup_close = (ImageView) view
                .findViewById(R.id.iv_popup_close);

        if (isShowPopu) {
            // The popup covers the whole screen. The listener classes below receive this fragment
            // so they can reach mPopupWindow and popuParent.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setAnimationStyle(0);
            mPopupWindow.setOutsideTouchable(true);
            // PopupWindow needs a non-null background drawable for outside touches to dismiss it.
            // An empty BitmapDrawable meets that without drawing anything.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            popuParent.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
            mPopupWindow.setOnDismissListener(new PopupDismissListener(this));
            linearLayout.setOnClickListener(new PopupLayoutClickListener(this));
            iv_popup_close.setOnClickListener(new PopupCloseClickListener(this));
        }
    }


    private void initTips() {

        iv_money_tip = (ImageView) mRootView.findViewById(R.id.iv_money_tip);
        boolean moneyTipsStatus = GlobalSimpleDB.getMoneyTipsStatus(getActivity());
        // When signed out, the tip's visibility is left as the layout or an earlier call set it.
        if (GlobalHolder.getHolder().hasSignIn()) {
            if (moneyTipsStatus) {
                iv_money_tip.setVisibility(View.VISIBLE);
            } else {
                iv_money_tip.setVisibility(View.GONE);
            }
        }
    }


    private void initCardTipPoint() {
        iv_card_tip = (ImageView) mRootView.findViewById(R.id.iv_card_tip);
        // Same rule as initTips: the stored card-tip flag is only applied while signed in.
        // refreshUI later overwrites both the view and the stored flag from the server reply.
        if (GlobalHolder.getHolder().hasSignIn()) {
            cardTipsStatus = GlobalSimpleDB.getCardTipsStatus(getActivity());
            if (cardTipsStatus) {
                iv_card_tip.setVisibility(View.VISIBLE);
            } else {
                iv_card_tip.setVisibility(View.GONE);
            }
        }

    }

    private void initTitleBtns() {
        iv_my_setting = (TextView) mRootView.findViewById(R.id.iv_my_setting);
        iv_shopcar_activity = (ImageView) mRootView.findViewById(R.id.iv_shopcar_activity);

        iv_my_setting.setOnClickListener(this);
        iv_shopcar_activity.setOnClickListener(this);
    }


    private void initHeadLayout() {
        iv_my_icon = (CircleImageView) mRootView.findViewById(R.id.iv_my_icon);
        tv_user_nickname = (TextView) mRootView.findViewById(R.id.tv_user_nickname);

        layout_save_good = (LinearLayout) mRootView.findViewById(R.id.ll_my_widget_client_to_store);
        layout_save_shop = (LinearLayout) mRootView.findViewById(R.id.ll_my_widget_all_order_ios);

        ll = (RelativeLayout) mRootView.findViewById(R.id.ll);//我是店主界面

        noticeView= (NoticeView) mRootView.findViewById(R.id.noticeView);
        ll.setOnClickListener(this);
        layout_save_good.setOnClickListener(this);
        layout_save_shop.setOnClickListener(this);

    }

    private void initLoginView() {
        loginReLay = (RelativeLayout) mRootView.findViewById(R.id.rl_login);//没有登录界面
        newUserLogin = (TextView) mRootView.findViewById(R.id.tv_my_new_user);//新人福利
        loginAtOnce = (TextView) mRootView.findViewById(R.id.tv_my_login_at_once);//点击登录

        loginReLay.setOnClickListener(this);
        newUserLogin.setOnClickListener(this);
        loginAtOnce.setOnClickListener(this);

        changeStats();
    }

    SimpleDraweeView newUserImageView;

    private void initNewUserImageView() {
        newUserImageView = (SimpleDraweeView) mRootView.findViewById(R.id.iv_iamge_newuser);
        // The cached icon URL is loaded only when non-empty. With no URL, the view keeps whatever
        // placeholder the layout gives it.
        if (!Util.isEmpty(GlobalSimpleDB.getHomeLBIconUrl(getActivity()))) {
            String path = GlobalSimpleDB.getHomeLBIconUrl(getActivity());
            FrescoUtil.showImage(getActivity(), newUserImageView, path);
        }
        newUserImageView.setOnClickListener(new NewUserImageClickListener(this));
    }

    void changeStats() {
        if (GlobalHolder.getHolder().hasSignIn()) {
            // Exactly one of the two panels is visible at a time. INVISIBLE rather than GONE keeps
            // both taking up their layout space, so the page does not reflow on sign-in or
            // sign-out.
            loginReLay.setVisibility(View.INVISIBLE);
            ll.setVisibility(View.VISIBLE);
        } else {
            loginReLay.setVisibility(View.VISIBLE);
            ll.setVisibility(View.INVISIBLE);
        }
    }


    private void initMyMembers() {


    }

    private void initMyBtns() {
        // The view ids don't match the field names. Each RelativeLayout below is matched in
        // onClick by its id, so any id change must also be made there.
        layout_pending_pay = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_todo_my);
        layout_pending_send = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_my_order);
        layout_pending_receive = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_my_wealth);
        layout_pending_comment = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_modify_code);
        layout_cash_back = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_brush_card_record);


        layout_pending_pay.setOnClickListener(this);
        layout_pending_send.setOnClickListener(this);
        layout_pending_receive.setOnClickListener(this);
        layout_pending_comment.setOnClickListener(this);
        layout_cash_back.setOnClickListener(this);


        // These four TextViews are the count badges that setOrderStatus shows or hides.
        tv_pending_pay_tip = (TextView) mRootView.findViewById(R.id.tv_pending_pay_tip);
        tv_pending_send_tip = (TextView) mRootView.findViewById(R.id.tv_pending_send_tip);
        tv_pending_receive_tip = (TextView) mRootView.findViewById(R.id.tv_pending_receive_tip);

        tv_pending_comment_tip = (TextView) mRootView.findViewById(R.id.tv_pending_comment_tip);
    }


    private void initLayout() {
        initCardTipPoint();
        tv_my_fortune = (TextView) mRootView.findViewById(R.id.tv_my_widget_my_fortune);

        tv_my_card_pack = (TextView) mRootView.findViewById(R.id.tv_my_widget_my_card_pack);

        layout_all_orders = (LinearLayout) mRootView.findViewById(R.id.ll_myfragment_all_order);
        layout_wallet = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_my_wealth_bar);
        layout_card_pack = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_my_card_pack);
        bannerView = (BannerView) mRootView.findViewById(R.id.banner);
        homeHelpMatrix = (ExpandGridView) mRootView.findViewById(R.id.home_help_matrix);
        // The adapter is created here but only attached to homeHelpMatrix in refreshMdHelp, once
        // grid data arrives.
        helpAdapter = new MyGroupAdapter(getActivity());

        layout_communication = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_code_invite_record);
        layout_contact_custom = (RelativeLayout) mRootView.findViewById(R.id.ll_my_widget_contact_custom);


        layout_all_orders.setOnClickListener(this);
        layout_wallet.setOnClickListener(this);
        layout_card_pack.setOnClickListener(this);
        layout_communication.setOnClickListener(this);
        layout_contact_custom.setOnClickListener(this);

    }


    //刷新view
    private void refreshData() {
        setInfo();
    }


    //更新用户头像和昵称
    private void setInfo() {
        Shop shop = VkerApplication.getInstance().getShop();
        // Skips the update when the fragment is detached or no shop is cached, since getActivity
        // and the views may not be usable then.
        if (isDetached() || shop == null) {
            return;
        }

        // The default image is set first, so an empty avatar URL never leaves an older user's
        // picture showing.
        iv_my_icon.setImageResource(R.drawable.img_default_user);
        tv_user_nickname.setText(shop.getNickname());
        if (!Util.isEmpty(shop.getAvatar())) {
            ImageLoaderUtil.display(getActivity(), shop.getAvatar(), iv_my_icon);
        }
    }

    private void initCouponCount() {
        CouponSoaRestUsage.getCouponCount(REQ_CARD_PACK_COUNT, getIdentification(), getActivity());

    }

    private void setOrderStatus(OrdersStatisticsResp resp) {
        // Each count shows its badge only when above zero. For example, pending_pay 3 shows "3",
        // while 0 (or a negative value) hides the badge.
        if (resp.getPending_pay() > 0) {
            tv_pending_pay_tip.setVisibility(View.VISIBLE);
            tv_pending_pay_tip.setText(resp.getPending_pay() + "");

        } else {
            tv_pending_pay_tip.setVisibility(View.GONE);
        }

        if (resp.getPending_delivery() > 0) {
            tv_pending_send_tip.setVisibility(View.VISIBLE);
            tv_pending_send_tip.setText(resp.getPending_delivery() + "");
        } else {
            tv_pending_send_tip.setVisibility(View.GONE);
        }

        if (resp.getPending_receipt() > 0) {

            tv_pending_receive_tip.setVisibility(View.VISIBLE);
            tv_pending_receive_tip.setText(resp.getPending_receipt() + "");
        } else {
            tv_pending_receive_tip.setVisibility(View.GONE);
        }

        if (resp.getPending_evaluate() > 0) {
            tv_pending_comment_tip.setVisibility(View.VISIBLE);
            tv_pending_comment_tip.setText(resp.getPending_evaluate() + "");
        } else {
            tv_pending_comment_tip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Each target's action goes into a callback object passed to CheckLoginTool.startActivity
        // together with the activity. Most cases also log a "tap" statistic under the current page
        // name; ll and ll_myfragment_all_order log none.
        switch (v.getId()) {
            case R.id.iv_my_setting:
                CheckLoginTool.startActivity(getActivity(), new SetupClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "setup", "tap");
                break;
            case R.id.iv_shopcar_activity:
                CheckLoginTool.startActivity(getActivity(), new ShopCartClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "cart", "tap");
                break;
            case R.id.tv_my_login_at_once: {
                CheckLoginTool.startActivity(getActivity(), new SignInClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "signin", "tap");
                break;
            }
            case R.id.ll: {
                CheckLoginTool.startActivity(getActivity(), new HeadClickLoginCallback(this));
                break;
            }
            case R.id.ll_my_widget_client_to_store:
                CheckLoginTool.startActivity(getActivity(), new FavGoodsClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "favgoods", "tap");
                break;

            case R.id.ll_my_widget_all_order_ios:
                CheckLoginTool.startActivity(getActivity(), new FavStoreClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "favstore", "tap");
                break;


            case R.id.ll_my_widget_todo_my:
                CheckLoginTool.startActivity(getActivity(), new ToPayClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "topay", "tap");
                break;

            case R.id.ll_my_widget_my_order:
                CheckLoginTool.startActivity(getActivity(), new ToDeliverClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "todeliver", "tap");

                break;

            case R.id.ll_my_widget_my_wealth:
                CheckLoginTool.startActivity(getActivity(), new ToReceiveClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "toreceive", "tap");
                break;

            case R.id.ll_my_widget_modify_code:
                CheckLoginTool.startActivity(getActivity(), new ToCommentClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "tocomment", "tap");
                break;

            case R.id.ll_my_widget_brush_card_record:
                CheckLoginTool.startActivity(getActivity(), new RefundClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "refund", "tap");
                break;

            case R.id.ll_myfragment_all_order:
                CheckLoginTool.startActivity(getActivity(), new AllOrdersClickCallback(this));
                break;

            case R.id.ll_my_widget_my_wealth_bar:
                CheckLoginTool.startActivity(getActivity(), new WalletClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "wallet", "tap");
                break;
            case R.id.ll_my_widget_my_card_pack:
                CheckLoginTool.startActivity(getActivity(), new CouponClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "coupon", "tap");
                break;


            case R.id.ll_my_widget_code_invite_record:
                CheckLoginTool.startActivity(getActivity(), new CommunityClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "community", "tap");
                break;

            case R.id.ll_my_widget_contact_custom:
                CheckLoginTool.startActivity(getActivity(), new ContactServiceClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "contactservice", "tap");


                break;

            case R.id.tv_my_new_user: {
                CheckLoginTool.startActivity(getActivity(), new NewZoneClickCallback(this));
                IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "newzone", "tap");
                break;
            }

        }

        // Runs after every click, including ids no case matches, so the login panel and header
        // panel follow the current sign-in state.
        changeStats();
    }


    private void requestSellerShopData() {
        MarketingRestUsage.requestSellerShop(SELLER_MENG, getIdentification(), getActivity(),"GroupLeader");
    }





    private void getFinanceIndex() {
        // Reads the user's wid from GlobalHolder, so it depends on a user being present.
        // netRequest is only reached after a hasSignIn check.
        FinanceRestUsage.indexV2(REQ_ID_FINANCE_INDXE, getIdentification(), getActivity(), GlobalHolder.getHolder().getUser().wid);
    }

    /**
     * Asks for the number of new partner applications; the count is kept in the app's contacts info.
     */
    public void requestApplyPartnerStatistics() {
        // The response is handled by the REQ_ID_APPLY_PARTNER_STATISTICS case in refreshUI, which
        // ignores a null result.
        ContactsRestUsage.applyPartnerStatistics(getActivity(), REQ_ID_APPLY_PARTNER_STATISTICS, getIdentification(),
                GlobalSimpleDB.getLastApplyPartnerDateTime(getActivity()));
    }

    private void ordersStatistics() {

        OrderRestUsage.orderStatistics(REQ_ID_ORDERS_STATUS, getIdentification(), getActivity());

    }


    //处理接口回调的数据
    @Override
    public void refreshUI(int reqId, MSG msg) {
        // On failure, each branch that calls setIsCallSuperRefreshUI(false) marks the message
        // before it reaches super.refreshUI at the end.
        switch (reqId) {
            case REQ_ID_FINANCE_INDXE:
                if (msg.getIsSuccess()) {
                    FinanceResp resp = (FinanceResp) msg.getObj();
                    if (resp != null) {
                        if (!Util.isEmpty(resp.getTotal_income())) {
                            // total_income arrives as a string, is parsed to a double, and is
                            // reformatted. An empty value leaves the previously shown income
                            // unchanged.
                            tv_my_fortune.setText(TextUtils.decimalFormat(Double.parseDouble(resp.getTotal_income())));
                        }
                    }
                } else {
                    msg.setIsCallSuperRefreshUI(false);
                }
                break;


            case REQ_ID_ORDERS_STATUS:
                if (msg.getIsSuccess()) {
                    OrdersStatisticsResp os = (OrdersStatisticsResp) msg.getObj();
                    if (os != null) {
                        setOrderStatus(os);
                    }

                } else {
                    msg.setIsCallSuperRefreshUI(false);
                }
                break;


            case REQ_CARD_PACK_COUNT:
                if (msg.getIsSuccess()) {
                    String mCardText = (String) msg.getObj();
                    // The count text is shown only when non-empty and not starting with "0". For
                    // example, "3" shows the badge, while "0" or an empty string hides it.
                    if (!Util.isEmpty(mCardText) && !mCardText.startsWith("0")) {
                        tv_my_card_pack.setVisibility(View.VISIBLE);
                        tv_my_card_pack.setText(mCardText);
                    } else {
                        tv_my_card_pack.setVisibility(View.GONE);
                    }
                } else {
                    msg.setIsCallSuperRefreshUI(false);
                }
                break;
            case REQ_CARD_PACK_TIP:
                if (msg.getIsSuccess()) {
                    // Flag 0 hides the tip and stores false, a positive flag shows it and stores
                    // true, and a negative flag changes nothing.
                    int couponTipFlag = (Integer) msg.getObj();
                    if (!Util.isEmpty(Integer.valueOf(couponTipFlag))) {
                        if (couponTipFlag == 0) {
                            iv_card_tip.setVisibility(View.GONE);
                            GlobalSimpleDB.saveCardTipsStatus(getActivity(), false);
                        } else if (couponTipFlag > 0) {
                            iv_card_tip.setVisibility(View.VISIBLE);
                            GlobalSimpleDB.saveCardTipsStatus(getActivity(), true);
                        }
                    } else {
                        iv_card_tip.setVisibility(View.GONE);
                    }
                } else {
                    // A failed request hides the tip but leaves the stored card-tip flag as it
                    // was.
                    iv_card_tip.setVisibility(View.GONE);
                    msg.setIsCallSuperRefreshUI(false);
                }
                break;

            case SELLER_MENG:
                if (msg.getIsSuccess()) {
                    MaterialInfo sellerShop = (MaterialInfo) msg.getObj();
                    // One response feeds three sections: the new-user banner, the
                    // shop-and-financing list and the help area. Each section hides itself when
                    // its list is null or empty.
                    refreshNewUserBanner(sellerShop.getNewUserBanner());
                    refreshShopAndFinancing(sellerShop.getRecommendList());
                    refreshMdHelp(sellerShop.getMaterialList());
                }
                break;

            case REQ_ID_APPLY_PARTNER_STATISTICS:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    // Writes the count into the application-wide contacts info rather than into
                    // any view of this page.
                    application.contactsInfo.setNewPartnerNum((Integer) msg.getObj());
                }
                break;

            case REQ_ID_NOTICE_DETAIL:
                if (msg.getIsSuccess()){
                    MultiActionItem actionItem= (MultiActionItem) msg.getObj();
                    noticeView.setAction(actionItem);
                    // A successful notice reply returns here, skipping refreshData and
                    // super.refreshUI. A failure falls through to both.
                    return;
                }
                break;

            default:
                break;
        }

        // Runs after every other response, so the header avatar and nickname are refreshed from
        // the cached Shop whenever any reply arrives.
        refreshData();
        super.refreshUI(reqId, msg);
    }

    private void refreshNewUserBanner(List<MaterialInfo> dataList){
        // Only the first element is null-checked, and its ratio sizes the whole banner.
        if (dataList != null && dataList.size() > 0 && dataList.get(0)!=null) {
            newComerBannerView.setVisibility(View.VISIBLE);
            MaterialInfo materialInfo=dataList.get(0);
            // Height is ratio times screen width. For example, a ratio of 0.4 on a 1080 px wide
            // screen gives a 432 px tall banner.
            LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (materialInfo.getRatio() * Util.getScreenWidth(getActivity())));
            newComerBannerView.setLayoutParams(linearLayoutParams);

            // Every item in the list becomes a banner page, and taps go to
            // NewUserBannerItemClickListener with this fragment.
            newComerBannerView.setDefaultAdapter(dataList.toArray(new MaterialInfo[0])).setOnViewItemClickListener(new NewUserBannerItemClickListener(this));
        }else {
            newComerBannerView.setVisibility(View.GONE);
        }
    }






    private void refreshShopAndFinancing(List<MaterialInfo> materialInfoList) {
        if (materialInfoList != null && materialInfoList.size() > 0) {
            ll_shop_financing.setVisibility(View.VISIBLE);
            // The adapter's own list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list object.
            myShopAndFinancingAdapter.getDataList().clear();
            myShopAndFinancingAdapter.getDataList().addAll(materialInfoList);
            myShopAndFinancingAdapter.notifyDataSetChanged();
        } else {
            ll_shop_financing.setVisibility(View.GONE);
        }
    }


    private void refreshMdHelp(List<MaterialInfo> list){
        if (list != null && list.size() >= 1) {
            // Only the first material decides the layout. Its nested material list supplies the
            // banner pages or grid cells.
            MaterialInfo materialInfo=list.get(0);


            if(!Util.isEmpty(materialInfo)){
                int type=materialInfo.getMaterialType();
                List<MaterialInfo> materialInfoList=materialInfo.getMaterialList();

                // Material type 13 with a nested list shows the banner and hides the grid. Type 13
                // with a null nested list falls to the final else, which hides both.
                if(type==13 && materialInfoList != null){
                    //轮播
                    bannerView.setVisibility(View.VISIBLE);
                    homeHelpMatrix.setVisibility(View.GONE);
                    final int width = getActivity().getResources().getDisplayMetrics().widthPixels;
                    float ratio = materialInfo.getRatio();
                    // Banner height is screen width times ratio. For example, 720 px × 0.5 gives
                    // 360 px.
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * ratio));
                    bannerView.setLayoutParams(linearLayoutParams);
                    bannerView.setDefaultAdapter(materialInfoList.toArray(new MaterialInfo[0])).setOnViewItemClickListener(new MdBannerItemClickListener(this, materialInfo));
                }else if(type==3){
                    //矩阵
                    homeHelpMatrix.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.GONE);
                    homeHelpMatrix.getViewTreeObserver().addOnGlobalLayoutListener(new HelpMatrixLayoutListener(this));
                    helpAdapter.setType(materialInfo.getMaterialType());
                    int column = (int) (materialInfo.getColumn());
                    float ratio = materialInfo.getRatio();
                    // A column count of zero or less falls back to 2 columns. For example, 4 gives
                    // a 4-column grid, while 0 gives 2.
                    if (column > 0) {
                        homeHelpMatrix.setNumColumns(column);
                        helpAdapter.setColumn(column);
                    } else {
                        homeHelpMatrix.setNumColumns(2);
                        helpAdapter.setColumn(2);
                    }

                    // A ratio of zero or less falls back to 1.0 for the adapter's cells.
                    if (ratio > 0) {
                        helpAdapter.setRatio(ratio);
                    } else {
                        helpAdapter.setRatio(1.f);
                    }

                    // An empty nested list leaves the adapter's previous items in place while the
                    // grid stays visible.
                    if (materialInfoList != null && materialInfoList.size() > 0) {
                        helpAdapter.getList().clear();
                        helpAdapter.setList(materialInfoList);
                        homeHelpMatrix.setAdapter(helpAdapter);
                        helpAdapter.notifyDataSetChanged();
                    }

                }else {
                    // Any material type other than 13 or 3 hides both the banner and the grid.
                    homeHelpMatrix.setVisibility(View.GONE);
                    bannerView.setVisibility(View.GONE);
                }
            }


        } else {
            // A null or empty material list hides both the banner and the grid.
            homeHelpMatrix.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
        }
    }


}
