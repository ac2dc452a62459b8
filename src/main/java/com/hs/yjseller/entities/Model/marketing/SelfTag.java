/*
 * Read-only tag layout: an icon URL, float height and width, an int margin, and horizontal and
 * vertical positions kept as strings.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;

public class SelfTag extends BaseEntities {
    private String titleIconUrl;
    private float height;
    private float width;
    private String horizontalX;
    private int margin;
    private String verticalY;

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Kept as a string, unlike the numeric width and height fields.
     */
    public String getHorizontalX() {
        return horizontalX;
    }

    public int getMargin() {
        return margin;
    }

    public String getVerticalY() {
        return verticalY;
    }
}
