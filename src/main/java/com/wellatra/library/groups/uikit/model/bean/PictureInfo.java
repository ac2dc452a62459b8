/*
 * Holds the content of one picture item: texts, image URLs, a ratio, extra strings, and where the
 * item leads through a segue or an action. subtitle, titleIconUrl, extInfo and action have getters
 * only, and this class offers no way to set them.
 */
package com.wellatra.library.groups.uikit.model.bean;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.List;

public class PictureInfo extends BaseObject {
    private String title;
    private String subtitle;
    private String descript;
    private String pictureUrl;
    private String titleIconUrl;
    /**
     * Defaults to 0 when never set.
     */
    private float ratio;
    private List<String> extInfo;
    /**
     * Typed as GlobalPageSegue, so it can also hold a Segue, which extends that class.
     */
    private GlobalPageSegue segue;
    private Action action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public List<String> getExtInfo() {
        return extInfo;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public Action getAction() {
        return action;
    }
}
