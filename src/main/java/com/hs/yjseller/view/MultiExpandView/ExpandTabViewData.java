package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * A row of a drop-down or multi-level expand list: text, icon, colours (normal, selected), check
 * icons (normal, selected), whether it is highlighted, and its sub-rows.
 */
public class ExpandTabViewData implements Serializable {
    private int iconResId;
    private String text;
    private String showText;
    private int[] textColor;
    private int[] checkIconResId;
    private int hilite;
    private List<ExpandTabViewData> list;

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public int[] getTextColor() {
        return textColor;
    }

    public void setTextColor(int[] textColor) {
        this.textColor = textColor;
    }

    public int[] getCheckIconResId() {
        return checkIconResId;
    }

    public void setCheckIconResId(int[] checkIconResId) {
        this.checkIconResId = checkIconResId;
    }

    public int getHilite() {
        return hilite;
    }

    public void setHilite(int hilite) {
        this.hilite = hilite;
    }

    public List<ExpandTabViewData> getList() {
        return list;
    }
}
