/*
 * Holds one help entry, an icon URL string and a GlobalPageSegue, on top of BaseEntities. Both
 * fields stay null until their setters run, so callers must check each before use.
 */
package com.wellatra.library.net.bean.model.Vo.Hermes;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class HelpAction extends BaseEntities {

    private String iconUrl;
    private GlobalPageSegue segue;

    public HelpAction() {
    }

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
}
