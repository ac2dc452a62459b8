package com.hs.yjseller.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.util.EasyUtils;
import com.hs.yjseller.CommandDialog;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.CommonLisrener;
import com.hs.yjseller.common.CommonReceiver;
import com.hs.yjseller.common.NetStatus;
import com.hs.yjseller.database.PostStasticsSimpleDB;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.easemob.CommonUtils;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.entities.CouponItemResp;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShowTipsObject;
import com.hs.yjseller.entities.resp.BonusNoticeResp;
import com.hs.yjseller.entities.resp.PopGetActivityResp;
import com.hs.yjseller.entities.resp.SpreadHomepageResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.home.popmanager.PopActivityManager;
import com.hs.yjseller.home.popmanager.dialog.IndexCouponDialog;
import com.hs.yjseller.home.popmanager.dialog.RedPackageDialog;
import com.hs.yjseller.httpclient.CommandRestUsage;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OtherRestUsage;
import com.hs.yjseller.httpclient.PopularizeRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.beginnerprofit.UserProfitActivity;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.thirdsdk.ThirdSDKManager.IPushCalback;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ReceiveGuideTaskLayout;
import com.hs.yjseller.view.ReceiveGuideTaskLayout.OnTimerOverListener;
import com.hs.yjseller.view.TipsView.ShowTipsBuilder;
import com.hs.yjseller.view.TipsView.ShowTipsView;
import com.hs.yjseller.view.TipsView.ShowTipsViewInterface;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BaseActivity extends ActionBarActivity implements OnClickListener, CommonLisrener, IUIController, IPushCalback, OnTimerOverListener, ShowTipsViewInterface {

    public static final int SHARE_DIALOG_ANIMATION_DURING = 200;
    protected static final String EXTRA_KEY_SEGUE = "segue";
    protected static final String SHARE_CENTER_ACTION = "com.hs.yjseller.action.SHARE_CENTER";
    /** Texts the generated *_ screens fill from resources. */
    protected String topLeftString, chongshemima, StringWoyaoshoukuan, quxiao, StringWeike, denglu, StringTianjiashangpin,
            StringXiugaijiage, topTitleString, StringDiscover, StringDingdanguanli, StringCenter, StringWancheng,
            StringDianpuguanli, V_Dian, shangyibu, wangjimima, StringHome, StringKehuguanli, StringMessage,
            StringDianputongji;

    protected static final int REQUEST_CODE = 601;
    protected static final int RESULT_CODE = 701;
    private static final int notifiId = 1101;

    protected VkerApplication application = VkerApplication.getApplication();
    public GlobalHolder globalHolder = GlobalHolder.getHolder();
    public UserInfo user = globalHolder.getUser();

    public LayoutInflater inflater;
    public Resources resources;
    protected Drawable TOP_LEFT_COMPOUND;
    @ViewById
    public TextView topTitle;
    @ViewById
    public TextView topLeft;
    @ViewById
    public TextView topRight;
    public int pageNum = 1;
    private boolean isSwitchFragmenting = false;// 是否正在进行切换操作
    private com.nostra13.universalimageloader.core.DisplayImageOptions disImageOptions;
    private com.nostra13.universalimageloader.core.DisplayImageOptions disImageOptionsDefaultAvatar;

    private CommonReceiver commonReceiver;
    private IntentFilter intentFilter;
    public BaseSegueParams segue = null;
    public ShowTipsView showtips = null;

    /**
     * <p>调用该页面唯一入库
     * 具备不同的场景或逻辑跳转对应的操作
     * segue.getPid()不为空需要回到主页处理tab
     *
     * @param context
     * @param cls
     * @param expansionSegue
     */
    public static void startActivity(Context context, Class<?> cls, BaseSegueParams expansionSegue) {
        if (!checkGotoMain(cls, expansionSegue)) {
            Intent intent = new Intent(context, cls);
            if (expansionSegue != null) {
                intent.putExtra(EXTRA_KEY_SEGUE, expansionSegue);
            }
            context.startActivity(intent);
        }
    }

    public static void startActivityForResult(Context context, int requestCode, Class<?> cls, BaseSegueParams expansionSegue) {
        if (!checkGotoMain(cls, expansionSegue)) {
            Intent intent = new Intent(context, cls);
            if (expansionSegue != null) {
                intent.putExtra(EXTRA_KEY_SEGUE, expansionSegue);
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    private static boolean checkGotoMain(Class<?> cls, BaseSegueParams expansionSegue) {
        boolean isMainActivity = false;
        String simpleName = cls.getSimpleName();
        if (simpleName.equals("VDNewMainActivity")) {
            if (expansionSegue != null && !Util.isEmpty(expansionSegue.getPid())) {//首页指定tab
                try {
                    int index = Integer.parseInt(expansionSegue.getPid());
                    VkerApplication.getInstance().goTabWithPriority(cls, index);
                } catch (Exception e) {
                    VkerApplication.getInstance().gotoSpecifidActivity(cls, expansionSegue.getPid());
                }
            }
            isMainActivity = true;
        }
        return isMainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VkerApplication.getInstance().setPageName(this.getClass().getSimpleName());
        TaskManager.getInstance().registerUIController(this);
        segue = Util.getTransform(getIntent().getSerializableExtra(EXTRA_KEY_SEGUE), BaseSegueParams.class);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        inflater = LayoutInflater.from(this);
        resources = this.getResources();
        TOP_LEFT_COMPOUND = resources.getDrawable(R.drawable.ic_back);
        TOP_LEFT_COMPOUND.setBounds(0, 0, TOP_LEFT_COMPOUND.getMinimumWidth(), TOP_LEFT_COMPOUND.getMinimumHeight());
        commonReceiver = new CommonReceiver(this, this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        application.addActivity(this);

    }

    public View inflateView(int layoutId) {
        return this.inflater.inflate(layoutId, null);
    }

    protected void showTopLeftArrow() {
        topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        topLeft.setCompoundDrawablePadding(5);
    }

    public void startEaseService() {
        if (Easemob.getInstance().isLogined() && GlobalHolder.getHolder().hasSignIn()) {
            Intent intent = new Intent(this, EaseService.class);
            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        VkerApplication.getInstance().addTopActivity(this);
        checkBackendToFront();
        VkerApplication.getInstance().setPageName(this.getClass().getSimpleName());
        registerReceiver(commonReceiver, intentFilter);
        com.umeng.analytics.MobclickAgent.onResume(this);
        startEaseService();
        if (VkerApplication.getInstance().isAfterMainPage(this)) {
            if (application.isWeakUp()) {
                application.setWeakUp(false);
                pushChannelInfo("awake");
            }
        }
        onResumeNetRequest();
        if (VkerApplication.getInstance().getLogin() != null) {
            checkRedPackage();
            VkerApplication.getInstance().setLogin(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VkerApplication.getInstance().removeTopActivity(this);
        unregisterReceiver(commonReceiver);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (VkerApplication.getInstance().isAfterMainPage(this)) {
            application.activityPaused();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskManager.getInstance().unRegisterUIController(this);
        application.remove(this);
        this.dismissProgressDialog();
        View decorView = getWindow().getDecorView();// 获得根view
        recycleBitmap((ViewGroup) decorView);
    }

    @Override
    @AfterViews
    public void initUI() {

    }

    protected NotificationManager notificationManager;

    protected Dialog progressDialog;

    private int progressDialogCount;

    public void execuTask(ITask task) {
        if (task != null) {
            task.setContext(this);
            task.setmIdentification(getIdentification());
            TaskManager.getInstance().addTask(task);
        }
    }

    protected final int REQ_ID_SHOP_DETAIL = 1024 * 32 + 1;
    private final int REQ_ID_GOODS_SYNC = 1024 * 32 + 2;
    private final int REQ_ID_SPREAD_HOMEPAGE = 1024 * 32 + 3;
    private final int REQ_ID_POP_ACTIVITY = 1024 * 32 + 4;
    private final int REQ_ID_BONUS_NOTICE = 1024 * 32 + 5;
    private final int REQ_ID_NEW_COUPONS = 1024 * 32 + 6;
    private final int REQ_ID_POPUP_COMMAND = 1024 * 32 + 7;

    protected boolean isAddGuideView;

    @Override
    public void newMessage(String code) {
    }

    @Override
    public void refreshUI(int mark, MSG msg) {
        if (!msg.getIsSuccess() && !Util.isEmpty(msg.getMsg()) && (msg.getIsCallSuperRefreshUI() == null || (msg.getIsCallSuperRefreshUI() != null && msg.getIsCallSuperRefreshUI()))) {
            if (GlobalHolder.getHolder().hasSignIn()) {
                ToastUtil.showCenterForServer(this, msg);
            }
        }
        switch (mark) {
            case REQ_ID_SHOP_DETAIL:
                if (msg.getIsSuccess()) {
                    Shop shop = (Shop) msg.getObj();
                    VkerApplication.getInstance().setShop(shop);
                    SettingSimpleDB.store(this, SettingSimpleDB.getNightAntiHarassmentKey(), "1".equals(shop.getNight_anti_interference()));
                    getActivityAndPop();
                    checkLogin();
                }
                checkStastics();
                break;
            case REQ_ID_SPREAD_HOMEPAGE:
                if (msg.getIsSuccess() && !msg.isNull()) {
                    OtherHolder.getHolder().setResp((SpreadHomepageResp) msg.getObj());
                }
                break;
            case REQ_ID_POP_ACTIVITY:
                if (msg.getIsSuccess() && !msg.isNull()) {
                    OtherHolder.getHolder().setActivityResp((PopGetActivityResp) msg.getObj());
                }
                break;
            case REQ_ID_BONUS_NOTICE:
                if (msg.getIsSuccess()) {
                    OtherHolder.getHolder().setBnResp((BonusNoticeResp) msg.getObj());
                }
                break;
            case REQ_ID_NEW_COUPONS:
                if (msg.getIsSuccess()) {
                    CouponItemResp item = (CouponItemResp) msg.getObj();
                    if (item != null && item.getCoupons() != null && item.getCoupons().size() > 0) {
                        PopActivityManager.getInstance().registerPopActivity(3, IndexCouponDialog.class, item);
                    } else {
                        PopActivityManager.getInstance().registerPopActivity(3, null, null);
                    }
                } else {
                    PopActivityManager.getInstance().registerPopActivity(3, null, null);
                }
                PopActivityManager.getInstance().next("BuyerHome");
                break;
            case REQ_ID_POPUP_COMMAND:
                if (msg.getIsSuccess()) {
                    CommandDialogBean dialogBean = (CommandDialogBean) msg.getObj();
                    if (dialogBean != null && dialogBean.getInfos() != null && dialogBean.getInfos().size() > 0) {
                        clearClipBoard();
                        Intent dintent = new Intent(this, CommandDialog.class);
                        dintent.putExtra("data", dialogBean);
                        startActivity(dintent);
                    }
                }
                break;
        }
    }

    private void onResumeNetRequest() {
        Shop shop = VkerApplication.getInstance().getShop();
        if (GlobalHolder.getHolder().hasSignIn()) {
            if (shop == null || Util.isEmpty(shop.getShop_id())) {
                shopDetail();
            }
        }
    }

    public void shopDetail() {
        ShopRestUsage.detail(REQ_ID_SHOP_DETAIL, getIdentification(), this);
    }

    private void getActivityAndPop() {
        if (OtherHolder.getHolder().getResp() == null) {
            OtherRestUsage.homepage(REQ_ID_SPREAD_HOMEPAGE, getIdentification(), this);
        }
        if (OtherHolder.getHolder().getActivityResp() == null) {
            PopularizeRestUsage.getActivity(REQ_ID_POP_ACTIVITY, getIdentification(), this);
        }
        if (OtherHolder.getHolder().getBnResp() == null) {
            OtherRestUsage.getBonusNotice(REQ_ID_BONUS_NOTICE, getIdentification(), this);
        }
    }

    public void getNewCoupon() {
        CouponSoaRestUsage.getUnuseCoupon(REQ_ID_NEW_COUPONS, getIdentification(), this, VkerApplication.getInstance().getStartUp());
        VkerApplication.getInstance().setStartUp(0);
    }

    private void checkRedPackage() {
        if (VkerApplication.getInstance().getLogin() != null) {
            int alert_type = VkerApplication.getInstance().getLogin().getAlert_type();
            if (!Util.isEmpty(VkerApplication.getInstance().getLogin().getAlert_message()) && alert_type > 0) {
                PopActivityManager.getInstance().registerPopActivity(4, RedPackageDialog.class, VkerApplication.getInstance().getLogin().clone());
            } else {
                PopActivityManager.getInstance().registerPopActivity(4, null, null);
            }
            VkerApplication.getInstance().getLogin().setAlert_message(null);
            VkerApplication.getInstance().getLogin().setGift(null);
            VkerApplication.getInstance().getLogin().setAlert_type(0);
        } else {
            PopActivityManager.getInstance().registerPopActivity(4, null, null);
        }
    }

    private void checkLogin() {
        if (VkerApplication.getInstance().getLogin() != null) {
            String flag = VkerApplication.getInstance().getLogin().getIs_first_login();
            if (!Util.isEmpty(flag) && flag.equals("1")) {
                Shop shop = VkerApplication.getInstance().getShop();
                if (shop != null && !Util.isEmpty(shop.getShop_id()) && !Util.isEmpty(shop.getMaster_shop_id())) {
                    GoodsRestUsage.syncUpShelvesMasterGoodsNoTip(REQ_ID_GOODS_SYNC, getIdentification(), this, shop.getMaster_shop_id(), true);
                }
                VkerApplication.getInstance().getLogin().setIs_first_login(null);
            }
        }
    }

    protected void refreshActiveAlarmService() {
        Intent intent = new Intent("com.hs.yjseller.ACTIVE_REFRESH_TIME");
        sendBroadcast(intent);
    }

    private void checkBackendToFront() {
        if (VkerApplication.getInstance().isAfterMainPage(this)) {
            checkClipBoard();
        }
    }

    private void clearClipBoard() {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm.hasPrimaryClip()) {
            cm.setPrimaryClip(ClipData.newPlainText(null, null));
        }
    }

    private void checkClipBoard() {
        if (VkerApplication.getInstance().isAppOnForeground() && VkerApplication.getInstance().isWeakUp()) {
            ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm.hasPrimaryClip()) {
                ClipData data = cm.getPrimaryClip();
                if (data.getItemAt(0) != null && !Util.isEmpty(data.getItemAt(0).getText())) {
                    CommandRestUsage.popupCommand(this, REQ_ID_POPUP_COMMAND, getIdentification(), data.getItemAt(0).getText().toString());
                }
            }
        }
    }

    protected int getViewId(String name) {
        return getResources().getIdentifier(name, "id", this.getPackageName());
    }

    @Override
    public void onHomeKeyPressed() {

    }

    @Override
    public void onHomeKeyLongPressed() {

    }

    @Override
    public void onNetworkChaged(NetStatus netstatus) {
    }

    protected void replaceFragment(int containerViewId, Fragment f, boolean addBackStack) {
        if (!isSwitchFragmenting) {
            isSwitchFragmenting = true;
            FragmentManager vFragmentAccess = getSupportFragmentManager();
            FragmentTransaction ft = vFragmentAccess.beginTransaction();
            ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_left_out);
            ft.replace(containerViewId, f);
            if (addBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
            isSwitchFragmenting = false;
        }
    }

    protected void replaceFragment(int containerViewId, Fragment f, boolean addBackStack, boolean animation) {
        if (!isSwitchFragmenting) {
            isSwitchFragmenting = true;
            FragmentManager vFragmentAccess = getSupportFragmentManager();
            FragmentTransaction ft = vFragmentAccess.beginTransaction();
            if (animation) {
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_left_out);
            }
            ft.replace(containerViewId, f);
            if (addBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
            isSwitchFragmenting = false;
        }
    }

    protected void addFragment(int containerViewId, Fragment f, boolean animation, boolean addBackStack, Fragment... fs) {
        if (!isSwitchFragmenting) {
            isSwitchFragmenting = true;
            FragmentManager vFragmentAccess = getSupportFragmentManager();
            FragmentTransaction ft = vFragmentAccess.beginTransaction();
            if (animation) {
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_left_out);
            }
            if (fs != null) {
                for (Fragment fragment : fs) {
                    if (fragment != null) {
                        ft.hide(fragment);
                    }
                }
            }
            ft.add(containerViewId, f);
            if (addBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
            isSwitchFragmenting = false;
        }
    }

    protected void showHideFragment(Fragment f, boolean animation, boolean addBackStack, Fragment... fs) {
        if (!isSwitchFragmenting) {
            isSwitchFragmenting = true;
            FragmentManager vFragmentAccess = getSupportFragmentManager();
            FragmentTransaction ft = vFragmentAccess.beginTransaction();
            if (animation) {
                ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_left_out);
            }
            if (fs != null) {
                for (Fragment fragment : fs) {
                    if (fragment != null && fragment.isAdded()) {
                        ft.hide(fragment);
                    }
                }
            }
            if (f != null) {
                ft.show(f);
            }
            if (addBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
            isSwitchFragmenting = false;
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void iFinish() {
        this.finish();
    }

    public void iStartActivity(Intent intent) {
        if (intent != null) {
            this.startActivity(intent);
        }
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    protected void showProgressDialog(String message, boolean cancelable) {
        dismissProgressDialog();
        if (!this.isFinishing()) {
            progressDialog = D.getProgressDialog(this, message, cancelable);
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    public void showProgressDialog() {
        showProgressDialog("奋力加载中...");
    }

    public void showProgressDialogNoCancelable() {
        showProgressDialog("奋力加载中...", false);
    }

    public com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions() {
        if (disImageOptions == null || disImageOptions.getPreProcessor() != null) {
            disImageOptions = getBaseDisplayImageOptions().build();
        }
        return disImageOptions;
    }

    protected Builder getBaseDisplayImageOptions() {
        Builder configBuilder = new Builder();
        configBuilder.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false));
        configBuilder.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.base_activity_icon).showImageForEmptyUri(R.drawable.base_activity_icon);
        return configBuilder;
    }

    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptionsDefaultAvatar() {
        if (disImageOptionsDefaultAvatar == null || disImageOptionsDefaultAvatar.getPreProcessor() != null) {
            disImageOptionsDefaultAvatar = getBaseDisplayImageOptionsDefaultAvatar().build();
        }

        return disImageOptionsDefaultAvatar;
    }

    protected Builder getBaseDisplayImageOptionsDefaultAvatar() {
        Builder configBuilder = new Builder();
        configBuilder.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false));
        configBuilder.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.single_chat_buyer_detail_info_activity_icon).showImageForEmptyUri(R.drawable.single_chat_buyer_detail_info_activity_icon);
        return configBuilder;
    }

    protected void showProgressDialogCount() {
        if (progressDialogCount <= 0 || progressDialog == null) {
            if (progressDialog == null) {
                progressDialog = D.getProgressDialog(this, "奋力加载中...");
            }
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        progressDialogCount++;
    }

    protected void dismissProgressDialogCount() {
        progressDialogCount--;
        if (progressDialogCount <= 0) {
            progressDialogCount = 0;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showToastMsgAndFinish(String msg) {
        if (!Util.isEmpty(msg)) {
            ToastUtil.showCenter(this, msg);
        }
        dismissProgressDialog();
        backNoAnim();
    }

    @Override
    public String getIdentification() {
        return this.getClass().toString() + this;
    }

    public void backClick(View v) {
        finish();
    }

    public void backNoAnim() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        }
        return super.dispatchKeyEvent(event);
    }

    public void notifyNewMessage(EMMessage message) {
        boolean isAppRunningForeground = EasyUtils.isAppRunningForeground(this);
        if (isAppRunningForeground) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(this.getApplicationInfo().icon).setWhen(System.currentTimeMillis()).setAutoCancel(true);

            String messageDigest = CommonUtils.getMessageDigest(message, this);

            String ticker = messageDigest;
            Resources resources = this.getResources();
            String defaultMessageDigest = resources.getString(R.string.expressions);
            if (message.getType() == Type.TXT) {
                ticker = ticker.replaceAll("\\[.{2,3}\\]", defaultMessageDigest);
            }
            ticker = message.getFrom() + ": " + ticker;
            builder.setTicker(ticker);
            Intent intent = new Intent(this, VDNewMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notifiId, intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // 通知提示

            notificationManager.notify(notifiId, notification);
            notificationManager.cancel(notifiId);
        }
    }

    public boolean isAccountSystem = false;

    private String getMobile() {
        if (GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().mobile != null && !GlobalHolder.getHolder().getUser().mobile.isEmpty()) {
            return GlobalHolder.getHolder().getUser().mobile;
        } else {
            return null;
        }
    }

    private String getShopId() {

        if (GlobalHolder.getHolder().getUser() != null) {
            return GlobalHolder.getHolder().getUser().shop_id;
        } else {
            return null;
        }
    }

    private boolean canStastics() {
        return !Util.isEmpty(getMobile()) && !Util.isEmpty(getShopId());
    }

    public void pushChannelInfo(String action) {
        ArrayList<String> mList = new ArrayList<>();
        mList.add(action);
        pushChannelInfo(mList);
    }

    protected void pushChannelInfo(ArrayList<String> mList) {
        IStatistics.getInstance(this).pushChannelInfo(this, getMobile(), getShopId(), mList);
    }

    protected void checkStastics() {
        if (canStastics()) {
            ArrayList<String> mlist = PostStasticsSimpleDB.getActions(this);
            if (mlist != null && mlist.size() > 0) {
                PostStasticsSimpleDB.deleteActions(this, mlist);
                pushChannelInfo(mlist);
            }
        }
    }

    protected void clearCookie() {
        CookieSyncManager.createInstance(this).startSync();
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeAllCookie();
        } else {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }

    protected void addGuideView(char arrowDirection, boolean isInterceptTouchEvent) {
        if (showtips == null || showtips.getTaskCurrentIndex() != VkerApplication.getInstance().getTaskCurrentIndex()) {
            if (showtips != null) {
                showtips.dismissView();
            }
            this.isAddGuideView = false;
            if (VkerApplication.getInstance().getTaskCurrentShowTipsObject() != null) {
                ShowTipsObject tipsObject = VkerApplication.getInstance().getTaskCurrentShowTipsObject();
                if (tipsObject != null) {
                    View view = BaseActivity.this.findViewById(tipsObject.getViewId());
                    if (view != null) {
                        showtips = new ShowTipsBuilder(BaseActivity.this).setTarget(view)
                                .setTaskCurrentIndex(VkerApplication.getInstance().getTaskCurrentIndex())
                                .setNumber(tipsObject.getNumber())
                                .setTitle(tipsObject.getTitle())
                                .setDescription(tipsObject.getDescription())
                                .setInterceptTouchEvent(isInterceptTouchEvent)
                                .setArrowDirecation(arrowDirection)
                                .setDelay(1000)
                                .setCallback(this).build();
                        showtips.show(BaseActivity.this);
                        this.isAddGuideView = true;
                    }
                }
            }
        }
    }

    protected ReceiveGuideTaskLayout receiveGuideTaskLayout;

    protected boolean receiveGuideTaskView() {
        if (VkerApplication.getInstance().getShowTipsTask() != null && VkerApplication.getInstance().getTaskCurrentIndex() == 0) {
            View view = this.findViewById(R.id.layoutTitleBar);
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) parent;
                    receiveGuideTaskLayout = new ReceiveGuideTaskLayout(this);
                    frameLayout.addView(receiveGuideTaskLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    return true;
                }
            }
        }
        return false;
    }

    protected void endGuideTaskView(int resId, String defaultContent, EarnResultResponse item) {
        if (item != null) {
            View view = this.findViewById(R.id.layoutTitleBar);
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    final int noneMarginTop = Util.dpToPx(getResources(), 10);
                    final int noneMarginBottom = 2 * noneMarginTop;
                    int noneImgW = Util.dpToPx(getResources(), 52);
                    int noneImgH = Util.dpToPx(getResources(), 44);
                    final FrameLayout frameLayout = (FrameLayout) parent;
                    FrameLayout mFrameLayout = new FrameLayout(BaseActivity.this);
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    LinearLayout contentLinearLayout = new LinearLayout(BaseActivity.this);
                    LinearLayout centerLinearLayout = new LinearLayout(BaseActivity.this);
                    centerLinearLayout.setBackgroundColor(getResources().getColor(R.color.black_77));
                    centerLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    TextView textView = new TextView(BaseActivity.this);
                    textView.setText("关闭");
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(16);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.gravity = Gravity.RIGHT;
                    textParams.topMargin = noneMarginTop;
                    textParams.rightMargin = noneMarginTop;
                    centerLinearLayout.addView(textView, textParams);
                    ImageView imageView = null;
                    if (resId != -1) {
                        imageView = new ImageView(BaseActivity.this);
                        imageView.setImageResource(resId);
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(noneImgW, noneImgH);
                        imageParams.setMargins(0, noneMarginTop * 15, 0, noneMarginBottom);
                        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
                        centerLinearLayout.addView(imageView, imageParams);
                    }
                    TextView mText = new TextView(BaseActivity.this);
                    mText.setText(!Util.isEmpty(item.getMessage()) ? item.getMessage() : defaultContent);
                    mText.setTextColor(Color.WHITE);
                    mText.setTextSize(18);
                    LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tParams.gravity = Gravity.CENTER_HORIZONTAL;
                    if (imageView == null) {
                        tParams.topMargin = noneImgH * 2;
                    }
                    centerLinearLayout.addView(mText, tParams);
                    TextView btn1 = null;
                    if (!item.isLeftTaskCountZero()) {
                        btn1 = new TextView(BaseActivity.this);
                        btn1.setBackgroundResource(R.drawable.property_guide_btn_green_selector);
                        btn1.setText(getString(R.string.earn_count_no_task));
                        btn1.setTextColor(Color.WHITE);
                        btn1.setTextSize(16);
                        btn1.setPadding(noneMarginBottom, noneMarginTop, noneMarginBottom, noneMarginTop);
                    }
                    TextView btn2 = new TextView(BaseActivity.this);
                    btn2.setBackgroundResource(R.drawable.property_guide_btn_red_selector);
                    btn2.setText(getString(R.string.share_earn));
                    btn2.setTextColor(Color.WHITE);
                    btn2.setTextSize(16);
                    btn2.setPadding(noneMarginBottom, noneMarginTop, noneMarginBottom, noneMarginTop);
                    if (item.isTaskYiYuanGouWu()) {
                        LinearLayout.LayoutParams instantlyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        instantlyParams.gravity = Gravity.CENTER_HORIZONTAL;
                        instantlyParams.topMargin = noneMarginTop * 4;
                        if (btn1 != null) {
                            centerLinearLayout.addView(btn1, instantlyParams);
                        }
                    } else {
                        if (btn1 != null) {
                            LinearLayout btnLayout = new LinearLayout(BaseActivity.this);
                            btnLayout.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            btnParams.rightMargin = noneMarginTop;
                            btnLayout.addView(btn1, btnParams);
                            btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            btnParams.leftMargin = noneMarginTop;
                            btnLayout.addView(btn2, btnParams);
                            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            llParams.gravity = Gravity.CENTER_HORIZONTAL;
                            llParams.topMargin = noneMarginTop * 4;
                            centerLinearLayout.addView(btnLayout, llParams);
                        } else {
                            LinearLayout.LayoutParams fenxiangParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            fenxiangParams.gravity = Gravity.CENTER_HORIZONTAL;
                            fenxiangParams.topMargin = noneMarginTop * 4;
                            centerLinearLayout.addView(btn2, fenxiangParams);
                        }
                    }
                    textView.setOnClickListener(new GuideCloseClickListener(this, frameLayout, mFrameLayout));
                    if (btn1 != null) {
                        btn1.setOnClickListener(new GuideEndClickListener(this, frameLayout, mFrameLayout));
                    }
                    btn2.setOnClickListener(new ShareEarnClickListener(this, item));
                    contentLinearLayout.setOnClickListener(new EmptyClickListener(this));
                    mFrameLayout.addView(contentLinearLayout, flp);
                    mFrameLayout.addView(centerLinearLayout, flp);
                    frameLayout.addView(mFrameLayout, flp);
                }
            }
        }
    }

    @Override
    public void onShowTipsClicked(char clickType) {
        switch (clickType) {
            case '\u0002':
                doShowTipsViewItem();
                break;
            case '\u0001':
                doShowTipsViewClose();
                break;
        }
    }

    @Override
    public void timerOver() {
        if (receiveGuideTaskLayout != null) {
            View view = this.findViewById(R.id.layoutTitleBar);
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) parent;
                    frameLayout.removeView(receiveGuideTaskLayout);
                    receiveGuideTaskLayout = null;
                    onStartGuideTaskViewClick();
                }
            }
        }
    }

    protected void doShowTipsViewClose() {
        if (!(BaseActivity.this instanceof UserProfitActivity)) {
            UserProfitActivity.startActivity(BaseActivity.this);
        }
        VkerApplication.getInstance().endShowTipsTask();
        finish();
    }

    protected void doShowTipsViewItem() {

    }

    protected void onStartGuideTaskViewClick() {

    }

    final void onCloseGuideTaskViewClick() {
        VkerApplication.getInstance().endShowTipsTask();
    }

    final void oOthernEndGuideTaskViewClick() {
        if (!(BaseActivity.this instanceof UserProfitActivity)) {
            UserProfitActivity.startActivity(BaseActivity.this);
        }
        VkerApplication.getInstance().endShowTipsTask();
    }

    @SuppressWarnings("deprecation")
    private void recycleBitmap(ViewGroup container) {
        if (container != null) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = container.getChildAt(i);
                childView.setBackgroundDrawable(null);
                if (childView instanceof ViewGroup) {
                    recycleBitmap((ViewGroup) childView);
                } else if (childView instanceof ImageView) {
                    ImageView imageView = (ImageView) childView;
                    imageView.setImageDrawable(null);
                }
            }
        }
    }

    private View mColorView;

    protected void setContentViewRes(int id, String ColorStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        mColorView = new View(this);
        mColorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        mColorView.setBackgroundColor(Color.parseColor(ColorStr));
        layout.addView(mColorView);
        View view = View.inflate(this, id, null);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.addView(view);
        this.setContentView(layout);
    }

    protected void setColorViewBackgroudColor(String ColorStr) {
        if (mColorView != null) {
            mColorView.setBackgroundColor(Color.parseColor(ColorStr));
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
