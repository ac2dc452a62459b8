package com.hs.yjseller.chatting;

/**
 * What a tapped part of a message row carries as its tag: the row, the part's index in it and the
 * part's content and segue (as JSON).
 */
public class MultiClickObject {
    private int position;
    private int index;
    private String url;
    private String imageUrl;
    private String title;
    private String message;
    private String segue;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSegue() {
        return segue;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }
}
