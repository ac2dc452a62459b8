package com.hs.yjseller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.CheckVersionObject;
import com.hs.yjseller.entities.GetTotalMessageObject;
import com.hs.yjseller.entities.ShopDetailObject;
import com.hs.yjseller.entities.ShopEditObject;
import com.hs.yjseller.holders.ShopSettingHolder;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.ConsignmentFragment;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.IFragmentTabHost;
import com.hs.yjseller.xgpush.IXGPushMessageReceiver;
import com.hs.yjseller.xgpush.XgPushCallback;

import org.json.JSONObject;

/**
 * Home screen with a bottom tab bar. The bar can slide away, and back brings it back.
 */
@Deprecated
public class VkerHomeActivity extends BaseActivity implements
        TabHost.OnTabChangeListener {

    IFragmentTabHost tabHost;
    BadgeView badgeView;
    private BadgeView badgeViewDiscover;
    RelativeLayout tabRelay;
    private boolean isNotice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no shop the activity finishes at once. finish() only ends this method, and a
        // subclass's onCreate goes on after super.onCreate returns.
        if (Util.isEmpty(user.shop_id)) {
            ToastUtil.show(this, "账号异常，请重新登录。");
            finish();
            return;
        }
        // The shop_id check repeats the one above. The detail request also needs both wid and
        // token.
        if (!Util.isEmpty(user.wid) && !Util.isEmpty(user.token)
                && !Util.isEmpty(user.shop_id)) {
            ShopDetailObject obj = new ShopDetailObject();
            obj.setWid(user.wid);
            obj.set_wid_(user.wid);
            obj.set_token_(user.token);
            ShopRestUsage.detail(this, obj, iJsonHttpResponseHandler);
        }
    }

    private void initTabView() {
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // setShowDividers exists only from API 11.
        if (android.os.Build.VERSION.SDK_INT > 10) {
            tabHost.getTabWidget().setShowDividers(
                    LinearLayout.SHOW_DIVIDER_NONE);
        }

        HomeTab[] tabs = HomeTab.values();
        int size = tabs.length;
        for (int i = 0; i < size; i++) {
            HomeTab tab = tabs[i];
            // The tab tag is the tab's top label string.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab.getTop_label()));
            View tabIndicator = inflateView(R.layout.vker_tab_indicator);
            ImageView icon = (ImageView) tabIndicator
                    .findViewById(R.id.imageview);
            TextView title = (TextView) tabIndicator.findViewById(R.id.title);
            if (tab.equals(HomeTab.ADD_BUTTON)) {
                icon.setImageResource(tab.getIcon());
                title.setVisibility(View.GONE);
                tabSpec.setIndicator(tabIndicator);
                // The real content comes from the fragment; tabs only need a placeholder view
                tabSpec.setContent(new TabHost.TabContentFactory() {
                    @Override
                    public View createTabContent(String tag) {
                        View v = new View(VkerHomeActivity.this);
                        v.setMinimumWidth(0);
                        v.setMinimumHeight(0);
                        return v;
                    }
                });
                // ADD_BUTTON is added with no fragment class, so it shows only an icon.
                tabHost.addTab(tabSpec, null, null);
            } else {
                icon.setImageResource(tab.getIcon());
                title.setText(getString(tab.getTab_label()));
                title.setVisibility(View.VISIBLE);
                tabSpec.setIndicator(tabIndicator);
                tabSpec.setContent(new TabHost.TabContentFactory() {
                    @Override
                    public View createTabContent(String tag) {
                        View v = new View(VkerHomeActivity.this);
                        v.setMinimumWidth(0);
                        v.setMinimumHeight(0);
                        return v;
                    }
                });
                tabHost.addTab(tabSpec, tab.getFragment(), null);
            }
            // badgeView is set only here. The message receiver uses it, so HomeTab must contain
            // MESSAGE.
            if (tab.equals(HomeTab.MESSAGE)) {
                View bvView = tabIndicator.findViewById(R.id.imageviewlayout);
                badgeView = new BadgeView(this, bvView);
                badgeView.setBadgePosition(2);
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badgeView.setBackgroundResource(R.drawable.vker_tab_unread_icon);
                badgeView.setGravity(Gravity.CENTER);
            }
            if (tab.equals(HomeTab.DISCOVER)) {
                View bvView = tabIndicator.findViewById(R.id.imageviewlayout);
                badgeViewDiscover = new BadgeView(this, bvView);
                badgeViewDiscover.setBadgePosition(2);
                badgeViewDiscover
                        .setBackgroundResource(R.drawable.vker_tab_unread_icon);
                badgeViewDiscover.setText("5");
                badgeViewDiscover.setGravity(Gravity.CENTER);
            }
        }
        // The listener is attached after this, so selecting the first tab does not call
        // onTabChanged.
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(this);
    }

    /**
     * Allows only one bar animation at a time. Each animation clears this in onAnimationEnd.
     */
    boolean isAniming = false;

    public void showBottomTabAnim() {
        if (isAniming) {
            return;
        }
        // Any nonzero bottom margin starts the slide-in. It always starts from minus the bar's
        // height, not from the current margin.
        if (((RelativeLayout.LayoutParams) tabRelay.getLayoutParams()).bottomMargin != 0) {
            isAniming = true;
            // With a measured height of 120 px, the margin goes from -120 to 0 over 300 ms. Before
            // layout the height is 0, and the animation does not move the bar.
            com.nineoldandroids.animation.ValueAnimator anim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{-tabRelay.getMeasuredHeight(), 0});
            anim.setDuration(300L);
            anim.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
                    int v = ((Integer) animator.getAnimatedValue()).intValue();

                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) tabRelay
                            .getLayoutParams();
                    rlp.bottomMargin = v;
                    tabRelay.setLayoutParams(rlp);
                }
            });
            anim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    ((IFragmentTabHost) tabHost).setDragTabShow(false);
                    super.onAnimationEnd(animation);
                    isAniming = false;
                };
            });
            anim.start();
        }
    }

    public void hiddenBottomTabAnim() {
        if (isAniming) {
            return;
        }
        // A negative bottom margin counts as hidden. The bar slides down by its own height.
        if (!isHiddenTabRelay()) {
            isAniming = true;
            com.nineoldandroids.animation.ValueAnimator anim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{0, -tabRelay.getMeasuredHeight()});
            anim.setDuration(300L);
            anim.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
                    int v = ((Integer) animator.getAnimatedValue()).intValue();

                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) tabRelay
                            .getLayoutParams();
                    rlp.bottomMargin = v;
                    tabRelay.setLayoutParams(rlp);
                }
            });
            anim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    ((IFragmentTabHost) tabHost).setDragTabShow(true);
                    isAniming = false;
                };
            });
            anim.start();
        }
    }

    private boolean isHiddenTabRelay() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) tabRelay.getLayoutParams();
        // The bar is hidden only by a negative bottom margin, as set by hiddenBottomTabAnim.
        boolean isHidden = rlp.bottomMargin < 0;
        return isHidden;
    }

    void initView() {
        // Tabs need view fields, so this must run after they are assigned.
        ImageLoaderUtil.init(this);
        initTabView();
        checkVersionBase();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first restores a hidden tab bar. Otherwise the task goes to the background and
            // the activity stays alive.
            if (isHiddenTabRelay()) {
                showBottomTabAnim();
            } else {
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static state outlives the activity, so it is reset here.
        ConsignmentFragment.MENU_FOUND_INDEX = -1;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
        VkerApplication_.getInstance();
        VkerApplication.clear();
        TaskManager.getInstance().destroy();
    }

    private BroadcastReceiver tab_message_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Counts arrive only through this broadcast. A count above 0 shows the badge, and 0 or
            // less hides it.
            if (intent.getAction().equals("com.wellatra.vker.TABHOST_MESSAGE_COUNT_UPDATE")) {
                if (bundle.getInt("COUNT") > 0) {
                    badgeView.setText(bundle.getInt("COUNT") + "");
                    badgeView.show();
                } else {
                    badgeView.hide();
                }
            }
            L.d("intent.getAction()" + intent.getAction());
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so both calls must stay in matching callbacks.
        unregisterReceiver(tab_message_receiver);
        IXGPushMessageReceiver.callbacks.remove(xgPushCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(
                "com.wellatra.vker.TABHOST_MESSAGE_COUNT_UPDATE");
        registerReceiver(tab_message_receiver, intentFilter);
        // Every push message triggers a fresh count request while the activity is in the
        // foreground.
        IXGPushMessageReceiver.callbacks.add(xgPushCallback);
        // Counts and location are refreshed on every resume, not just on first start.
        updateCount();
        upload_location();
    }

    final void updateCount() {
        GetTotalMessageObject obj = new GetTotalMessageObject();
        obj.setShop_id(user.shop_id);
        MessageRestUsage.totalMessage(this, obj, refresh_iJsonHttpResponseHandler);
    }

    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
            false) {

        @Override
        public void onResponseSuccess(JSONObject _response) {
            L.d("GetTotalMessageObject:" + _response.toString());
            int total = BaseRestUsage.parseUpdateCount(_response);
            L.d("CURRENT_MESS_SIZE:" + total);
            // The count is broadcast, not set on the badge directly. It reaches the badge only
            // while the receiver is registered.
            Intent intent = new Intent("com.wellatra.vker.TABHOST_MESSAGE_COUNT_UPDATE");
            intent.putExtra("COUNT", total);
            sendBroadcast(intent);
        }

        @Override
        public void onResponseFailure(String _url, String _rtnCode,
                                      String _msg, int statusCode) {
            // On failure the badge keeps its previous state.
            L.d(_rtnCode + " " + _msg);
        }
    };


    private XgPushCallback xgPushCallback = new XgPushCallback() {

        @Override
        public void receiver(String jsonstr, String type) {
            L.d("jsonstr:" + jsonstr);
            L.d("type:" + type);
            updateCount();
        }

    };

    private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
            false) {

        @Override
        public void onResponseSuccess(JSONObject _response) {
            L.d("ShopDetailObject:" + _response.toString());
        }

    };


    /**
     * Shared by both update dialogs. The last parsed update sets this value, and clicks read it
     * when they happen.
     */
    String download_url = "";

    final void update_must(JSONObject obj) {
        String msg = BaseRestUsage.parseUpdate_message(obj);
        String desc = BaseRestUsage.parseUpdate_desc(obj);
        download_url = BaseRestUsage.parseUpdate_Url(obj);
        D.show(this, msg, desc, getString(R.string.update_immediately), getString(R.string.update_later),
                update_must_onClickListener);
    }


    final void update_normal(JSONObject obj) {
        String msg = BaseRestUsage.parseUpdate_message(obj);
        String desc = BaseRestUsage.parseUpdate_desc(obj);
        download_url = BaseRestUsage.parseUpdate_Url(obj);
        L.d("msg:" + msg + "\n desc:" + desc + "\n url:" + download_url);
        D.show(this, msg, desc, getString(R.string.update_now), "稍后再说",
                update_normal_onClickListener);
    }

    private DialogInterface.OnClickListener update_normal_onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button acts, so any other choice just closes the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                String pack = "com.android.browser";
                String classname = "com.android.browser.BrowserActivity";
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse(download_url));
                intent.setClassName(pack, classname);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    intent.setComponent(null);
                }
                startActivity(intent);
            }
        }
    };

    private DialogInterface.OnClickListener update_must_onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                String pack = "com.android.browser";
                String classname = "com.android.browser.BrowserActivity";
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse(download_url));
                intent.setClassName(pack, classname);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    intent.setComponent(null);
                }
                startActivity(intent);
            } else {
                finish();
            }
        }
    };

    private void upload_location() {
        L.d("【发送 地址】");
        L.d("is_location_over:"
                + GlobalSimpleDB.getBooleanFalse(this,
                "is_location_over"));
        L.d("is_location_send_over:"
                + GlobalSimpleDB.getBooleanFalse(this,
                "is_location_send_over"));
        L.d("latitude:"
                + GlobalSimpleDB.getString(this,
                "latitude"));
        L.d("longitude:"
                + GlobalSimpleDB.getString(this,
                "longitude"));
        // Sends only when a location was obtained and not yet sent. The flag becomes true only on
        // success, so a failed send is tried again on the next resume.
        if (GlobalSimpleDB
                .getBooleanFalse(this, "is_location_over")
                &&
                !GlobalSimpleDB.getBooleanFalse(this,
                        "is_location_send_over")) {
            ShopEditObject obj = ShopSettingHolder.getHolder()
                    .getNewShopEditObject();
            String latitude = GlobalSimpleDB
                    .getString(this, "latitude");
            String longitude = GlobalSimpleDB
                    .getString(this, "longitude");
            L.d("latitude -> " + latitude);
            L.d("longitude -> " + longitude);
            obj.setLatitude(latitude);
            obj.setLongitude(longitude);
            ShopRestUsage.edit(this, obj, location_iJsonHttpResponseHandler);
            L.d("【开始 发送 地址】");
        }
    }

    private IJsonHttpResponseHandler location_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
            false) {

        @Override
        public void onResponseSuccess(JSONObject _response) {
            GlobalSimpleDB.putBoolean(VkerHomeActivity.this,
                    "is_location_send_over", true);
            L.d("【地址 发送成功】");
        }

    };

    @Override
    public void onTabChanged(String arg0) {
        L.d("VKer Home Activity -> onTabChanged -> tabId->" + arg0);
        L.d("VKer Home Activity -> onTabChanged -> tabHost.getCurrentTabTag()->" + tabHost.getCurrentTabTag());

        int column_count = tabHost.getTabWidget().getTabCount();
        // Tapping ADD_BUTTON leaves the highlight on the tab that was already selected.
        if (tabHost.getCurrentTabTag() != null && tabHost.getCurrentTabTag().equals(getResources().getString(HomeTab.ADD_BUTTON.getTab_label()))) {
            L.d("ADD_BUTTON");
        } else {
            for (int i = 0; i < column_count; i++) {
                // Each tab view comes from vker_tab_indicator, which holds both imageview and
                // title.
                View v = tabHost.getTabWidget().getChildAt(i);
                if (i == tabHost.getCurrentTab()) {
                    v.findViewById(R.id.imageview).setSelected(true);
                    TextView tv = (TextView) v.findViewById(R.id.title);
                    tv.setSelected(true);
                } else {
                    v.findViewById(R.id.imageview).setSelected(false);
                    TextView tv = (TextView) v.findViewById(R.id.title);
                    tv.setSelected(false);
                }
            }
        }
    }


    /**
     * Runs from initView, so it runs each time the views are bound.
     */
    protected void checkVersionBase() {
        L.d("检测版本更新 start");
        String channel_string = UMEvent.getChannelString(this);
        L.d("渠道标识：" + channel_string);
        CheckVersionObject object = new CheckVersionObject();
        object.setAppId(Util.getSystemType());
        object.setChannel(channel_string);
        object.set_version_(Util.getVersionName(this));
        AppRestUsage.checkVersion(this, object,
                UpdatejsonHttpResponseHandler);
    }

    private com.loopj.android.http.JsonHttpResponseHandler UpdatejsonHttpResponseHandler = new com.loopj.android.http.JsonHttpResponseHandler() {

        @Override
        public void onSuccess(JSONObject response) {
            int ver = BaseRestUsage.parseUpdate_ver(response);
            L.d(response.toString());
            // 0 means no update, 1 an optional one, 2 a forced one. Other values are ignored.
            if (ver == 0) {
                return;
            }
            if (ver == 1) {
                update_normal(response);
                return;
            }
            if (ver == 2) {
                update_must(response);
            }

        }

        @Override
        public void onFailure(Throwable ex, String error) {
            L.d(error + "");
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

    };



}
