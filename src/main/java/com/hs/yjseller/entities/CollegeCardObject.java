/*
 * Card data for one article-style item: title, detail link, image, text content, read count and
 * author, all kept as strings.
 */
package com.hs.yjseller.entities;

public class CollegeCardObject extends BaseEntities {
    private String title;
    private String detail_url;
    private String imageUrl;
    private String content;
    /**
     * The read count is text, not a number, and like author it has only a getter, so callers parse
     * it themselves and cannot change it through this class.
     */
    private String readcount;
    private String author;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReadcount() {
        return readcount;
    }

    public String getAuthor() {
        return author;
    }
}
