/*
 * One coupon card as received: a picture, a title and subtitle, extra info lines, an int status, a
 * title icon, an id and a page segue for navigation, all read-only here.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.List;

public class Coupon extends BaseEntities {
    private String pictureUrl;
    private String title;
    private List<String> extInfo;
    /**
     * A plain int, so a status missing from the data reads as 0.
     */
    private int status;
    private String titleIconUrl;
    private GlobalPageSegue segue;
    private String pid;
    private String subtitle;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getExtInfo() {
        return extInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public String getPid() {
        return pid;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
