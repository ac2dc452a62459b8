package com.hs.yjseller.entities;

import java.util.Collection;

public class SlideShow extends BaseEntities {
    private Collection<? extends SlideShowImage> image_text;
    private String code;

    public Collection<? extends SlideShowImage> getImage_text() {
        return image_text;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
