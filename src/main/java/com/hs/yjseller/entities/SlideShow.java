/*
 * Holds a list of SlideShowImage entries, which can only be read, and a code, which can only be
 * written.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SlideShow extends BaseEntities {
    private List<SlideShowImage> image_text;
    private String code;

    public List<SlideShowImage> getImage_text() {
        return image_text;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
