/*
 * Response exposing a list of XpictureInfo entries and a lastVersion String.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class LastAnnouncementResponse extends BaseObject {
    private List<XpictureInfo> lastAnnouncementList;
    private String lastVersion;

    public List<XpictureInfo> getLastAnnouncementList() {
        return lastAnnouncementList;
    }

    /**
     * A field with the same name and type appears in LatestAnnouncementRequest, which has a setter
     * for it.
     */
    public String getLastVersion() {
        return lastVersion;
    }
}
