/*
 * Write-only share payload for a web page: link, title, description and image URL, each set
 * separately. Any value left unset stays null.
 */
package com.hs.yjseller.webview.Model;

import com.hs.yjseller.entities.BaseEntities;

public class WebViewShare extends BaseEntities {
    private String link;
    private String title;
    private String desc;
    private String imgUrl;

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
