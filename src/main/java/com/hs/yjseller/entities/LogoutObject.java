/*
 * Carries the wid for a logout request; it is null until setWid is called.
 */
package com.hs.yjseller.entities;

public class LogoutObject extends BaseEntities {
    private String wid;

    public void setWid(String wid) {
        this.wid = wid;
    }
}
