/*
 * Read-only description of how a button looks and where it leads: text size and color, title,
 * corner radius, background color, border width and color, and a GlobalPageSegue target.
 */
package com.wellatra.library.net.bean.model.Dialog;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class ButtonStyle extends BaseObject {
    private float textSize;
    /**
     * Colors are kept as raw Strings; no parsing or format check happens here, so the code that
     * draws the button must handle bad or null values.
     */
    private String textColor;
    private String title;
    private float radius;
    private String bgColor;
    private int borderWidth;
    private String borderColor;
    private GlobalPageSegue segue;

    public float getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public float getRadius() {
        return radius;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }
}
