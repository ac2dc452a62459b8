package com.wellatra.library.groups.network.net.bean.model;

/**
 * The caller's identity in a library request.
 */
public class Session {
    private String token;
    private long wid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setWid(long wid) {
        this.wid = wid;
    }
}
