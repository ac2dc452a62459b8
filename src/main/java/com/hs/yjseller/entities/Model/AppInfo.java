/*
 * Write-only record of the build and app versions and of the device info, type and version, all
 * strings set one at a time through setters. SpreadAction carries one of these in its appinfo
 * field.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class AppInfo extends BaseEntities {
    private String buildVersion;
    private String appVersion;
    private String deviceInfo;
    private String deviceType;
    private String deviceVersion;

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
