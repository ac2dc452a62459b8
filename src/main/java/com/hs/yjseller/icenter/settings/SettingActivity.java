/*
 * Settings screen for the current shop: profile rows (avatar, nickname, shop key, description,
 * address), notification entries, name verification, cache clearing, logout and account removal.
 * onCreate binds the views, sends the risk-info request and calls shopDetail. Responses arrive in
 * refreshUI, which stores results in mInfo, shop and mAvatar and then calls refreshData to redraw;
 * onResume and the verification result also redraw. An avatar change runs from a picker dialog
 * through a camera or gallery result, a crop, a countdown timer built with the cropped file, an
 * image-upload response and a shop edit request. Logout runs from requestLogOut through the task
 * response to logOutRelease, which tears down session state, services and the cached login.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.ContactsSyncService;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.CashMessageContentOperation;
import com.hs.yjseller.database.operation.CashMessageImgOperation;
import com.hs.yjseller.database.operation.CashMessageOperation;
import com.hs.yjseller.database.operation.CollegeMessageItemOperation;
import com.hs.yjseller.database.operation.CollegeMessageOperation;
import com.hs.yjseller.database.operation.GoodsMessageContentOperation;
import com.hs.yjseller.database.operation.GoodsMessageImgOperation;
import com.hs.yjseller.database.operation.GoodsMessageOperation;
import com.hs.yjseller.database.operation.OrderMessageContentOperation;
import com.hs.yjseller.database.operation.OrderMessageImgOperation;
import com.hs.yjseller.database.operation.OrderMessageOperation;
import com.hs.yjseller.database.operation.SearchHistoryOperation;
import com.hs.yjseller.database.operation.VShopMessageItemOperation;
import com.hs.yjseller.database.operation.VShopMessageOperation;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.WriteOffUserParam;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.home.popmanager.PopActivityManager;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.icenter.address.AddressManagerActivity;
import com.hs.yjseller.icenter.settings.task.LogOutTask;
import com.hs.yjseller.service.ActiveAlarmService;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ConfirmDialog;
import com.hs.yjseller.view.ConfirmDialog$ConfirmCallback;
import com.hs.yjseller.view.MoreDropDownView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpUtil;
import com.wellatra.library.groups.wjson.WJSON;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts the screen with no extras; everything it shows is loaded by the screen itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private CircleImageView circleImageView;
    private RelativeLayout iconSettingReLay;
    private RelativeLayout nicknameSettingReLay;
    private RelativeLayout shopkeySettingReLay;
    private RelativeLayout introduceSettingReLay;
    private TextView addressSettingTxtView;

    private RelativeLayout layout_new_msg;
    private RelativeLayout tz_kcy_layout;
    private RelativeLayout tz_cyy_layout;
    TextView tz_kcy_txt;
    TextView tz_cyy_txt;

    private RelativeLayout center_setting_name_auth;
    private RelativeLayout layout_clear_cache;
    private ConfirmDialog clearCacheConfirm;

    TextView auth_label;
    TextView auth_icon;
    private TextView accountWriteOff;

    private TextView tv_account_exit;
    private TextView common_toplayout_left;
    /**
     * These ids tell responses apart in refreshUI, so they must differ from each other and from
     * the literal 32769 case handled there.
     */
    private final int REQ_ID_GET_RISK_INFO = 1000;
    private final int LOG_OUT_TASK_ID = 1002;
    private final int REQ_ID_SHOP_EDIT_AVATAR = 1003;
    private final int REQ_ID_UPLOAD_IMAGE = 1004;
    private static final String IS_AUTH = "auth";
    private Shop shop;
    private TextView center_setting_shop_key_result;
    private TextView center_setting_name_result;
    private TextView tv_self_intro;

    private final int ACTIVITY_REQUEST_CODE_AUTH_NAME = 100;

    private MoreDropDownView moreDropDownView = null;
    private RelativeLayout layout_insure_exchange = null;
    private TextView tv_account_safe = null;
    private TextView tv_credit_manage = null;
    private TextView tv_meng_dian = null;

    /**
     * Created during field initialization, so it exists before initConfirmView passes it to the
     * dialog in onCreate.
     */
    private ConfirmDialog$ConfirmCallback clearCacheCallback = new ClearCacheCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.icenter_settings_activity);
        // Both flags are reset to false each time this screen is created.
        GlobalSimpleDB.store(SettingActivity.this, "CHECK_SET_VIEW", false);
        GlobalSimpleDB.store(SettingActivity.this, "CHECK_SET_IDCARD", false);

        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
        common_toplayout_left.setOnClickListener(this);
        layout_new_msg = (RelativeLayout) findViewById(R.id.layout_new_msg);
        layout_new_msg.setOnClickListener(this);
        tz_kcy_layout = (RelativeLayout) findViewById(R.id.tz_kcy_layout);
        tz_kcy_layout.setOnClickListener(this);
        tz_cyy_layout = (RelativeLayout) findViewById(R.id.tz_cyy_layout);
        tz_cyy_layout.setOnClickListener(this);
        center_setting_name_auth = (RelativeLayout) findViewById(R.id.center_setting_name_auth);
        center_setting_name_auth.setOnClickListener(this);
        layout_clear_cache = (RelativeLayout) findViewById(R.id.layout_clear_cache);
        layout_clear_cache.setOnClickListener(this);
        tv_account_exit = (TextView) findViewById(R.id.tv_account_exit);
        accountWriteOff = (TextView) findViewById(R.id.account_write_off);
        tv_account_exit.setOnClickListener(this);
        accountWriteOff.setOnClickListener(this);
        tz_kcy_txt = (TextView) findViewById(R.id.tz_kcy_txt);
        tz_cyy_txt = (TextView) findViewById(R.id.tz_cyy_txt);

        auth_label = (TextView) findViewById(R.id.auth_label);
        auth_icon = (TextView) findViewById(R.id.auth_icon);

        // topLeft and topTitle are inherited from BaseActivity. common_toplayout_left is looked up
        // a second time here, so the same view gets both the click listener above and this
        // drawable.
        topLeft = (TextView) findViewById(R.id.common_toplayout_left);
        topTitle = (TextView) findViewById(R.id.common_toplayout_title);
        topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        topLeft.setCompoundDrawablePadding(5);

        topTitle.setText(getString(R.string.center_setting));
        center_setting_name_result = (TextView) findViewById(R.id.center_setting_name_result);
        center_setting_shop_key_result = (TextView) findViewById(R.id.center_setting_shop_key_result);
        tv_self_intro = (TextView) findViewById(R.id.center_setting_shop_self_intro_result);

        circleImageView = (CircleImageView) findViewById(R.id.setting_icon);
        iconSettingReLay = (RelativeLayout) findViewById(R.id.setting_icondd);
        nicknameSettingReLay = (RelativeLayout) findViewById(R.id.nickname_icondd);
        shopkeySettingReLay = (RelativeLayout) findViewById(R.id.shopid_icondd);
        introduceSettingReLay = (RelativeLayout) findViewById(R.id.introduce_icondd);
        addressSettingTxtView = (TextView) findViewById(R.id.address_icondd);

        iconSettingReLay.setOnClickListener(this);
        nicknameSettingReLay.setOnClickListener(this);
        shopkeySettingReLay.setOnClickListener(this);
        introduceSettingReLay.setOnClickListener(this);
        addressSettingTxtView.setOnClickListener(this);

        initHeader();
        initItems();

        // The risk-info response fills mInfo through refreshUI. The other load started at creation
        // is shopDetail.
        getRiskInfo();
        initConfirmView();

        shopDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCheckButtons();

        // Redraws from mInfo and shop each time the screen returns to the foreground.
        refreshData();
    }

    private void initHeader() {
        moreDropDownView = (MoreDropDownView) findViewById(R.id.normal_header_title_more_icon);
        moreDropDownView.setVisibility(View.VISIBLE);
        moreDropDownView.setOnItemClickListener(new MoreDropDownItemClickListener(this));
    }

    private void initItems() {
        layout_insure_exchange = (RelativeLayout) findViewById(R.id.layout_insure_exchange);
        layout_insure_exchange.setOnClickListener(new GuaranteeClickListener(this));

        tv_account_safe = (TextView) findViewById(R.id.tv_account_security);
        tv_account_safe.setOnClickListener(new AccountSecurityClickListener(this));

        tv_credit_manage = (TextView) findViewById(R.id.tv_credit_manage);
        tv_credit_manage.setOnClickListener(new BankCardClickListener(this));

        tv_meng_dian = (TextView) findViewById(R.id.tv_meng_dian);
        tv_meng_dian.setOnClickListener(new AboutUsClickListener(this));
    }

    private void initCheckButtons() {
        if (GlobalSimpleDB.getBoolean(SettingActivity.this, "CHECK_KCY_LAYOUT")) {
            tz_kcy_txt.setVisibility(View.GONE);
        } else {
            tz_kcy_txt.setVisibility(View.GONE);
        }

        if (GlobalSimpleDB.getBoolean(SettingActivity.this, "CHECK_CYY_LAYOUT")) {
            tz_cyy_txt.setVisibility(View.GONE);
        } else {
            tz_cyy_txt.setVisibility(View.GONE);
        }
    }

    private void initConfirmView() {
        clearCacheConfirm = new ConfirmDialog(SettingActivity.this, 1, clearCacheCallback);
        clearCacheConfirm.setText(getString(R.string.center_store_cache),
                                  getString(R.string.center_cache_sure),
                                  getString(R.string.center_cache_cancel));
    }

    /**
     * 清理缓存的操作
     */
    final void clearCacheAction() {
        // Empties every message table and the search history, then clears both image-loader caches
        // and all WebView cookies.
        new VShopMessageOperation().clearTable();
        new VShopMessageItemOperation().clearTable();
        new CashMessageOperation().clearTable();
        new CashMessageContentOperation().clearTable();
        new CashMessageImgOperation().clearTable();
        new GoodsMessageOperation().clearTable();
        new GoodsMessageContentOperation().clearTable();
        new GoodsMessageImgOperation().clearTable();
        new OrderMessageOperation().clearTable();
        new OrderMessageContentOperation().clearTable();
        new OrderMessageImgOperation().clearTable();
        new CollegeMessageOperation().clearTable();
        new CollegeMessageItemOperation().clearTable();
        // Skipped when the image loader has not been initialized, since its cache calls require a
        // configuration.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
        new SearchHistoryOperation().clearTable();
        // removeAllCookies(ValueCallback) exists from API 21, and older versions use the
        // deprecated removeAllCookie. The null callback means completion is not observed.
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().removeAllCookie();
        } else {
            CookieManager.getInstance().removeAllCookies(null);
        }
        // These values are only logged. Clearing the cache does not reset them, whereas
        // logOutRelease resets the two flags.
        L.d("is_location_over:" + GlobalSimpleDB.getBooleanFalse(SettingActivity.this, "is_location_over"));
        L.d("is_location_send_over:" + GlobalSimpleDB.getBooleanFalse(SettingActivity.this, "is_location_send_over"));
        L.d("latitude:" + GlobalSimpleDB.getString(SettingActivity.this, "latitude"));
        L.d("longitude:" + GlobalSimpleDB.getString(SettingActivity.this, "longitude"));
        D.show(this, getResources().getString(R.string.center_setting_cache_clear));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed here fall to default and do nothing, including the rows that initItems
        // gives their own listeners.
        switch (v.getId()) {
            case R.id.common_toplayout_left:
                finish();
                break;
            case R.id.layout_new_msg:
                startActivity(new Intent(this, NewMsgNotifyActivity.class));
                break;
            case R.id.tz_kcy_layout:
                // The flag is reset before the editor opens; initCheckButtons reads it on the next
                // resume.
                GlobalSimpleDB.store(SettingActivity.this, "CHECK_KCY_LAYOUT", false);
                KcySettingEditActivity.startActivity(SettingActivity.this, "kcy");
                break;
            case R.id.tz_cyy_layout:
                GlobalSimpleDB.store(SettingActivity.this, "CHECK_CYY_LAYOUT", false);
                CyySettingActivity.startActivity(SettingActivity.this);
                break;
            case R.id.center_setting_name_auth:
                // mInfo stays null until the risk-info response or the verification result
                // provides it. Unverified users go to NameAuthActivity for a result, and verified
                // ones see their stored details.
                if (mInfo == null) {
                    Intent intent = new Intent(SettingActivity.this, NameAuthActivity.class);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE_AUTH_NAME);
                } else {
                    NameAuthedActivity.startActivity(SettingActivity.this, mInfo);
                }
                break;
            case R.id.layout_clear_cache:
                clearCacheConfirm.show();
                break;
            case R.id.tv_account_exit:
                // The button press is passed to logoutListener; no logout request is sent from
                // this case.
                D.show(this, getString(R.string.tip), getString(R.string.center_setting_exit_account_msg),
                        getString(R.string.center_private_value_ensure), getString(R.string.center_cache_cancel),
                        logoutListener);
                break;
            case R.id.account_write_off:
                writeOffConfim();
                break;
            case R.id.setting_icondd:
                headimgSetting();
                break;
            case R.id.nickname_icondd:
                nicknameSetting();
                break;
            case R.id.shopid_icondd:
                shopKeySetting();
                break;
            case R.id.introduce_icondd:
                introSetting();
                break;
            case R.id.address_icondd:
                gotiReceiveAddr();
                break;
            default:
                break;

        }
    }

    private void writeOffConfim() {
        String[] texts = new String[] {
            "提示", "是否注销账号？", "取消", "确认"
        };

        // texts[2] and texts[3] are passed as the two button labels, and WriteOffDialogListener
        // decides what each press does.
        D.show(SettingActivity.this, texts[0], texts[1], texts[2], texts[3], new WriteOffDialogListener(this));
    }

    /**
     * 提交注销账号的请求
     */
    final void writeOff() {
        // The interceptor is installed on the shared HttpUtil instance before the post, so this
        // request passes through it.
        HttpUtil.getInstance().setHttpInterceptor(new WriteOffHttpInterceptor(this));
        WriteOffUserParam param = new WriteOffUserParam();
        // With no user loaded, the parameter is posted with phone and wid unset.
        if (null != globalHolder && null != globalHolder.getUser()) {
            param.setPhone(globalHolder.getUser().mobile);
            param.setWid(globalHolder.getUser().wid);
        }
        HttpUtil.getInstance().post("http://salescases.example/mengDian/insertUser", WJSON.toJSONString(param),
                new WriteOffResponseHandler(this));
    }

    private Drawable getDrawableByResId(int id) {

        Drawable mDrawable = null;
        // getDrawable(int, Theme) exists from API 21; the one-argument form is deprecated there.
        if (Build.VERSION.SDK_INT < 21) {
            mDrawable = getResources().getDrawable(id);
        } else {
            mDrawable = getResources().getDrawable(id, null);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size. A drawable without bounds would not show.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        return mDrawable;
    }

    private void nicknameSetting() {
        Intent intent = new Intent(SettingActivity.this, NicknameActivity.class);
        startActivity(intent);

    }

    private void shopKeySetting() {
        Shop shop = VkerApplication.getInstance().getShop();
        // The key screen opens only while no key is set. Once a key exists, tapping the row does
        // nothing.
        if (shop != null && Util.isEmpty(shop.getShop_key())) {
            Intent intent = new Intent(SettingActivity.this, ShopKeyActivity.class);
            startActivity(intent);
        }

    }

    private void introSetting() {
        Intent intent = new Intent(SettingActivity.this, SelfIntroduceActivity.class);
        startActivity(intent);
    }

    private void gotiReceiveAddr() {
        AddressManagerActivity.startActivity(this);
    }

    private DialogInterface.OnClickListener logoutListener = new LogoutClickListener(this);

    IdCardInfo mInfo;

    private void getRiskInfo() {
        UserRestUsage.getRiskInfo(REQ_ID_GET_RISK_INFO, getIdentification(), this);
    }

    /**
     * 退出登录请求的响应回调
     */
    private IJsonHttpResponseHandler logoutResp = new LogoutResponseHandler(this);

    /**
     * 退出登录的请求任务
     */
    final void requestLogOut() {
        // The progress dialog stays until the LOG_OUT_TASK_ID response reaches refreshUI.
        showProgressDialog();
        execuTask(new LogOutTask(LOG_OUT_TASK_ID));
    }

    /**
     * 退出登录的操作
     */
    void logOutRelease() {
        // Session state is released first: holders, the cached shop and login, location flags, the
        // chat login and its cache, notifications, badge counts broadcast as 0, three background
        // services and any Sina Weibo authorization.
        clearCookie();
        OtherHolder.getHolder().setResp(null);
        OtherHolder.getHolder().setBnResp(null);
        OtherHolder.getHolder().setActivityResp(null);
        GlobalHolder.getHolder().SingOut();
        VkerApplication.getInstance().setShop(null);
        VkerApplication.getInstance().setLogin(null);
        GlobalSimpleDB.store(SettingActivity.this, "is_location_over", false);
        GlobalSimpleDB.store(SettingActivity.this, "is_location_send_over", false);
        Easemob.getInstance().logout();
        EasemobHolder.getInstance().clear();
        NotificationUtil.cancelAll(this);
        MessageReceiverUtil.sendShopCartCountReceiver(this, 0);
        MessageReceiverUtil.sendUnReadCumCountReceiver(this, 0);
        MessageReceiverUtil.sendUnReadNewFriendCountReceiver(this, 0);
        stopService(new Intent(SettingActivity.this, EaseService.class));
        stopService(new Intent(SettingActivity.this, ContactsSyncService.class));
        stopService(new Intent(SettingActivity.this, ActiveAlarmService.class));
        logoutSinaWeibo();
        VkerApplication.getInstance().clearCacheChatMap();
        // Navigation comes after the release, so the cached shop and login are already null when
        // the main activity is shown.
        VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
        PopActivityManager.getInstance().logoutRelease();

    }

    private void logoutSinaWeibo() {
        // The SDK is initialized before the platform object is built, and removeAccount runs only
        // when a valid authorization exists.
        ShareSDK.initSDK(this);
        SinaWeibo sinaWeibo = new SinaWeibo(this);
        if (sinaWeibo.isAuthValid()) {
            sinaWeibo.removeAccount(true);
        }
    }

    @Override
    public void refreshUI(int reqID, MSG msg) {
        super.refreshUI(reqID, msg);
        // Each case breaks out of the switch, so refreshData runs after every response, including
        // ids not listed here.
        switch (reqID) {
            case REQ_ID_GET_RISK_INFO:
                if (msg.getIsSuccess()) {
                    // On failure mInfo keeps its previous value, and the verification row is left
                    // unchanged.
                    mInfo = (IdCardInfo) msg.getObj();
                }
                break;
            case 32769:
                if (msg.getIsSuccess()) {
                    shop = (Shop) msg.getObj();
                }
                break;
            case LOG_OUT_TASK_ID:
                // logOutRelease runs whether or not the task reports success.
                dismissProgressDialog();
                logOutRelease();
                break;

            case REQ_ID_SHOP_EDIT_AVATAR:
                if (msg.getIsSuccess()) {
                    if (VkerApplication.getInstance().getShop() != null) {
                        // mAvatar was set by the upload branch before this edit request was sent.
                        VkerApplication.getInstance().getShop().setAvatar(mAvatar);
                    }
                } else {
                    D.showError(this, "修改失败，请重试");
                }

                break;

            case REQ_ID_UPLOAD_IMAGE:
                dismissProgressDialog();
                if (msg.getIsSuccess()) {
                    List<String> imgPathList = (List<String>) msg.getObj();
                    // A successful upload that returns no paths is treated as a failure.
                    if (imgPathList == null || imgPathList.size() <= 0) {
                        D.showError(this, "修改失败，请重试");
                    } else {
                        // Only the first returned path becomes the avatar; if two paths come back,
                        // the second is ignored.
                        mAvatar = imgPathList.get(0).toString();
                        // Unlike the request in SelfIntroduceActivity, this edit request carries
                        // only the avatar and no shop id.
                        Shop shop = new Shop();
                        shop.setAvatar(mAvatar);
                        ShopRestUsage.edit(REQ_ID_SHOP_EDIT_AVATAR, getIdentification(), SettingActivity.this, shop);
                    }
                    break;

                } else {
                    D.showError(this, "修改失败，请重试");
                }
                break;
        }
        refreshData();
    }

    private String mAvatar;

    private DialogInterface.OnClickListener headimgListener = new AvatarPickDialogListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that are not RESULT_OK are ignored for all request codes.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE_AUTH_NAME:
                    // Reads the IdCardInfo extra from the result intent; refreshData then marks
                    // the row as verified.
                    mInfo = (IdCardInfo) intent.getSerializableExtra("IdCardInfo");
                    refreshData();
                    break;
                case 5001:
                    // Code 5001 crops the image at ImageUtils.imageUriFromCamera, and 5002 crops
                    // the content Uri returned in the intent.
                    if (ImageUtils.imageUriFromCamera != null) {
                        ImageUtils.cropImage(SettingActivity.this, ImageUtils.imageUriFromCamera);
                    }
                    break;
                case 5002:
                    if (intent != null && intent.getData() != null)
                        ImageUtils.cropImage(SettingActivity.this, intent.getData());
                    break;
                case 5003:
                    if (ImageUtils.cropImageUri != null) {
                        String path = ImageUtils.cropImageUri.getPath().toString();
                        L.d(path);
                        if (!Util.isEmpty(path)) {
                            // The non-cancelable progress dialog is dismissed in the
                            // REQ_ID_UPLOAD_IMAGE branch of refreshUI.
                            showProgressDialogNoCancelable();
                            File file = new File(path);
                            // The timer is built once with this file and path and runs 10000 ms
                            // with a 1000 ms tick. Later crops cancel and restart that same
                            // instance.
                            if (countDownTimerUtil == null) {
                                countDownTimerUtil = new AvatarUploadTimer(
                                    SettingActivity.this, 10000L, 1000L, file, path);
                            } else {
                                countDownTimerUtil.cancel();
                            }
                            countDownTimerUtil.start();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    CountDownTimerUtil countDownTimerUtil;

    private void refreshData() {
        // Nothing is reset when mInfo or shop is null, so the views keep their earlier content.
        if (mInfo != null) {
            auth_label.setText(R.string.center_setting_authed);
            Drawable leftDrawable = getDrawableByResId(R.drawable.icon_auth_right_selected);
            auth_icon.setCompoundDrawables(leftDrawable, null, getDrawableByResId(R.drawable.icon_item_indicate), null);
        }
        if (shop != null) {
            String key = "";
            // An empty key shows the settings prompt and keeps the row's drawables; a set key
            // shows the key and removes them.
            if (Util.isEmpty(shop.getShop_key())) {
                key = "" + getResources().getString(R.string.center_setting_goto_settings);
            } else {

                key = "" + shop.getShop_key();
                center_setting_shop_key_result.setCompoundDrawables(null, null, null, null);
            }

            // The avatar loads only when a URL is present; otherwise the image view keeps what it
            // had.
            if (!Util.isEmpty(shop.getAvatar())) {

                ImageLoaderUtil.display(SettingActivity.this, shop.getAvatar(), circleImageView);
            }

            center_setting_name_result.setText(shop.getNickname());
            center_setting_shop_key_result.setText(key);

            tv_self_intro.setText(shop.getPersonal_desc());

        }

    }

    private void headimgSetting() {

        String[] texts = new String[] {
            getString(R.string.tip_camera), getString(R.string.tip_photo), getString(R.string.center_cache_cancel)
        };
        // headimgListener receives the choice among camera, photo and cancel, which starts the
        // avatar flow completed in onActivityResult.
        D.show(this, getString(R.string.center_setting_headimg), texts, headimgListener);
    }


}
