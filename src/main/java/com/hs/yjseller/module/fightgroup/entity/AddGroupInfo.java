/*
 * Plain holder for a title, an icon URL and a GlobalPageSegue, all null until their setters are
 * called. It extends the webview BaseObject and has only getters and setters, so it applies no
 * checks to what is stored.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class AddGroupInfo extends BaseObject {
    private String title = null;
    private String iconUrl = null;
    private GlobalPageSegue segue=null;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
