/*
 * Adds nothing to LinearLayout: both constructors pass straight through, so orientation and
 * children come from XML or the caller.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Holds the goods detail's discount rows.
public class DiscountListLayout extends LinearLayout {
	public DiscountListLayout(Context context) {
		super(context);
	}

	public DiscountListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
