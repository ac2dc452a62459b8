/*
 * Response with two similarly named lists: latestAnnouncementList with no fixed element type and
 * lastAnnouncementList of XpictureInfo. They are separate fields, and either can be null on its
 * own.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class LastPublishReponse extends BaseObject {
    private List<?> latestAnnouncementList;
    private List<XpictureInfo> lastAnnouncementList;

    public List<?> getLatestAnnouncementList() {
        return latestAnnouncementList;
    }

    public List<XpictureInfo> getLastAnnouncementList() {
        return lastAnnouncementList;
    }
}
