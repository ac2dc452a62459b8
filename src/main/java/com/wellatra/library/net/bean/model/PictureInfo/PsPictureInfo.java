/*
 * Read-only card data: title, status and subtitle Strings, a GlobalPageSegue target, and a list of
 * extra info Strings.
 */
package com.wellatra.library.net.bean.model.PictureInfo;

import com.wellatra.library.net.bean.model.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.List;

public class PsPictureInfo extends BaseObject {
    private String title;
    /**
     * A free String; no allowed values are defined or checked here.
     */
    private String status;
    private String subtitle;
    private GlobalPageSegue segue;
    private List<String> extInfo;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public List<String> getExtInfo() {
        return extInfo;
    }
}
