/*
 * Carries the settings for showing a web page: a title, a URL, an int button value and two flags
 * for hiding the more and share buttons.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class WebParam extends BaseObject {
    private String title;
    private String url;
    /**
     * Plain int with no constants tied to it here; it starts at 0 until setBtn is called.
     */
    private int btn;
    private boolean hideMoreBtn;
    private boolean hideShareBtn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBtn() {
        return btn;
    }

    public void setBtn(int btn) {
        this.btn = btn;
    }

    public boolean isHideMoreBtn() {
        return hideMoreBtn;
    }

    public boolean isHideShareBtn() {
        return hideShareBtn;
    }
}
