/*
 * Adds nothing to HeaderGridView; it is the same grid under another name and package, with the two
 * constructors needed to create it in code or from XML.
 */
package com.hs.yjseller.view.GridViewWithHealderAndFooter;

import android.content.Context;
import android.util.AttributeSet;

import com.hs.yjseller.view.HeaderGridView;

/**
 * A grid with full-width header and footer rows.
 */
public class GridViewWithHeaderAndFooter extends HeaderGridView {

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
