/*
 * Abstract application base that installs MultiDex before API level 21, where the runtime does not
 * load extra dex files itself. It creates an empty AppBuildConfig in onCreate, which subclasses
 * fill through globalConfig.
 */
package com.hs.yjseller.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

/**
 * 基类-application
 */

public abstract class BaseApplication extends Application {

    private AppBuildConfig config = null;

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (Build.VERSION.SDK_INT < 21) {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // globalConfig dereferences config, so subclasses must call it after super.onCreate() or
        // it throws a NullPointerException.
        config = new AppBuildConfig();

    }

    protected void globalConfig(String env) {
        config.globalConfig(this, env);
    }

    public AppBuildConfig getConfig() {
        return config;
    }

    public void setConfig(AppBuildConfig config) {
        this.config = config;
    }
}
