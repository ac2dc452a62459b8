/*
 * Runs the launch screen and chains its startup requests. onCreate records the channel and any
 * launch URI, starts two background services and requests the bottom navigation config. refreshUI
 * saves that config, or built-in defaults, and only then checks the app version. The version reply
 * drives UpdateUtil, with this activity as all four callbacks. exePosMust exits the app, while the
 * other callbacks, or a reply with no version at all, start the SplashTimer.
 */
package com.hs.yjseller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.ContactsSyncService;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.CheckVersionObject;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.AppVersion;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.service.ActiveAlarmService;
import com.hs.yjseller.utils.ChannelUtil;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.UpdateUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends BaseActivity implements UpdateUtil.IPosMust, UpdateUtil.IPosNormal,
        UpdateUtil.IRespCD0, UpdateUtil.iRespCDDef
{
    /**
     * Task ids tell the two network replies apart in refreshUI.
     */
    private final int REQUEST_BOTTOM_DATA_TASK_ID = 1001;
    private final int REQ_ID_CHECK_VERSION = 1000;
    String uriString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 设置渠道
        ChannelUtil.setChannel(this);
        // A link (mdapp://...) that starts the app is kept for the main screen, which opens it.
        if (getIntent().getData() != null) {
            application.setUriStr(getIntent().getDataString());
        }
        // Read back from the application, so a URI stored earlier is kept even when this intent
        // carries none.
        uriString = application.getUriStr();
        VkerApplication.getInstance().setStartUp(1);

        FileHelper.create_default_file();
        startService(new Intent(this, ContactsSyncService.class));
        startService(new Intent(this, ActiveAlarmService.class));

        setContentView(R.layout.firstlayout);

        // Its reply arrives in refreshUI, which triggers the version check; nothing else in
        // onCreate waits for it.
        MarketingRestUsage.getHomeBottomNav(REQUEST_BOTTOM_DATA_TASK_ID, getIdentification(), this);

        // initialize share sdk
        VkerApplication.getInstance().initShareSDK(getApplicationContext());

        pushChannelInfo("activate");
    }

    private void startTimer()
    {
        // Each call builds and starts a new timer bound to this activity.
        SplashTimer timer = new SplashTimer(this);
        timer.start();
    }

    protected void checkVersionBase()
    {
        String channel = ChannelUtil.getChannel(this);
        // 请求网络接口
        CheckVersionObject obj = new CheckVersionObject();
        // The request carries the system type, the channel set in onCreate and the installed
        // version name.
        obj.setAppId(Util.getSystemType());
        obj.setChannel(channel);
        obj.set_version_(Util.getVersionName(this));
        AppRestUsage.checkVersion(REQ_ID_CHECK_VERSION, getIdentification(), this, obj);
    }

    Handler handler = new FirstActivityHandler(this);

    @Override
    public void refreshUI(int taskId, MSG msg)
    {
        super.refreshUI(taskId, msg);
        switch (taskId)
        {
            case REQUEST_BOTTOM_DATA_TASK_ID:
                HomeBottomNav bottomNavs = null;
                // Failure, an empty body or an empty nav list all fall back to the built-in five
                // tabs, so a config is always saved.
                if (msg.getIsSuccess())
                {
                    if (msg.isNull())
                    {
                        bottomNavs = getDefaultBottomNav();
                    }
                    else
                    {
                        bottomNavs = (HomeBottomNav) msg.getObj();
                        if (bottomNavs.getNavList() == null || bottomNavs.getNavList().size() <= 0)
                        {
                            bottomNavs = getDefaultBottomNav();
                        }
                    }
                }
                else
                {
                    bottomNavs = getDefaultBottomNav();
                }
                GlobalSimpleDB.saveHomeBottomNavData(this, bottomNavs);
                // The version check starts only after the nav config is saved, whatever the nav
                // request's outcome.
                checkVersionBase();
                break;
            case REQ_ID_CHECK_VERSION:
                // A parsed body marks the reply as code "0". Otherwise the version comes from the
                // error body with the server's code kept, and UpdateUtil decides from that code.
                AppVersion version = (AppVersion) msg.getObj();
                if (version == null)
                {
                    version = (AppVersion) msg.getErrorResponseObj();
                }
                else
                {
                    msg.setCode("0");
                }
                if (version != null)
                {
                    // The uuid from the reply is stored on the application before UpdateUtil runs.
                    VkerApplication.getInstance().setServiceUUID(version.getUuid());
                    UpdateUtil util = new UpdateUtil(FirstActivity.this, version, msg.getCode());
                    util.iRespCDDef = this;
                    util.iRespCD0 = this;
                    util.iPosNormal = this;
                    util.iPosMust = this;
                    util.check();
                }
                else
                {
                    // No version in either body skips the update flow and goes straight to the
                    // timer.
                    startTimer();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A null token removes every pending callback and message, so none reaches this destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private HomeBottomNav getDefaultBottomNav()
    {
        // Parallel arrays indexed together; each must hold five entries to match the loop bound.
        String[] tabContains = {"BuyerHome", "CategoryBrandHome", "Optimization", "Message", "My"};
        String[] titles = {"首页", "分类", "优选", "消息", "我的"};
        String[] textColors = {"#767676", "#767676", "#767676", "#767676", "#767676"};
        String[] textFocusColors = {"#F95538", "#F95538", "#F95538", "#F95538", "#F95538"};
        String[] unSelectIconUrls = {"drawable://" + R.drawable.drawable_btn_bottom_store_n,
                "drawable://" + R.drawable.drawable_btn_bottom_kind_n,
                "drawable://" + R.drawable.drawable_btn_bottom_recommend_n,
                "drawable://" + R.drawable.drawable_btn_bottom_chat_n,
                "drawable://" + R.drawable.drawable_btn_bottom_me_n};
        String[] selectIconUrls = {"drawable://" + R.drawable.drawable_btn_bottom_store_s,
                "drawable://" + R.drawable.drawable_btn_bottom_kind_s,
                "drawable://" + R.drawable.drawable_btn_bottom_recommend_s,
                "drawable://" + R.drawable.drawable_btn_bottom_chat_s,
                "drawable://" + R.drawable.drawable_btn_bottom_me_s};
        String[] priority = {"0", "0", "0", "0", "0"};
        // Only the fourth tab, Message, has log "1".
        String[] logs = {"0", "0", "0", "1", "0"};
        HomeBottomNav result = new HomeBottomNav();
        List<HomeBottomNav> navList = new ArrayList<HomeBottomNav>();
        result.setNavList(navList);
        for (int i = 0; i < 5; i++)
        {
            HomeBottomNav home = new HomeBottomNav();
            home.setTabContain(tabContains[i]);
            home.setTitle(titles[i]);
            home.setFontColor(textColors[i]);
            home.setFocusFontColor(textFocusColors[i]);
            home.setTitleIconUrl(unSelectIconUrls[i].trim());
            home.setFocusTitleIconUrl(selectIconUrls[i].trim());
            home.setPriority(priority[i]);
            home.setLog(logs[i]);
            navList.add(home);
        }
        return result;
    }

    @Override
    public void exePosMust(String pri)
    {
        // This callback exits the application rather than continuing to the timer.
        application.exit();
    }

    @Override
    public void exePosNormal(String pri)
    {
        startTimer();
    }

    @Override
    public void execute0()
    {
        startTimer();
    }

    @Override
    public void executeDef()
    {
        startTimer();
    }
}
