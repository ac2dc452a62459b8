/*
 * Holds the look of one swipe-menu button; SwipeMenuListView reads these fields once, when it
 * builds a row, and copies them into a TextView.
 */
package com.hs.yjseller.view.ISwipeMenuListview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's swipe menu. */
public class SwipeMenuItem {

    final Context mContext;
    String title;
    /**
     * width is in pixels and is both the button's layout width and its share of the menu width.
     * titleSize counts in sp and is only applied when above 0. An icon of 0 means no icon.
     */
    int icon, titleColor, titleSize, width;
    Drawable background;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
