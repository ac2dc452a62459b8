/*
 * Holds the app-wide settings selected by an environment name: the API, community, help,
 * statistics and push-statistics endpoints, a host suffix, and debug switches. setEnvironment
 * fills these fields as a set. It also configures analytics debug mode, logging, push credentials,
 * the Easemob client and, in development, StrictMode. Until it or a setter runs, the URL getters
 * return null. Callers reach the one shared instance through getInstance, and the plain setters
 * can then override individual values. The WeChat Pay app id alone is loaded lazily from manifest
 * meta-data.
 */
package com.hs.yjseller.config;

import android.content.Context;
import android.os.StrictMode;

import com.umeng.analytics.MobclickAgent;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.tencent.android.tpush.XGPushConfig;

public class AppConfig {

    /**
     * Fixed endpoints per environment, which setEnvironment copies into the instance fields.
     * Pre-release mixes its own API and H5 hosts with the development help and push-statistics
     * hosts.
     */
    private static final String DEV_BASE_URL = "http://api.dev.seller.example";
    private static final String DEV_COMMUNITY_URL = "http://bbs.community.example";
    private static final String DEV_HELP_URL = "http://h5.dev.seller.example/seller/handbook";
    private static final String DEV_HELP_BASE_URL = "http://h5.dev.seller.example";
    private static final String H5_RELEASE_BASE_URL = "http://m.shop.example";
    private static final String H5_DEV_BASE_URL = "http://h5.dev.seller.example";
    private static final String H5_PL_BASE_URL = "http://m.pl.shop.example";
    private static final String PL_BASE_URL = "http://api.pl.seller.example";
    private static final String RELEASE_BASE_URL = "http://api.seller.example";

    private static final String QA_BASE_URL = "http://203.0.113.20:8080";

    private static final String RELEASE_COMMUNITY_URL = "http://bbs.community.example";
    private static final String RELEASE_HELP_URL = "http://m.shop.example/seller/handbook";
    private static final String RELEASE_HELP_BASE_URL = "http://m.shop.example";
    private static final String DEV_FORTUNE_HELP_URL = "http://h5.dev.seller.example/seller/earnHelp";
    private static final String RELEASE_FORTUNE_HELP_URL = "http://m.shop.example/seller/earnHelp";
    private static final String RELEASE_I_STATISTIC_URL = "http://statistic.shop.example/wm.js";
    private static final String DEV_I_STATISTIC_URL = "http://203.0.113.10/wm.js";
    private static final String RELEASE_PUSH_STATISTIC_URL = "http://appad.shop.example/appad-api/seller/app/action/batch";
    private static final String DEV_PUSH_STATISTIC_URL = "http://203.0.113.10:7075/appad-api/seller/app/action/batch";

    public static final String REDIRECT_URL = "http://www.seller.example";
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static final String PAGE_SIZE = "10";

    /**
     * Lazily created by getInstance and shared by every caller afterwards.
     */
    private static AppConfig config;

    private String environment;

    private String base_url;
    private String community_url;
    private String help_url;
    private String help_base_url;
    private String fortune_help_url;
    private String i_statistic_url;
    private String push_statistic_url;
    /**
     * A separate H5 base from help_base_url. The two are equal in development, QA and release, but
     * pre-release sets this one to the pre-release H5 host while help_base_url stays on the
     * development host.
     */
    private String hbase_url;
    private String suffix_string;
    private String wxPayAPPID;
    private String imgReleaseBaseUrl;
    /**
     * Starts true and stays so until setEnvironment picks release or setXgDebug is called.
     */
    private boolean isXgDebug = true;

    private AppConfig() {
    }

