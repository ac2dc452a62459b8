/*
 * Describes one share item with title, content and desc text, a link, an image given as a URL, a
 * local path or a list of PictureInfo, and an Action and a GlobalPageSegue to follow. Most fields
 * have both a getter and a setter. index and globalPageSegue can only be read here, while content
 * and images can only be set.
 */
package com.wellatra.library.groups.uikit.model.motion.share;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.ArrayList;

public class WebViewShare extends BaseObject {
    /**
     * Starts at 0 and has no setter in this class.
     */
    private int index;
    private String title;
    private String content;
    private String desc;
    private String link;
    private String imgUrl;
    private String imagePath;
    private ArrayList<PictureInfo> images;
    private Action action;
    private GlobalPageSegue globalPageSegue;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here too.
     */
    public void setImages(ArrayList<PictureInfo> images) {
        this.images = images;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public GlobalPageSegue getGlobalPageSegue() {
        return globalPageSegue;
    }
}
