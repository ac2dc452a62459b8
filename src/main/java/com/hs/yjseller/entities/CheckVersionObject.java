/*
 * Write-only parameter carrying an app id, a channel and a _version_ value, all strings, with
 * setters and no getters.
 */
package com.hs.yjseller.entities;

public class CheckVersionObject extends BaseEntities {
    private String appId;
    private String channel;
    private String _version_;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void set_version_(String _version_) {
        this._version_ = _version_;
    }
}