    /**
     * Returns the same instance on every call after the first; that instance carries no URLs until
     * setEnvironment or a setter fills them.
     */
    public static AppConfig getInstance() {
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getCommunity_url() {
        return community_url;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getFortune_help_url() {
        return fortune_help_url;
    }

    public String getHbase_url() {
        return hbase_url;
    }

    public String getHelp_base_url() {
        return help_base_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getI_statistic_url() {
        return i_statistic_url;
    }

    public String getImgReleaseBaseUrl() {
        return imgReleaseBaseUrl;
    }

    public String getPush_statistic_url() {
        return push_statistic_url;
    }

    public String getSuffix_string() {
        return suffix_string;
    }

    public String getWxPayAPPID() {
        // Treats null and empty alike, reading WXPAY_APPID from the application's manifest
        // meta-data and caching it. Later calls skip the lookup unless it returned null or empty.
        if (wxPayAPPID == null || "".equals(wxPayAPPID)) {
            wxPayAPPID = Util.getMetaData(VkerApplication.getInstance().getBaseContext(), "WXPAY_APPID");
        }
        return wxPayAPPID;
    }

    public boolean isXgDebug() {
        return isXgDebug;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setCommunity_url(String community_url) {
        this.community_url = community_url;
    }

    /**
     * Returns this so the call can be chained, e.g. AppConfig.getInstance().setEnvironment(ctx,
     * Environment.ENVIRONMENT_RELEASE). A name matching none of the four branches, such as
     * Environment.ENVIRONMENT_DEBUG, changes only the stored environment name and leaves the URLs
     * as before (null on a first call).
     */
    public AppConfig setEnvironment(Context context, String environment) {
        this.environment = environment;
        if (Environment.ENVIRONMENT_DEVELOPMENT.equals(environment)) {
            // Development only: StrictMode logs every detected thread and VM policy violation
            // rather than stopping the app. No other branch sets a policy here.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            this.base_url = DEV_BASE_URL;
            this.community_url = DEV_COMMUNITY_URL;
            this.help_url = DEV_HELP_URL;
            this.hbase_url = DEV_HELP_BASE_URL;
            this.help_base_url = DEV_HELP_BASE_URL;
            this.fortune_help_url = DEV_FORTUNE_HELP_URL;
            this.i_statistic_url = DEV_I_STATISTIC_URL;
            this.push_statistic_url = DEV_PUSH_STATISTIC_URL;
            MobclickAgent.setDebugMode(true);
            L.writeDebugLogs(true);
            this.setXgDebug(true);
            // Push access id and key are set in each branch; development and QA use the dev key,
            // pre-release and release the release key.
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "YOUR_XG_ACCESS_KEY_DEV");
            // The flag passed to Easemob init is true in every branch except release.
            Easemob.getInstance().init(context, true);
            // The suffix names the host domain for this environment; development and QA share the
            // dev suffix.
            this.setSuffix_string(".dev.seller.example");
        } else if (Environment.QA_DEVELOPMENT.equals(environment)) {
            this.base_url = QA_BASE_URL;
            this.community_url = DEV_COMMUNITY_URL;
            this.help_url = DEV_HELP_URL;
            this.hbase_url = DEV_HELP_BASE_URL;
            this.help_base_url = DEV_HELP_BASE_URL;
            this.fortune_help_url = DEV_FORTUNE_HELP_URL;
            this.i_statistic_url = DEV_I_STATISTIC_URL;
            this.push_statistic_url = DEV_PUSH_STATISTIC_URL;
            MobclickAgent.setDebugMode(true);
            L.writeDebugLogs(true);
            this.setXgDebug(true);
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "YOUR_XG_ACCESS_KEY_DEV");
            Easemob.getInstance().init(context, true);
            this.setSuffix_string(".dev.seller.example");
        }else if (Environment.ENVIRONMENT_PRE_RELEASE.equals(environment)) {
            this.base_url = PL_BASE_URL;
            this.community_url = RELEASE_COMMUNITY_URL;
            this.help_url = DEV_HELP_URL;
            this.hbase_url = H5_PL_BASE_URL;
            this.help_base_url = DEV_HELP_BASE_URL;
            this.fortune_help_url = DEV_FORTUNE_HELP_URL;
            this.i_statistic_url = RELEASE_I_STATISTIC_URL;
            this.push_statistic_url = DEV_PUSH_STATISTIC_URL;
            MobclickAgent.setDebugMode(true);
            L.writeDebugLogs(true);
            this.setXgDebug(true);
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "YOUR_XG_ACCESS_KEY_RELEASE");
            Easemob.getInstance().init(context, true);
            this.setSuffix_string(".pl.seller.example");
        } else if (Environment.ENVIRONMENT_RELEASE.equals(environment)) {
            this.base_url = RELEASE_BASE_URL;
            this.community_url = RELEASE_COMMUNITY_URL;
            this.help_url = RELEASE_HELP_URL;
            this.hbase_url = RELEASE_HELP_BASE_URL;
            this.help_base_url = RELEASE_HELP_BASE_URL;
            this.fortune_help_url = RELEASE_FORTUNE_HELP_URL;
            this.i_statistic_url = RELEASE_I_STATISTIC_URL;
            this.push_statistic_url = RELEASE_PUSH_STATISTIC_URL;
            MobclickAgent.setDebugMode(false);
            L.writeDebugLogs(false);
            this.setXgDebug(false);
            XGPushConfig.setAccessId(context, 0L);
            XGPushConfig.setAccessKey(context, "YOUR_XG_ACCESS_KEY_RELEASE");
            Easemob.getInstance().init(context, false);
            this.setSuffix_string(".seller.example");
        }
        return this;
    }

    public void setFortune_help_url(String fortune_help_url) {
        this.fortune_help_url = fortune_help_url;
    }

    public void setHbase_url(String hbase_url) {
        this.hbase_url = hbase_url;
    }

    public void setHelp_base_url(String help_base_url) {
        this.help_base_url = help_base_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setI_statistic_url(String i_statistic_url) {
        this.i_statistic_url = i_statistic_url;
    }

    public void setImgReleaseBaseUrl(String imgReleaseBaseUrl) {
        this.imgReleaseBaseUrl = imgReleaseBaseUrl;
    }

    public void setPush_statistic_url(String push_statistic_url) {
        this.push_statistic_url = push_statistic_url;
    }

    public void setSuffix_string(String suffix_string) {
        this.suffix_string = suffix_string;
    }

    public void setXgDebug(boolean isXgDebug) {
        this.isXgDebug = isXgDebug;
    }
}
