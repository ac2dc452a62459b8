/*
 * A mutable x/y pair in view pixels, tied to its owning chart.
 */
package com.hs.yjseller.view.UIComponent;

import java.io.Serializable;

public class UIGraphicView$Point implements Serializable {
	final UIGraphicView owner;
	public float x = 0;
	public float y = 0;

	public UIGraphicView$Point(UIGraphicView owner) {
		this.owner = owner;
	}

	public UIGraphicView$Point(UIGraphicView owner, float x, float y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}
}
