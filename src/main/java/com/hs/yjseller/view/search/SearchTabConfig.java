/*
 * Both values are final and set only by the constructor. The nested Rect is its own Serializable
 * class of four ints rather than android.graphics.Rect, so the whole config can be put in a Bundle
 * or Intent.
 */
package com.hs.yjseller.view.search;

import java.io.Serializable;

/**
 * How a search type shows its sort tab bar: whether the slider shows, and the menu's padding.
 */
public class SearchTabConfig implements Serializable {
    private final boolean showSlider;
    private final Rect searchTabRect;

    public SearchTabConfig(boolean showSlider, Rect searchTabRect) {
        this.showSlider = showSlider;
        this.searchTabRect = searchTabRect;
    }

    public boolean isShowSlider() {
        return showSlider;
    }

    public Rect getSearchTabRect() {
        return searchTabRect;
    }

    public static class Rect implements Serializable {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        /**
         * Values are stored as given; nothing checks their order or sign.
         */
        public Rect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
