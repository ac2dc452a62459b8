/*
 * The chart column picked by a touch. The point is snapped to the column's x, and index selects
 * the tip text and which side the tip is drawn on. This class declares its own owner field, hiding
 * Point's field, and both are set to the same view.
 */
package com.hs.yjseller.view.UIComponent;

public class UIGraphicView$TouchPoint extends UIGraphicView$Point {
	final UIGraphicView owner;
	public int index = 0;

	public UIGraphicView$TouchPoint(UIGraphicView owner) {
		super(owner);
		this.owner = owner;
	}

	public UIGraphicView$TouchPoint(UIGraphicView owner, float x, float y) {
		super(owner, x, y);
		this.owner = owner;
	}
}
