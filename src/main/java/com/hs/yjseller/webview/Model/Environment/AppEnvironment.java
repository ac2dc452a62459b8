/*
 * Write-only holder of the app's channel, version, environment name, device id and service UUID,
 * each filled through its own setter. The class has no getters, and any value left unset stays
 * null.
 */
package com.hs.yjseller.webview.Model.Environment;

import com.hs.yjseller.entities.BaseEntities;

public class AppEnvironment extends BaseEntities {
    private String channel;
    private String appVersion;
    private String environment;
    private String deviceId;
    private String serviceUUID;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
