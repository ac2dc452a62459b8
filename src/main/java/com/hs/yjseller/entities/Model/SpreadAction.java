/*
 * Write-only report that sends a list of action strings together with ip, vid, channel, tele, mac,
 * idfa and a nested AppInfo. Each field is set separately, so any field left unset stays null.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class SpreadAction extends BaseEntities {
    private String ip;
    private String vid;
    private List<String> action;
    private String spreadChannel;
    private String tele;
    private AppInfo appinfo;
    private String mac;
    private String idfa;

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setAction(List<String> action) {
        this.action = action;
    }

    public void setSpreadChannel(String spreadChannel) {
        this.spreadChannel = spreadChannel;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public void setAppinfo(AppInfo appinfo) {
        this.appinfo = appinfo;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
