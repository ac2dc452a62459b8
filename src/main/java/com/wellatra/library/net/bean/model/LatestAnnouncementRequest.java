/*
 * Request with an int page and a lastVersion String; page stays 0 and lastVersion stays null until
 * set.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class LatestAnnouncementRequest extends BaseObject {
    private int page;
    private String lastVersion;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }
}
