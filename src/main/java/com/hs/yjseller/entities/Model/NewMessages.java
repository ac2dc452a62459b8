/*
 * Read-only item of a new message: title, description, image, URL and a GlobalPageSegue.
 * NewMessageContent holds a list of these.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class NewMessages extends BaseEntities {
    private String title;
    private String desc;
    private String img;
    private String url;
    private GlobalPageSegue segue;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }
}
