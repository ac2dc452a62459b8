/*
 * Holds the app's build settings and fills them at startup. globalConfig derives the base
 * application id from the package name and the environment, then reads BuildConfig constants by
 * reflection under that id. Each URL can be overridden by a JVM system property of the same
 * lower-case name. It also sets the XG push credentials, and in any non-empty environment it turns
 * on StrictMode logging. globalConfig has to run before the getters return anything but null.
 */
package com.hs.yjseller.base;

import android.content.Context;
import android.os.StrictMode;
import android.support.annotation.Nullable;

import com.tencent.android.tpush.XGPushConfig;
import com.wellatra.library.groups.uikit.base.BaseObject;

import java.lang.reflect.Field;

/**
 * App Build设置
 */
public class AppBuildConfig extends BaseObject {

    private String applicationId = null;

    private String statType = null;

    private String base_url = null;

    private String hbase_url = null;

    private String community_url = null;

    private String fortune_help_url = null;

    private String push_statistic_url = null;

    private String i_statistic_url = null;

    private boolean debugMode = false;

    private String environment = null;

    /**
     * imgReleaseBaseUrl, suffix_string and wxPayAPPID are never filled by globalConfig, so they
     * stay null unless their setters are called.
     */
    private String imgReleaseBaseUrl=null;

    private String suffix_string=null;

    private String wxPayAPPID=null;

    /**
     * 通用配置
     */
    public void globalConfig(Context context, String env) {
        this.environment = env;
        // Strips "." plus the environment from the package name, so the package
        // "com.hs.yjseller.test" with env "test" gives "com.hs.yjseller". With an empty env the
        // package name is kept unchanged. A null env throws here, before anything else is set.
        applicationId = context.getPackageName().replace((environment.equals("") ? environment : ("." + environment)), "");

        statType = "mdapp";

        // A system property named "base_url" takes precedence, and the BuildConfig field is only
        // the fallback; the same pattern holds for the next five URLs.
        base_url = System.getProperty("base_url", (String) getBuildConfigValue("BASE_URL"));

        hbase_url = System.getProperty("hbase_url", (String) getBuildConfigValue("H5_BASE_URL"));

        community_url = System.getProperty("community_url", (String) getBuildConfigValue("COMMUNITY_BASE_URL"));

        fortune_help_url = System.getProperty("fortune_help_url", (String) getBuildConfigValue("FORTUNE_BASE_URL"));

        push_statistic_url = System.getProperty("push_statistic_url", (String) getBuildConfigValue("PUSH_STATISTIC_BASE_URL"));

        i_statistic_url = System.getProperty("i_statistic_url", (String) getBuildConfigValue("STATISTIC_BASE_URL"));

        // The value is unboxed, so if the reflective lookup fails and returns null, this line
        // throws a NullPointerException.
        debugMode = (boolean) getBuildConfigValue("DEBUG_MODE");

        // The cast unboxes a Long, so the XGPUSH_ID field must hold a long value, and a failed
        // lookup throws here as well.
        XGPushConfig.setAccessId(context, (long) getBuildConfigValue("XGPUSH_ID"));
        XGPushConfig.setAccessKey(context, (String) getBuildConfigValue("XGPUSH_KEY"));

        // non-default environment: enable StrictMode
        if (!"".equals(environment)) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()   //探测可能出现的问题
                    .penaltyLog()   //检测到问题显示log
                    .build());
            StrictMode.setVmPolicy(
                    new StrictMode.VmPolicy.Builder()
                            .detectAll()
                            .penaltyLog()
                            .build());
        }
    }

    /**
     * Looks up a public static field on the BuildConfig class in the base application package, so
     * it depends on applicationId having been set first. Any failure, whether a missing class, a
     * missing field or an access error, is printed and turned into a null result.
     */
    @Nullable
    private Object getBuildConfigValue(String fieldName) {
        Class<?> clazz = null;
        Object result=null;
        try {
            clazz = Class.forName(applicationId + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            result = field.get(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getHbase_url() {
        return hbase_url;
    }

    public void setHbase_url(String hbase_url) {
        this.hbase_url = hbase_url;
    }

    public String getCommunity_url() {
        return community_url;
    }

    public void setCommunity_url(String community_url) {
        this.community_url = community_url;
    }

    public String getFortune_help_url() {
        return fortune_help_url;
    }

    public void setFortune_help_url(String fortune_help_url) {
        this.fortune_help_url = fortune_help_url;
    }

    public String getPush_statistic_url() {
        return push_statistic_url;
    }

    public void setPush_statistic_url(String push_statistic_url) {
        this.push_statistic_url = push_statistic_url;
    }

    public String getI_statistic_url() {
        return i_statistic_url;
    }

    public void setI_statistic_url(String i_statistic_url) {
        this.i_statistic_url = i_statistic_url;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getImgReleaseBaseUrl() {
        return imgReleaseBaseUrl;
    }

    public void setImgReleaseBaseUrl(String imgReleaseBaseUrl) {
        this.imgReleaseBaseUrl = imgReleaseBaseUrl;
    }

    public String getSuffix_string() {
        return suffix_string;
    }

    public void setSuffix_string(String suffix_string) {
        this.suffix_string = suffix_string;
    }

    public String getWxPayAPPID() {
        return wxPayAPPID;
    }

    public void setWxPayAPPID(String wxPayAPPID) {
        this.wxPayAPPID = wxPayAPPID;
    }
}
