/*
 * Collects the app and device fields of a request through setters only. This class never reads
 * them back, and each field stays null until its setter runs.
 */
package com.wellatra.library.groups.network.net.bean.model;

/**
 * App and device fields of a library request.
 */
public class SystemParam {
    private String appIdentifier;
    /**
     * Typed by the Application enum, so the only value other than null is ANDROID.
     */
    private Application application;
    private String appVersion;
    private String bundleVersion;
    private String pageName;
    private String systemVersion;
    private String hardware;

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }
}
